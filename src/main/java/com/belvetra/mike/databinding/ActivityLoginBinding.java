/*
 * Gives direct field access to the views of the activity_login layout. Callers get an instance
 * from inflate, which builds the layout from R.layout.activity_login, or from bind, which takes a
 * root that is already inflated. Both paths end in bind. It looks up fourteen children by id,
 * wraps the five included layouts in their own binding types, and calls the private constructor
 * only once every lookup has succeeded. The first child that cannot be found stops bind with a
 * NullPointerException naming that id.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as ConstraintLayout because bind casts the view it receives,
   * so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a TextView despite its name, so only TextView methods are available. Changing the
   * layout element's type means changing this field and its lookup in bind together.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final Button btnOtherLogin;

  @NonNull
  public final FrameLayout flOpenPhoneNumber;

  /**
   * This is a nested binding over an included layout, not a single view. The included layout's
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutArgumentTextBinding icArgument;

  /**
   * icQqLogin and icWxLogin share one binding type, and the two Nophone fields share another. Each
   * pair therefore exposes the same child fields over different included views.
   */
  @NonNull
  public final LayoutThirdpartLoginBinding icQqLogin;

  @NonNull
  public final LayoutThirdpartLoginButtonBinding icQqLoginNophone;

  @NonNull
  public final LayoutThirdpartLoginBinding icWxLogin;

  @NonNull
  public final LayoutThirdpartLoginButtonBinding icWxLoginNophone;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llHasPhone;

  @NonNull
  public final LinearLayout llNoPhone;

  @NonNull
  public final TextView tvLastLoginFlag;

  @NonNull
  public final TextView tvLoginPhoneFlag;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Arguments are positional, and several share a type, so swapping two of them still compiles but
   * wires fields to the wrong views.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogin,
      @NonNull Button btnOtherLogin, @NonNull FrameLayout flOpenPhoneNumber,
      @NonNull LayoutArgumentTextBinding icArgument, @NonNull LayoutThirdpartLoginBinding icQqLogin,
      @NonNull LayoutThirdpartLoginButtonBinding icQqLoginNophone,
      @NonNull LayoutThirdpartLoginBinding icWxLogin,
      @NonNull LayoutThirdpartLoginButtonBinding icWxLoginNophone, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llHasPhone, @NonNull LinearLayout llNoPhone,
      @NonNull TextView tvLastLoginFlag, @NonNull TextView tvLoginPhoneFlag,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnOtherLogin = btnOtherLogin;
    this.flOpenPhoneNumber = flOpenPhoneNumber;
    this.icArgument = icArgument;
    this.icQqLogin = icQqLogin;
    this.icQqLoginNophone = icQqLoginNophone;
    this.icWxLogin = icWxLogin;
    this.icWxLoginNophone = icWxLoginNophone;
    this.ivLogo = ivLogo;
    this.llHasPhone = llHasPhone;
    this.llNoPhone = llNoPhone;
    this.tvLastLoginFlag = tvLastLoginFlag;
    this.tvLoginPhoneFlag = tvLoginPhoneFlag;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to derive layout params, and the root
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. If attachToRoot
    // were true, the inflater would return the parent rather than the new root, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception.
    // Only the first missing id in this order is reported; later ids are never checked.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_other_login;
      Button btnOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherLogin == null) {
        break missingId;
      }

      id = R.id.fl_open_phone_number;
      FrameLayout flOpenPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (flOpenPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ic_argument;
      View icArgument = ViewBindings.findChildViewById(rootView, id);
      if (icArgument == null) {
        break missingId;
      }
      // Any failure inside the included layout surfaces from this nested bind, before the
      // remaining ids are looked up.
      LayoutArgumentTextBinding binding_icArgument = LayoutArgumentTextBinding.bind(icArgument);

      id = R.id.ic_qq_login;
      View icQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (icQqLogin == null) {
        break missingId;
      }
      LayoutThirdpartLoginBinding binding_icQqLogin = LayoutThirdpartLoginBinding.bind(icQqLogin);

      id = R.id.ic_qq_login_nophone;
      View icQqLoginNophone = ViewBindings.findChildViewById(rootView, id);
      if (icQqLoginNophone == null) {
        break missingId;
      }
      LayoutThirdpartLoginButtonBinding binding_icQqLoginNophone = LayoutThirdpartLoginButtonBinding.bind(icQqLoginNophone);

      id = R.id.ic_wx_login;
      View icWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (icWxLogin == null) {
        break missingId;
      }
      LayoutThirdpartLoginBinding binding_icWxLogin = LayoutThirdpartLoginBinding.bind(icWxLogin);

      id = R.id.ic_wx_login_nophone;
      View icWxLoginNophone = ViewBindings.findChildViewById(rootView, id);
      if (icWxLoginNophone == null) {
        break missingId;
      }
      LayoutThirdpartLoginButtonBinding binding_icWxLoginNophone = LayoutThirdpartLoginButtonBinding.bind(icWxLoginNophone);

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_hasPhone;
      LinearLayout llHasPhone = ViewBindings.findChildViewById(rootView, id);
      if (llHasPhone == null) {
        break missingId;
      }

      id = R.id.ll_noPhone;
      LinearLayout llNoPhone = ViewBindings.findChildViewById(rootView, id);
      if (llNoPhone == null) {
        break missingId;
      }

      id = R.id.tv_last_login_flag;
      TextView tvLastLoginFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginFlag == null) {
        break missingId;
      }

      id = R.id.tv_login_phone_flag;
      TextView tvLoginPhoneFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPhoneFlag == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, for example when bind is
      // given some other view.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, btnOtherLogin,
          flOpenPhoneNumber, binding_icArgument, binding_icQqLogin, binding_icQqLoginNophone,
          binding_icWxLogin, binding_icWxLoginNophone, ivLogo, llHasPhone, llNoPhone,
          tvLastLoginFlag, tvLoginPhoneFlag, tvPhone);
    }
    // getResourceName returns the package:type/entry form. A missing tv_phone, for instance, is
    // reported with a name ending in id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
