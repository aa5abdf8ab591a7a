package com.jalnevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnevia.app.pages.player.VerticalViewPager;

/**
 * Holds the root ConstraintLayout and its VerticalViewPager. getRoot returns the layout, not the
 * pager.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VerticalViewPager viewPager;

  public ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
