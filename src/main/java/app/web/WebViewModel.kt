package app.web

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class WebViewModel : ViewModel() {
    val pageTitle = MutableStateFlow("")
}
