package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import J1.f_2;
import J1.l_2;
import selnevia.instagram.video.downloader.photo.advert.view.ScreenFamilyAdView;

/**
 * Wraps a single ScreenFamilyAdView. The constructor stores it without a check, so it must not be
 * null.
 */
public abstract class AbstractFamilyAdBinding extends l_2 {
  @NonNull
  public final ScreenFamilyAdView familyAdView;

  public AbstractFamilyAdBinding(f_2 _bindingComponent, View _root,
      ScreenFamilyAdView familyAdView) {
    super(_root, 0, _bindingComponent);
    this.familyAdView = familyAdView;
  }
}
