/*
 * Binds the activity_message_room_chat layout. inflate creates the tree and hands the root to
 * bind, which finds frame_parent_layout, tv_service_type and vp under it in that order. If all
 * three exist, bind returns a binding that holds a FrameLayout, a TextView and a ViewPager2 beside
 * the LinearLayout root. Otherwise it throws, naming the first id it could not find.
 */
package com.belvetra.mike.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.belvetra.mike.R;

public final class ActivityMessageRoomChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameParentLayout;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final ViewPager2 vp;

  private ActivityMessageRoomChatBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameParentLayout, @NonNull TextView tvServiceType,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.frameParentLayout = frameParentLayout;
    this.tvServiceType = tvServiceType;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is deferred to addView below. When
    // attachToParent is true, a null parent would throw there.
    View root = inflater.inflate(R.layout.activity_message_room_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageRoomChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the id of the view that was not found, which the code following the
    // block reports.
    missingId: {
      id = R.id.frame_parent_layout;
      FrameLayout frameParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameParentLayout == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a LinearLayout for the
      // cast to succeed.
      return new ActivityMessageRoomChatBinding((LinearLayout) rootView, frameParentLayout,
          tvServiceType, vp);
    }
    // Example: with frame_parent_layout present but tv_service_type missing, id is
    // R.id.tv_service_type, vp is never looked up, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
