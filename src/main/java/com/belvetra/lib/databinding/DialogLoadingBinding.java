/*
 * Binds the views of the dialog_loading layout: a RelativeLayout root holding an SVGAImageView and
 * a TextView. inflate creates the layout and passes its root to bind. bind finds both children by
 * ID and returns a holder with final fields, or throws a NullPointerException naming whichever one
 * is absent first.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.belvetra.lib.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView svgImage;

  @NonNull
  public final TextView tvLoading;

  private DialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView svgImage, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.svgImage = svgImage;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated root rather than the parent. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so on a break it holds the first missing ID, svgImage
    // being checked before tv_loading.
    missingId: {
      id = R.id.svgImage;
      SVGAImageView svgImage = ViewBindings.findChildViewById(rootView, id);
      if (svgImage == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here. A root of another type throws
      // ClassCastException.
      return new DialogLoadingBinding((RelativeLayout) rootView, svgImage, tvLoading);
    }
    // Example: if only tv_loading is absent, id equals R.id.tv_loading and its resource name ends
    // up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
