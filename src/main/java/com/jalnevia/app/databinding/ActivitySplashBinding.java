/*
 * Wraps the activity_splash layout, keeping only its ConstraintLayout root because no child views
 * are bound.
 */
package com.jalnevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnevia.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no child lookup, inflate cannot fail on a missing id; only the cast of the root can
    // throw.
    View rootView = inflater.inflate(R.layout.activity_splash, null, false);
    return new ActivitySplashBinding((ConstraintLayout) rootView);
  }
}
