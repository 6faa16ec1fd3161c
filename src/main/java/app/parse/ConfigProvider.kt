/*
 * Serves as a lazy-value factory: each instance picks one branch by kind and builds or reads one
 * value on each invoke, such as a map of short app codes to package names, a retain config read
 * from remote config, new client or config objects, a storage volume path, a device check, the
 * device ID or a link pattern. Nothing is cached here, so only a lazy wrapper around an instance,
 * as ParseAppFilter uses, turns a result into one value per holder.
 */
package app.parse

import android.os.storage.StorageManager
import android.provider.Settings
import androidx.collection.arrayMapOf
import app.download2.DownloadScoreConfig
import app.util.DeviceModelChecks
import app.util.RemoteConfig
import com.synerix.android.appcontext.AppContextHolder
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import selnevia.instagram.video.downloader.photo.advert.AdShowIntercept
import selnevia.instagram.video.downloader.photo.purchase.PurchaseConfig
import java.util.regex.Pattern

class ConfigProvider(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            // Keys are short codes and values are package names, the shape filterInstalledApps
            // takes when it returns the codes of installed packages.
            0 -> return arrayMapOf(
                Pair(
                    "INS1",
                    "selnevia.instagram.video.downloader.photo"
                ),
                Pair(
                    "INS2",
                    "instagram.video.downloader.story.saver"
                ),
                Pair(
                    "INS3",
                    "instagram.video.downloader.story.saver.ig"
                ),
                Pair(
                    "INS3-lite",
                    "instagram.video.downloader.story.saver.ig.insaver"
                ),
                Pair(
                    "INS4",
                    "selnevia.instagram.video.downloader.photo.ig"
                ),
                Pair(
                    "INS5",
                    "instagram.video.downloader.story.saver.insta.ig"
                ),
                Pair(
                    "TTD1",
                    "tiktok.video.downloader.nowatermark.tiktokdownload"
                ),
                Pair(
                    "TTD2",
                    "tiktok.video.downloader.nowatermark.tiktokdownload.snaptik"
                ),
                Pair(
                    "FBD",
                    "facebook.video.downloader.savefrom.fb"
                ),
                Pair(
                    "FBD2",
                    "facebook.video.downloader.savefrom.fb.saver.fast"
                ),
                Pair(
                    "XD",
                    "twittervideodownloader.twitter.videoindir.savegif.twdown"
                ),
                Pair(
                    "WAD",
                    "statussaver.videodownloader.downloadstatus.savestatus.storysaver"
                ),
                Pair(
                    "PTD",
                    "pin.pinterest.video.downloader.forpinterest.pinsaver"
                ),
                Pair(
                    "ALL1",
                    "free.video.downloader.converter.music"
                ),
                Pair(
                    "ALL3",
                    "video.downloader.videodownloader.tube"
                )
            )
            // Any failure, from a missing or malformed remote value to the cast, yields null
            // rather than a config, so callers must handle null.
            1 -> return try {
                GsonUtils.fromJson(
                    RemoteConfig.getString(
                        "purchase_retain_config",
                        ""
                    ),
                    PurchaseConfig.RetainConfig::class.java
                ) as PurchaseConfig.RetainConfig
            } catch (th: Throwable) {
                null
            }
            2 -> return AdShowIntercept()
            // Each call builds a new client; only a lazy wrapper keeps a single shared one.
            3 -> return okhttp3.OkHttpClient()
            4 -> return DownloadScoreConfig()
            6 -> {
                val context = AppContextHolder.appContext
                val manager = context.getSystemService("storage") as StorageManager
                // StorageManager.getVolumePaths is hidden, so it is reached through reflection
                val paths: Array<String>? = try {
                    val invoke = manager.javaClass.getMethod("getVolumePaths").invoke(manager)
                    invoke as? Array<String>
                } catch (e: Exception) {
                    null
                }
                // Index 1 is the second volume path; with fewer than two paths, or a failed or
                // non-array reflection result, this returns null.
                return paths?.getOrNull(1)
            }
            7 -> return "downloadTrigger: "
            // True only when the reported device name equals that literal and the device is not
            // flagged.
            9 -> return DeviceModelChecks.deviceName == "4GB" && !DeviceModelChecks.isFlaggedDevice
            10 -> return RemoteConfig.getString("admob_ads_cache_type", "")
            11 -> {
                return Unit
            }
            12 -> {
                // The ID is read on every call; null and one fixed value both come back as an
                // empty string, so callers test for empty, not null.
                val string = Settings.Secure.getString(
                    Utils.getApp().contentResolver,
                    "android_id"
                )
                return if ("9774d56d682e549c" == string || string == null) {
                    ""
                } else string
            }
            // Matches an http or https scheme, any text, the short domain in the pattern and a
            // slash; compiling it once is what the lazy wrapper gives.
            13 -> return Pattern.compile(
                "https?://.*pin\\.it/.*"
            )
            else -> return "onTouchEvent: performClick"
        }
    }
}
