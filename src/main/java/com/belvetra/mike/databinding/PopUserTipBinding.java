/*
 * Binds the pop_user_tip layout, a LinearLayout root with two inner LinearLayouts and a TextView.
 * The two inflate overloads and bind share one path: the resource is inflated, optionally attached
 * to a parent, and then bind checks for ll_tip_blank, ll_tip_report and tv_blank in that order. A
 * missing child stops the lookup and raises NullPointerException carrying its resource name, so
 * callers get either a complete binding or an exception.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class PopUserTipBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout llTipBlank;

  @NonNull public final LinearLayout llTipReport;

  @NonNull public final TextView tvBlank;

  private PopUserTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTipBlank,
      @NonNull LinearLayout llTipReport, @NonNull TextView tvBlank) {
    this.rootView = rootView;
    this.llTipBlank = llTipBlank;
    this.llTipReport = llTipReport;
    this.tvBlank = tvBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUserTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUserTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_user_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUserTipBinding bind(@NonNull View rootView) {
    int id;
    // If ll_tip_report is missing, the break fires with id set to R.id.ll_tip_report and tv_blank
    // is never searched, so the message names ll_tip_report.
    missingId: {
      id = R.id.ll_tip_blank;
      LinearLayout llTipBlank = ViewBindings.findChildViewById(rootView, id);
      if (llTipBlank == null) {
        break missingId;
      }

      id = R.id.ll_tip_report;
      LinearLayout llTipReport = ViewBindings.findChildViewById(rootView, id);
      if (llTipReport == null) {
        break missingId;
      }

      id = R.id.tv_blank;
      TextView tvBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvBlank == null) {
        break missingId;
      }

      return new PopUserTipBinding((LinearLayout) rootView, llTipBlank, llTipReport, tvBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
