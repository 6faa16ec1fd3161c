package app.downloads

import com.synerix.android.ump.ins.data.InsUserProfile
import download.task.DownloadTaskVO
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Maps the download task list to the profiles of the users the media came from
 * (MediaDownloader.downloadsLiveData).
 */
class RewardState : (CopyOnWriteArrayList<DownloadTaskVO>) -> ArrayList<InsUserProfile> {
    override fun invoke(tasks: CopyOnWriteArrayList<DownloadTaskVO>): ArrayList<InsUserProfile> =
        MediaDownloader.collectUserProfiles()
}
