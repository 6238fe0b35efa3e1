/*
 * Wraps the change-phone layout in a typed holder of its views. Both inflate overloads build the
 * view tree from the layout resource and pass it to bind. bind looks up fifteen child views by id
 * and keeps them, with the LinearLayout root, in final fields set once by the private constructor.
 * A holder therefore exists only when every listed view was found; otherwise bind throws and no
 * holder is created. Callers that already have an inflated view can call bind directly and get the
 * same checks.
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

public final class ActivityBindAccountChangePhoneBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the incoming view to LinearLayout only after all
   * id checks pass, so a layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnSelfBind;

  @NonNull
  public final EditText etPhont;

  /**
   * The view found under R.id.etSMSCode must really be this custom widget type. The lookup's
   * result is assigned to this type without an explicit check, so any other class fails at that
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
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegetCode;

  @NonNull
  public final TextView tvSelfPhone;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to build an instance, and bind has already rejected every
   * null view before this runs.
   */
  private ActivityBindAccountChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetCode, @NonNull Button btnLogin, @NonNull TextView btnSelfBind,
      @NonNull EditText etPhont, @NonNull LoginCodeEditText etSMSCode, @NonNull ImageView ivBack,
      @NonNull LinearLayout llGetCode, @NonNull LinearLayout llGetCodeBtn,
      @NonNull LinearLayout llLoginCode, @NonNull LinearLayout llOtherPhone,
      @NonNull LinearLayout llSelfPhone, @NonNull TextView tvPhone, @NonNull TextView tvRegetCode,
      @NonNull TextView tvSelfPhone, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.btnSelfBind = btnSelfBind;
    this.etPhont = etPhont;
    this.etSMSCode = etSMSCode;
    this.ivBack = ivBack;
    this.llGetCode = llGetCode;
    this.llGetCodeBtn = llGetCodeBtn;
    this.llLoginCode = llLoginCode;
    this.llOtherPhone = llOtherPhone;
    this.llSelfPhone = llSelfPhone;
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
  public static ActivityBindAccountChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The root gets no layout params from a parent and is returned
    // detached; the caller must add getRoot to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve the root's layout params. Passing
    // false keeps the return value as the layout root rather than the parent, which is what bind
    // needs; attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_bind_account_change_phone, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountChangePhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores its id in id before searching. On a break, id therefore names the view that
    // was absent. Example: btn_getCode is found, then id becomes R.id.btn_login, that lookup
    // returns null, and control leaves the block with id still set to R.id.btn_login. Lookups
    // search the root's descendants, not the root itself.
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

      // Reached only when all fifteen lookups returned non-null views, so every constructor
      // argument is non-null here.
      return new ActivityBindAccountChangePhoneBinding((LinearLayout) rootView, btnGetCode,
          btnLogin, btnSelfBind, etPhont, etSMSCode, ivBack, llGetCode, llGetCodeBtn, llLoginCode,
          llOtherPhone, llSelfPhone, tvPhone, tvRegetCode, tvSelfPhone, tvTime);
    }
    // Converts the numeric id into its full resource name, so the exception message names the
    // absent layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
