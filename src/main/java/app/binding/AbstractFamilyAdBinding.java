/*
 * Holds the single ScreenFamilyAdView of its layout in a final field set once by the constructor,
 * and passes 0 to ViewDataBinding because nothing in it is observed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import selnevia.instagram.video.downloader.photo.advert.view.ScreenFamilyAdView;

public abstract class AbstractFamilyAdBinding extends ViewDataBinding {
  @NonNull
  public final ScreenFamilyAdView familyAdView;

  public AbstractFamilyAdBinding(DataBindingComponent _bindingComponent, View _root,
      ScreenFamilyAdView familyAdView) {
    super(_bindingComponent, _root, 0);
    this.familyAdView = familyAdView;
  }
}
