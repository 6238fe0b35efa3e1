/*
 * Binds the id display layout, whose FrameLayout root is also exposed as the layoutId field, plus
 * a copy icon and an id text found among its descendants. inflate builds the tree and calls bind.
 * bind takes the root by cast and looks up the two children by id.
 */
package com.belvetra.lib.databinding;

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

import com.belvetra.lib.R;

public final class LayoutIdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  /**
   * Same object as the root returned by getRoot; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final FrameLayout layoutId;

  @NonNull
  public final TextView tvId;

  private LayoutIdViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCopy,
      @NonNull FrameLayout layoutId, @NonNull TextView tvId) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.layoutId = layoutId;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_id_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // iv_copy is checked first, so if both children are absent the message names iv_copy.
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      // layoutId is the root itself, taken by cast with no id check. A root that is not a
      // FrameLayout throws ClassCastException here, before tv_id is checked.
      FrameLayout layoutId = (FrameLayout) rootView;

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      return new LayoutIdViewBinding((FrameLayout) rootView, ivCopy, layoutId, tvId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
