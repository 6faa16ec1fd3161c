package app.ui.callbacks2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import events.EventBus;

import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemView;

/**
 * Logs how the thumbnail of the large recent-download item loaded. It consumes nothing: Glide then sets the bitmap,
 * or the error image when the load failed.
 */
public final class ImageLoadListener implements RequestListener<Bitmap> {
    public final RecentlyItemView itemView;

    public ImageLoadListener(RecentlyItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        EventBus.dispatcher.e(e, () -> "RecentlyItemView:: thumbnail load failed: " + model);
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
            boolean isFirstResource) {
        EventBus.dispatcher.post(() -> "RecentlyItemView:: thumbnail ready: " + model + " from " + dataSource);
        return false;
    }
}
