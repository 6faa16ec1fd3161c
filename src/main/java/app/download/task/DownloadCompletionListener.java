/*
 * Runs follow-up work when a download group ends, or cancels a delayed task, depending on kind.
 * Kind 0 derives one end cause from the task's links and saves it to the media database. It then
 * publishes the task to the shared DownloadTasks LiveData holders. On success it notifies an
 * observer, has systems older than Q scan the files, records the paths and sizes in
 * DownloadConfig, and stops the download context. On failure it publishes progress and may show a
 * toast. For tasks flagged isDeleted it then logs an analytics event. Any other kind removes a
 * pending DelayedTask from its handler.
 */
package app.download.task;

import selnevia.instagram.video.downloader.photo.R;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.URLUtil;

import androidx.lifecycle.MediatorLiveData;

import app.core.EventTracker;
import app.db.media.MediaInfo;
import app.instagram.InstagramUrlUtils;
import app.media2.MediaFileUtils;
import app.core.EventTracker;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import dispatch.DelayedTask;
import dispatch.HandlerDispatcher;
import events.EventBus;
import kotlin.jvm.functions.Function1;
import app.observe.ObserverRegistry;
import app.observe.StoryObservable;
import app.parse.StaticValueProvider;
import kotlin.jvm.internal.Intrinsics;

import com.synerix.android.downloads.db.LinkInfo;
import com.synerix.android.downloads.db.MediaInfoDatabase2;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.core.cause.EndCause;

import download.task.DownloadTaskVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * kind selects the branch, and first and second are its inputs. For kind 0 they are a
 * DownloadTaskVO and a DownloadManager; for any other kind they are a HandlerDispatcher and the
 * DelayedTask to remove.
 */
