/*
 * Wraps the view_index_script_banner layout, whose root is a FrameLayout that also serves as its
 * only bound view. With no child lookups, bind can fail only on a null or non-FrameLayout root.
 * Both inflate overloads route through bind.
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

public final class ViewIndexScriptBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; getRoot and layoutRoot return one view.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  private ViewIndexScriptBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutRoot) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexScriptBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexScriptBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below so that bind receives the FrameLayout root rather than the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_index_script_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexScriptBannerBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so null is checked and rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    FrameLayout layoutRoot = (FrameLayout) rootView;

    return new ViewIndexScriptBannerBinding((FrameLayout) rootView, layoutRoot);
  }
}
