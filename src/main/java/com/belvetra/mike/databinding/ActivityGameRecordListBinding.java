/*
 * Binds the activity_game_record_list layout, whose LinearLayout root holds two required children:
 * a RecyclerView and a SmartRefreshLayout. The inflate overloads create the root and hand it to
 * bind. bind finds each child by id and builds the instance only when both are present; otherwise
 * it throws with the missing id's resource name.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.mike.R;

public final class ActivityGameRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listGameRecord;

  @NonNull
  public final SmartRefreshLayout srl;

  private ActivityGameRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listGameRecord, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.listGameRecord = listGameRecord;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent. Any
    // attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRecordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_game_record;
      // Checked before srl, so if both ids are missing the message names list_game_record.
      RecyclerView listGameRecord = ViewBindings.findChildViewById(rootView, id);
      if (listGameRecord == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout's top element is a
      // LinearLayout.
      return new ActivityGameRecordListBinding((LinearLayout) rootView, listGameRecord, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
