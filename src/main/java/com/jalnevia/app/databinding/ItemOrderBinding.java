/*
 * Inflates one item_order row and keeps its LinearLayout root and four TextViews for bonus, coins,
 * name and time. inflate creates the row for an optional parent, attaches it only when asked, then
 * looks up the four text views in that order. The binding is built only when all are present;
 * otherwise a NullPointerException names the first missing one.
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
 * Binding for item_order. Every view it holds is required to be present.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  public ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBonus,
      @NonNull TextView tvCoins, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvBonus = tvBonus;
    this.tvCoins = tvCoins;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false whatever the flag says. Attaching is done by hand below, so the
    // flag alone decides it, and it needs a non-null parent when true.
    View rootView = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // For example, if tvCoins and tvTime were both absent, id takes tvCoins's id at the second
    // check and the break skips tvName and tvTime. The message then names tvCoins.
    missingId: {
      TextView tvBonus = ViewBindings.findChildViewById(rootView, R.id.tvBonus);
      if (tvBonus == null) {
        id = R.id.tvBonus;
        break missingId;
      }

      TextView tvCoins = ViewBindings.findChildViewById(rootView, R.id.tvCoins);
      if (tvCoins == null) {
        id = R.id.tvCoins;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }

      // Argument order must match the constructor. All four children are TextViews, so a swap
      // would still compile.
      return new ItemOrderBinding((LinearLayout) rootView, tvBonus, tvCoins, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
