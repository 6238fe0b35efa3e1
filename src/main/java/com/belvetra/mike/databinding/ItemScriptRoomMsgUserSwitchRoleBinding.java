/*
 * Binds the item_script_room_msg_user_switch_role layout: bind requires a TextView with ID
 * tv_content somewhere under a FrameLayout root, keeps both views in final fields, and throws
 * NullPointerException naming the ID when it is missing.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ItemScriptRoomMsgUserSwitchRoleBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final TextView tvContent;

private ItemScriptRoomMsgUserSwitchRoleBinding(@NonNull FrameLayout rootView,
@NonNull TextView tvContent) {
this.rootView = rootView;
this.tvContent = tvContent;
}

@Override
@NonNull
public FrameLayout getRoot() {
return rootView;
}

@NonNull
public static ItemScriptRoomMsgUserSwitchRoleBinding inflate(
@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ItemScriptRoomMsgUserSwitchRoleBinding inflate(
@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(R.layout.item_script_room_msg_user_switch_role, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ItemScriptRoomMsgUserSwitchRoleBinding bind(@NonNull View rootView) {
int id;
missingId: {
id = R.id.tv_content;
// findChildViewById searches the root's descendants and returns null when none has this ID. Its
// result is cast to TextView at this assignment, so a view of another type with this ID throws
// ClassCastException here rather than the NullPointerException below.
TextView tvContent = ViewBindings.findChildViewById(rootView, id);
if (tvContent == null) {
break missingId;
}

// Passing bind a root that is not a FrameLayout fails here with ClassCastException.
return new ItemScriptRoomMsgUserSwitchRoleBinding((FrameLayout) rootView, tvContent);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
