/*
 * Produces a value on demand for nineteen numbered cases or a default, chosen by caseId and
 * computed from target cast to the type that case expects. Many cases only build a log message
 * describing target. Others return an object, such as a menu adapter, an item DAO or an observer,
 * or do UI work and return Unit. Any exception thrown inside, checked or not, leaves invoke
 * unchanged through rethrow.
 */
package app.ui.callbacks;

import selnevia.instagram.video.downloader.photo.R;
import app.adapter.CompatCallbacks;
import app.adapter.WindowManagerExKt;
import app.ads6.FamilyAdInfo;
import app.analytics.RealTimeEventEngine;
import app.billing.BillingManager;
import app.core.ViewUtils2;
import app.dialog.DeleteFileDialog;
import app.dialog.ParseFailDialog;
import app.dialog.Subscription;
import app.host.DialogHost;
import app.immersive.BaseImmersiveActivity;
import app.main.MainLifecycle;
import app.media.compat.SwitchingHandler;
import app.task.CallbackDispatcher;
import app.text.TextBuilders;
import app.ui.listeners.MenuHelper;
import app.ui.listeners.MenuItem;
import app.ui.listeners.MenuItemAdapter;
import app.ui.observers.BindingObserver;
import app.util.RemoteConfig;
import app.timeline.model.InsUpUser;
import download.task.DownloadTaskVO;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import notices.Toasts;

import android.content.Context;
import android.content.Intent;

import com.synerix.android.ump.ins.data.InsUserProfile;
import com.liulishuo.okdownload.StatusUtil;
import com.zalsabex.android.base.windowcontrol.WindowShowStatus;

import selnevia.instagram.video.downloader.photo.advert.AdShowIntercept;
import selnevia.instagram.video.downloader.photo.app.App;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity;
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase;
import selnevia.instagram.video.downloader.photo.view.drawer.LeftDrawerLayout2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ResultSupplier implements Function0 {
    /**
     * Values 0 to 18 select a case; any other value reaches the default, which formats a download
     * status.
     */
    public final int caseId;
    public final Object target;

    public ResultSupplier(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The catch wraps every case, so whatever a case throws reaches the caller as the same
        // Throwable object.
        try {
            switch (caseId) {
                case 0:
                    // This is the message that ActionDispatcher case 0 logs. It serializes the
                    // permission result map with Gson and adds the current thread's name.
                    return TextBuilders.join("request permission callback: map=", com.blankj.utilcode.util.GsonUtils.getGson().toJson((Map) target), " , thread=", ViewUtils2.currentThreadName());
                case 1: {
                    MenuHelper helper = (MenuHelper) target;
                    // The adapter receives the shared static menuItems list together with a
                    // CallbackDispatcher bound to this helper with case 2.
                    CallbackDispatcher dispatcher = new CallbackDispatcher(helper, 2);
                    ArrayList<MenuItem> items = MenuHelper.menuItems;
                    return new MenuItemAdapter(items, dispatcher);
                }
                case 2:
                    return "App:: PurchaseHelper: query local entitlements: " + (ArrayList) target;
                case 3:
                    return "parseAppOpenConfig: local_config: " + (String) RemoteConfig.localConfigLazy.getValue() + ", appOpenAdConfig: " + ((AdShowIntercept) target).appOpenConfig;
                case 4: {
                    int firstIndex = PurchaseActivity.FIRST_INDEX;
                    Intent intent = ((PurchaseActivity) target).getIntent();
                    String pageFrom = null;
                    if (intent != null) {
                        pageFrom = intent.getStringExtra("key_page_from");
                    }
                    // An absent intent or a missing extra yields an empty string rather than null.
                    return pageFrom == null ? "" : pageFrom;
                }
                case 5:
                    return ((RealTimeEventEngine)target).userId;
                case 6:
                    return "TimelineTT:: deleteNoUseUpUser: insUpUser: " + (InsUpUser)target;
                case 7: {
                    InsTimelineDatabase.Companion companion = InsTimelineDatabase.companion;
                    return ((InsTimelineDatabase)target).getItemDao();
                }
                case 8: {
                    DownloadTaskVO task = (DownloadTaskVO)target;
                    long currentOffset = task.currentOffset;
                    long totalLength = task.mediaInfo.totalLength;
                    // The message carries the task's current byte offset and the media's total
                    // length, so progress can be read from the log.
                    return WindowManagerExKt.startBuilder(currentOffset, "updateInfo setProgress: currentOffset: ", ", totalLength: ").append(totalLength).toString();
                }
                case 9: {
                    int none = BaseImmersiveActivity.NONE;
                    // Returns the target activity itself.
                    return (BaseImmersiveActivity)target;
                }
                case 10:
                    return new BindingObserver((MainLifecycle)target, 2);
                case 11:
                    return "bindData: user: " + (InsUserProfile)target;
                case 12:
                    return SwitchingHandler.appendInt("awaitProducts from cache:", ((List)target).size());
                case 13: {
                    BillingManager.Companion companion = BillingManager.companion;
                    App app = BillingManager.app;
                    // Both preconditions are checked before construction: an unset
                    // BillingManager.app throws UninitializedPropertyAccessException, and a null
                    // target throws IllegalArgumentException.
                    if (app == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    } else {
                        BillingManager listener = (BillingManager)target;
                        if (listener == null) {
                            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                        } else {
                            return new com.android.billingclient.api.c_2(app, listener);
                        }
                    }
                }
                case 14:
                    return "DeleteDialog: init tvCancel isDeleteFile: " + ((DeleteFileDialog)target).deleteLocalFile;
                case 15: {
                    ParseFailDialog dialog = (ParseFailDialog)target;
                    Subscription listener = dialog.listener;
                    // The listener dialog is dismissed first if it exists. Then the success toast
                    // is shown and this dialog is dismissed, and retryAction runs last, after both
                    // dismissals.
                    if (listener != null) {
                        DialogHost.dismiss(listener);
                    }

                    Context context = dialog.context;
                    Toasts.showToastText(context, context.getString(R.string.feedback_submit_success));
                    DialogHost.dismiss(dialog);
                    dialog.retryAction.invoke();
                    return Unit.INSTANCE;
                }
                case 16: {
                    Function0<Unit> it = ((LeftDrawerLayout2)target).onCloseListener;
                    // The close listener is optional; when it is unset, nothing happens.
                    if (it != null) {
                        it.invoke();
                        return Unit.INSTANCE;
                    }

                    return Unit.INSTANCE;
                }
                case 17:
                    return "setupFamilyImageBanner: adData: " + (FamilyAdInfo)target;
                case 18:
                    return CompatCallbacks.concat(((WindowShowStatus)target).getWindowType(), " checkDailyValidDurationMin:true|notConfigured");
                default: {
                    int initialValue = MultiInfoHorizontalLayout.initialValue;
                    return "updateDownloadStatus: other, state: " + (StatusUtil.Status)target;
                }
            }
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original object is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...); the method
        // never returns.
        throw (T) thrown;
    }

}
