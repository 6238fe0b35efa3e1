/*
 * Connects the item_gift_view_pager layout, a LinearLayout root containing a BannerIndicator and a
 * WrapContentHeightViewPager. The inflate overloads build the tree and optionally attach it, then
 * call bind. bind resolves banner_indicator before view_gift_child_pager and stores both with the
 * root, or throws naming whichever is missing first. This holder exposes the two views but calls
 * none of their methods.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;
import com.belvetra.mike.widgets.BannerIndicator;
import com.belvetra.mike.widgets.WrapContentHeightViewPager;

public final class ItemGiftViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerIndicator bannerIndicator;

  @NonNull
  public final WrapContentHeightViewPager viewGiftChildPager;

  private ItemGiftViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull BannerIndicator bannerIndicator,
      @NonNull WrapContentHeightViewPager viewGiftChildPager) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.viewGiftChildPager = viewGiftChildPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the return value, so bind gets that root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_gift_view_pager, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_indicator;
      BannerIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.view_gift_child_pager;
      // The result is assigned to WrapContentHeightViewPager, so the view under
      // view_gift_child_pager must be that class or a subclass; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      WrapContentHeightViewPager viewGiftChildPager = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftChildPager == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemGiftViewPagerBinding((LinearLayout) rootView, bannerIndicator,
          viewGiftChildPager);
    }
    // The message appends the resource name of whichever id the block stopped on; for example, a
    // missing banner_indicator yields a name ending in id/banner_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
