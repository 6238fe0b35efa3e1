/*
 * Binds the layout_home_guide_1 overlay, a RelativeLayout root holding an ImageView, a
 * LinearLayout, a ConstraintLayout, two Lottie animation views, two RelativeLayouts and a
 * TextView. inflate passes the new view to bind. bind casts the root, then checks eight children
 * in a fixed order. It either builds the binding or throws a NullPointerException naming the first
 * missing id. The root is exposed twice: through getRoot, and publicly as guideHome.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belvetra.mike.R;

public final class LayoutHomeGuide1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout guideHome;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final LinearLayout liBottom;

  @NonNull
  public final ConstraintLayout llBottomAnimation;

  @NonNull
  public final LottieAnimationView lottieStar;

  @NonNull
  public final LottieAnimationView lottieText;

  @NonNull
  public final RelativeLayout rlMine;

  @NonNull
  public final RelativeLayout rlPag;

  @NonNull
  public final TextView tvKnow;

  private LayoutHomeGuide1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout guideHome, @NonNull ImageView ivMine,
      @NonNull LinearLayout liBottom, @NonNull ConstraintLayout llBottomAnimation,
      @NonNull LottieAnimationView lottieStar, @NonNull LottieAnimationView lottieText,
      @NonNull RelativeLayout rlMine, @NonNull RelativeLayout rlPag, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.guideHome = guideHome;
    this.ivMine = ivMine;
    this.liBottom = liBottom;
    this.llBottomAnimation = llBottomAnimation;
    this.lottieStar = lottieStar;
    this.lottieText = lottieText;
    this.rlMine = rlMine;
    this.rlPag = rlPag;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_guide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeGuide1Binding bind(@NonNull View rootView) {
    // The root cast runs before any lookup. A root that is not a RelativeLayout fails with
    // ClassCastException before any missing child could be reported.
    RelativeLayout guideHome = (RelativeLayout) rootView;

    int id;
    // Eight lookups run in order, from iv_mine to tv_know, and the first null leaves the block.
    // For example, if every view up to lottie_star exists but lottie_text does not, id is left as
    // R.id.lottie_text.
    missingId: {
      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.li_bottom;
      LinearLayout liBottom = ViewBindings.findChildViewById(rootView, id);
      if (liBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_animation;
      ConstraintLayout llBottomAnimation = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAnimation == null) {
        break missingId;
      }

      // The assignment casts the found view to LottieAnimationView. A view with this id of another
      // class throws ClassCastException here instead of being reported as missing.
      id = R.id.lottie_star;
      LottieAnimationView lottieStar = ViewBindings.findChildViewById(rootView, id);
      if (lottieStar == null) {
        break missingId;
      }

      id = R.id.lottie_text;
      LottieAnimationView lottieText = ViewBindings.findChildViewById(rootView, id);
      if (lottieText == null) {
        break missingId;
      }

      id = R.id.rl_mine;
      RelativeLayout rlMine = ViewBindings.findChildViewById(rootView, id);
      if (rlMine == null) {
        break missingId;
      }

      id = R.id.rl_pag;
      RelativeLayout rlPag = ViewBindings.findChildViewById(rootView, id);
      if (rlPag == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // The root is passed twice: once cast for the private rootView, and once as guideHome.
      return new LayoutHomeGuide1Binding((RelativeLayout) rootView, guideHome, ivMine, liBottom,
          llBottomAnimation, lottieStar, lottieText, rlMine, rlPag, tvKnow);
    }
    // getResourceName turns the failing int id into package:type/name text, so the exception names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
