package recommendlog

/** Log message of the main screen showing its recommended users. */
class RecommendLogMessage(private val users: Any?, private val kind: Int) : () -> String {
    override fun invoke(): String = "MainT:: show recommend users ($kind): $users"
}
