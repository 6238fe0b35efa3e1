/*
 * Binds the views of the fragment_tab_me layout to typed fields so callers can reach them without
 * repeated lookups. The inflate overloads build the layout and pass its root to bind. bind finds
 * each required child by ID in a fixed order, stops at the first one that is absent and throws
 * with that ID's resource name. When every lookup succeeds, bind hands the views to the private
 * constructor, so a binding object exists only when all its fields are set. The layout's root must
 * be a FrameLayout for bind to succeed.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.belvetra.lib.view.IdView;
import com.belvetra.lib.view.LevelView;
import com.belvetra.lib.view.SexAgeView;
import com.belvetra.mike.R;
import com.belvetra.mike.widgets.UserAviAviatorView;

/**
 * Pairs the layout root with one final reference per required child view. Because the constructor
 * is private, bind (directly or through inflate) is the only way to build one.
 */
public final class FragmentTabMeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor, so it keeps pointing at
   * the view bind found even if that view is later removed from the tree.
   */
  @NonNull
  public final IdView idView;

  @NonNull
  public final UserAviAviatorView ivAvatar;

  @NonNull
  public final ImageView layoutSetting;

  @NonNull
  public final LinearLayout layoutTopPannel;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final LinearLayout liTaskCenter;

  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final LinearLayout llDm;

  @NonNull
  public final LinearLayout llDressUp;

  @NonNull
  public final LinearLayout llFeed;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llKnapsack;

  @NonNull
  public final LinearLayout llMall;

  @NonNull
  public final LinearLayout llMyScript;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llUserinfo;

  @NonNull
  public final LinearLayout llWant;

  @NonNull
  public final LinearProgressIndicator pb;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final SexAgeView sav;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCreditCount;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvDm;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvGameCount;

  @NonNull
  public final TextView tvHostStatus;

  @NonNull
  public final TextView tvLv;

  @NonNull
  public final TextView tvMyScriptNum;

  @NonNull
  public final TextView tvMyWantNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPendingRewards;

  /**
   * Its type is LottieAnimationView rather than TextView, unlike the other tv fields, so TextView
   * methods are not available on it.
   */
  @NonNull
  public final LottieAnimationView tvRecord;

  @NonNull
  public final TextView tvSpriteCount;

  @NonNull
  public final TextView tvWantCount;

  /**
   * Arguments are positional and many share a type, so this order must match the call at the end
   * of bind exactly. Swapping two LinearLayout or TextView arguments still compiles but wires
   * fields to the wrong views.
   */
  private FragmentTabMeBinding(@NonNull FrameLayout rootView, @NonNull IdView idView,
      @NonNull UserAviAviatorView ivAvatar, @NonNull ImageView layoutSetting,
      @NonNull LinearLayout layoutTopPannel, @NonNull LevelView levelView,
      @NonNull LinearLayout liTaskCenter, @NonNull LinearLayout llCharge, @NonNull LinearLayout llDm,
      @NonNull LinearLayout llDressUp, @NonNull LinearLayout llFeed, @NonNull LinearLayout llHelp,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llKnapsack, @NonNull LinearLayout llMall,
      @NonNull LinearLayout llMyScript, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llScore, @NonNull LinearLayout llUserinfo, @NonNull LinearLayout llWant,
      @NonNull LinearProgressIndicator pb, @NonNull View redPoint, @NonNull SexAgeView sav,
      @NonNull TextView tvCoin, @NonNull TextView tvCreditCount, @NonNull TextView tvDiamond,
      @NonNull TextView tvDm, @NonNull TextView tvEdit, @NonNull TextView tvExperience,
      @NonNull TextView tvGameCount, @NonNull TextView tvHostStatus, @NonNull TextView tvLv,
      @NonNull TextView tvMyScriptNum, @NonNull TextView tvMyWantNum, @NonNull TextView tvNickname,
      @NonNull TextView tvPendingRewards, @NonNull LottieAnimationView tvRecord,
      @NonNull TextView tvSpriteCount, @NonNull TextView tvWantCount) {
    // No null checks are made here; the non-null guarantee on every field rests on bind having
    // rejected any missing view before calling this.
    this.rootView = rootView;
    this.idView = idView;
    this.ivAvatar = ivAvatar;
    this.layoutSetting = layoutSetting;
    this.layoutTopPannel = layoutTopPannel;
    this.levelView = levelView;
    this.liTaskCenter = liTaskCenter;
    this.llCharge = llCharge;
    this.llDm = llDm;
    this.llDressUp = llDressUp;
    this.llFeed = llFeed;
    this.llHelp = llHelp;
    this.llInfo = llInfo;
    this.llKnapsack = llKnapsack;
    this.llMall = llMall;
    this.llMyScript = llMyScript;
    this.llRecord = llRecord;
    this.llScore = llScore;
    this.llUserinfo = llUserinfo;
    this.llWant = llWant;
    this.pb = pb;
    this.redPoint = redPoint;
    this.sav = sav;
    this.tvCoin = tvCoin;
    this.tvCreditCount = tvCreditCount;
    this.tvDiamond = tvDiamond;
    this.tvDm = tvDm;
    this.tvEdit = tvEdit;
    this.tvExperience = tvExperience;
    this.tvGameCount = tvGameCount;
    this.tvHostStatus = tvHostStatus;
    this.tvLv = tvLv;
    this.tvMyScriptNum = tvMyScriptNum;
    this.tvMyWantNum = tvMyWantNum;
    this.tvNickname = tvNickname;
    this.tvPendingRewards = tvPendingRewards;
    this.tvRecord = tvRecord;
    this.tvSpriteCount = tvSpriteCount;
    this.tvWantCount = tvWantCount;
  }

  /**
   * Returns the root that bind received, already cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for the root, so
   * layout params declared on the root in XML are not applied. Use the three-argument form when a
   * parent is known.
   */
  @NonNull
  public static FragmentTabMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. attachToRoot stays false
    // because inflate would otherwise return the parent instead of the root, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_tab_me, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Checks that every required child exists before building the binding. It caches nothing, so
   * each call repeats all the lookups.
   */
  @NonNull
  public static FragmentTabMeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Worked case: if id_view is found but iv_avatar is not, id has just been set to
    // R.id.iv_avatar and the break leaves the block with that value. The lookups after it never
    // run, so only the first missing view is reported even when several are absent.
    missingId: {
      // Each ID is stored in id before its lookup, so whichever break fires, id names the view
      // that failed.
      id = R.id.id_view;
      // ViewBindings.findChildViewById searches the root's descendants and yields null when none
      // has this ID. The result is assigned to the declared type unchecked, so a view of another
      // class under this ID fails here with a ClassCastException.
      IdView idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      UserAviAviatorView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      ImageView layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layout_top_pannel;
      LinearLayout layoutTopPannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopPannel == null) {
        break missingId;
      }

      id = R.id.level_view;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.li_task_center;
      LinearLayout liTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (liTaskCenter == null) {
        break missingId;
      }

      id = R.id.ll_charge;
      LinearLayout llCharge = ViewBindings.findChildViewById(rootView, id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.ll_dm;
      LinearLayout llDm = ViewBindings.findChildViewById(rootView, id);
      if (llDm == null) {
        break missingId;
      }

      id = R.id.ll_dressUp;
      LinearLayout llDressUp = ViewBindings.findChildViewById(rootView, id);
      if (llDressUp == null) {
        break missingId;
      }

      id = R.id.ll_feed;
      LinearLayout llFeed = ViewBindings.findChildViewById(rootView, id);
      if (llFeed == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_knapsack;
      LinearLayout llKnapsack = ViewBindings.findChildViewById(rootView, id);
      if (llKnapsack == null) {
        break missingId;
      }

      id = R.id.ll_mall;
      LinearLayout llMall = ViewBindings.findChildViewById(rootView, id);
      if (llMall == null) {
        break missingId;
      }

      id = R.id.ll_my_script;
      LinearLayout llMyScript = ViewBindings.findChildViewById(rootView, id);
      if (llMyScript == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_userinfo;
      LinearLayout llUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserinfo == null) {
        break missingId;
      }

      id = R.id.ll_want;
      LinearLayout llWant = ViewBindings.findChildViewById(rootView, id);
      if (llWant == null) {
        break missingId;
      }

      id = R.id.pb;
      LinearProgressIndicator pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.sav;
      SexAgeView sav = ViewBindings.findChildViewById(rootView, id);
      if (sav == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_credit_count;
      TextView tvCreditCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCount == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_dm;
      TextView tvDm = ViewBindings.findChildViewById(rootView, id);
      if (tvDm == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_game_count;
      TextView tvGameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCount == null) {
        break missingId;
      }

      id = R.id.tv_host_status;
      TextView tvHostStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHostStatus == null) {
        break missingId;
      }

      id = R.id.tv_lv;
      TextView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      id = R.id.tv_my_script_num;
      TextView tvMyScriptNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyScriptNum == null) {
        break missingId;
      }

      id = R.id.tv_my_want_num;
      TextView tvMyWantNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWantNum == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_pending_rewards;
      TextView tvPendingRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingRewards == null) {
        break missingId;
      }

      id = R.id.tv_record;
      LottieAnimationView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_sprite_count;
      TextView tvSpriteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpriteCount == null) {
        break missingId;
      }

      id = R.id.tv_want_count;
      TextView tvWantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWantCount == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout's root to be a
      // FrameLayout; otherwise a ClassCastException is thrown instead of the missing-view error.
      return new FragmentTabMeBinding((FrameLayout) rootView, idView, ivAvatar, layoutSetting,
          layoutTopPannel, levelView, liTaskCenter, llCharge, llDm, llDressUp, llFeed, llHelp,
          llInfo, llKnapsack, llMall, llMyScript, llRecord, llScore, llUserinfo, llWant, pb,
          redPoint, sav, tvCoin, tvCreditCount, tvDiamond, tvDm, tvEdit, tvExperience, tvGameCount,
          tvHostStatus, tvLv, tvMyScriptNum, tvMyWantNum, tvNickname, tvPendingRewards, tvRecord,
          tvSpriteCount, tvWantCount);
    }
    // Only a break reaches here, so id holds the first ID whose lookup returned null.
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // In the worked case above, the message ends with the resource name whose entry is iv_avatar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
