/*
 * Binds activity_unity_game, a FrameLayout root containing three ImageViews, a RelativeLayout, a
 * FrameLayout and a LinearLayout. bind looks up those six children in field order and reuses the
 * root itself as the llRoot field, so llRoot and getRoot() return one object. Any absent child
 * stops the lookups and raises a NullPointerException naming it. The root must be a FrameLayout.
 * Both inflate overloads end in bind.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ActivityUnityGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGameLoadBottom;

  @NonNull
  public final ImageView ivGameLoadTop;

  @NonNull
  public final ImageView ivLight;

  /**
   * Refers to the root FrameLayout itself, not to a child view.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final RelativeLayout rlGame;

  /**
   * A child FrameLayout found by id, distinct from the root held in llRoot.
   */
  @NonNull
  public final FrameLayout rlLoad;

  @NonNull
  public final LinearLayout svgImage;

  private ActivityUnityGameBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivGameLoadBottom, @NonNull ImageView ivGameLoadTop,
      @NonNull ImageView ivLight, @NonNull FrameLayout llRoot, @NonNull RelativeLayout rlGame,
      @NonNull FrameLayout rlLoad, @NonNull LinearLayout svgImage) {
    this.rootView = rootView;
    this.ivGameLoadBottom = ivGameLoadBottom;
    this.ivGameLoadTop = ivGameLoadTop;
    this.ivLight = ivLight;
    this.llRoot = llRoot;
    this.rlGame = rlGame;
    this.rlLoad = rlLoad;
    this.svgImage = svgImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. When attachToParent is true, the view is added
    // afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_unity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnityGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // For example, if iv_light is found but rl_game is missing, id holds R.id.rl_game at the
    // break, because the llRoot step between them leaves id unchanged.
    missingId: {
      id = R.id.iv_game_load_bottom;
      ImageView ivGameLoadBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLoadBottom == null) {
        break missingId;
      }

      id = R.id.iv_game_load_top;
      ImageView ivGameLoadTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLoadTop == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root is taken by
      // a direct cast instead of a lookup. No id is recorded and this step cannot fail by absence.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.rl_game;
      RelativeLayout rlGame = ViewBindings.findChildViewById(rootView, id);
      if (rlGame == null) {
        break missingId;
      }

      id = R.id.rl_load;
      FrameLayout rlLoad = ViewBindings.findChildViewById(rootView, id);
      if (rlLoad == null) {
        break missingId;
      }

      id = R.id.svgImage;
      LinearLayout svgImage = ViewBindings.findChildViewById(rootView, id);
      if (svgImage == null) {
        break missingId;
      }

      // The first argument and llRoot are the same FrameLayout.
      return new ActivityUnityGameBinding((FrameLayout) rootView, ivGameLoadBottom, ivGameLoadTop,
          ivLight, llRoot, rlGame, rlLoad, svgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
