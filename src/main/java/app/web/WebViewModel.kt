package app.web

import androidx.lifecycle.ViewModel
import oe.PagerListener

class WebViewModel : ViewModel() {
    val pageTitle = PagerListener.create("")
}
