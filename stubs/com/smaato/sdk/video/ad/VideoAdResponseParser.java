// Stand-in for the Smaato SDK (not the real SDK): parses the response of a video ad; the stand-in puts the raw bytes in the queue.
package com.smaato.sdk.video.ad;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.ArrayBlockingQueue;

public class VideoAdResponseParser {
    @SuppressWarnings("unchecked")
    public static void a(VideoAdResponseParser parser, ByteArrayInputStream input, ArrayBlockingQueue results) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = input.read(buffer, 0, buffer.length)) > 0) {
            bytes.write(buffer, 0, read);
        }
        results.offer(bytes.toByteArray());
    }
}
