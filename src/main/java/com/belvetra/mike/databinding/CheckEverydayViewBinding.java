/*
 * Binds the check_everyday_view layout, whose FrameLayout root holds a button and a RecyclerView.
 * inflate builds the view tree and passes its root to bind. bind resolves the button and the list
 * by id and otherwise fails with the name of the first missing id. The root is exposed twice,
 * through getRoot and through frameTimeLine.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class CheckEverydayViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnCommit;

    /**
     * This holds the same object that getRoot returns, not a separate child view.
     */
    @NonNull
    public final FrameLayout frameTimeLine;

    @NonNull
    public final RecyclerView recyclerTimeLineview;

    private CheckEverydayViewBinding(@NonNull FrameLayout rootView, @NonNull Button btnCommit,
            @NonNull FrameLayout frameTimeLine, @NonNull RecyclerView recyclerTimeLineview) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.frameTimeLine = frameTimeLine;
        this.recyclerTimeLineview = recyclerTimeLineview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckEverydayViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckEverydayViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but attaching is left to the check below; a true
        // attachToParent requires parent to be non-null.
        View root = inflater.inflate(R.layout.check_everyday_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckEverydayViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // btn_commit is checked first, so when both children are missing the message names
        // btn_commit.
        missingId: {
            id = R.id.btn_commit;
            Button btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            // The root itself serves as the time line frame.
            FrameLayout frameTimeLine = (FrameLayout) rootView;

            // The frame step needs no lookup and cannot fail, so id moves straight from btn_commit
            // to the list's id.
            id = R.id.recycler_time_lineview;
            RecyclerView recyclerTimeLineview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTimeLineview == null) {
                break missingId;
            }

            return new CheckEverydayViewBinding((FrameLayout) rootView, btnCommit, frameTimeLine,
                    recyclerTimeLineview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
