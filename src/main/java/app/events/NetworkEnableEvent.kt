package app.events

/** The log line written when the account-lock dialog is about to show (a lazy message for EventBus.log). */
class NetworkEnableEvent : () -> Any? {
    override fun invoke(): Any? = "ProtectLoginTT:: AccountLockDialog show: challengeActive, not yet handled"
}
