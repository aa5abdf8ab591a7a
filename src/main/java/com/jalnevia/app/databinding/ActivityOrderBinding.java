/*
 * Binds an order screen that the caller has already inflated: bind takes that view, finds
 * recyclerView and titleBar below it, and keeps them with the view as root. No layout id is
 * checked, so any view with a LinearLayout root and both child ids passes.
 */
package com.jalnevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevia.app.R;
import com.jalnevia.app.views.EasyRecyclerView;
import com.jalnevia.app.views.TitleBar;

/**
 * Binding for activity_order. Every view it holds is required to be present.
 */
public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityOrderBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView recyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      EasyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
      if (titleBar == null) {
        id = R.id.titleBar;
        break missingId;
      }

      // Because of this cast, bind throws ClassCastException when given a root that is not a
      // LinearLayout, even after both lookups succeed.
      return new ActivityOrderBinding((LinearLayout) rootView, recyclerView, titleBar);
    }
    // A missing child throws with its resource name, and recyclerView is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
