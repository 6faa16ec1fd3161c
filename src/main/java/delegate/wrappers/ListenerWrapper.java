/*
 * Adapts one stored target to several listener and callback interfaces by casting target to
 * whatever type each method needs. Besides plain forwarding, it appends node text to a
 * StringBuilder, maps doubles through a ClampedMapping's encode side, wraps a FlagSet into
 * Player.Events for a player listener, and turns a boolean init result into success or failure on
 * an InitializationCompleteCallback.
 */
package delegate.wrappers;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.util.fi.Predicate;

import k0.ClampedMapping;
import k0.i_2;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.rewarded.activity.HyBidRewardedActivity;
import net.pubnative.lite.sdk.views.CloseableContainer;

import nodes.SpanNode;
import nodes.TagNode;
import nodes.TextNode;
import nodes.WindowType;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

import ranges.RangeUtils;

import results.Result;

import traversal.ResultCallback;

public final class ListenerWrapper
        implements Predicate, HyBid.InitialisationListener, ResultCallback, i_2,
        CloseableContainer.OnCloseListener, ListenerSet.IterationFinishedEvent, ListenerSet.Event {
    public final Object target;

    public ListenerWrapper(Object obj) {
        this.target = obj;
    }

    public ListenerWrapper(Result.Builder builder, Object obj, long j) {
        this.target = obj;
    }

    @Override // traversal.ResultCallback
    public void visit(WindowType windowType, int i) {
        // Appends text from SpanNode, TextNode and TagNode values in call order; any other
        // WindowType adds nothing, and the int argument is not read.
        StringBuilder builder = (StringBuilder) this.target;
        if (windowType instanceof SpanNode) {
            builder.append(((SpanNode) windowType).getText());
        } else if (windowType instanceof TextNode) {
            builder.append(((TextNode) windowType).getText());
        } else if (windowType instanceof TagNode) {
            builder.append(((TagNode) windowType).getText());
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet playbackSource) {
        Player.Listener listener = (Player.Listener) obj;
        ((Player) this.target).getClass();
        // Wraps the FlagSet in Player.Events so that each listener gets the player and the event
        // set together in one onEvents call.
        listener.onEvents((Player) this.target, new Player.Events(playbackSource));
    }

    @Override // k0.i_2
    public double map(double d) {
        ClampedMapping clampedMapping = (ClampedMapping) this.target;
        // Encodes first and then clamps the result into [min, max], the reverse order of
        // DelegateWrapper.map; for example, with min 0 and max 1, an encoded 1.5 comes out as 1.
        return RangeUtils.coerceIn(clampedMapping.encodeFunction.map(d), clampedMapping.min, clampedMapping.max);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((Result) obj).getClass();
    }

    @Override // net.pubnative.lite.sdk.views.CloseableContainer.OnCloseListener
    public void onClose() {
        ((HyBidRewardedActivity) this.target).closeButtonClicked();
    }

    @Override // net.pubnative.lite.sdk.HyBid.InitialisationListener
    public void onInitialisationFinished(boolean z) {
        Object obj = this.target;
        // A false result always reports failure with the same fixed message, whatever caused it.
        if (z) {
            ((InitializationCompleteCallback) obj).onInitializationSucceeded();
        } else {
            ((InitializationCompleteCallback) obj).onInitializationFailed("init error");
        }
    }

    @Override // com.smaato.sdk.core.util.fi.Predicate
    public boolean test(Object obj) {
        // Expects a Class argument and forwards it with the stored checker to AppConfigChecker.b.
        return AppConfigChecker.b((AppConfigChecker) this.target, (Class) obj);
    }
}
