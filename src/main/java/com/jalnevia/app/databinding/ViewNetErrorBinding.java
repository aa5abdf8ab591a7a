/*
 * Wraps a view tree that the caller has already inflated; bind is the only way in, as there is no
 * inflate method. bind looks up two children by id and throws NullPointerException naming the
 * first one missing.
 */
package com.jalnevia.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevia.app.R;

/**
 * Holds the root RelativeLayout, its message TextView (android:id/message) and the retry
 * TextView. The constructor only stores the references.
 */
public final class ViewNetErrorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvRetry;

  public ViewNetErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.message = message;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root must be a RelativeLayout, since it is cast after both children are found.
   */
  @NonNull
  public static ViewNetErrorBinding bind(@NonNull View rootView) {
    int id;
    // message is checked before tv_retry, so when both are missing the error names message.
    missingId: {
      // This id comes from the platform's android.R, not the app's R, so the layout must use
      // android:id/message.
      TextView message = ViewBindings.findChildViewById(rootView, android.R.id.message);
      if (message == null) {
        id = android.R.id.message;
        break missingId;
      }

      TextView tvRetry = ViewBindings.findChildViewById(rootView, R.id.tv_retry);
      if (tvRetry == null) {
        id = R.id.tv_retry;
        break missingId;
      }

      return new ViewNetErrorBinding((RelativeLayout) rootView, message, tvRetry);
    }
    // For the platform id, getResourceName returns a name under the android package instead of the
    // app's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
