/*
 * Binds the item_header_user_center_1 layout to typed view references. inflate turns the layout
 * into a view tree and hands its root to bind. bind finds sixteen required children by id under
 * that root and passes them, with the root cast to FrameLayout, to the private constructor.
 * Lookups run in a fixed order and stop at the first absent id, whose resource name goes into the
 * thrown exception. Because bind is the only caller of the constructor and checks each view first,
 * no public field of a returned binding is null.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.CustomIndicator;
import com.belvetra.lib.view.IdView;
import com.belvetra.lib.view.LevelView;
import com.belvetra.lib.view.MarqueeTextView;
import com.belvetra.lib.view.SexAgeView;
import com.belvetra.mike.R;
import com.belvetra.mike.widgets.UserAviAviatorView;
import com.youth.banner.Banner;

public final class ItemHeaderUserCenter1Binding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out only by getRoot. bind casts the view it is given to
   * FrameLayout, so a layout with another root type fails with ClassCastException once every child
   * has been found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CustomIndicator customIndicator;

  @NonNull
  public final IdView idView;

  @NonNull
  public final UserAviAviatorView ivUserinfoAvatar;

  @NonNull
  public final ImageView ivUserinfoOnline;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final View line;

  @NonNull
  public final HorizontalScrollView llInfo;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final SexAgeView sav;

  @NonNull
  public final TextView tvCharm;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final MarqueeTextView tvLocation;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWealth;

  private ItemHeaderUserCenter1Binding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull CustomIndicator customIndicator, @NonNull IdView idView,
      @NonNull UserAviAviatorView ivUserinfoAvatar, @NonNull ImageView ivUserinfoOnline,
      @NonNull LevelView levelView, @NonNull View line, @NonNull HorizontalScrollView llInfo,
      @NonNull LinearLayout llValue, @NonNull SexAgeView sav, @NonNull TextView tvCharm,
      @NonNull TextView tvConstellation, @NonNull MarqueeTextView tvLocation,
      @NonNull TextView tvSign, @NonNull TextView tvUsername, @NonNull TextView tvWealth) {
    this.rootView = rootView;
    this.banner = banner;
    this.customIndicator = customIndicator;
    this.idView = idView;
    this.ivUserinfoAvatar = ivUserinfoAvatar;
    this.ivUserinfoOnline = ivUserinfoOnline;
    this.levelView = levelView;
    this.line = line;
    this.llInfo = llInfo;
    this.llValue = llValue;
    this.sav = sav;
    this.tvCharm = tvCharm;
    this.tvConstellation = tvConstellation;
    this.tvLocation = tvLocation;
    this.tvSign = tvSign;
    this.tvUsername = tvUsername;
    this.tvWealth = tvWealth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderUserCenter1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // applied to it, since there is no container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderUserCenter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params and is told not to attach.
    // It therefore returns the layout root rather than parent, which is the view bind needs to
    // look up children.
    View root = inflater.inflate(R.layout.item_header_user_center_1, parent, false);
    // Attaching happens here instead. A true attachToParent needs a non-null parent, as addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderUserCenter1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several views are absent: if banner
      // exists but custom_indicator and id_view do not, the break leaves id at
      // R.id.custom_indicator.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.custom_indicator;
      CustomIndicator customIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customIndicator == null) {
        break missingId;
      }

      id = R.id.id_view;
      IdView idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.iv_userinfo_avatar;
      UserAviAviatorView ivUserinfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoAvatar == null) {
        break missingId;
      }

      id = R.id.iv_userinfo_online;
      ImageView ivUserinfoOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoOnline == null) {
        break missingId;
      }

      id = R.id.level_view;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_info;
      HorizontalScrollView llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.sav;
      SexAgeView sav = ViewBindings.findChildViewById(rootView, id);
      if (sav == null) {
        break missingId;
      }

      id = R.id.tv_charm;
      TextView tvCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_location;
      MarqueeTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_wealth;
      TextView tvWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvWealth == null) {
        break missingId;
      }

      return new ItemHeaderUserCenter1Binding((FrameLayout) rootView, banner, customIndicator,
          idView, ivUserinfoAvatar, ivUserinfoOnline, levelView, line, llInfo, llValue, sav,
          tvCharm, tvConstellation, tvLocation, tvSign, tvUsername, tvWealth);
    }
    // Reached only through a break, so id holds the first absent view. getResourceName turns it
    // into a name of the form package:id/entry, for instance ending in id/tv_wealth when that is
    // the only view lacking.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix joined with that name, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
