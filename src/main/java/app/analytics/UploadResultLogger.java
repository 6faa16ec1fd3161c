/*
 * Lazily formats a log message for one upload attempt. The message holds the uploader's class name
 * in brackets, the success flag, the response JSON, the data code, and the HTTP status code and
 * message. All values are captured at construction and invoke only joins them, so no text is built
 * until a logger asks for it.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;

import http.HttpResponse;

import org.json.JSONObject;

public final class UploadResultLogger implements Function0 {
    public final EventUploader uploader;
    public final boolean isSuccessful;
    public final JSONObject responseJson;
    public final int dataCode;
    public final HttpResponse response;

    public UploadResultLogger(EventUploader eventUploader, boolean isSuccessful, JSONObject responseJson, int dataCode, HttpResponse response) {
        this.uploader = eventUploader;
        this.isSuccessful = isSuccessful;
        this.responseJson = responseJson;
        this.dataCode = dataCode;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        // For a successful upload with dataCode 0 and HTTP 200 OK the text reads like
        // "[X]performUpload, isSuccessful=true, responseJson={...}, dataCode=0, http 200 OK",
        // where X is the uploader's runtime class name.
        StringBuilder sb = new StringBuilder("[");
        sb.append(this.uploader.getClass().getSimpleName());
        sb.append("]performUpload, isSuccessful=");
        sb.append(this.isSuccessful);
        sb.append(", responseJson=");
        sb.append(this.responseJson);
        sb.append(", dataCode=");
        sb.append(this.dataCode);
        sb.append(", http ");
        // response must be non-null, or reading its code throws NullPointerException when invoke
        // runs.
        HttpResponse response = this.response;
        int code = response.code;
        sb.append(code);
        sb.append(" ");
        sb.append(response.message);
        return sb.toString();
    }
}
