/*
 * Holds typed references to the children of the activity_script_library layout under its
 * LinearLayout root: a CustomTabView, two ImageViews, a RelativeLayout and a ViewPager2. Both
 * inflate overloads inflate that layout and hand the root to bind, which can also be called on a
 * root inflated elsewhere. bind finds each required child by ID and either builds the holder or
 * throws naming the first ID it could not find.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belvetra.lib.view.CustomTabView;
import com.belvetra.mike.R;

public final class ActivityScriptLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTabView ctvTab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once one
   * exists.
   */
  private ActivityScriptLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTabView ctvTab, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout toolbar, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ctvTab = ctvTab;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScriptLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScriptLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it, while attaching is done by hand
    // below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_script_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScriptLibraryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the first missing ID; if ctv_tab is
    // found but iv_back is not, the later lookups never run and iv_back is reported.
    missingId: {
      id = R.id.ctv_tab;
      CustomTabView ctvTab = ViewBindings.findChildViewById(rootView, id);
      if (ctvTab == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityScriptLibraryBinding((LinearLayout) rootView, ctvTab, ivBack, ivSearch,
          toolbar, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
