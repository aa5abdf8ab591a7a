/*
 * Binds the login screen: inflate builds activity_login with no parent, looks up eight children by
 * id and passes them, with the LinearLayout root, to the constructor. Two of the children are
 * LinearLayout containers and six are TextViews. Lookup stops at the first id not found and throws
 * instead of returning a partial binding.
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

/**
 * Binding for activity_login. Every view it holds is required to be present.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cvLoginFaceBook;

  @NonNull
  public final LinearLayout cvLoginGoogle;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSignInFacebook;

  @NonNull
  public final TextView tvSignInGoogle;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvWelCome;

  /**
   * Parameters come in the same order that inflate passes them. Because six of them are TextViews,
   * swapping two would still compile but bind the wrong views.
   */
  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvLoginFaceBook,
      @NonNull LinearLayout cvLoginGoogle, @NonNull TextView tvLoginTips,
      @NonNull TextView tvPrivacy, @NonNull TextView tvSignInFacebook,
      @NonNull TextView tvSignInGoogle, @NonNull TextView tvTerms, @NonNull TextView tvWelCome) {
    this.rootView = rootView;
    this.cvLoginFaceBook = cvLoginFaceBook;
    this.cvLoginGoogle = cvLoginGoogle;
    this.tvLoginTips = tvLoginTips;
    this.tvPrivacy = tvPrivacy;
    this.tvSignInFacebook = tvSignInFacebook;
    this.tvSignInGoogle = tvSignInGoogle;
    this.tvTerms = tvTerms;
    this.tvWelCome = tvWelCome;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_login, null, false);
    int id;
    missingId: {
      // Each lookup searches below the root, not the root itself. The lookup does not check the
      // view's type, so a view of another class under this id fails only with a ClassCastException
      // at this assignment.
      LinearLayout cvLoginFaceBook = ViewBindings.findChildViewById(rootView, R.id.cvLoginFaceBook);
      if (cvLoginFaceBook == null) {
        id = R.id.cvLoginFaceBook;
        break missingId;
      }

      LinearLayout cvLoginGoogle = ViewBindings.findChildViewById(rootView, R.id.cvLoginGoogle);
      if (cvLoginGoogle == null) {
        id = R.id.cvLoginGoogle;
        break missingId;
      }

      TextView tvLoginTips = ViewBindings.findChildViewById(rootView, R.id.tvLoginTips);
      if (tvLoginTips == null) {
        id = R.id.tvLoginTips;
        break missingId;
      }

      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, R.id.tvPrivacy);
      if (tvPrivacy == null) {
        id = R.id.tvPrivacy;
        break missingId;
      }

      TextView tvSignInFacebook = ViewBindings.findChildViewById(rootView, R.id.tvSignInFacebook);
      if (tvSignInFacebook == null) {
        id = R.id.tvSignInFacebook;
        break missingId;
      }

      TextView tvSignInGoogle = ViewBindings.findChildViewById(rootView, R.id.tvSignInGoogle);
      if (tvSignInGoogle == null) {
        id = R.id.tvSignInGoogle;
        break missingId;
      }

      TextView tvTerms = ViewBindings.findChildViewById(rootView, R.id.tvTerms);
      if (tvTerms == null) {
        id = R.id.tvTerms;
        break missingId;
      }

      TextView tvWelCome = ViewBindings.findChildViewById(rootView, R.id.tvWelCome);
      if (tvWelCome == null) {
        id = R.id.tvWelCome;
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast fails if the layout's root is
      // not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, cvLoginFaceBook, cvLoginGoogle,
          tvLoginTips, tvPrivacy, tvSignInFacebook, tvSignInGoogle, tvTerms, tvWelCome);
    }
    // Example: with tvTerms absent, the first six lookups succeed, the seventh sets id to
    // R.id.tvTerms, and tvWelCome is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
