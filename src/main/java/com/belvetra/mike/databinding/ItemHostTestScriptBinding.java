/*
 * Binds the test script row: a LinearLayout root with a marker image and a script name label.
 * inflate produces the tree, and bind resolves both children by id, building the binding only when
 * both exist and otherwise throwing with the missing id's resource name.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ItemHostTestScriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScriptOver;

  @NonNull
  public final TextView tvScriptName;

  private ItemHostTestScriptBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScriptOver, @NonNull TextView tvScriptName) {
    this.rootView = rootView;
    this.ivScriptOver = ivScriptOver;
    this.tvScriptName = tvScriptName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostTestScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostTestScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row root rather than the parent. That matters
    // because bind needs the row's own root to find its children.
    View root = inflater.inflate(R.layout.item_host_test_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostTestScriptBinding bind(@NonNull View rootView) {
    int id;
    // ivScriptOver is checked before tvScriptName, so when both are absent, the message names
    // iv_script_over.
    missingId: {
      id = R.id.iv_script_over;
      ImageView ivScriptOver = ViewBindings.findChildViewById(rootView, id);
      if (ivScriptOver == null) {
        break missingId;
      }

      id = R.id.tv_script_name;
      TextView tvScriptName = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptName == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the root field type. A different root type throws
      // ClassCastException here.
      return new ItemHostTestScriptBinding((LinearLayout) rootView, ivScriptOver, tvScriptName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
