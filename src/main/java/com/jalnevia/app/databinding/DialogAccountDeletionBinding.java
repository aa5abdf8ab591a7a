package com.jalnevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevia.app.R;

/**
 * Binding for dialog_account_deletion. Every view it holds is required to be present.
 */
public final class DialogAccountDeletionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  public DialogAccountDeletionBinding(@NonNull LinearLayout a, @NonNull TextView b,
      @NonNull TextView c, @NonNull TextView d, @NonNull TextView e) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public View getRoot() {
    return a;
  }

  @NonNull
  public static DialogAccountDeletionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView bView = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (bView == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      TextView cView = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
      if (cView == null) {
        id = R.id.tvCancel;
        break missingId;
      }

      TextView dView = ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
      if (dView == null) {
        id = R.id.tvConfirm;
        break missingId;
      }

      TextView eView = ViewBindings.findChildViewById(rootView, R.id.tvTips);
      if (eView == null) {
        id = R.id.tvTips;
        break missingId;
      }

      return new DialogAccountDeletionBinding((LinearLayout) rootView, bView, cView, dView, eView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
