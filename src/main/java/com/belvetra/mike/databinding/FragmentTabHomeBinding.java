/*
 * Wraps the fragment_tab_home layout and exposes twelve views as typed fields, one of which, ic,
 * holds a ViewReserveBarBinding instead of a plain view. Both inflate overloads pass the root to
 * bind. bind checks each id in a fixed order, binds the ic subtree first, and creates the instance
 * only after every lookup has succeeded. A missing view ends the lookups with an exception naming
 * that id.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.lib.view.LevelView;
import com.belvetra.mike.R;
import com.belvetra.mike.widgets.UserAviAviatorView;

public final class FragmentTabHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding object, not a view, built from the view found under R.id.ic.
   */
  @NonNull
  public final ViewReserveBarBinding ic;

  @NonNull
  public final UserAviAviatorView ivAvatar;

  @NonNull
  public final LottieAnimationView lavVoice;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final TextView placeHolder;

  @NonNull
  public final RelativeLayout rlMove;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its lookup.
   */
  private FragmentTabHomeBinding(@NonNull FrameLayout rootView, @NonNull ViewReserveBarBinding ic,
      @NonNull UserAviAviatorView ivAvatar, @NonNull LottieAnimationView lavVoice,
      @NonNull LinearLayout layoutTop, @NonNull LevelView levelView, @NonNull TextView placeHolder,
      @NonNull RelativeLayout rlMove, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvCoin, @NonNull TextView tvDiamond, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ic = ic;
    this.ivAvatar = ivAvatar;
    this.lavVoice = lavVoice;
    this.layoutTop = layoutTop;
    this.levelView = levelView;
    this.placeHolder = placeHolder;
    this.rlMove = rlMove;
    this.rv = rv;
    this.srl = srl;
    this.tvCoin = tvCoin;
    this.tvDiamond = tvDiamond;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so use the
    // other overload when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that bind receives the layout root. When attachToParent
    // is true the root is added by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic;
      // Found as a plain View and passed to ViewReserveBarBinding.bind, so this check only
      // confirms that some child has the ic id.
      View ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception raised while binding the ic subtree
      // leaves this method before the views after it are checked.
      ViewReserveBarBinding binding_ic = ViewReserveBarBinding.bind(ic);

      id = R.id.iv_avatar;
      UserAviAviatorView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lav_voice;
      LottieAnimationView lavVoice = ViewBindings.findChildViewById(rootView, id);
      if (lavVoice == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.level_view;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.place_holder;
      TextView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.rl_move;
      RelativeLayout rlMove = ViewBindings.findChildViewById(rootView, id);
      if (rlMove == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, and any other root type fails here
      // with a ClassCastException.
      return new FragmentTabHomeBinding((FrameLayout) rootView, binding_ic, ivAvatar, lavVoice,
          layoutTop, levelView, placeHolder, rlMove, rv, srl, tvCoin, tvDiamond, tvNickname);
    }
    // For example, if iv_avatar is absent, id still holds R.id.iv_avatar from just before that
    // lookup, and the message ends with id/iv_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
