/*
 * Multi-interface callback whose int kind, set at construction, picks the branch in a(Bundle),
 * invoke and apply, while the other overrides do the same for every kind. fromBundle rebuilds an
 * ExoPlayer StarRating from bundle keys "0" to "2", and g maps a double through a two-piece power
 * curve that keeps the input's sign. Static helpers build short strings, log warnings, fill maps
 * and map a bracket kind to its opening or closing character.
 */
package app.adapter;

import app.serial.Serializers;

import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.util.Log;

import com.applovin.impl.a7_2;
import com.applovin.impl.b7_2;
import com.applovin.impl.f9_2;
import com.applovin.impl.m6_2;
import com.applovin.impl.o2_2;
import com.applovin.impl.r4_2;
import com.applovin.impl.sj;
import com.applovin.impl.td_2;
import com.applovin.impl.tl;
import com.applovin.impl.vd_2;
import com.google.android.exoplayer2.StarRating;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.fi.CheckedFunction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.components.ComponentCreator;
import app.components.ComponentSource;

import app.color.DoubleTransform;

import app.common.AppUtils;

import app.encoding.DataEncoder;

import app.handlers.ValueHandler;

import app.hooks.ResultCallback;

import app.media.Checks;
import app.media.ListenerRegistry;

import app.payload.ReportPayload;

import app.playback.PlaybackListener;

import app.tasks.TaskHook;

import kotlin.jvm.internal.Intrinsics;

