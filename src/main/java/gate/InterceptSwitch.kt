package gate

/**
 * Turns off the interception of repeated successful parses (on by default).
 */
object InterceptSwitch {

    @JvmField
    var disabled: Boolean = false
}
