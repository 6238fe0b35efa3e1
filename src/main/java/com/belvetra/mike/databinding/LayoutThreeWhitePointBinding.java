/*
 * Wraps an inflated layout_three_white_point view whose top view is a LinearLayout and which has
 * no child looked up by ID. Each inflate overload builds the view and passes it to bind, which
 * checks for null and casts. The public field root and getRoot return the same LinearLayout.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetra.mike.R;

/**
 * 3个白点
 */
public final class LayoutThreeWhitePointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, because bind passes the one cast view for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout root;

  private LayoutThreeWhitePointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThreeWhitePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThreeWhitePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_three_white_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThreeWhitePointBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message rootView before any binding is
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout root = (LinearLayout) rootView;

    return new LayoutThreeWhitePointBinding((LinearLayout) rootView, root);
  }
}
