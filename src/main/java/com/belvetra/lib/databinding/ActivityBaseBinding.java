/*
 * Binds the views of the activity_base layout. inflate builds the layout and passes its root to
 * bind, which looks up each required child by ID and wraps them in a holder with final fields
 * whose getRoot returns the CoordinatorLayout root. bind can also be called on a view that is
 * already inflated. If any required child is absent, bind throws a NullPointerException that names
 * that view's resource.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvetra.lib.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final CoordinatorLayout rootClayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topLine;

  private ActivityBaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull FrameLayout flContent,
      @NonNull CoordinatorLayout rootClayout, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.flContent = flContent;
    this.rootClayout = rootClayout;
    this.title = title;
    this.toolbar = toolbar;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters and still
    // returns the inflated root, not the parent. Attaching, when asked for, is done separately on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this block therefore
    // leaves id holding the first missing view's ID, in the order appbar_layout, fl_content,
    // title, toolbar, top_line.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // rootClayout is the root view itself, cast rather than looked up. A root of any other type
      // fails here with a ClassCastException.
      CoordinatorLayout rootClayout = (CoordinatorLayout) rootView;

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

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new ActivityBaseBinding((CoordinatorLayout) rootView, appbarLayout, flContent,
          rootClayout, title, toolbar, topLine);
    }
    // Example: if fl_content is absent, id is R.id.fl_content at this point and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
