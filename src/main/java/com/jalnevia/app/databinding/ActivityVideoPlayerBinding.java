/*
 * Gives typed access to the activity_video_player layout: a ConstraintLayout root holding a
 * VerticalViewPager. inflate builds the tree with no parent, then fetches the pager by id,
 * throwing NullPointerException with the resource name when it is absent.
 */
package com.jalnevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevia.app.R;
import com.jalnevia.app.pages.player.VerticalViewPager;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VerticalViewPager viewPager;

  public ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_video_player, null, false);
    int id;
    // A failed lookup stores its id and breaks out of this block to the throw below; a successful
    // one returns from inside it.
    missingId: {
      VerticalViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be of that type.
      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, viewPager);
    }
    // The id is resolved to its resource name so the exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
