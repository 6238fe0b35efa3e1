/*
 * Binds the room gift popup, a FrameLayout root holding seventeen required children: a gift tab
 * view and pager, a gift user list RecyclerView, a RoomGiveGiftView, a SwitchButton, an
 * SVGAImageView, loading views, price and action texts, and charge and action rows. The inflate
 * overloads build pop_room_gift and hand it to bind. bind looks the children up one after another
 * in field order and either returns a binding with every field set or throws naming the first ID
 * it could not find. Each binding keeps only the views it was given.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.belvetra.lib.view.CustomTabView;
import com.belvetra.mike.R;
import com.belvetra.mike.widgets.RoomGiveGiftView;
import com.belvetra.mike.widgets.SwitchButton;
import com.belvetra.mike.widgets.WrapContentHeightViewPager;

/**
 * 礼物弹框
 */
public final class PopRoomGiftBinding implements ViewBinding {
  /**
   * The FrameLayout the whole popup is inflated into; getRoot returns it, while every public field
   * is a child found under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFirstCharge;

  @NonNull
  public final ImageView imgGiftBottomPriceType;

  @NonNull
  public final LinearLayout liAction;

  @NonNull
  public final LinearLayout liCharge;

  @NonNull
  public final RelativeLayout raLoading;

  @NonNull
  public final RecyclerView recyclerGiftUserList;

  @NonNull
  public final RoomGiveGiftView roomGiveView;

  /**
   * An SVGA player view from the svgaplayer library, looked up under R.id.svgImage, the one ID
   * here written in camel case.
   */
  @NonNull
  public final SVGAImageView svgImage;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final CustomTabView tabGift;

  @NonNull
  public final TextView tvBackInfo;

  @NonNull
  public final TextView tvGiftAction;

  @NonNull
  public final TextView tvGiftActionName;

  @NonNull
  public final TextView tvGiftBottomPrice;

  @NonNull
  public final TextView tvLoading;

  /**
   * Declared as a plain View, so the lookup accepts whatever view class the layout puts under
   * view_divider.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final WrapContentHeightViewPager viewGiftPager;

  /**
   * Private; instances come only from bind, which supplies every argument non-null.
   */
  private PopRoomGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFirstCharge,
      @NonNull ImageView imgGiftBottomPriceType, @NonNull LinearLayout liAction,
      @NonNull LinearLayout liCharge, @NonNull RelativeLayout raLoading,
      @NonNull RecyclerView recyclerGiftUserList, @NonNull RoomGiveGiftView roomGiveView,
      @NonNull SVGAImageView svgImage, @NonNull SwitchButton switchButton,
      @NonNull CustomTabView tabGift, @NonNull TextView tvBackInfo,
      @NonNull TextView tvGiftAction, @NonNull TextView tvGiftActionName,
      @NonNull TextView tvGiftBottomPrice, @NonNull TextView tvLoading,
      @NonNull View viewDivider, @NonNull WrapContentHeightViewPager viewGiftPager) {
    this.rootView = rootView;
    this.imgFirstCharge = imgFirstCharge;
    this.imgGiftBottomPriceType = imgGiftBottomPriceType;
    this.liAction = liAction;
    this.liCharge = liCharge;
    this.raLoading = raLoading;
    this.recyclerGiftUserList = recyclerGiftUserList;
    this.roomGiveView = roomGiveView;
    this.svgImage = svgImage;
    this.switchButton = switchButton;
    this.tabGift = tabGift;
    this.tvBackInfo = tvBackInfo;
    this.tvGiftAction = tvGiftAction;
    this.tvGiftActionName = tvGiftActionName;
    this.tvGiftBottomPrice = tvGiftBottomPrice;
    this.tvLoading = tvLoading;
    this.viewDivider = viewDivider;
    this.viewGiftPager = viewGiftPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRoomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflated FrameLayout takes layout params from
    // it; attaching, if asked for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_room_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static PopRoomGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported by ID.
    int id;
    // All seventeen lookups share one labelled block, and each first writes its ID to id, so a
    // break leaves id holding the failed lookup.
    missingId: {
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

      id = R.id.li_action;
      LinearLayout liAction = ViewBindings.findChildViewById(rootView, id);
      if (liAction == null) {
        break missingId;
      }

      id = R.id.li_charge;
      LinearLayout liCharge = ViewBindings.findChildViewById(rootView, id);
      if (liCharge == null) {
        break missingId;
      }

      id = R.id.ra_loading;
      RelativeLayout raLoading = ViewBindings.findChildViewById(rootView, id);
      if (raLoading == null) {
        break missingId;
      }

      id = R.id.recycler_gift_user_list;
      RecyclerView recyclerGiftUserList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGiftUserList == null) {
        break missingId;
      }

      // RoomGiveGiftView and the other project widgets below must be that class, or a subclass of
      // it, under their IDs, or the assignment throws ClassCastException.
      id = R.id.room_give_view;
      RoomGiveGiftView roomGiveView = ViewBindings.findChildViewById(rootView, id);
      if (roomGiveView == null) {
        break missingId;
      }

      id = R.id.svgImage;
      SVGAImageView svgImage = ViewBindings.findChildViewById(rootView, id);
      if (svgImage == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tab_gift;
      CustomTabView tabGift = ViewBindings.findChildViewById(rootView, id);
      if (tabGift == null) {
        break missingId;
      }

      id = R.id.tv_back_info;
      TextView tvBackInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBackInfo == null) {
        break missingId;
      }

      id = R.id.tv_gift_action;
      TextView tvGiftAction = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftAction == null) {
        break missingId;
      }

      id = R.id.tv_gift_action_name;
      TextView tvGiftActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftActionName == null) {
        break missingId;
      }

      id = R.id.tv_gift_bottom_price;
      TextView tvGiftBottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBottomPrice == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_gift_pager;
      WrapContentHeightViewPager viewGiftPager = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every child lookup has passed, so a wrong
      // root type throws ClassCastException at this point.
      return new PopRoomGiftBinding((FrameLayout) rootView, imgFirstCharge, imgGiftBottomPriceType,
          liAction, liCharge, raLoading, recyclerGiftUserList, roomGiveView, svgImage, switchButton,
          tabGift, tvBackInfo, tvGiftAction, tvGiftActionName, tvGiftBottomPrice, tvLoading,
          viewDivider, viewGiftPager);
    }
    // Reached only by break. For example, if the first ten lookups succeed and tv_back_info is
    // missing, id is R.id.tv_back_info and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the fixed text followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
