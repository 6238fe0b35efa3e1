/*
 * Binds the dialog_share_confirm layout, whose root is a FrameLayout, to typed references for its
 * fourteen required child views. Callers either use one of the inflate overloads, both of which
 * end in bind, or pass a root they already inflated straight to bind. bind looks each view up by
 * ID in a fixed order and builds the binding only when every lookup succeeds. The finished object
 * holds no other state, and getRoot hands back the root that was bound.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class DialogShareConfirmBinding implements ViewBinding {
  /**
   * Private and read through getRoot, whose covariant return type gives callers the FrameLayout
   * without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llRoomid;

  @NonNull
  public final LinearLayout llScriptType;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoomid;

  @NonNull
  public final TextView tvScriptLevel;

  @NonNull
  public final TextView tvScriptType;

  @NonNull
  public final TextView tvScriptUserCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private DialogShareConfirmBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull ImageView ivCover, @NonNull LinearLayout llRoomid,
      @NonNull LinearLayout llScriptType, @NonNull RecyclerView rv, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvRoomid, @NonNull TextView tvScriptLevel,
      @NonNull TextView tvScriptType, @NonNull TextView tvScriptUserCount,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.ivCover = ivCover;
    this.llRoomid = llRoomid;
    this.llScriptType = llScriptType;
    this.rv = rv;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRoomid = tvRoomid;
    this.tvScriptLevel = tvScriptLevel;
    this.tvScriptType = tvScriptType;
    this.tvScriptUserCount = tvScriptUserCount;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout root itself rather than
    // the parent, which is what bind needs. A parent, when given, only supplies layout params
    // here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_share_confirm, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareConfirmBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a lookup fails and control breaks out of the
    // block, the message below names the first missing view, and later IDs are never checked.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_roomid;
      LinearLayout llRoomid = ViewBindings.findChildViewById(rootView, id);
      if (llRoomid == null) {
        break missingId;
      }

      id = R.id.ll_script_type;
      LinearLayout llScriptType = ViewBindings.findChildViewById(rootView, id);
      if (llScriptType == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_roomid;
      TextView tvRoomid = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomid == null) {
        break missingId;
      }

      id = R.id.tv_script_level;
      TextView tvScriptLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptLevel == null) {
        break missingId;
      }

      id = R.id.tv_script_type;
      TextView tvScriptType = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptType == null) {
        break missingId;
      }

      id = R.id.tv_script_user_count;
      TextView tvScriptUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptUserCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a root that is not a FrameLayout
      // fails here with a ClassCastException rather than with a missing-ID error.
      return new DialogShareConfirmBinding((FrameLayout) rootView, btnCancel, btnSure, ivCover,
          llRoomid, llScriptType, rv, tvDesc, tvName, tvRoomid, tvScriptLevel, tvScriptType,
          tvScriptUserCount, tvTitle, tvTitleDesc);
    }
    // Reached only through a break. Example: a layout without btn_sure passes the btn_cancel
    // check, then breaks with id set to R.id.btn_sure, and the exception message ends with that
    // ID's full resource name, of the form package:id/btn_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
