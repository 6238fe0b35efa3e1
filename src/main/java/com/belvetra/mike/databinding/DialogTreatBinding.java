/*
 * Binds the dialog_treat layout to typed fields. inflate builds the view tree and hands its root
 * to bind. bind finds ten required children by id and passes them to the private constructor,
 * together with the root cast to RelativeLayout. The result only holds final references, so
 * reading a field later does no lookup. bind throws rather than return a binding with a missing
 * view.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.NumTextView;
import com.belvetra.mike.R;

public final class DialogTreatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCharge;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyWarning;

  @NonNull
  public final NumTextView tvNormalTreatOriginPrice;

  @NonNull
  public final NumTextView tvNormalTreatPrice;

  @NonNull
  public final TextView tvTitle;

  private DialogTreatBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnCharge, @NonNull Button btnSure, @NonNull ImageView ivPayType,
      @NonNull LinearLayout llPay, @NonNull TextView tvMoney, @NonNull TextView tvMoneyWarning,
      @NonNull NumTextView tvNormalTreatOriginPrice, @NonNull NumTextView tvNormalTreatPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCharge = btnCharge;
    this.btnSure = btnSure;
    this.ivPayType = ivPayType;
    this.llPay = llPay;
    this.tvMoney = tvMoney;
    this.tvMoneyWarning = tvMoneyWarning;
    this.tvNormalTreatOriginPrice = tvNormalTreatOriginPrice;
    this.tvNormalTreatPrice = tvNormalTreatPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTreatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not built against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root itself rather than
    // parent; parent is passed only so the root's layout params are built against it.
    View root = inflater.inflate(R.layout.dialog_treat, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTreatBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // id must be set before each lookup so that a break leaves it naming the view that failed; a
      // lookup added without setting id would report the previous name.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_charge;
      Button btnCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_payType;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_warning;
      TextView tvMoneyWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyWarning == null) {
        break missingId;
      }

      id = R.id.tv_normal_treat_origin_price;
      NumTextView tvNormalTreatOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTreatOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_normal_treat_price;
      NumTextView tvNormalTreatPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTreatPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogTreatBinding((RelativeLayout) rootView, btnCancel, btnCharge, btnSure,
          ivPayType, llPay, tvMoney, tvMoneyWarning, tvNormalTreatOriginPrice, tvNormalTreatPrice,
          tvTitle);
    }
    // Example: if only tv_money is absent, the six lookups before it succeed and id holds
    // R.id.tv_money. getResourceName then gives a name of the form package:id/tv_money for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
