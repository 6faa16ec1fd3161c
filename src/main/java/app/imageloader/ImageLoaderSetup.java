package app.imageloader;

import android.content.Context;

/** Setup of the image loader: its builder carries the application context the loader's caches live under. */
public final class ImageLoaderSetup {
    private ImageLoaderSetup() {
    }

    public static final class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }
    }
}
