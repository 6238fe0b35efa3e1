/*
 * Binds the tab layout's two children, the tab row and a view held as a plain View, to the
 * RelativeLayout root. inflate builds the tree and calls bind, which looks both up by id and
 * either returns a full holder or throws naming the absent id.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.R;

public final class LayoutCustomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTabs;

  /**
   * Typed as View, so any widget class carrying the v_fish id satisfies the lookup.
   */
  @NonNull
  public final View vFish;

  private LayoutCustomTabBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTabs,
      @NonNull View vFish) {
    this.rootView = rootView;
    this.llTabs = llTabs;
    this.vFish = vFish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTabBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // ll_tabs is searched first. If both ids are absent the message names ll_tabs, since the block
    // stops at the first miss.
    missingId: {
      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.v_fish;
      View vFish = ViewBindings.findChildViewById(rootView, id);
      if (vFish == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a RelativeLayout.
      return new LayoutCustomTabBinding((RelativeLayout) rootView, llTabs, vFish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
