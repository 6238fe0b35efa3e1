/*
 * Inflates the item_script_room_msg_user_join layout, or wraps a view already inflated from it,
 * and checks that its FrameLayout root contains a TextView with ID tv_content; both inflate
 * overloads end in bind, which throws NullPointerException naming the missing ID rather than
 * return a binding with a null field.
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

public final class ItemScriptRoomMsgUserJoinBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final TextView tvContent;

private ItemScriptRoomMsgUserJoinBinding(@NonNull FrameLayout rootView,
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
public static ItemScriptRoomMsgUserJoinBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ItemScriptRoomMsgUserJoinBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Passing parent while attachToParent is false lets the inflater build the root's layout params
// from the parent without adding it. The addView below then attaches it, so parent must be
// non-null whenever attachToParent is true.
View root = inflater.inflate(R.layout.item_script_room_msg_user_join, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ItemScriptRoomMsgUserJoinBinding bind(@NonNull View rootView) {
int id;
missingId: {
id = R.id.tv_content;
TextView tvContent = ViewBindings.findChildViewById(rootView, id);
if (tvContent == null) {
break missingId;
}

return new ItemScriptRoomMsgUserJoinBinding((FrameLayout) rootView, tvContent);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
