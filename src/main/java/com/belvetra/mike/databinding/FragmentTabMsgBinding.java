/*
 * Binds the views of the fragment_tab_msg layout, whose root must be a LinearLayout, to typed
 * fields. Either inflate overload builds the layout and calls bind, which looks up each required
 * child by ID in turn and throws with the resource name of the first one missing. Only when all
 * are present does bind call the private constructor.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.mike.R;

/**
 * Holds the root and a final reference for each required child. Because the constructor is
 * private, it is built only through bind.
 */
public final class FragmentTabMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpenRemind;

  @NonNull
  public final ImageView ivColseRemind;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTipsOption;

  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final View viewRedPoint;

  /**
   * Parameters are positional and several are ImageView or LinearLayout, so their order must match
   * the call at the end of bind, or fields get the wrong views.
   */
  private FragmentTabMsgBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpenRemind,
      @NonNull ImageView ivColseRemind, @NonNull ImageView ivLeft, @NonNull ImageView ivLeftIcon,
      @NonNull ImageView ivRight, @NonNull LinearLayout llRight, @NonNull LinearLayout llTipsOption,
      @NonNull RecyclerView rvConversation, @NonNull SmartRefreshLayout srl,
      @NonNull Toolbar toolbar, @NonNull TextView tvLeftTitle, @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.btnOpenRemind = btnOpenRemind;
    this.ivColseRemind = ivColseRemind;
    this.ivLeft = ivLeft;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRight = ivRight;
    this.llRight = llRight;
    this.llTipsOption = llTipsOption;
    this.rvConversation = rvConversation;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tvLeftTitle = tvLeftTitle;
    this.viewRedPoint = viewRedPoint;
  }

  /**
   * Returns the root typed as LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot apply the root's XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_tab_msg, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs every lookup on each call and keeps nothing between calls.
   */
  @NonNull
  public static FragmentTabMsgBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is updated before each lookup so the break leaves it naming the view not found. For
      // example, if only toolbar is absent, every earlier view is found and id ends as
      // R.id.toolbar.
      id = R.id.btn_open_remind;
      Button btnOpenRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenRemind == null) {
        break missingId;
      }

      id = R.id.iv_colse_remind;
      ImageView ivColseRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivColseRemind == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_tips_option;
      LinearLayout llTipsOption = ViewBindings.findChildViewById(rootView, id);
      if (llTipsOption == null) {
        break missingId;
      }

      id = R.id.rv_conversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.view_red_point;
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a LinearLayout, even though
      // all children were found.
      return new FragmentTabMsgBinding((LinearLayout) rootView, btnOpenRemind, ivColseRemind, ivLeft,
          ivLeftIcon, ivRight, llRight, llTipsOption, rvConversation, srl, toolbar, tvLeftTitle,
          viewRedPoint);
    }
    // Reached only through a break; the ID is turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
