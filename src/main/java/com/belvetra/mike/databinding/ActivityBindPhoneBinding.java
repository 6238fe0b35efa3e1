/*
 * Binds the phone-binding layout's seventeen child views and its LinearLayout root into one
 * final-field holder. Like the change-phone holder, it adds btn_other_phone and tv_jump. Both
 * inflate overloads build the tree and hand it to bind. bind checks the ids in a fixed order and
 * builds the holder only if none is absent. The private constructor only copies references, so
 * every instance carries a full set of non-null views for the caller to wire listeners on.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.LoginCodeEditText;
import com.belvetra.mike.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view passed to bind, cast to LinearLayout once all
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnLogin;

  /**
   * Required like every other field: a layout variant without btn_other_phone makes bind throw
   * rather than leave this null.
   */
  @NonNull
  public final Button btnOtherPhone;

  @NonNull
  public final TextView btnSelfBind;

  @NonNull
  public final EditText etPhont;

  /**
   * bind requires the view under R.id.etSMSCode to be of this custom widget class. The found view
   * is assigned to this type without an explicit check, so a different class fails at that
   * assignment.
   */
  @NonNull
  public final LoginCodeEditText etSMSCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llGetCode;

  @NonNull
  public final LinearLayout llGetCodeBtn;

  @NonNull
  public final LinearLayout llLoginCode;

  @NonNull
  public final LinearLayout llOtherPhone;

  @NonNull
  public final LinearLayout llSelfPhone;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegetCode;

  @NonNull
  public final TextView tvSelfPhone;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind after all seventeen views were found.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetCode,
      @NonNull Button btnLogin, @NonNull Button btnOtherPhone, @NonNull TextView btnSelfBind,
      @NonNull EditText etPhont, @NonNull LoginCodeEditText etSMSCode, @NonNull ImageView ivBack,
      @NonNull LinearLayout llGetCode, @NonNull LinearLayout llGetCodeBtn,
      @NonNull LinearLayout llLoginCode, @NonNull LinearLayout llOtherPhone,
      @NonNull LinearLayout llSelfPhone, @NonNull TextView tvJump, @NonNull TextView tvPhone,
      @NonNull TextView tvRegetCode, @NonNull TextView tvSelfPhone, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.btnOtherPhone = btnOtherPhone;
    this.btnSelfBind = btnSelfBind;
    this.etPhont = etPhont;
    this.etSMSCode = etSMSCode;
    this.ivBack = ivBack;
    this.llGetCode = llGetCode;
    this.llGetCodeBtn = llGetCodeBtn;
    this.llLoginCode = llLoginCode;
    this.llOtherPhone = llOtherPhone;
    this.llSelfPhone = llSelfPhone;
    this.tvJump = tvJump;
    this.tvPhone = tvPhone;
    this.tvRegetCode = tvRegetCode;
    this.tvSelfPhone = tvSelfPhone;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root gets no parent-derived layout params, and
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create fitting layout params for the root. Passing false
    // keeps the returned view as the layout root, which bind expects, instead of the parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // When true, parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the absent view's id.
    // Example: the first eleven lookups succeed, then id is set to R.id.tv_jump and the lookup
    // returns null; the exception then names tv_jump. If several ids are absent, only the first in
    // this order is reported.
    missingId: {
      id = R.id.btn_getCode;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_other_phone;
      Button btnOtherPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherPhone == null) {
        break missingId;
      }

      id = R.id.btn_self_bind;
      TextView btnSelfBind = ViewBindings.findChildViewById(rootView, id);
      if (btnSelfBind == null) {
        break missingId;
      }

      id = R.id.et_phont;
      EditText etPhont = ViewBindings.findChildViewById(rootView, id);
      if (etPhont == null) {
        break missingId;
      }

      id = R.id.etSMSCode;
      LoginCodeEditText etSMSCode = ViewBindings.findChildViewById(rootView, id);
      if (etSMSCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_get_code;
      LinearLayout llGetCode = ViewBindings.findChildViewById(rootView, id);
      if (llGetCode == null) {
        break missingId;
      }

      id = R.id.ll_get_code_btn;
      LinearLayout llGetCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (llGetCodeBtn == null) {
        break missingId;
      }

      id = R.id.ll_login_code;
      LinearLayout llLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (llLoginCode == null) {
        break missingId;
      }

      id = R.id.ll_other_phone;
      LinearLayout llOtherPhone = ViewBindings.findChildViewById(rootView, id);
      if (llOtherPhone == null) {
        break missingId;
      }

      id = R.id.ll_self_phone;
      LinearLayout llSelfPhone = ViewBindings.findChildViewById(rootView, id);
      if (llSelfPhone == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_reget_code;
      TextView tvRegetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegetCode == null) {
        break missingId;
      }

      id = R.id.tv_self_phone;
      TextView tvSelfPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached with every lookup non-null. The LinearLayout cast here throws
      // ClassCastException if the layout's root has another type.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, btnGetCode, btnLogin,
          btnOtherPhone, btnSelfBind, etPhont, etSMSCode, ivBack, llGetCode, llGetCodeBtn,
          llLoginCode, llOtherPhone, llSelfPhone, tvJump, tvPhone, tvRegetCode, tvSelfPhone,
          tvTime);
    }
    // Maps the numeric id to its resource name, so the exception text identifies the layout id
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
