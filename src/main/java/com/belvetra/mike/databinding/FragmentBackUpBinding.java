/*
 * Binds the fragment_back_up layout. inflate creates the tree and bind finds three required
 * children: an ImageView, a CustomTabView and a ViewPager. bind then wraps them with the
 * LinearLayout root. The binding only stores references and does not connect the tab view to the
 * pager.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvetra.lib.view.CustomTabView;
import com.belvetra.mike.R;

public final class FragmentBackUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CustomTabView tabCust;

  @NonNull
  public final ViewPager viewBackUpPager;

  private FragmentBackUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull CustomTabView tabCust, @NonNull ViewPager viewBackUpPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tabCust = tabCust;
    this.viewBackUpPager = viewBackUpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not parent, is returned; attaching is left to the
    // check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_back_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackUpBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view, so one call reports a
      // single missing id even when several are absent.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tab_cust;
      CustomTabView tabCust = ViewBindings.findChildViewById(rootView, id);
      if (tabCust == null) {
        break missingId;
      }

      id = R.id.view_back_up_pager;
      ViewPager viewBackUpPager = ViewBindings.findChildViewById(rootView, id);
      if (viewBackUpPager == null) {
        break missingId;
      }

      // All three children were found; the cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new FragmentBackUpBinding((LinearLayout) rootView, imgBack, tabCust, viewBackUpPager);
    }
    // Example: with img_back present and tab_cust missing, id holds R.id.tab_cust and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
