/*
 * Binds a FrameLayout root inflated from R.layout.layout_thirdpart_login_button to an ImageView
 * and two TextViews found by iv_type, tv_last_login_flag and tv_type. These ids repeat three used
 * by LayoutThirdpartLoginBinding, but each binding searches only the root it is given. Both
 * inflate overloads end in bind, which throws with the first missing id.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class LayoutThirdpartLoginButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvLastLoginFlag;

  @NonNull
  public final TextView tvType;

  private LayoutThirdpartLoginButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivType, @NonNull TextView tvLastLoginFlag, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvLastLoginFlag = tvLastLoginFlag;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThirdpartLoginButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThirdpartLoginButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is always this layout's FrameLayout, even when
    // parent is non-null.
    View root = inflater.inflate(R.layout.layout_thirdpart_login_button, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThirdpartLoginButtonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Example: if iv_type and tv_last_login_flag are found but tv_type is not, id equals
    // R.id.tv_type at the break and no binding is returned.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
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

      // ClassCastException results here if the layout's root is not a FrameLayout.
      return new LayoutThirdpartLoginButtonBinding((FrameLayout) rootView, ivType, tvLastLoginFlag,
          tvType);
    }
    // Names the missing view by its resource name, taken from id as left by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
