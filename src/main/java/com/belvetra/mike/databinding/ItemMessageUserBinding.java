/*
 * Binds the item_message_user layout, giving typed access to its check box, images, text views,
 * nested ic_point binding and UserStatusView child. inflate builds the tree and passes it to bind.
 * bind performs fourteen id lookups in a fixed order, builds the nested binding as soon as
 * ic_point is found, and then constructs the instance. The first lookup that returns null stops
 * the process with an exception naming that id.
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

public final class ItemMessageUserBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind also stores this same object in the public rootView field, so the
     * two references always match.
     */
    @NonNull
    private final LinearLayout rootView_;

    /**
     * Takes the same root reference twice, first for the private field and later for the public
     * rootView. bind supplies both from a single cast.
     */
    private ItemMessageUserBinding(@NonNull LinearLayout rootView_, @NonNull CheckBox cbCheck,
            @NonNull ImageView groupIcon, @NonNull LayoutThreeGrayPointBinding icPoint,
            @NonNull ImageView ivFollowed, @NonNull ImageView ivSex,
            @NonNull LinearLayout llFollowed, @NonNull RelativeLayout rlUserinfoOnline,
            @NonNull LinearLayout rootView, @NonNull TextView tvAge, @NonNull TextView tvFollow,
            @NonNull TextView tvFollowed, @NonNull TextView tvName, @NonNull TextView tvSign,
            @NonNull TextView tvSubtitle, @NonNull UserStatusView userStatusView) {
        this.rootView_ = rootView_;
        this.cbCheck = cbCheck;
        this.groupIcon = groupIcon;
        this.icPoint = icPoint;
        this.ivFollowed = ivFollowed;
        this.ivSex = ivSex;
        this.llFollowed = llFollowed;
        this.rlUserinfoOnline = rlUserinfoOnline;
        this.rootView = rootView;
        this.tvAge = tvAge;
        this.tvFollow = tvFollow;
        this.tvFollowed = tvFollowed;
        this.tvName = tvName;
        this.tvSign = tvSign;
        this.tvSubtitle = tvSubtitle;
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
     * Wraps the included ic_point view. Its inner views are reached through this binding, not
     * through fields of this class.
     */
    @NonNull
    public final LayoutThreeGrayPointBinding icPoint;

    @NonNull
    public final ImageView ivFollowed;

    @NonNull
    public final ImageView ivSex;

    /**
     * This is a LinearLayout found by id inside the root, and it is a different object from
     * rootView.
     */
    @NonNull
    public final LinearLayout llFollowed;

    @NonNull
    public final RelativeLayout rlUserinfoOnline;

    /**
     * This is the root itself, not a child with a matching id; it is identical to what getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvFollowed;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final UserStatusView userStatusView;

    @NonNull
    public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the inflater can build layout params. attachToRoot stays false, so
        // the call returns the layout's own root, which bind expects.
        View root = inflater.inflate(R.layout.item_message_user, parent, false);
        // When this is true, parent is dereferenced below and must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageUserBinding bind(@NonNull View rootView) {
        int id;
        // On success the method returns from inside this block. Any break skips the return and
        // reaches the throw, with id still set to the lookup that failed.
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
            id = R.id.ic_point;
            // Typed as View because only its nested binding, built next, needs its concrete
            // contents.
            View icPoint = ViewBindings.findChildViewById(rootView, R.id.ic_point);
            if (icPoint == null) {
                break missingId;
            }
            // Binding the include right away means that, if ic_point's own children are
            // incomplete, that error is raised before the later lookups such as iv_followed are
            // tried.
            LayoutThreeGrayPointBinding binding_icPoint = LayoutThreeGrayPointBinding.bind(icPoint);
            id = R.id.iv_followed;
            ImageView ivFollowed = ViewBindings.findChildViewById(rootView, R.id.iv_followed);
            if (ivFollowed == null) {
                break missingId;
            }
            id = R.id.iv_sex;
            ImageView ivSex = ViewBindings.findChildViewById(rootView, R.id.iv_sex);
            if (ivSex == null) {
                break missingId;
            }
            id = R.id.ll_followed;
            LinearLayout llFollowed = ViewBindings.findChildViewById(rootView, R.id.ll_followed);
            if (llFollowed == null) {
                break missingId;
            }
            id = R.id.rl_userinfo_online;
            RelativeLayout rlUserinfoOnline = ViewBindings.findChildViewById(rootView, R.id.rl_userinfo_online);
            if (rlUserinfoOnline == null) {
                break missingId;
            }
            // The cast is placed after seven lookups. A root that is not a LinearLayout surfaces
            // as ClassCastException only if those seven children were all found.
            LinearLayout rootView_ = (LinearLayout) rootView;
            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, R.id.tv_age);
            if (tvAge == null) {
                break missingId;
            }
            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, R.id.tv_follow);
            if (tvFollow == null) {
                break missingId;
            }
            id = R.id.tv_followed;
            TextView tvFollowed = ViewBindings.findChildViewById(rootView, R.id.tv_followed);
            if (tvFollowed == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_sign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, R.id.tv_sign);
            if (tvSign == null) {
                break missingId;
            }
            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
            if (tvSubtitle == null) {
                break missingId;
            }
            id = R.id.user_status_view;
            // The generic return is cast to UserStatusView, so a view with this id but of another
            // class throws ClassCastException instead of breaking out.
            UserStatusView userStatusView = ViewBindings.findChildViewById(rootView, R.id.user_status_view);
            if (userStatusView == null) {
                break missingId;
            }
            // rootView_ appears twice, filling both the private root and the public rootView field
            // with the same object.
            return new ItemMessageUserBinding(rootView_, cbCheck, groupIcon,
                    binding_icPoint, ivFollowed, ivSex, llFollowed, rlUserinfoOnline, rootView_,
                    tvAge, tvFollow, tvFollowed, tvName, tvSign, tvSubtitle, userStatusView);
        }
        // Example: if every view up to tv_name is found but tv_sign is missing, id is R.id.tv_sign
        // and the message names it as package:id/tv_sign.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
