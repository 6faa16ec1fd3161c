package account

/** Log messages of the main screen's state handling. */
class AccountLambda(private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        10 -> "MainT:: onRestoreInstanceState: "
        else -> "MainT:: account state ($kind)"
    }
}
