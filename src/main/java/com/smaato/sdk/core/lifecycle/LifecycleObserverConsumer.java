/*
 * Routes accept() to one of fourteen one-argument bodies chosen by an index fixed at construction,
 * combining the captured object with the argument. Cases 0 to 3 and 5 feed lifecycle,
 * notification, module and MRAID helpers, and case 6 passes a StringBuilder to a helper. Case 4
 * runs a task and then reschedules it through the captured action. Cases 7 onward set one field on
 * a captured model builder. Each instance keeps its index and captured object for life, so it
 * performs the same action every time it is called.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler$a;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.model.Wrapper;

public final class LifecycleObserverConsumer implements Consumer {

    // Selects which of the bodies below accept() runs.
    public final int caseId;
    /**
     * Holds the builder, helper owner or scheduled action that the chosen case works on, such as a
     * StringBuilder for case 6.
     */
    public final Object captured;

    public LifecycleObserverConsumer(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                ActivityLifecycle.e((ActivityLifecycle) this.captured, (Lifecycle.Observer) obj);
                return;
            case 1:
                LifecycleAdapter.b((LifecycleAdapter) this.captured, (Lifecycle.Observer) obj);
                return;
            case 2:
                EventListenerNotifications.n((EventListenerNotifications) this.captured, (EventListener) obj);
                return;
            case 3:
                VideoModuleInterface.H((VideoModuleInterface) this.captured, (DiRegistry) obj);
                return;
            case 4: {
                // The argument must be a Runnable, and the captured object must be the
                // RepeatableActionScheduler$a whose this$0 gets rescheduled.
                Runnable runnable = (Runnable) obj;
                RepeatableActionScheduler$a action = (RepeatableActionScheduler$a) this.captured;
                // The task runs before schedule() is called. If run() throws, the exception leaves
                // accept() and the next run is not scheduled.
                runnable.run();
                action.this$0.schedule();
                return;
            }
            case 5:
                MraidInteractor.b((MraidAppOrientation) this.captured, (MraidInteractor.Callback) obj);
                return;
            case 6:
                RichMediaHtmlUtils.b((StringBuilder) this.captured, (Integer) obj);
                return;
            case 7:
                ((Ad.Builder) this.captured).setSequence((Integer) obj);
                return;
            case 8:
                ((Companion.Builder) this.captured).setExpandedHeight((Float) obj);
                return;
            case 9:
                ((Icon.Builder) this.captured).setApiFramework((String) obj);
                return;
            case 10:
                ((MediaFile.Builder) this.captured).setMaxBitrate((Integer) obj);
                return;
            case 11:
                ((StaticResource.Builder) this.captured).setUri((String) obj);
                return;
            case 12:
                ((VastTree.Builder) this.captured).setVersion((String) obj);
                return;
            default:
                ((Wrapper.Builder) this.captured).setAllowMultipleAds((Boolean) obj);
                return;
        }
    }
}
