/*
 * Gives typed access to the activity_recharge layout: its ConstraintLayout root and a TitleBar.
 * inflate builds the view tree without a parent, finds the title bar by id, and throws at once if
 * it is absent.
 */
package com.jalnevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevia.app.R;
import com.jalnevia.app.views.TitleBar;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root's layout parameters are not resolved against any
    // container.
    View rootView = inflater.inflate(R.layout.activity_recharge, null, false);
    int id;
    // The labeled block gives a single exit for a missing view: a failed lookup records its id and
    // breaks to the throw below, while success returns from inside.
    missingId: {
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
      if (titleBar == null) {
        id = R.id.titleBar;
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, titleBar);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
