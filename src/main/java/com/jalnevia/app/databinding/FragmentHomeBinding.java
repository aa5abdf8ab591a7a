/*
 * Binds an existing fragment_home tree to its FrameLayout root, the ivBgBlur ImageView, an
 * EasyRecyclerView and viewTopMask, a plain View. bind looks up the three children in that order
 * and stores them through the constructor only when all are found. Otherwise it throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package com.jalnevia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevia.app.R;
import com.jalnevia.app.views.EasyRecyclerView;

/**
 * Binding for fragment_home. Every view it holds is required to be present.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBgBlur;

  @NonNull
  public final EasyRecyclerView recyclerView;

  @NonNull
  public final View viewTopMask;

  public FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBgBlur,
      @NonNull EasyRecyclerView recyclerView, @NonNull View viewTopMask) {
    this.rootView = rootView;
    this.ivBgBlur = ivBgBlur;
    this.recyclerView = recyclerView;
    this.viewTopMask = viewTopMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivBgBlur = ViewBindings.findChildViewById(rootView, R.id.ivBgBlur);
      if (ivBgBlur == null) {
        id = R.id.ivBgBlur;
        break missingId;
      }

      EasyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      // Typed as View, so any widget class with this id satisfies the lookup; only its absence
      // fails.
      View viewTopMask = ViewBindings.findChildViewById(rootView, R.id.viewTopMask);
      if (viewTopMask == null) {
        id = R.id.viewTopMask;
        break missingId;
      }

      // Requires the supplied root to be a FrameLayout; the missing-id checks do not guard this
      // cast.
      return new FragmentHomeBinding((FrameLayout) rootView, ivBgBlur, recyclerView, viewTopMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
