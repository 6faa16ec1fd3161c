package app.callbacks

/**
 * An observer body of [ActionLambda] as a function the home tab can hand to an Observer: kind 9
 * fills the recent items from the download list.
 */
class StateHandler(target: Any, kind: Int) : (Any?) -> Unit {
    private val body = ActionLambda(target, kind)

    override fun invoke(value: Any?) {
        body.invoke(value)
    }
}
