/*
 * Binds the parent page of the gift popup: a LinearLayout root holding a placeholder view and a
 * ViewPager2. The inflate overloads build pop_gift_parent_page and pass it to bind. bind finds
 * both children by ID and throws naming whichever one is missing first.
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
import androidx.viewpager2.widget.ViewPager2;

import com.belvetra.mike.R;

/**
 * 礼物弹框-所属父页面
 */
public final class PopGiftParentPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so whatever view class sits under that ID satisfies the lookup.
   */
  @NonNull
  public final View placeHolderView;

  @NonNull
  public final ViewPager2 viewPagerGiftParent;

  private PopGiftParentPageBinding(@NonNull LinearLayout rootView,
      @NonNull View placeHolderView, @NonNull ViewPager2 viewPagerGiftParent) {
    this.rootView = rootView;
    this.placeHolderView = placeHolderView;
    this.viewPagerGiftParent = viewPagerGiftParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGiftParentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGiftParentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without attaching so it gets that parent's layout
    // params; a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_gift_parent_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGiftParentPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.place_holder_view;
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.view_pager_gift_parent;
      ViewPager2 viewPagerGiftParent = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGiftParent == null) {
        break missingId;
      }

      return new PopGiftParentPageBinding((LinearLayout) rootView, placeHolderView,
          viewPagerGiftParent);
    }
    // place_holder_view is checked first, so when both children are missing the message names it,
    // not view_pager_gift_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
