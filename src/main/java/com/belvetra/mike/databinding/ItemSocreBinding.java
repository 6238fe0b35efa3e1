/*
 * Inflates or wraps the item_socre layout and checks that its LinearLayout root contains the
 * TextViews tv_score_point, tv_score_rease and tv_score_time, which bind then stores with the root
 * in final fields; a missing view makes bind throw NullPointerException naming its ID.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ItemSocreBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView tvScorePoint;

@NonNull
public final TextView tvScoreRease;

@NonNull
public final TextView tvScoreTime;

private ItemSocreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvScorePoint,
@NonNull TextView tvScoreRease, @NonNull TextView tvScoreTime) {
this.rootView = rootView;
this.tvScorePoint = tvScorePoint;
this.tvScoreRease = tvScoreRease;
this.tvScoreTime = tvScoreTime;
}

@Override
@NonNull
public LinearLayout getRoot() {
return rootView;
}

@NonNull
public static ItemSocreBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ItemSocreBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(R.layout.item_socre, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ItemSocreBinding bind(@NonNull View rootView) {
int id;
// Each lookup overwrites id before it runs, so at a break id holds the ID that failed. For
// example, with only tv_score_time absent, the first two lookups succeed, id ends as
// R.id.tv_score_time, and the message names tv_score_time.
missingId: {
id = R.id.tv_score_point;
TextView tvScorePoint = ViewBindings.findChildViewById(rootView, id);
if (tvScorePoint == null) {
break missingId;
}

id = R.id.tv_score_rease;
TextView tvScoreRease = ViewBindings.findChildViewById(rootView, id);
if (tvScoreRease == null) {
break missingId;
}

id = R.id.tv_score_time;
TextView tvScoreTime = ViewBindings.findChildViewById(rootView, id);
if (tvScoreTime == null) {
break missingId;
}

// Reached only when all three views were found; a root of a type other than LinearLayout fails
// here with ClassCastException.
return new ItemSocreBinding((LinearLayout) rootView, tvScorePoint, tvScoreRease, tvScoreTime);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
