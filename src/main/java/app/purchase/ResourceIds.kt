package app.purchase

/**
 * Fixed resource id lists, kept in the order written.
 */
object ResourceIds {
    val primaryIds = listOf(
        2131952613,
        2131952615,
        2131952614,
        2131952617
    )
    val secondaryIds = listOf(
        2131952355,
        2131951863,
        2131952771
    )
}
