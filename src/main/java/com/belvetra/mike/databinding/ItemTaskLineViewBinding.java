/*
 * Binds the item_task_line_view layout, whose LinearLayout root must contain a CheckBox, a
 * FrameLayout, two ImageViews and four TextViews. Either inflate overload builds the view tree and
 * passes it to bind, which finds each view in field order and stores the views in final fields.
 * The first view that cannot be found aborts binding with a NullPointerException naming its ID, so
 * a binding never has a null field.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ItemTaskLineViewBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final CheckBox checkTaskBox;

/**
 * Found by lookup among the root's descendants, so it is never the LinearLayout that getRoot
 * returns.
 */
@NonNull
public final FrameLayout flRoot;

@NonNull
public final ImageView imgTaskNotStart;

@NonNull
public final ImageView imgTaskPlaIcon;

@NonNull
public final TextView tvLineLeft;

@NonNull
public final TextView tvLineRight;

@NonNull
public final TextView tvTaskDesc;

@NonNull
public final TextView tvTaskPlaCount;

private ItemTaskLineViewBinding(@NonNull LinearLayout rootView,
@NonNull CheckBox checkTaskBox, @NonNull FrameLayout flRoot,
@NonNull ImageView imgTaskNotStart, @NonNull ImageView imgTaskPlaIcon,
@NonNull TextView tvLineLeft, @NonNull TextView tvLineRight, @NonNull TextView tvTaskDesc,
@NonNull TextView tvTaskPlaCount) {
this.rootView = rootView;
this.checkTaskBox = checkTaskBox;
this.flRoot = flRoot;
this.imgTaskNotStart = imgTaskNotStart;
this.imgTaskPlaIcon = imgTaskPlaIcon;
this.tvLineLeft = tvLineLeft;
this.tvLineRight = tvLineRight;
this.tvTaskDesc = tvTaskDesc;
this.tvTaskPlaCount = tvTaskPlaCount;
}

@Override
@NonNull
public LinearLayout getRoot() {
return rootView;
}

@NonNull
public static ItemTaskLineViewBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

/**
 * Inflating against parent without attaching lets the root take that parent's layout params;
 * attaching happens only through addView, which needs a non-null parent.
 */
@NonNull
public static ItemTaskLineViewBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(R.layout.item_task_line_view, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ItemTaskLineViewBinding bind(@NonNull View rootView) {
int id;
// The eight lookups run in field order and stop at the first null. For example, a root missing
// both img_task_pla_icon and tv_task_desc breaks with id set to R.id.img_task_pla_icon, so only
// that ID appears in the exception message.
missingId: {
id = R.id.check_task_box;
CheckBox checkTaskBox = ViewBindings.findChildViewById(rootView, id);
if (checkTaskBox == null) {
break missingId;
}

id = R.id.fl_root;
FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
if (flRoot == null) {
break missingId;
}

id = R.id.img_task_not_start;
ImageView imgTaskNotStart = ViewBindings.findChildViewById(rootView, id);
if (imgTaskNotStart == null) {
break missingId;
}

id = R.id.img_task_pla_icon;
ImageView imgTaskPlaIcon = ViewBindings.findChildViewById(rootView, id);
if (imgTaskPlaIcon == null) {
break missingId;
}

id = R.id.tv_line_left;
TextView tvLineLeft = ViewBindings.findChildViewById(rootView, id);
if (tvLineLeft == null) {
break missingId;
}

id = R.id.tv_line_right;
TextView tvLineRight = ViewBindings.findChildViewById(rootView, id);
if (tvLineRight == null) {
break missingId;
}

id = R.id.tv_task_desc;
TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
if (tvTaskDesc == null) {
break missingId;
}

id = R.id.tv_task_pla_count;
TextView tvTaskPlaCount = ViewBindings.findChildViewById(rootView, id);
if (tvTaskPlaCount == null) {
break missingId;
}

// Reached only when all eight views were found; a root that is not a LinearLayout fails here with
// ClassCastException.
return new ItemTaskLineViewBinding((LinearLayout) rootView, checkTaskBox, flRoot,
imgTaskNotStart, imgTaskPlaIcon, tvLineLeft, tvLineRight, tvTaskDesc, tvTaskPlaCount);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
