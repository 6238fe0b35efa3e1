/*
 * Binds item_script_room_msg_owner_sel_script, whose FrameLayout root must hold a tv_content
 * TextView; inflate builds the tree and bind either returns a binding holding both views or
 * throws.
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

import com.belvetra.mike.R;

/**
 * Final, with a private constructor, so bind is the only way to get an instance and each instance
 * has both views set.
 */
public final class ItemScriptRoomMsgOwnerSelScriptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ItemScriptRoomMsgOwnerSelScriptBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptRoomMsgOwnerSelScriptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params for the root are not built until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptRoomMsgOwnerSelScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_script_room_msg_owner_sel_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptRoomMsgOwnerSelScriptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_content;
      // Only descendants of rootView are searched; with a single lookup, a break always means
      // tv_content is missing.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemScriptRoomMsgOwnerSelScriptBinding((FrameLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
