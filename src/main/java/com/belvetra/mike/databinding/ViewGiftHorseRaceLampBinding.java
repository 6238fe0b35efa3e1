/*
 * Wraps the view_gift_horse_race_lamp layout: a FrameLayout root and eleven children of several
 * types. The children are three ImageViews, a LinearLayout, a RecyclerView, a RelativeLayout, a
 * HorAutoScrollView and four TextViews. Both inflate overloads lead to bind. bind resolves all
 * eleven by id in a fixed order and builds the binding only if every one is present. Otherwise it
 * throws a NullPointerException for the first id missing in that order. The binding stores these
 * references and nothing else.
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

import com.belvetra.mike.R;
import com.belvetra.mike.widgets.HorAutoScrollView;

public final class ViewGiftHorseRaceLampBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; the same view bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDialogGiftIcon;

  @NonNull
  public final ImageView imgDialogGotoroom;

  @NonNull
  public final ImageView imgSenderImg;

  @NonNull
  public final LinearLayout llRunView;

  /**
   * Only located here; any adapter or layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerRecivcerList;

  @NonNull
  public final RelativeLayout rlGiftView;

  /**
   * Typed as HorAutoScrollView and found under the id sc.
   */
  @NonNull
  public final HorAutoScrollView sc;

  @NonNull
  public final TextView tvDialogSender;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvSenderName;

  /**
   * Parameter order matches the order of the lookups in bind and the order of the fields.
   */
  private ViewGiftHorseRaceLampBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgDialogGiftIcon, @NonNull ImageView imgDialogGotoroom,
      @NonNull ImageView imgSenderImg, @NonNull LinearLayout llRunView,
      @NonNull RecyclerView recyclerRecivcerList, @NonNull RelativeLayout rlGiftView,
      @NonNull HorAutoScrollView sc, @NonNull TextView tvDialogSender,
      @NonNull TextView tvGiftCount, @NonNull TextView tvGiftName, @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.imgDialogGiftIcon = imgDialogGiftIcon;
    this.imgDialogGotoroom = imgDialogGotoroom;
    this.imgSenderImg = imgSenderImg;
    this.llRunView = llRunView;
    this.recyclerRecivcerList = recyclerRecivcerList;
    this.rlGiftView = rlGiftView;
    this.sc = sc;
    this.tvDialogSender = tvDialogSender;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftName = tvGiftName;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftHorseRaceLampBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftHorseRaceLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching here by hand keeps the FrameLayout
    // root, not the parent, as what bind gets. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gift_horse_race_lamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftHorseRaceLampBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first failure, so only one missing view is ever reported. For example,
    // if both ll_run_view, checked fourth, and tv_gift_name, checked tenth, are absent, id is left
    // at ll_run_view and the message ends in id/ll_run_view. tv_gift_name is never reached.
    missingId: {
      id = R.id.img_dialog_gift_icon;
      ImageView imgDialogGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogGiftIcon == null) {
        break missingId;
      }

      id = R.id.img_dialog_gotoroom;
      ImageView imgDialogGotoroom = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogGotoroom == null) {
        break missingId;
      }

      id = R.id.img_sender_img;
      ImageView imgSenderImg = ViewBindings.findChildViewById(rootView, id);
      if (imgSenderImg == null) {
        break missingId;
      }

      id = R.id.ll_run_view;
      LinearLayout llRunView = ViewBindings.findChildViewById(rootView, id);
      if (llRunView == null) {
        break missingId;
      }

      id = R.id.recycler_recivcer_list;
      RecyclerView recyclerRecivcerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecivcerList == null) {
        break missingId;
      }

      id = R.id.rl_gift_view;
      RelativeLayout rlGiftView = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftView == null) {
        break missingId;
      }

      // Located like the others by findChildViewById; its declared type is HorAutoScrollView.
      id = R.id.sc;
      HorAutoScrollView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sender;
      TextView tvDialogSender = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSender == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return non-null; a root that is not a FrameLayout
      // fails the cast with ClassCastException.
      return new ViewGiftHorseRaceLampBinding((FrameLayout) rootView, imgDialogGiftIcon,
          imgDialogGotoroom, imgSenderImg, llRunView, recyclerRecivcerList, rlGiftView, sc,
          tvDialogSender, tvGiftCount, tvGiftName, tvSenderName);
    }
    // getResourceName converts the int id held at the break into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
