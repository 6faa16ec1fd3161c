package purchase

import app.downloads.MediaDownloader
import com.synerix.android.ump.ins.data.InsUserProfile
import download.task.DownloadTaskVO
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Mapping of the download task list; the id is the one its caller passes. Id 2 (MediaDownloader.profilesLiveData)
 * gives the profiles of the users the downloaded media came from.
 */
class ProfileMapper(private val id: Int) : (CopyOnWriteArrayList<DownloadTaskVO>) -> ArrayList<InsUserProfile> {
    override fun invoke(tasks: CopyOnWriteArrayList<DownloadTaskVO>): ArrayList<InsUserProfile> =
        MediaDownloader.collectUserProfiles()
}
