/*
 * Holds one lazily created DownloadCountRepo and one VisitRecordRepo, each built on the
 * application context from AppContextHolder on first access. Every getter, and visits, returns
 * that same instance.
 */
package config.visit

import android.annotation.SuppressLint
import com.synerix.android.appcontext.AppContextHolder

@SuppressLint("StaticFieldLeak")
object ConfigRepoProvider {

    private val downloadCountRepo = lazy {
        DownloadCountRepo(AppContextHolder.appContext)
    }

    private val visitRepo = lazy {
        VisitRecordRepo(AppContextHolder.appContext)
    }

    @JvmStatic
    fun getDownloadCountRepo(): DownloadCountRepo {
        return downloadCountRepo.value
    }

    @JvmStatic
    fun getVisitRepo(): VisitRecordRepo {
        return visitRepo.value
    }

    /** The visit records, as the home screen reads them. */
    @JvmStatic
    val visits: VisitRecordRepo
        get() = getVisitRepo()

}
