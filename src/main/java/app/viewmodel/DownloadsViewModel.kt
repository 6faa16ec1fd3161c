package app.viewmodel

import androidx.lifecycle.ViewModel

/** The history screen's view model: it keeps the screen's state across configuration changes. */
class DownloadsViewModel : ViewModel()
