/*
 * Binds the five child views of the item_room_gift_pop_bottom layout under a LinearLayout root to
 * typed fields. Both inflate methods end in bind, which a caller may also use on a root inflated
 * elsewhere. bind looks up each id in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException with that id's resource name. Only when all five are found does
 * it build the binding through the private constructor.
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
import com.belvetra.mike.widgets.RoomGiveGiftView;

public final class ItemRoomGiftPopBottomBinding implements ViewBinding {
  /**
   * The root stays private behind getRoot. Its LinearLayout type must match the layout's real
   * root, because bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFirstCharge;

  @NonNull
  public final ImageView imgGiftBottomPriceType;

  /**
   * The view under room_give_view must be a RoomGiveGiftView, or the assignment in bind throws
   * ClassCastException before any null check.
   */
  @NonNull
  public final RoomGiveGiftView roomGiveView;

  @NonNull
  public final TextView tvGiftBottomPrice;

  /**
   * viewDivider is typed as plain View, so any view class under view_divider satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  private ItemRoomGiftPopBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFirstCharge, @NonNull ImageView imgGiftBottomPriceType,
      @NonNull RoomGiveGiftView roomGiveView, @NonNull TextView tvGiftBottomPrice,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgFirstCharge = imgFirstCharge;
    this.imgGiftBottomPriceType = imgGiftBottomPriceType;
    this.roomGiveView = roomGiveView;
    this.tvGiftBottomPrice = tvGiftBottomPrice;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomGiftPopBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the parent only shapes the root's layout parameters, and
   * attaching is left to addView. Calling with attachToParent true and a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ItemRoomGiftPopBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_gift_pop_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomGiftPopBottomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides the error. For example, with both room_give_view and view_divider
      // missing, the search stops at room_give_view, and that id is the one reported.
      id = R.id.img_first_charge;
      ImageView imgFirstCharge = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstCharge == null) {
        break missingId;
      }

      id = R.id.img_gift_bottom_price_type;
      ImageView imgGiftBottomPriceType = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftBottomPriceType == null) {
        break missingId;
      }

      id = R.id.room_give_view;
      RoomGiveGiftView roomGiveView = ViewBindings.findChildViewById(rootView, id);
      if (roomGiveView == null) {
        break missingId;
      }

      id = R.id.tv_gift_bottom_price;
      TextView tvGiftBottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBottomPrice == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // This line is reached only after all five lookups returned non-null views.
      return new ItemRoomGiftPopBottomBinding((LinearLayout) rootView, imgFirstCharge,
          imgGiftBottomPriceType, roomGiveView, tvGiftBottomPrice, viewDivider);
    }
    // The failing id is converted to its full resource name before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
