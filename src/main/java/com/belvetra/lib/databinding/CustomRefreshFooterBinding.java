/*
 * Binds the views of the custom_refresh_footer layout: a FrameLayout root with an SVGAImageView, a
 * LinearLayout and a TextView. inflate creates the layout and calls bind, which finds each child
 * by ID and returns a holder with final fields. A missing child makes bind throw a
 * NullPointerException that names the absent view's resource.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.belvetra.lib.R;

public final class CustomRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView lavLoad;

  @NonNull
  public final LinearLayout layoutLoad;

  @NonNull
  public final TextView tvLoad;

  private CustomRefreshFooterBinding(@NonNull FrameLayout rootView,
      @NonNull SVGAImageView lavLoad, @NonNull LinearLayout layoutLoad,
      @NonNull TextView tvLoad) {
    this.rootView = rootView;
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
  public static CustomRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the inflated root instead of the parent; the parent, if given, only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.custom_refresh_footer, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRefreshFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Storing each ID in id before its lookup means a break reports the first missing one, checked
    // in the order lav_load, layout_load, tv_load.
    missingId: {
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

      // The root is cast to FrameLayout only once every child is found. A root of another type
      // throws ClassCastException.
      return new CustomRefreshFooterBinding((FrameLayout) rootView, lavLoad, layoutLoad, tvLoad);
    }
    // Example: with tv_load absent, id still equals R.id.tv_load here and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
