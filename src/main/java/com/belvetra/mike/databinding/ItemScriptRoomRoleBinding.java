/*
 * Wraps one item_script_room_role layout, whose RelativeLayout root must contain eleven specific
 * views, and exposes them as public final fields. inflate creates the tree and forwards it to
 * bind, which looks each view up in field order and builds the binding only if every lookup
 * succeeds. The root is exposed twice, through getRoot and as layoutRoot, because the layout's
 * layout_root element is the root itself.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;
import com.belvetra.mike.widgets.RoomUserView;

public final class ItemScriptRoomRoleBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView btnSelectRole;

@NonNull
public final ImageView ivReadyStatus;

@NonNull
public final ImageView ivRoleAvatar;

@NonNull
public final ImageView ivRoleGender;

@NonNull
public final LinearLayout layoutRoleUserStatus;

/**
 * Refers to the same RelativeLayout object that getRoot returns, under a second name.
 */
@NonNull
public final RelativeLayout layoutRoot;

@NonNull
public final RoomUserView roomUserView;

@NonNull
public final TextView tvRequestChanging;

@NonNull
public final TextView tvRoleDesc;

@NonNull
public final TextView tvRoleName;

@NonNull
public final TextView tvUserIsFirstPlay;

@NonNull
public final TextView tvUserIsReady;

/**
 * Private, so instances come only from bind, which passes a non-null value for every field.
 */
private ItemScriptRoomRoleBinding(@NonNull RelativeLayout rootView,
@NonNull TextView btnSelectRole, @NonNull ImageView ivReadyStatus,
@NonNull ImageView ivRoleAvatar, @NonNull ImageView ivRoleGender,
@NonNull LinearLayout layoutRoleUserStatus, @NonNull RelativeLayout layoutRoot,
@NonNull RoomUserView roomUserView, @NonNull TextView tvRequestChanging,
@NonNull TextView tvRoleDesc, @NonNull TextView tvRoleName,
@NonNull TextView tvUserIsFirstPlay, @NonNull TextView tvUserIsReady) {
this.rootView = rootView;
this.btnSelectRole = btnSelectRole;
this.ivReadyStatus = ivReadyStatus;
this.ivRoleAvatar = ivRoleAvatar;
this.ivRoleGender = ivRoleGender;
this.layoutRoleUserStatus = layoutRoleUserStatus;
this.layoutRoot = layoutRoot;
this.roomUserView = roomUserView;
this.tvRequestChanging = tvRequestChanging;
this.tvRoleDesc = tvRoleDesc;
this.tvRoleName = tvRoleName;
this.tvUserIsFirstPlay = tvUserIsFirstPlay;
this.tvUserIsReady = tvUserIsReady;
}

@Override
@NonNull
public RelativeLayout getRoot() {
return rootView;
}

@NonNull
public static ItemScriptRoomRoleBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ItemScriptRoomRoleBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// The parent is only used for layout params here; it is attached through addView, which needs a
// non-null parent when attachToParent is true.
View root = inflater.inflate(R.layout.item_script_room_role, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ItemScriptRoomRoleBinding bind(@NonNull View rootView) {
int id;
// Lookups run in field order and stop at the first null, so only the first missing view is
// reported. For example, with both tv_role_desc and tv_role_name absent, id holds
// R.id.tv_role_desc at the break, and tv_role_name is never looked up.
missingId: {
id = R.id.btn_select_role;
TextView btnSelectRole = ViewBindings.findChildViewById(rootView, id);
if (btnSelectRole == null) {
break missingId;
}

id = R.id.iv_ready_status;
ImageView ivReadyStatus = ViewBindings.findChildViewById(rootView, id);
if (ivReadyStatus == null) {
break missingId;
}

id = R.id.iv_role_avatar;
ImageView ivRoleAvatar = ViewBindings.findChildViewById(rootView, id);
if (ivRoleAvatar == null) {
break missingId;
}

id = R.id.iv_role_gender;
ImageView ivRoleGender = ViewBindings.findChildViewById(rootView, id);
if (ivRoleGender == null) {
break missingId;
}

id = R.id.layout_role_user_status;
LinearLayout layoutRoleUserStatus = ViewBindings.findChildViewById(rootView, id);
if (layoutRoleUserStatus == null) {
break missingId;
}

// The root view itself is the layout_root element
RelativeLayout layoutRoot = (RelativeLayout) rootView;

// Unlike layoutRoot, this and the remaining views come from findChildViewById, which searches only
// the root's children and their subtrees and never matches the root itself.
id = R.id.roomUserView;
RoomUserView roomUserView = ViewBindings.findChildViewById(rootView, id);
if (roomUserView == null) {
break missingId;
}

id = R.id.tv_request_changing;
TextView tvRequestChanging = ViewBindings.findChildViewById(rootView, id);
if (tvRequestChanging == null) {
break missingId;
}

id = R.id.tv_role_desc;
TextView tvRoleDesc = ViewBindings.findChildViewById(rootView, id);
if (tvRoleDesc == null) {
break missingId;
}

id = R.id.tv_role_name;
TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
if (tvRoleName == null) {
break missingId;
}

id = R.id.tv_user_is_first_play;
TextView tvUserIsFirstPlay = ViewBindings.findChildViewById(rootView, id);
if (tvUserIsFirstPlay == null) {
break missingId;
}

id = R.id.tv_user_is_ready;
TextView tvUserIsReady = ViewBindings.findChildViewById(rootView, id);
if (tvUserIsReady == null) {
break missingId;
}

// The root is passed twice, as rootView and as layoutRoot, so both fields hold the same
// RelativeLayout.
return new ItemScriptRoomRoleBinding((RelativeLayout) rootView, btnSelectRole,
ivReadyStatus, ivRoleAvatar, ivRoleGender, layoutRoleUserStatus, layoutRoot,
roomUserView, tvRequestChanging, tvRoleDesc, tvRoleName, tvUserIsFirstPlay,
tvUserIsReady);
}
// getResourceName returns the full form, e.g. "com.belvetra.mike:id/tv_role_name". Callers catching
// this failure must catch NullPointerException.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
