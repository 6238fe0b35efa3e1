/*
 * Wraps the attention layout, whose LinearLayout root is also exposed as llContent; no child
 * lookups take place. Both inflate overloads inflate the layout and pass the root to bind, which
 * only checks it and casts it.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetra.lib.R;

public final class LayoutNetAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  private LayoutNetAttentionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_net_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetAttentionBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts without error and be stored; here it
    // throws NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llContent and the root are one object; a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout llContent = (LinearLayout) rootView;
    return new LayoutNetAttentionBinding((LinearLayout) rootView, llContent);
  }
}
