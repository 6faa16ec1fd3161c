package app.entitlement2

/** Where the receipt being checked came from; reset at the start of every check. */
object ReceiptCheckState {
    @JvmStatic
    var source: String = ""

    @JvmStatic
    var kind: Long = 0L
}
