/*
 * Gives typed access to the tab switch layout, whose only required child is the tab row under a
 * RelativeLayout root. Both inflate overloads build the tree and delegate to bind, which finds
 * that row by id or throws.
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

public final class LayoutCustomSwitchTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTabs;

  private LayoutCustomSwitchTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTabs) {
    this.rootView = rootView;
    this.llTabs = llTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomSwitchTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomSwitchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_switch_tab, parent, false);
    // A true attachToParent needs a non-null parent; the root is added after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSwitchTabBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // With a single lookup, a break here can only report ll_tabs, and only when no descendant of
    // the root carries that id.
    missingId: {
      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      return new LayoutCustomSwitchTabBinding((RelativeLayout) rootView, llTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
