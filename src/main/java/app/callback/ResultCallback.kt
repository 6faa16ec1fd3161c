package app.callback

import com.synerix.android.ump.ins.data.InsPostData

/** Gets a story lookup's parsed post, or null when it failed, timed out or was cancelled. */
typealias ResultCallback = (InsPostData?) -> Unit
