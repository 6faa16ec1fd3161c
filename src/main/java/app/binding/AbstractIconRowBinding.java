/*
 * Keeps the views of a row of three icons inside an action row and exposes them under two sets of
 * names: by position (iconStart, iconCenter, iconEnd, actionRow) and by the tool-row names. The
 * constructor fills both sets from the same four arguments, so each alias is the very same view
 * object, and a listener or visibility change made through one name shows through the other.
 * inflate() builds the concrete binding from R.layout.abstract_icon_row.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import selnevia.instagram.video.downloader.photo.R;

public abstract class AbstractIconRowBinding extends ViewDataBinding {
  public static final int STATE_NONE = 0;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatImageView iconCenter;

  @NonNull
  public final LinearLayout actionRow;

  /** The web page's tool row (WebPageFragment): back, forward and reload, the same views as above. */
  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final LinearLayout llTools;

  public AbstractIconRowBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout container, AppCompatImageView iconStart, AppCompatImageView iconEnd,
      AppCompatImageView iconCenter, LinearLayout actionRow) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.iconCenter = iconCenter;
    this.actionRow = actionRow;
    // The pairing is ivPrevious to iconStart, ivNext to iconCenter and ivRefresh to iconEnd, so
    // reordering the constructor arguments moves both names at once.
    this.ivPrevious = iconStart;
    this.ivNext = iconCenter;
    this.ivRefresh = iconEnd;
    this.llTools = actionRow;
  }

  @NonNull
  public static AbstractIconRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (AbstractIconRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.abstract_icon_row, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
