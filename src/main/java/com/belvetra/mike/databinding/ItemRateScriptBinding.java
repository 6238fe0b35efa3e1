/*
 * Binds the views of the item_rate_script layout, whose root is a FrameLayout, to two typed
 * fields. Inflation through either inflate method passes the new root to bind. bind finds rl_item
 * and then tv_role_count, builds the binding through the private constructor, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ItemRateScriptBinding implements ViewBinding {
  /**
   * This type has to match the layout's real root, since bind casts to FrameLayout when it builds
   * the binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvRoleCount;

  private ItemRateScriptBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvRoleCount) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvRoleCount = tvRoleCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so attaching goes through addView. That
   * call throws NullPointerException when attachToParent is true but parent is null.
   */
  @NonNull
  public static ItemRateScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rate_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateScriptBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // rl_item is searched first, so if both ids are missing, the error names rl_item.
      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_role_count;
      TextView tvRoleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleCount == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after both lookups succeed, so a missing view is
      // reported before a wrong root type is.
      return new ItemRateScriptBinding((FrameLayout) rootView, rlItem, tvRoleCount);
    }
    // The id stored at the break is resolved to its resource name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
