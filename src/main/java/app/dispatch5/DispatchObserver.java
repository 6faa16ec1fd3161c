/*
 * Reacts to LiveData changes with one of four handlers, picked by the caseId given at
 * construction, and casts target to the object that handler needs. Case 0 posts each value and
 * routes policy results to a ShareUtils target. Case 1 may show a one-time welfare claim dialog on
 * a MainActivity, and case 2 refreshes a member card adapter from the new account. The default
 * case takes an updated download count and checks in turn for a rating dialog, a low-storage
 * warning and an upgrade prompt. Showing either of the first two ends the chain, and the shared
 * preferences it reads and writes steer later calls. In every path, a count of exactly 1 ends with
 * the fragment's first-success hook.
 */
package app.dispatch5;

import selnevia.instagram.video.downloader.photo.R;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import account.db.UserAccount;

import app.action.DeferredAction;
import app.welfare.WelfareManager;
import app.actions.DefaultValueSupplier;
import app.core.EventTracker;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.download2.DownloadScoreConfig;
import app.download2.SatisfyIntervalMessage;
import app.download2.SatisfyScoreMessage;
import app.download2.SaveScoreTimeMessage;
import app.download2.ScoreConfigHolder;
import app.home.nav.HomeFragment;
import app.parse2.MultiActionTask;
import app.core.EventTracker;
import app.ui.callbacks2.AnimatedStarRatingDialog;
import app.ui.menu.MemberCardAdapter;
import app.util.CommonPrefs;
import app.util.CounterHolder;
import app.util.RemoteConfig;
import app.util.ScoreDismissListener;
import app.util.StorageConfirmListener;
import app.version.UpgradeClickListener;
import app.version.VersionDefaults;
import config.visit.ConfigRepoProvider;
import config.visit.DownloadCountRepo;
import app.host.DialogHost;
import retry.BackoffState;
import retry.FailurePolicy;
import retry.RequestPolicy;
import kotlinx.coroutines.flow.MutableStateFlow;

import selnevia.instagram.video.downloader.photo.app.App;
import selnevia.instagram.video.downloader.photo.main.MainActivity;

import com.synerix.android.appcontext.AppContextHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

public final class DispatchObserver implements Observer {
    public final Object target;
    public final int caseId;

