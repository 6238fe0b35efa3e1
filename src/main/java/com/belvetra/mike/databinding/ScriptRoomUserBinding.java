/*
 * Holds typed references into the script_room_user layout, a ConstraintLayout root for one user
 * slot. It contains a ready background view, avatar, gender and role images, a Lottie wave
 * animation, an SVGA icon, an is-me image and a name label. inflate builds the tree from the
 * resource and passes it to bind, as does any caller that already has the tree. bind resolves the
 * eight children by id in declaration order and stops at the first missing one, throwing with that
 * id's resource name. Otherwise the private constructor stores all eight in final fields.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.belvetra.mike.R;

public final class ScriptRoomUserBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Typed only as View, so only base View methods are available without a cast.
   */
  @NonNull public final View bgReady;

  @NonNull public final ImageView ivAvatar;

  @NonNull public final ImageView ivGender;

  @NonNull public final ImageView ivRole;

  @NonNull public final LottieAnimationView lavWave;

  @NonNull public final SVGAImageView svgUserIcon;

  /**
   * Typed as ImageView, so the view with id tv_is_me must be an ImageView or a ClassCastException
   * follows at its assignment in bind.
   */
  @NonNull public final ImageView tvIsMe;

  @NonNull public final TextView tvName;

  private ScriptRoomUserBinding(@NonNull ConstraintLayout rootView, @NonNull View bgReady,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivGender, @NonNull ImageView ivRole,
      @NonNull LottieAnimationView lavWave, @NonNull SVGAImageView svgUserIcon,
      @NonNull ImageView tvIsMe, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bgReady = bgReady;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.ivRole = ivRole;
    this.lavWave = lavWave;
    this.svgUserIcon = svgUserIcon;
    this.tvIsMe = tvIsMe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptRoomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then attaching by hand keeps the layout params from parent while
    // adding the root at most once.
    View root = inflater.inflate(R.layout.script_room_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptRoomUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_ready;
      View bgReady = ViewBindings.findChildViewById(rootView, id);
      if (bgReady == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.lav_wave;
      // The lookup returns a generic type, so a view at lav_wave of another class fails with
      // ClassCastException on this assignment, not with the missing-view error.
      LottieAnimationView lavWave = ViewBindings.findChildViewById(rootView, id);
      if (lavWave == null) {
        break missingId;
      }

      id = R.id.svg_user_icon;
      SVGAImageView svgUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (svgUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_is_me;
      ImageView tvIsMe = ViewBindings.findChildViewById(rootView, id);
      if (tvIsMe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ScriptRoomUserBinding((ConstraintLayout) rootView, bgReady, ivAvatar, ivGender,
          ivRole, lavWave, svgUserIcon, tvIsMe, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
