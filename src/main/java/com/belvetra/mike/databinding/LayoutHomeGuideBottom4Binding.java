/*
 * Binds the views of layout_home_guide_bottom_4 to typed final fields: an animation view and a
 * text inside a ConstraintLayout root. The inflate overloads create the root, optionally add it to
 * a parent, and delegate to bind. bind finds both children by id in a fixed order and fails on the
 * first one that is absent. A binding therefore never holds a null view.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belvetra.mike.R;

public final class LayoutHomeGuideBottom4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieText;

  @NonNull
  public final TextView tvKnow;

  private LayoutHomeGuideBottom4Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieText, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.lottieText = lottieText;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeGuideBottom4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeGuideBottom4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the parent is used only for layout parameters, and the
    // layout's own root is what reaches bind.
    View root = inflater.inflate(R.layout.layout_home_guide_bottom_4, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeGuideBottom4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run lottie_text first, then tv_know. If both are missing, the error names
    // lottie_text, because the block is left at the first failure.
    missingId: {
      id = R.id.lottie_text;
      LottieAnimationView lottieText = ViewBindings.findChildViewById(rootView, id);
      if (lottieText == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new LayoutHomeGuideBottom4Binding((ConstraintLayout) rootView, lottieText, tvKnow);
    }
    // Reached only by a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
