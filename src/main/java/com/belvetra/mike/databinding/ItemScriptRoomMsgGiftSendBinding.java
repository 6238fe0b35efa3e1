/*
 * Binds the item_script_room_msg_gift_send layout and exposes its FrameLayout root under two
 * names, along with four child views. inflate creates the tree and hands the root to bind. bind
 * first casts the root, then looks up the four children in order, throwing at the first one
 * missing. An instance is built only when all four lookups succeed.
 */
package com.belvetra.mike.databinding;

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

import com.belvetra.mike.R;

public final class ItemScriptRoomMsgGiftSendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns both from the one root, so changes
   * made through either field affect the same view.
   */
  @NonNull
  public final FrameLayout frameParentLayout;

  @NonNull
  public final LinearLayout liGiftLayout;

  @NonNull
  public final ImageView svgGiftAnimate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGiftCount;

  private ItemScriptRoomMsgGiftSendBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameParentLayout, @NonNull LinearLayout liGiftLayout,
      @NonNull ImageView svgGiftAnimate, @NonNull TextView tvContent,
      @NonNull TextView tvGiftCount) {
    this.rootView = rootView;
    this.frameParentLayout = frameParentLayout;
    this.liGiftLayout = liGiftLayout;
    this.svgGiftAnimate = svgGiftAnimate;
    this.tvContent = tvContent;
    this.tvGiftCount = tvGiftCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptRoomMsgGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptRoomMsgGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_script_room_msg_gift_send, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptRoomMsgGiftSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is the view this field names, so no lookup or id check applies; the cast
      // runs before any lookup, so a root that is not a FrameLayout throws ClassCastException even
      // when children are also missing.
      FrameLayout frameParentLayout = (FrameLayout) rootView;

      id = R.id.li_gift_layout;
      LinearLayout liGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (liGiftLayout == null) {
        break missingId;
      }

      id = R.id.svg_gift_animate;
      ImageView svgGiftAnimate = ViewBindings.findChildViewById(rootView, id);
      if (svgGiftAnimate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      return new ItemScriptRoomMsgGiftSendBinding((FrameLayout) rootView, frameParentLayout,
          liGiftLayout, svgGiftAnimate, tvContent, tvGiftCount);
    }
    // id holds whichever of the four lookups failed, e.g. R.id.tv_content when li_gift_layout and
    // svg_gift_animate exist but the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
