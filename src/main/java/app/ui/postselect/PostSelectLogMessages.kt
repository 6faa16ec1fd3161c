package app.ui.postselect

/** Log message of the post-select dialog: the select-all state it rebuilds the selection from. */
class SelectAllLogMessage(private val selectAll: Boolean, private val kind: Int) : () -> String {
    override fun invoke(): String = "ParseSelectDialog:: refreshSelection: selectAll=$selectAll"
}

/** Log message of the post-select dialog: how many items are selected now. */
class SelectedCountLogMessage(private val count: Int, private val dialog: ParseSelectDialog) : () -> String {
    override fun invoke(): String =
        "ParseSelectDialog:: updateTitleAndCount: selected=$count of ${dialog.unsavedCount} unsaved"
}
