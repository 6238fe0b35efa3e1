/*
 * Binds the dialog_switch_role layout, a FrameLayout root, to an ImageView and four TextViews. The
 * layout can come from either inflate overload or from a root the caller already has. In each case
 * bind checks every child ID in order and builds the binding only when all five are present;
 * otherwise it throws a NullPointerException naming the first ID not found.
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

public final class DialogSwitchRoleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFromRoleAvatar;

  /**
   * Typed as a TextView, as is layoutRefuse, so text and click listeners are set on it directly.
   */
  @NonNull
  public final TextView layoutConfirm;

  @NonNull
  public final TextView layoutRefuse;

  @NonNull
  public final TextView tvFromRoleName;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this constructor, after every reference has been checked.
   */
  private DialogSwitchRoleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFromRoleAvatar, @NonNull TextView layoutConfirm,
      @NonNull TextView layoutRefuse, @NonNull TextView tvFromRoleName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivFromRoleAvatar = ivFromRoleAvatar;
    this.layoutConfirm = layoutConfirm;
    this.layoutRefuse = layoutRefuse;
    this.tvFromRoleName = tvFromRoleName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the returned view is always the layout
    // root that bind expects. Attaching with true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_switch_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchRoleBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_from_role_avatar;
      ImageView ivFromRoleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFromRoleAvatar == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      TextView layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_refuse;
      TextView layoutRefuse = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefuse == null) {
        break missingId;
      }

      id = R.id.tv_from_role_name;
      TextView tvFromRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvFromRoleName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new DialogSwitchRoleBinding((FrameLayout) rootView, ivFromRoleAvatar, layoutConfirm,
          layoutRefuse, tvFromRoleName, tvTip);
    }
    // Example: a layout lacking tv_tip passes the first four checks, breaks with id equal to
    // R.id.tv_tip, and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
