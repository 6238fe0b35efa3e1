/*
 * Wraps only the LinearLayout root of R.layout.layout_three_gray_point; no child view is bound.
 * The inflate overloads follow the same flow as the other bindings, but bind has no lookups that
 * can fail.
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

public final class LayoutThreeGrayPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutThreeGrayPointBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThreeGrayPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThreeGrayPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root rather than parent.
    View root = inflater.inflate(R.layout.layout_three_gray_point, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThreeGrayPointBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else touches rootView before the cast, and a null would pass
    // the cast and be stored. This check makes a null argument fail with the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new LayoutThreeGrayPointBinding((LinearLayout) rootView);
  }
}