public final class CompatCallbacks implements TaskHook, ComponentCreator, b7_2.b_2, o2_2.a_2, ValueHandler, r4_2, Function, DoubleTransform, CheckedFunction,
        com.google.android.exoplayer2.Bundleable.Creator, ListenerRegistry.Event, ResultCallback {
    /**
     * Chooses the branch in a(Bundle), invoke and apply; constructors taking
     * PlaybackListener.EventInfo set 22 to 25 and ignore their other arguments.
     */
    public final int kind;

    public CompatCallbacks(int i) {
        this.kind = i;
    }

    public static char openBracket(int kind) {
        // Kinds 1 and 3 open with '{', 2 and 4 with '['; closeBracket returns the matching
        // character, and any other kind in either method throws NullPointerException from throw
        // null.
        switch (kind) {
            case 1:
                return '{';
            case 2:
            case 4:
                return '[';
            case 3:
                return '{';
            default:
                throw null;
        }
    }

    public static char closeBracket(int kind) {
        switch (kind) {
            case 1:
                return '}';
            case 2:
            case 4:
                return ']';
            case 3:
                return '}';
            default:
                throw null;
        }
    }

    public static sj toTimedValue(String str, long j, TimeUnit timeUnit) {
        // Stores the duration in milliseconds boxed as a Long, e.g. 2 with TimeUnit.SECONDS gives
        // 2000.
        return sj.a(str, Long.valueOf(timeUnit.toMillis(j)));
    }

    public static com.mbridge.msdk.foundation.same.report.k_2 buildRequest(String str) {
        return new com.mbridge.msdk.foundation.same.report.k_2.a_2(str).a();
    }

    public static String concatInts(int i, int i2, String str, String str2) {
        // Example: (3, 4, "w=", ",h=") returns "w=3,h=4".
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        return sb.toString();
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String appendBoolChar(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String str, String str2) {
        // Throws NullPointerException when str is null, naming str2 as the parameter; the returned
        // builder starts empty and does not contain str.
        Intrinsics.checkNotNullParameter(str, str2);
        return new StringBuilder();
    }

    public static void checkAll(int i, int i2, int i3, int i4, int i5) {
        AppUtils.packToLong(i);
        AppUtils.packToLong(i2);
        AppUtils.packToLong(i3);
        AppUtils.packToLong(i4);
        AppUtils.packToLong(i5);
    }

    public static void logWarning(int i, String str, String str2) {
        // The message is str followed by i, logged as a warning with str2 as the tag.
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        Log.w(str2, sb.toString());
    }

    @Override
    public final o2_2 a(Bundle bundle) {
        // Kinds 9, 10 and 13 pick their own factory; every other kind falls to vd_2.b.
        switch (this.kind) {
            case 9:
                return f9_2.b(bundle);
            case 10:
                return m6_2.d_2.d(bundle);
            case 13:
                return td_2.d_2.b(bundle);
            default:
                return vd_2.b(bundle);
        }
    }

    @Override
    public final void accept(Object obj) {
        ((a7_2.a_2) obj).a();
    }

    @Override
    public final Object create(ComponentSource componentSource) {
        // Same delegation for every kind.
        return FirebasePerfRegistrar.a(componentSource);
    }

    public static void putPair(int i, HashMap hashMap, String str, int i2, String str2) {
        // Both ints are autoboxed; if str equals str2 the second put replaces the first, leaving
        // only i2.
        hashMap.put(str, i);
        hashMap.put(str2, i2);
    }

    public CompatCallbacks(PlaybackListener.EventInfo eventInfo, int i) {
        this.kind = 23;
    }

    @Override
    public final void a() {
        b7_2.b_2.d();
    }

    @Override
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Keys "0", "1", "2" come from Integer.toString(n, 36); the value under "0" must be 2, and
        // a missing key reads -1 and fails the check.
        Checks.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2);
        int i = bundle.getInt(Integer.toString(1, 36), 5);
        // -1 marks an unrated value: the one-argument constructor then keeps only the star count,
        // which is 5 when key "1" is absent.
        float f = bundle.getFloat(Integer.toString(2, 36), -1.0f);
        return f == -1.0f ? new StarRating(i) : new StarRating(i, f);
    }

    public CompatCallbacks(PlaybackListener.EventInfo eventInfo, int i, boolean z) {
        this.kind = 24;
    }

    @Override
    public final double g(double d) {
        double divisor;
        // Works on the magnitude and restores the sign at the end, so negative inputs mirror
        // positive ones.
        double d2 = d < 0.0d ? -d : d;
        // Above the threshold, e.g. d = 1: pow(1, 0.41667) = 1, minus 0.05213 gives 0.94787,
        // divided by 0.94787 gives 1. Below it the curve is linear: d = 0.001 gives 0.001 /
        // 0.0773994, about 0.01292.
        if (d2 >= 0.0031308049535603718d) {
            d2 = Math.pow(d2, 0.4166666666666667d) - 0.05213270142180095d;
            divisor = 0.9478672985781991d;
        } else {
            divisor = 0.07739938080495357d;
        }
        // Math.copySign also carries the sign of -0.0 through to the result.
        return Math.copySign(d2 / divisor, d);
    }

    public CompatCallbacks(PlaybackListener.EventInfo eventInfo, boolean z) {
        this.kind = 25;
    }

    public CompatCallbacks(PlaybackListener.EventInfo eventInfo, boolean z, int i) {
        this.kind = 22;
    }

    @Override
    public final void invoke(Object obj) {
        // Each branch performs only the cast and the getClass call, so null throws
        // NullPointerException and a non-PlaybackListener throws ClassCastException.
        switch (this.kind) {
            case 22:
                ((PlaybackListener) obj).getClass();
                return;
            case 23:
                ((PlaybackListener) obj).getClass();
                return;
            case 24:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                ((PlaybackListener) obj).getClass();
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 6:
                ReportPayload reportPayload = (ReportPayload) obj;
                reportPayload.getClass();
                DataEncoder dataEncoder = Serializers.encoder;
                // getClass acts as a null check on the shared encoder before the stream is made.
                dataEncoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    dataEncoder.encode(reportPayload, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            case 11:
                return com.applovin.impl.sdk.ad.b_2.O((tl) obj);
            case 17:
                return TextUtils.a((UrlQuerySanitizer.ParameterValuePair) obj);
            default:
                // Any other kind parses a String, e.g. "2.5" becomes 2.5f; a non-numeric string
                // throws NumberFormatException and null throws NullPointerException.
                return Float.valueOf(Float.parseFloat((String) obj));
        }
    }
}
