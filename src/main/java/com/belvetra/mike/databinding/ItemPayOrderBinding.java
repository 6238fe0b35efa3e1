/*
 * Binds the three text views of the item_pay_order layout to typed fields below a RelativeLayout
 * root. The inflate methods inflate the layout and pass the root to bind, which looks up each view
 * by id and builds the binding only if none is missing. A missing id ends in a
 * NullPointerException that names it.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ItemPayOrderBinding implements ViewBinding {
  /**
   * The root's RelativeLayout type must match the real root, because bind casts it without a
   * check.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBillAmount;

  @NonNull
  public final TextView tvBillTime;

  @NonNull
  public final TextView tvBillTitle;

  private ItemPayOrderBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBillAmount,
      @NonNull TextView tvBillTime, @NonNull TextView tvBillTitle) {
    this.rootView = rootView;
    this.tvBillAmount = tvBillAmount;
    this.tvBillTime = tvBillTime;
    this.tvBillTitle = tvBillTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lends layout parameters even if the root is not attached. Attaching
   * needs a non-null parent.
   */
  @NonNull
  public static ItemPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order: amount, time, then title. For example, if only tv_bill_time
      // is absent, the first lookup succeeds, the second breaks, and the error names tv_bill_time.
      id = R.id.tv_bill_amount;
      TextView tvBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_bill_time;
      TextView tvBillTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBillTime == null) {
        break missingId;
      }

      id = R.id.tv_bill_title;
      TextView tvBillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillTitle == null) {
        break missingId;
      }

      // All three views were found by the time this line runs, so none of the public fields is
      // null.
      return new ItemPayOrderBinding((RelativeLayout) rootView, tvBillAmount, tvBillTime,
          tvBillTitle);
    }
    // The failing id becomes its full resource name before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
