/*
 * Wraps the item_script_room_user layout, a ConstraintLayout root whose only required child is a
 * RoomUserView with ID roomUserView; bind finds that view, stores it beside the root, and throws
 * NullPointerException naming the ID when it is absent.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;
import com.belvetra.mike.widgets.RoomUserView;

public final class ItemScriptRoomUserBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final RoomUserView roomUserView;

private ItemScriptRoomUserBinding(@NonNull ConstraintLayout rootView,
@NonNull RoomUserView roomUserView) {
this.rootView = rootView;
this.roomUserView = roomUserView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
return rootView;
}

@NonNull
public static ItemScriptRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ItemScriptRoomUserBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// The parent supplies layout params for the root but does not receive it unless attachToParent is
// true.
View root = inflater.inflate(R.layout.item_script_room_user, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ItemScriptRoomUserBinding bind(@NonNull View rootView) {
int id;
missingId: {
id = R.id.roomUserView;
RoomUserView roomUserView = ViewBindings.findChildViewById(rootView, id);
if (roomUserView == null) {
break missingId;
}

// A root that is not a ConstraintLayout fails here with ClassCastException, even though the child
// lookup succeeded.
return new ItemScriptRoomUserBinding((ConstraintLayout) rootView, roomUserView);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
