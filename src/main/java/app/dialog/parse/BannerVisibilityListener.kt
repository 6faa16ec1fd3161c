package app.dialog.parse

/**
 * A banner container's visibility listener, given (visibility, height): it hands both to the
 * two-argument [BiActionInvoker] of the same receiver and argCount (argCount 0 caps the banner
 * height while it is visible).
 */
class BannerVisibilityListener(receiver: Any?, argCount: Int) : (Int, Int) -> Unit {
    private val invoker = BiActionInvoker(receiver, argCount)

    override fun invoke(viewState: Int, containerHeight: Int) {
        invoker(viewState, containerHeight)
    }
}
