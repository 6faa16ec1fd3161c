package app.callbacks2

/** Log line of the highlights page state: whether it is empty and whether it is loading. */
class VisibilityLogLambda(
    private val isEmpty: Boolean,
    private val holder: Any?,
    private val isLoading: Boolean,
) : () -> Any? {
    override fun invoke(): Any = "updateViews: isEmpty: $isEmpty, isLoading: $isLoading, holder: $holder"
}

/** Log line of the login panel of the highlights page; kind 0: whether it is shown. */
class LoginPanelLogLambda(private val visible: Boolean, private val kind: Int) : () -> Any? {
    override fun invoke(): Any = "updateViews: loginPanel visible: $visible"
}

/** Log line of a highlight tab being added: its index of the tab count. */
class TabIndexLogLambda(private val index: Int, private val tabSize: Int) : () -> Any? {
    override fun invoke(): Any = "initTabs: index: $index, tabSize: $tabSize"
}
