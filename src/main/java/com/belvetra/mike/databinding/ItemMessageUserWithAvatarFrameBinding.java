/*
 * Binds the item_message_user_with_avatar_frame layout, which exposes the same ids as the plain
 * user item binding. The one difference is that group_icon is typed as UserAviAviatorView rather
 * than ImageView. inflate creates the tree and hands it to bind. bind checks fourteen ids in
 * order, builds the nested ic_point binding, and constructs the instance only when nothing is
 * missing; otherwise it throws with the missing id's name.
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
import com.belvetra.mike.widgets.UserAviAviatorView;
import com.belvetra.mike.widgets.UserStatusView;

public final class ItemMessageUserWithAvatarFrameBinding implements ViewBinding {
    /**
     * This is the object getRoot returns. The public rootView field refers to the same
     * LinearLayout, because bind passes one reference for both.
     */
    @NonNull
    private final LinearLayout rootView_;

    /**
     * Parameter order must match the argument order at the single call in bind. Swapping two
     * parameters of the same type, such as the TextViews, would compile but bind the wrong views.
     */
    private ItemMessageUserWithAvatarFrameBinding(@NonNull LinearLayout rootView_,
            @NonNull CheckBox cbCheck, @NonNull UserAviAviatorView groupIcon,
            @NonNull LayoutThreeGrayPointBinding icPoint, @NonNull ImageView ivFollowed,
            @NonNull ImageView ivSex, @NonNull LinearLayout llFollowed,
            @NonNull RelativeLayout rlUserinfoOnline, @NonNull LinearLayout rootView,
            @NonNull TextView tvAge, @NonNull TextView tvFollow, @NonNull TextView tvFollowed,
            @NonNull TextView tvName, @NonNull TextView tvSign, @NonNull TextView tvSubtitle,
            @NonNull UserStatusView userStatusView) {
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

    /**
     * Declared as UserAviAviatorView, so code shared with the plain user binding cannot treat this
     * field as an ImageView without checking its type.
     */
    @NonNull
    public final UserAviAviatorView groupIcon;

    /**
     * This is a nested binding built from the ic_point child; the views inside that include are
     * accessed through it.
     */
    @NonNull
    public final LayoutThreeGrayPointBinding icPoint;

    @NonNull
    public final ImageView ivFollowed;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final LinearLayout llFollowed;

    @NonNull
    public final RelativeLayout rlUserinfoOnline;

    /**
     * This is the root object itself, not a descendant located by id.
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

    /**
     * Inflates with no parent, so the root's layout params are not generated for any container;
     * use the three-argument form when a parent is known.
     */
    @NonNull
    public static ItemMessageUserWithAvatarFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageUserWithAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the returned view is the layout root. Attaching, if
        // requested, happens through the explicit addView.
        View root = inflater.inflate(R.layout.item_message_user_with_avatar_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageUserWithAvatarFrameBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching. Whichever search returns null breaks out with id
        // still naming it, and the throw after the block reports that id.
        missingId: {
            id = R.id.cb_check;
            CheckBox cbCheck = ViewBindings.findChildViewById(rootView, R.id.cb_check);
            if (cbCheck == null) {
                break missingId;
            }
            id = R.id.group_icon;
            // The lookup result is cast to UserAviAviatorView. A group_icon view of a different
            // class in this layout gives a ClassCastException instead of the missing-view message.
            UserAviAviatorView groupIcon = ViewBindings.findChildViewById(rootView, R.id.group_icon);
            if (groupIcon == null) {
                break missingId;
            }
            id = R.id.ic_point;
            View icPoint = ViewBindings.findChildViewById(rootView, R.id.ic_point);
            if (icPoint == null) {
                break missingId;
            }
            // Built as soon as ic_point is found, before the remaining thirteen lookups. Any
            // failure inside this call propagates directly and is not reported through id.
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
            // The root is cast here, midway through the lookups. Earlier missing children are
            // reported first; later ones are reported only if the root really is a LinearLayout.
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
            UserStatusView userStatusView = ViewBindings.findChildViewById(rootView, R.id.user_status_view);
            if (userStatusView == null) {
                break missingId;
            }
            // Passing rootView_ in two positions gives getRoot and the public rootView field the
            // same LinearLayout.
            return new ItemMessageUserWithAvatarFrameBinding(rootView_, cbCheck,
                    groupIcon, binding_icPoint, ivFollowed, ivSex, llFollowed, rlUserinfoOnline,
                    rootView_, tvAge, tvFollow, tvFollowed, tvName, tvSign, tvSubtitle,
                    userStatusView);
        }
        // getResourceName turns the int id into its full name. For example, a missing
        // user_status_view gives a message ending in package:id/user_status_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
