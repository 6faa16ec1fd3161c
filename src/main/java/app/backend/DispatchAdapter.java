/*
 * Gathers several unrelated callbacks into one class. The meaning of target depends on which
 * interface method is called, and kind picks the branch inside invoke and then(Object). send posts
 * a gzipped JSON batch over HttpURLConnection and maps the outcome to a TransportBackend.Response.
 * evaluate applies a two-part transfer curve. The remaining methods cast target and hand it, with
 * their input, to a static helper or listener. A caller must pair each method with an adapter
 * built for that role, or the casts throw ClassCastException.
 */
package app.backend;

import android.util.Log;

import com.applovin.impl.tl;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.encoders.EncodingException;
import com.smaato.sdk.core.util.fi.BiFunction;
import com.smaato.sdk.video.vast.tracking.macro.MacroInjector;

import app.json.JsonDataEncoder;
import app.json.JsonValueWriter;

import appchecktoken.TokenResult;
import color.TransferCurve;
import color.TransferFunction;
import func.ObjectFunction;
import listeners.ListenerGroup;
import model.UpdateInfo;
import payload.BatchRequest;
import payload.ServerResponse;
import transport.TransportBackend;
import transportlog.TransportLog;
import updates.UpdateListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class DispatchAdapter implements SuccessContinuation, ObjectFunction, Continuation, TransferFunction, BiFunction, ListenerGroup.Event {
    public final int kind;
    public final Object target;

    public DispatchAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public TransportBackend.Response send(Object input) throws IOException {
        final TransportBackend.Request request = (TransportBackend.Request) input;
        final TransportBackend backend = (TransportBackend) this.target;
        final URL url = request.url;
        final String tag = TransportLog.getTag("CctTransportBackend");
        // Level 4 is Log.INFO, matching the Log.i call below.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        final HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically; the 301, 302 and 307 branch below returns the
        // Location URL to the caller.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        final String apiKey = request.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Opening the output stream is what connects, so connection errors land in the catches
        // below. Closing the gzip stream writes its trailer before the underlying stream closes.
        try (OutputStream outputStream = connection.getOutputStream();
             GZIPOutputStream gzippedOutputStream = new GZIPOutputStream(outputStream)) {
            final JsonDataEncoder data = backend.encoder;
            final BatchRequest payload = request.body;
            final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzippedOutputStream));
            final B9.e_2 config = data.config;
            final JsonValueWriter jsonValueWriter = new JsonValueWriter(writer, config.a, config.b, config.c, config.d);
            jsonValueWriter.writeValue(payload);
            jsonValueWriter.checkOpen();
            // The BufferedWriter is flushed before the resources close; otherwise buffered JSON
            // would never reach the gzip stream.
            jsonValueWriter.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportBackend.Response(500, null, 0L);
        } catch (EncodingException | IOException e) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportBackend.Response(400, null, 0L);
        }
        final int responseCode = connection.getResponseCode();
        final Integer value = responseCode;
        final String s = TransportLog.getTag("CctTransportBackend");
        if (Log.isLoggable(s, 4)) {
            Log.i(s, String.format("Status Code: %d", value));
        }
        TransportLog.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        TransportLog.debug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // Codes 301, 302 and 307 skip to the Location branch. Any other code except 200 returns
        // with no body read and a delay of 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new TransportBackend.Response(responseCode, null, 0L);
            }
            try (InputStream inputStream = connection.getInputStream();
                 InputStream inputStream2 = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                final long delay = ServerResponse.parse(new BufferedReader(new InputStreamReader(inputStream2))).nextRequestDelayMillis;
                return new TransportBackend.Response(responseCode, null, delay);
            }
        }
        final String headerField = connection.getHeaderField("Location");
        // If the Location header is absent, new URL(null) throws MalformedURLException, and it
        // propagates from send.
        return new TransportBackend.Response(responseCode, new URL(headerField), 0L);
    }

    @Override
    public Object apply(Object input) {
        return com.applovin.impl.sdk.ad.b_2.F((com.applovin.impl.sdk.ad.b_2) this.target, (tl) input);
    }

    @Override
    public double evaluate(double input) {
        final TransferCurve curve = (TransferCurve) this.target;
        final double scale = curve.scale;
        final double threshold = curve.threshold;
        final double linearSlope = curve.linearSlope;
        double n;
        // The split point is threshold times linearSlope. For example, threshold 0.1 and slope 2
        // split at 0.2, so input 0.1 with linearOffset 0 takes the linear branch and gives 0.05.
        if (input >= threshold * linearSlope) {
            // The power branch subtracts curveOffset, takes the gamma root, removes offset and
            // divides by scale.
            n = (Math.pow(input - curve.curveOffset, 1.0 / curve.gamma) - curve.offset) / scale;
        } else {
            n = (input - curve.linearOffset) / linearSlope;
        }
        return n;
    }

    @Override
    public void invoke(Object input) {
        // Kind 7 sends metadata to a player listener; any other kind, including the 8 set by the
        // two-argument constructor, sends UpdateInfo to an UpdateListener.
        switch (this.kind) {
            default: {
                ((UpdateListener) input).onUpdate((UpdateInfo) this.target);
                break;
            }
            case 7: {
                ((com.google.android.exoplayer2.Player.Listener) input).onMetadata((Metadata) this.target);
                break;
            }
        }
    }

    @Override
    public Object then(Task task) {
        return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
    }

    /**
     * The dispatcher argument is not stored; only updateInfo is kept, and kind 8 routes invoke to
     * its default branch.
     */
    public DispatchAdapter(UpdateListener.Dispatcher dispatcher, UpdateInfo updateInfo) {
        this.kind = 8;
        this.target = updateInfo;
    }

    @Override
    public Object apply(Object input, Object value) {
        final Map.Entry entry = (Map.Entry) input;
        final String s = (String) value;
        return MacroInjector.a((MacroInjector) this.target, entry, s);
    }

    @Override
    public Task then(Object input) {
        // Only kind 0 reads the input; any other kind ignores it and returns a completed task
        // wrapping target.
        switch (this.kind) {
            default: {
                return Tasks.forResult((com.google.firebase.remoteconfig.internal.c_2.a_2) this.target);
            }
            case 0: {
                final TokenResult tokenResult = (TokenResult) input;
                if (tokenResult.getError() != null) {
                    Log.w("FirebaseContextProvider", "Error getting App Check token. Error: " + tokenResult.getError());
                    return Tasks.forResult(null);
                }
                return Tasks.forResult(tokenResult.getToken());
            }
        }
    }
}
