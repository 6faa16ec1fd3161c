package app.http;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Builds the JSON request bodies that the app's backend calls post. */
public final class RequestFactory {
    public static final RequestFactory INSTANCE = new RequestFactory();

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RequestFactory() {
    }

    public static final class Builder {
        private Builder() {
        }

        /** A JSON body of the given text (an empty object when there is none). */
        public static RequestBody build(String body) {
            return RequestBody.create(body != null ? body : "{}", JSON);
        }
    }
}
