/*
 * Concrete binding for MultiInfoPagerBinding whose rebind only tracks a pending flag.
 * invalidateAll() sets it to 1 under the instance lock and then requests a rebind.
 * executeBindings() resets it to 0 without writing to any view, and hasPendingBindings() returns
 * whether it is nonzero. The constructor passes the views up and does not invalidate, so a fresh
 * instance has nothing pending.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MusicInfoLayout;
import selnevia.instagram.video.downloader.photo.view.view.TouchFrameLayout;

/**
 * No bound expressions: onFieldChange ignores every change, and the rebind only clears the flag.
 */
public final class MultiInfoPagerImpl extends MultiInfoPagerBinding {
    /**
     * Maps five ids to slots 1 to 5 in this order: touch_frame, pager_3, info_layout_2,
     * horizontal_info and music_info.
     */
    @Nullable
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Holds only 0 or 1, and every method that touches it does so inside synchronized(this).
     */
    public long dirtyFlags;

    public MultiInfoPagerImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, MultiInfoHorizontalLayout multiInfoHorizontalLayout, MultiInfoLayout multiInfoLayout, MusicInfoLayout musicInfoLayout, TouchFrameLayout touchFrameLayout, ViewPager2 viewPager2) {
        super(dataBindingComponent, view, multiInfoHorizontalLayout, multiInfoLayout, musicInfoLayout, touchFrameLayout, viewPager2);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Requested outside the lock, after the flag is set.
        requestRebind();
    }

    static {
        idToIndex.put(R.id.touch_frame, 1);
        idToIndex.put(R.id.pager_3, 2);
        idToIndex.put(R.id.info_layout_2, 3);
        idToIndex.put(R.id.horizontal_info, 4);
        idToIndex.put(R.id.music_info, 5);
    }
}
