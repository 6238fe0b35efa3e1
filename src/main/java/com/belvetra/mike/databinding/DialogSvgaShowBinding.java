/*
 * Binds the dialog_svga_show layout, a FrameLayout root, to an SVGAImageView from the SVGA player
 * library and a TextView. inflate produces the root and passes it to bind, which resolves both
 * children by ID and throws if either is absent.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.belvetra.mike.R;

public final class DialogSvgaShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The SVGA player view; the binding only holds the reference and loads nothing into it.
   */
  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final TextView tvSvgaCount;

  private DialogSvgaShowBinding(@NonNull FrameLayout rootView, @NonNull SVGAImageView svgaView,
      @NonNull TextView tvSvgaCount) {
    this.rootView = rootView;
    this.svgaView = svgaView;
    this.tvSvgaCount = tvSvgaCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSvgaShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSvgaShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lends layout params only. Attachment is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_svga_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSvgaShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svga_view;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tv_svga_count;
      TextView tvSvgaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSvgaCount == null) {
        break missingId;
      }

      return new DialogSvgaShowBinding((FrameLayout) rootView, svgaView, tvSvgaCount);
    }
    // Reports the first missing child: with svga_view present but tv_svga_count absent, id is
    // R.id.tv_svga_count when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
