/*
 * Confirm handler for RenameAudioDialog that renames a downloaded audio file and records the new
 * name. It builds the file name from the typed text plus the extension and finds the task's first
 * LinkInfo. It then renames by URI kind: on API 29+ a content URI gets a new display name, while a
 * file URI or plain path is renamed on disk. On success the LinkInfo is saved through
 * MediaInfoDatabase2. In every case the owning MoreDialog runs onDelete and closes, and the rename
 * dialog is dismissed.
 */
package app.dialog;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;

import app.backend.TextBuilderUtil;
import app.core.EventTracker;
import app.download.task.DownloadManager;
import app.media2.MediaFileUtils;
import app.media2.MimeTypes;
import com.synerix.android.downloads.db.LinkInfo;
import com.synerix.android.downloads.db.MediaInfoDatabase2;
import download.task.DownloadTaskVO;
import app.dialog.RenameClick;
import app.host.DialogHost;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public final class RenameSongClickListener implements View.OnClickListener {
    public final EditText nameInput;
    public final String extension;
    public final Context context;
    public final DownloadTaskVO item;
    public final RenameAudioDialog callback;

    public RenameSongClickListener(EditText editText, String str, Context context, DownloadTaskVO downloadTaskVO, RenameAudioDialog renameAudioDialog) {
        this.nameInput = editText;
        this.extension = str;
        this.context = context;
        this.item = downloadTaskVO;
        this.callback = renameAudioDialog;
    }

    @Override
    public final void onClick(View view) {
        // str holds the renamed audio location. It stays null when any rename step fails, and the
        // database update is then skipped.
        String str = null;
        EventTracker.logEvent("music_rename_confirm", null);
        String sb2 = TextBuilderUtil.withSeparator(nameInput.getText().toString(), ".").append(extension).toString();
        DownloadManager downloadManager = DownloadManager.Companion.getInstance(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sb2, "destFileName");
        DownloadTaskVO downloadTaskVO = item;
        if (downloadTaskVO != null) {
            List<LinkInfo> list2 = downloadTaskVO.linkInfoList;
            // An empty linkInfoList is treated as absent, so the links are fetched through
            // queryLinkInfos instead.
            if (!(!list2.isEmpty())) {
                list2 = null;
            }
            if (list2 == null) {
                list2 = downloadManager.queryLinkInfos(downloadTaskVO);
            }
            // Only the first link is renamed. A task with no links leaves linkInfo and audioUri
            // null and goes straight to closing the dialogs.
            LinkInfo linkInfo = (LinkInfo) kotlin.collections.CollectionsKt.firstOrNull(list2);
            String audioUri;
            if (linkInfo != null) {
                audioUri = linkInfo.getAudioUri();
            } else {
                audioUri = null;
            }
            // A null or empty audio URI skips the rename, but the dialogs below are still closed.
            if (audioUri != null && audioUri.length() != 0) {
                Context appContext = downloadManager.getAppContext();
                if (audioUri.length() != 0) {
                    // On API 29 and above, content URIs are renamed by updating the _display_name
                    // column rather than by touching a file.
                    if (Build.VERSION.SDK_INT >= 29 && URLUtil.isContentUrl(audioUri)) {
                        HashMap<String, String> mimeMap = MimeTypes.mimeMap;
                        Uri parse = Uri.parse(audioUri);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                        int update;
                        try {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("_display_name", sb2);
                            update = appContext.getContentResolver().update(parse, contentValues, null, null);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            update = -1;
                        }
                        // Only a positive row count means success. The URI itself does not change,
                        // so str takes the original audioUri.
                        if (update > 0) {
                            str = audioUri;
                        }
                    } else if (URLUtil.isFileUrl(audioUri)) {
                        Uri uri = Uri.parse(audioUri);
                        if (uri != null) {
                            String path = uri.getPath();
                            if (path != null) {
                                File file = new File(path);
                                if (file.exists()) {
                                    // The new file keeps the old parent directory; only the name
                                    // changes.
                                    File file2 = new File(file.getParent(), sb2);
                                    if (file.renameTo(file2)) {
                                        Uri fromFile = Uri.fromFile(file2);
                                        ContentResolver contentResolver = appContext.getContentResolver();
                                        // After a successful renameTo, updateMediaEntry receives
                                        // the new URI and the old File, and str becomes the new
                                        // file URI.
                                        MediaFileUtils.updateMediaEntry(fromFile, appContext, contentResolver, file);
                                        str = fromFile.toString();
                                    }
                                }
                            }
                        }
                    } else {
                        // Any other string, including a content URI below API 29, is tried as a
                        // raw file path; it is renamed only if that path exists.
                        File file = new File(audioUri);
                        if (file.exists()) {
                            File file2 = new File(file.getParent(), sb2);
                            if (file.renameTo(file2)) {
                                Uri fromFile = Uri.fromFile(file2);
                                ContentResolver contentResolver = appContext.getContentResolver();
                                MediaFileUtils.updateMediaEntry(fromFile, appContext, contentResolver, file);
                                str = fromFile.toString();
                            }
                        }
                    }
                }
                // A non-empty str here means audioUri was set, so linkInfo is non-null at this
                // point.
                if (str != null && str.length() != 0) {
                    linkInfo.setAudioName(sb2);
                    if (Build.VERSION.SDK_INT >= 29) {
                        Uri parse = Uri.parse(str);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                        String scheme = parse.getScheme();
                        // Content URIs keep their id; only file paths change with the new name
                        if (TextUtils.isEmpty(scheme) || "file".equals(scheme)) {
                            linkInfo.setAudioUri(str);
                        }
                    } else {
                        // Below API 29 only the file branches can succeed, so str is always a file
                        // URI here.
                        linkInfo.setAudioUri(str);
                    }
                    // The DAO update writes the new name, and for files the new URI, back so later
                    // lookups see the renamed entry.
                    MediaInfoDatabase2.factory.getInstance(appContext).mediaInfoDao().update(linkInfo);
                }
            }
        }

        RenameAudioDialog dialog2 = callback;
        // The listener is the RenameClick set in MoreMenuHandler, and its owner must be a
        // MoreDialog for the cast below.
        RenameClick listener = dialog2.listener;
        if (listener != null) {
            MoreDialog dialog = (MoreDialog) listener.owner;
            kotlin.jvm.functions.Function0<kotlin.Unit> function0 = dialog.onDelete;
            if (function0 != null) {
                // onDelete runs whether or not the rename succeeded.
                function0.invoke();
            }
            dialog.dismissSafely();
        }
        // The rename dialog is closed through DialogHost, which MoreMenuHandler used to show it.
        DialogHost.dismiss(dialog2);
    }
}
