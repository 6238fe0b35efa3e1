/*
 * Wraps the image_pop_task layout, whose only view is a LottieAnimationView root with no bound
 * children. inflate creates that root and bind null-checks and casts it.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belvetra.mike.R;

/**
 * 弾窗
 */
public final class ImagePopTaskBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  private ImagePopTaskBinding(@NonNull LottieAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePopTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePopTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_pop_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePopTaskBinding bind(@NonNull View rootView) {
    // With no child lookups to run, this explicit check is the one place a null argument is
    // rejected, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's top element is anything other than a
    // LottieAnimationView or a subclass.
    return new ImagePopTaskBinding((LottieAnimationView) rootView);
  }
}
