package app.timeline.task

import com.synerix.android.ump.ins.data.InsPostData

/**
 * What runs when a saved-collection post has been fetched: it gets the post, or null when the
 * fetch or parse failed (app.parse.CollectDetailParser calls it exactly once).
 */
typealias CollectDetailTask = (InsPostData?) -> Any?
