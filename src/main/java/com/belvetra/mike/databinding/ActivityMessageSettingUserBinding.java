/*
 * Binds the views of the activity_message_setting_user layout to typed fields. These are twelve
 * children, including two Switch controls and a SexAgeView, and none of them is wrapped in a
 * nested binding. inflate builds the view tree and passes its root to bind. bind resolves each id
 * in order and creates the instance only when every lookup succeeded; otherwise it throws with the
 * name of the first id it could not find.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.SexAgeView;
import com.belvetra.mike.R;

public final class ActivityMessageSettingUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final LinearLayout llAddBlank;

  @NonNull
  public final LinearLayout llGroupMsgRemind;

  @NonNull
  public final LinearLayout llGroupName;

  @NonNull
  public final LinearLayout llMakeTop;

  /**
   * The type comes from a library package. The generic lookup in bind casts whatever view sits
   * under R.id.sav to SexAgeView, so a view of another class there fails with ClassCastException.
   */
  @NonNull
  public final SexAgeView sav;

  @NonNull
  public final Switch swBlank;

  @NonNull
  public final Switch swPin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUsercenter;

  /**
   * Only bind calls this constructor, and only once every argument is non-null, so no field is
   * ever null.
   */
  private ActivityMessageSettingUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCreate, @NonNull ImageView groupIcon, @NonNull LinearLayout llAddBlank,
      @NonNull LinearLayout llGroupMsgRemind, @NonNull LinearLayout llGroupName,
      @NonNull LinearLayout llMakeTop, @NonNull SexAgeView sav, @NonNull Switch swBlank,
      @NonNull Switch swPin, @NonNull TextView tvName, @NonNull TextView tvSign,
      @NonNull TextView tvUsercenter) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.groupIcon = groupIcon;
    this.llAddBlank = llAddBlank;
    this.llGroupMsgRemind = llGroupMsgRemind;
    this.llGroupName = llGroupName;
    this.llMakeTop = llMakeTop;
    this.sav = sav;
    this.swBlank = swBlank;
    this.swPin = swPin;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvUsercenter = tvUsercenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off even when a parent is given; the parent only supplies layout
    // params, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_setting_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingUserBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that the failing id is still known after the break.
    int id;
    missingId: {
      // The first null result ends the search: if btn_create and group_icon exist but ll_add_blank
      // does not, id stays R.id.ll_add_blank and no later id is checked.
      id = R.id.btn_create;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.group_icon;
      ImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.ll_add_blank;
      LinearLayout llAddBlank = ViewBindings.findChildViewById(rootView, id);
      if (llAddBlank == null) {
        break missingId;
      }

      id = R.id.ll_group_msg_remind;
      LinearLayout llGroupMsgRemind = ViewBindings.findChildViewById(rootView, id);
      if (llGroupMsgRemind == null) {
        break missingId;
      }

      id = R.id.ll_group_name;
      LinearLayout llGroupName = ViewBindings.findChildViewById(rootView, id);
      if (llGroupName == null) {
        break missingId;
      }

      id = R.id.ll_make_top;
      LinearLayout llMakeTop = ViewBindings.findChildViewById(rootView, id);
      if (llMakeTop == null) {
        break missingId;
      }

      id = R.id.sav;
      SexAgeView sav = ViewBindings.findChildViewById(rootView, id);
      if (sav == null) {
        break missingId;
      }

      id = R.id.sw_blank;
      Switch swBlank = ViewBindings.findChildViewById(rootView, id);
      if (swBlank == null) {
        break missingId;
      }

      id = R.id.sw_pin;
      Switch swPin = ViewBindings.findChildViewById(rootView, id);
      if (swPin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_usercenter;
      TextView tvUsercenter = ViewBindings.findChildViewById(rootView, id);
      if (tvUsercenter == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMessageSettingUserBinding((LinearLayout) rootView, btnCreate, groupIcon,
          llAddBlank, llGroupMsgRemind, llGroupName, llMakeTop, sav, swBlank, swPin, tvName, tvSign,
          tvUsercenter);
    }
    // getResourceName resolves the numeric id to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
