/*
 * Turns the item_script_record layout into typed references to eight child views: a cover image,
 * score and tag containers, and five text fields, kept beside a LinearLayout root. inflate builds
 * the tree and hands it to bind, which finds each child by id in a fixed order. The first id that
 * is not found ends binding with a NullPointerException naming that id.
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

public final class ItemScriptRecordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView tvGetTime;

  @NonNull
  public final TextView tvGetUser;

  @NonNull
  public final TextView tvGiveStatus;

  @NonNull
  public final TextView tvScriptMode;

  @NonNull
  public final TextView tvScriptName;

  /**
   * Private, so instances are built only by bind, after every argument has been found; the fields
   * never change after this.
   */
  private ItemScriptRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout llScore, @NonNull LinearLayout llTag, @NonNull TextView tvGetTime,
      @NonNull TextView tvGetUser, @NonNull TextView tvGiveStatus, @NonNull TextView tvScriptMode,
      @NonNull TextView tvScriptName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llScore = llScore;
    this.llTag = llTag;
    this.tvGetTime = tvGetTime;
    this.tvGetUser = tvGetUser;
    this.tvGiveStatus = tvGiveStatus;
    this.tvScriptMode = tvScriptMode;
    this.tvScriptName = tvScriptName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not parent, and bind
    // always receives that root. When attachToParent is true the view is added by hand, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_script_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when the block is left it holds the failing id; if
      // only tv_give_status is absent, the message names tv_give_status.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tv_get_time;
      TextView tvGetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = R.id.tv_get_user;
      TextView tvGetUser = ViewBindings.findChildViewById(rootView, id);
      if (tvGetUser == null) {
        break missingId;
      }

      id = R.id.tv_give_status;
      TextView tvGiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_script_mode;
      TextView tvScriptMode = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptMode == null) {
        break missingId;
      }

      id = R.id.tv_script_name;
      TextView tvScriptName = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptName == null) {
        break missingId;
      }

      // Needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even though every lookup succeeded.
      return new ItemScriptRecordBinding((LinearLayout) rootView, ivCover, llScore, llTag,
          tvGetTime, tvGetUser, tvGiveStatus, tvScriptMode, tvScriptName);
    }
    // Reached only through a break; the numeric id becomes a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
