/*
 * Binds the play history screen: inflate builds activity_play_history unattached, then finds
 * recyclerView and titleBar below the root and wraps them with it. getRoot returns that
 * LinearLayout, which the caller must still attach, as setContentView in BaseActivity does.
 */
package com.jalnevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevia.app.R;
import com.jalnevia.app.views.EasyRecyclerView;
import com.jalnevia.app.views.TitleBar;

/**
 * Binding for activity_play_history. Every view it holds is required to be present.
 */
public final class ActivityPlayHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityPlayHistoryBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns the layout's own root rather
    // than a parent view.
    View rootView = inflater.inflate(R.layout.activity_play_history, null, false);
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

      return new ActivityPlayHistoryBinding((LinearLayout) rootView, recyclerView, titleBar);
    }
    // Example: a missing recyclerView sets id to R.id.recyclerView at the first check, so titleBar
    // is never looked up and the message names recyclerView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
