/*
 * Binds the create-room tip layout: a LinearLayout root holding two LinearLayouts, two ImageViews
 * and two TextViews, each pair numbered 1 and 2. The inflate overloads build pop_create_room_tip
 * and call bind. bind looks the six children up in field order and either returns a binding with
 * every one of them or throws naming the first ID not found.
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

public final class PopCreateRoomTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTemp1;

  @NonNull
  public final ImageView ivTemp2;

  @NonNull
  public final LinearLayout llTip1;

  @NonNull
  public final LinearLayout llTip2;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  private PopCreateRoomTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTemp1,
      @NonNull ImageView ivTemp2, @NonNull LinearLayout llTip1, @NonNull LinearLayout llTip2,
      @NonNull TextView tvText1, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.ivTemp1 = ivTemp1;
    this.ivTemp2 = ivTemp2;
    this.llTip1 = llTip1;
    this.llTip2 = llTip2;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCreateRoomTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCreateRoomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params come from it; false keeps the inflater from
    // attaching, since attaching is handled just below.
    View root = inflater.inflate(R.layout.pop_create_room_tip, parent, false);
    // When this is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCreateRoomTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported by ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to the ID it was searching for.
    missingId: {
      id = R.id.iv_temp1;
      ImageView ivTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp1 == null) {
        break missingId;
      }

      id = R.id.iv_temp2;
      ImageView ivTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp2 == null) {
        break missingId;
      }

      id = R.id.ll_tip1;
      LinearLayout llTip1 = ViewBindings.findChildViewById(rootView, id);
      if (llTip1 == null) {
        break missingId;
      }

      id = R.id.ll_tip2;
      LinearLayout llTip2 = ViewBindings.findChildViewById(rootView, id);
      if (llTip2 == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up as ClassCastException only once
      // every child has been found.
      return new PopCreateRoomTipBinding((LinearLayout) rootView, ivTemp1, ivTemp2, llTip1, llTip2,
          tvText1, tvText2);
    }
    // For example, if iv_temp1 and iv_temp2 resolve but ll_tip1 does not, id is R.id.ll_tip1 and
    // its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
