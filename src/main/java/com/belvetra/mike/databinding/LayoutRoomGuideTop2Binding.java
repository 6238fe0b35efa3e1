/*
 * Wraps the root of layout_room_guide_top_2, which exposes no child views, only its LinearLayout
 * root. inflate creates the view, optionally adds it to a parent, and passes it to bind, which
 * rejects null and casts.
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

public final class LayoutRoomGuideTop2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutRoomGuideTop2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomGuideTop2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomGuideTop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.layout_room_guide_top_2, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomGuideTop2Binding bind(@NonNull View rootView) {
    // Without child lookups, this check is what turns a null root into a NullPointerException
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new LayoutRoomGuideTop2Binding((LinearLayout) rootView);
  }
}
