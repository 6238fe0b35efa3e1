/*
 * Gives typed access to the views of the activity_message_creat_group layout. inflate builds the
 * view tree and passes its root to bind. bind looks up each required id in a fixed order, and
 * either returns a filled binding or throws, naming the first id it could not find. Five slots,
 * ic1 to ic5, are not plain views: each is a nested binding of one member-item type, built from
 * the view found under its id. All fields are final and set once in the private constructor, so a
 * binding always reflects the tree it was bound from.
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

/**
 * The constructor is private, so instances come only from inflate or bind. getRoot returns the
 * LinearLayout that bind was given.
 */
public final class ActivityMessageCreatGroupBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the root to
   * LinearLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCreate;

  /**
   * Nested binding for the view under R.id.ic1. ic2 to ic5 below follow the same pattern, giving
   * five member-item slots of one type.
   */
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
  public final ImageView ivGroupAvatar;

  @NonNull
  public final LinearLayout llGroupAvatar;

  @NonNull
  public final LinearLayout llGroupMember;

  @NonNull
  public final LinearLayout llGroupMemberShow;

  @NonNull
  public final LinearLayout llGroupMsgRemind;

  @NonNull
  public final LinearLayout llGroupName;

  @NonNull
  public final TextView tvGroupInvite;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMemberCount;

  /**
   * Only stores each argument. Every null check happens in bind before this is called, which is
   * why every parameter can be marked non-null.
   */
  private ActivityMessageCreatGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCreate, @NonNull LayoutMessageGroupMemberShowItemBinding ic1,
      @NonNull LayoutMessageGroupMemberShowItemBinding ic2,
      @NonNull LayoutMessageGroupMemberShowItemBinding ic3,
      @NonNull LayoutMessageGroupMemberShowItemBinding ic4,
      @NonNull LayoutMessageGroupMemberShowItemBinding ic5, @NonNull ImageView ivGroupAvatar,
      @NonNull LinearLayout llGroupAvatar, @NonNull LinearLayout llGroupMember,
      @NonNull LinearLayout llGroupMemberShow, @NonNull LinearLayout llGroupMsgRemind,
      @NonNull LinearLayout llGroupName, @NonNull TextView tvGroupInvite,
      @NonNull TextView tvGroupName, @NonNull TextView tvMemberCount) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.ic1 = ic1;
    this.ic2 = ic2;
    this.ic3 = ic3;
    this.ic4 = ic4;
    this.ic5 = ic5;
    this.ivGroupAvatar = ivGroupAvatar;
    this.llGroupAvatar = llGroupAvatar;
    this.llGroupMember = llGroupMember;
    this.llGroupMemberShow = llGroupMemberShow;
    this.llGroupMsgRemind = llGroupMsgRemind;
    this.llGroupName = llGroupName;
    this.tvGroupInvite = tvGroupInvite;
    this.tvGroupName = tvGroupName;
    this.tvMemberCount = tvMemberCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root gets no layout params from a container and
   * the caller must attach it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityMessageCreatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCreatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attachToRoot is false, so
    // attaching happens separately below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_message_creat_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree that has these ids, not only on one produced by inflate
   * here.
   */
  @NonNull
  public static ActivityMessageCreatGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves the block with id still holding the id just looked up, so the code after
    // the block knows which view was absent. Reaching the return means all fifteen lookups
    // succeeded.
    missingId: {
      id = R.id.btn_create;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      // Looked up as a plain View, because its typed fields live in the member-item binding built
      // just below.
      View ic1;
      id = R.id.ic1;
      ic1 = ViewBindings.findChildViewById(rootView, id);
      if (ic1 == null) {
        break missingId;
      }
      // The wrap comes only after the null check, so the nested bind never receives null. The same
      // order repeats for ic2 to ic5.
      LayoutMessageGroupMemberShowItemBinding binding_ic1 = LayoutMessageGroupMemberShowItemBinding.bind(ic1);

      View ic2;
      id = R.id.ic2;
      ic2 = ViewBindings.findChildViewById(rootView, id);
      if (ic2 == null) {
        break missingId;
      }
      LayoutMessageGroupMemberShowItemBinding binding_ic2 = LayoutMessageGroupMemberShowItemBinding.bind(ic2);

      View ic3;
      id = R.id.ic3;
      ic3 = ViewBindings.findChildViewById(rootView, id);
      if (ic3 == null) {
        break missingId;
      }
      LayoutMessageGroupMemberShowItemBinding binding_ic3 = LayoutMessageGroupMemberShowItemBinding.bind(ic3);

      View ic4;
      id = R.id.ic4;
      ic4 = ViewBindings.findChildViewById(rootView, id);
      if (ic4 == null) {
        break missingId;
      }
      LayoutMessageGroupMemberShowItemBinding binding_ic4 = LayoutMessageGroupMemberShowItemBinding.bind(ic4);

      View ic5;
      id = R.id.ic5;
      ic5 = ViewBindings.findChildViewById(rootView, id);
      if (ic5 == null) {
        break missingId;
      }
      LayoutMessageGroupMemberShowItemBinding binding_ic5 = LayoutMessageGroupMemberShowItemBinding.bind(ic5);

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

      id = R.id.ll_group_member_show;
      LinearLayout llGroupMemberShow = ViewBindings.findChildViewById(rootView, id);
      if (llGroupMemberShow == null) {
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

      // Arguments must follow the constructor's parameter order, since several share a type and a
      // swap would still compile.
      return new ActivityMessageCreatGroupBinding((LinearLayout) rootView, btnCreate,
          binding_ic1, binding_ic2, binding_ic3, binding_ic4, binding_ic5, ivGroupAvatar,
          llGroupAvatar, llGroupMember, llGroupMemberShow, llGroupMsgRemind, llGroupName,
          tvGroupInvite, tvGroupName, tvMemberCount);
    }
    // Example: if every id through ic2 is found but R.id.ic3 is absent, id equals R.id.ic3 here
    // and the message ends with the resource name of ic3. The later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a layout that lacks any required view fail
    // at bind time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
