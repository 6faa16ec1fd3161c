package app.runnables

import app.ui.listeners.MenuHelper

/**
 * Work posted to the main handler, picked by kind; kind 1: the speed menu closes after a pick.
 */
class RunnableAt(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as MenuHelper).dismissSafely()
        }
    }
}
