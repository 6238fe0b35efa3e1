/*
 * Binds one item_share_confirm_user layout: bind requires an ImageView group_icon, a SexAgeView
 * sav, and TextViews tv_name and tv_subtitle under a LinearLayout root, then stores all five views
 * in final fields, while either inflate overload first builds the tree from the layout and
 * forwards it to bind.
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

import com.belvetra.lib.view.SexAgeView;
import com.belvetra.mike.R;

public final class ItemShareConfirmUserBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView groupIcon;

@NonNull
public final SexAgeView sav;

@NonNull
public final TextView tvName;

@NonNull
public final TextView tvSubtitle;

/**
 * Private; bind calls it only after all four lookups succeed, so none of the public fields is ever
 * null.
 */
private ItemShareConfirmUserBinding(@NonNull LinearLayout rootView,
@NonNull ImageView groupIcon, @NonNull SexAgeView sav, @NonNull TextView tvName,
@NonNull TextView tvSubtitle) {
this.rootView = rootView;
this.groupIcon = groupIcon;
this.sav = sav;
this.tvName = tvName;
this.tvSubtitle = tvSubtitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
return rootView;
}

@NonNull
public static ItemShareConfirmUserBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ItemShareConfirmUserBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(R.layout.item_share_confirm_user, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ItemShareConfirmUserBinding bind(@NonNull View rootView) {
int id;
// Checks stop at the first null. For example, a root that has tv_name but no sav breaks with id
// set to R.id.sav, tv_name and tv_subtitle are never looked up, and the exception names sav only.
missingId: {
id = R.id.group_icon;
ImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
if (groupIcon == null) {
break missingId;
}

id = R.id.sav;
SexAgeView sav = ViewBindings.findChildViewById(rootView, id);
if (sav == null) {
break missingId;
}

id = R.id.tv_name;
TextView tvName = ViewBindings.findChildViewById(rootView, id);
if (tvName == null) {
break missingId;
}

id = R.id.tv_subtitle;
TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
if (tvSubtitle == null) {
break missingId;
}

return new ItemShareConfirmUserBinding((LinearLayout) rootView, groupIcon, sav, tvName,
tvSubtitle);
}
String missingId = rootView.getResources().getResourceName(id);
// The message is the fixed prefix joined to the full resource name, and a NullPointerException is
// thrown instead of returning a binding with null fields.
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
