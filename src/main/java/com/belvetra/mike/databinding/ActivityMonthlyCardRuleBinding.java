/*
 * Binds the views of the activity_monthly_card_rule layout to typed fields: eight ImageView
 * children and four TextView children under a LinearLayout root. Either inflate overload inflates
 * the layout and passes the root to bind. bind looks up each child by id in a fixed order and
 * builds the instance only after all twelve are found. Otherwise it throws a NullPointerException
 * naming the first id that was missing.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ActivityMonthlyCardRuleBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * ivDiamond1 and ivDiamond2 are separate children under their own ids; bind requires both.
   */
  @NonNull
  public final ImageView ivDiamond1;

  @NonNull
  public final ImageView ivDiamond2;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivMonthlyCard;

  @NonNull
  public final ImageView ivPayStatus;

  @NonNull
  public final ImageView ivPointBottom;

  @NonNull
  public final ImageView ivPointTop;

  @NonNull
  public final TextView tvActivationStatus;

  @NonNull
  public final TextView tvLoginCollarDiamond;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPurchased;

  /**
   * Private, so instances come only from bind, and every argument has already been checked for
   * null there.
   */
  private ActivityMonthlyCardRuleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivDiamond1, @NonNull ImageView ivDiamond2,
      @NonNull ImageView ivGold, @NonNull ImageView ivMonthlyCard, @NonNull ImageView ivPayStatus,
      @NonNull ImageView ivPointBottom, @NonNull ImageView ivPointTop,
      @NonNull TextView tvActivationStatus, @NonNull TextView tvLoginCollarDiamond,
      @NonNull TextView tvNickname, @NonNull TextView tvPurchased) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDiamond1 = ivDiamond1;
    this.ivDiamond2 = ivDiamond2;
    this.ivGold = ivGold;
    this.ivMonthlyCard = ivMonthlyCard;
    this.ivPayStatus = ivPayStatus;
    this.ivPointBottom = ivPointBottom;
    this.ivPointTop = ivPointTop;
    this.tvActivationStatus = tvActivationStatus;
    this.tvLoginCollarDiamond = tvLoginCollarDiamond;
    this.tvNickname = tvNickname;
    this.tvPurchased = tvPurchased;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthlyCardRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthlyCardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment forced off lets the inflater size the root from the
    // parent without adding it; the addView below attaches it when asked, and throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_monthly_card_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthlyCardRuleBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so that after a break it still names the lookup that
    // failed.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so at a break id always equals the id that just
      // returned null. For example, if iv_avatar through iv_gold are found but iv_monthly_card is
      // not, the message names iv_monthly_card and the remaining ids are never checked.
      id = R.id.iv_avatar;
      // The generic lookup casts the result to the declared type, so a view of another class under
      // this id throws ClassCastException instead of reaching the break.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_diamond1;
      ImageView ivDiamond1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond1 == null) {
        break missingId;
      }

      id = R.id.iv_diamond2;
      ImageView ivDiamond2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond2 == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.iv_monthly_card;
      ImageView ivMonthlyCard = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthlyCard == null) {
        break missingId;
      }

      id = R.id.iv_pay_status;
      ImageView ivPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPayStatus == null) {
        break missingId;
      }

      id = R.id.iv_point_bottom;
      ImageView ivPointBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivPointBottom == null) {
        break missingId;
      }

      id = R.id.iv_point_top;
      ImageView ivPointTop = ViewBindings.findChildViewById(rootView, id);
      if (ivPointTop == null) {
        break missingId;
      }

      id = R.id.tv_activation_status;
      TextView tvActivationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationStatus == null) {
        break missingId;
      }

      id = R.id.tv_login_collar_diamond;
      TextView tvLoginCollarDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCollarDiamond == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_purchased;
      TextView tvPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchased == null) {
        break missingId;
      }

      // All twelve lookups succeeded to get here. The root must be a LinearLayout, or this cast
      // throws.
      return new ActivityMonthlyCardRuleBinding((LinearLayout) rootView, ivAvatar, ivDiamond1,
          ivDiamond2, ivGold, ivMonthlyCard, ivPayStatus, ivPointBottom, ivPointTop,
          tvActivationStatus, tvLoginCollarDiamond, tvNickname, tvPurchased);
    }
    // getResourceName converts the saved id into its package:type/entry name, so the exception
    // text shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
