/*
 * Binds the item_conversation_list layout to seven child views: an ImageView, a nested
 * LinearLayout with ID ll_root, and five TextViews. inflate creates the view tree and hands its
 * root to bind. bind resolves each child by ID and builds the holder only when every one exists;
 * otherwise it throws, naming the first missing ID. Callers use the public final fields for the
 * children and getRoot for the top-level LinearLayout.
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

/**
 * 會話列表
 */
public final class ItemConversationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView conversationIcon;

  /**
   * Found by searching below the root, so it is a different view from the LinearLayout that
   * getRoot returns, even though its ID is ll_root.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDrftAttention;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Private; the only caller is bind, after all seven children have been found.
   */
  private ItemConversationListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView conversationIcon, @NonNull LinearLayout llRoot,
      @NonNull TextView tvDrftAttention, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.conversationIcon = conversationIcon;
    this.llRoot = llRoot;
    this.tvDrftAttention = tvDrftAttention;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so a caller that needs the root's
    // layout_ attributes applied must use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; adding to it happens on the next lines and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run conversation_icon, ll_root, tv_drft_attention, tv_message, tv_name, tv_time,
    // tv_unread_count. If tv_time is missing, five lookups succeed, the sixth breaks out, and id
    // names tv_time in the exception; tv_unread_count is never searched.
    missingId: {
      id = R.id.conversation_icon;
      ImageView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_drft_attention;
      TextView tvDrftAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvDrftAttention == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // Argument order must match the constructor: five arguments are TextViews, so a swap would
      // compile yet bind the wrong views to tvName, tvTime and the others.
      return new ItemConversationListBinding((LinearLayout) rootView, conversationIcon, llRoot,
          tvDrftAttention, tvMessage, tvName, tvTime, tvUnreadCount);
    }
    // Reached only by a break, and reports the missing view as a NullPointerException carrying its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
