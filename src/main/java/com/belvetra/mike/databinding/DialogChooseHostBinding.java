/*
 * Binds the dialog_choose_host layout: a LinearLayout root holding another LinearLayout, a
 * RecyclerView, a plain View and three TextViews. inflate creates the tree and forwards the root
 * to bind, which resolves the six children by id in a fixed order. A binding exists only when
 * every child was found; otherwise bind throws, naming the first id that was absent.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class DialogChooseHostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This child is found by the ll_root id and differs from the private rootView that getRoot
     * returns, because findChildViewById searches only below the root.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RecyclerView rvUser;

    /**
     * Because this field is typed as a plain View, bind accepts any view class for top_view and no
     * cast can fail for it.
     */
    @NonNull
    public final View topView;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvGoHost;

    @NonNull
    public final TextView tvTitle;

    private DialogChooseHostBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
            @NonNull RecyclerView rvUser, @NonNull View topView, @NonNull TextView tvClose,
            @NonNull TextView tvGoHost, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.rvUser = rvUser;
        this.topView = topView;
        this.tvClose = tvClose;
        this.tvGoHost = tvGoHost;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses parent only to create suitable layout params; the root is attached
     * afterwards when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static DialogChooseHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_choose_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseHostBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // If top_view and tv_close are both missing, the break happens at top_view. The message
        // then names only top_view, and the missing tv_close goes unreported until top_view
        // exists.
        missingId: {
            id = R.id.ll_root;
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.rv_user;
            RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
            if (rvUser == null) {
                break missingId;
            }

            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_go_host;
            TextView tvGoHost = ViewBindings.findChildViewById(rootView, id);
            if (tvGoHost == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This is reached only after all six lookups succeed; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new DialogChooseHostBinding((LinearLayout) rootView, llRoot, rvUser, topView,
                    tvClose, tvGoHost, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
