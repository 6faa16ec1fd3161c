package app.viewmodel2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds a string state, starting out empty.
 */
class StringStateViewModel : ViewModel() {
    /**
     * MutableStateFlow needs an initial value, so collectors see the empty string before any
     * update.
     */
    val text = MutableStateFlow("")
}
