/*
 * Packs several unrelated callbacks into one class. An integer type, fixed at construction, picks
 * the branch taken by apply, fromBundle and invoke; the other interface methods ignore it.
 * fromBundle rebuilds ExoPlayer ColorInfo, Format or Timeline.Window objects from Bundle entries,
 * apply maps one input object to another, and invoke only checks that a listener is non-null. The
 * static methods are standalone string, arithmetic and map helpers that share no state with
 * instances.
 */
package app.media.compat;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import analytics.PlaybackAnalyticsListener;

import com.applovin.impl.mediation.g_2;
import com.applovin.impl.o2_2;
import com.applovin.impl.r6_2;
import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.tl;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.e_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.MediaItem;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.smaato.sdk.core.util.fi.Function;

import components.ComponentContainer;
import components.ComponentFactory;

import java.util.ArrayList;
import java.util.HashMap;


import com.google.android.exoplayer2.util.BundleableUtil;
import playback.EventDispatcher;

import com.google.android.exoplayer2.video.ColorInfo;

public final class SwitchingHandler implements e_2, o2_2.a_2, MediaCallbacks.Handler, Function, ComponentFactory, Bundleable.Creator, EventDispatcher.Event {
    // Selects which behaviour each interface method uses.
    public final int type;

    /**
     * Any int is accepted; a value with no matching case falls to each method's default branch.
     */
    public SwitchingHandler(int i) {
        super();
        this.type = i;
    }

    /**
     * Integer division truncates toward zero before the offset is added: (10, 2, 3, 1) gives (8 /
     * 3) + 1 = 3. A zero i3 throws ArithmeticException.
     */
    public static final int computeScaledIndex(int i, int i2, int i3, int i4) {
        return ((i - i2) / i3) + i4;
    }

    /**
     * String concatenation puts the number first, so (5, "px") gives "5px"; a null str appends the
     * text null.
     */
    public static final String concatIntString(int i, String str) {
        return i + str;
    }

    /**
     * Writes into the caller's builder and returns its whole contents, including anything it held
     * before: first the value g_2.c returns for the given object, then str, then the bundle's
     * string form.
     */
    public static final String appendBundleInfo(g_2 g_2, StringBuilder sb, String str, Bundle bundle) {
        sb.append(g_2.c(g_2));
        sb.append(str);
        sb.append(bundle);
        return sb.toString();
    }

    /**
     * Uses the runtime class, so an Integer yields java.lang.Integer followed by str; a null
     * number throws NullPointerException.
     */
    public static final String concatClassName(Number number, String str) {
        return number.getClass().getName().concat(str);
    }

    public static final String appendInt(String str, int i) {
        return new StringBuilder(str).append(i).toString();
    }

    /**
     * Appends to the caller's builder, not a copy, so the returned string includes any earlier
     * contents: an empty builder with 1.5f and 'x' gives "1.5x".
     */
    public static final String appendFloatChar(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Returns a new mutable HashMap with exactly one entry; HashMap accepts null for either
     * argument.
     */
    public static final HashMap singletonMap(String str, String str2) {
        HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        return hashMap;
    }

    @Override
    public final o2_2 a(Bundle bundle) {
        return r6_2.b(bundle);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 7:
                return b_2.G((tl) obj);
            default:
                return ((GoogleAdvertisingClientInfo) obj).getAdvertisingId();
        }
    }

    /**
     * Checks system features in a fixed order and returns the first match, so a device reporting
     * both television and watch gets "tv". The embedded check runs only on API 26 and above
     * because the && short-circuits, and an empty string means no feature matched.
     */
    public final String resolveName(Context context) {
        int i = Build.VERSION.SDK_INT;
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }

    @Override
    public final Object resolveComponent(ComponentContainer container) {
        return FirebaseSessionsRegistrar.e(container);
    }

