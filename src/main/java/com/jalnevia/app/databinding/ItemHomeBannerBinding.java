package com.jalnevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalnevia.app.pages.main.home.BigBannerView;

/**
 * Both rootView and bannerView are BigBannerView. getRoot returns rootView.
 */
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
}
