/*
 * One class implements several single-method callback interfaces, and `kind` selects the body only
 * in `c()` and `invoke()`, while the other overrides ignore it. It also carries static helpers
 * that build strings, index a list from its end and map an integer state to a boolean.
 */
package dispatch;

import android.os.Bundle;

import com.applovin.impl.tl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.mbridge.msdk.foundation.tools.af_2;
import com.mbridge.msdk.foundation.tools.ak;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class CallbackDispatcher implements q.a_2, com.google.android.exoplayer2.util.ListenerSet.Event, com.google.android.exoplayer2.Bundleable.Creator, u9.d_2, x2.j_2.g_2 {
    // Selects which callback body runs.
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    public static int toPixels(float dp) {
        return ak.a(com.mbridge.msdk.foundation.controller.c_2.m().c(), dp);
    }

    /**
     * Counts from the end: 1 returns the last item and 2 the one before it; 0, or a value above
     * the size, throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int fromEnd, List items) {
        return items.get(items.size() - fromEnd);
    }

    /**
     * The value goes after the prefix, so (42, "id=") gives "id=42".
     */
    public static String appendLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Mutates the caller's builder; a null message is appended as the text "null".
     */
    public static String appendMessage(Exception e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }

    public static StringBuilder concat5(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Appends to and keeps mutating the caller's builder before returning its full text.
     */
    public static String concat3(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    /**
     * After the call, `sb` still holds the appended error text.
     */
    public static void logError(Throwable error, StringBuilder sb, String message) {
        sb.append(error.getMessage());
        af_2.a(message, sb.toString());
    }

    /**
     * States 1, 2 and 3 give false, and 4 and 5 give true; any other value throws
     * NullPointerException.
     */
    public static boolean isTerminal(int state) {
        if (state != 1 && state != 2 && state != 3) {
            if (state != 4) {
                if (state != 5) {
                    throw null;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public final Object apply(Object obj) {
        // Ignores `kind`; every instance applies the same conversion.
        return com.applovin.impl.sdk.ad.b_2.B((tl) obj);
    }

    @Override
    public final void b(x2.j_2.f_2 listener, x2.j_2 source, boolean reversed) {
        // Ignores `kind`, `source` and `reversed`; it only calls `f()` on the listener.
        listener.f();
    }

    @Override
    public final Object c(u9.q_2 container) {
        // Kind 15 returns a shared singleton without touching `container`; every other kind
        // delegates to TransportRegistrar.
        switch (kind) {
            case 15:
                {
                    u9.l_2<ScheduledExecutorService> lazyExecutor = ExecutorsRegistrar.a;
                    return v9.o_2.INSTANCE;
                }
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // The keys are the base-36 strings of 0 and 1, that is "0" and "1". Field "0" must equal
        // 1, and a missing key reads -1, so it fails checkArgument with IllegalArgumentException.
        com.google.android.exoplayer2.util.Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
        float value = bundle.getFloat(Integer.toString(1, 36), -1.0f);
        // A rating of -1, whether absent or stored as -1, yields the no-argument rating; any other
        // value is passed to the constructor.
        return value == -1.0f ? new com.google.android.exoplayer2.PercentageRating() : new com.google.android.exoplayer2.PercentageRating(value);
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 8:
                {
                    com.google.android.exoplayer2.Player.Listener listener = (com.google.android.exoplayer2.Player.Listener) obj;
                    // Kind 8 wraps a release-operation timeout into an unexpected playback error
                    // with code 1003 and hands it to the listener.
                    ExoTimeoutException timeout = new ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE);
                    listener.onPlayerError(ExoPlaybackException.createForUnexpected(timeout, 1003));
                    return;
                }
            case 10:
                {
                    ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).getClass();
                    return;
                }
            case 11:
                {
                    ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).getClass();
                    return;
                }
            case 12:
                {
                    ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).getClass();
                    return;
                }
            default:
                {
                    ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).getClass();
                    return;
                }
        }
    }

    /**
     * The event argument is ignored; this constructor only fixes `kind` at 10, and the next two
     * set 12 or the given kind.
     */
    public CallbackDispatcher(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime event) {
        this.kind = 10;
    }

    public CallbackDispatcher(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime event, int flag) {
        this.kind = 12;
    }

    public CallbackDispatcher(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime event, Object payload, int kind) {
        this.kind = kind;
    }
}
