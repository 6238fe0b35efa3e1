/*
 * Holds typed references to the views of the dialog_share layout, whose root must be a
 * RelativeLayout. inflate produces that layout and passes it to bind, which can also take a root
 * inflated elsewhere. bind resolves each child id in alphabetical order of id name and throws
 * naming the first one it cannot find; otherwise it builds the binding. The root is exposed twice,
 * through getRoot and through the public root field, and both hold the same object.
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

import com.belvetra.mike.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so a Button at btn_cancle would also match because Button extends TextView;
   * a view that is not a TextView there throws ClassCastException in bind.
   */
  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final LinearLayout llBtnReport;

  @NonNull
  public final LinearLayout llKj;

  @NonNull
  public final LinearLayout llPyq;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llRoomPd;

  @NonNull
  public final LinearLayout llRoomQq;

  @NonNull
  public final LinearLayout llRoomSys;

  @NonNull
  public final LinearLayout llRoomWx;

  @NonNull
  public final LinearLayout llShareRoom;

  @NonNull
  public final LinearLayout llShareScript;

  @NonNull
  public final LinearLayout llSys;

  @NonNull
  public final LinearLayout llWx;

  /**
   * Same object as rootView, taken by cast in bind rather than by lookup, so it needs no null
   * check; unlike rootView, it is public.
   */
  @NonNull
  public final RelativeLayout root;

  private DialogShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancle,
      @NonNull LinearLayout llBtnReport, @NonNull LinearLayout llKj, @NonNull LinearLayout llPyq,
      @NonNull LinearLayout llQq, @NonNull LinearLayout llReport, @NonNull LinearLayout llRoomPd,
      @NonNull LinearLayout llRoomQq, @NonNull LinearLayout llRoomSys,
      @NonNull LinearLayout llRoomWx, @NonNull LinearLayout llShareRoom,
      @NonNull LinearLayout llShareScript, @NonNull LinearLayout llSys, @NonNull LinearLayout llWx,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.llBtnReport = llBtnReport;
    this.llKj = llKj;
    this.llPyq = llPyq;
    this.llQq = llQq;
    this.llReport = llReport;
    this.llRoomPd = llRoomPd;
    this.llRoomQq = llRoomQq;
    this.llRoomSys = llRoomSys;
    this.llRoomWx = llRoomWx;
    this.llShareRoom = llShareRoom;
    this.llShareScript = llShareScript;
    this.llSys = llSys;
    this.llWx = llWx;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the RelativeLayout root has no parent to build layout params from its
   * XML layout_ attributes, and those are dropped.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated RelativeLayout rather than parent,
    // which bind needs. parent is attached explicitly afterwards and must then be non-null.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here and skips the return. If ll_qq and ll_wx were both absent, the
    // message would name ll_qq, because ll_qq is checked first and the search stops there.
    missingId: {
      id = R.id.btn_cancle;
      // Only views below rootView are searched; a root that is not a ViewGroup has no children, so
      // the first lookup already returns null.
      TextView btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.ll_btn_report;
      LinearLayout llBtnReport = ViewBindings.findChildViewById(rootView, id);
      if (llBtnReport == null) {
        break missingId;
      }

      id = R.id.ll_kj;
      LinearLayout llKj = ViewBindings.findChildViewById(rootView, id);
      if (llKj == null) {
        break missingId;
      }

      id = R.id.ll_pyq;
      LinearLayout llPyq = ViewBindings.findChildViewById(rootView, id);
      if (llPyq == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_room_pd;
      LinearLayout llRoomPd = ViewBindings.findChildViewById(rootView, id);
      if (llRoomPd == null) {
        break missingId;
      }

      id = R.id.ll_room_qq;
      LinearLayout llRoomQq = ViewBindings.findChildViewById(rootView, id);
      if (llRoomQq == null) {
        break missingId;
      }

      id = R.id.ll_room_sys;
      LinearLayout llRoomSys = ViewBindings.findChildViewById(rootView, id);
      if (llRoomSys == null) {
        break missingId;
      }

      id = R.id.ll_room_wx;
      LinearLayout llRoomWx = ViewBindings.findChildViewById(rootView, id);
      if (llRoomWx == null) {
        break missingId;
      }

      id = R.id.ll_share_room;
      LinearLayout llShareRoom = ViewBindings.findChildViewById(rootView, id);
      if (llShareRoom == null) {
        break missingId;
      }

      id = R.id.ll_share_script;
      LinearLayout llShareScript = ViewBindings.findChildViewById(rootView, id);
      if (llShareScript == null) {
        break missingId;
      }

      id = R.id.ll_sys;
      LinearLayout llSys = ViewBindings.findChildViewById(rootView, id);
      if (llSys == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      // Unlike the child views, this needs no lookup because it is rootView itself; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new DialogShareBinding((RelativeLayout) rootView, btnCancle, llBtnReport, llKj, llPyq,
          llQq, llReport, llRoomPd, llRoomQq, llRoomSys, llRoomWx, llShareRoom, llShareScript,
          llSys, llWx, root);
    }
    // getResourceName yields the package:id/entry name, so a missing ll_share_room gives a message
    // ending in id/ll_share_room.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
