package app.home.nav

import ads.AdController
import androidx.lifecycle.LiveData
import app.adapter2.AdViewHolder
import app.ads.AdViewModel
import app.ads6.FamilyAdInfo
import app.adview.AdFlipperController
import callback.AdCallback
import com.synerix.android.basead3.ad.banner.BannerAdContainer
import com.synerix.android.downloader.familyad.custom.FamilyCustomImage
import config.visit.DownloadCountRepo
import download.task.DownloadTaskVO

/*
 * The home tab's calls under the names it uses, each the member of the class it is called on.
 */

/** The ad flipper of the suggested-users ad row. */
val AdViewHolder.adLoader: AdFlipperController
    get() = loader

/** Shows the row's ads again; [isManually] reloads the cached ads (see [AdFlipperController.resume]). */
fun AdFlipperController.reload(isManually: Boolean) = resume(isManually)

/** [BannerAdContainer.showSafely] on this container. */
fun BannerAdContainer.c(ad: AdController, placement: String, callback: AdCallback? = null) =
    BannerAdContainer.showSafely(this, ad, placement, callback)

/** [FamilyCustomImage.bindAd]: shows [adItem] in the home center slot. */
fun FamilyCustomImage.show(adType: String?, placement: String?, adItem: FamilyAdInfo) =
    bindAd(adType, placement, adItem)

/** The home tab's recent downloads; empty moves the banner to the bottom. */
val AdViewModel.itemsLiveData: LiveData<List<DownloadTaskVO>>
    get() = recentItems

/** The count of successful downloads, as it changes. */
val DownloadCountRepo.countLiveData: LiveData<Int>
    get() = successTimes

/** The active download task, as it changes ([app.download.task.DownloadTasks.activeTask]). */
val app.download.task.DownloadTasks.activeTasks: androidx.lifecycle.MutableLiveData<DownloadTaskVO?>
    get() = activeTask

/** The finished download task, as it changes ([app.download.task.DownloadTasks.completedTask]). */
val app.download.task.DownloadTasks.completedTasks: androidx.lifecycle.MutableLiveData<DownloadTaskVO?>
    get() = completedTask

/** The profiles of the downloaded media ([app.downloads.MediaDownloader.downloadsLiveData]). */
val app.downloads.MediaDownloader.downloadsLive
    get() = downloadsLiveData
