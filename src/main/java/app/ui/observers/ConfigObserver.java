/*
 * Handles LiveData updates for two kinds of target: kind 0 rechecks a RewardState's ad visibility
 * and may fire its remove listener, and any other kind passes a non-null download task to its list
 * fragment for refresh.
 */
package app.ui.observers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.downloads2.DownloadListFragment;
import download.task.DownloadTaskVO;

public final class ConfigObserver implements Observer {
    public final int kind;
    public final Object target;

    public ConfigObserver(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                // getClass() serves only to throw on a null value; the boolean itself is not used.
                bool.getClass();
                RewardState rewardState = (RewardState) this.target;
                Intrinsics.checkNotNullParameter(rewardState, "this$0");
                boolean z12 = RewardState.updateVisibility(rewardState, rewardState.showAd);
                // The listener fires only when showAd is set but updateVisibility returns false,
                // and only if a listener exists.
                if (rewardState.showAd && !z12) {
                    Function0<Unit> function0 = rewardState.removeListener;
                    if (function0 != null) {
                        function0.invoke();
                        return;
                    }
                    return;
                }
                return;
            default:
                DownloadTaskVO downloadTaskVO = (DownloadTaskVO) obj;
                // Null task values are ignored.
                if (downloadTaskVO != null) {
                    ((DownloadListFragment) this.target).refreshTask(downloadTaskVO);
                    return;
                }
                return;
        }
    }
}
