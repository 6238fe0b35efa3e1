/*
 * Wraps the layout_empty_no_user_wait view, whose FrameLayout root is the only view this binding
 * exposes.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetra.mike.R;

public final class LayoutEmptyNoUserWaitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutEmptyNoUserWaitBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyNoUserWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyNoUserWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. A true attachToParent needs a non-null parent for
    // the attach below.
    View root = inflater.inflate(R.layout.layout_empty_no_user_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyNoUserWaitBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this explicit check is the only thing that stops a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException at this cast.
    return new LayoutEmptyNoUserWaitBinding((FrameLayout) rootView);
  }
}
