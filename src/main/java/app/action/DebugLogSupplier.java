/*
 * Packs many small deferred jobs into one Function0, so each can be passed where a no-argument
 * lambda is expected. Text branches build their log message only when invoke is called, so no
 * concatenation happens unless a caller asks for the text. Other branches fetch a DAO, inflate a
 * binding, read an argument or extra, or run a UI action. The object handed to the constructor is
 * cast on every call, so it must be of the type its kind expects.
 */
package app.action;

import selnevia.instagram.video.downloader.photo.R;
import app.core.EventTracker;
import app.dialog.LoginVipDialog;
import app.dispatch5.WelfareContentRenderer;
import app.downloads.DownloadsFragment;
import app.downloads2.DownloadListFragment;
import app.downloads2.TaskViewHolder;
import app.preview.PreviewFragment;
import app.reward.RewardNoPremiumDialogForOthers;
import app.core.EventTracker;
import app.task.LoginTermsBinder;
import app.web.WebPageFragment;
import app.welfare.WelfareManager;
import app.ui.postselect.PostSelectAdapter;
import preview.PreviewAdapter;
import okhttp3.Response;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;
import text.StringJoin;
import format.BuilderEnd;
import strings.BuilderStart;
import androidx.databinding.DataBindingUtil;
import app.binding.TwoLineRowBindingBase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;

import selnevia.instagram.video.downloader.photo.advert.AdShowIntercept;
import selnevia.instagram.video.downloader.photo.advert.ui.FamilyScreenAdActivity;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.personal.PersonalActivity;
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity;
import selnevia.instagram.video.downloader.photo.welfare.data.database.WelfareDataBase;

/**
 * kind selects the branch and the type that source is cast to. Some branches return a message,
 * others run an action and return Unit.INSTANCE.
 */
