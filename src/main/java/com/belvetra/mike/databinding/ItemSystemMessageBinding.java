/*
 * Wraps one item_system_message layout, a RelativeLayout root holding an image, a LinearLayout, a
 * nested RelativeLayout and four TextViews. inflate builds the tree and passes it to bind, which
 * finds the seven views in field order. The binding is built only if all seven are present;
 * otherwise bind throws NullPointerException naming the first absent ID.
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

public final class ItemSystemMessageBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView ivMsgCover;

@NonNull
public final LinearLayout llLink;

/**
 * Found by lookup among the root's descendants, so it is a different view from the RelativeLayout
 * that getRoot returns, even though both share the same type.
 */
@NonNull
public final RelativeLayout rlDetail;

@NonNull
public final TextView tvDetail;

@NonNull
public final TextView tvLeepName;

@NonNull
public final TextView tvTime;

@NonNull
public final TextView tvTitle;

private ItemSystemMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMsgCover,
@NonNull LinearLayout llLink, @NonNull RelativeLayout rlDetail, @NonNull TextView tvDetail,
@NonNull TextView tvLeepName, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
this.rootView = rootView;
this.ivMsgCover = ivMsgCover;
this.llLink = llLink;
this.rlDetail = rlDetail;
this.tvDetail = tvDetail;
this.tvLeepName = tvLeepName;
this.tvTime = tvTime;
this.tvTitle = tvTitle;
}

@Override
@NonNull
public RelativeLayout getRoot() {
return rootView;
}

@NonNull
public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

/**
 * The parent supplies layout params during inflation; attaching is left to addView, which requires
 * a non-null parent when attachToParent is true.
 */
@NonNull
public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(R.layout.item_system_message, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ItemSystemMessageBinding bind(@NonNull View rootView) {
int id;
// A break skips the constructor with id set to the failed lookup. For example, if tv_leep_name is
// absent, the first four lookups succeed, tv_time and tv_title are never searched, and the message
// names tv_leep_name.
missingId: {
id = R.id.iv_msg_cover;
ImageView ivMsgCover = ViewBindings.findChildViewById(rootView, id);
if (ivMsgCover == null) {
break missingId;
}

id = R.id.ll_link;
LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
if (llLink == null) {
break missingId;
}

id = R.id.rl_detail;
RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
if (rlDetail == null) {
break missingId;
}

id = R.id.tv_detail;
TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
if (tvDetail == null) {
break missingId;
}

id = R.id.tv_leep_name;
TextView tvLeepName = ViewBindings.findChildViewById(rootView, id);
if (tvLeepName == null) {
break missingId;
}

id = R.id.tv_time;
TextView tvTime = ViewBindings.findChildViewById(rootView, id);
if (tvTime == null) {
break missingId;
}

id = R.id.tv_title;
TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
if (tvTitle == null) {
break missingId;
}

return new ItemSystemMessageBinding((RelativeLayout) rootView, ivMsgCover, llLink, rlDetail,
tvDetail, tvLeepName, tvTime, tvTitle);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
