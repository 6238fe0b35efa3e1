/*
 * Holds the FrameLayout root of the item_script_room_msg_user_sel_role layout together with its
 * required tv_content TextView; inflate builds the view tree and hands it to bind, which finds the
 * TextView, stores both views in this immutable holder, and throws NullPointerException if the
 * TextView is absent.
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

public final class ItemScriptRoomMsgUserSelRoleBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final TextView tvContent;

private ItemScriptRoomMsgUserSelRoleBinding(@NonNull FrameLayout rootView,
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
public static ItemScriptRoomMsgUserSelRoleBinding inflate(@NonNull LayoutInflater inflater) {
// With no parent, the root gets no layout params from a container and is not attached anywhere.
return inflate(inflater, null, false);
}

@NonNull
public static ItemScriptRoomMsgUserSelRoleBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(R.layout.item_script_room_msg_user_sel_role, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ItemScriptRoomMsgUserSelRoleBinding bind(@NonNull View rootView) {
int id;
// A break jumps past the return with id still set to R.id.tv_content, so the message below names
// that resource in getResourceName's package:id/entry form.
missingId: {
id = R.id.tv_content;
TextView tvContent = ViewBindings.findChildViewById(rootView, id);
if (tvContent == null) {
break missingId;
}

return new ItemScriptRoomMsgUserSelRoleBinding((FrameLayout) rootView, tvContent);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
