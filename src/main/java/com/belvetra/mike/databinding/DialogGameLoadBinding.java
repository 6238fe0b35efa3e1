/*
 * Binds the dialog_game_load layout, whose only required child is an SVGAImageView from the SVGA
 * player library. inflate produces the RelativeLayout root and bind looks up that single child.
 * The binding is built only if the child exists; otherwise bind throws with its ID name.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.belvetra.mike.R;

public final class DialogGameLoadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView ivSvg;

  /**
   * Private, so instances come only from bind once the animation view has been found.
   */
  private DialogGameLoadBinding(@NonNull RelativeLayout rootView, @NonNull SVGAImageView ivSvg) {
    this.rootView = rootView;
    this.ivSvg = ivSvg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the root is then added to parent, which must not
    // be null.
    View root = inflater.inflate(R.layout.dialog_game_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameLoadBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that could not be found.
    int id;
    missingId: {
      id = R.id.iv_svg;
      // The result is cast to SVGAImageView on assignment, so a view of another class under this
      // ID throws ClassCastException before the null check.
      SVGAImageView ivSvg = ViewBindings.findChildViewById(rootView, id);
      if (ivSvg == null) {
        break missingId;
      }

      return new DialogGameLoadBinding((RelativeLayout) rootView, ivSvg);
    }
    // Only iv_svg can reach this point, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
