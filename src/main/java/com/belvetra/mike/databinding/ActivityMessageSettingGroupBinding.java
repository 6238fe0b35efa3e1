/*
 * Binds the views of the activity_message_setting_group layout to typed fields, so callers can use
 * each child without looking it up by id. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds every required child in a fixed order, wraps the five ic views in their
 * own LayoutMessageGroupMemberShowItemBinding, and only then calls the private constructor. If any
 * child is absent, bind throws instead of returning, so an instance that exists has every field
 * set.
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

import com.belvetra.mike.R;

public final class ActivityMessageSettingGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnExitGroup;

  @NonNull
  public final LayoutMessageGroupMemberShowItemBinding ic1;

  @NonNull
  public final LayoutMessageGroupMemberShowItemBinding ic2;

  @NonNull
  public final LayoutMessageGroupMemberShowItemBinding ic3;

  @NonNull
  public final LayoutMessageGroupMemberShowItemBinding ic4;

  @NonNull
  public final LayoutMessageGroupMemberShowItemBinding ic5;

  @NonNull
  public final ImageView ivArrowAvater;

  @NonNull
  public final ImageView ivArrowName;

  @NonNull
  public final ImageView ivGroupAvatar;

  @NonNull
  public final LinearLayout llGroupAvatar;

  @NonNull
  public final LinearLayout llGroupMember;

  @NonNull
  public final LinearLayout llGroupMsgRemind;

  @NonNull
  public final LinearLayout llGroupName;

  @NonNull
  public final Switch swMessage;

  @NonNull
  public final TextView tvGroupInvite;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMemberCount;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; the
   * constructor only stores references and checks nothing itself.
   */
  private ActivityMessageSettingGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCreate, @NonNull TextView btnExitGroup,
      @NonNull LayoutMessageGroupMemberShowItemBinding ic1,
      @NonNull LayoutMessageGroupMemberShowItemBinding ic2,
      @NonNull LayoutMessageGroupMemberShowItemBinding ic3,
      @NonNull LayoutMessageGroupMemberShowItemBinding ic4,
      @NonNull LayoutMessageGroupMemberShowItemBinding ic5, @NonNull ImageView ivArrowAvater,
      @NonNull ImageView ivArrowName, @NonNull ImageView ivGroupAvatar,
      @NonNull LinearLayout llGroupAvatar, @NonNull LinearLayout llGroupMember,
      @NonNull LinearLayout llGroupMsgRemind, @NonNull LinearLayout llGroupName,
      @NonNull Switch swMessage, @NonNull TextView tvGroupInvite, @NonNull TextView tvGroupName,
      @NonNull TextView tvMemberCount) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnExitGroup = btnExitGroup;
    this.ic1 = ic1;
    this.ic2 = ic2;
    this.ic3 = ic3;
    this.ic4 = ic4;
    this.ic5 = ic5;
    this.ivArrowAvater = ivArrowAvater;
    this.ivArrowName = ivArrowName;
    this.ivGroupAvatar = ivGroupAvatar;
    this.llGroupAvatar = llGroupAvatar;
    this.llGroupMember = llGroupMember;
    this.llGroupMsgRemind = llGroupMsgRemind;
    this.llGroupName = llGroupName;
    this.swMessage = swMessage;
    this.tvGroupInvite = tvGroupInvite;
    this.tvGroupName = tvGroupName;
    this.tvMemberCount = tvMemberCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachment is forced off, so the inflater can still derive the
    // root's layout params from it; attaching happens separately below. If attachToParent is true
    // and parent is null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_message_setting_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingGroupBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup failed; the message at the end turns that id into a name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if btn_create and
      // btn_exit_group are found but ic1 is not, the break leaves id equal to R.id.ic1, and only
      // ic1 is reported even if later ids are missing too.
      id = R.id.btn_create;
      // findChildViewById is generic, so the view is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException rather than taking the break
      // path.
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_exit_group;
      TextView btnExitGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnExitGroup == null) {
        break missingId;
      }

      id = R.id.ic1;
      View ic1 = ViewBindings.findChildViewById(rootView, id);
      if (ic1 == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before any later id is checked,
      // so it runs even when a later required view turns out to be missing.
      LayoutMessageGroupMemberShowItemBinding binding_ic1 = LayoutMessageGroupMemberShowItemBinding.bind(ic1);

      id = R.id.ic2;
      View ic2 = ViewBindings.findChildViewById(rootView, id);
      if (ic2 == null) {
        break missingId;
      }
      LayoutMessageGroupMemberShowItemBinding binding_ic2 = LayoutMessageGroupMemberShowItemBinding.bind(ic2);

      id = R.id.ic3;
      View ic3 = ViewBindings.findChildViewById(rootView, id);
      if (ic3 == null) {
        break missingId;
      }
      LayoutMessageGroupMemberShowItemBinding binding_ic3 = LayoutMessageGroupMemberShowItemBinding.bind(ic3);

      id = R.id.ic4;
      View ic4 = ViewBindings.findChildViewById(rootView, id);
      if (ic4 == null) {
        break missingId;
      }
      LayoutMessageGroupMemberShowItemBinding binding_ic4 = LayoutMessageGroupMemberShowItemBinding.bind(ic4);

      id = R.id.ic5;
      View ic5 = ViewBindings.findChildViewById(rootView, id);
      if (ic5 == null) {
        break missingId;
      }
      LayoutMessageGroupMemberShowItemBinding binding_ic5 = LayoutMessageGroupMemberShowItemBinding.bind(ic5);

      id = R.id.iv_arrow_avater;
      ImageView ivArrowAvater = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAvater == null) {
        break missingId;
      }

      id = R.id.iv_arrow_name;
      ImageView ivArrowName = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowName == null) {
        break missingId;
      }

      id = R.id.iv_group_avatar;
      ImageView ivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.ll_group_avatar;
      LinearLayout llGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llGroupAvatar == null) {
        break missingId;
      }

      id = R.id.ll_group_member;
      LinearLayout llGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (llGroupMember == null) {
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

      id = R.id.sw_message;
      Switch swMessage = ViewBindings.findChildViewById(rootView, id);
      if (swMessage == null) {
        break missingId;
      }

      id = R.id.tv_group_invite;
      TextView tvGroupInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupInvite == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast assumes the layout root is a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ActivityMessageSettingGroupBinding((LinearLayout) rootView, btnCreate,
          btnExitGroup, binding_ic1, binding_ic2, binding_ic3, binding_ic4, binding_ic5,
          ivArrowAvater, ivArrowName, ivGroupAvatar, llGroupAvatar, llGroupMember, llGroupMsgRemind,
          llGroupName, swMessage, tvGroupInvite, tvGroupName, tvMemberCount);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form, so the exception names the exact id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
