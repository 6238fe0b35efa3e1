/*
 * Wraps the fragment_tab_fun layout, whose root view is itself the only bound view. bind does no
 * child lookups, so it never reports a missing id and fails only on a null root or a root that is
 * not a LinearLayout.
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

public final class FragmentTabFunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  private FragmentTabFunBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabFunBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of per-id lookups and throws before the cast below
    // would run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutRoot is the root view itself, so layoutRoot and getRoot() return the same object.
    LinearLayout layoutRoot = (LinearLayout) rootView;

    return new FragmentTabFunBinding((LinearLayout) rootView, layoutRoot);
  }
}
