/*
 * Wraps the activity_custom_web layout: inflate builds the tree, bind finds the single DWebView
 * with id dw_web below the RelativeLayout root, and the binding exposes it as dwWeb with getRoot
 * returning the root.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

import wendu.dsbridge.DWebView;

@SuppressWarnings("unused")
public final class ActivityCustomWebBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final DWebView dwWeb;

   private ActivityCustomWebBinding(@NonNull RelativeLayout rootView, @NonNull DWebView dwWeb) {
     this.rootView = rootView;
     this.dwWeb = dwWeb;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityCustomWebBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityCustomWebBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot stays false so the returned view is the layout's own root; a given parent only
     // shapes its LayoutParams, and must be non-null when attachToParent is true.
     View root = inflater.inflate(R.layout.activity_custom_web, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityCustomWebBinding bind(@NonNull View rootView) {
     int id;
     // Same labeled-block pattern with a single lookup: a missing dw_web skips the return and
     // reaches the throw with id still set to it.
     missingId: {
       id = R.id.dw_web;
       DWebView dwWeb = ViewBindings.findChildViewById(rootView, id);
       if (dwWeb == null) {
         break missingId;
       }

       return new ActivityCustomWebBinding((RelativeLayout) rootView, dwWeb);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
