/*
 * Asks whether downloads go to phone storage or the SD card, then applies the choice. onStart
 * restores chooseState from StorageRoots, finds the views and routes all three clickable views to
 * onClick. The two options only move the selection mark. Confirm logs an event and dismisses, then
 * does one of two things: it saves the choice and posts a bus message, or, for an SD card without
 * write access, it opens the system folder picker through the fragment's launcher. canShow logs a
 * show event whenever the base class allows showing.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.bus.BusMessages
import events.EventBus
import app.core.EventTracker
import app.click.ClickDebouncer.setDebouncedClick as setDebounceClick
import app.ext.dismissSafely
import app.home.nav.HomeFragment
import app.storage.StorageRoots
import selnevia.instagram.video.downloader.photo.R
import java.io.File

class StorageChooseDialog(context: Context,val callback: HomeFragment.FragmentRef) : BaseDialog(context, R.style.Kt2_Theme_Dialog), View.OnClickListener {

    /**
     * Always true, so onStart always shows the tip text.
     */
    private val showTip: Boolean = true
    /**
     * Holds "PHONE" or "sdcard"; the two differ in case, and every comparison below depends on
     * these exact strings.
     */
    private var chooseState: String = "PHONE"
    /**
     * Fixed to before_download, so only the before_download event names are ever logged; the
     * setting_page and null branches never match.
     */
    private val source:String="before_download"

    /**
     * Assigned in onStart; calling updateSelection before then would throw on these.
     */
    private lateinit var confirmView: AppCompatTextView
    private lateinit var choosePhoneView: View
    private lateinit var chooseSDView: View
    private lateinit var selectedPhoneView: AppCompatImageView
    private lateinit var selectedSDView: AppCompatImageView

    init {
        setContentView(R.layout.store_dialog_choose)
    }

    override fun canShow(context: Context): Boolean {
        // The base result is returned unchanged; logging the event is only a side effect of a true
        // result.
        val canShow = super.canShow(context)
        if (canShow) {
            val eventName: String? =  when (source) {
                "setting_page" -> {
                    "click_site_store_dialog"
                }

                "before_download" -> {
                    "show_download_ago_store_dialog"
                }
                else -> null
            }
            if (eventName == null) {
                return canShow
            }
                EventTracker.logEvent(eventName, null)

        }
        return canShow
    }

    private fun updateSelection() {
        // Any state other than sdcard, including an unexpected stored value, shows the phone mark.
        if (chooseState == "sdcard") {
            selectedPhoneView.visibility = View.GONE
            selectedSDView.visibility = View.VISIBLE
        } else {
            selectedPhoneView.visibility = View.VISIBLE
            selectedSDView.visibility = View.GONE
        }
    }
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.dialog_choose_storage_phone -> {
                if (chooseState != "PHONE") {
                    chooseState = "PHONE"
                    updateSelection()
                }
            }

            R.id.dialog_choose_storage_sd -> {
                if (chooseState != "sdcard") {
                    chooseState = "sdcard"
                    updateSelection()
                }
            }

            R.id.dialog_storage_confirm -> {
                val eventName: String? =  when (source) {
                    "setting_page" -> {
                        "click_site_store"
                    }

                    "before_download" -> {
                        "click_show_download_ago_store_dialog"
                    }
                    else -> null
                }
                if (eventName != null) {
                    // The event carries the confirmed choice under the key site, for example
                    // site=sdcard.
                    EventTracker.logEvent(eventName, Bundle().apply {
                        putString("site", chooseState)
                    })
                }
                // The dialog closes before the storage work. What follows uses only the fragment
                // and StorageRoots, not this dialog's views.
                if (isShowing) {
                    dismissSafely()
                }
                if (chooseState == "sdcard"){
                    val fragmentContext = callback.fragment.requireContext()
                    // The same path string serves as the File to test and as the key of the saved
                    // tree uri in common_sp; a null value throws here.
                    val sdCardPath = StorageRoots.sdCardUri!!
                    val sdCardFile = File(sdCardPath)
                    // The system folder picker is opened when the card is not writable, directly or through the saved tree uri
                    val needGrant = if (sdCardFile.canWrite()) {
                        false
                    } else if (StorageRoots.findRoot(fragmentContext, sdCardFile) != null) {
                        // Reached only when canWrite was false, so this is true whenever findRoot
                        // finds a root.
                        StorageRoots.findRoot(fragmentContext, sdCardFile) != null && !sdCardFile.canWrite()
                    } else {
                        // When no root is found, the saved tree uri decides. A missing entry reads
                        // as "", which isTreeWritable treats as not writable, so the picker opens.
                        !isTreeWritable(
                            fragmentContext,
                            fragmentContext.getSharedPreferences("common_sp", Context.MODE_PRIVATE).getString(sdCardPath, "")
                        )
                    }
                    if (needGrant){
                        // From API 29 the action is forced to ACTION_OPEN_DOCUMENT_TREE. Below
                        // that, the volume's access intent is used when getStorageVolume finds a
                        // volume; otherwise a plain tree intent is used.
                        val targetApi29 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        val manager = callback.fragment.requireActivity().getSystemService(StorageManager::class.java)
                        var openIntent: Intent? = manager.getStorageVolume(File(StorageRoots.sdCardUri!!))
                            ?.createAccessIntent(null)
                        if (openIntent == null) {
                            openIntent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                        }
                        if (targetApi29) openIntent.action =
                            Intent.ACTION_OPEN_DOCUMENT_TREE
                        // A failed launch is logged instead of propagating. On this path the
                        // choice is not saved and no bus message is posted.
                        val throwable: Throwable? = runCatching {
                            callback.fragment.systemDocumentResultLauncher.launch(
                                openIntent
                            )
                        }.exceptionOrNull()
                        throwable?.let {
                           EventTracker.logException(it)
                        }
                    }else{
                        // The card is writable, so the choice is saved at once and REFRESH_HISTORY
                        // is posted.
                        StorageRoots.setUserChoice("sdcard")
                        EventBus.post(BusMessages.REFRESH_HISTORY)
                    }
                }else if(chooseState == "PHONE"){
                    StorageRoots.setUserChoice("PHONE")
                    EventBus.post(BusMessages.SYNC_DATA)
                }else{
                    // Reached only when getUserChoice returned a value other than the two known
                    // strings and no option was tapped; this clears the saved choice.
                    StorageRoots.setUserChoice(null)
                }

            }
        }
    }

    // Whether the saved document tree grants write access to its root document
    private fun isTreeWritable(context: Context, treeUri: String?): Boolean {
        // A null or empty uri, such as the missing-entry default, counts as not writable.
        if (treeUri.isNullOrEmpty()) return false
        val uri = Uri.parse(treeUri)
        // Builds the uri of the tree's root document, whose grant and flags are checked next.
        val documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri))
        // Without a write grant on that document, the check stops here, before any query.
        if (context.checkCallingOrSelfUriPermission(documentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        val mimeType = queryForString(context, documentUri, DocumentsContract.Document.COLUMN_MIME_TYPE)
        val flags = queryForLong(context, documentUri, DocumentsContract.Document.COLUMN_FLAGS).toInt()
        // Writable when a MIME type was read and the flags allow delete, creating children in a
        // directory, or writing. For example, a directory with only FLAG_DIR_SUPPORTS_CREATE
        // passes, while a failed query (null type, flags 0) fails.
        return !TextUtils.isEmpty(mimeType) && ((flags and DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0
                || DocumentsContract.Document.MIME_TYPE_DIR == mimeType && (flags and DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE) != 0
                || !TextUtils.isEmpty(mimeType) && (flags and DocumentsContract.Document.FLAG_SUPPORTS_WRITE) != 0)
    }

    private fun queryForString(context: Context, uri: Uri, column: String): String? {
        var cursor: Cursor? = null
        return try {
            cursor = context.contentResolver.query(uri, arrayOf(column), null, null, null)
            // A null cursor throws on !!, and the catch turns that, like any query failure, into
            // null; finally closes whatever cursor was opened.
            if (cursor!!.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        } catch (e: Exception) {
            Log.w("DocumentFile", "Failed query: $e")
            null
        } finally {
            cursor?.close()
        }
    }

    private fun queryForLong(context: Context, uri: Uri, column: String): Long {
        var cursor: Cursor? = null
        return try {
            cursor = context.contentResolver.query(uri, arrayOf(column), null, null, null)
            // Same pattern as queryForString, but returns 0 on any failure, so every flag test in
            // isTreeWritable reads as unset.
            if (cursor!!.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else 0L
        } catch (e: Exception) {
            Log.w("DocumentFile", "Failed query: $e")
            0L
        } finally {
            cursor?.close()
        }
    }

    override fun onStart() {
        super.onStart()
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false)
        window?.let {
            val metrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
            val width = (metrics.widthPixels * 0.8).toInt()
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setLayout(width, height)
        }
        // Each start reloads the saved choice, so taps from an earlier unconfirmed showing are
        // discarded; with no saved value the choice is PHONE.
        chooseState = StorageRoots.getUserChoice() ?: "PHONE"
        confirmView = findViewById(R.id.dialog_storage_confirm)
        choosePhoneView = findViewById(R.id.dialog_choose_storage_phone)
        chooseSDView = findViewById(R.id.dialog_choose_storage_sd)
        selectedPhoneView = findViewById(R.id.dialog_choose_storage_phone_selected)
        selectedSDView = findViewById(R.id.dialog_choose_storage_sd_selected)

        if (showTip) findViewById<AppCompatTextView>(R.id.dialog_storage_tip).visibility = View.VISIBLE

        updateSelection()
        // All three views share onClick, which branches on the view id.
        setDebounceClick(500, this, choosePhoneView)
        setDebounceClick(500, this, chooseSDView)
        setDebounceClick(500, this, confirmView)
    }
}
