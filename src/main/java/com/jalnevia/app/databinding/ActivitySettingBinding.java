/*
 * Inflates activity_setting and keeps typed references to its LinearLayout root, a TitleBar and
 * five ItemSettingView rows. inflate creates the tree without a parent and looks up each required
 * child in a fixed order. Only when all six are found does it call the constructor, which just
 * stores them. Any absent child ends the method with a NullPointerException naming that child, so
 * a returned binding always has every field set.
 */
package com.jalnevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevia.app.R;
import com.jalnevia.app.views.ItemSettingView;
import com.jalnevia.app.views.TitleBar;

/**
 * Binding for activity_setting. Every view it holds is required to be present.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ItemSettingView viewAboutUs;

  @NonNull
  public final ItemSettingView viewAccountDeletion;

  @NonNull
  public final ItemSettingView viewLanguage;

  @NonNull
  public final ItemSettingView viewPrivacyPolicy;

  @NonNull
  public final ItemSettingView viewUserPolicy;

  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull ItemSettingView viewAboutUs, @NonNull ItemSettingView viewAccountDeletion,
      @NonNull ItemSettingView viewLanguage, @NonNull ItemSettingView viewPrivacyPolicy,
      @NonNull ItemSettingView viewUserPolicy) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.viewAboutUs = viewAboutUs;
    this.viewAccountDeletion = viewAccountDeletion;
    this.viewLanguage = viewLanguage;
    this.viewPrivacyPolicy = viewPrivacyPolicy;
    this.viewUserPolicy = viewUserPolicy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_setting, null, false);
    int id;
    // Every failed lookup breaks to here. The first missing child sets id and skips the rest, so
    // if viewLanguage and viewUserPolicy were both absent, only viewLanguage would be reported.
    missingId: {
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
      if (titleBar == null) {
        id = R.id.titleBar;
        break missingId;
      }

      ItemSettingView viewAboutUs = ViewBindings.findChildViewById(rootView, R.id.viewAboutUs);
      if (viewAboutUs == null) {
        id = R.id.viewAboutUs;
        break missingId;
      }

      ItemSettingView viewAccountDeletion = ViewBindings.findChildViewById(rootView, R.id.viewAccountDeletion);
      if (viewAccountDeletion == null) {
        id = R.id.viewAccountDeletion;
        break missingId;
      }

      ItemSettingView viewLanguage = ViewBindings.findChildViewById(rootView, R.id.viewLanguage);
      if (viewLanguage == null) {
        id = R.id.viewLanguage;
        break missingId;
      }

      ItemSettingView viewPrivacyPolicy = ViewBindings.findChildViewById(rootView, R.id.viewPrivacyPolicy);
      if (viewPrivacyPolicy == null) {
        id = R.id.viewPrivacyPolicy;
        break missingId;
      }

      ItemSettingView viewUserPolicy = ViewBindings.findChildViewById(rootView, R.id.viewUserPolicy);
      if (viewUserPolicy == null) {
        id = R.id.viewUserPolicy;
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose root element is not a LinearLayout
      // fails here with a ClassCastException instead of the missing-view message.
      return new ActivitySettingBinding((LinearLayout) rootView, titleBar, viewAboutUs,
          viewAccountDeletion, viewLanguage, viewPrivacyPolicy, viewUserPolicy);
    }
    // Turns the numeric id back into its resource name, so the message shows which child was
    // absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
