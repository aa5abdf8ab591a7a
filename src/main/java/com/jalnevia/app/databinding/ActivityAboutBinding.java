/*
 * Wraps the about screen's inflated views. inflate builds the layout without a parent and looks up
 * appVersion, email, emailTitle and titleBar in that order. It returns a binding whose getRoot is
 * the LinearLayout root. The first absent view ends the search and throws, so later views are
 * never looked up.
 */
package com.jalnevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevia.app.R;
import com.jalnevia.app.views.TitleBar;

/**
 * Binding for activity_about. Every view it holds is required to be present.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TitleBar titleBar;

  public ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
      @NonNull TextView email, @NonNull TextView emailTitle, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.email = email;
    this.emailTitle = emailTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes from XML are not turned into layout
    // params, and the view is left unattached for the caller to add.
    View rootView = inflater.inflate(R.layout.activity_about, null, false);
    int id;
    missingId: {
      TextView appVersion = ViewBindings.findChildViewById(rootView, R.id.appVersion);
      if (appVersion == null) {
        id = R.id.appVersion;
        break missingId;
      }

      TextView email = ViewBindings.findChildViewById(rootView, R.id.email);
      if (email == null) {
        id = R.id.email;
        break missingId;
      }

      TextView emailTitle = ViewBindings.findChildViewById(rootView, R.id.emailTitle);
      if (emailTitle == null) {
        id = R.id.emailTitle;
        break missingId;
      }

      TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
      if (titleBar == null) {
        id = R.id.titleBar;
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, appVersion, email, emailTitle,
          titleBar);
    }
    // Example: if email is absent, appVersion is found, id becomes R.id.email and the break skips
    // the rest, so the message ends in id/email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
