/*
 * Wraps the view_fullscreen_tranlate_svga_gift layout: a FrameLayout root with one SVGAImageView.
 * Both inflate overloads end in bind. bind finds the image view by id or throws naming svga_view.
 * The binding only holds the view and does not load or start any animation.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.belvetra.mike.R;

public final class ViewFullscreenTranlateSvgaGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id and only stored; loading and playback are left to callers.
   */
  @NonNull
  public final SVGAImageView svgaView;

  private ViewFullscreenTranlateSvgaGiftBinding(@NonNull FrameLayout rootView,
      @NonNull SVGAImageView svgaView) {
    this.rootView = rootView;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullscreenTranlateSvgaGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullscreenTranlateSvgaGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Manual attachment below keeps the FrameLayout root as what bind receives; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_fullscreen_tranlate_svga_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullscreenTranlateSvgaGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only possible failure message is for svga_view.
    missingId: {
      id = R.id.svga_view;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ViewFullscreenTranlateSvgaGiftBinding((FrameLayout) rootView, svgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
