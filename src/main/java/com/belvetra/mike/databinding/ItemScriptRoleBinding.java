/*
 * Turns the item_script_role layout into typed references to a large image, a small image, their
 * two containers, and name and description text, kept beside a FrameLayout root. inflate builds
 * the tree and passes it to bind, which finds the six children by id in a fixed order. Both the
 * large and the small container are always bound together. A missing id stops binding and is named
 * in a NullPointerException.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ItemScriptRoleBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBig;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final FrameLayout layoutBig;

  @NonNull
  public final LinearLayout layoutSmall;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so only bind creates instances, and only once all six views are found.
   */
  private ItemScriptRoleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBig,
      @NonNull ImageView ivSmall, @NonNull FrameLayout layoutBig,
      @NonNull LinearLayout layoutSmall, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBig = ivBig;
    this.ivSmall = ivSmall;
    this.layoutBig = layoutBig;
    this.layoutSmall = layoutSmall;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params apply and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that inflate returns the layout root rather than parent; a true
    // attachToParent adds the view by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_script_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptRoleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in this order; if iv_big and iv_small are found but layout_big is not, id holds
      // R.id.layout_big at the break and the exception names it.
      id = R.id.iv_big;
      ImageView ivBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.layout_big;
      FrameLayout layoutBig = ViewBindings.findChildViewById(rootView, id);
      if (layoutBig == null) {
        break missingId;
      }

      id = R.id.layout_small;
      LinearLayout layoutSmall = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmall == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other root type fails this cast after all
      // lookups have succeeded.
      return new ItemScriptRoleBinding((FrameLayout) rootView, ivBig, ivSmall, layoutBig,
          layoutSmall, tvDesc, tvName);
    }
    // Only a break reaches here, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
