/*
 * Wraps the pop_script_comment layout: a FrameLayout root holding a bubble background image, plus
 * an operate image and an operate text inside a LinearLayout. Both inflate overloads turn the
 * layout resource into a view tree and pass it to bind. bind is also the entry point for a tree
 * inflated elsewhere. It resolves each child by id in a fixed order and throws on the first one it
 * cannot find, so any returned binding has all four children set.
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

public final class PopScriptCommentBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView ivBgBubble;

  @NonNull public final ImageView ivPopOperate;

  @NonNull public final LinearLayout llOperate;

  @NonNull public final TextView tvPopOperate;

  private PopScriptCommentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBgBubble,
      @NonNull ImageView ivPopOperate, @NonNull LinearLayout llOperate,
      @NonNull TextView tvPopOperate) {
    this.rootView = rootView;
    this.ivBgBubble = ivBgBubble;
    this.ivPopOperate = ivPopOperate;
    this.llOperate = llOperate;
    this.tvPopOperate = tvPopOperate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopScriptCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopScriptCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and applied by hand below, so the root is added to
    // parent at most once.
    View root = inflater.inflate(R.layout.pop_script_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopScriptCommentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared failure exit. id keeps the last id tried, so
    // after a break it names the first missing child, never a later one.
    missingId: {
      id = R.id.iv_bg_bubble;
      ImageView ivBgBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBubble == null) {
        break missingId;
      }

      id = R.id.iv_pop_operate;
      ImageView ivPopOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivPopOperate == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.tv_pop_operate;
      TextView tvPopOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvPopOperate == null) {
        break missingId;
      }

      return new PopScriptCommentBinding((FrameLayout) rootView, ivBgBubble, ivPopOperate,
          llOperate, tvPopOperate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
