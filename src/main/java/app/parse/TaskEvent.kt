package app.parse

/** Log line of the download queue; kind 7: a selected task was queued from the personal page. */
class TaskEvent(private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        7 -> "PersonalTT:: download: task enqueued"
        else -> "PersonalTT:: task event $kind"
    }
}
