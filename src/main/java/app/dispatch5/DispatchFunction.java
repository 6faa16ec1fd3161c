/*
 * Adapts one Kotlin Function1 to a set of unrelated callbacks. The caseId fixed at construction
 * picks the branch, and each branch casts target and the argument to the types it expects. A
 * target or argument of the wrong type for its caseId fails with ClassCastException on the first
 * invoke. Most branches act for side effects and return Unit, but case 7 returns whatever
 * finishPreview gives back. Several branches log an analytics event before calling the target, so
 * the event is recorded even if the follow-up call throws.
 */
package app.dispatch5;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import android.view.View;

import app.core.EventTracker;
import app.dialog.InputDialog;
import app.downloads.ConnectionState;
import app.factory.ServiceFactory;
import app.home.nav.HomeFragment;
import app.home.nav.HomeNavAssist;
import app.paywall.BenefitItemContent;
import app.paywall.ListItemClickLambda;
import app.paywall.NullLambda;
import app.reward.RewardStatusHelper;
import app.core.EventTracker;
import app.ui.callbacks2.RecommendPostView;
import download.task.DownloadTaskVO;
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity;
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.purchase.ui.BannerPurchaseView;
import purchase.PurchaseHelper;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.kotlin.listener.DownloadListenerExtensionKt;

import java.util.List;

public final class DispatchFunction implements kotlin.jvm.functions.Function1 {
    public final Object target;
    public final int caseId;

    public DispatchFunction(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.caseId) {
            case 0:
                // Only a non-positive value does the work: 0 or -1 posts the event and calls
                // onReady, while 1 or more returns without effect. A null argument throws on
                // unboxing.
                if (((Long) p1).longValue() <= 0) {
                    // The event is posted before onReady runs, so subscribers receive it first.
                    events.EventBus.instance.post(new ServiceFactory(5));
                    ((ShareUtils) this.target).onReady();
                }
                return Unit.INSTANCE;
            case 1: {
                androidx.compose.ui.graphics.drawscope.ContentDrawScope drawScope = (androidx.compose.ui.graphics.drawscope.ContentDrawScope) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
                // drawContent is called only while the target's value is true.
                if (((Boolean) ((MutableState) this.target).getValue()).booleanValue()) {
                    drawScope.drawContent();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LazyListScope scope = (LazyListScope) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                List list = (List) this.target;
                int size = list.size();
                // Both lambdas capture the same list, so each of the size items takes its content
                // type and content from it. The key function is null, so items are identified by
                // position.
                ListItemClickLambda contentType = new ListItemClickLambda(NullLambda.INSTANCE, list);
                BenefitItemContent itemContent = new BenefitItemContent(list);
                // The item content is wrapped as a tracked composable lambda with a fixed key; a
                // list of 3 elements yields 3 items.
                scope.items(size, null, contentType, (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, itemContent));
                return Unit.INSTANCE;
            }
            case 3:
                View view = (View) p1;
                int i = BannerPurchaseView.DEFAULT_ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ((kotlin.jvm.functions.Function1) this.target).invoke("home_banner_festival");
                return Unit.INSTANCE;
            case 4:
                // Only true triggers the grant, and the callback runs while rewardUnlocked is
                // still true, since the flag is cleared afterwards.
                if (((Boolean) p1).booleanValue()) {
                    RewardStatusHelper rewardStatusHelper = (RewardStatusHelper) this.target;
                    rewardStatusHelper.onRewardGranted.invoke();
                    rewardStatusHelper.rewardUnlocked = false;
                }
                return Unit.INSTANCE;
            case 5:
                ((DownloadListener) this.target).taskStart((DownloadTask) p1); return Unit.INSTANCE;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) p1, "it");
                EventTracker.logEvent("input_dialog_paste_click", null);
                ((InputDialog) this.target).pasteFromClipboard(true);
                return Unit.INSTANCE;
            case 7:
                ((Boolean) p1).getClass();
                return ZenroToActivity.finishPreview((ZenroToActivity) this.target);
            case 8: {
                DownloadTaskVO downloadTaskVO = (DownloadTaskVO) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadTaskVO, "taskVO");
                EventTracker.logEvent("recent_download_click_one", null);
                ((HomeNavAssist) this.target).jumpPreviewPage(downloadTaskVO);
                return Unit.INSTANCE;
            }
            case 9: {
                Boolean bool = (Boolean) p1;
                // The branch runs only while the shared ConnectionState.active flag is set,
                // whatever Boolean arrives.
                if (ConnectionState.active) {
                    HomeFragment homeFragment = (HomeFragment) this.target;
                    View view2 = homeFragment.getBinding().clRemainTime;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "clRemainTime");
                    // 8 is View.GONE, so the remaining-time view leaves the layout rather than
                    // just turning invisible.
                    view2.setVisibility(8);
                    // The member center opens only for the two home-banner source tags, the second
                    // being the same string that case 3 reports.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(PurchaseHelper.getHelper().source, "home_banner") || kotlin.jvm.internal.Intrinsics.areEqual(PurchaseHelper.getHelper().source, "home_banner_festival")) {
                        int i2 = MemberCenterActivity.INITIAL_STATE;
                        MemberCenterActivity.MemberCenterStarter.start(homeFragment.getContext());
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                // Any caseId other than 0 to 9 lands here and expects a RecommendPostView target;
                // a null closeListener makes the click a no-op.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) p1, "it");
                kotlin.jvm.functions.Function0<Unit> action = ((RecommendPostView) this.target).closeListener;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
