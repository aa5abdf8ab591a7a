/*
 * Binds an existing fragment_mine tree, rooted in a ConstraintLayout, to thirteen typed children:
 * text views for recharge, login, wallet, uid, coins and user name, a Group, a RoundImageView
 * avatar and five ItemSettingView rows. bind checks each child in declaration order and constructs
 * the binding only if all are present, so a returned instance never has a null field. The first
 * absent child stops the checks and is reported by resource name in a NullPointerException.
 */
package com.jalnevia.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevia.app.R;
import com.jalnevia.app.views.ItemSettingView;
import com.jalnevia.app.views.RoundImageView;

/**
 * Binding for fragment_mine. Every view it holds is required to be present.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRecharge;

  /**
   * A ConstraintLayout Group is a helper whose visibility setting applies to the views it
   * references, so changing groupTopUp's visibility shows or hides those views together. It has
   * its own id and is validated like the visible widgets.
   */
  @NonNull
  public final Group groupTopUp;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMyWallet;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUserCoins;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ItemSettingView viewCollect;

  @NonNull
  public final ItemSettingView viewHistory;

  @NonNull
  public final ItemSettingView viewPayLog;

  @NonNull
  public final ItemSettingView viewSettings;

  @NonNull
  public final ItemSettingView viewUnlock;

  public FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRecharge,
      @NonNull Group groupTopUp, @NonNull RoundImageView ivAvatar, @NonNull TextView tvLogin,
      @NonNull TextView tvMyWallet, @NonNull TextView tvUid, @NonNull TextView tvUserCoins,
      @NonNull TextView userName, @NonNull ItemSettingView viewCollect,
      @NonNull ItemSettingView viewHistory, @NonNull ItemSettingView viewPayLog,
      @NonNull ItemSettingView viewSettings, @NonNull ItemSettingView viewUnlock) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.groupTopUp = groupTopUp;
    this.ivAvatar = ivAvatar;
    this.tvLogin = tvLogin;
    this.tvMyWallet = tvMyWallet;
    this.tvUid = tvUid;
    this.tvUserCoins = tvUserCoins;
    this.userName = userName;
    this.viewCollect = viewCollect;
    this.viewHistory = viewHistory;
    this.viewPayLog = viewPayLog;
    this.viewSettings = viewSettings;
    this.viewUnlock = viewUnlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The supplied view must be the ConstraintLayout root of fragment_mine. Every lookup searches
   * below it, and the cast at construction throws a ClassCastException for another root type.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below either continues or assigns id and breaks out of this block. With thirteen
    // checks in sequence, a layout missing both tvUid and viewUnlock reports tvUid, the sixth
    // check, and never looks for viewUnlock.
    missingId: {
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, R.id.btnRecharge);
      if (btnRecharge == null) {
        id = R.id.btnRecharge;
        break missingId;
      }

      Group groupTopUp = ViewBindings.findChildViewById(rootView, R.id.groupTopUp);
      if (groupTopUp == null) {
        id = R.id.groupTopUp;
        break missingId;
      }

      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
      if (ivAvatar == null) {
        id = R.id.ivAvatar;
        break missingId;
      }

      TextView tvLogin = ViewBindings.findChildViewById(rootView, R.id.tvLogin);
      if (tvLogin == null) {
        id = R.id.tvLogin;
        break missingId;
      }

      TextView tvMyWallet = ViewBindings.findChildViewById(rootView, R.id.tvMyWallet);
      if (tvMyWallet == null) {
        id = R.id.tvMyWallet;
        break missingId;
      }

      TextView tvUid = ViewBindings.findChildViewById(rootView, R.id.tvUid);
      if (tvUid == null) {
        id = R.id.tvUid;
        break missingId;
      }

      TextView tvUserCoins = ViewBindings.findChildViewById(rootView, R.id.tvUserCoins);
      if (tvUserCoins == null) {
        id = R.id.tvUserCoins;
        break missingId;
      }

      TextView userName = ViewBindings.findChildViewById(rootView, R.id.userName);
      if (userName == null) {
        id = R.id.userName;
        break missingId;
      }

      ItemSettingView viewCollect = ViewBindings.findChildViewById(rootView, R.id.viewCollect);
      if (viewCollect == null) {
        id = R.id.viewCollect;
        break missingId;
      }

      ItemSettingView viewHistory = ViewBindings.findChildViewById(rootView, R.id.viewHistory);
      if (viewHistory == null) {
        id = R.id.viewHistory;
        break missingId;
      }

      ItemSettingView viewPayLog = ViewBindings.findChildViewById(rootView, R.id.viewPayLog);
      if (viewPayLog == null) {
        id = R.id.viewPayLog;
        break missingId;
      }

      ItemSettingView viewSettings = ViewBindings.findChildViewById(rootView, R.id.viewSettings);
      if (viewSettings == null) {
        id = R.id.viewSettings;
        break missingId;
      }

      ItemSettingView viewUnlock = ViewBindings.findChildViewById(rootView, R.id.viewUnlock);
      if (viewUnlock == null) {
        id = R.id.viewUnlock;
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share a
      // type, such as tvLogin and tvMyWallet, both TextView, so swapping them would still compile.
      return new FragmentMineBinding((ConstraintLayout) rootView, btnRecharge, groupTopUp, ivAvatar,
          tvLogin, tvMyWallet, tvUid, tvUserCoins, userName, viewCollect, viewHistory, viewPayLog,
          viewSettings, viewUnlock);
    }
    // Resolves the recorded id to its resource name, so a developer sees the child's id name
    // rather than a numeric constant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
