/*
 * Dispatches clicks from several screens through a switch on the action fixed at construction,
 * casting the stored target to the type each branch needs. Most branches are one step: set a
 * wallpaper, dismiss or finish a screen, open a drawer, or toggle a checkbox. The language branch
 * saves the chosen locale, starts the main screen and then ends the process so the app starts
 * again under the new locale. Any action outside 0–7 dismisses a BrowserDownloadDialog.
 */
package app.callbacks;

import app.core.EventTracker;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import app.binding.TabbedPagerBindingBase;

import app.adapter2.BrowserMediaAdapter;

import com.synerix.android.downloads.db.LinkInfo;

import androidx.core.os.BundleKt;

import app.dialog.BrowserDownloadDialog;
import app.dialog.GuideFragment;

import selnevia.instagram.video.downloader.photo.language2.LanguageActivity;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity;

import java.util.Locale;
import java.util.Objects;

import language.LanguageAdapter;
import language.LanguageItem;

import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView;

import app.ui.postselect.ParseSelectDialog;

import text.StringUtils;

import kotlin.Pair;

import app.util.IntentUtils;

/**
 * Shared click listener; the action index selects which view's click is handled.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ViewClickListener(Object target, int i) {
        this.action = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                SetPhotoWallpaperActivity wallpaperActivity = (SetPhotoWallpaperActivity) obj;
                LinkInfo info = wallpaperActivity.linkInfo;
                if (info != null) {
                    // Without link info the click is ignored; with it, only the home screen
                    // wallpaper is set.
                    wallpaperActivity.setWallpaper("home", info);
                    return;
                }
                return;
            case 1:
                // The close event is logged before the dialog is dismissed.
                EventTracker.logEvent("parse_select_dialog_click_close", null);
                ((ParseSelectDialog) obj).dismiss();
                return;
            case 2:
                HyBidEndCardView.a((HyBidEndCardView) obj, view);
                return;
            case 3:
                LanguageActivity languageActivity = (LanguageActivity) obj;
                LanguageAdapter adapter = languageActivity.adapter;
                LanguageItem selectedLang = adapter == null ? null : adapter.selected;
                // With no adapter, no selection, or a selection equal to the current language, the
                // screen just finishes and nothing is saved.
                if (selectedLang == null || Objects.equals(languageActivity.selectedItem, selectedLang)) {
                    languageActivity.finish();
                    return;
                }
                Pair[] languagePairs = new Pair[1];
                Locale locale = selectedLang.locale;
                // The event type joins language and country with a hyphen, e.g. English for the US
                // gives "en-US".
                String type = StringUtils.concat(locale.getLanguage(), "-", locale.getCountry());
                languagePairs[0] = new Pair<>("type", type);
                EventTracker.logEvent("language_save", BundleKt.bundleOf(languagePairs));
                // commit writes synchronously, so the saved language is on disk before the process
                // is killed below.
                languageActivity.getSharedPreferences("common_sp", 0).edit().putString("locale_language", selectedLang.code).commit();
                Intent intent = new Intent(languageActivity, MainActivity.class);
                intent.setFlags(268468224);
                languageActivity.startActivity(intent);
                // Restart the process so the new locale is applied everywhere
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                // Reached only if exit returns; the throw also ends this case, so the switch
                // cannot fall through.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 4:
                ((MainActivity) obj).openSettingsDrawer();
                return;
            case 5:
                ((BrowserActivity) obj).finish();
                return;
            case 6:
                CompoundButton selectCheckBox = ((BrowserMediaAdapter.MediaViewHolder) obj).selectCheckBox;
                // Clicking anywhere on the row inverts its checkbox.
                selectCheckBox.setChecked(!selectCheckBox.isChecked());
                return;
            case 7:
                Pair[] indexPairs = new Pair[1];
                GuideFragment guide = (GuideFragment) obj;
                // The logged index is 1-based: pager position 0 logs "1".
                indexPairs[0] = new Pair<>("index", String.valueOf(((TabbedPagerBindingBase) guide.getBinding()).pager.getCurrentItem() + 1));
                EventTracker.logEvent("guide_dialog_jump_ins", BundleKt.bundleOf(indexPairs));
                IntentUtils.openInstagramOrBrowser(guide.getContext());
                // The guide closes after the external app or browser is requested.
                guide.close();
                return;
            default:
                ((BrowserDownloadDialog) obj).dismiss();
                return;
        }
    }
}
