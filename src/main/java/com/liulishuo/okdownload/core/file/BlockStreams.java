package com.liulishuo.okdownload.core.file;

import java.io.IOException;

/**
 * The app's access (not OkDownload code) to the per-block streams a MultiPointOutputStream keeps
 * package-private: which blocks have a stream open, and closing one of them.
 */
public final class BlockStreams {
    private BlockStreams() {
    }

    /** The block indices that have an output stream open now. */
    public static int[] openBlocks(MultiPointOutputStream stream) {
        synchronized (stream) {
            int[] ids = new int[stream.outputStreamMap.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = stream.outputStreamMap.keyAt(i);
            }
            return ids;
        }
    }

    /** Flushes and closes block's stream. */
    public static void close(MultiPointOutputStream stream, int block) throws IOException {
        stream.close(block);
    }
}
