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
  public final LinearLayout a;

  @NonNull
  public final EasyRecyclerView b;

  @NonNull
  public final TitleBar c;

  public ActivityPlayHistoryBinding(@NonNull LinearLayout a, @NonNull EasyRecyclerView b,
      @NonNull TitleBar c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public View getRoot() {
    return a;
  }

  @NonNull
  public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_play_history, null, false);
    int id;
    missingId: {
      EasyRecyclerView bView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (bView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      TitleBar cView = ViewBindings.findChildViewById(rootView, R.id.titleBar);
      if (cView == null) {
        id = R.id.titleBar;
        break missingId;
      }

      return new ActivityPlayHistoryBinding((LinearLayout) rootView, bView, cView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
