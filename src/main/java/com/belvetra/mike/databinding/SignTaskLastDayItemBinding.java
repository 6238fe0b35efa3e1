/*
 * Binds the sign_task_last_day_item layout: a LinearLayout root holding a BoaderFrameLayout, two
 * images, an inner LinearLayout, a RecyclerView and two text views. inflate creates the tree and
 * passes it to bind, which looks each child up by id and stops at the first one missing. The root
 * itself is exposed twice, through getRoot() and as liRootParent, so both point to one
 * LinearLayout.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;
import com.belvetra.mike.widgets.BoaderFrameLayout;

public final class SignTaskLastDayItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final BoaderFrameLayout flRoot;

  @NonNull public final ImageView imgGet;

  @NonNull public final ImageView imgTaskGiftIcon;

  @NonNull public final LinearLayout liRoot;

  /**
   * Same object as rootView; it is taken from the root, not found by id.
   */
  @NonNull public final LinearLayout liRootParent;

  @NonNull public final RecyclerView recyclerImgList;

  @NonNull public final TextView tvSignDay;

  @NonNull public final TextView tvTaskGift;

  private SignTaskLastDayItemBinding(@NonNull LinearLayout rootView,
      @NonNull BoaderFrameLayout flRoot, @NonNull ImageView imgGet,
      @NonNull ImageView imgTaskGiftIcon, @NonNull LinearLayout liRoot,
      @NonNull LinearLayout liRootParent, @NonNull RecyclerView recyclerImgList,
      @NonNull TextView tvSignDay, @NonNull TextView tvTaskGift) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.imgGet = imgGet;
    this.imgTaskGiftIcon = imgTaskGiftIcon;
    this.liRoot = liRoot;
    this.liRootParent = liRootParent;
    this.recyclerImgList = recyclerImgList;
    this.tvSignDay = tvSignDay;
    this.tvTaskGift = tvTaskGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignTaskLastDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignTaskLastDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the flag is honored by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sign_task_last_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignTaskLastDayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_root;
      BoaderFrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.img_get;
      ImageView imgGet = ViewBindings.findChildViewById(rootView, id);
      if (imgGet == null) {
        break missingId;
      }

      id = R.id.img_task_gift_icon;
      ImageView imgTaskGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskGiftIcon == null) {
        break missingId;
      }

      // li_root is an inner LinearLayout found beneath the root, distinct from liRootParent.
      id = R.id.li_root;
      LinearLayout liRoot = ViewBindings.findChildViewById(rootView, id);
      if (liRoot == null) {
        break missingId;
      }

      // The root is cast between lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException here, even when recycler_img_list, tv_sign_day or tv_task_gift are also
      // missing.
      LinearLayout liRootParent = (LinearLayout) rootView;

      id = R.id.recycler_img_list;
      RecyclerView recyclerImgList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgList == null) {
        break missingId;
      }

      id = R.id.tv_sign_day;
      TextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      id = R.id.tv_task_gift;
      TextView tvTaskGift = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskGift == null) {
        // For example, with all other ids present and tv_task_gift absent, id equals
        // R.id.tv_task_gift at the break and the exception message ends with id/tv_task_gift.
        break missingId;
      }

      return new SignTaskLastDayItemBinding((LinearLayout) rootView, flRoot, imgGet,
          imgTaskGiftIcon, liRoot, liRootParent, recyclerImgList, tvSignDay, tvTaskGift);
    }
    // Only reached by a break, so id names a view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
