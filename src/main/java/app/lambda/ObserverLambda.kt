package app.lambda

import androidx.lifecycle.Observer
import app.callbacks2.ActionLambda

/**
 * The home tab's observers, by kind: each value is handed to the body of [ActionLambda] with the
 * same target and kind (kind 4 shows the no-ads time left).
 */
class ObserverLambda(target: Any, kind: Int) : Observer<Any?> {
    private val body = ActionLambda(target, kind)

    override fun onChanged(value: Any?) {
        body.invoke(value)
    }
}
