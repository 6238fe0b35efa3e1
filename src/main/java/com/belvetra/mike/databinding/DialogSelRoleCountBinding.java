/*
 * Holds typed references to the views of the dialog_sel_role_count layout so callers can reach
 * them without repeated lookups. Both inflate overloads inflate that layout and pass its root to
 * bind, and a caller that already has an inflated root can call bind directly. bind finds each
 * child by resource id, in alphabetical order of id name. It builds the object only if every
 * lookup succeeds; otherwise it throws an exception naming the first id it could not find.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class DialogSelRoleCountBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; it is the view that bind received, cast
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final ImageView ivHostTip;

  @NonNull
  public final ImageView ivQingkeTip;

  @NonNull
  public final Button layoutCancel;

  @NonNull
  public final ImageView layoutRoleTip;

  @NonNull
  public final LinearLayout layoutSelUserCount;

  @NonNull
  public final LinearLayout llHost;

  @NonNull
  public final LinearLayout llQingke;

  /**
   * rbNeedHost, rbNoNeedHost and rgHostType come from separate lookups; bind does not check that
   * the buttons sit inside that group, and it sets no checked state.
   */
  @NonNull
  public final RadioButton rbNeedHost;

  @NonNull
  public final RadioButton rbNoNeedHost;

  @NonNull
  public final RadioButton rbQingke;

  @NonNull
  public final RadioButton rbQingkeNo;

  @NonNull
  public final RadioGroup rgHostType;

  @NonNull
  public final RadioGroup rgQingkeType;

  @NonNull
  public final RecyclerView rvScriptRoleCount;

  /**
   * Private, so instances come only from bind, once every reference is known to be non-null; it
   * stores the views and does nothing else.
   */
  private DialogSelRoleCountBinding(@NonNull FrameLayout rootView, @NonNull Button btnSelect,
      @NonNull ImageView ivHostTip, @NonNull ImageView ivQingkeTip, @NonNull Button layoutCancel,
      @NonNull ImageView layoutRoleTip, @NonNull LinearLayout layoutSelUserCount,
      @NonNull LinearLayout llHost, @NonNull LinearLayout llQingke,
      @NonNull RadioButton rbNeedHost, @NonNull RadioButton rbNoNeedHost,
      @NonNull RadioButton rbQingke, @NonNull RadioButton rbQingkeNo,
      @NonNull RadioGroup rgHostType, @NonNull RadioGroup rgQingkeType,
      @NonNull RecyclerView rvScriptRoleCount) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.ivHostTip = ivHostTip;
    this.ivQingkeTip = ivQingkeTip;
    this.layoutCancel = layoutCancel;
    this.layoutRoleTip = layoutRoleTip;
    this.layoutSelUserCount = layoutSelUserCount;
    this.llHost = llHost;
    this.llQingke = llQingke;
    this.rbNeedHost = rbNeedHost;
    this.rbNoNeedHost = rbNoNeedHost;
    this.rbQingke = rbQingke;
    this.rbQingkeNo = rbQingkeNo;
    this.rgHostType = rgHostType;
    this.rgQingkeType = rgQingkeType;
    this.rvScriptRoleCount = rvScriptRoleCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root's layout_
   * attributes in the XML are dropped.
   */
  @NonNull
  public static DialogSelRoleCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelRoleCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // that parent and still return the inflated root rather than parent; attaching is then done
    // explicitly. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sel_role_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelRoleCountBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // below. Order matters: if both rb_need_host and rg_host_type were absent, the message would
    // name rb_need_host, because the first break ends the search.
    missingId: {
      id = R.id.btn_select;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // for an absent id. A view found with that id but of another type makes this assignment
      // throw ClassCastException instead of breaking.
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.iv_host_tip;
      ImageView ivHostTip = ViewBindings.findChildViewById(rootView, id);
      if (ivHostTip == null) {
        break missingId;
      }

      id = R.id.iv_qingke_tip;
      ImageView ivQingkeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivQingkeTip == null) {
        break missingId;
      }

      id = R.id.layout_cancel;
      Button layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layout_role_tip;
      ImageView layoutRoleTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoleTip == null) {
        break missingId;
      }

      id = R.id.layout_sel_user_count;
      LinearLayout layoutSelUserCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelUserCount == null) {
        break missingId;
      }

      id = R.id.ll_host;
      LinearLayout llHost = ViewBindings.findChildViewById(rootView, id);
      if (llHost == null) {
        break missingId;
      }

      id = R.id.ll_qingke;
      LinearLayout llQingke = ViewBindings.findChildViewById(rootView, id);
      if (llQingke == null) {
        break missingId;
      }

      id = R.id.rb_need_host;
      RadioButton rbNeedHost = ViewBindings.findChildViewById(rootView, id);
      if (rbNeedHost == null) {
        break missingId;
      }

      id = R.id.rb_no_need_host;
      RadioButton rbNoNeedHost = ViewBindings.findChildViewById(rootView, id);
      if (rbNoNeedHost == null) {
        break missingId;
      }

      id = R.id.rb_qingke;
      RadioButton rbQingke = ViewBindings.findChildViewById(rootView, id);
      if (rbQingke == null) {
        break missingId;
      }

      id = R.id.rb_qingke_no;
      RadioButton rbQingkeNo = ViewBindings.findChildViewById(rootView, id);
      if (rbQingkeNo == null) {
        break missingId;
      }

      id = R.id.rg_host_type;
      RadioGroup rgHostType = ViewBindings.findChildViewById(rootView, id);
      if (rgHostType == null) {
        break missingId;
      }

      id = R.id.rg_qingke_type;
      RadioGroup rgQingkeType = ViewBindings.findChildViewById(rootView, id);
      if (rgQingkeType == null) {
        break missingId;
      }

      id = R.id.rv_script_role_count;
      RecyclerView rvScriptRoleCount = ViewBindings.findChildViewById(rootView, id);
      if (rvScriptRoleCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; another root type throws
      // ClassCastException here, after every child was already found.
      return new DialogSelRoleCountBinding((FrameLayout) rootView, btnSelect, ivHostTip, ivQingkeTip,
          layoutCancel, layoutRoleTip, layoutSelUserCount, llHost, llQingke, rbNeedHost,
          rbNoNeedHost, rbQingke, rbQingkeNo, rgHostType, rgQingkeType, rvScriptRoleCount);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing btn_select
    // gives a message ending in id/btn_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
