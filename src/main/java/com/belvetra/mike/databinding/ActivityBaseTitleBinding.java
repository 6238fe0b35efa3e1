/*
 * View binding for the activity_base_title layout: a LinearLayout root holding a FrameLayout
 * container and an included title view wrapped by LayoutTitleBinding. inflate builds the views and
 * defers to bind, which looks up each required child by ID and builds the binding only when all
 * are present.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

/**
 * Use the {@link ActivityBaseTitleBinding#inflate} or
 * {@link ActivityBaseTitleBinding#bind} to create an instance of this class.
 */
public final class ActivityBaseTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  private ActivityBaseTitleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout layoutRoot,
      @NonNull LayoutTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by hand so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this labelled block leaves id
    // naming the missing view, which the exception then reports.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // layoutRoot is the root view itself, not a child lookup, so it can never cause a missing-ID
      // failure.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title view is wrapped by LayoutTitleBinding.bind and exposed as layoutTitle.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      return new ActivityBaseTitleBinding((LinearLayout) rootView, flContainer, layoutRoot,
          binding_layoutTitle);
    }
    // For example, if fl_container is absent, the message carries the full resource name of that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
