/*
 * View binding for the activity_push_xiaomi layout, whose root is a ConstraintLayout and which
 * exposes no child views. The inflate overloads build the layout, attach it only on request and
 * hand the root to bind, which wraps it.
 */
package com.belvetra.libpush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvetra.libpush.R;

/**
 * Use the {@link ActivityPushXiaomiBinding#inflate} or
 * {@link ActivityPushXiaomiBinding#bind} to create an instance of this class.
 *
 */

public final class ActivityPushXiaomiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPushXiaomiBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushXiaomiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushXiaomiBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false here makes inflate return the layout root itself.
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_push_xiaomi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushXiaomiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityPushXiaomiBinding((ConstraintLayout) rootView);
  }
}
