/*
 * Binds the title bar layout, whose top view is an AppBarLayout holding a Toolbar, a title
 * TextView, a right-hand TextView and ImageView, and a LinearLayout bar. Both inflate overloads
 * build layout_title and hand it to bind. bind finds each required child by ID and either returns
 * a binding holding them all or throws naming the first ID it could not find. The root is
 * reachable twice, as abl and through getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvetra.mike.R;

/**
 * 标题栏布局
 */
public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same AppBarLayout as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  private LayoutTitleBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout abl,
      @NonNull ImageView ivTitleRight, @NonNull LinearLayout llTitleBar,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle, @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.abl = abl;
    this.ivTitleRight = ivTitleRight;
    this.llTitleBar = llTitleBar;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can take layout params from it
    // without adding the view; if attaching is asked for, addView below does it.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not an AppBarLayout throws
      // ClassCastException before any child is searched.
      AppBarLayout abl = (AppBarLayout) rootView;

      id = R.id.iv_title_right;
      ImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      return new LayoutTitleBinding((AppBarLayout) rootView, abl, ivTitleRight, llTitleBar, toolbar,
          tvTitle, tvTitleRight);
    }
    // id still holds the ID of the lookup that failed, so if only tv_title is missing the message
    // carries its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
