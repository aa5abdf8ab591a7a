/*
 * Gives typed access to the item_content_horizontal layout: a ConstraintLayout root with a
 * RoundImageView cover and four TextViews for name, intro, date and progress. The two-argument
 * inflate builds the tree against a parent without attaching it and looks up each child in turn.
 * The three-argument overload reuses it and then attaches the root when asked.
 */
package com.jalnevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevia.app.R;
import com.jalnevia.app.views.RoundImageView;

public final class ItemContentHorizontalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView cover;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  public ItemContentHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView cover, @NonNull TextView tvDate, @NonNull TextView tvIntro,
      @NonNull TextView tvName, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.cover = cover;
    this.tvDate = tvDate;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // Passing the parent with attach false lets the root's layout parameters be generated for that
    // parent while leaving the attaching to the caller.
    View rootView = inflater.inflate(R.layout.item_content_horizontal, parent, false);
    int id;
    // Lookups run in the order ivCover, tvDate, tvIntro, tvName, tvProgress, and only the first
    // missing id is reported. For example, if tvIntro and tvName were both absent, the message
    // would name tvIntro.
    missingId: {
      // The cover field is filled from the view with id ivCover, so the field name and the layout
      // id differ and must stay matched here.
      RoundImageView cover = ViewBindings.findChildViewById(rootView, R.id.ivCover);
      if (cover == null) {
        id = R.id.ivCover;
        break missingId;
      }

      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        id = R.id.tvDate;
        break missingId;
      }

      TextView tvIntro = ViewBindings.findChildViewById(rootView, R.id.tvIntro);
      if (tvIntro == null) {
        id = R.id.tvIntro;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tvProgress);
      if (tvProgress == null) {
        id = R.id.tvProgress;
        break missingId;
      }

      // The root is cast to ConstraintLayout after all five children are found.
      return new ItemContentHorizontalBinding((ConstraintLayout) rootView, cover, tvDate, tvIntro,
          tvName, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemContentHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // All lookups finish before any attach, so a missing view throws without changing the parent.
    ItemContentHorizontalBinding binding = inflate(inflater, parent);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }
}
