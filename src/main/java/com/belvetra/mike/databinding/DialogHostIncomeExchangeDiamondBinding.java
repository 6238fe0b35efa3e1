/*
 * Wraps the dialog_host_income_exchange_diamond layout: a confirm control, an amount input, three
 * images, a NumTextView for the diamond amount and a title. inflate creates the RelativeLayout
 * root and bind looks up the seven children in a fixed order. If any is missing, bind throws a
 * NullPointerException with that ID's name; otherwise it returns a binding with all final fields
 * non-null. Callers reach the views through these fields and the root through getRoot.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.NumTextView;
import com.belvetra.mike.R;

public final class DialogHostIncomeExchangeDiamondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This control is a TextView, not a Button, even though its name starts with btn.
   */
  @NonNull
  public final TextView btnConfirmExchange;

  /**
   * Input field for the amount on the host coin side; its text is read by callers, since this
   * binding does no parsing.
   */
  @NonNull
  public final EditText etHostCoinNum;

  @NonNull
  public final ImageView ivBgDiamond;

  @NonNull
  public final ImageView ivBgGold;

  @NonNull
  public final ImageView ivExchange;

  /**
   * Declared as the library's NumTextView, so lookup by ID casts to that class.
   */
  @NonNull
  public final NumTextView tvDiamondNumber;

  @NonNull
  public final TextView tvTitle;

  private DialogHostIncomeExchangeDiamondBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnConfirmExchange, @NonNull EditText etHostCoinNum,
      @NonNull ImageView ivBgDiamond, @NonNull ImageView ivBgGold, @NonNull ImageView ivExchange,
      @NonNull NumTextView tvDiamondNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirmExchange = btnConfirmExchange;
    this.etHostCoinNum = etHostCoinNum;
    this.ivBgDiamond = ivBgDiamond;
    this.ivBgGold = ivBgGold;
    this.ivExchange = ivExchange;
    this.tvDiamondNumber = tvDiamondNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHostIncomeExchangeDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHostIncomeExchangeDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; the manual addView below runs
    // only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_host_income_exchange_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHostIncomeExchangeDiamondBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that could not be found.
    int id;
    // Seven lookups in declaration order; the first that yields null ends the block with id
    // pointing at that view.
    missingId: {
      id = R.id.btn_confirm_exchange;
      TextView btnConfirmExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmExchange == null) {
        break missingId;
      }

      id = R.id.et_host_coin_num;
      EditText etHostCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (etHostCoinNum == null) {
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

      id = R.id.iv_exchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      // IDs are case-sensitive, so tv_Diamond_number is a different ID from tv_diamond_number. The
      // layout must use this exact spelling or bind will throw.
      id = R.id.tv_Diamond_number;
      // Assigning to NumTextView casts the found view, so a plain TextView under this ID throws
      // ClassCastException.
      NumTextView tvDiamondNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven children are non-null here, and only the RelativeLayout cast of the root can
      // still fail.
      return new DialogHostIncomeExchangeDiamondBinding((RelativeLayout) rootView, btnConfirmExchange,
          etHostCoinNum, ivBgDiamond, ivBgGold, ivExchange, tvDiamondNumber, tvTitle);
    }
    // The failing ID is converted to its resource name so the message identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
