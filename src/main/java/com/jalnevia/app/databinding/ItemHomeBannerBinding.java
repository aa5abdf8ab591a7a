/*
 * Wraps the item_home_banner layout, whose top element is itself a BigBannerView. inflate has no
 * child lookup and no missing-id path. It inflates against the optional parent, attaches on
 * request, and casts the root directly.
 */
package com.jalnevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnevia.app.R;
import com.jalnevia.app.pages.main.home.BigBannerView;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  public final BigBannerView rootView;

  @NonNull
  public final BigBannerView bannerView;

  public ItemHomeBannerBinding(@NonNull BigBannerView rootView,
      @NonNull BigBannerView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root is the BigBannerView with id bannerView, so it fills both fields.
   */
  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach false so that the root is always what inflate returns; the
    // attach step is done separately just below.
    View rootView = inflater.inflate(R.layout.item_home_banner, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // The cast throws ClassCastException if the layout's top element is not a BigBannerView.
    BigBannerView bannerView = (BigBannerView) rootView;
    return new ItemHomeBannerBinding(bannerView, bannerView);
  }
}
