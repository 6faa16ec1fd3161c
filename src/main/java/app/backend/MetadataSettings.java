/*
 * Wraps one field, bundle, whose real type depends on the constructor and is assumed by each
 * method. The Context constructor stores the app's manifest meta-data Bundle, which
 * isSessionsEnabled reads. The no-argument constructor stores a BoundedMap. Instances made through
 * the Object constructor may hold a TransportSource provider, an AppOptions holder, a Type or a
 * ParseFailDialog. These serve publishEvent, get, construct and the two HTTP callbacks. Calling a
 * method whose expected type does not match throws ClassCastException.
 */
package app.backend;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

import app.dialog.ParseFailDialog;
import app.dispatch2.MixedActionHandler;
import app.ui.callbacks.ResultSupplier;

import cache.BoundedMap;
import callbacks.CallbackAdapter;
import components.InstanceHolder;
import components.ValueSource;
import http.RemoteCall;
import http.RemoteResponse;
import http.ResponseCallback;
import inject.ComponentProvider;
import options.AppOptions;
import sessions.SessionEvent;
import threads.MainThreadRunner;
import transformers.TransformerAdapter;
import transportapi.EventPriority;
import transportapi.PayloadEncoding;
import transportapi.TransportEvent;
import transportapi.TransportSource;

public final class MetadataSettings implements ValueSource, com.google.gson.internal.ObjectConstructor, ResponseCallback {
    public final Object bundle;

    public MetadataSettings(Object bundle) {
        this.bundle = bundle;
    }

    public Boolean isSessionsEnabled() {
        final Bundle a = (Bundle)this.bundle;
        // A missing key returns null instead of false, so callers can tell that the setting is
        // unset rather than disabled.
        if (a.containsKey("firebase_sessions_enabled")) {
            return a.getBoolean("firebase_sessions_enabled");
        }
        return null;
    }

    /**
     * The event is sent under a fixed transport name with JSON encoding, converted by
     * TransformerAdapter kind 6 bound to this instance, and scheduled at default priority.
     */
    public void publishEvent(final SessionEvent event) {
        ((TransportSource) ((ComponentProvider) bundle).get()).create("FIREBASE_APPQUALITY_SESSION", new PayloadEncoding("json"), new TransformerAdapter(this, 6))
                .schedule(new TransportEvent<>(event, EventPriority.DEFAULT, null), new CallbackAdapter(5));
    }

    @Override
    public void handleResponse(RemoteCall call, RemoteResponse response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        // The response body is not read; both outcomes only post a dialog action to the main
        // thread.
        MainThreadRunner.run(new ResultSupplier((ParseFailDialog)this.bundle, 15));
    }

    public MetadataSettings(Context context) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            // Flag 128 is PackageManager.GET_META_DATA; without it, metaData is not filled in.
            final ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            // Missing meta-data becomes Bundle.EMPTY, so isSessionsEnabled returns null instead of
            // throwing.
            this.bundle = ((applicationInfo.metaData == null) ? Bundle.EMPTY : applicationInfo.metaData);
        }
        catch (PackageManager.NameNotFoundException ex) {
            // NameNotFoundException is rethrown unchanged through the unchecked helper, so the
            // constructor needs no throws clause.
            throw rethrow(ex);
        }
    }

    public MetadataSettings() {
        this.bundle = new BoundedMap(5, 1.0f, false);
    }

    @Override
    public Object get() {
        final String identifier = ((AppOptions) ((InstanceHolder) this.bundle).value).identifier;
        if (identifier == null) {
            // A null identifier is rejected here, with the message dependency-injection providers
            // give for a non-nullable result.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return identifier;
    }

    @Override
    public Object construct() {
        final Type type = (Type)this.bundle;
        // For a type such as EnumSet<Color>, the first type argument Color is a Class, and an
        // empty EnumSet of it is returned. A raw EnumSet, or an argument that is itself generic or
        // a wildcard, throws JsonIOException.
        if (type instanceof ParameterizedType) {
            final Type type2 = ((ParameterizedType)type).getActualTypeArguments()[0];
            if (type2 instanceof Class) {
                return EnumSet.noneOf((Class)type2);
            }
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        throw new JsonIOException("Invalid EnumSet type: " + type.toString());
    }

    @Override
    public void handleFailure(RemoteCall call, final Throwable t) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        MainThreadRunner.run(new MixedActionHandler((ParseFailDialog)this.bundle, 18));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
