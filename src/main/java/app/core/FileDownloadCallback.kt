/*
 * OkHttp callback that streams a response body into the file at filePath and reports to a
 * DownloadCallback. A network failure goes straight to onDownloadFailed. onResponse copies the
 * body in 2 KB chunks, reports percent progress only when the length is known, then flushes and
 * reports success. Any exception, including a non-success HTTP code, is reported as failure, and
 * both streams are closed in finally.
 */
package app.core

import app.core.SslConfig.DownloadCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class FileDownloadCallback(listener: DownloadCallback, filePath: String) : Callback {
    private var listener: DownloadCallback? = null
    private var filePath: String? = null

    init {
        this.listener = listener
        this.filePath = filePath
    }

    override fun onFailure(call: Call, e: IOException) {
        // The listener is always assigned in init, so the non-null assertion holds.
        listener!!.onDownloadFailed()
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body
        var `is`: InputStream? = null
        val buf = ByteArray(2048)
        var len = 0
        var fos: FileOutputStream? = null
        try {
            // The stream is opened before the status check, so finally closes it even when the
            // code is an error.
            `is` = body!!.byteStream()
            // The IOException is caught below, so an error status ends in onDownloadFailed without
            // creating the file.
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            val total = body.contentLength()

            val file = File(filePath)
            fos = FileOutputStream(file)
            var sum: Long = 0
            while ((`is`.read(buf).also { len = it }) != -1) {
                fos.write(buf, 0, len)
                sum += len.toLong()
                // contentLength is -1 when unknown, so no progress events are sent then. Example:
                // sum 1024 of total 4096 gives 25.
                if (total > 0) {
                    val progress = (sum * 1.0f / total * 100).toInt()
                    // 下载中
                    listener!!.onDownloading(progress)
                }
            }
            fos.flush()
            // 下载完成
            listener!!.onDownloadSuccess()
        } catch (e: Exception) {
            listener!!.onDownloadFailed()
        } finally {
            // Each close has its own try, so a failing input close still lets the output stream
            // close.
            try {
                `is`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
