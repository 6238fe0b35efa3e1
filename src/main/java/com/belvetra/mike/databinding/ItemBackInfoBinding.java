/*
 * Binds the item_back_info layout: an ImageView and seven TextViews under a LinearLayout root.
 * inflate builds the tree, and bind fetches the eight children by ID in a fixed order. bind throws
 * on the first absent child; otherwise it passes them, with the root, to the private constructor.
 * Six of the TextView fields use the tv_backup_ prefix and the seventh is tv_gift_redpoint. All
 * are final and non-null once bind returns.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ItemBackInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the ID name img_gift_icon with GiftLeftViewBinding; each lookup searches only under the
   * root passed to bind, so the two layouts do not interfere.
   */
  @NonNull
  public final ImageView imgGiftIcon;

  @NonNull
  public final TextView tvBackupRoomid;

  @NonNull
  public final TextView tvBackupRoomtype;

  @NonNull
  public final TextView tvBackupSendertype;

  @NonNull
  public final TextView tvBackupTimemmss;

  @NonNull
  public final TextView tvBackupTimeyear;

  @NonNull
  public final TextView tvBackupUsername;

  @NonNull
  public final TextView tvGiftRedpoint;

  /**
   * Seven of the eight child parameters are TextViews, so the position in the argument list alone
   * decides which view each field receives.
   */
  private ItemBackInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGiftIcon,
      @NonNull TextView tvBackupRoomid, @NonNull TextView tvBackupRoomtype,
      @NonNull TextView tvBackupSendertype, @NonNull TextView tvBackupTimemmss,
      @NonNull TextView tvBackupTimeyear, @NonNull TextView tvBackupUsername,
      @NonNull TextView tvGiftRedpoint) {
    this.rootView = rootView;
    this.imgGiftIcon = imgGiftIcon;
    this.tvBackupRoomid = tvBackupRoomid;
    this.tvBackupRoomtype = tvBackupRoomtype;
    this.tvBackupSendertype = tvBackupSendertype;
    this.tvBackupTimemmss = tvBackupTimemmss;
    this.tvBackupTimeyear = tvBackupTimeyear;
    this.tvBackupUsername = tvBackupUsername;
    this.tvGiftRedpoint = tvGiftRedpoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against the parent for layout params but not attached by the inflater; the
    // next lines attach it when attachToParent is true.
    View root = inflater.inflate(R.layout.item_back_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is img_gift_icon, then the six tv_backup_ IDs from roomid to username, then
    // tv_gift_redpoint. If tv_backup_timeyear is missing, five lookups succeed, the sixth breaks
    // out, and the exception names tv_backup_timeyear.
    missingId: {
      id = R.id.img_gift_icon;
      ImageView imgGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_backup_roomid;
      TextView tvBackupRoomid = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupRoomid == null) {
        break missingId;
      }

      id = R.id.tv_backup_roomtype;
      TextView tvBackupRoomtype = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupRoomtype == null) {
        break missingId;
      }

      id = R.id.tv_backup_sendertype;
      TextView tvBackupSendertype = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupSendertype == null) {
        break missingId;
      }

      id = R.id.tv_backup_timemmss;
      TextView tvBackupTimemmss = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupTimemmss == null) {
        break missingId;
      }

      id = R.id.tv_backup_timeyear;
      TextView tvBackupTimeyear = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupTimeyear == null) {
        break missingId;
      }

      id = R.id.tv_backup_username;
      TextView tvBackupUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupUsername == null) {
        break missingId;
      }

      id = R.id.tv_gift_redpoint;
      TextView tvGiftRedpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftRedpoint == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of item_back_info; any other root type throws
      // ClassCastException before a binding exists.
      return new ItemBackInfoBinding((LinearLayout) rootView, imgGiftIcon, tvBackupRoomid,
          tvBackupRoomtype, tvBackupSendertype, tvBackupTimemmss, tvBackupTimeyear,
          tvBackupUsername, tvGiftRedpoint);
    }
    // id still holds the ID of the failed lookup; getResourceName gives its package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
