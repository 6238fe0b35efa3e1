/*
 * Holds typed references to the views of the dialog_setting_room layout. These include a
 * LoginCodeEditText from another package, a ScrollView and one entry typed as a plain View. Both
 * inflate overloads end in bind, and bind can also take a root inflated elsewhere. bind resolves
 * each child by resource id in alphabetical order of id name and stops at the first one it cannot
 * find, reporting it by name. Only when all are present does it cast the root to FrameLayout and
 * build the binding. Several ids are shared with DialogSelRoleCountBinding, and each class
 * resolves them within its own tree.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.LoginCodeEditText;
import com.belvetra.mike.R;

public final class DialogSettingRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The layout must declare LoginCodeEditText or a subclass at et_pwd; any other view type there
   * makes the lookup in bind throw ClassCastException rather than report a missing id.
   */
  @NonNull
  public final LoginCodeEditText etPwd;

  @NonNull
  public final ImageView ivFanchuanTip;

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
  public final LinearLayout llFanchuan;

  /**
   * R.id values are app-wide, so this uses the same ll_host id as DialogSelRoleCountBinding; it
   * still resolves to this layout's view because bind searches only the tree it is given.
   */
  @NonNull
  public final LinearLayout llHost;

  /**
   * Bound from ll_qingke_host; this class has no ll_qingke lookup, so code written against
   * DialogSelRoleCountBinding's llQingke has no counterpart here.
   */
  @NonNull
  public final LinearLayout llQingkeHost;

  @NonNull
  public final RadioButton rbFanchuan;

  @NonNull
  public final RadioButton rbFanchuanNo;

  @NonNull
  public final RadioButton rbNeedHost;

  @NonNull
  public final RadioButton rbNoNeedHost;

  /**
   * rbPublicRoom and rbPwdRoom are resolved independently of rgRoomType; bind sets no checked
   * state and does not verify that they belong to that group.
   */
  @NonNull
  public final RadioButton rbPublicRoom;

  @NonNull
  public final RadioButton rbPwdRoom;

  @NonNull
  public final RadioButton rbQingke;

  @NonNull
  public final RadioButton rbQingkeNo;

  @NonNull
  public final RadioGroup rgFanchuanType;

  @NonNull
  public final RadioGroup rgHostType;

  @NonNull
  public final RadioGroup rgQingkeType;

  @NonNull
  public final RadioGroup rgRoomType;

  @NonNull
  public final RecyclerView rvScriptRoleCount;

  /**
   * The lookup covers all descendants of the root, so views nested inside sc, if any, are found as
   * well as sc itself.
   */
  @NonNull
  public final ScrollView sc;

  @NonNull
  public final TextView tvRoomTitle;

  /**
   * Typed as plain View, so whatever view class the layout uses at view_password passes the
   * lookup; there is no type to mismatch.
   */
  @NonNull
  public final View viewPassword;

  /**
   * Reachable only from bind, which calls it once every child view it takes has been found
   * non-null.
   */
  private DialogSettingRoomBinding(@NonNull FrameLayout rootView, @NonNull LoginCodeEditText etPwd,
      @NonNull ImageView ivFanchuanTip, @NonNull ImageView ivHostTip,
      @NonNull ImageView ivQingkeTip, @NonNull Button layoutCancel, @NonNull ImageView layoutRoleTip,
      @NonNull LinearLayout layoutSelUserCount, @NonNull LinearLayout llFanchuan,
      @NonNull LinearLayout llHost, @NonNull LinearLayout llQingkeHost,
      @NonNull RadioButton rbFanchuan, @NonNull RadioButton rbFanchuanNo,
      @NonNull RadioButton rbNeedHost, @NonNull RadioButton rbNoNeedHost,
      @NonNull RadioButton rbPublicRoom, @NonNull RadioButton rbPwdRoom,
      @NonNull RadioButton rbQingke, @NonNull RadioButton rbQingkeNo,
      @NonNull RadioGroup rgFanchuanType, @NonNull RadioGroup rgHostType,
      @NonNull RadioGroup rgQingkeType, @NonNull RadioGroup rgRoomType,
      @NonNull RecyclerView rvScriptRoleCount, @NonNull ScrollView sc,
      @NonNull TextView tvRoomTitle, @NonNull View viewPassword) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.ivFanchuanTip = ivFanchuanTip;
    this.ivHostTip = ivHostTip;
    this.ivQingkeTip = ivQingkeTip;
    this.layoutCancel = layoutCancel;
    this.layoutRoleTip = layoutRoleTip;
    this.layoutSelUserCount = layoutSelUserCount;
    this.llFanchuan = llFanchuan;
    this.llHost = llHost;
    this.llQingkeHost = llQingkeHost;
    this.rbFanchuan = rbFanchuan;
    this.rbFanchuanNo = rbFanchuanNo;
    this.rbNeedHost = rbNeedHost;
    this.rbNoNeedHost = rbNoNeedHost;
    this.rbPublicRoom = rbPublicRoom;
    this.rbPwdRoom = rbPwdRoom;
    this.rbQingke = rbQingke;
    this.rbQingkeNo = rbQingkeNo;
    this.rgFanchuanType = rgFanchuanType;
    this.rgHostType = rgHostType;
    this.rgQingkeType = rgQingkeType;
    this.rgRoomType = rgRoomType;
    this.rvScriptRoleCount = rvScriptRoleCount;
    this.sc = sc;
    this.tvRoomTitle = tvRoomTitle;
    this.viewPassword = viewPassword;
  }

  /**
   * Hands back the FrameLayout that bind received, with a return type narrower than ViewBinding's
   * View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout_ attributes have no parent to turn them
   * into layout params and are dropped.
   */
  @NonNull
  public static DialogSettingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attachment happens on the next lines because
    // inflating with attachToRoot true would return parent instead of the inflated root that bind
    // needs. With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_setting_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingRoomBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was not found.
    int id;
    // Each failed lookup leaves this block, skipping the return and reaching the throw. For
    // example, a layout lacking both et_pwd and sc fails on et_pwd, the first id checked, and sc
    // is never looked up.
    missingId: {
      id = R.id.et_pwd;
      // findChildViewById checks the views below rootView, never rootView itself, and yields null
      // for an id it does not find.
      LoginCodeEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_fanchuan_tip;
      ImageView ivFanchuanTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFanchuanTip == null) {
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

      id = R.id.ll_fanchuan;
      LinearLayout llFanchuan = ViewBindings.findChildViewById(rootView, id);
      if (llFanchuan == null) {
        break missingId;
      }

      id = R.id.ll_host;
      LinearLayout llHost = ViewBindings.findChildViewById(rootView, id);
      if (llHost == null) {
        break missingId;
      }

      id = R.id.ll_qingke_host;
      LinearLayout llQingkeHost = ViewBindings.findChildViewById(rootView, id);
      if (llQingkeHost == null) {
        break missingId;
      }

      id = R.id.rb_fanchuan;
      RadioButton rbFanchuan = ViewBindings.findChildViewById(rootView, id);
      if (rbFanchuan == null) {
        break missingId;
      }

      id = R.id.rb_fanchuan_no;
      RadioButton rbFanchuanNo = ViewBindings.findChildViewById(rootView, id);
      if (rbFanchuanNo == null) {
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

      id = R.id.rb_public_room;
      RadioButton rbPublicRoom = ViewBindings.findChildViewById(rootView, id);
      if (rbPublicRoom == null) {
        break missingId;
      }

      id = R.id.rb_pwd_room;
      RadioButton rbPwdRoom = ViewBindings.findChildViewById(rootView, id);
      if (rbPwdRoom == null) {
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

      id = R.id.rg_fanchuan_type;
      RadioGroup rgFanchuanType = ViewBindings.findChildViewById(rootView, id);
      if (rgFanchuanType == null) {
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

      id = R.id.rg_room_type;
      RadioGroup rgRoomType = ViewBindings.findChildViewById(rootView, id);
      if (rgRoomType == null) {
        break missingId;
      }

      id = R.id.rv_script_role_count;
      RecyclerView rvScriptRoleCount = ViewBindings.findChildViewById(rootView, id);
      if (rvScriptRoleCount == null) {
        break missingId;
      }

      id = R.id.sc;
      ScrollView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.view_password;
      View viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      // The FrameLayout cast is made only after every child is found, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-id message.
      return new DialogSettingRoomBinding((FrameLayout) rootView, etPwd, ivFanchuanTip, ivHostTip,
          ivQingkeTip, layoutCancel, layoutRoleTip, layoutSelUserCount, llFanchuan, llHost,
          llQingkeHost, rbFanchuan, rbFanchuanNo, rbNeedHost, rbNoNeedHost, rbPublicRoom,
          rbPwdRoom, rbQingke, rbQingkeNo, rgFanchuanType, rgHostType, rgQingkeType, rgRoomType,
          rvScriptRoleCount, sc, tvRoomTitle, viewPassword);
    }
    // Converts the numeric id to its package:id/entry name for the message; a missing
    // view_password, for example, gives a name ending in id/view_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
