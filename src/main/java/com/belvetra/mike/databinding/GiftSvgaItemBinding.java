/*
 * Binds the gift_svga_item layout, whose root is a FrameLayout, to nine child views: a
 * FrameLayout, two ImageViews, two LinearLayouts, a CountDownTextView and three TextViews. inflate
 * creates the views from the layout resource and always ends in bind. bind finds each child by ID
 * and throws at the first one missing; otherwise it wraps the root and all nine children in one
 * object with final fields. The constructor is private, so inflate and bind are the only ways to
 * get an instance.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;
import com.belvetra.mike.widgets.CountDownTextView;

public final class GiftSvgaItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flGiftLayout;

  @NonNull
  public final ImageView imgGiftContent;

  @NonNull
  public final ImageView imgGiftPriceType;

  @NonNull
  public final LinearLayout liGiftLayout;

  @NonNull
  public final LinearLayout liGiftPrice;

  /**
   * The layout element with ID tv_count_down_view must be a CountDownTextView or a subclass; a
   * plain TextView there fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final CountDownTextView tvCountDownView;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvGiftType;

  private GiftSvgaItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flGiftLayout,
      @NonNull ImageView imgGiftContent, @NonNull ImageView imgGiftPriceType,
      @NonNull LinearLayout liGiftLayout, @NonNull LinearLayout liGiftPrice,
      @NonNull CountDownTextView tvCountDownView, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftPrice, @NonNull TextView tvGiftType) {
    this.rootView = rootView;
    this.flGiftLayout = flGiftLayout;
    this.imgGiftContent = imgGiftContent;
    this.imgGiftPriceType = imgGiftPriceType;
    this.liGiftLayout = liGiftLayout;
    this.liGiftPrice = liGiftPrice;
    this.tvCountDownView = tvCountDownView;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvGiftType = tvGiftType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSvgaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed here, so the root's layout_ attributes are not turned into layout
    // params; the three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftSvgaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null here; when it is given, it only supplies layout params, and adding
    // the view is left to the next lines.
    View root = inflater.inflate(R.layout.gift_svga_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSvgaItemBinding bind(@NonNull View rootView) {
    int id;
    // The block can exit at any of nine points. For example, if the layout lacks
    // tv_count_down_view, the first five lookups succeed, id stays at R.id.tv_count_down_view, the
    // remaining three lookups are skipped, and the exception names that ID.
    missingId: {
      id = R.id.fl_gift_layout;
      FrameLayout flGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (flGiftLayout == null) {
        break missingId;
      }

      id = R.id.img_gift_content;
      ImageView imgGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftContent == null) {
        break missingId;
      }

      id = R.id.img_gift_price_type;
      ImageView imgGiftPriceType = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftPriceType == null) {
        break missingId;
      }

      id = R.id.li_gift_layout;
      LinearLayout liGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (liGiftLayout == null) {
        break missingId;
      }

      id = R.id.li_gift_price;
      LinearLayout liGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (liGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_count_down_view;
      CountDownTextView tvCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownView == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_gift_type;
      TextView tvGiftType = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftType == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. The two ImageViews and the three
      // TextViews share types, so swapping two of them would still compile but bind a field to the
      // wrong view.
      return new GiftSvgaItemBinding((FrameLayout) rootView, flGiftLayout, imgGiftContent,
          imgGiftPriceType, liGiftLayout, liGiftPrice, tvCountDownView, tvGiftName, tvGiftPrice,
          tvGiftType);
    }
    // Only a break reaches this line, and id then holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
