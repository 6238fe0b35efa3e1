/*
 * Holds direct references to the views of the item_room_recharge layout, so callers can reach them
 * without repeated lookups. Either inflate method inflates the layout and hands its root to bind.
 * bind finds each required child by id in a fixed order and passes them all to the private
 * constructor. Every field is final, so a binding never changes after it is built. If a child is
 * absent, bind throws with the resource name of the first missing id rather than returning a
 * partial binding.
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

import com.belvetra.lib.view.NumTextView;
import com.belvetra.mike.R;

public final class ItemRoomRechargeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind fills it by casting the passed view, so the
   * layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dottedLine;

  @NonNull
  public final ImageView ivGiftNumber;

  @NonNull
  public final ImageView ivRechargeType;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llDiamonds;

  @NonNull
  public final LinearLayout llGiftNumber;

  /**
   * Holds the same object as rootView rather than a separate child, because bind assigns it from
   * the cast root instead of a lookup.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final NumTextView tvAmount;

  @NonNull
  public final TextView tvExtraGift;

  @NonNull
  public final TextView tvGiftNumber;

  @NonNull
  public final NumTextView tvNumber;

  private ItemRoomRechargeBinding(@NonNull RelativeLayout rootView, @NonNull View dottedLine,
      @NonNull ImageView ivGiftNumber, @NonNull ImageView ivRechargeType,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llDiamonds,
      @NonNull LinearLayout llGiftNumber, @NonNull RelativeLayout rlContent,
      @NonNull NumTextView tvAmount, @NonNull TextView tvExtraGift, @NonNull TextView tvGiftNumber,
      @NonNull NumTextView tvNumber) {
    this.rootView = rootView;
    this.dottedLine = dottedLine;
    this.ivGiftNumber = ivGiftNumber;
    this.ivRechargeType = ivRechargeType;
    this.ivSelect = ivSelect;
    this.llDiamonds = llDiamonds;
    this.llGiftNumber = llGiftNumber;
    this.rlContent = rlContent;
    this.tvAmount = tvAmount;
    this.tvExtraGift = tvExtraGift;
    this.tvGiftNumber = tvGiftNumber;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while forcing false lets the inflater build layout params from parent without
    // attaching; attaching then happens by hand below. With attachToParent true, parent must not
    // be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_room_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dotted_line;
      // findChildViewById is generic, so its result is cast to the declared type; a view with this
      // id but a different class throws ClassCastException instead of breaking out.
      View dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.iv_gift_number;
      ImageView ivGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftNumber == null) {
        break missingId;
      }

      id = R.id.iv_recharge_type;
      ImageView ivRechargeType = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeType == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_diamonds;
      LinearLayout llDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (llDiamonds == null) {
        break missingId;
      }

      id = R.id.ll_gift_number;
      LinearLayout llGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (llGiftNumber == null) {
        break missingId;
      }

      // There is no lookup here because the helper searches only below rootView. The root itself
      // is reused, and a root of another class throws ClassCastException, but only after the six
      // lookups above have passed.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_amount;
      NumTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tv_number;
      NumTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemRoomRechargeBinding((RelativeLayout) rootView, dottedLine, ivGiftNumber,
          ivRechargeType, ivSelect, llDiamonds, llGiftNumber, rlContent, tvAmount, tvExtraGift,
          tvGiftNumber, tvNumber);
    }
    // id still holds the first id whose lookup failed, so when several views are missing only that
    // one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
