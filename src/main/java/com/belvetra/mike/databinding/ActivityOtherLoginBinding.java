/*
 * Binds the activity_other_login layout, whose root is a FrameLayout, including three included
 * sub-layouts that it exposes as binding objects of their own rather than as bare views. inflate
 * builds the tree and passes it to bind. bind checks each id in a fixed order, wraps each included
 * view in its own binding as soon as it is found, and builds this binding only when every id is
 * present. If any outer id is absent, it throws with that id's resource name.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.LoginCodeEditText;
import com.belvetra.mike.R;

public final class ActivityOtherLoginBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPhont;

  @NonNull
  public final LoginCodeEditText etSMSCode;

  /**
   * Filled in by LayoutArgumentTextBinding.bind on the included view, so the views inside that
   * include are reached through this object and not through fields here.
   */
  @NonNull
  public final LayoutArgumentTextBinding icArgumentRemind;

  /**
   * icQq and icWechat use the same binding class but wrap two separate included views, so each
   * holds its own references and changing one leaves the other as it is.
   */
  @NonNull
  public final LayoutThirdpartLoginBinding icQq;

  @NonNull
  public final LayoutThirdpartLoginBinding icWechat;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llGetCode;

  @NonNull
  public final LinearLayout llGetCodeBtn;

  @NonNull
  public final LinearLayout llLoginCode;

  @NonNull
  public final TextView tvOpenOneKey;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegetCode;

  @NonNull
  public final TextView tvTime;

  /**
   * Receives the nested binding objects, not the raw included views, so callers never handle the
   * include roots directly.
   */
  private ActivityOtherLoginBinding(@NonNull FrameLayout rootView, @NonNull Button btnGetCode,
      @NonNull Button btnLogin, @NonNull EditText etPhont, @NonNull LoginCodeEditText etSMSCode,
      @NonNull LayoutArgumentTextBinding icArgumentRemind, @NonNull LayoutThirdpartLoginBinding icQq,
      @NonNull LayoutThirdpartLoginBinding icWechat, @NonNull ImageView ivBack,
      @NonNull LinearLayout llGetCode, @NonNull LinearLayout llGetCodeBtn,
      @NonNull LinearLayout llLoginCode, @NonNull TextView tvOpenOneKey,
      @NonNull TextView tvPhone, @NonNull TextView tvRegetCode, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.etPhont = etPhont;
    this.etSMSCode = etSMSCode;
    this.icArgumentRemind = icArgumentRemind;
    this.icQq = icQq;
    this.icWechat = icWechat;
    this.ivBack = ivBack;
    this.llGetCode = llGetCode;
    this.llGetCodeBtn = llGetCodeBtn;
    this.llLoginCode = llLoginCode;
    this.tvOpenOneKey = tvOpenOneKey;
    this.tvPhone = tvPhone;
    this.tvRegetCode = tvRegetCode;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout parameters; the optional addView
    // below does the attaching and keeps the returned root equal to this layout's root.
    View root = inflater.inflate(R.layout.activity_other_login, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order; if btn_getCode and btn_login are found but et_phont is not, id
      // is R.id.et_phont when the block exits and no later id is searched.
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

      id = R.id.ic_argument_remind;
      // An included layout is looked up as a plain View, because the type of its root belongs to
      // the nested binding, which checks it in its own bind.
      View icArgumentRemind = ViewBindings.findChildViewById(rootView, id);
      if (icArgumentRemind == null) {
        break missingId;
      }
      // The nested bind runs right away, before any later outer id is checked, so its own checks
      // happen at this point in the order.
      LayoutArgumentTextBinding binding_icArgumentRemind = LayoutArgumentTextBinding.bind(icArgumentRemind);

      id = R.id.ic_qq;
      View icQq = ViewBindings.findChildViewById(rootView, id);
      if (icQq == null) {
        break missingId;
      }
      // The same binding class is applied again below to ic_wechat; each call gets its own
      // included view.
      LayoutThirdpartLoginBinding binding_icQq = LayoutThirdpartLoginBinding.bind(icQq);

      id = R.id.ic_wechat;
      View icWechat = ViewBindings.findChildViewById(rootView, id);
      if (icWechat == null) {
        break missingId;
      }
      LayoutThirdpartLoginBinding binding_icWechat = LayoutThirdpartLoginBinding.bind(icWechat);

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

      id = R.id.tv_open_oneKey;
      TextView tvOpenOneKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenOneKey == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; the three nested bindings built above take the places
      // of the included views.
      return new ActivityOtherLoginBinding((FrameLayout) rootView, btnGetCode, btnLogin, etPhont,
          etSMSCode, binding_icArgumentRemind, binding_icQq, binding_icWechat, ivBack, llGetCode,
          llGetCodeBtn, llLoginCode, tvOpenOneKey, tvPhone, tvRegetCode, tvTime);
    }
    // Only outer ids reach this message; the nested bind calls above do their own checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
