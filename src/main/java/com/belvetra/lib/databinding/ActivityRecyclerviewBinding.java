/*
 * Binds the views of the activity_recyclerview layout, a LinearLayout root with two FrameLayouts,
 * a SmartRefreshLayout and a RecyclerView among its views. inflate builds the layout and hands its
 * root to bind. bind looks up each child by ID and wraps them in a holder with final fields, and
 * it also accepts a view that is already inflated. A missing child makes bind throw a
 * NullPointerException naming its resource.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.lib.R;

public final class ActivityRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final SmartRefreshLayout funnyRefreshView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  private ActivityRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flTitle,
      @NonNull SmartRefreshLayout funnyRefreshView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.flTitle = flTitle;
    this.funnyRefreshView = funnyRefreshView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root while the parent still provides
    // layout parameters. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_recyclerview, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves the first missing ID in the order fl_bottom,
    // fl_title, funnyRefreshView, recycler_view.
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.funnyRefreshView;
      SmartRefreshLayout funnyRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (funnyRefreshView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootLayout is the root view itself, cast only after all four children were found. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivityRecyclerviewBinding((LinearLayout) rootView, flBottom, flTitle,
          funnyRefreshView, recyclerView, rootLayout);
    }
    // Example: if recycler_view is missing, the message carries the resource name of
    // R.id.recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
