/*
 * Supplies the promo dialog library with the app's hooks through DialogCallbacks: logging, VIP
 * status, a remote config string, a user id, a dialog theme and the actions behind dialog buttons.
 * downloadDialogBgImage prepares a temp path next to the target and enqueues an OkHttp request
 * whose callback is handed that temp path. On success, it moves the temp file onto the final path.
 * handleDialogActionJump maps a link type and link string to an activity launch or an opened URL.
 * The download steps report through printLog and EventTracker events.
 */
package selnevia.instagram.video.downloader.photo.data

import okhttp3.Request
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.core.EventTracker
import app.core.FileDownloadCallback
import app.core.SslConfig
import files.FileHelper
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity
import selnevia.instagram.video.downloader.photo.view.activity.QAActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import events.EventBus
import app.downloads.ConnectionState
import app.util.AppUtils
import app.util.RemoteConfig
import app.util.UniqueIdHelper
import promo.dialog.DialogCallbacks
import promo.dialog.PromoDialogConfig

object UniversalConfigImpl : DialogCallbacks {

    /** The log line as given: what a posted printLog message yields when the logger reads it. */
    @JvmStatic
    fun passThrough(text: String?): String? = text

    /**
     * Sets the tag on the shared EventBus.default instance right before posting a lambda that
     * yields text. The messaging service sets its own tag on that same instance, so the tag is set
     * again before every post here.
     */
    override fun printLog(text: String) {
        val logger = EventBus.default
        logger.setTag("universalLogger")
        logger.post { text }
    }

    /**
     * Reads ConnectionState.isActive on every call with nothing cached; handleDialogActionJump
     * uses it to choose between the member center and the purchase screen.
     */
    override fun checkUserIsVip(): Boolean {
        return ConnectionState.isActive
    }

