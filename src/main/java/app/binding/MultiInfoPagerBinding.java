/*
 * Groups a ViewPager2, a TouchFrameLayout and three info layouts (one vertical, one horizontal and
 * one for music) for a paging screen. Each info layout is held twice, under a short name and under
 * a multi-prefixed name. Both fields of a pair refer to one view, so either may be used. 0 local
 * fields are passed, so no observable is bound.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MusicInfoLayout;
import selnevia.instagram.video.downloader.photo.view.view.TouchFrameLayout;

public abstract class MultiInfoPagerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final MultiInfoHorizontalLayout horizontalInfo;
    @NonNull
    public final MultiInfoLayout infoLayout;
    @NonNull
    public final MusicInfoLayout musicInfo;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TouchFrameLayout touchFrame;

    // The three info layouts under the names the pager's controller reads.
    @NonNull
    public final MultiInfoHorizontalLayout multiHorizontalInfoLayout; // horizontalInfo
    @NonNull
    public final MultiInfoLayout multiInfoLayout; // infoLayout
    @NonNull
    public final MusicInfoLayout multiMusicInfoLayout; // musicInfo

    /**
     * Arguments run horizontal, vertical, music, touch frame, pager. Passing the first two in
     * swapped order fails to compile only because their types differ.
     */
    public MultiInfoPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, MultiInfoHorizontalLayout multiInfoHorizontalLayout, MultiInfoLayout multiInfoLayout, MusicInfoLayout musicInfoLayout, TouchFrameLayout touchFrameLayout, ViewPager2 viewPager2) {
        super(bindingComponent, view, 0);
        this.horizontalInfo = multiInfoHorizontalLayout;
        this.infoLayout = multiInfoLayout;
        this.musicInfo = musicInfoLayout;
        this.touchFrame = touchFrameLayout;
        this.pager = viewPager2;
        this.multiHorizontalInfoLayout = multiInfoHorizontalLayout;
        this.multiInfoLayout = multiInfoLayout;
        this.multiMusicInfoLayout = musicInfoLayout;
    }
}
