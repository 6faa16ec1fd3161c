package app.downloads

/** What a LiveData observer adapter (MediaDownloader.ObserverAdapter) hands each change to. */
typealias ChangeHandler = (Any?) -> Unit
