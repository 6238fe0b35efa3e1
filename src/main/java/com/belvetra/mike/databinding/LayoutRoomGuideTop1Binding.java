/*
 * Binds layout_room_guide_top_1, whose root is a single ImageView. The root is exposed both
 * through getRoot and as the public ivCheckBox field, and both refer to the same object. inflate
 * builds the view, optionally attaches it, and passes it to bind, which rejects null and casts.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetra.mike.R;

public final class LayoutRoomGuideTop1Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, because bind assigns both from the root.
   */
  @NonNull
  public final ImageView ivCheckBox;

  private LayoutRoomGuideTop1Binding(@NonNull ImageView rootView, @NonNull ImageView ivCheckBox) {
    this.rootView = rootView;
    this.ivCheckBox = ivCheckBox;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomGuideTop1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomGuideTop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned root is the ImageView and not the parent.
    View root = inflater.inflate(R.layout.layout_room_guide_top_1, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomGuideTop1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the checkbox image, so no child lookup can fail. A root of another type
    // makes this cast throw ClassCastException.
    ImageView ivCheckBox = (ImageView) rootView;

    return new LayoutRoomGuideTop1Binding((ImageView) rootView, ivCheckBox);
  }
}
