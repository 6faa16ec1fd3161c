package control

/**
 * A deferred action that [app.adview.FlipperInvokeTask] runs for its remaining kinds: perform
 * does the work and gives its result (null when there is none).
 */
fun interface Controller {
    fun perform(): Any?
}
