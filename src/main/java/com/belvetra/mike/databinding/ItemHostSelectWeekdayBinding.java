/*
 * Binds the weekday selection row. The selection icon and weekday label are looked up under the
 * RelativeLayout root, while rlWeekday is not looked up at all because it is the root itself. bind
 * throws with the resource name if either looked-up view is missing.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ItemHostSelectWeekdayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlWeekday;

  @NonNull
  public final TextView tvWeekday;

  private ItemHostSelectWeekdayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull RelativeLayout rlWeekday,
      @NonNull TextView tvWeekday) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.rlWeekday = rlWeekday;
    this.tvWeekday = tvWeekday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostSelectWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostSelectWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. Attaching is a separate addView, so
    // bind always receives the row root.
    View root = inflater.inflate(R.layout.item_host_select_weekday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostSelectWeekdayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // No lookup is done for this field: it is the root cast, so getRoot() and rlWeekday return
      // the same object, and it can never trigger the missing-id error.
      RelativeLayout rlWeekday = (RelativeLayout) rootView;

      id = R.id.tv_weekday;
      // Checked after the icon, so if both views are absent, the exception names iv_select rather
      // than tv_weekday.
      TextView tvWeekday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekday == null) {
        break missingId;
      }

      return new ItemHostSelectWeekdayBinding((RelativeLayout) rootView, ivSelect, rlWeekday,
          tvWeekday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
