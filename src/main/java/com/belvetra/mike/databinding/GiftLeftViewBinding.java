/*
 * Binds the gift_left_view layout. inflate builds the view tree from the layout resource and
 * always passes its root to bind. bind looks up six required child views by ID and stores them,
 * with the root, in final fields of one holder object. Callers can call inflate, or call bind
 * directly on a view inflated elsewhere. If the root is not a LinearLayout, or any of the six IDs
 * is missing, bind throws, so this class and the layout file must change together.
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
import com.belvetra.mike.widgets.BoardWidthImageView;
import com.belvetra.mike.widgets.PicktureNumberView;

/**
 * 送礼物左边布局
 */
public final class GiftLeftViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGiftIcon;

  @NonNull
  public final BoardWidthImageView imgGiftSenderIcon;

  @NonNull
  public final LinearLayout liParent;

  @NonNull
  public final PicktureNumberView tvGiftCount;

  @NonNull
  public final TextView tvGiftReciver;

  @NonNull
  public final TextView tvGiftSenderName;

  /**
   * Private, so an instance can come only from bind, which passes every argument only after its
   * lookup returned non-null.
   */
  private GiftLeftViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGiftIcon,
      @NonNull BoardWidthImageView imgGiftSenderIcon, @NonNull LinearLayout liParent,
      @NonNull PicktureNumberView tvGiftCount, @NonNull TextView tvGiftReciver,
      @NonNull TextView tvGiftSenderName) {
    this.rootView = rootView;
    this.imgGiftIcon = imgGiftIcon;
    this.imgGiftSenderIcon = imgGiftSenderIcon;
    this.liParent = liParent;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftReciver = tvGiftReciver;
    this.tvGiftSenderName = tvGiftSenderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftLeftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftLeftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view; attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.gift_left_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftLeftViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id always holds
    // the ID of the lookup that just ran, so the message names the first missing view; for
    // example, a missing li_parent stops the search before tv_gift_count is tried.
    missingId: {
      id = R.id.img_gift_icon;
      ImageView imgGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftIcon == null) {
        break missingId;
      }

      id = R.id.img_gift_sender_icon;
      BoardWidthImageView imgGiftSenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftSenderIcon == null) {
        break missingId;
      }

      id = R.id.li_parent;
      LinearLayout liParent = ViewBindings.findChildViewById(rootView, id);
      if (liParent == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      PicktureNumberView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_reciver;
      TextView tvGiftReciver = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftReciver == null) {
        break missingId;
      }

      id = R.id.tv_gift_sender_name;
      TextView tvGiftSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSenderName == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new GiftLeftViewBinding((LinearLayout) rootView, imgGiftIcon, imgGiftSenderIcon,
          liParent, tvGiftCount, tvGiftReciver, tvGiftSenderName);
    }
    // Reached only through a break; getResourceName turns the int ID into a readable name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
