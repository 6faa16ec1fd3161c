/*
 * Comparator whose kind, fixed at construction, picks the element type it sorts and the keys it
 * uses. Each branch casts both arguments, so mixing types throws ClassCastException.
 */
package app.reports;

import dispatch.DispatchItem;

import report.model.ReportEntry;

import profile.Profile;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class ReportComparators implements Comparator {
    public final int kind;

    public ReportComparators(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                WallpaperHelper wallpaperHelper = (WallpaperHelper) obj;
                WallpaperHelper wallpaperHelper2 = (WallpaperHelper) obj2;
                float f = wallpaperHelper.params.layout.priority;
                float f2 = wallpaperHelper2.params.layout.priority;
                // Lower priority sorts first; equal priorities fall back to names, where
                // compareValues puts a null name before any non-null one.
                return f == f2 ? kotlin.comparisons.ComparisonsKt.compareValues(wallpaperHelper.getName(), wallpaperHelper2.getName()) : Float.compare(f, f2);
            case 1:
                DispatchItem dispatchItem = (DispatchItem) obj;
                DispatchItem dispatchItem2 = (DispatchItem) obj2;
                return kotlin.comparisons.ComparisonsKt.compareValues(dispatchItem.name, dispatchItem2.name);
            case 2:
                ReportEntry reportEntry = (ReportEntry) obj;
                ReportEntry reportEntry2 = (ReportEntry) obj2;
                int compare = Integer.compare(reportEntry.order, reportEntry2.order);
                // Order decides first; only equal orders compare keys with compareTo.
                return compare != 0 ? compare : reportEntry.key.compareTo(reportEntry2.key);
            case 3:
                Profile.Entry entry = (Profile.Entry) obj;
                // Arguments are swapped, giving descending counts: entries with counts 5 and 2
                // compare as Integer.compare(2, 5) = -1, so 5 sorts first.
                return Integer.compare(((Profile.Entry) obj2).count, entry.count);
            default:
                // Any other kind, including 4, compares File objects through
                // CrashlyticsReportPersistence.c.
                return CrashlyticsReportPersistence.c((File) obj, (File) obj2);
        }
    }
}
