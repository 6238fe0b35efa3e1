/*
 * Binds the views of the item_room_gift_user layout, whose root is a FrameLayout, to typed fields.
 * Either inflate method passes the new root to bind. bind takes flUserContent to be the root
 * itself and looks up only the icon and the name. It builds the binding when both exist, or throws
 * a NullPointerException naming the first missing id.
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

import com.belvetra.mike.R;
import com.belvetra.mike.widgets.AlwaysMarqueeTextView;
import com.belvetra.mike.widgets.BoardWidthImageView;

public final class ItemRoomGiftUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flUserContent is the same object that getRoot returns, so changes made through either one
   * affect the same view.
   */
  @NonNull
  public final FrameLayout flUserContent;

  @NonNull
  public final BoardWidthImageView imgGiftUserIcon;

  /**
   * The view under tv_gift_user_name must be an AlwaysMarqueeTextView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AlwaysMarqueeTextView tvGiftUserName;

  private ItemRoomGiftUserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flUserContent, @NonNull BoardWidthImageView imgGiftUserIcon,
      @NonNull AlwaysMarqueeTextView tvGiftUserName) {
    this.rootView = rootView;
    this.flUserContent = flUserContent;
    this.imgGiftUserIcon = imgGiftUserIcon;
    this.tvGiftUserName = tvGiftUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomGiftUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the root its layout parameters even when the root is not attached. Attaching
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemRoomGiftUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_gift_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomGiftUserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException first, and flUserContent itself can never be reported missing.
      FrameLayout flUserContent = (FrameLayout) rootView;

      // Only these two ids are searched, and a miss on the icon stops the search before the name
      // is looked up.
      id = R.id.img_gift_user_icon;
      BoardWidthImageView imgGiftUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_user_name;
      AlwaysMarqueeTextView tvGiftUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftUserName == null) {
        break missingId;
      }

      return new ItemRoomGiftUserBinding((FrameLayout) rootView, flUserContent, imgGiftUserIcon,
          tvGiftUserName);
    }
    // The id stored at the break becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
