/*
 * Binds the views of the download layout to typed final fields. The inflate overloads inflate the
 * layout and hand the root to bind. bind looks up nine child views by id, throws a
 * NullPointerException naming the first one it cannot find, and otherwise casts the root to
 * LinearLayout and builds the binding.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

/**
 * A view binding class for the layout file dialog_download.xml.
 */
public final class DialogDownloadBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot. bind casts it to LinearLayout only after all nine
     * lookups succeed.
     */
    private final LinearLayout rootView;

    public final ImageView icBg;

    public final LinearLayout llInfo;

    public final LinearLayout llUpdate;

    public final ProgressBar progressBar;

    public final TextView tvClose;

    public final TextView tvContent;

    public final TextView tvProgress;

    public final TextView tvStart;

    public final TextView tvVersion;

    private DialogDownloadBinding(LinearLayout rootView, ImageView icBg, LinearLayout llInfo,
            LinearLayout llUpdate, ProgressBar progressBar, TextView tvClose, TextView tvContent,
            TextView tvProgress, TextView tvStart, TextView tvVersion) {
        this.rootView = rootView;
        this.icBg = icBg;
        this.llInfo = llInfo;
        this.llUpdate = llUpdate;
        this.progressBar = progressBar;
        this.tvClose = tvClose;
        this.tvContent = tvContent;
        this.tvProgress = tvProgress;
        this.tvStart = tvStart;
        this.tvVersion = tvVersion;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout parameters and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root and not the parent.
        // Attaching, if requested, happens on the next lines.
        View root = inflater.inflate(R.layout.dialog_download, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent fails here, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ic_bg;
            ImageView icBg = ViewBindings.findChildViewById(rootView, id);
            if (icBg == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.ll_update;
            LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
            if (llUpdate == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // A view under progressBar that is not a ProgressBar throws ClassCastException on this
            // assignment, not the missing-view exception.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The ids progressBar and tvProgress are camelCase while the others are underscored.
            // The lookups use each R field exactly as declared.
            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Reached only when all nine views were found. The root cast here throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new DialogDownloadBinding((LinearLayout) rootView, icBg, llInfo, llUpdate,
                    progressBar, tvClose, tvContent, tvProgress, tvStart, tvVersion);
        }
        // Example: if ic_bg through tv_start are all found but tv_version is missing, id still
        // holds R.id.tv_version, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
