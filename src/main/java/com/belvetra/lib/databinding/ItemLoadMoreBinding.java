/*
 * Binds the views of the item_load_more layout: a FrameLayout root containing two FrameLayouts, a
 * LinearLayout, a ProgressBar and two TextViews. inflate builds the layout and passes the root to
 * bind, which also accepts an already inflated view. bind finds each of the six children by ID and
 * returns a holder with final fields. The first child it cannot find makes bind throw a
 * NullPointerException carrying that view's resource name.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.R;

public final class ItemLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadMoreLoadEndView;

  @NonNull
  public final FrameLayout loadMoreLoadFailView;

  @NonNull
  public final LinearLayout loadMoreLoadingView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView tvPrompt;

  private ItemLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadMoreLoadEndView, @NonNull FrameLayout loadMoreLoadFailView,
      @NonNull LinearLayout loadMoreLoadingView, @NonNull ProgressBar loadingProgress,
      @NonNull TextView loadingText, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than the parent, while the parent, if
    // given, still supplies layout parameters. Attaching is handled by the check below.
    View root = inflater.inflate(R.layout.item_load_more, parent, false);
    // When attachToParent is true, parent has to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each of the six lookups, so a break leaves the first missing ID,
    // checked in the order load_more_load_end_view, load_more_load_fail_view,
    // load_more_loading_view, loading_progress, loading_text, tv_prompt.
    missingId: {
      id = R.id.load_more_load_end_view;
      FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once all six children are found. A root of another
      // type throws ClassCastException here.
      return new ItemLoadMoreBinding((FrameLayout) rootView, loadMoreLoadEndView,
          loadMoreLoadFailView, loadMoreLoadingView, loadingProgress, loadingText, tvPrompt);
    }
    // Example: if loading_progress is absent, the three earlier lookups succeed, id is left at
    // R.id.loading_progress, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
