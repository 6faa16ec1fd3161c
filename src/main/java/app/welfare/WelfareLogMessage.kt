package app.welfare

/** Log message of the welfare tasks (kind 0: task progress skipped for a VIP or connected user). */
class WelfareLogMessage(private val kind: Int) : () -> String {
    override fun invoke(): String = "WelfareManager:: task progress skipped (VIP time or connected)"
}
