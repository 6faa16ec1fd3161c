/*
 * Applies downloaded media to the device. It sets a static wallpaper bitmap, makes an audio file
 * the default ringtone, or stores a video uri and starts the live-wallpaper flow. The ringtone
 * path needs WRITE_SETTINGS permission; without it, the system settings screen is launched through
 * the caller's launcher and nothing else happens. Before Android Q the file is first registered in
 * MediaStore (its row is updated or inserted) to obtain a content uri. setRingtone then sets that
 * uri and checks the result by reading it back.
 */
package app.util

import app.parse.ActionTask

import app.core.EventTracker

import app.core.ViewUtils2

import app.host.DialogHost

import app.ui.callbacks.PermissionRationaleDialog

import app.actions.ConfigValueSupplier

import notices.Toasts

import android.app.WallpaperManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.service.LiveVideoWallpaperService

import java.io.File

object RingtoneWallpaperHelper {
    /**
     * Returns the id from setBitmap, which uses no crop hint (the whole bitmap), allows backup and
     * targets the screens in flag. Any exception is logged and turns into 0, so callers must treat
     * 0 as a failure.
     */
    @JvmStatic
    fun setWallpaperBitmap(wallpaperManager: WallpaperManager, bitmap: Bitmap, flag: Int): Int {
        return try {
            wallpaperManager.setBitmap(bitmap, null, true, flag)
        } catch (e: Exception) {
            EventTracker.logException(e.cause)
            0
        }
    }

    @JvmStatic
    fun setRingtoneFromUri(uri: Uri, context: FragmentActivity, permissionLauncher: ActivityResultLauncher<Intent>) {
        // This check runs before any MediaStore work, so a missing permission leaves the media
        // store untouched.
        if (Settings.System.canWrite(context)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Before Q the file has to be registered in MediaStore to get a content uri
                val cacheFile = File(uri.path!!)
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DATA, cacheFile.absolutePath)
                values.put(MediaStore.MediaColumns.TITLE, cacheFile.name)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
                values.put(MediaStore.Audio.Media.IS_ALARM, false)
                values.put(MediaStore.Audio.Media.IS_MUSIC, false)
                val contentUri = MediaStore.Audio.Media.getContentUriForPath(cacheFile.absolutePath)
                // When no content uri can be derived for the path, the call ends without setting a
                // ringtone or showing a toast.
                if (contentUri != null) {
                    val cursor = context.contentResolver.query(
                        contentUri,
                        null,
                        MediaStore.MediaColumns.DATA + "=?",
                        arrayOf<String>(uri.path!!),
                        null
                    )
                    // An existing row for this path is updated in place and its id is taken from
                    // the row's first column. Otherwise a new row is inserted, and a null insert
                    // result means no ringtone is set.
                    if (cursor != null && cursor.moveToFirst() && cursor.count > 0) {
                        val id = cursor.getString(0)
                        context.contentResolver.update(
                            contentUri,
                            values,
                            MediaStore.MediaColumns.DATA + "=?",
                            arrayOf<String>(uri.path!!)
                        )
                        val newUri = ContentUris.withAppendedId(contentUri, id.toLong())
                        setRingtone(context, newUri)
                    } else {
                        val newUri: Uri? = context.contentResolver.insert(contentUri, values)
                        if (newUri != null) setRingtone(context, newUri)
                    }
                    cursor?.close()
                }
            } else {
                setRingtone(context, uri)
            }
        } else {
            // Opens the system write-settings screen for this package; the result goes to
            // permissionLauncher, and the ringtone is not set in this call.
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:" + context.packageName)
            permissionLauncher.launch(intent)
        }
    }

    @JvmStatic
    fun setRingtone(context: FragmentActivity, newUri: Uri) {
        // Rechecked here because this method is also called directly. Failures from the ringtone
        // manager are absorbed by runCatching, and the success toast appears only when the
        // read-back default equals newUri, so a mismatch passes silently.
        if (!Settings.System.canWrite(context)) return
        kotlin.runCatching {
            RingtoneManager.setActualDefaultRingtoneUri(
                context.applicationContext,
                RingtoneManager.TYPE_RINGTONE,
                newUri
            )
        }.onSuccess {
            val currentRingtone = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
            if (currentRingtone == newUri) {
                Toasts.showToast(context, R.string.str_set_ringtone_successed)
            }
        }
    }

    @JvmStatic
    fun saveLiveWallpaperPath(
        uri: Uri,
        context: FragmentActivity,
        permissionLauncher: ActivityResultLauncher<Intent>
    ) {
        // MODE_PRIVATE overwrites the file, so it always holds only the latest uri as UTF-8 bytes.
        context.openFileOutput(
            "video_live_wallpaper_file_path", Context.MODE_PRIVATE
        ).use { stream ->
            stream.write(
                uri.toString().toByteArray()
            )
        }
        // Any failure to start the live wallpaper is dropped, while the path written above stays
        // on disk.
        runCatching {
            LiveVideoWallpaperService.LiveWallpaperHelper.startLiveWallpaper(context, permissionLauncher)
        }

    }

    @JvmStatic
    fun showPermissionDialog(act: FragmentActivity) {
        // Builds the rationale text by inserting the app name into the content string, and shows
        // it with its title and two callbacks.
        DialogHost.show(PermissionRationaleDialog(
                act,
                ViewUtils2.getFormattedString(act, R.string.str_permission_rationale_content,
                    ViewUtils2.getStringSafe(act, R.string.app_name)),
                ViewUtils2.getStringSafe(act, R.string.str_permission_rationale_title),
                ActionTask(act, 11),
                ConfigValueSupplier(10) as () -> Unit
            ))
    }

    /** The object itself, as Java callers reach it (RingtoneWallpaperHelper.instance). */
    @JvmField
    val instance: RingtoneWallpaperHelper = this

    /** Sets a downloaded video as the live wallpaper: stores its path and starts the picker. */
    @JvmStatic
    fun setVideoWallpaper(uri: Uri, context: FragmentActivity, permissionLauncher: ActivityResultLauncher<Intent>) {
        saveLiveWallpaperPath(uri, context, permissionLauncher)
    }
}
