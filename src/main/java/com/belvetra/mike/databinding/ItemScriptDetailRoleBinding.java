/*
 * Turns the item_script_detail_role layout into typed references to an avatar image and to name
 * and description text, kept beside the ConstraintLayout root. inflate builds the tree and bind
 * finds the three children by id. The lookups stop at the first missing id and report it by name
 * in a NullPointerException.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ItemScriptDetailRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRoleAvatar;

  @NonNull
  public final TextView tvRoleDesc;

  @NonNull
  public final TextView tvRoleName;

  private ItemScriptDetailRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRoleAvatar, @NonNull TextView tvRoleDesc, @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.ivRoleAvatar = ivRoleAvatar;
    this.tvRoleDesc = tvRoleDesc;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptDetailRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params apply and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptDetailRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's own root rather than parent;
    // when attachToParent is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_script_detail_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptDetailRoleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are checked in this order, so if only tv_role_desc is absent, the exception names
      // tv_role_desc.
      id = R.id.iv_role_avatar;
      ImageView ivRoleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleAvatar == null) {
        break missingId;
      }

      id = R.id.tv_role_desc;
      TextView tvRoleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleDesc == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type fails this cast even after
      // every lookup has succeeded.
      return new ItemScriptDetailRoleBinding((ConstraintLayout) rootView, ivRoleAvatar, tvRoleDesc,
          tvRoleName);
    }
    // id still holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
