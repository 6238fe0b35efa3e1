/*
 * Gives field access to the views of the activity_message_chat layout, including a ChatLayout, a
 * Toolbar and several text and layout views. inflate builds R.layout.activity_message_chat and
 * hands the root to bind. bind looks up ten children in a fixed order and builds the binding only
 * when none is missing. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.belvetra.mike.R;

public final class ActivityMessageChatBinding implements ViewBinding {
  /**
   * Returned by getRoot. The layout's top element must be a LinearLayout for bind's cast to
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFocus;

  /**
   * Comes from the chat UI library. bind only locates it, and any setup of the chat itself is left
   * to the caller.
   */
  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final LinearLayout liFocusAttention;

  /**
   * This is a LinearLayout despite its rl prefix, and bind looks it up as that type.
   */
  @NonNull
  public final LinearLayout rlBack;

  @NonNull
  public final RelativeLayout rlOp;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFocusAttentionText;

  @NonNull
  public final TextView tvOnlineFlog;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Only bind calls this, once every view has been found. Five of the parameters are TextView, so
   * swapping two of them still compiles but binds the wrong views.
   */
  private ActivityMessageChatBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFocus,
      @NonNull ChatLayout chatLayout, @NonNull LinearLayout liFocusAttention,
      @NonNull LinearLayout rlBack, @NonNull RelativeLayout rlOp, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView tvFocusAttentionText,
      @NonNull TextView tvOnlineFlog, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.btnFocus = btnFocus;
    this.chatLayout = chatLayout;
    this.liFocusAttention = liFocusAttention;
    this.rlBack = rlBack;
    this.rlOp = rlOp;
    this.title = title;
    this.toolbar = toolbar;
    this.tvFocusAttentionText = tvFocusAttentionText;
    this.tvOnlineFlog = tvOnlineFlog;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the new root rather than the parent,
    // which is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_message_chat, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break here skips the return and reaches the throw. Views after the first missing one are
    // not checked.
    missingId: {
      id = R.id.btn_focus;
      TextView btnFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      ChatLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.li_focus_attention;
      LinearLayout liFocusAttention = ViewBindings.findChildViewById(rootView, id);
      if (liFocusAttention == null) {
        break missingId;
      }

      id = R.id.rl_back;
      LinearLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_op;
      RelativeLayout rlOp = ViewBindings.findChildViewById(rootView, id);
      if (rlOp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_focus_attention_text;
      TextView tvFocusAttentionText = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusAttentionText == null) {
        break missingId;
      }

      id = R.id.tv_online_flog;
      TextView tvOnlineFlog = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineFlog == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new ActivityMessageChatBinding((LinearLayout) rootView, btnFocus, chatLayout,
          liFocusAttention, rlBack, rlOp, title, toolbar, tvFocusAttentionText, tvOnlineFlog,
          tvUnreadCount);
    }
    // Reports the name of the id, for example one ending in id/chat_layout, instead of its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
