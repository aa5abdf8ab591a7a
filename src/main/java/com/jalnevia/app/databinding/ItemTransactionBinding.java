/*
 * Inflates item_transaction and holds its LinearLayout root and four text views for coins, content
 * name, section name and time. inflate builds the view tree unattached, adds it to parent only
 * when attachToParent is set, then looks up the four children in that fixed order. The first
 * missing child stops the search, and its resource name is reported in a NullPointerException.
 * Only when all four are found does it build the binding, whose constructor just stores them.
 */
package com.jalnevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevia.app.R;

/**
 * Binding for item_transaction. Every view it holds is required to be present.
 */
public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvContentName;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvTime;

  public ItemTransactionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCoins,
      @NonNull TextView tvContentName, @NonNull TextView tvSectionName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCoins = tvCoins;
    this.tvContentName = tvContentName;
    this.tvSectionName = tvSectionName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, so the
    // LinearLayout cast at the end and the child lookups act on this row; the root is still
    // attached by hand below when asked.
    View rootView = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      TextView tvCoins = ViewBindings.findChildViewById(rootView, R.id.tvCoins);
      if (tvCoins == null) {
        id = R.id.tvCoins;
        break missingId;
      }

      TextView tvContentName = ViewBindings.findChildViewById(rootView, R.id.tvContentName);
      if (tvContentName == null) {
        id = R.id.tvContentName;
        break missingId;
      }

      TextView tvSectionName = ViewBindings.findChildViewById(rootView, R.id.tvSectionName);
      if (tvSectionName == null) {
        id = R.id.tvSectionName;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }

      return new ItemTransactionBinding((LinearLayout) rootView, tvCoins, tvContentName,
          tvSectionName, tvTime);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
