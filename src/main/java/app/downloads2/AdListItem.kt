/*
 * A download list row: either a task or an ad slot.
 */
package app.downloads2

import app.ads6.FamilyAdInfo
import download.task.DownloadTaskVO

class AdListItem(
    val task: DownloadTaskVO?,
    val isAd: Boolean,
    val ad: FamilyAdInfo?
)