    public DispatchObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0: {
                // A null value throws here, before anything is posted.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
                // Every value is posted before the type routing below, including values of types
                // no branch handles, which are otherwise ignored.
                events.EventBus.instance.post(new MultiActionTask(obj, 1));
                if (obj instanceof RequestPolicy) {
                    ((ShareUtils) this.target).onReady();
                    return;
                } else if (obj instanceof BackoffState) {
                    ((ShareUtils) this.target).onBackoff();
                    return;
                } else if (obj instanceof FailurePolicy) {
                    ((ShareUtils) this.target).onFailure();
                    return;
                } else {
                    return;
                }
            }
            case 1: {
                boolean active = MainActivity.isActive;
                // Nothing happens while a welfare dialog is already showing, so claim dialogs do
                // not stack.
                if (!WelfareDialog.Companion.isShowing()) {
                    RequestPolicy requestPolicy = WelfareManager.noAdsPolicy;
                    if (requestPolicy != null) {
                        // The claim dialog appears only for a policy with count 1 that is not yet
                        // enabled. The lines below then enable it, so later changes skip the
                        // dialog while enabled stays true.
                        if (requestPolicy.count == 1 && !requestPolicy.enabled) {
                            Object[] objArr = {requestPolicy.limit};
                            MainActivity mainActivity = (MainActivity) this.target;
                            // The description is formatted with the policy's limit, and rule 3
                            // below with the shared default retry count.
                            String string = mainActivity.getString(R.string.welfare_info_desc, objArr);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            ArrayList<String> list = new ArrayList<>();
                            list.add(mainActivity.getString(R.string.welfare_info_rule_1));
                            list.add(mainActivity.getString(R.string.welfare_info_rule_2));
                            String format = mainActivity.getString(R.string.welfare_info_rule_3);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                            list.add(String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(RequestPolicy.defaultRetries)}, 1)));
                            DeferredAction deferredAction = new DeferredAction(mainActivity, 12);
                            ClaimSuccessDialog rewardState = new ClaimSuccessDialog(mainActivity, string, list, deferredAction);
                            mainActivity.getDialogManager().show("dialog_welfare_claim", rewardState, mainActivity);
                        }
                        // The policy is read again from WelfareManager instead of reused, so the
                        // enable step acts on whichever policy is current after the dialog call.
                        RequestPolicy requestPolicy2 = WelfareManager.noAdsPolicy;
                        if (requestPolicy2 != null && requestPolicy2.count == 1) {
                            requestPolicy2.enabled = true;
                        }
                    }
                }
                return;
            }
            case 2: {
                UserAccount account = (UserAccount) obj;
                MemberCardAdapter memberCardAdapter = (MemberCardAdapter) this.target;
                // The account is stored on the adapter before the current holder refreshes; when
                // no holder exists, only the stored info changes.
                memberCardAdapter.setPremiumInfo(account);
                MemberCardAdapter.MemberHolder memberHolder = memberCardAdapter.getCurrentHolder();
                if (memberHolder != null) {
                    memberHolder.refresh();
                    return;
                }
                return;
            }
            default: {
                // The observed value is a download count; a null value throws on unboxing.
                int intValue = (Integer) obj;
                // The score config is fetched lazily, only if the code gets as far as needing it,
                // and the same instance is reused when the rating time is saved.
                kotlin.Lazy lazy = kotlin.LazyKt.lazy(ScoreConfigHolder.INSTANCE::getScoreConfig);
                HomeFragment homeFragment = (HomeFragment) this.target;
                FragmentActivity activity = homeFragment.getActivity();
                AlertDialog dialog = null;
                // Dialogs need a live MainActivity host. Any other activity, or one that is
                // finishing or destroyed, skips the whole block but still reaches the
                // first-success check.
                MainActivity mainActivity2 = activity instanceof MainActivity ? (MainActivity) activity : null;
                // Breaking out of this block after a dialog is shown skips every later dialog
                // step.
                showDialogs:
                {
                    if (mainActivity2 != null && !mainActivity2.isFinishing() && !mainActivity2.isDestroyed()) {
                        // A count equal to the repository's stored downloadCount only posts an
                        // event and shows nothing.
                        if (intValue == ConfigRepoProvider.getDownloadCountRepo().downloadCount) {
                            events.EventBus.instance.post(new DefaultValueSupplier(9));
                        } else {
                            DownloadCountRepo downloadCountRepo = ConfigRepoProvider.getDownloadCountRepo();
                            downloadCountRepo.getClass();
                            SimpleDateFormat dateFormat = CommonPrefs.dateFormat;
                            // startTimes is the success baseline, reading as zero when missing.
                            // The rating and storage paths below rewrite it whenever they show a
                            // dialog.
                            int startTimes = CommonPrefs.getIntOrZero(downloadCountRepo.context, "download_success_start_times");
                            Context appContext = AppContextHolder.applicationContext;
                            // Reading the app context before AppContextHolder is initialised
                            // throws rather than continuing with null.
                            if (appContext == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                throw null;
                            }
                            int enableMinute = CommonPrefs.getInt(appContext, 0, "reward_no_ad_enable_minute");
                            Integer configuredMinute = enableMinute;
                            // A stored minute count of zero or less counts as unset, so the Remote
                            // Config value is used. For example, a stored 0 with a remote 30 gives
                            // 30 minutes.
                            if (enableMinute <= 0) {
                                configuredMinute = null;
                            }
                            int rewardMinutes;
                            if (configuredMinute != null) {
                                rewardMinutes = configuredMinute;
                            } else {
                                MutableStateFlow config = RemoteConfig.config;
                                rewardMinutes = (int) com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("reward_no_ad_minute");
                            }
                            // Minutes become milliseconds: 30 minutes is 1,800,000 ms.
                            long rewardDuration = rewardMinutes * 60000L;
                            Context appContext2 = AppContextHolder.applicationContext;
                            if (appContext2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                throw null;
                            }
                            long rewardStart = CommonPrefs.getLong(appContext2, "reward_no_ad_start_time2", 0L);
                            // A start time of 0 means no reward, and a start time in the future
                            // gives a negative elapsed value; both make the remaining time below
                            // -1.
                            long elapsed = System.currentTimeMillis() - rewardStart;
                            // Remaining no-ad time while a reward is still running.
                            if ((rewardStart > 0L && elapsed >= 0L && elapsed < rewardDuration ? rewardDuration - elapsed : -1L) > 0L) {
                                int successCount = ConfigRepoProvider.getDownloadCountRepo().getSuccessCount();
                                Context appContext3 = AppContextHolder.applicationContext;
                                if (appContext3 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                    throw null;
                                }
                                kotlin.Pair[] pairs = new kotlin.Pair[1];
                                // Take a duration of 1,800,000 ms that started 600,000 ms ago:
                                // 1,200,000 ms remain, so the event logs the successes since the
                                // reward, such as 12 minus a saved 9, giving "3".
                                String count = String.valueOf(successCount - CommonPrefs.getInt(appContext3, 0, "download_success_times_when_reward"));
                                pairs[0] = new kotlin.Pair<>("count", count);
                                EventTracker.logEvent("reward_no_ad_download_count", androidx.core.os.BundleKt.bundleOf(pairs));
                            }
                            DownloadScoreConfig downloadScoreConfig = (DownloadScoreConfig) lazy.getValue();
                            // Downloads since the baseline: a count of 7 over a baseline of 4
                            // gives 3.
                            int countSinceStart = intValue - startTimes;
                            downloadScoreConfig.getClass();
                            App app = App.instance;
                            // Below the configured threshold, only a progress event is posted and
                            // control moves to the storage check. With a threshold of 5 and 3
                            // downloads, no rating dialog is considered.
                            if (countSinceStart < downloadScoreConfig.getDownloadCount()) {
                                events.EventBus.instance.post(new SatisfyScoreMessage(downloadScoreConfig, countSinceStart));
                            } else {
                                int frequency = downloadScoreConfig.getDisplayFrequency();
                                // displayFrequency is in days, and zero or less becomes a very
                                // long 365000 days. A frequency of 3 gives 259,200,000 ms.
                                long interval = (frequency <= 0 ? 365000 : frequency) * 86400000L;
                                // A missing last-show time reads as zero, so sinceLastShow equals
                                // the current clock value.
                                long sinceLastShow = System.currentTimeMillis() - CommonPrefs.getLongOrZero(mainActivity2, "score_last_show_time");
                                // The test is strictly greater, so a gap exactly equal to the
                                // interval does not qualify.
                                boolean intervalReached = sinceLastShow > interval;
                                events.EventBus.Default logger = events.EventBus.instance;
                                logger.post(new SatisfyIntervalMessage(downloadScoreConfig, sinceLastShow, interval, intervalReached));
                                Context appContext4 = AppContextHolder.applicationContext;
                                if (appContext4 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                    throw null;
                                }
                                boolean showAfterReward = false;
                                // A second trigger fires at most once. It needs no earlier
                                // reward-time show, no stored five-star flag, a reward snapshot
                                // above zero and at least 3 successes since that snapshot. A
                                // snapshot of 9 with a count of 12 qualifies.
                                if (!CommonPrefs.getCommonBoolean(appContext4, "key_has_show_in_reward", false)) {
                                    Context appContext5 = AppContextHolder.applicationContext;
                                    if (appContext5 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                        throw null;
                                    }
                                    if (!CommonPrefs.getCommonBoolean(appContext5, "key_has_score_5", false)) {
                                        ConfigRepoProvider.getDownloadCountRepo().getClass();
                                        Context appContext6 = AppContextHolder.applicationContext;
                                        if (appContext6 == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                            throw null;
                                        }
                                        int rewardTimes = CommonPrefs.getInt(appContext6, 0, "download_success_times_when_reward");
                                        if (rewardTimes > 0 && ConfigRepoProvider.getDownloadCountRepo().getSuccessCount() - rewardTimes >= 3) {
                                            Context appContext7 = AppContextHolder.applicationContext;
                                            if (appContext7 == null) {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                                throw null;
                                            }
                                            // The one-time flag is saved before the dialog is
                                            // built, so the trigger is used up even if showing
                                            // fails.
                                            CommonPrefs.putBoolean2(appContext7, "key_has_show_in_reward", true, false);
                                            showAfterReward = true;
                                        }
                                    }
                                }
                                // Either trigger shows the rating dialog, records the show time
                                // for the next interval check and resets the download baseline.
                                if (intervalReached || showAfterReward) {
                                    BaseDialog scoreDialog = new AnimatedStarRatingDialog(mainActivity2);
                                    scoreDialog.addDismissListener(new ScoreDismissListener());
                                    mainActivity2.getDialogManager().show("dialog_score", scoreDialog, null);
                                    DownloadScoreConfig downloadScoreConfig2 = (DownloadScoreConfig) lazy.getValue();
                                    downloadScoreConfig2.getClass();
                                    long currentTimeMillis = System.currentTimeMillis();
                                    logger.post(new SaveScoreTimeMessage(downloadScoreConfig2, currentTimeMillis));
                                    CommonPrefs.putLong2(mainActivity2, "score_last_show_time", currentTimeMillis);
                                    DownloadCountRepo downloadCountRepo2 = ConfigRepoProvider.getDownloadCountRepo();
                                    Integer d2 = downloadCountRepo2.successTimes.getValue();
                                    // A null successTimes value resets the baseline to zero.
                                    int successTimes = d2 != null ? d2.intValue() : 0;
                                    CommonPrefs.putInt2("download_success_start_times", downloadCountRepo2.context, false, successTimes);
                                    // Leaving the block here means the storage and upgrade checks
                                    // wait for a later count change.
                                    break showDialogs;
                                }
                            }
                            // The low-storage warning is shown at most once, guarded by the
                            // is_storage_show preference.
                            if (!CommonPrefs.getCommonBoolean(mainActivity2, "is_storage_show", false)) {
                                // The disk check runs only when the count has grown past the
                                // counter saved at the previous check.
                                if (intValue - CounterHolder.Companion.getCounter() > 0) {
                                    File dataDirectory = Environment.getDataDirectory();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dataDirectory, "getDataDirectory(...)");
                                    StatFs statFs = new StatFs(dataDirectory.getPath());
                                    long blockSizeLong = statFs.getBlockSizeLong();
                                    // Free space is available blocks times block size, compared in
                                    // MiB. 150,000,000 bytes is 143 MiB, which is below the 200
                                    // MiB limit.
                                    long availableBytes = statFs.getAvailableBlocksLong() * blockSizeLong;
                                    long kilo = 1024;
                                    if (availableBytes / kilo / kilo < 200L) {
                                        // The counter moves to the current count in both outcomes,
                                        // here and after the check below.
                                        CounterHolder.Companion.setCounter(intValue);
                                        String string2 = mainActivity2.getString(R.string.cancel);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainActivity2.getString(R.string.ok), "getString(...)");
                                        String string4 = mainActivity2.getString(R.string.storage_low_title);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                        StorageConfirmListener storageConfirmListener = new StorageConfirmListener();
                                        CharSequence text = mainActivity2.getText(R.string.storage_low_clean);
                                        ConfirmDialog confirmDialog = new ConfirmDialog(mainActivity2, string4, string2, text, true);
                                        confirmDialog.setCancelable(true);
                                        confirmDialog.setCanceledOnTouchOutside(true);
                                        confirmDialog.setCancelListener(null);
                                        confirmDialog.setConfirmListener(storageConfirmListener);
                                        // The shown flag is saved before the dialog opens, so the
                                        // warning stays one-time even if showing it fails.
                                        CommonPrefs.putBoolean2(mainActivity2, "is_storage_show", true, false);
                                        DialogHost.showSafely(confirmDialog);
                                        DownloadCountRepo downloadCountRepo3 = ConfigRepoProvider.getDownloadCountRepo();
                                        Integer d3 = downloadCountRepo3.successTimes.getValue();
                                        int successTimes = d3 != null ? d3.intValue() : 0;
                                        // As on the rating path, showing the warning resets the
                                        // download baseline to the current success count.
                                        CommonPrefs.putInt2("download_success_start_times", downloadCountRepo3.context, false, successTimes);
                                        break showDialogs;
                                    }
                                }
                                // When space is ample or the count has not grown, the counter is
                                // still set to the current count, even if that count is lower.
                                CounterHolder.Companion.setCounter(intValue);
                            }
                            int versionCode = VersionDefaults.defaultValue;
                            // Never true: both version values are compiled in as zero.
                            if (0 < 0L && mainActivity2.getSharedPreferences("sp_AppUpgradeClient", 0).getLong("acknowledged_versioncode", 0L) < 0L) {
                                mainActivity2.getSharedPreferences("sp_AppUpgradeClient", 0).edit().putLong("acknowledged_versioncode", 0L).apply();
                                dialog = new AlertDialog.Builder(mainActivity2).setMessage(R.string.new_version_found)
                                        .setNegativeButton(R.string.cancel, null)
                                        .setPositiveButton(R.string.upgrade_now, new UpgradeClickListener(mainActivity2)).create();
                            }
                            // dialog stays null unless the upgrade branch above built one.
                            if (dialog != null) {
                                DialogHost.showSafely(dialog);
                            }
                        }
                    }
                }
                // This runs for a count of exactly 1, whether or not the host activity allowed any
                // dialog.
                if (intValue == 1) {
                    homeFragment.onFirstSuccess();
                }
                return;
            }
        }
    }
}
