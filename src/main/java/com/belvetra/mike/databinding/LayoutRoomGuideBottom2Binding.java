/*
 * Binds layout_room_guide_bottom_2, pairing its RelativeLayout root with the LottieAnimationView
 * found by id lottie_text. The inflate overloads inflate the layout, optionally attach it, and
 * pass the root to bind. bind performs the lookup and throws, naming the id, when the view is
 * absent.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belvetra.mike.R;

public final class LayoutRoomGuideBottom2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieText;

  private LayoutRoomGuideBottom2Binding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieText) {
    this.rootView = rootView;
    this.lottieText = lottieText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomGuideBottom2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomGuideBottom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters. Attaching is done afterwards so bind
    // receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_room_guide_bottom_2, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomGuideBottom2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only lottie_text is looked up, so R.id.lottie_text is the only id that can be reported as
    // missing.
    missingId: {
      id = R.id.lottie_text;
      LottieAnimationView lottieText = ViewBindings.findChildViewById(rootView, id);
      if (lottieText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new LayoutRoomGuideBottom2Binding((RelativeLayout) rootView, lottieText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
