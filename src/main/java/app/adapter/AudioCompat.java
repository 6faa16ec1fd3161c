/*
 * Reads the lowest volume index allowed for stream 3, AudioManager.STREAM_MUSIC.
 */
package app.adapter;

import android.media.AudioManager;

public final class AudioCompat {
    public static int getMinVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(3);
    }
}
