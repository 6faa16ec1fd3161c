package app.callbacks2

import app.home.nav.HomeNavAssist
import download.task.DownloadTaskVO

/**
 * The home tab's observer of the active download task (kind 3): the recent item showing that
 * task redraws its state (each item ignores tasks it does not show).
 */
class TaskAction(private val assist: HomeNavAssist, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val task = value as? DownloadTaskVO ?: return
        updateRecentItems(assist, task)
    }
}

/**
 * The home tab's observer of the finished download task (kind 6): the recent item showing it
 * redraws, and the frequent users are rebuilt, since a finished download may add one.
 */
class TaskListAction(private val assist: HomeNavAssist, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val task = value as? DownloadTaskVO ?: return
        updateRecentItems(assist, task)
        assist.doSortRefresh()
    }
}

private fun updateRecentItems(assist: HomeNavAssist, task: DownloadTaskVO) {
    val binding = assist.binding
    binding.recentItemLarge.updateTaskState(task, false)
    binding.recentItemFirst.updateTaskState(task, false)
    binding.recentItemSecond.updateTaskState(task, false)
    binding.recentItemThird.updateTaskState(task, false)
    binding.recentItemFourth.updateTaskState(task, false)
}

/** The fourth recent item's click (kind 7 of [ActionLambda3]) under the name the home tab uses. */
typealias ListAction = ActionLambda3
