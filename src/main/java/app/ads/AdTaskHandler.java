/*
 * One-argument callback whose kind picks between recording a visit from a download task,
 * unwrapping a ValueHolder, logging an event name, counting a successful download, and testing for
 * null. The success branch updates two counters, each in LiveData and in CommonPrefs, then tracks
 * milestone impressions on the first and second success.
 */
package app.ads;

import kotlin.Unit;

import app.advert.ImpressionTracker;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import java.text.SimpleDateFormat;

import app.util.CommonPrefs;

import app.core.EventTracker;

import app.core.EventTracker;

import config.visit.ConfigRepoProvider;
import config.visit.DownloadCountRepo;
import config.visit.VisitRecordRepo;

import download.task.DownloadTaskVO;

import app.values.ValueHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AdTaskHandler implements Function1 {
    public final int kind;

    public AdTaskHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DownloadTaskVO downloadTaskVO = (DownloadTaskVO) obj;
                // Every task marks a recent visit; only tasks whose media carries link info also
                // raise upVisitLive and persist "visit_up_task".
                ConfigRepoProvider.getVisitRepo().setRecentVisit(true);
                if (downloadTaskVO.mediaInfo.linkInfo != null) {
                    VisitRecordRepo visitRepo = ConfigRepoProvider.getVisitRepo();
                    visitRepo.upVisitLive.setValue(Boolean.TRUE);
                    SimpleDateFormat simpleDateFormat = CommonPrefs.DATE_FORMAT;
                    CommonPrefs.putBoolean2(visitRepo.context, "visit_up_task", true, false);
                }
                return Unit.INSTANCE;
            case 1:
                ValueHolder valueHolder = (ValueHolder) obj;
                Intrinsics.checkNotNullParameter(valueHolder, "it");
                return valueHolder.getValue();
            case 2:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // The string is the event name, logged with no parameters.
                EventTracker.logEvent(str, null);
                return Unit.INSTANCE;
            case 3:
                // FALSE stands for a failed download and changes nothing.
                if (((Boolean) obj).booleanValue()) {
                    DownloadCountRepo downloadCountRepo = ConfigRepoProvider.getDownloadCountRepo();
                    // The first counter starts from readSuccessTimes, the second from the stored
                    // "download_success_times_new" value; each adds one, e.g. 3 becomes 4, and
                    // goes to LiveData and then to preferences.
                    int readSuccessTimes = downloadCountRepo.readSuccessTimes() + 1;
                    downloadCountRepo.successTimes.setValue(Integer.valueOf(readSuccessTimes));
                    SimpleDateFormat simpleDateFormat = CommonPrefs.DATE_FORMAT;
                    Context context = downloadCountRepo.context;
                    CommonPrefs.putInt2("download_success_times", context, false, readSuccessTimes);
                    int intOrZero = CommonPrefs.getIntOrZero(context, "download_success_times_new") + 1;
                    downloadCountRepo.successTimesNew.setValue(Integer.valueOf(intOrZero));
                    CommonPrefs.putInt2("download_success_times_new", context, false, intOrZero);
                    ImpressionTracker impressionTracker = ImpressionTracker.instance;
                    // The count is read again after the write, so the check uses whatever
                    // readSuccessTimes now returns: 1 tracks DOWNLOAD_ONE, 2 tracks DOWNLOAD_TWO,
                    // any other count tracks nothing.
                    int readSuccessTimes2 = ConfigRepoProvider.getDownloadCountRepo().readSuccessTimes();
                    impressionTracker.getClass();
                    if (readSuccessTimes2 != 1) {
                        if (readSuccessTimes2 == 2) {
                            ImpressionTracker.trackImpression(impressionTracker, "DOWNLOAD_TWO", "download_success_two");
                        }
                    } else {
                        ImpressionTracker.trackImpression(impressionTracker, "DOWNLOAD_ONE", "download_success_one");
                    }
                }
                return Unit.INSTANCE;
            default:
                // Returns TRUE only for null.
                if (obj != null) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
        }
    }
}
