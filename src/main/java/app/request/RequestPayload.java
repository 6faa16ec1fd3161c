package app.request;

/** The JSON text of a request to be built by app.http.RequestFactory. */
public final class RequestPayload {
    public final String body;

    public RequestPayload(String body) {
        this.body = body;
    }
}