    override fun downloadDialogBgImage(savePath: String, imageUrl: String) {
        if (savePath == null) return
        if (imageUrl == null) return

        // The request's callback gets this sibling path and the finished file is moved to savePath
        // afterwards, e.g. /x/bg.png gives /x/bg.png.1.
        val tempSavePath = "$savePath.1"
        EventTracker.logEvent("universal_download_start", null)
        printLog("""UniversalDialog:: download bgImage start: savePath=$savePath, imageUrl=$imageUrl""")

        // Prepare the temporary download file before the request starts
        if (!TextUtils.isEmpty(tempSavePath)) {
            try {
                if (!File(tempSavePath).exists()) {
                    val parentPath = if (TextUtils.isEmpty(tempSavePath)) {
                        tempSavePath
                    } else {
                        // The parent is everything before the last separator: /x/y/bg.png.1 gives
                        // /x/y, while a bare name gives an empty parent and leaves dirReady false.
                        val index = tempSavePath.lastIndexOf(File.separator)
                        if (index == -1) "" else tempSavePath.substring(0, index)
                    }
                    var dirReady = false
                    if (!TextUtils.isEmpty(parentPath)) {
                        val dir = File(parentPath)
                        dirReady = if (!dir.exists()) dir.mkdirs() else true
                    }
                    // The empty temp file is created here only when dirReady is false, meaning the
                    // path has no parent part or mkdirs failed.
                    if (!dirReady) {
                        File(tempSavePath).createNewFile()
                    }
                }
            } catch (e: IOException) {
                // A failure here is only logged; the request below is still enqueued.
                Log.e("FileUtil", "initFile: e = $e")
            }
        }

        // enqueue returns at once, and the outcome arrives later through the
        // SslConfig.DownloadCallback wrapped in FileDownloadCallback.
        SslConfig.sslConfig.newCall(
            Request.Builder()
                .url(imageUrl)
                .build()
        ).enqueue(
            FileDownloadCallback(object : SslConfig.DownloadCallback {
                override fun onDownloadSuccess() {
                    printLog("""UniversalDialog:: download bgImage success...""")
                    val sourceFilePath = tempSavePath
                    val destFilePath = savePath
                    if (TextUtils.isEmpty(sourceFilePath) || TextUtils.isEmpty(destFilePath)) {
                        throw RuntimeException("Both sourceFilePath and destFilePath cannot be null.")
                    }
                    val sourceFile = File(sourceFilePath)
                    val destFile = File(destFilePath)
                    // Fall back to copy and delete when a plain rename fails
                    if (!sourceFile.renameTo(destFile)) {
                        val sourcePath = sourceFile.absolutePath
                        val destPath = destFile.absolutePath
                        // If the temp file cannot be opened, input is null and the copy is
                        // skipped, but the temp path is still deleted and the success event still
                        // logged.
                        val input: InputStream? = try {
                            FileInputStream(sourcePath)
                        } catch (e: FileNotFoundException) {
                            Log.e("FileUtil", "copyFile: e = $e")
                            null
                        }
                        if (input != null) {
                            val target = File(destPath)
                            var output: OutputStream? = null
                            try {
                                FileHelper.createFile(target.absolutePath)
                                // append=false truncates any existing file at savePath, so an
                                // older image is fully replaced.
                                val fileOutput = FileOutputStream(target, false)
                                output = fileOutput
                                val buffer = ByteArray(1024)
                                // read returns -1 at end of stream and may fill less than the
                                // 1024-byte buffer, hence write uses read as the length.
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read == -1) break
                                    fileOutput.write(buffer, 0, read)
                                }
                                fileOutput.flush()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                target.delete()
                                printLog("""UniversalDialog:: download bgImage failed...""")
                                return
                            } finally {
                                if (output != null) {
                                    try {
                                        output.close()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                                try {
                                    input.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // The temp file is deleted after the copy attempt unless the copy threw.
                        val sourceAbsolutePath = sourceFile.absolutePath
                        if (!TextUtils.isEmpty(sourceAbsolutePath)) {
                            FileHelper.deleteFile(File(sourceAbsolutePath))
                        }
                    }
                    // Reached after a successful rename, a completed copy, or a temp file that
                    // could not be opened.
                    EventTracker.logEvent("universal_download_success", null)
                }

                override fun onDownloadFailed() {
                    printLog("""UniversalDialog:: download bgImage failed...""")
                }

                override fun onDownloading(progress: Int) {
                }

            }, tempSavePath)
        )
    }

    override fun getDialogStyleResId(): Int = R.style.Theme_DialogActivity

    override fun getUserUniqueId(): String {
        return UniqueIdHelper.uniqueId
    }

    override fun getRemoteConfigInfo(): String =
        RemoteConfig.getString("universal_dialog_info", "")

    override fun handleDialogActionJump(
        context: Context?,
        dialogId: String,
        linkInfo: PromoDialogConfig.LinkInfo2?
    ) {
        if (context == null) return

        val originLinkInfo = linkInfo
        // A null linkInfo or an empty type makes info null and nothing happens; unlisted types and
        // native links are ignored the same way.
        val info = if (!linkInfo?.type.isNullOrEmpty()) originLinkInfo else null
        if (info != null) {
            val type = info.type
            val link = info.link
            when (type) {
                "native" -> {
                    when (link) {
                        "vip" -> {
                            if (checkUserIsVip()) {
                                MemberCenterActivity.MemberCenterStarter.start(context)
                            } else {
                                // Non-VIP users reach the purchase screen only from MainActivity;
                                // from any other context the tap does nothing.
                                if (context !is MainActivity) return
                                // The source tag carries the dialog id, e.g. dialogId 42 gives
                                // universal_dialog_42.
                                val from = if (!dialogId.isNullOrEmpty()) {
                                    "universal_dialog_$dialogId"
                                } else {
                                    "universal_dialog"
                                }
                                PurchaseActivity.Launcher.start(
                                    context,
                                    from,
                                    null,
                                    null
                                )
                            }
                        }
                        "download_history" -> {
                            // The safe cast passes null when the context is not an Activity.
                            DownloadHistoryActivity.Launcher.start(context as? Activity)
                        }
                        "ai_help" -> {
                            QAActivity.Launcher.start(context, "universal_dialog")
                        }
                        else -> {
                        }
                    }
                }
                "browser" -> AppUtils.openUrl(context, link)
                "upgrade" -> AppUtils.openUrl(context, link)
                "web" -> {
                    // An empty or null link opens nothing; errors while starting the web view are
                    // printed and reported to EventTracker instead of thrown.
                    if (link.isNullOrEmpty()) return
                    try {
                        InsWebViewActivity.InsWebViewLauncher.start(
                            context,
                            link,
                            dialogId
                        )
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        EventTracker.logException(e)
                    }
                }
                else -> {
                }
            }
        }
    }
}
