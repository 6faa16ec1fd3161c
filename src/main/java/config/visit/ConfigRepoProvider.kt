package config.visit

import android.annotation.SuppressLint

@SuppressLint("StaticFieldLeak")
object ConfigRepoProvider {

    /**
     * Each repo is built once, on first access, from the context held by FbSaveInsApplication.
     */
    private val downloadCountRepo = lazy {
        DownloadCountRepo(FbSaveInsApplication.mContext)
    }

    private val visitRepo = lazy {
        VisitRecordRepo(FbSaveInsApplication.mContext)
    }

    fun getDownloadCountRepo(): DownloadCountRepo {
        return downloadCountRepo.value
    }

    fun getVisitRepo(): VisitRecordRepo {
        return visitRepo.value
    }

}
