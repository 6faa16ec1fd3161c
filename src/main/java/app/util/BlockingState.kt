package app.util

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the app is blocked (true) from moving on: the startup screen waits until this turns
 * false before it finishes its progress and opens the next page.
 */
object BlockingState {

    @JvmField
    val isBlocking: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
