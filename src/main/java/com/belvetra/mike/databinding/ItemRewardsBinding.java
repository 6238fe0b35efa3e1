/*
 * Binds the views of the item_rewards layout, a LinearLayout root holding an icon and a count
 * text, to typed fields. Either inflate method inflates the layout and passes the root to bind.
 * bind looks up img_rewards_icon and then tv_rewards_count, and constructs the binding only when
 * both are found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemRewardsBinding implements ViewBinding {
  /**
   * getRoot returns this root. bind casts the given root to LinearLayout, so the layout root must
   * be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRewardsIcon;

  @NonNull
  public final TextView tvRewardsCount;

  private ItemRewardsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRewardsIcon,
      @NonNull TextView tvRewardsCount) {
    this.rootView = rootView;
    this.imgRewardsIcon = imgRewardsIcon;
    this.tvRewardsCount = tvRewardsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation even when it is not attached. A true
   * attachToParent requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ItemRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The icon is looked up before the count, which decides which id the error names when both
      // are absent.
      id = R.id.img_rewards_icon;
      ImageView imgRewardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardsIcon == null) {
        break missingId;
      }

      id = R.id.tv_rewards_count;
      TextView tvRewardsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsCount == null) {
        break missingId;
      }

      // Both lookups have succeeded by the time this line runs, so neither public field can be
      // null.
      return new ItemRewardsBinding((LinearLayout) rootView, imgRewardsIcon, tvRewardsCount);
    }
    // The id left in place at the break is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
