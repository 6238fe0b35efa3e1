/*
 * Gives typed access to the dialog_exchange_gold layout, made up of ten child views: a confirm
 * control, five images (background, icon and exchange images for diamond and gold) and four texts
 * for amounts, a warning and the title. Either inflate overload produces the root and passes it to
 * bind. bind checks the ten IDs one after another, so a single absent view aborts creation with a
 * NullPointerException naming it. When every lookup succeeds, the root is cast to RelativeLayout
 * and all views are stored in final fields that getRoot and callers read directly.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class DialogExchangeGoldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite the btn prefix, this control is declared and looked up as a TextView, so only TextView
   * members are available on it.
   */
  @NonNull
  public final TextView btnConfirmExchange;

  @NonNull
  public final ImageView ivBgDiamond;

  @NonNull
  public final ImageView ivBgGold;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final TextView tvDiamondNumber;

  @NonNull
  public final TextView tvDiamondWarning;

  @NonNull
  public final TextView tvGoldNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after every lookup has succeeded, can fill the ten non-null fields;
   * the argument order must match the field list.
   */
  private DialogExchangeGoldBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnConfirmExchange, @NonNull ImageView ivBgDiamond,
      @NonNull ImageView ivBgGold, @NonNull ImageView ivDiamond, @NonNull ImageView ivExchange,
      @NonNull ImageView ivGold, @NonNull TextView tvDiamondNumber,
      @NonNull TextView tvDiamondWarning, @NonNull TextView tvGoldNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirmExchange = btnConfirmExchange;
    this.ivBgDiamond = ivBgDiamond;
    this.ivBgGold = ivBgGold;
    this.ivDiamond = ivDiamond;
    this.ivExchange = ivExchange;
    this.ivGold = ivGold;
    this.tvDiamondNumber = tvDiamondNumber;
    this.tvDiamondWarning = tvDiamondWarning;
    this.tvGoldNumber = tvGoldNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate hands back the layout root itself; the parent only supplies
    // layout parameters. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_exchange_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeGoldBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that could not be found.
    int id;
    // The ten lookups follow the order of the ID names, and a failure stops at the first absent
    // one, so fixing one missing view may reveal the next only on the following run.
    missingId: {
      id = R.id.btn_confirm_exchange;
      TextView btnConfirmExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmExchange == null) {
        break missingId;
      }

      id = R.id.iv_bg_diamond;
      ImageView ivBgDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDiamond == null) {
        break missingId;
      }

      id = R.id.iv_bg_gold;
      ImageView ivBgGold = ViewBindings.findChildViewById(rootView, id);
      if (ivBgGold == null) {
        break missingId;
      }

      id = R.id.iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.iv_exchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      // The amount and warning texts are the last views checked before the title; any earlier miss
      // means these are never searched.
      id = R.id.tv_diamond_number;
      TextView tvDiamondNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNumber == null) {
        break missingId;
      }

      id = R.id.tv_diamond_warning;
      TextView tvDiamondWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondWarning == null) {
        break missingId;
      }

      id = R.id.tv_gold_number;
      TextView tvGoldNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten views are known to be non-null here. The cast of rootView is the only remaining
      // step that can fail.
      return new DialogExchangeGoldBinding((RelativeLayout) rootView, btnConfirmExchange,
          ivBgDiamond, ivBgGold, ivDiamond, ivExchange, ivGold, tvDiamondNumber, tvDiamondWarning,
          tvGoldNumber, tvTitle);
    }
    // The numeric ID left in id is mapped to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
