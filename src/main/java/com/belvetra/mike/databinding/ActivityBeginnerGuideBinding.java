/*
 * View binding for the activity_beginner_guide layout. Its RelativeLayout root holds a full-screen
 * view, a continue image, two Lottie animation views, an SVGA background view and two text views.
 * inflate builds the view tree and hands the root to bind. bind looks up the seven children by ID
 * in a fixed order and builds the binding only when every lookup succeeds; otherwise it throws
 * with the first missing ID.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.belvetra.mike.R;

/**
 * Use the {@link ActivityBeginnerGuideBinding#inflate} or
 * {@link ActivityBeginnerGuideBinding#bind} to create an instance of this class.
 */
public final class ActivityBeginnerGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * allScreen is typed as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View allScreen;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final LottieAnimationView lottieContinue;

  @NonNull
  public final LottieAnimationView lottieText;

  @NonNull
  public final SVGAImageView svgaBg;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvReady;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private ActivityBeginnerGuideBinding(@NonNull RelativeLayout rootView, @NonNull View allScreen,
      @NonNull ImageView ivContinue, @NonNull LottieAnimationView lottieContinue,
      @NonNull LottieAnimationView lottieText, @NonNull SVGAImageView svgaBg,
      @NonNull TextView tvJump, @NonNull TextView tvReady) {
    this.rootView = rootView;
    this.allScreen = allScreen;
    this.ivContinue = ivContinue;
    this.lottieContinue = lottieContinue;
    this.lottieText = lottieText;
    this.svgaBg = svgaBg;
    this.tvJump = tvJump;
    this.tvReady = tvReady;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeginnerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeginnerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_beginner_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeginnerGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id still
    // holds that view's ID. With all_screen present but iv_continue absent, the error names
    // iv_continue.
    missingId: {
      id = R.id.all_screen;
      View allScreen = ViewBindings.findChildViewById(rootView, id);
      if (allScreen == null) {
        break missingId;
      }

      id = R.id.iv_continue;
      ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.lottie_continue;
      LottieAnimationView lottieContinue = ViewBindings.findChildViewById(rootView, id);
      if (lottieContinue == null) {
        break missingId;
      }

      id = R.id.lottie_text;
      LottieAnimationView lottieText = ViewBindings.findChildViewById(rootView, id);
      if (lottieText == null) {
        break missingId;
      }

      id = R.id.svga_bg;
      // findChildViewById is generic, so its result is assigned to the SVGA type without an
      // explicit cast.
      SVGAImageView svgaBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_ready;
      TextView tvReady = ViewBindings.findChildViewById(rootView, id);
      if (tvReady == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root type is
      // different.
      return new ActivityBeginnerGuideBinding((RelativeLayout) rootView, allScreen, ivContinue,
          lottieContinue, lottieText, svgaBg, tvJump, tvReady);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
