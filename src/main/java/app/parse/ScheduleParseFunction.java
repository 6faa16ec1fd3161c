/*
 * Holds one of two deferred actions. Variant 0, from the first constructor, returns a log line
 * with the source URL, origin and extra of a scheduled parse. Variant 1, from the second
 * constructor, parses the URI string and passes it to RingtoneWallpaperHelper.setRingtoneFromUri,
 * using the first activity's result launcher and the second activity as host.
 */
package app.parse;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util.RingtoneWallpaperHelper;

import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;

public final class ScheduleParseFunction implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final String text;

    public ScheduleParseFunction(String sourceUrl, String from, String extra) {
        this.variant = 0;
        this.text = sourceUrl;
        this.first = from;
        this.second = extra;
    }

    public ScheduleParseFunction(ZenroToActivity activity, ZenroToActivity hostActivity, String uriString) {
        this.variant = 1;
        this.first = activity;
        this.second = hostActivity;
        this.text = uriString;
    }

    @Override
    public final Object invoke() {
        Object second = this.second;
        String text = this.text;
        Object first = this.first;
        // Only variant 0 is matched; the fields are cast inside each branch, so they must hold the
        // types set by the matching constructor.
        switch (this.variant) {
            case 0:
                return "SoldeDexManager:: scheduleInsParse: sourceUrl=" + text + ", from=" + ((String) first) + ", extra=" + ((String) second);
            default:
                ActivityResultLauncher resultLauncher = ((ZenroToActivity) first).resultLauncher;
                Uri uri = Uri.parse(text);
                RingtoneWallpaperHelper.setRingtoneFromUri(uri, (ZenroToActivity) second, resultLauncher);
                return Unit.INSTANCE;
        }
    }
}
