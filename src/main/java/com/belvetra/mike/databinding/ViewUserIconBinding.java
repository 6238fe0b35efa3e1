/*
 * Binds view_user_icon, a ConstraintLayout holding two image views, an SVGAImageView and a static
 * image view. inflate inflates the layout, optionally attaches it, then calls bind. bind casts the
 * root first and then resolves the four children in order, throwing with the first missing ID. The
 * root is exposed twice, as getRoot() and as flSvga.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.belvetra.mike.R;

public final class ViewUserIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child found by ID: bind sets it to the root view itself, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout flSvga;

  @NonNull
  public final ImageView imgUserIcon;

  @NonNull
  public final ImageView imgUserIconWithoutFrame;

  @NonNull
  public final SVGAImageView svgUserIcon;

  @NonNull
  public final ImageView svgUserIconStatic;

  private ViewUserIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flSvga, @NonNull ImageView imgUserIcon,
      @NonNull ImageView imgUserIconWithoutFrame, @NonNull SVGAImageView svgUserIcon,
      @NonNull ImageView svgUserIconStatic) {
    this.rootView = rootView;
    this.flSvga = flSvga;
    this.imgUserIcon = imgUserIcon;
    this.imgUserIconWithoutFrame = imgUserIconWithoutFrame;
    this.svgUserIcon = svgUserIcon;
    this.svgUserIconStatic = svgUserIconStatic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than the parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_user_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserIconBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child is checked and never reaches the missing-ID message.
    ConstraintLayout fl_svga = (ConstraintLayout) rootView;

    int id;
    // id always names the lookup that failed when the block breaks; if img_user_icon is found but
    // img_user_icon_without_frame is not, the message names the latter.
    missingId: {
      id = R.id.img_user_icon;
      ImageView imgUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.img_user_icon_without_frame;
      ImageView imgUserIconWithoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgUserIconWithoutFrame == null) {
        break missingId;
      }

      id = R.id.svg_user_icon;
      // findChildViewById is generic, so the cast to SVGAImageView happens at this assignment; a
      // view with this ID of another class fails here with ClassCastException, not with the
      // missing-ID message.
      SVGAImageView svgUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (svgUserIcon == null) {
        break missingId;
      }

      id = R.id.svg_user_icon_static;
      ImageView svgUserIconStatic = ViewBindings.findChildViewById(rootView, id);
      if (svgUserIconStatic == null) {
        break missingId;
      }

      // rootView and fl_svga refer to the same view, so the binding's root and flSvga are one
      // object.
      return new ViewUserIconBinding((ConstraintLayout) rootView, fl_svga, imgUserIcon,
          imgUserIconWithoutFrame, svgUserIcon, svgUserIconStatic);
    }
    // getResourceName turns the failed int ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
