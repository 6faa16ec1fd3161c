/*
 * Holds a kind code, a captured object and a serializable value as a no-argument Kotlin function.
 * Kinds 0 and 1 build parse log lines from a request or config name plus a result. Any other kind
 * treats first as the main activity and second as a URI string, and sets a ringtone from that URI.
 */
package app.parse2;

import app.text.StringBuilderHelper;
import androidx.activity.result.ActivityResultLauncher;
import app.util.RingtoneWallpaperHelper;

import android.net.Uri;

import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemView;

import java.io.Serializable;

public final class ParseStoryLogTask implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Serializable second;

    public ParseStoryLogTask(Object first, Serializable second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The raw JSON result string is appended after the request's name, so a long
                // response makes a long log line.
                return StringBuilderHelper.newBuilder("SoldeDex:: ClientReptile-", ((ReptileRequest) this.first).name, " parse: json.result=").append((String) this.second).toString();
            case 1:
                return "reptileParse: parse story complete, name: " + ((ReptileConfig) this.first).getName() + ", result: " + ((kotlin.jvm.internal.Ref.ObjectRef) this.second).element;
            default:
                int i = RecentlyItemView.DEFAULT_FLAG;
                MainActivity mainActivity = (MainActivity) this.first;
                RingtoneWallpaperHelper ringtoneWallpaperHelper = RingtoneWallpaperHelper.instance;
                ActivityResultLauncher resultLauncher = mainActivity.pickerLauncher;
                String uriString = (String) this.second;
                // Parses the string into a Uri, which must not be null, and hands it to the helper
                // together with the activity and its picker launcher.
                Uri uri = Uri.parse(uriString);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                ringtoneWallpaperHelper.getClass();
                RingtoneWallpaperHelper.setRingtoneFromUri(uri, mainActivity, resultLauncher);
                return kotlin.Unit.INSTANCE;
        }
    }
}
