/*
 * One callback object implements many single-method interfaces; the int kind fixed at construction
 * chooses the branch where create and apply switch on it, and the other overrides ignore kind.
 * create either delegates to AbtRegistrar or builds a UserAgentProvider from the registered
 * LibraryVersionInfo set and a lazily created shared VersionRegistry. Static helpers alongside
 * build strings, hashes and parse errors for other callers.
 */
package app.adapter;

import app.dispatch.ExecutorFactory;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import com.google.android.exoplayer2.ThumbRating;
import com.google.android.gms.internal.play_billing.zzck;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.abt.component.AbtRegistrar;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.animation.FloatTransform;

import app.components.ComponentCreator;
import app.components.ComponentKey;
import app.components.ComponentSource;

import app.hooks.ValueCallback;

import app.info.InfoExtractor;

import app.layout.LayoutHook;

import app.mapping.MappedItem;

import app.media.Checks;
import app.media.ListenerRegistry;

import app.playback.PlaybackHook;
import app.playback.PlaybackListener;

import library.version.LibraryVersionComponents;
import library.version.LibraryVersionInfo;
import library.version.UserAgentProvider;
import library.version.VersionRegistry;

public final class AppCallbacks implements InfoExtractor, LayoutHook, Continuation, Function, TextInputLayout.e_2, LibraryVersionComponents.Extractor,
        ComponentCreator, PlaybackHook, CheckedFunction, com.google.android.exoplayer2.Bundleable.Creator, ListenerRegistry.Event, FloatTransform, ValueCallback {
    /**
     * Selects behaviour in create and apply; the constructor taking PlaybackListener.EventInfo
     * sets it to 23 and ignores its arguments.
     */
    public final int kind;

    public AppCallbacks(int i) {
        this.kind = i;
    }

    public static int sumHashes(int i, int i2, int i3) {
        // Adds i2 and i3 to whatever zzck.zzw returns for i, in int arithmetic that wraps on
        // overflow.
        return zzck.zzw(i) + i2 + i3;
    }

    public static int hashWithString(int i, int i2, String str) {
        // Example: str "a" (hashCode 97), i 1, i2 31 gives (97 + 1) * 31 = 3038; a null str throws
        // NullPointerException.
        return (str.hashCode() + i) * i2;
    }

    public static Object getFromEnd(int i, ArrayList arrayList) {
        // i counts from the end: 1 returns the last element, size returns the first, and 0 or a
        // value above size throws IndexOutOfBoundsException.
        return arrayList.get(arrayList.size() - i);
    }

    public static String appendLongString(long j, String str, StringBuilder sb) {
        // Appends j then str to the caller's builder, which keeps the text afterwards, and returns
        // the builder's whole contents.
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String appendClassName(StringBuilder sb, Object obj) {
        sb.append(obj.getClass());
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(long j, String str, String str2) {
        // Example: (5, "n=", "ms") yields a builder holding "n=5ms", left open for further
        // appends.
        return new StringBuilder(str).append(j).append(str2);
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static void addParseError(String str, Exception exc, String str2, List list) {
        // Wraps exc as the cause of a new Exception with message str, so the parse error built
        // under str2 keeps both the message and the original stack.
        list.add(ParseError.buildFrom(str2, new Exception(str, exc)));
    }

    public static void failWith(StringBuilder sb, int i, String str, String str2, String str3) {
        sb.append(i);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        // Appends i and the three strings in order, then reports the text through
        // ExecutorFactory.fail; the method never returns normally, because if fail returns, throw
        // null raises NullPointerException.
        ExecutorFactory.fail(sb.toString());
        throw null;
    }

    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static void logStackTrace(Throwable th, StringBuilder sb, String str) {
        // The stack trace follows any text already in sb, and the whole is logged at debug level
        // under tag str.
        sb.append(Log.getStackTraceString(th));
        Log.d(str, sb.toString());
    }

    /**
     * Does no work beyond the cast: null throws NullPointerException from getClass, and a
     * non-PlaybackListener throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    public AppCallbacks(PlaybackListener.EventInfo eventInfo, String str) {
        this.kind = 23;
    }

    @Override
    public final float a(float f) {
        return f;
    }

    @Override
    public final Object create(ComponentSource componentSource) {
        switch (this.kind) {
            case 14:
                return AbtRegistrar.a(componentSource);
            default:
                // Reads the set registered under the LibraryVersionInfo key; it becomes the
                // provider's collection of library versions.
                Set libraryVersions = componentSource.getSet(ComponentKey.of(LibraryVersionInfo.class));
                VersionRegistry versionRegistry = VersionRegistry.instance;
                // Lazy creation of the shared registry: the lock re-reads instance so a thread
                // that waited uses the registry another thread already stored instead of making a
                // second one.
                if (versionRegistry == null) {
                    synchronized (VersionRegistry.class) {
                        versionRegistry = VersionRegistry.instance;
                        if (versionRegistry == null) {
                            versionRegistry = new VersionRegistry();
                            VersionRegistry.instance = versionRegistry;
                        }
                    }
                }
                return new UserAgentProvider(libraryVersions, versionRegistry);
        }
    }

    @Override
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Integer.toString(n, 36) turns 0, 1, 2 into the keys "0", "1", "2"; the value under "0"
        // must be 3, and a missing key reads -1 and fails the check.
        Checks.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3);
        // When "1" is false or absent an unrated ThumbRating is returned; otherwise the value
        // under "2" goes to the boolean constructor.
        return bundle.getBoolean(Integer.toString(1, 36), false) ? new ThumbRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new ThumbRating();
    }

    @Override
    public final String b(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Gives the target SDK as decimal text, e.g. "33", or "" when the context reports no
        // ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public final Object then(Task task) {
        // Ignores the task and its result and always yields the boxed Integer 403.
        return 403;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 2 only casts, so a non-MappedItem throws ClassCastException; kind 20 and the
        // default cast to String first, and every kind not listed falls to RegistryXmlParser.a.
        switch (this.kind) {
            case 2:
                return (MappedItem) obj;
            case 10:
                return FunctionUtils.c(obj);
            case 20:
                return CompanionAdsParser.c((String) obj);
            default:
                return RegistryXmlParser.a((String) obj);
        }
    }
}
