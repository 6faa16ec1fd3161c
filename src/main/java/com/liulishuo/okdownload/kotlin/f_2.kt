package com.liulishuo.okdownload.kotlin

import app.parse.ParseAdStatus
import app.parse.SourceType
import events.EventBus

/**
 * A function of the app that the build placed in this package (not OkDownload code): the parse
 * progress handler ParseHub tells (progress 0..1, stage, link kind). Kind 1 is the main screen's;
 * its progress dialog animates on its own, so each step is only logged.
 */
class f_2(private val owner: Any, private val kind: Int) : (Float, ParseAdStatus, SourceType) -> Any? {
    override fun invoke(progress: Float, step: ParseAdStatus, source: SourceType): Any? {
        EventBus.instance.post { "MainController:: parse progress: $progress $step $source" }
        return Unit
    }
}
