/*
 * Binds a LinearLayout root inflated from R.layout.layout_thirdpart_login to four child views: an
 * ImageView, a RelativeLayout and two TextViews. inflate creates the root and defers to bind. bind
 * resolves iv_type, ll_wx_login, tv_last_login_flag and tv_type in that order, and throws with the
 * resource name of the first id it cannot find.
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

public final class LayoutThirdpartLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  /**
   * A RelativeLayout despite its ll prefix. bind fails with ClassCastException if the layout uses
   * another class at ll_wx_login.
   */
  @NonNull
  public final RelativeLayout llWxLogin;

  @NonNull
  public final TextView tvLastLoginFlag;

  @NonNull
  public final TextView tvType;

  private LayoutThirdpartLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull RelativeLayout llWxLogin, @NonNull TextView tvLastLoginFlag,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.llWxLogin = llWxLogin;
    this.tvLastLoginFlag = tvLastLoginFlag;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThirdpartLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThirdpartLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps root pointing at the layout's own root; with attachToRoot true,
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.layout_thirdpart_login, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThirdpartLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Example: with iv_type present and ll_wx_login absent, id is R.id.ll_wx_login at the break,
    // and neither TextView id is searched.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_wx_login;
      RelativeLayout llWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWxLogin == null) {
        break missingId;
      }

      id = R.id.tv_last_login_flag;
      TextView tvLastLoginFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginFlag == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root class throws ClassCastException here.
      return new LayoutThirdpartLoginBinding((LinearLayout) rootView, ivType, llWxLogin,
          tvLastLoginFlag, tvType);
    }
    // Only reached after a break, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