public final class DebugLogSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed selector; values 0 to 18 have their own case and any other value is handled as a
     * PreviewFragment.
     */
    public final int kind;
    /**
     * Cast afresh on each invoke, so a wrong type for the kind surfaces only then, as
     * ClassCastException.
     */
    public final Object source;

    public DebugLogSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        boolean forwardBack = false;
        switch (kind) {
            case 0:
                return "init linkInfo: " + ((MultiOperationDialog) this.source).linkInfo + " ";
            case 1:
                WelfareDataBase.Companion companion = WelfareDataBase.Companion;
                // Returns the record DAO from the given database, so it is looked up only when
                // invoked.
                return ((WelfareDataBase) this.source).welfareRecordDao();
            case 2:
                ((PostSelectAdapter.PostViewHolder) this.source).bindSize();
                return Unit.INSTANCE;
            case 3:
                return "WelfareTT:: refreshNoAdsUI: todayNoAds: " + ((WelfareContentRenderer) this.source).noAdsData;
            case 4:
                Object pendingLoader = PersonalActivity.Companion.getPendingLoader();
                PersonalActivity personalActivity = (PersonalActivity) this.source;
                EventTracker.logEvent("personal_add_times_success", personalActivity.analyticsParams);
                return Unit.INSTANCE;
            case 5:
                LayoutInflater inflater = LayoutInflater.from(((LoginTermsBinder) this.source).activity);
                int bindingFlags = TwoLineRowBindingBase.INITIAL_STATE;
                // Inflates two_line_row with no parent and attachToParent false, so the caller
                // receives a detached binding and must add its root to a hierarchy itself.
                return (TwoLineRowBindingBase) DataBindingUtil.inflate(inflater, R.layout.two_line_row, null, false, null);
            case 6:
                ((kotlin.jvm.functions.Function0) this.source).invoke();
                return Unit.INSTANCE;
            case 7:
                return "parseBackNativeIndAdConfig: historyBackAdConfig: " + ((AdShowIntercept) this.source).interstitialBackConfig;
            case 8:
                ((RewardNoPremiumDialogForOthers) this.source).dismiss();
                return Unit.INSTANCE;
            case 9:
                int maxScreenIndex = FamilyScreenAdActivity.MAX_SCREEN_INDEX;
                String stringExtra = ((FamilyScreenAdActivity) this.source).getIntent().getStringExtra("family_ad_placement");
                // A missing "family_ad_placement" extra becomes the empty string, so callers never
                // get null.
                return stringExtra == null ? "" : stringExtra;
            case 10:
                Fragment parentFragment = ((DownloadListFragment) this.source).getParentFragment();
                // Only a DownloadsFragment parent gets loadBanner; any other parent, or none,
                // makes this a no-op that still returns Unit.
                DownloadsFragment downloadsFragment = parentFragment instanceof DownloadsFragment ? (DownloadsFragment) parentFragment : null;
                if (downloadsFragment != null) {
                    downloadsFragment.loadBanner();
                }
                return Unit.INSTANCE;
            case 11:
                // The holder's selection listener is itself a DebugLogSupplier; an unset one is
                // skipped.
                DebugLogSupplier selectionListener = ((TaskViewHolder) this.source).selectionListener;
                if (selectionListener != null) {
                    selectionListener.invoke();
                }
                return Unit.INSTANCE;
            case 12:
                return "CustomActivityLifecycleTT:: onActivitySaveInstanceState:  activity: " + ((Activity) this.source);
            case 13:
                Object sourceTag = DownloadHistoryActivity.Companion;
                // The event is logged before the navigation intent is built and started.
                EventTracker.logEvent("history_to_parse_link", null);
                DownloadHistoryActivity downloadHistoryActivity = (DownloadHistoryActivity) this.source;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadHistoryActivity, "activity");
                Intent intent = new Intent(downloadHistoryActivity, (Class<?>) MainActivity.class);
                intent.addFlags(603979776);
                downloadHistoryActivity.startActivity(intent);
                return Unit.INSTANCE;
            case 14:
                LoginVipDialog loginVipDialog = (LoginVipDialog) this.source;
                loginVipDialog.getClass();
                // The welfare event, the dialog's onWelfareReceived and its listener run only
                // while WelfareManager reports at least one remaining claim; at zero the call
                // returns Unit and nothing else happens.
                if (WelfareManager.INSTANCE.remainCount() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", loginVipDialog.type);
                    EventTracker.logEvent("parse_fail_welfare_get_success", bundle);
                    loginVipDialog.onWelfareReceived();
                    loginVipDialog.listener.invoke();
                }
                return Unit.INSTANCE;
            case 15:
                // ObjectRef holds a captured local that other code may reassign, so its element is
                // read when the message is built, not when this supplier was created.
                return StringJoin.withPrefix(((ObjectRef) this.source).element, "BrowserTT:: toDownload: sourceDisplay: ");
            case 16:
                Response receiptResponse = (Response) this.source;
                // Builds the failure text from the HTTP status code and message, with the literal
                // "(" and ")" placed around the message.
                return BuilderEnd.close(BuilderStart.open("ServerReceiptChecker check response is not success: ", receiptResponse.code(), "("), receiptResponse.message(), ")");
            case 17:
                return "ZenroToActivityTT:: release: player: " + ((PreviewAdapter.VideoHolder) this.source).player;
            case 18:
                Bundle arguments = ((WebPageFragment) this.source).getArguments();
                // True only when arguments exist and "forward_back" is set to true; a missing
                // bundle or key yields false, returned boxed as Boolean.
                if (arguments != null && arguments.getBoolean("forward_back")) {
                    forwardBack = true;
                }
                return Boolean.valueOf(forwardBack);
            default:
                // Fallback for every kind not listed above; getPreviewBean must be non-null here
                // or the call throws.
                return "ZenroToActivityTT:: initPreviewPage: taskVO: " + ((PreviewFragment) this.source).getPreviewBean().getData();
        }
    }
}
