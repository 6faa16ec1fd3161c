// Stand-in for the Smaato SDK (not the real SDK): the request logger; writes the raw body of a logged request.
package com.smaato.sdk.core.network.interceptors;

import com.smaato.sdk.core.network.Request;
import java.io.OutputStream;

public final class LoggingInterceptor {
    private LoggingInterceptor() {}

    /** Writes a raw body (as Request.a). */
    public static void a(byte[] body, OutputStream outputStream) {
        Request.a(body, outputStream);
    }
}
