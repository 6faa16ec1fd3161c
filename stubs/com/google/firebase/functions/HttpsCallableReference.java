// Stand-in for Cloud Functions for Firebase (not the real SDK): one callable function by URL. call
// posts {"data": data} as JSON and reads the answer's "result"; a failed call or an answer that is
// not JSON ends the task with a FirebaseFunctionsException.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class HttpsCallableReference {
    private final FirebaseFunctions functions;
    private final URL url;

    HttpsCallableReference(FirebaseFunctions functions, URL url) {
        this.functions = functions;
        this.url = url;
    }

    public Task<HttpsCallableResult> call(Object data) {
        return Tasks.call(functions.executor, () -> post(data));
    }

    public Task<HttpsCallableResult> call() {
        return call(null);
    }

    private HttpsCallableResult post(Object data) throws FirebaseFunctionsException {
        try {
            JSONObject body = new JSONObject();
            // Only this JSON body and its Content-Type go out: no auth or App Check header is
            // added, unlike the SDK, which attaches the signed-in user's token and an App Check
            // token when they are available.
            body.put("data", data == null ? JSONObject.NULL : JSONObject.wrap(data));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(70000);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : read(in);
            connection.disconnect();
            if (status != 200) {
                // Only 404 becomes NOT_FOUND and every other failing status becomes INTERNAL, with
                // null details, unlike the SDK, which maps each HTTP status to its own code and
                // reads the error body's status and details.
                throw new FirebaseFunctionsException("HTTP " + status + ": " + text,
                        status == 404 ? FirebaseFunctionsException.Code.NOT_FOUND : FirebaseFunctionsException.Code.INTERNAL, null);
            }
            JSONObject answer = new JSONObject(text);
            Object result = answer.has("result") ? answer.get("result") : answer.opt("data");
            return new HttpsCallableResult(toJava(result));
        } catch (FirebaseFunctionsException e) {
            throw e;
        } catch (JSONException e) {
            throw new FirebaseFunctionsException("Response is not valid JSON object.", FirebaseFunctionsException.Code.INTERNAL, null);
        } catch (Exception e) {
            // Every other failure, a timeout included, gives UNAVAILABLE here, while the SDK
            // reports a timed-out call as DEADLINE_EXCEEDED.
            throw new FirebaseFunctionsException(String.valueOf(e.getMessage()), FirebaseFunctionsException.Code.UNAVAILABLE, null);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toString("UTF-8");
    }

    private static Object toJava(Object value) throws JSONException {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        }
        return value;
    }
}
