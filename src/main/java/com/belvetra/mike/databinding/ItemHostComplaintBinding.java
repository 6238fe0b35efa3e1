/*
 * Wraps the complaint row layout so callers get typed references to its RelativeLayout root and
 * eight child views without repeated lookups. Both inflate overloads lead into bind, which finds
 * each child by id and then either builds the binding or throws. The fields are final and are set
 * once in the private constructor, so a binding stays tied to the view tree it was built from.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.NumTextView;
import com.belvetra.mike.R;

public final class ItemHostComplaintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAppeal;

  @NonNull
  public final LinearLayout llHostCoin;

  @NonNull
  public final TextView tvAppealStatus;

  @NonNull
  public final NumTextView tvNumber;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemHostComplaintBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAppeal,
      @NonNull LinearLayout llHostCoin, @NonNull TextView tvAppealStatus,
      @NonNull NumTextView tvNumber, @NonNull TextView tvReason, @NonNull TextView tvReasonDesc,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAppeal = btnAppeal;
    this.llHostCoin = llHostCoin;
    this.tvAppealStatus = tvAppealStatus;
    this.tvNumber = tvNumber;
    this.tvReason = tvReason;
    this.tvReasonDesc = tvReasonDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type, which narrows ViewBinding's View return type, so callers
    // that need layout-specific methods need no cast.
    return rootView;
  }

  @NonNull
  public static ItemHostComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no parent layout params are applied while inflating, and the
    // row is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false, so the parent only supplies layout params and
    // the call returns the row itself rather than the parent. Attaching, when requested, is done
    // separately through addView.
    View root = inflater.inflate(R.layout.item_host_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostComplaintBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id holding the failed id.
    // Lookups run in field order, so if both btn_appeal and tv_title are absent, the error names
    // btn_appeal.
    missingId: {
      id = R.id.btn_appeal;
      TextView btnAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnAppeal == null) {
        break missingId;
      }

      id = R.id.ll_host_coin;
      LinearLayout llHostCoin = ViewBindings.findChildViewById(rootView, id);
      if (llHostCoin == null) {
        break missingId;
      }

      id = R.id.tv_appeal_status;
      TextView tvAppealStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealStatus == null) {
        break missingId;
      }

      id = R.id.tv_number;
      NumTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_desc;
      TextView tvReasonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ItemHostComplaintBinding((RelativeLayout) rootView, btnAppeal, llHostCoin,
          tvAppealStatus, tvNumber, tvReason, tvReasonDesc, tvTime, tvTitle);
    }
    // Turns the numeric id into its resource name, so the exception message shows the layout id
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
