package app.http;

import okhttp3.Request;

/** A dynamic-event request as it was sent, for the log of where an event came from. */
public final class DynamicEventRequest {
    public final Request request;

    public DynamicEventRequest(Request request) {
        this.request = request;
    }
}
