/*
 * Inflates item_section_menu and holds typed references to its ConstraintLayout root, background
 * view, lock image and name text. inflate builds the view tree without attaching it, adds it to
 * parent only when asked, then looks up the three children in a fixed order. The first child not
 * found ends the lookup, and its resource name goes into a NullPointerException; the constructor
 * only stores the views it is handed.
 */
package com.jalnevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevia.app.R;

/**
 * Binding for item_section_menu. Every view it holds is required to be present.
 */
public final class ItemSectionMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View vwBg;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvName;

  public ItemSectionMenuBinding(@NonNull ConstraintLayout rootView, @NonNull View vwBg,
      @NonNull ImageView ivLock, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.vwBg = vwBg;
    this.ivLock = ivLock;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // parent, which the ConstraintLayout cast and the child lookups rely on; attaching is done by
    // hand just below.
    View rootView = inflater.inflate(R.layout.item_section_menu, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // The labelled block lets each failed lookup record its ID and jump past the return to the
    // shared throw, so reaching the end of the block means all three views were found.
    missingId: {
      View vwBg = ViewBindings.findChildViewById(rootView, R.id.vw_bg);
      if (vwBg == null) {
        id = R.id.vw_bg;
        break missingId;
      }

      ImageView ivLock = ViewBindings.findChildViewById(rootView, R.id.iv_lock);
      if (ivLock == null) {
        id = R.id.iv_lock;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      return new ItemSectionMenuBinding((ConstraintLayout) rootView, vwBg, ivLock, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
