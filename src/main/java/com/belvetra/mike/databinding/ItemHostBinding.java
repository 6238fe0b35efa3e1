/*
 * Binds the item_host layout, whose root is a ConstraintLayout, to eighteen typed child views.
 * inflate creates the view tree and passes its root to bind. bind looks up each child by id in a
 * fixed order, stops at the first one it cannot find and throws with that id's resource name.
 * Otherwise it hands all of them, with the root cast to ConstraintLayout, to the private
 * constructor. The children range from plain ImageViews and TextViews to a nested
 * ConstraintLayout, a RecyclerView and a Lottie animation view, each held in a final public field
 * that is never null on a returned binding.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belvetra.lib.view.NumTextView;
import com.belvetra.mike.R;

public final class ItemHostBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot. bind fixes its type by casting, so a
   * different root type ends in ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBgVoice;

  @NonNull
  public final ImageView ivHostGender;

  @NonNull
  public final ImageView ivVoicePlay;

  /**
   * A ConstraintLayout found by id under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutHostName;

  /**
   * Bound as a bare RecyclerView. Nothing here sets an adapter or layout manager, so it shows no
   * items until a caller supplies both.
   */
  @NonNull
  public final RecyclerView listHostTag;

  @NonNull
  public final LinearLayout llHostName;

  @NonNull
  public final LinearLayout llTag;

  /**
   * Only the view is bound; this class neither loads a composition nor starts playback.
   */
  @NonNull
  public final LottieAnimationView lottieVoice;

  @NonNull
  public final RelativeLayout rlVoicePlay;

  @NonNull
  public final TextView tvEmptyTag;

  @NonNull
  public final TextView tvHostBadge;

  @NonNull
  public final TextView tvHostCredit;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvHostStatus;

  @NonNull
  public final TextView tvPresidedOver;

  @NonNull
  public final TextView tvPresidedOverNumber;

  @NonNull
  public final NumTextView tvVoiceDuration;

  private ItemHostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBgVoice, @NonNull ImageView ivHostGender,
      @NonNull ImageView ivVoicePlay, @NonNull ConstraintLayout layoutHostName,
      @NonNull RecyclerView listHostTag, @NonNull LinearLayout llHostName,
      @NonNull LinearLayout llTag, @NonNull LottieAnimationView lottieVoice,
      @NonNull RelativeLayout rlVoicePlay, @NonNull TextView tvEmptyTag,
      @NonNull TextView tvHostBadge, @NonNull TextView tvHostCredit, @NonNull TextView tvHostName,
      @NonNull TextView tvHostStatus, @NonNull TextView tvPresidedOver,
      @NonNull TextView tvPresidedOverNumber, @NonNull NumTextView tvVoiceDuration) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBgVoice = ivBgVoice;
    this.ivHostGender = ivHostGender;
    this.ivVoicePlay = ivVoicePlay;
    this.layoutHostName = layoutHostName;
    this.listHostTag = listHostTag;
    this.llHostName = llHostName;
    this.llTag = llTag;
    this.lottieVoice = lottieVoice;
    this.rlVoicePlay = rlVoicePlay;
    this.tvEmptyTag = tvEmptyTag;
    this.tvHostBadge = tvHostBadge;
    this.tvHostCredit = tvHostCredit;
    this.tvHostName = tvHostName;
    this.tvHostStatus = tvHostStatus;
    this.tvPresidedOver = tvPresidedOver;
    this.tvPresidedOverNumber = tvPresidedOverNumber;
    this.tvVoiceDuration = tvVoiceDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the ConstraintLayout root and not parent;
    // bind needs that root to find children.
    View root = inflater.inflate(R.layout.item_host, parent, false);
    if (attachToParent) {
      // Attaching is done here only when asked, and then parent must be non-null because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order sets which id is reported when several views are absent: if iv_avatar exists
      // but iv_bg_voice and tv_host_name do not, the break leaves id at R.id.iv_bg_voice.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg_voice;
      ImageView ivBgVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivBgVoice == null) {
        break missingId;
      }

      id = R.id.iv_host_gender;
      ImageView ivHostGender = ViewBindings.findChildViewById(rootView, id);
      if (ivHostGender == null) {
        break missingId;
      }

      id = R.id.iv_voice_play;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.layout_host_name;
      ConstraintLayout layoutHostName = ViewBindings.findChildViewById(rootView, id);
      if (layoutHostName == null) {
        break missingId;
      }

      id = R.id.list_host_tag;
      RecyclerView listHostTag = ViewBindings.findChildViewById(rootView, id);
      if (listHostTag == null) {
        break missingId;
      }

      id = R.id.ll_host_name;
      LinearLayout llHostName = ViewBindings.findChildViewById(rootView, id);
      if (llHostName == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.lottie_voice;
      LottieAnimationView lottieVoice = ViewBindings.findChildViewById(rootView, id);
      if (lottieVoice == null) {
        break missingId;
      }

      id = R.id.rl_voice_play;
      RelativeLayout rlVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (rlVoicePlay == null) {
        break missingId;
      }

      id = R.id.tv_empty_tag;
      TextView tvEmptyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTag == null) {
        break missingId;
      }

      id = R.id.tv_host_badge;
      TextView tvHostBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvHostBadge == null) {
        break missingId;
      }

      id = R.id.tv_host_credit;
      TextView tvHostCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvHostCredit == null) {
        break missingId;
      }

      id = R.id.tv_host_name;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tv_host_status;
      TextView tvHostStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHostStatus == null) {
        break missingId;
      }

      id = R.id.tv_presided_over;
      TextView tvPresidedOver = ViewBindings.findChildViewById(rootView, id);
      if (tvPresidedOver == null) {
        break missingId;
      }

      id = R.id.tv_presided_over_number;
      TextView tvPresidedOverNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPresidedOverNumber == null) {
        break missingId;
      }

      id = R.id.tv_voice_duration;
      NumTextView tvVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDuration == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast runs last, after the
      // children have been checked.
      return new ItemHostBinding((ConstraintLayout) rootView, ivAvatar, ivBgVoice, ivHostGender,
          ivVoicePlay, layoutHostName, listHostTag, llHostName, llTag, lottieVoice, rlVoicePlay,
          tvEmptyTag, tvHostBadge, tvHostCredit, tvHostName, tvHostStatus, tvPresidedOver,
          tvPresidedOverNumber, tvVoiceDuration);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, for example
    // ending in id/tv_voice_duration when that is the only absent view. The exception joins it to
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
