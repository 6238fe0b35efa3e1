/*
 * Binds the view_picktrue_number layout, whose LinearLayout root is exposed both as the root and
 * as layoutRoot, along with an image and the inner ll_numbs layout. inflate inflates the layout,
 * optionally attaches it and hands the root to bind. bind looks up each required child and throws
 * if one is absent.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ViewPicktrueNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMul;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout llNumbs;

  private ViewPicktrueNumberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMul,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout llNumbs) {
    this.rootView = rootView;
    this.ivMul = ivMul;
    this.layoutRoot = layoutRoot;
    this.llNumbs = llNumbs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPicktrueNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPicktrueNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, if given, only
    // provides layout params until the root is added below.
    View root = inflater.inflate(R.layout.view_picktrue_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPicktrueNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_mul;
      ImageView ivMul = ViewBindings.findChildViewById(rootView, id);
      if (ivMul == null) {
        break missingId;
      }

      // The root needs no lookup or null check, because it is the view passed in; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.ll_numbs;
      LinearLayout llNumbs = ViewBindings.findChildViewById(rootView, id);
      // Reaching this check means iv_mul was found, so id now names ll_numbs and a failure reports
      // that view.
      if (llNumbs == null) {
        break missingId;
      }

      return new ViewPicktrueNumberBinding((LinearLayout) rootView, ivMul, layoutRoot, llNumbs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
