/*
 * Binds the dm_window_view layout, whose root is itself a DMSurfaceView, so inflate and bind do no
 * child lookup and both fields point at the same object.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetra.mike.R;
import com.belvetra.mike.widgets.dmlib2.widget.DMSurfaceView;

public final class DmWindowViewBinding implements ViewBinding {
  @NonNull
  private final DMSurfaceView rootView;

  @NonNull
  public final DMSurfaceView dmFloatWindow;

  private DmWindowViewBinding(@NonNull DMSurfaceView rootView,
      @NonNull DMSurfaceView dmFloatWindow) {
    this.rootView = rootView;
    this.dmFloatWindow = dmFloatWindow;
  }

  @Override
  @NonNull
  public DMSurfaceView getRoot() {
    return rootView;
  }

  @NonNull
  public static DmWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dm_window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmWindowViewBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView instead of failing later on
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a DMSurfaceView.
    DMSurfaceView dmFloatWindow = (DMSurfaceView) rootView;

    return new DmWindowViewBinding((DMSurfaceView) rootView, dmFloatWindow);
  }
}
