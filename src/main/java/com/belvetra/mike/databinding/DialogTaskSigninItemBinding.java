/*
 * Binds the dialog_task_signin_item layout, whose root is a LinearLayout, to nine view references:
 * eight children found by ID and the root itself exposed a second time. The inflate overloads
 * inflate that layout and defer to bind, and bind can also wrap a root inflated elsewhere. bind
 * looks up the children in a fixed order and throws for the first one that is absent.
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

import com.belvetra.lib.view.NumTextView;
import com.belvetra.mike.R;

public final class DialogTaskSigninItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGet;

  @NonNull
  public final ImageView imgTaskGiftIcon;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Found by the ll_root ID below the root, so it is a different view from llRootParent and
   * getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * The same object as rootView, which getRoot also returns; it is not looked up by ID.
   */
  @NonNull
  public final LinearLayout llRootParent;

  @NonNull
  public final TextView tvSignDay;

  /**
   * Typed as NumTextView from com.belvetra.lib.view. If the layout declares another class for this
   * ID, the assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final NumTextView tvSignRewardsCount;

  @NonNull
  public final TextView tvTaskAging;

  @NonNull
  public final TextView tvTaskGift;

  private DialogTaskSigninItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGet,
      @NonNull ImageView imgTaskGiftIcon, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llRootParent, @NonNull TextView tvSignDay,
      @NonNull NumTextView tvSignRewardsCount, @NonNull TextView tvTaskAging,
      @NonNull TextView tvTaskGift) {
    this.rootView = rootView;
    this.imgGet = imgGet;
    this.imgTaskGiftIcon = imgTaskGiftIcon;
    this.llBottom = llBottom;
    this.llRoot = llRoot;
    this.llRootParent = llRootParent;
    this.tvSignDay = tvSignDay;
    this.tvSignRewardsCount = tvSignRewardsCount;
    this.tvTaskAging = tvTaskAging;
    this.tvTaskGift = tvTaskGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskSigninItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskSigninItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The flag is honoured by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task_signin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskSigninItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // No lookup is needed for this one: the root is cast straight to LinearLayout. A root of
      // another type therefore throws ClassCastException here, before the remaining four IDs are
      // checked.
      LinearLayout llRootParent = (LinearLayout) rootView;

      id = R.id.tv_sign_day;
      TextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      id = R.id.tv_sign_rewards_count;
      NumTextView tvSignRewardsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignRewardsCount == null) {
        break missingId;
      }

      id = R.id.tv_task_aging;
      TextView tvTaskAging = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAging == null) {
        break missingId;
      }

      id = R.id.tv_task_gift;
      TextView tvTaskGift = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskGift == null) {
        break missingId;
      }

      // rootView is cast a second time. Both casts name the same object, so llRootParent and
      // getRoot return the same view.
      return new DialogTaskSigninItemBinding((LinearLayout) rootView, imgGet, imgTaskGiftIcon,
          llBottom, llRoot, llRootParent, tvSignDay, tvSignRewardsCount, tvTaskAging, tvTaskGift);
    }
    // Example: if tv_sign_day is missing, the first four lookups and the root cast succeed, id is
    // R.id.tv_sign_day at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
