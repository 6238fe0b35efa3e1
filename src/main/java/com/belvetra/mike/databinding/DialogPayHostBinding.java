/*
 * Binds the dialog_pay_host layout, a RelativeLayout root holding nine required children: two
 * ImageViews (ivCover1, layoutClose), a LinearLayout layoutNormalScript and six TextViews such as
 * layoutNormalBuy and tvHostPrice. Both inflate overloads create the tree and hand it to bind,
 * which checks the children one by one in a fixed order and throws on the first absent id. Only
 * when all nine are found does the private constructor run, so each public field is non-null.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class DialogPayHostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields prefixed layout are not all containers: layoutAlreadyHaveNormal, layoutNormalBuy and
   * layoutNormalBuyReplace are TextViews and layoutClose is an ImageView, so only
   * layoutNormalScript can hold children.
   */
  @NonNull
  public final ImageView ivCover1;

  @NonNull
  public final TextView layoutAlreadyHaveNormal;

  @NonNull
  public final ImageView layoutClose;

  @NonNull
  public final TextView layoutNormalBuy;

  @NonNull
  public final TextView layoutNormalBuyReplace;

  @NonNull
  public final LinearLayout layoutNormalScript;

  @NonNull
  public final TextView tvHostPrice;

  @NonNull
  public final TextView tvMoneyWarning;

  @NonNull
  public final TextView tvMyHostCoin;

  /**
   * Ten parameters in bind's call order; several share a type, so positions rather than types keep
   * each view in its intended field.
   */
  private DialogPayHostBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover1,
      @NonNull TextView layoutAlreadyHaveNormal, @NonNull ImageView layoutClose,
      @NonNull TextView layoutNormalBuy, @NonNull TextView layoutNormalBuyReplace,
      @NonNull LinearLayout layoutNormalScript, @NonNull TextView tvHostPrice,
      @NonNull TextView tvMoneyWarning, @NonNull TextView tvMyHostCoin) {
    this.rootView = rootView;
    this.ivCover1 = ivCover1;
    this.layoutAlreadyHaveNormal = layoutAlreadyHaveNormal;
    this.layoutClose = layoutClose;
    this.layoutNormalBuy = layoutNormalBuy;
    this.layoutNormalBuyReplace = layoutNormalBuyReplace;
    this.layoutNormalScript = layoutNormalScript;
    this.tvHostPrice = tvHostPrice;
    this.tvMoneyWarning = tvMoneyWarning;
    this.tvMyHostCoin = tvMyHostCoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException after inflation has already happened.
    View root = inflater.inflate(R.layout.dialog_pay_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayHostBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With nine lookups the reported id is the earliest missing one: if layout_close and
    // tv_money_warning are both absent, only layout_close appears in the message.
    missingId: {
      id = R.id.iv_cover1;
      ImageView ivCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover1 == null) {
        break missingId;
      }

      id = R.id.layout_already_have_normal;
      TextView layoutAlreadyHaveNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlreadyHaveNormal == null) {
        break missingId;
      }

      id = R.id.layout_close;
      ImageView layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_normal_buy;
      TextView layoutNormalBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalBuy == null) {
        break missingId;
      }

      id = R.id.layout_normal_buy_replace;
      TextView layoutNormalBuyReplace = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalBuyReplace == null) {
        break missingId;
      }

      id = R.id.layout_normal_script;
      LinearLayout layoutNormalScript = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalScript == null) {
        break missingId;
      }

      id = R.id.tv_host_price;
      TextView tvHostPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHostPrice == null) {
        break missingId;
      }

      id = R.id.tv_money_warning;
      TextView tvMoneyWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyWarning == null) {
        break missingId;
      }

      id = R.id.tv_my_host_coin;
      TextView tvMyHostCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMyHostCoin == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child was found.
      return new DialogPayHostBinding((RelativeLayout) rootView, ivCover1, layoutAlreadyHaveNormal,
          layoutClose, layoutNormalBuy, layoutNormalBuyReplace, layoutNormalScript, tvHostPrice,
          tvMoneyWarning, tvMyHostCoin);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
