/*
 * Binds an existing fragment_discover tree: a FrameLayout root, a nested binding for the included
 * error view, and a VerticalViewPager. The error view is found as a plain View and wrapped by
 * ViewNetErrorBinding.bind before the pager is looked up. The fragment reaches the error layout's
 * children through errorView rather than through this class.
 */
package com.jalnevia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevia.app.R;
import com.jalnevia.app.pages.player.VerticalViewPager;

/**
 * Binding for fragment_discover. Every view it holds is required to be present.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewNetErrorBinding errorView;

  @NonNull
  public final VerticalViewPager viewPager;

  public FragmentDiscoverBinding(@NonNull FrameLayout rootView,
      @NonNull ViewNetErrorBinding errorView, @NonNull VerticalViewPager viewPager) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
      if (errorView == null) {
        id = R.id.errorView;
        break missingId;
      }
      // Runs before viewPager is checked. Any exception thrown by the nested bind propagates from
      // here, and the missing-view handling below is not reached.
      ViewNetErrorBinding binding_errorView = ViewNetErrorBinding.bind(errorView);

      VerticalViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      return new FragmentDiscoverBinding((FrameLayout) rootView, binding_errorView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
