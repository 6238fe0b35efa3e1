/*
 * Binds the views of the item_pay layout, whose root is a RelativeLayout, to typed fields. The
 * inflate methods build the view tree and hand its root to bind, and a caller may also call bind
 * on a root inflated elsewhere. bind checks eight ids in a fixed order and constructs the binding
 * only when all of them are present. Otherwise it throws a NullPointerException that names the
 * first missing id.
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

public final class ItemPayBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot. bind casts the given root to RelativeLayout, so any
   * other root class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * dottedLine is typed as plain View, so bind accepts a view of any class under dotted_line,
   * while the other fields need the found view to match their declared type.
   */
  @NonNull
  public final View dottedLine;

  @NonNull
  public final ImageView ivGiftNumber;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llGiftNumber;

  @NonNull
  public final TextView tvExtraGift;

  @NonNull
  public final TextView tvGiftNumber;

  @NonNull
  public final TextView tvNeedMoney;

  @NonNull
  public final TextView tvValue;

  private ItemPayBinding(@NonNull RelativeLayout rootView, @NonNull View dottedLine,
      @NonNull ImageView ivGiftNumber, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llGiftNumber, @NonNull TextView tvExtraGift,
      @NonNull TextView tvGiftNumber, @NonNull TextView tvNeedMoney, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.dottedLine = dottedLine;
    this.ivGiftNumber = ivGiftNumber;
    this.ivIcon = ivIcon;
    this.llGiftNumber = llGiftNumber;
    this.tvExtraGift = tvExtraGift;
    this.tvGiftNumber = tvGiftNumber;
    this.tvNeedMoney = tvNeedMoney;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView gives the root the parent's layout
   * parameters either way. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dotted_line;
      // Lookups run in this order, so when several ids are missing, the error always names
      // dotted_line before the others.
      View dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.iv_gift_number;
      ImageView ivGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftNumber == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_gift_number;
      LinearLayout llGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (llGiftNumber == null) {
        break missingId;
      }

      id = R.id.tv_extra_gift;
      TextView tvExtraGift = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_number;
      TextView tvGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumber == null) {
        break missingId;
      }

      id = R.id.tv_need_money;
      TextView tvNeedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMoney == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Every found view is passed in the same order the constructor declares its parameters.
      return new ItemPayBinding((RelativeLayout) rootView, dottedLine, ivGiftNumber, ivIcon,
          llGiftNumber, tvExtraGift, tvGiftNumber, tvNeedMoney, tvValue);
    }
    // getResourceName turns the failing id into its package:type/entry form, so the message names
    // the view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
