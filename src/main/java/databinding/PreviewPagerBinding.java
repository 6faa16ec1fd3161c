package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.MultiInfoPagerBinding;
import selnevia.instagram.video.downloader.photo.view.view.TouchFrameLayout;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MusicInfoLayout;

/**
 * Binding of layout preview_pager, the preview pages that the preview screen inflates into its view
 * stub: the same views as multi_info_pager (the three info layouts, the touch frame and the pager),
 * so it is a MultiInfoPagerBinding and the info controller takes it as one.
 */
public abstract class PreviewPagerBinding extends MultiInfoPagerBinding {

    public PreviewPagerBinding(DataBindingComponent bindingComponent, View view, MultiInfoHorizontalLayout multiInfoHorizontalLayout, MultiInfoLayout multiInfoLayout, MusicInfoLayout musicInfoLayout, TouchFrameLayout touchFrameLayout, ViewPager2 viewPager2) {
        super(bindingComponent, view, multiInfoHorizontalLayout, multiInfoLayout, musicInfoLayout, touchFrameLayout, viewPager2);
    }
}
