/*
 * Binds layout_room_guide_bottom_4, whose root is a single TextView. The root is exposed both
 * through getRoot and as the public tvReady field, and both refer to one object. inflate builds
 * the view and passes it to bind, which checks for null and casts.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetra.mike.R;

public final class LayoutRoomGuideBottom4Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because bind sets both from the root view.
   */
  @NonNull
  public final TextView tvReady;

  private LayoutRoomGuideBottom4Binding(@NonNull TextView rootView, @NonNull TextView tvReady) {
    this.rootView = rootView;
    this.tvReady = tvReady;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomGuideBottom4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomGuideBottom4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the TextView itself and not the parent.
    View root = inflater.inflate(R.layout.layout_room_guide_bottom_4, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomGuideBottom4Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made: the root itself is the ready text. A non-TextView root makes this cast
    // throw ClassCastException.
    TextView tvReady = (TextView) rootView;

    return new LayoutRoomGuideBottom4Binding((TextView) rootView, tvReady);
  }
}
