package app.factory;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Settings of the backend's HTTP client that ServiceFactory kind 0 builds.
 */
public final class ApiClientConfig {

    private ApiClientConfig() {
    }

    /**
     * The application interceptor of the backend client: every request asks for the JSON the Gson
     * converter reads.
     */
    public static final class RequestInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (request.header("Accept") == null) {
                request = request.newBuilder().header("Accept", "application/json").build();
            }
            return chain.proceed(request);
        }
    }
}
