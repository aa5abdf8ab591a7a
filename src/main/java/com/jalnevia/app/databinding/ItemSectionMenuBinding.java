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
  public final ConstraintLayout a;

  @NonNull
  public final View b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView d;

  public ItemSectionMenuBinding(@NonNull ConstraintLayout a, @NonNull View b, @NonNull ImageView c,
      @NonNull TextView d) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public View getRoot() {
    return a;
  }

  @NonNull
  public static ItemSectionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_section_menu, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      View bView = ViewBindings.findChildViewById(rootView, R.id.vw_bg);
      if (bView == null) {
        id = R.id.vw_bg;
        break missingId;
      }

      ImageView cView = ViewBindings.findChildViewById(rootView, R.id.iv_lock);
      if (cView == null) {
        id = R.id.iv_lock;
        break missingId;
      }

      TextView dView = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (dView == null) {
        id = R.id.tv_name;
        break missingId;
      }

      return new ItemSectionMenuBinding((ConstraintLayout) rootView, bView, cView, dView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