    // Bundle keys are the field indices written in base 36.
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 12:
                // Missing int keys fall back to -1 and a missing byte array to null, so an empty
                // bundle gives a ColorInfo of three -1 values and no data.
                return new ColorInfo(bundle.getInt(Integer.toString(0, 36), -1), bundle.getInt(Integer.toString(1, 36), -1), bundle.getInt(Integer.toString(2, 36), -1), bundle.getByteArray(Integer.toString(3, 36)));
            case 13:
                Format.Builder builder = new Format.Builder();
                if (bundle != null) {
                    // The class loader is set before any getParcelable call so the Metadata and
                    // DrmInitData values read below can be unmarshalled.
                    bundle.setClassLoader(BundleableUtil.class.getClassLoader());
                }
                // Absent keys take their values from a Format built with no fields set.
                Format defaults = new Format.Builder().build();
                String string = bundle.getString(Integer.toString(0, 36));
                // Each absent key takes its value from Format.H.
                builder.setId(string == null ? defaults.id : string);
                String string1 = bundle.getString(Integer.toString(1, 36));
                builder.setLabel(string1 == null ? defaults.label : string1);
                String string2 = bundle.getString(Integer.toString(2, 36));
                builder.setLanguage(string2 == null ? defaults.language : string2);
                builder.setSelectionFlags(bundle.getInt(Integer.toString(3, 36), defaults.selectionFlags));
                builder.setRoleFlags(bundle.getInt(Integer.toString(4, 36), defaults.roleFlags));
                builder.setAverageBitrate(bundle.getInt(Integer.toString(5, 36), defaults.averageBitrate));
                builder.setPeakBitrate(bundle.getInt(Integer.toString(6, 36), defaults.peakBitrate));
                String string3 = bundle.getString(Integer.toString(7, 36));
                builder.setCodecs(string3 == null ? defaults.codecs : string3);
                Metadata metadata = (Metadata) bundle.getParcelable(Integer.toString(8, 36));
                builder.setMetadata(metadata == null ? defaults.metadata : metadata);
                String string4 = bundle.getString(Integer.toString(9, 36));
                builder.setContainerMimeType(string4 == null ? defaults.containerMimeType : string4);
                String string5 = bundle.getString(Integer.toString(10, 36));
                builder.setSampleMimeType(string5 == null ? defaults.sampleMimeType : string5);
                builder.setMaxInputSize(bundle.getInt(Integer.toString(11, 36), defaults.maxInputSize));
                ArrayList arrayList = new ArrayList();
                while (true) {
                    // Initialization data is stored under keys "c_0", "c_1" and so on, since 12 in
                    // base 36 is "c". Reading stops at the first missing index, so with entries 0,
                    // 1 and 3 only the first two are kept.
                    byte[] byteArray = bundle.getByteArray(Integer.toString(12, 36) + "_" + Integer.toString(arrayList.size(), 36));
                    if (byteArray != null) {
                        arrayList.add(byteArray);
                    } else {
                        builder.setInitializationData(arrayList);
                        // DRM data, like the projection data below, has no default and stays null
                        // when its key is absent.
                        builder.setDrmInitData((DrmInitData) bundle.getParcelable(Integer.toString(13, 36)));
                        builder.setSubsampleOffsetUs(bundle.getLong(Integer.toString(14, 36), defaults.subsampleOffsetUs));
                        builder.setWidth(bundle.getInt(Integer.toString(15, 36), defaults.width));
                        builder.setHeight(bundle.getInt(Integer.toString(16, 36), defaults.height));
                        builder.setFrameRate(bundle.getFloat(Integer.toString(17, 36), defaults.frameRate));
                        builder.setRotationDegrees(bundle.getInt(Integer.toString(18, 36), defaults.rotationDegrees));
                        builder.setPixelWidthHeightRatio(bundle.getFloat(Integer.toString(19, 36), defaults.pixelWidthHeightRatio));
                        builder.setProjectionData(bundle.getByteArray(Integer.toString(20, 36)));
                        builder.setStereoMode(bundle.getInt(Integer.toString(21, 36), defaults.stereoMode));
                        Bundle bundle2 = bundle.getBundle(Integer.toString(22, 36));
                        // Colour info is set only when the nested bundle at key "m" exists, and it
                        // is decoded exactly as in case 12.
                        if (bundle2 != null) {
                            builder.setColorInfo(new ColorInfo(bundle2.getInt(Integer.toString(0, 36), -1), bundle2.getInt(Integer.toString(1, 36), -1), bundle2.getInt(Integer.toString(2, 36), -1), bundle2.getByteArray(Integer.toString(3, 36))));
                        }
                        builder.setChannelCount(bundle.getInt(Integer.toString(23, 36), defaults.channelCount));
                        builder.setSampleRate(bundle.getInt(Integer.toString(24, 36), defaults.sampleRate));
                        builder.setPcmEncoding(bundle.getInt(Integer.toString(25, 36), defaults.pcmEncoding));
                        builder.setEncoderDelay(bundle.getInt(Integer.toString(26, 36), defaults.encoderDelay));
                        builder.setEncoderPadding(bundle.getInt(Integer.toString(27, 36), defaults.encoderPadding));
                        builder.setAccessibilityChannel(bundle.getInt(Integer.toString(28, 36), defaults.accessibilityChannel));
                        builder.setCryptoType(bundle.getInt(Integer.toString(29, 36), defaults.cryptoType));
                        return builder.build();
                    }
                }
            default:
                // Key 0 is never read; key 1 holds an optional nested MediaItem bundle decoded
                // through MediaItem.CREATOR.
                Bundle itemBundle = bundle.getBundle(Integer.toString(1, 36));
                MediaItem mediaItem = itemBundle != null ? (MediaItem) MediaItem.CREATOR.fromBundle(itemBundle) : null;
                // Missing time values default to Long.MIN_VALUE + 1; missing flags default to
                // false, and missing positions and indices to zero.
                long presentationStart = bundle.getLong(Integer.toString(2, 36), -9223372036854775807L);
                long windowStart = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L);
                long epochOffset = bundle.getLong(Integer.toString(4, 36), -9223372036854775807L);
                boolean seekable = bundle.getBoolean(Integer.toString(5, 36), false);
                boolean dynamic = bundle.getBoolean(Integer.toString(6, 36), false);
                Bundle liveBundle = bundle.getBundle(Integer.toString(7, 36));
                // Live settings come from the nested bundle at key 7 when present; its missing
                // longs take Long.MIN_VALUE + 1 and its missing floats -Float.MAX_VALUE.
                MediaItem.LiveConfiguration liveConfiguration = liveBundle != null
                        ? new MediaItem.LiveConfiguration(liveBundle.getLong(Integer.toString(0, 36), -9223372036854775807L),
                        liveBundle.getLong(Integer.toString(1, 36), -9223372036854775807L),
                        liveBundle.getLong(Integer.toString(2, 36), -9223372036854775807L),
                        liveBundle.getFloat(Integer.toString(3, 36), -3.4028235E38F),
                        liveBundle.getFloat(Integer.toString(4, 36), -3.4028235E38F)) : null;
                boolean placeholder = bundle.getBoolean(Integer.toString(8, 36), false);
                long defaultPosition = bundle.getLong(Integer.toString(9, 36), 0L);
                long duration = bundle.getLong(Integer.toString(10, 36), -9223372036854775807L);
                int firstIndex = bundle.getInt(Integer.toString(11, 36), 0);
                int lastIndex = bundle.getInt(Integer.toString(12, 36), 0);
                long positionInFirst = bundle.getLong(Integer.toString(13, 36), 0L);
                Timeline.Window window = new Timeline.Window();
                // The window uses the shared single-window uid and a null manifest, with all other
                // values as read above.
                window.set(Timeline.Window.SINGLE_WINDOW_UID, mediaItem, null, presentationStart, windowStart, epochOffset, seekable, dynamic, liveConfiguration, defaultPosition, duration, firstIndex, lastIndex, positionInFirst);
                // The placeholder flag is assigned on its own because set() takes no argument for
                // it.
                window.isPlaceholder = placeholder;
                return window;
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Every branch casts obj and calls getClass(), so any type value only forces a
        // NullPointerException for a null listener and a ClassCastException for any other object.
        PlaybackAnalyticsListener listener = (PlaybackAnalyticsListener) obj;
        switch (this.type) {
            case 15:
                listener.getClass();
                return;
            case 16:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    /**
     * Each of these three constructors ignores its arguments and fixes the type: 16 here, 15 for
     * the String-and-two-longs form and 17 for the int-first form, where 17 reaches invoke's
     * default branch.
     */
    public SwitchingHandler(PlaybackAnalyticsListener.EventInfo eventInfo, MediaItem mediaItem, int i) {
        this(16);
    }

    public SwitchingHandler(PlaybackAnalyticsListener.EventInfo eventInfo, String str, long j, long j2) {
        this(15);
    }

    public SwitchingHandler(int i, long j, PlaybackAnalyticsListener.EventInfo eventInfo) {
        this(17);
    }
}
