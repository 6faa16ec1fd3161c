/*
 * Implements several unrelated callback interfaces in one class and uses the kind field to pick
 * which routine each callback forwards to. A caller constructs it with a kind and passes it to
 * whichever API expects one of the implemented interfaces. The methods a(Bundle), apply and invoke
 * branch on kind; create, fromBundle and the other two a methods ignore it. The static helpers are
 * standalone string, hash and map utilities that share no state.
 */
package app.compat;

import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.applovin.impl.a8_2;
import com.applovin.impl.b9_2;
import com.applovin.impl.hc_2;
import com.applovin.impl.ki;
import com.applovin.impl.o2_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;
import com.applovin.impl.xa_2;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.StaticResourceParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class DispatchAdapter
        implements Function, com.google.android.exoplayer2.Bundleable.Creator, o2_2.a_2, hc_2.b_2,
        xa_2.a_2, com.google.firebase.components.ComponentFactory, CheckedFunction, com.google.android.exoplayer2.util.ListenerSet.Event {

    /**
     * Set once in the constructor and only read by the methods that switch on it; a value with no
     * matching case falls to that switch's default branch.
     */
    public final int kind;


    /**
     * Adds the Boolean hash of z to j and multiplies by j2 in int arithmetic, so large inputs wrap
     * silently; true hashes to 1231, so j=1, j2=31, z=true gives (1231+1)*31 = 38192.
     */
    public static int combineHash(int j, int j2, boolean z) {
        return (Boolean.hashCode(z) + j) * j2;
    }

    /**
     * The StringBuilder constructor throws NullPointerException for a null str, while a null str2
     * is appended as the text null.
     */
    public static String concatPair(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * Appends to the caller's builder, so the result includes whatever sb already held and sb
     * stays modified; with sb holding x, z false and str y, the result is xfalsey.
     */
    public static String appendFlagAndText(String str, StringBuilder sb, boolean z) {
        sb.append(z);
        sb.append(str);
        return sb.toString();
    }

    public static String concatWithParts(String a, androidx.room.util.TableInfo p1, String b, androidx.room.util.TableInfo p2) {
        return new StringBuilder(a).append(p1).append(b).append(p2).toString();
    }

    /**
     * Each call wraps a new empty HashMap, so separate calls never share entries; iterating the
     * returned map still needs manual synchronization on it.
     */
    public static Map newSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    public static void appendLongParts(StringBuilder sb, String prefix, long value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
    }

    public static void appendThreeParts(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }


    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Sets kind to 25 whatever the arguments are; invoke has no case for 25, so it takes the
     * default branch.
     */
    public DispatchAdapter(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int i, long first, long second) {
        this.kind = 25;
    }

    public DispatchAdapter(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.Bundleable bundleable, int kind) {
        this.kind = kind;
    }

    public DispatchAdapter(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int i) {
        this.kind = 24;
    }

    /**
     * Only kind 11 is routed to a8_2.c; any other kind, including an unexpected one, falls back to
     * ki.c.
     */
    @Override
    public o2_2 a(Bundle bundle) {
        switch (kind) {
            case 11:
                return a8_2.c(bundle);
            default:
                return ki.c(bundle);
        }
    }

    /**
     * Casts obj to the type the chosen routine expects, so a mismatched argument throws
     * ClassCastException; every kind other than 14 and 16 treats obj as a String.
     */
    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 14:
                return AppLovinNativeAdImpl.x((tl) obj);
            case 16:
                return UIUtils.a((DisplayMetrics) obj);
            default:
                return StaticResourceParser.b((String) obj);
        }
    }

    /**
     * Ignores kind: every instance builds the component through FirebaseSessionsRegistrar.a with
     * the given container.
     */
    @Override
    public Object create(com.google.firebase.components.ComponentContainer container) {
        return FirebaseSessionsRegistrar.a(container);
    }

    /**
     * Rebuilds a MediaItem the same way for every kind. Keys are Integer.toString(index, 36),
     * which for indexes below ten is just the digit, so field 3 is read from key 3. Each absent
     * sub-bundle falls back to its type's UNSET or EMPTY constant instead of failing.
     */
    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            default: {
                // A missing id becomes the empty string, so requireNonNull passes when the key is
                // absent.
                String id = Objects.requireNonNull(bundle.getString(Integer.toString(0, 36), ""));
                Bundle smoothStreamingProperties = bundle.getBundle(Integer.toString(1, 36));
                // Each of the five live-configuration values has its own fixed default for a
                // missing key, so a partly filled sub-bundle still yields a configuration.
                com.google.android.exoplayer2.MediaItem.LiveConfiguration playbackProperties = smoothStreamingProperties == null ? com.google.android.exoplayer2.MediaItem.LiveConfiguration.UNSET : new com.google.android.exoplayer2.MediaItem.LiveConfiguration(smoothStreamingProperties.getLong(Integer.toString(0, 36), -9223372036854775807L), smoothStreamingProperties.getLong(Integer.toString(1, 36), -9223372036854775807L), smoothStreamingProperties.getLong(Integer.toString(2, 36), -9223372036854775807L), smoothStreamingProperties.getFloat(Integer.toString(3, 36), -3.4028235E38f), smoothStreamingProperties.getFloat(Integer.toString(4, 36), -3.4028235E38f));
                Bundle smoothStreamingProperties2 = bundle.getBundle(Integer.toString(2, 36));
                com.google.android.exoplayer2.MediaMetadata properties2 = smoothStreamingProperties2 == null ? com.google.android.exoplayer2.MediaMetadata.EMPTY : (com.google.android.exoplayer2.MediaMetadata) com.google.android.exoplayer2.MediaMetadata.CREATOR.fromBundle(smoothStreamingProperties2);
                Bundle smoothStreamingProperties3 = bundle.getBundle(Integer.toString(3, 36));
                com.google.android.exoplayer2.MediaItem.ClippingProperties properties3 = smoothStreamingProperties3 == null ? com.google.android.exoplayer2.MediaItem.ClippingProperties.UNSET : (com.google.android.exoplayer2.MediaItem.ClippingProperties) com.google.android.exoplayer2.MediaItem.ClippingConfiguration.CREATOR.fromBundle(smoothStreamingProperties3);
                Bundle smoothStreamingProperties4 = bundle.getBundle(Integer.toString(4, 36));
                com.google.android.exoplayer2.MediaItem.RequestMetadata properties4 = smoothStreamingProperties4 == null ? com.google.android.exoplayer2.MediaItem.RequestMetadata.EMPTY : (com.google.android.exoplayer2.MediaItem.RequestMetadata) com.google.android.exoplayer2.MediaItem.RequestMetadata.CREATOR.fromBundle(smoothStreamingProperties4);
                return new com.google.android.exoplayer2.MediaItem.Builder().setMediaId(id).setClippingConfiguration(properties3).setLiveConfiguration(playbackProperties).setMediaMetadata(properties2).setRequestMetadata(properties4).build();
            }
        }
    }

    /**
     * The cast throws ClassCastException for anything but an AnalyticsListener; every branch then
     * only calls getClass, which throws NullPointerException for a null listener.
     */
    @Override
    public void invoke(Object listener) {
        com.google.android.exoplayer2.analytics.AnalyticsListener analyticsListener = (com.google.android.exoplayer2.analytics.AnalyticsListener) listener;
        switch (kind) {
            case 22:
                analyticsListener.getClass();
                return;
            case 23:
                analyticsListener.getClass();
                return;
            case 24:
                analyticsListener.getClass();
                return;
            default:
                analyticsListener.getClass();
                return;
        }
    }

    @Override
    public boolean a(int p1, int p2, int p3, int p4, int p5) {
        return xa_2.c(p1, p2, p3, p4, p5);
    }

    @Override
    public void a(Object obj, b9_2 flags) {
        r0_2.X((s0_2) obj, flags);
    }
}
