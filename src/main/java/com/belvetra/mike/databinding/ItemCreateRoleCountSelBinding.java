/*
 * Connects the item_create_role_count_sel layout to typed references to its views. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up the single required text
 * view and wraps it, together with the root, in a holder whose fields cannot be reassigned.
 * Callers then read tvRoleCount and getRoot; instances share no state.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ItemCreateRoleCountSelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvRoleCount;

  private ItemCreateRoleCountSelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvRoleCount) {
    this.rootView = rootView;
    this.tvRoleCount = tvRoleCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateRoleCountSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateRoleCountSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_create_role_count_sel, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateRoleCountSelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_role_count;
      TextView tvRoleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new ItemCreateRoleCountSelBinding((FrameLayout) rootView, tvRoleCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
