/*
 * Binds the item_message_friend_request_list layout: an ImageView and three TextViews under a
 * LinearLayout root. The inflate overloads create the tree and pass it to bind. bind finds each
 * child in turn and either builds the binding or throws, naming the first id that is absent.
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

import com.belvetra.mike.R;

public final class ItemMessageFriendRequestListBinding implements ViewBinding {
    /**
     * Unlike the bindings with an ic_point child, this class keeps only one root reference, and it
     * is reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    private ItemMessageFriendRequestListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAvatar, @NonNull TextView tvFollow, @NonNull TextView tvMessage,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvFollow = tvFollow;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public static ItemMessageFriendRequestListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageFriendRequestListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent argument only shapes layout params here. Attaching the view, when asked for,
        // is the explicit addView on the next lines, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_message_friend_request_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageFriendRequestListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, starting with iv_avatar. When several ids are missing, the
        // error reports only the earliest in that order.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, R.id.tv_follow);
            if (tvFollow == null) {
                break missingId;
            }
            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tv_message);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }
            // The cast runs only after all four children are found. A root that is not a
            // LinearLayout then fails with ClassCastException instead of the missing-view
            // exception.
            return new ItemMessageFriendRequestListBinding((LinearLayout) rootView, ivAvatar,
                    tvFollow, tvMessage, tvName);
        }
        // getResourceName turns the failed int id back into a readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
