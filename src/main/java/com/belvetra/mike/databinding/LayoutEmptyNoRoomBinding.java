/*
 * Binds the layout_empty_no_room view, a ConstraintLayout root with an icon ImageView and the
 * layoutCreateRoom FrameLayout. bind finds both by id, icon first. It either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

/**
 * 空房间,创建一个房间
 */

public final class LayoutEmptyNoRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FrameLayout layoutCreateRoom;

  private LayoutEmptyNoRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull FrameLayout layoutCreateRoom) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutCreateRoom = layoutCreateRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyNoRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyNoRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this step. The addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_no_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyNoRoomBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id unchanged. For example, if the icon is found but
    // layout_create_room is not, the message names layout_create_room.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_create_room;
      FrameLayout layoutCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateRoom == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      return new LayoutEmptyNoRoomBinding((ConstraintLayout) rootView, ivIcon, layoutCreateRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
