/*
 * Binds an existing fragment_section_menu tree to a LinearLayout root, a TextView ivClose, an
 * ImageView cover, a RecyclerView and two TextViews for description and name. bind checks the five
 * children in declaration order, then passes them to the constructor, which only stores them. The
 * first missing child ends the method with a NullPointerException naming it.
 */
package com.jalnevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevia.app.R;

/**
 * Binding for fragment_section_menu. Every view it holds is required to be present.
 */
public final class FragmentSectionMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  public FragmentSectionMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose,
      @NonNull ImageView ivCover, @NonNull RecyclerView recyclerView, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Typed as a TextView, so the layout's element with this id must be a TextView or a
      // subclass, or this assignment throws a ClassCastException.
      TextView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        id = R.id.ivClose;
        break missingId;
      }

      ImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.ivCover);
      if (ivCover == null) {
        id = R.id.ivCover;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
      if (tvDesc == null) {
        id = R.id.tvDesc;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast requires a
      // LinearLayout.
      return new FragmentSectionMenuBinding((LinearLayout) rootView, ivClose, ivCover, recyclerView,
          tvDesc, tvName);
    }
    // id always holds the id of the lookup that broke out, because the block's only normal exit is
    // the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
