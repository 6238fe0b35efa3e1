/*
 * Wraps the dialog_room_recharge layout. The inflate methods build the view tree and pass its root
 * to bind. bind looks up nine required child views by id, stores them in public final fields and
 * returns a binding whose getRoot hands back the root. If a child is missing, bind throws a
 * NullPointerException naming the first id that was not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class DialogRoomRechargeBinding implements ViewBinding {
  /**
   * Private and only readable through getRoot, so the root cannot be replaced once the binding
   * exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView listRecharge;

  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvInsufficientBalanceReminder;

  @NonNull
  public final TextView tvOwnedDiamond;

  @NonNull
  public final TextView tvOwnedGold;

  @NonNull
  public final TextView tvOwnedHostCoupon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build one, and each argument has already been checked as
   * non-null by then.
   */
  private DialogRoomRechargeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView ivClose, @NonNull RecyclerView listRecharge,
      @NonNull TextView tvDifference, @NonNull TextView tvInsufficientBalanceReminder,
      @NonNull TextView tvOwnedDiamond, @NonNull TextView tvOwnedGold,
      @NonNull TextView tvOwnedHostCoupon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.listRecharge = listRecharge;
    this.tvDifference = tvDifference;
    this.tvInsufficientBalanceReminder = tvInsufficientBalanceReminder;
    this.tvOwnedDiamond = tvOwnedDiamond;
    this.tvOwnedGold = tvOwnedGold;
    this.tvOwnedHostCoupon = tvOwnedHostCoupon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here, because attachment is always false
    // in this call; adding to the parent is done by hand below.
    View root = inflater.inflate(R.layout.dialog_room_recharge, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried, so
    // the remaining lookups and the return are skipped.
    missingId: {
      id = R.id.btn_confirm;
      // The view's type is inferred from this variable, so a view with this id but of another
      // class throws ClassCastException here instead of returning null.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_Close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.list_recharge;
      RecyclerView listRecharge = ViewBindings.findChildViewById(rootView, id);
      if (listRecharge == null) {
        break missingId;
      }

      id = R.id.tv_difference;
      TextView tvDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDifference == null) {
        break missingId;
      }

      id = R.id.tv_insufficient_balance_reminder;
      TextView tvInsufficientBalanceReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvInsufficientBalanceReminder == null) {
        break missingId;
      }

      id = R.id.tv_owned_diamond;
      TextView tvOwnedDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnedDiamond == null) {
        break missingId;
      }

      id = R.id.tv_owned_gold;
      TextView tvOwnedGold = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnedGold == null) {
        break missingId;
      }

      id = R.id.tv_owned_host_coupon;
      TextView tvOwnedHostCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnedHostCoupon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's outermost view must be a RelativeLayout for this cast to succeed.
      return new DialogRoomRechargeBinding((RelativeLayout) rootView, btnConfirm, ivClose,
          listRecharge, tvDifference, tvInsufficientBalanceReminder, tvOwnedDiamond, tvOwnedGold,
          tvOwnedHostCoupon, tvTitle);
    }
    // Reached only through a break. For example, if tv_difference is absent, id was set to
    // R.id.tv_difference just before its lookup failed, so the name resolved here ends in
    // id/tv_difference, and the later ids from tv_insufficient_balance_reminder on are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
