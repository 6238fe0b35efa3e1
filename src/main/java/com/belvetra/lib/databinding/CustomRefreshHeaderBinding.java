/*
 * Binds the views of the custom_refresh_header layout: a FrameLayout root with an ImageView, an
 * SVGAImageView, a LinearLayout and a TextView. inflate creates the layout and hands the root to
 * bind. bind finds each child by ID and returns a holder with final fields. The first absent child
 * makes bind throw a NullPointerException naming that view's resource.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.belvetra.lib.R;

public final class CustomRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final SVGAImageView lavLoad;

  @NonNull
  public final LinearLayout layoutLoad;

  @NonNull
  public final TextView tvLoad;

  private CustomRefreshHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull SVGAImageView lavLoad,
      @NonNull LinearLayout layoutLoad, @NonNull TextView tvLoad) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.lavLoad = lavLoad;
    this.layoutLoad = layoutLoad;
    this.tvLoad = tvLoad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, with layout parameters taken from
    // parent when one is given. Attachment is handled by the check that follows.
    View root = inflater.inflate(R.layout.custom_refresh_header, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRefreshHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each ID is written to id before its lookup, so a break leaves id at the first missing view,
    // checked in the order iv_indicator, lav_load, layout_load, tv_load.
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.lav_load;
      SVGAImageView lavLoad = ViewBindings.findChildViewById(rootView, id);
      if (lavLoad == null) {
        break missingId;
      }

      id = R.id.layout_load;
      LinearLayout layoutLoad = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoad == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups succeed. A root of another
      // type fails with ClassCastException.
      return new CustomRefreshHeaderBinding((FrameLayout) rootView, ivIndicator, lavLoad,
          layoutLoad, tvLoad);
    }
    // Example: if iv_indicator is missing, the loop stops at once and the message names
    // R.id.iv_indicator's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
