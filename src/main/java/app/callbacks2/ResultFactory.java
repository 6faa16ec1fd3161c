/*
 * Selects the target's required type by kind and casts it inside invoke, so a mismatched kind and
 * target fail only when invoked. The object-building kinds return a login terms binder, a tab
 * pager adapter, a splash step, a DAO or a fragment list. Each builds a fresh object on every
 * call, except the DAO, which comes from the database.
 */
package app.callbacks2;

import android.net.Uri;
import android.os.Build;
import android.webkit.ConsoleMessage;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;
import com.synerix.android.downloads.db.LinkInfo;
import com.synerix.android.dynamicevent.model.EventResultModel;
import com.google.android.material.tabs.TabLayout;

import revenue.AdValuePeriod;
import ads.AdController;
import app.ads6.FamilyAdInfo;
import app.binding.GridScreenBindingBase;
import app.core.ViewUtils2;
import app.dialog.DeleteFileDialog;
import app.dialog.MoreDialog;
import app.dialog.ScaleLayoutListener;
import app.downloads.DownloadsFragment;
import app.home.nav.HomeFragment;
import viewmodel.MainViewModel;
import app.startup3.AdSplashStep;
import app.startup3.NoOpSplashStep;
import app.task.LoginTermsBinder;
import app.timeline.model.InsTimelineData;
import app.web.WebPageFragment;

import selnevia.instagram.video.downloader.photo.advert.AdvertHelper;
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MusicInfoLayout;
import selnevia.instagram.video.downloader.photo.playcontrol.StyledPlayerControlView;
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase;
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemView;

import java.util.ArrayList;

/**
 * Produces a value on demand, chosen by kind. Most kinds return a log message; others build an
 * object or run an action and return kotlin.Unit.INSTANCE.
 */
public final class ResultFactory implements kotlin.jvm.functions.Function0 {

    /**
     * Any value outside 0 to 19 falls through to the tab-selection message.
     */
    public final int kind;
    public final Object target;

    public ResultFactory(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TimelineAdapter adapter2 = (TimelineAdapter) this.target;
                // Creates a new binder from the adapter's activity and its onRefresh callback on
                // every invocation.
                return new LoginTermsBinder(adapter2.activity, adapter2.onRefresh);
            case 1:
                return "App:: PurchaseHelper: userAllEntitlements=" + this.target;
            case 2:
                return "parseAdShowConfig: useList: " + (ArrayList) this.target;
            case 3:
                return "DownloadTT:: getDownloadContext: uri: " + (Uri) this.target;
            case 4:
                AdValuePeriod adValueRecord = (AdValuePeriod) this.target;
                return new StringBuilder("logAdValue: recordKey: ").append(adValueRecord.recordKey).append(", valueThreshold: ").append(adValueRecord.valueThreshold).append(", overValue -> report & clear").toString();
            case 5:
                return "dynamic event response: " + (EventResultModel) this.target;
            case 6:
                return "TimelineTT:: deleteNoUseTimelineData: insTimelineData: " + (InsTimelineData) this.target;
            case 7:
                InsTimelineDatabase.Companion companion = InsTimelineDatabase.Companion;
                return ((InsTimelineDatabase) this.target).getTimelineDao();
            case 8:
                DownloadsFragment fragment = (DownloadsFragment) this.target;
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Lifecycle lifecycle = fragment.getLifecycle();
                // The inner TabPagerAdapter is bound to the fragment's child fragment manager and
                // lifecycle, so its pages belong to this fragment.
                return fragment.new TabPagerAdapter(childFragmentManager, lifecycle);
            case 9:
                return "DownloadListAdapterTT:: bindData: adData: " + (FamilyAdInfo) this.target;
            case 10:
                Object startupValue = StartupActivity.Companion;
                StartupActivity activity = (StartupActivity) this.target;
                int sdkInt = Build.VERSION.SDK_INT;
                // SDK 31 and 32 get the no-op splash step, and every other level gets the ad
                // splash step. Example: SDK 33 gives AdSplashStep, while SDK 32 gives
                // NoOpSplashStep.
                if (sdkInt != 31 && sdkInt != 32) {
                    return new AdSplashStep(activity);
                }
                return new NoOpSplashStep(activity);
            case 11:
                String consoleText = null;
                ConsoleMessage message = (ConsoleMessage) this.target;
                // A null console message logs the text "null" instead of throwing.
                if (message != null) {
                    consoleText = message.message();
                }
                return "BrowserTT:: onConsoleMessage: " + consoleText;
            case 12:
                MainViewModel mainViewModel = (MainViewModel) this.target;
                // When no home fragment has been set yet, the result is kotlin.collections.EmptyList.INSTANCE rather than a
                // value built from the fragment.
                HomeFragment fragment2 = (HomeFragment) mainViewModel.homeLiveData.getValue();
                if (fragment2 != null) {
                    // Wraps the fragment in a one-element list.
                    return kotlin.collections.CollectionsKt.listOf(fragment2);
                }
                return kotlin.collections.EmptyList.INSTANCE;
            case 13:
                return "BrowserTT:: bindData: " + (BrowserMediaBean.MediaItemData) this.target;
            case 14:
                return "DeleteDialog: init tvDelete isDeleteFile: " + ((DeleteFileDialog) this.target).deleteLocalFile;
            case 15:
                MoreDialog moreDialog = (MoreDialog) this.target;
                GridScreenBindingBase binding = (GridScreenBindingBase) moreDialog.getBinding();
                AdController adLoader = AdvertHelper.getAdLoader();
                ScaleLayoutListener listener = new ScaleLayoutListener(moreDialog);
                // Shows a banner in the dialog's ad container using the shared ad loader and the
                // "BannerFamilyAd" placement name. The listener is built around this dialog.
                BannerAdContainer.Companion.showSafely(binding.adContainer, adLoader, "BannerFamilyAd", listener);
                return kotlin.Unit.INSTANCE;
            case 16:
                return "ZenroToActivityTT:: bindData: linkInfo: " + (LinkInfo) this.target;
            case 17:
                // Appends the current thread name to show which thread asked for the site URL.
                return "Webpage linkUrl:" + ((WebPageFragment) this.target).getSiteUrl() + " , thread=" + ViewUtils2.currentThreadName();
            case 18:
                Object layoutValue = MusicInfoLayout.Companion;
                return "registerPlayerControlView: controlView: " + (StyledPlayerControlView) this.target;
            case 19:
                ((RecentlyItemView) this.target).binding.actionView.performClick();
                return kotlin.Unit.INSTANCE;
            default:
                TabLayout.Tab tab = (TabLayout.Tab) this.target;
                // A null tab logs its position as "null" rather than failing.
                return "PersonalActivityTT:: onTabSelected: position: " + (tab != null ? Integer.valueOf(tab.getPosition()) : null);
        }
    }
}
