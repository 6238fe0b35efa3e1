/*
 * Binds layout_room_buy_button, giving typed access to a gold icon image, a price text and a title
 * text inside a LinearLayout root. inflate inflates the layout, optionally adds it to a parent,
 * and delegates to bind. bind resolves the three children in a fixed order and throws on the first
 * one absent. The public field rootView is the same view object as the private rootView_ that
 * getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class LayoutRoomBuyButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivGold;

  /**
   * Set from the same cast root as rootView_, so it is the layout's root itself and not a child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private LayoutRoomBuyButtonBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivGold,
      @NonNull LinearLayout rootView, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivGold = ivGold;
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutRoomBuyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomBuyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the layout's own root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_room_buy_button, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomBuyButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_gold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      // The root doubles as the public rootView field. A root that is not a LinearLayout makes
      // this cast throw.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Checked last: if tv_price and tv_title are both absent, the error names tv_price, because
      // the block breaks at the first failure.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutRoomBuyButtonBinding((LinearLayout) rootView, ivGold, llRoot, tvPrice,
          tvTitle);
    }
    // id still holds the resource id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
