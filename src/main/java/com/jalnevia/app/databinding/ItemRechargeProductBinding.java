/*
 * Inflates one item_recharge_product row, whose root is a FrameLayout holding the llRecharge
 * LinearLayout and four TextViews for coins, dollar, price and tips. inflate creates the row for
 * an optional parent and adds it to that parent only when attachToParent is true. It then checks
 * the five children in declaration order and calls the constructor, which only stores them.
 */
package com.jalnevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevia.app.R;

/**
 * Binding for item_recharge_product. Every view it holds is required to be present.
 */
public final class ItemRechargeProductBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot; llRecharge is a separate LinearLayout found beneath
   * it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvDollar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTips;

  public ItemRechargeProductBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llRecharge,
      @NonNull TextView tvCoins, @NonNull TextView tvDollar, @NonNull TextView tvPrice,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llRecharge = llRecharge;
    this.tvCoins = tvCoins;
    this.tvDollar = tvDollar;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_recharge_product, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Adding happens before the checks,
      // so a row that then fails a lookup stays attached to parent.
      parent.addView(rootView);
    }
    int id;
    missingId: {
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, R.id.llRecharge);
      if (llRecharge == null) {
        id = R.id.llRecharge;
        break missingId;
      }

      TextView tvCoins = ViewBindings.findChildViewById(rootView, R.id.tvCoins);
      if (tvCoins == null) {
        id = R.id.tvCoins;
        break missingId;
      }

      TextView tvDollar = ViewBindings.findChildViewById(rootView, R.id.tvDollar);
      if (tvDollar == null) {
        id = R.id.tvDollar;
        break missingId;
      }

      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tvPrice);
      if (tvPrice == null) {
        id = R.id.tvPrice;
        break missingId;
      }

      TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tvTips);
      if (tvTips == null) {
        id = R.id.tvTips;
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout. Argument order follows the
      // constructor, and the four TextViews could be swapped without a compile error.
      return new ItemRechargeProductBinding((FrameLayout) rootView, llRecharge, tvCoins, tvDollar,
          tvPrice, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
