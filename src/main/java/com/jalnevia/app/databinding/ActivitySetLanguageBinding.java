/*
 * Inflates the activity_set_language layout and keeps typed references to its LinearLayout root,
 * the rgLanguage RadioGroup and the TitleBar. inflate builds the tree, checks that both children
 * exist and passes them to the constructor, which stores them without further checks. getRoot then
 * hands back the root for the screen to show.
 */
package com.jalnevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevia.app.R;
import com.jalnevia.app.views.TitleBar;

/**
 * Binding for activity_set_language. Every view it holds is required to be present.
 */
public final class ActivitySetLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgLanguage;

  @NonNull
  public final TitleBar titleBar;

  public ActivitySetLanguageBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgLanguage,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rgLanguage = rgLanguage;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated tree comes back detached and the caller decides where it
    // is attached.
    View rootView = inflater.inflate(R.layout.activity_set_language, null, false);
    int id;
    missingId: {
      RadioGroup rgLanguage = ViewBindings.findChildViewById(rootView, R.id.rgLanguage);
      if (rgLanguage == null) {
        id = R.id.rgLanguage;
        break missingId;
      }

      TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
      if (titleBar == null) {
        id = R.id.titleBar;
        break missingId;
      }

      return new ActivitySetLanguageBinding((LinearLayout) rootView, rgLanguage, titleBar);
    }
    // Reached only through a break, so id holds the first child that was not found; its resource
    // name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
