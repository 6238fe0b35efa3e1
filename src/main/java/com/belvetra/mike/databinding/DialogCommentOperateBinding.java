/*
 * Binds the dialog_comment_operate layout, whose LinearLayoutCompat root holds four TextViews.
 * inflate turns the layout into views and passes the root to bind. bind finds the TextViews by id
 * in the order tv_cancel, tv_delete, tv_modify, tv_report. It builds the binding only when all
 * four exist, otherwise throwing with the first missing id's name.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class DialogCommentOperateBinding implements ViewBinding {
    /**
     * This field is typed LinearLayoutCompat, which extends ViewGroup rather than LinearLayout.
     * The cast in bind therefore needs the layout root to be that class or a subclass; a framework
     * LinearLayout fails it.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvModify;

    @NonNull
    public final TextView tvReport;

    private DialogCommentOperateBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvModify,
            @NonNull TextView tvReport) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvModify = tvModify;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommentOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build fitting layout params without attaching; the manual
     * attach below needs a non-null parent.
     */
    @NonNull
    public static DialogCommentOperateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_comment_operate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommentOperateBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // If only tv_report is missing, the first three lookups succeed, id is R.id.tv_report at
        // the break, and the message names tv_report.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_modify;
            TextView tvModify = ViewBindings.findChildViewById(rootView, id);
            if (tvModify == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            return new DialogCommentOperateBinding((LinearLayoutCompat) rootView, tvCancel,
                    tvDelete, tvModify, tvReport);
        }
        // The id is resolved to its resource name only here, after a lookup has failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
