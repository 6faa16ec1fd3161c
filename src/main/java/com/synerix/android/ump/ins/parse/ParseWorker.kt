/*
 * WorkManager job that, for an Instagram or Picuki URL in its input, optionally notifies the
 * shared listener and passes URL, tag and auto-download flag to SoldeDex2.detect.
 */
package com.synerix.android.ump.ins.parse

import app.soldedex.SoldeDex2
import app.instagram.InstagramUrlUtils
import app.parse.ParseEvents
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class ParseWorker(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams)  {

    companion object{

        /**
         * Static and shared by every worker; when null, detect gets null and no start event fires.
         */
        var listener: ParseEvents.Listener? = null
    }

    var autoDownload = true

    override fun doWork(): Result {
        val url = inputData.getString("from_url")
        val isNotificationEnable = inputData.getBoolean("notification_enable", false)
        autoDownload = inputData.getBoolean("is_auto_download", true)
        val tag = inputData.getString("from_tag")
        if(url != null && (InstagramUrlUtils.isAnyInstagramUrl(url) || InstagramUrlUtils.isPicukiUrl(url))){
            if(isNotificationEnable ){
                    listener?.let {
                        it.onParseStart(url)
                    }
            }
            SoldeDex2.detect(url, listener, tag, "", autoDownload)
        }
        // Returned even when the URL is missing or unsupported.
        return Result.success()
    }
}
