/*
 * Gives typed handles to the views of the item_message_blank layout, so callers never search by
 * id. Either inflate overload builds the view tree and passes its root to bind. bind looks up each
 * required child in a fixed order, wraps the ic_point child in its own nested binding, and only
 * then calls the private constructor. A missing child ends the binding with an exception that
 * names it.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;
import com.belvetra.mike.widgets.UserStatusView;

public final class ItemMessageBlankBinding implements ViewBinding {
    /**
     * Holds the same LinearLayout object as the public rootView field, because bind passes one
     * cast reference for both constructor arguments.
     */
    @NonNull
    private final LinearLayout rootView_;

    private ItemMessageBlankBinding(@NonNull LinearLayout rootView_, @NonNull CheckBox cbCheck,
            @NonNull ImageView groupIcon, @NonNull LayoutThreeGrayPointBinding icPoint,
            @NonNull ImageView ivSex, @NonNull RelativeLayout rlUserinfoOnline,
            @NonNull LinearLayout rootView, @NonNull TextView tvAge, @NonNull TextView tvBlankTime,
            @NonNull TextView tvName, @NonNull TextView tvSubtitle, @NonNull TextView tvUnblank,
            @NonNull UserStatusView userStatusView) {
        this.rootView_ = rootView_;
        this.cbCheck = cbCheck;
        this.groupIcon = groupIcon;
        this.icPoint = icPoint;
        this.ivSex = ivSex;
        this.rlUserinfoOnline = rlUserinfoOnline;
        this.rootView = rootView;
        this.tvAge = tvAge;
        this.tvBlankTime = tvBlankTime;
        this.tvName = tvName;
        this.tvSubtitle = tvSubtitle;
        this.tvUnblank = tvUnblank;
        this.userStatusView = userStatusView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public final CheckBox cbCheck;

    @NonNull
    public final ImageView groupIcon;

    /**
     * This is a nested binding, not a view; its root is the ic_point child, and that layout's own
     * views are reached through it.
     */
    @NonNull
    public final LayoutThreeGrayPointBinding icPoint;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final RelativeLayout rlUserinfoOnline;

    /**
     * This is not a child view: it holds the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvBlankTime;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvUnblank;

    @NonNull
    public final UserStatusView userStatusView;

    @NonNull
    public static ItemMessageBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageBlankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true. Passing parent still
        // lets the inflater build layout params for it, and the layout root, not the parent, comes
        // back to be bound.
        View root = inflater.inflate(R.layout.item_message_blank, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null despite
            // its @Nullable mark.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageBlankBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a full pass returns from inside it, and any failed lookup breaks out to
        // the throw below. The code after the block therefore runs only on failure, with id naming
        // the lookup that came back null.
        missingId: {
            id = R.id.cb_check;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has this id. The result is cast to the declared type, so a view of another class
            // fails with ClassCastException rather than null.
            CheckBox cbCheck = ViewBindings.findChildViewById(rootView, R.id.cb_check);
            if (cbCheck == null) {
                break missingId;
            }
            id = R.id.group_icon;
            ImageView groupIcon = ViewBindings.findChildViewById(rootView, R.id.group_icon);
            if (groupIcon == null) {
                break missingId;
            }
            id = R.id.ic_point;
            View icPoint = ViewBindings.findChildViewById(rootView, R.id.ic_point);
            if (icPoint == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so a failure inside the nested bind is raised
            // ahead of any later missing view and does not pass through this method's id tracking.
            LayoutThreeGrayPointBinding binding_icPoint = LayoutThreeGrayPointBinding.bind(icPoint);
            id = R.id.iv_sex;
            ImageView ivSex = ViewBindings.findChildViewById(rootView, R.id.iv_sex);
            if (ivSex == null) {
                break missingId;
            }
            id = R.id.rl_userinfo_online;
            RelativeLayout rlUserinfoOnline = ViewBindings.findChildViewById(rootView, R.id.rl_userinfo_online);
            if (rlUserinfoOnline == null) {
                break missingId;
            }
            // The cast comes after five lookups. A root of the wrong class that also lacks an
            // earlier child reports that child first; otherwise a root that is not a LinearLayout
            // throws ClassCastException here.
            LinearLayout rootView_ = (LinearLayout) rootView;
            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, R.id.tv_age);
            if (tvAge == null) {
                break missingId;
            }
            id = R.id.tv_blank_time;
            TextView tvBlankTime = ViewBindings.findChildViewById(rootView, R.id.tv_blank_time);
            if (tvBlankTime == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
            if (tvSubtitle == null) {
                break missingId;
            }
            id = R.id.tv_unblank;
            TextView tvUnblank = ViewBindings.findChildViewById(rootView, R.id.tv_unblank);
            if (tvUnblank == null) {
                break missingId;
            }
            id = R.id.user_status_view;
            UserStatusView userStatusView = ViewBindings.findChildViewById(rootView, R.id.user_status_view);
            if (userStatusView == null) {
                break missingId;
            }
            return new ItemMessageBlankBinding(rootView_, cbCheck, groupIcon,
                    binding_icPoint, ivSex, rlUserinfoOnline, rootView_, tvAge, tvBlankTime, tvName,
                    tvSubtitle, tvUnblank, userStatusView);
        }
        // Example: if cb_check and group_icon are found but ic_point is not, id is R.id.ic_point
        // and the message ends with its full name, in the form package:id/ic_point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
