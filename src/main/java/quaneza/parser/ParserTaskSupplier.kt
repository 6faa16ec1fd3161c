/*
 * Function object whose result depends on taskType: types 0 to 2 format log text from a Task, a
 * parse-result reference or a page string, and type 3 builds a list of ad unit ID lists. Any other
 * type calls c on task for its effect and returns Unit.
 */
package quaneza.parser

import kotlin.collections.listOf
import kotlin.collections.plus
import adunits.AdUnitConfig
import app.instagram.InstagramHelper
import com.google.android.gms.tasks.Task
import d.x_2
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper
import kotlin.jvm.internal.Ref
import ump.parse.ParseResult2

/** 按 [taskType] 区分的日志与取值 */
private class ParserTaskSupplier(val task: Any, val taskType: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (taskType) {
            0 -> {
                // Task.result throws if the task has not completed or has failed, so type 0
                // expects a task that finished successfully.
                val res = (task as Task<*>).result
                "FbdParser:: ServerParser parse: task.result=$res"
            }
            1 -> {
                "SoldeDex:: NativeAudio parse complete: ${InstagramHelper.describeResponse((task as Ref.ObjectRef<ParseResult2>).element)}"
            }
            2 -> "InsTimelineV2:: parseFirstPage: content.length: ${(task as String).length}"
            3 -> {
                val config = task as AdUnitConfig
                val collection = listOf(listOf(*arrayOf(AdvertHelper.getRewardAdUnitId(), AdvertHelper.getOpenAdUnitId()))) as Collection<*>
                (listOf(config.unitIds()) as Iterable<*>).plus(collection)
            }
            else -> {
                (task as x_2).c()
                Unit
            }
        }
    }
}
