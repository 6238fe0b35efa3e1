/*
 * Holds typed handles to the pop_task_rewards layout, whose LinearLayout root contains a reward
 * icon and three text views for name, time and type. inflate builds the tree from the resource,
 * optionally adds it to a parent, and delegates to bind. bind may also be called directly on a
 * tree built elsewhere. It looks the four children up by id and constructs the binding only once
 * every one is found.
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

public final class PopTaskRewardsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView imgRewardsIcon;

  @NonNull public final TextView tvRewardsName;

  @NonNull public final TextView tvRewardsTime;

  @NonNull public final TextView tvRewardsType;

  private PopTaskRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRewardsIcon, @NonNull TextView tvRewardsName,
      @NonNull TextView tvRewardsTime, @NonNull TextView tvRewardsType) {
    this.rootView = rootView;
    this.imgRewardsIcon = imgRewardsIcon;
    this.tvRewardsName = tvRewardsName;
    this.tvRewardsTime = tvRewardsTime;
    this.tvRewardsType = tvRewardsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTaskRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTaskRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_task_rewards, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating with false, so passing true with a null parent
      // fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTaskRewardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_rewards_icon;
      ImageView imgRewardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardsIcon == null) {
        break missingId;
      }

      id = R.id.tv_rewards_name;
      TextView tvRewardsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsName == null) {
        break missingId;
      }

      id = R.id.tv_rewards_time;
      TextView tvRewardsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsTime == null) {
        break missingId;
      }

      id = R.id.tv_rewards_type;
      TextView tvRewardsType = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsType == null) {
        break missingId;
      }

      return new PopTaskRewardsBinding((LinearLayout) rootView, imgRewardsIcon, tvRewardsName,
          tvRewardsTime, tvRewardsType);
    }
    // Resolves the failing id to its full resource name in package:id/entry form, for example
    // ending in id/tv_rewards_time when that view is absent, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
