/*
 * Wraps the activity_flutter_custom layout, which has no child views bound by id, so the binding
 * only holds and returns its ConstraintLayout root; inflate builds the tree and bind wraps it.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvetra.mike.R;

@SuppressWarnings("unused")
public final class ActivityFlutterCustomBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   private ActivityFlutterCustomBinding(@NonNull ConstraintLayout rootView) {
     this.rootView = rootView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityFlutterCustomBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityFlutterCustomBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.activity_flutter_custom, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityFlutterCustomBinding bind(@NonNull View rootView) {
     // Without any child lookups, nothing else would touch rootView before the cast, and casting
     // null succeeds in Java, so this check stops a null root from being stored.
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
     return new ActivityFlutterCustomBinding((ConstraintLayout) rootView);
   }
}
