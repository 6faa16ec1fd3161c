package app.ui.postselect

/**
 * The debug line logged when a Q&A answer is opened or closed. [kind] is the index the caller
 * passes with it; this supplier has the one message.
 */
class AnswerStateEvent(private val selected: Boolean, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "setAnswerSelected: isSelected: $selected"
}
