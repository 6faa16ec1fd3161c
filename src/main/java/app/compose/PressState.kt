package app.compose

/**
 * The throttle of a pressable element: a press runs its action only when [timeoutMillis] has passed since the
 * last accepted press ([lastPressTime], epoch milliseconds); a null or non-positive timeout runs every press.
 */
class PressState(@JvmField val timeoutMillis: Long? = null) {
    @JvmField
    var lastPressTime: Long = 0L
}
