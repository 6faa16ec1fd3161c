// Stand-in for the Smaato SDK (not the real SDK): an HTTP request of the SDK; only its body writer (a request
// body is written to the connection as raw bytes).
package com.smaato.sdk.core.network;

import java.io.IOException;
import java.io.OutputStream;

public abstract class Request {
    public interface Body {
        void writeTo(OutputStream outputStream);
    }

    /** Writes a raw body. */
    public static void a(byte[] body, OutputStream outputStream) {
        try {
            outputStream.write(body);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