public final class DownloadCompletionListener implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DownloadCompletionListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                DownloadTaskVO downloadTaskVO = (DownloadTaskVO) first;
                DownloadManager downloadManager = (DownloadManager) second;
                // The argument is the finished DownloadContext; it is stopped further down, and
                // only on success.
                DownloadContext taskList = (DownloadContext) obj;
                Intrinsics.checkNotNullParameter(taskList, "it");
                // This event is posted before any state is read, so subscribers get it on both
                // success and failure.
                EventBus.instance.post(new StaticValueProvider(3));
                // The task counts as completed as soon as one of its links completed.
                int endCauseOrdinal = EndCause.ERROR.ordinal();
                Iterator<LinkInfo> iterator = downloadTaskVO.linkInfoList.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                // Example: links with causes ERROR, null, COMPLETED give COMPLETED. Links with a
                // null cause never count, and an empty list keeps ERROR.
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    Integer endCause = ((LinkInfo) next).getEndCause();
                    EndCause completed = EndCause.COMPLETED;
                    int ordinal = completed.ordinal();
                    if (endCause != null && endCause.intValue() == ordinal) {
                        endCauseOrdinal = completed.ordinal();
                        break;
                    }
                }
                // The derived cause is written into mediaInfo before the database update, so the
                // stored row and isLocalExists agree.
                downloadTaskVO.mediaInfo.endCause = endCauseOrdinal;
                EndCause completedCause = EndCause.COMPLETED;
                downloadTaskVO.isLocalExists = endCauseOrdinal == completedCause.ordinal();
                // This application context is reused below for the database, the media scan, file
                // sizes and DownloadConfig.
                Context context = downloadManager.getAppContext();
                MediaInfoDatabase2.factory.getInstance(context).linkInfoDao().update(downloadTaskVO.mediaInfo);
                // activeTask is set on both outcomes, before the branch.
                DownloadTasks.activeTask.setValue(downloadTaskVO);
                if (endCauseOrdinal == completedCause.ordinal()) {
                    DownloadTasks.runningState.setValue(Boolean.TRUE);
                    // If no observable is registered at index 2, the notification is skipped.
                    StoryObservable storyObservable = ObserverRegistry.observables.get(2);
                    if (storyObservable != null) {
                        storyObservable.setChanged();
                        storyObservable.notifyObservers(downloadTaskVO);
                    }
                    MediatorLiveData<CopyOnWriteArrayList<DownloadTaskVO>> taskListData = DownloadTasks.INSTANCE.getTaskList();
                    // Setting the same list instance again makes the LiveData emit, so observers
                    // refresh after changes made in place; a null value is left alone.
                    CopyOnWriteArrayList<DownloadTaskVO> tasks = taskListData.getValue();
                    if (tasks != null) {
                        taskListData.setValue(tasks);
                    }
                    DownloadTasks.taskEvents.setValue(downloadTaskVO);
                    DownloadTasks.INSTANCE.getCompletedTask().setValue(downloadTaskVO);
                    DownloadFileHelper downloadFileHelper = DownloadFileHelper.instance;
                    ArrayList<LinkInfo> linkInfoList = downloadTaskVO.linkInfoList;
                    downloadFileHelper.getClass();
                    Intrinsics.checkNotNullParameter(linkInfoList, "linkInfoList");
                    // Older systems do not index new files on their own.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !linkInfoList.isEmpty()) {
                        // paths has one slot per link, so a link without a usable path leaves null
                        // at its index.
                        String[] paths = new String[linkInfoList.size()];
                        Iterator<LinkInfo> it = linkInfoList.iterator();
                        int index = 0;
                        while (it.hasNext()) {
                            LinkInfo linkInfo = it.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            String localFilePath = linkInfo.getLocalFilePath();
                            if (localFilePath != null) {
                                if (URLUtil.isFileUrl(localFilePath)) {
                                    Uri uriParse = Uri.parse(localFilePath);
                                    String path;
                                    if (uriParse != null) {
                                        path = uriParse.getPath();
                                    } else {
                                        path = null;
                                    }
                                    if (path != null && path.length() != 0) {
                                        paths[index] = path;
                                    }
                                } else {
                                    paths[index] = localFilePath;
                                }
                            }
                            index = nextIndex;
                        }
                        // With a null MIME type array and no callback, the scan starts and its
                        // result is not reported back.
                        MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null, null);
                    }
                    DownloadConfig downloadConfig = DownloadConfig.instance;
                    // Static DownloadConfig fields are changed while holding the instance's lock,
                    // and the app context is set only the first time.
                    synchronized (downloadConfig) {
                        if (DownloadConfig.appContext == null) {
                            DownloadConfig.appContext = context.getApplicationContext();
                        }
                        // activeCount rises once per completed task, not once per file.
                        DownloadConfig.activeCount++;
                        Iterator<LinkInfo> iterator2 = downloadTaskVO.linkInfoList.iterator();
                        Intrinsics.checkNotNullExpressionValue(iterator2, "iterator(...)");
                        while (iterator2.hasNext()) {
                            Object next2 = iterator2.next();
                            Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
                            String localFilePath2 = ((LinkInfo) next2).getLocalFilePath();
                            if (localFilePath2 != null) {
                                DownloadConfig.filePaths.add(localFilePath2);
                                // For each link with a path, the path and its file size are
                                // appended together, so filePaths and taskIds stay index-aligned.
                                DownloadConfig.taskIds.add(Long.valueOf(MediaFileUtils.getFileSize(context, localFilePath2)));
                            }
                        }
                    }
                    // The context is stopped only after the bookkeeping above, and only on
                    // success.
                    taskList.stop();
                } else {
                    // Failure branch: progress listeners get the task. A toast is shown only for
                    // visible tasks whose from value is 0, 2, 3, 4 or 5.
                    DownloadTasks.progressEvents.setValue(downloadTaskVO);
                    if (downloadTaskVO.isVisible) {
                        int from = downloadTaskVO.mediaInfo.from;
                        if (from == 0 || from == 2 || from == 3 || from == 4 || from == 5) {
                            ToastUtils toastUtils = ToastUtils.getDefaultMaker();
                            String message = StringUtils.getString(R.string.download_completed_toast, (Object[]) null);
                            // A null or empty string is replaced with placeholder text, so the
                            // toast is never blank.
                            if (message == null) {
                                message = "toast null";
                            } else if (message.length() == 0) {
                                message = "toast nothing";
                            }
                            toastUtils.show(message);
                        }
                    }
                }
                // Analytics run only for tasks with the isDeleted flag set, after either branch
                // above.
                if (downloadTaskVO.isDeleted) {
                    MediaInfo mediaInfo = downloadTaskVO.mediaInfo;
                    String fromLabel;
                    // Maps the numeric source to its label; values outside 0 to 11 become unknown.
                    // Example: from 6 gives batch_post.
                    switch (mediaInfo.from) {
                        case 0:
                            fromLabel = "link_share";
                            break;
                        case 1:
                            fromLabel = "link_fcm";
                            break;
                        case 2:
                            fromLabel = "link_copy";
                            break;
                        case 3:
                            fromLabel = "link_modify";
                            break;
                        case 4:
                            fromLabel = "web_copy";
                            break;
                        case 5:
                            fromLabel = "web";
                            break;
                        case 6:
                            fromLabel = "batch_post";
                            break;
                        case 7:
                            fromLabel = "batch_story";
                            break;
                        case 8:
                            fromLabel = "batch_explore";
                            break;
                        case 9:
                            fromLabel = "batch_like";
                            break;
                        case 10:
                            fromLabel = "batch_collection";
                            break;
                        case 11:
                            fromLabel = "extract";
                            break;
                        default:
                            fromLabel = "unknown";
                            break;
                    }
                    if (endCauseOrdinal == EndCause.COMPLETED.ordinal()) {
                        // On success the flag is cleared, so a later call for the same task logs
                        // nothing.
                        downloadTaskVO.isDeleted = false;
                        Bundle bundle = new Bundle();
                        ArrayList<LinkInfo> linkInfos = downloadTaskVO.linkInfoList;
                        String type;
                        // More than one link gives MultiPhoto. Otherwise the first link's type
                        // picks Video, Audio or SinglePhoto, and a null or empty list gives the
                        // string null.
                        if (linkInfos != null) {
                            if (linkInfos.size() > 1) {
                                type = "MultiPhoto";
                            } else if (!linkInfos.isEmpty()) {
                                LinkInfo info = linkInfos.get(0);
                                type = Intrinsics.areEqual(info.getType(), "video") ? "Video"
                                        : Intrinsics.areEqual(info.getType(), "audio") ? "Audio" : "SinglePhoto";
                            } else {
                                type = "null";
                            }
                        } else {
                            type = "null";
                        }
                        bundle.putString("type", type);
                        bundle.putString("from", fromLabel);
                        bundle.putString("species", InstagramUrlUtils.INSTANCE.getUrlType(mediaInfo.source));
                        // The size under star is added only when the first link is a video, e.g.
                        // videoSize-1048576.
                        LinkInfo firstLink = (LinkInfo) CollectionsKt.getOrNull(downloadTaskVO.linkInfoList, 0);
                        if (firstLink != null && Intrinsics.areEqual(firstLink.getType(), "video")) {
                            bundle.putString("star", "videoSize-" + MediaFileUtils.getFileSize(downloadManager.getAppContext(), firstLink.getLocalUri()));
                        }
                        EventTracker.logEvent("ins_download_complete", bundle);
                    } else {
                        // On failure the logged cause is always ERROR's ordinal, since only ERROR
                        // or COMPLETED can be derived above.
                        Bundle bundle = new Bundle();
                        bundle.putInt("cause", endCauseOrdinal);
                        bundle.putString("site", mediaInfo.source);
                        bundle.putString("from", fromLabel);
                        EventTracker.logEvent("ins_download_fail", bundle);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // The Throwable is not used; this branch only cancels the pending DelayedTask on
                // the dispatcher's handler.
                Throwable cause = (Throwable) obj;
                ((HandlerDispatcher) first).handler.removeCallbacks((DelayedTask) second);
                return Unit.INSTANCE;
            }
        }
    }
}
