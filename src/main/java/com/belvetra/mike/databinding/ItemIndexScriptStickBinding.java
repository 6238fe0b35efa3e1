/*
 * Binds the index script row: a RelativeLayout root and one ImageView found by id. rlRoot is the
 * root itself rather than a looked-up child, so bind can fail only when iv_script is missing, in
 * which case it throws with that resource name.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ItemIndexScriptStickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScript;

  @NonNull
  public final RelativeLayout rlRoot;

  private ItemIndexScriptStickBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivScript, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.ivScript = ivScript;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexScriptStickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexScriptStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the row root, which bind needs. Attaching
    // on request is done with addView.
    View root = inflater.inflate(R.layout.item_index_script_stick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexScriptStickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_script;
      ImageView ivScript = ViewBindings.findChildViewById(rootView, id);
      if (ivScript == null) {
        break missingId;
      }

      // This is the root cast, not a lookup, so rlRoot and getRoot() refer to the same view and
      // this field can never be missing.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ItemIndexScriptStickBinding((RelativeLayout) rootView, ivScript, rlRoot);
    }
    // Reached only when iv_script was not found, so id always names that view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
