package app.ui.postselect

/** Log message of a permission request's result (kind 1: the notification permission). */
class BooleanLogMessage(private val granted: Boolean, private val kind: Int) : () -> String {
    override fun invoke(): String = "NotificationPermissionHelper:: permission result: granted=$granted"
}
