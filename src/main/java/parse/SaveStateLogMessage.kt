package parse

/** Log message of the main screen saving its state. */
class SaveStateLogMessage(private val kind: Int) : () -> String {
    override fun invoke(): String = "MainT:: onSaveInstanceState: "
}
