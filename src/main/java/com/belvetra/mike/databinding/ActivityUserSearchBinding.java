/*
 * Gives typed access to the search view and the RecyclerView of the activity_user_search layout,
 * whose root is a LinearLayout. The inflate methods inflate the layout and pass the root to bind.
 * bind looks up the two children by id, then either builds the binding or throws, naming the first
 * id it could not find.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.CustomSearchView;
import com.belvetra.mike.R;

public final class ActivityUserSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomSearchView cs;

    @NonNull
    public final RecyclerView rv;

    private ActivityUserSearchBinding(@NonNull LinearLayout rootView,
            @NonNull CustomSearchView cs, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.cs = cs;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; with attachToParent true the root is
        // added here, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserSearchBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // If cs is missing, id still equals R.id.cs at the break, so rv is never searched and the
        // error names cs.
        missingId: {
            id = R.id.cs;
            CustomSearchView cs = ViewBindings.findChildViewById(rootView, id);
            if (cs == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The root type is not checked until this cast; any root other than a LinearLayout
            // throws ClassCastException.
            return new ActivityUserSearchBinding((LinearLayout) rootView, cs, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
