/*
 * Binds the three required views of the activity_pay_order layout, a CustomTabView, a toolbar and
 * a ViewPager2, under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * looks up the ids in that order and returns a binding only when all three are found; otherwise it
 * throws, naming the first one that is absent.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belvetra.lib.view.CustomTabView;
import com.belvetra.mike.R;

public final class ActivityPayOrderBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTabView ctvTab;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ViewPager2 vp;

  private ActivityPayOrderBinding(@NonNull LinearLayout rootView, @NonNull CustomTabView ctvTab,
      @NonNull RelativeLayout toolbar, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ctvTab = ctvTab;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes have no container to apply against until the
    // view is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout parameters only; adding the view is a separate step below.
    View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // If ctv_tab is found but toolbar is not, id is R.id.toolbar at the break and vp is never
    // searched.
    missingId: {
      id = R.id.ctv_tab;
      CustomTabView ctvTab = ViewBindings.findChildViewById(rootView, id);
      if (ctvTab == null) {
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

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new ActivityPayOrderBinding((LinearLayout) rootView, ctvTab, toolbar, vp);
    }
    // Reached only through a break, so id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
