/*
 * Wraps the top_layout_chat layout as a RelativeLayout root plus five children. These use the same
 * ids and view types as the toast item binding: btn_join, iv_cover, rl_bg, tv_desc and tv_name.
 * Both inflate overloads route into bind. bind resolves the children in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class TopLayoutChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final ImageView ivCover;

  /**
   * A nested RelativeLayout under rl_bg, separate from the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private TopLayoutChatBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnJoin,
      @NonNull ImageView ivCover, @NonNull RelativeLayout rlBg, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.ivCover = ivCover;
    this.rlBg = rlBg;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLayoutChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLayoutChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually so that bind sees the layout's root and not the parent; a
    // null parent with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.top_layout_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLayoutChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, if
    // tv_desc is absent while the first three resolve, the fourth check breaks and the message
    // ends in id/tv_desc.
    missingId: {
      id = R.id.btn_join;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached with all five children found; a root that is not a RelativeLayout fails the
      // cast.
      return new TopLayoutChatBinding((RelativeLayout) rootView, btnJoin, ivCover, rlBg, tvDesc,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
