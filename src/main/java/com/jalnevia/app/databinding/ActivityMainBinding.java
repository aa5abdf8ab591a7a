/*
 * Binds the main screen: inflate builds activity_main with no parent, finds the bottom navigation
 * and the view pager, and keeps them with the LinearLayout root that getRoot returns. A missing
 * view throws with its resource name rather than producing a partial binding.
 */
package com.jalnevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalnevia.app.R;

/**
 * Binding for activity_main. Every view it holds is required to be present.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ViewPager viewPagerMain;

  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView navView,
      @NonNull ViewPager viewPagerMain) {
    this.rootView = rootView;
    this.navView = navView;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_main, null, false);
    int id;
    missingId: {
      // The ids are snake case (nav_view, view_pager_main) while the fields are camel case, so
      // renaming an id in the layout means changing the lookup here, not the field.
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, R.id.nav_view);
      if (navView == null) {
        id = R.id.nav_view;
        break missingId;
      }

      ViewPager viewPagerMain = ViewBindings.findChildViewById(rootView, R.id.view_pager_main);
      if (viewPagerMain == null) {
        id = R.id.view_pager_main;
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, navView, viewPagerMain);
    }
    // Example: if view_pager_main is absent, nav_view is found first and the message ends in
    // id/view_pager_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
