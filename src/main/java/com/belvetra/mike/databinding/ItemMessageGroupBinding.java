/*
 * Binds the item_message_group layout, exposing a CheckBox, an ImageView and two TextViews under a
 * LinearLayout root. bind resolves the four children in declaration order and builds the binding
 * only when all of them exist. The inflate overloads are thin wrappers that build the tree first
 * and then call bind.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ItemMessageGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Called only from bind, after every argument has been checked for null, so the public fields
     * are never null once an instance exists.
     */
    private ItemMessageGroupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheck,
            @NonNull ImageView groupIcon, @NonNull TextView tvGroupName,
            @NonNull TextView tvMemberCount) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.groupIcon = groupIcon;
        this.tvGroupName = tvGroupName;
        this.tvMemberCount = tvMemberCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final CheckBox cbCheck;

    @NonNull
    public final ImageView groupIcon;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvMemberCount;

    @NonNull
    public static ItemMessageGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates into a detached view first. With attachToParent true, the view is then
        // added to the parent with addView, which appends it as the last child.
        View root = inflater.inflate(R.layout.item_message_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageGroupBinding bind(@NonNull View rootView) {
        int id;
        // If every lookup succeeds, control returns inside the block. Leaving by break means id
        // holds the id that came back null; for example, it is R.id.tv_group_name when only
        // cb_check and group_icon exist.
        missingId: {
            id = R.id.cb_check;
            CheckBox cbCheck = ViewBindings.findChildViewById(rootView, R.id.cb_check);
            if (cbCheck == null) {
                break missingId;
            }
            id = R.id.group_icon;
            ImageView groupIcon = ViewBindings.findChildViewById(rootView, R.id.group_icon);
            if (groupIcon == null) {
                break missingId;
            }
            id = R.id.tv_group_name;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, R.id.tv_group_name);
            if (tvGroupName == null) {
                break missingId;
            }
            id = R.id.tv_member_count;
            TextView tvMemberCount = ViewBindings.findChildViewById(rootView, R.id.tv_member_count);
            if (tvMemberCount == null) {
                break missingId;
            }
            // The root is cast only here, after the four children are found, so a wrong root class
            // is reported only when no child is missing.
            return new ItemMessageGroupBinding((LinearLayout) rootView, cbCheck, groupIcon,
                    tvGroupName, tvMemberCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The error is a NullPointerException, so callers that catch other exception types will
        // not intercept a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
