/*
 * Binds the views of the activity_room layout to typed fields so callers reach each one without
 * repeated lookups. Either inflate overload builds the view tree from R.layout.activity_room,
 * optionally attaches it to a parent, and hands the root to bind. bind looks up every required id
 * beneath the root in a fixed order, casts each result to its field type, and stops at the first
 * id that is absent, reporting it by resource name. Only when all lookups succeed does it call the
 * private constructor, so every returned instance has all of its fields set, and the instance
 * never changes afterward.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.belvetra.lib.view.NumTextView;
import com.belvetra.mike.R;
import com.belvetra.mike.widgets.RoomBuyButton;
import com.belvetra.mike.widgets.RoomUserView;

/**
 * Immutable holder: all fields are final and assigned once in the constructor, and the only way to
 * get an instance in this class is through bind, directly or via inflate. The fields reference the
 * views of the live tree, so changes made through a field show on screen.
 */
public final class ActivityRoomBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same cast root object for this and for the public rootView
   * field, so the two always refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final RoomBuyButton btnBuyHost;

  @NonNull
  public final RoomBuyButton btnBuyScript;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references. It is still looked up
   * by id like any other child, so the layout must contain it under the root.
   */
  @NonNull
  public final Flow flowTemp1;

  @NonNull
  public final ImageView ivBgCover;

  /**
   * The two SVGAImageView fields come from the SVGA player library; bind casts the views for
   * iv_car_bottom_svg and iv_car_top_svg to that type, so each must be that class or a subclass in
   * the layout.
   */
  @NonNull
  public final SVGAImageView ivCarBottomSvg;

  @NonNull
  public final SVGAImageView ivCarTopSvg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDownloadProgress;

  @NonNull
  public final ImageView ivHasUnReadMsg;

  @NonNull
  public final ImageView ivHostStatus;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivReadyIsShare;

  @NonNull
  public final ImageView ivTipPlsChangeHostPrice;

  @NonNull
  public final ImageView ivTipPlsSelRole;

  @NonNull
  public final ImageView ivTipPlsSelScript;

  @NonNull
  public final ImageView ivTipWailOwnerSelScript;

  @NonNull
  public final ImageView layoutBack;

  @NonNull
  public final FrameLayout layoutBgCover;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutBuy;

  @NonNull
  public final TextView layoutCancelReady;

  @NonNull
  public final CardView layoutCancelReserve;

  @NonNull
  public final FrameLayout layoutDownload;

  @NonNull
  public final TextView layoutFreeGet;

  @NonNull
  public final ImageView layoutGift;

  @NonNull
  public final ImageView layoutInvite;

  @NonNull
  public final ImageView layoutKeyboard;

  @NonNull
  public final FrameLayout layoutMsg;

  @NonNull
  public final RelativeLayout layoutPayHost;

  @NonNull
  public final CardView layoutReady;

  @NonNull
  public final LinearLayout layoutScript;

  @NonNull
  public final ConstraintLayout layoutScriptRoleInfo;

  @NonNull
  public final LinearLayout layoutScriptType;

  @NonNull
  public final FrameLayout layoutSelScript;

  /**
   * The element with id layout_select_script must be a LottieAnimationView or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView layoutSelectScript;

  @NonNull
  public final ImageView layoutSetting;

  @NonNull
  public final TextView layoutSwitchScript;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final LinearLayout llDm;

  @NonNull
  public final LinearLayout llDmHeadView;

  @NonNull
  public final RelativeLayout llDmOp;

  @NonNull
  public final LinearLayout llHostCount;

  @NonNull
  public final LinearLayout llReserve;

  @NonNull
  public final LinearLayout llTempMsg;

  @NonNull
  public final RoomUserView roomUserViewDm;

  /**
   * Same object as rootView_, since both come from the root passed to bind; being public, it lets
   * callers reach the root as a FrameLayout field as well as through getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * bind only finds the three RecyclerView fields; no adapter or layout manager is set on them by
   * this class.
   */
  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final RecyclerView rvRole;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvBtnReserve;

  @NonNull
  public final TextView tvBtnReserveCancelTime;

  @NonNull
  public final TextView tvBtnReserveTime;

  @NonNull
  public final NumTextView tvDmCount;

  @NonNull
  public final TextView tvDmIsReady;

  @NonNull
  public final NumTextView tvDmPrice;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final NumTextView tvGameMode;

  @NonNull
  public final TextView tvHostRemind;

  @NonNull
  public final TextView tvPwdRoom;

  @NonNull
  public final TextView tvReady;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvScriptTheme;

  @NonNull
  public final TextView tvScriptTime;

  @NonNull
  public final TextView tvScriptType;

  @NonNull
  public final TextView tvScriptUserCount;

  @NonNull
  public final TextView tvSelRole;

  @NonNull
  public final NumTextView tvSelRoleNum;

  @NonNull
  public final TextView tvSetHostPrice;

  @NonNull
  public final TextView tvSetMeOnDm;

  @NonNull
  public final TextView tvSetUserOnDm;

  @NonNull
  public final TextView tvWaitHostSetDm;

  /**
   * Declared as plain View, so bind only checks that view_wait_shadow exists; any view class
   * placed there satisfies the lookup.
   */
  @NonNull
  public final View viewWaitShadow;

  private ActivityRoomBinding(@NonNull FrameLayout rootView, @NonNull RoomBuyButton btnBuyHost,
      @NonNull RoomBuyButton btnBuyScript, @NonNull Flow flowTemp1, @NonNull ImageView ivBgCover,
      @NonNull SVGAImageView ivCarBottomSvg, @NonNull SVGAImageView ivCarTopSvg,
      @NonNull ImageView ivCover, @NonNull ImageView ivDownloadProgress,
      @NonNull ImageView ivHasUnReadMsg, @NonNull ImageView ivHostStatus, @NonNull ImageView ivMic,
      @NonNull ImageView ivReadyIsShare, @NonNull ImageView ivTipPlsChangeHostPrice,
      @NonNull ImageView ivTipPlsSelRole, @NonNull ImageView ivTipPlsSelScript,
      @NonNull ImageView ivTipWailOwnerSelScript, @NonNull ImageView layoutBack,
      @NonNull FrameLayout layoutBgCover, @NonNull ConstraintLayout layoutBottom,
      @NonNull RelativeLayout layoutBuy, @NonNull TextView layoutCancelReady,
      @NonNull CardView layoutCancelReserve, @NonNull FrameLayout layoutDownload,
      @NonNull TextView layoutFreeGet, @NonNull ImageView layoutGift, @NonNull ImageView layoutInvite,
      @NonNull ImageView layoutKeyboard, @NonNull FrameLayout layoutMsg,
      @NonNull RelativeLayout layoutPayHost, @NonNull CardView layoutReady,
      @NonNull LinearLayout layoutScript, @NonNull ConstraintLayout layoutScriptRoleInfo,
      @NonNull LinearLayout layoutScriptType, @NonNull FrameLayout layoutSelScript,
      @NonNull LottieAnimationView layoutSelectScript, @NonNull ImageView layoutSetting,
      @NonNull TextView layoutSwitchScript, @NonNull LinearLayout llBtns, @NonNull LinearLayout llDm,
      @NonNull LinearLayout llDmHeadView, @NonNull RelativeLayout llDmOp,
      @NonNull LinearLayout llHostCount, @NonNull LinearLayout llReserve,
      @NonNull LinearLayout llTempMsg, @NonNull RoomUserView roomUserViewDm,
      @NonNull FrameLayout rootView2, @NonNull RecyclerView rvMsg, @NonNull RecyclerView rvRole,
      @NonNull RecyclerView rvUser, @NonNull TextView tvBtnReserve,
      @NonNull TextView tvBtnReserveCancelTime, @NonNull TextView tvBtnReserveTime,
      @NonNull NumTextView tvDmCount, @NonNull TextView tvDmIsReady, @NonNull NumTextView tvDmPrice,
      @NonNull TextView tvDownloadProgress, @NonNull NumTextView tvGameMode,
      @NonNull TextView tvHostRemind, @NonNull TextView tvPwdRoom, @NonNull TextView tvReady,
      @NonNull TextView tvRoomId, @NonNull TextView tvRoomTitle, @NonNull TextView tvScriptTheme,
      @NonNull TextView tvScriptTime, @NonNull TextView tvScriptType,
      @NonNull TextView tvScriptUserCount, @NonNull TextView tvSelRole,
      @NonNull NumTextView tvSelRoleNum, @NonNull TextView tvSetHostPrice,
      @NonNull TextView tvSetMeOnDm, @NonNull TextView tvSetUserOnDm,
      @NonNull TextView tvWaitHostSetDm, @NonNull View viewWaitShadow) {
    // Plain reference assignments with no checks. The @NonNull annotations are lint hints and are
    // not enforced at runtime, so correctness rests on bind.
    this.rootView_ = rootView;
    this.btnBuyHost = btnBuyHost;
    this.btnBuyScript = btnBuyScript;
    this.flowTemp1 = flowTemp1;
    this.ivBgCover = ivBgCover;
    this.ivCarBottomSvg = ivCarBottomSvg;
    this.ivCarTopSvg = ivCarTopSvg;
    this.ivCover = ivCover;
    this.ivDownloadProgress = ivDownloadProgress;
    this.ivHasUnReadMsg = ivHasUnReadMsg;
    this.ivHostStatus = ivHostStatus;
    this.ivMic = ivMic;
    this.ivReadyIsShare = ivReadyIsShare;
    this.ivTipPlsChangeHostPrice = ivTipPlsChangeHostPrice;
    this.ivTipPlsSelRole = ivTipPlsSelRole;
    this.ivTipPlsSelScript = ivTipPlsSelScript;
    this.ivTipWailOwnerSelScript = ivTipWailOwnerSelScript;
    this.layoutBack = layoutBack;
    this.layoutBgCover = layoutBgCover;
    this.layoutBottom = layoutBottom;
    this.layoutBuy = layoutBuy;
    this.layoutCancelReady = layoutCancelReady;
    this.layoutCancelReserve = layoutCancelReserve;
    this.layoutDownload = layoutDownload;
    this.layoutFreeGet = layoutFreeGet;
    this.layoutGift = layoutGift;
    this.layoutInvite = layoutInvite;
    this.layoutKeyboard = layoutKeyboard;
    this.layoutMsg = layoutMsg;
    this.layoutPayHost = layoutPayHost;
    this.layoutReady = layoutReady;
    this.layoutScript = layoutScript;
    this.layoutScriptRoleInfo = layoutScriptRoleInfo;
    this.layoutScriptType = layoutScriptType;
    this.layoutSelScript = layoutSelScript;
    this.layoutSelectScript = layoutSelectScript;
    this.layoutSetting = layoutSetting;
    this.layoutSwitchScript = layoutSwitchScript;
    this.llBtns = llBtns;
    this.llDm = llDm;
    this.llDmHeadView = llDmHeadView;
    this.llDmOp = llDmOp;
    this.llHostCount = llHostCount;
    this.llReserve = llReserve;
    this.llTempMsg = llTempMsg;
    this.roomUserViewDm = roomUserViewDm;
    this.rootView = rootView2;
    this.rvMsg = rvMsg;
    this.rvRole = rvRole;
    this.rvUser = rvUser;
    this.tvBtnReserve = tvBtnReserve;
    this.tvBtnReserveCancelTime = tvBtnReserveCancelTime;
    this.tvBtnReserveTime = tvBtnReserveTime;
    this.tvDmCount = tvDmCount;
    this.tvDmIsReady = tvDmIsReady;
    this.tvDmPrice = tvDmPrice;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvGameMode = tvGameMode;
    this.tvHostRemind = tvHostRemind;
    this.tvPwdRoom = tvPwdRoom;
    this.tvReady = tvReady;
    this.tvRoomId = tvRoomId;
    this.tvRoomTitle = tvRoomTitle;
    this.tvScriptTheme = tvScriptTheme;
    this.tvScriptTime = tvScriptTime;
    this.tvScriptType = tvScriptType;
    this.tvScriptUserCount = tvScriptUserCount;
    this.tvSelRole = tvSelRole;
    this.tvSelRoleNum = tvSelRoleNum;
    this.tvSetHostPrice = tvSetHostPrice;
    this.tvSetMeOnDm = tvSetMeOnDm;
    this.tvSetUserOnDm = tvSetUserOnDm;
    this.tvWaitHostSetDm = tvWaitHostSetDm;
    this.viewWaitShadow = viewWaitShadow;
  }

  /**
   * Satisfies ViewBinding. The covariant FrameLayout return type lets callers use the root without
   * a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Convenience overload with no parent and no attachment. With a null parent the inflater has no
   * container to build layout params from, so the layout_ attributes on the XML root are not
   * turned into layout params for the returned root.
   */
  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When parent is non-null, it supplies layout params for the
   * root even if attachToParent is false. attachToParent true requires a non-null parent, because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater always returns the layout's own root
    // rather than the parent. Attachment is done separately below, and bind therefore always
    // receives the activity_room root.
    View root = inflater.inflate(R.layout.activity_room, parent, false);
    if (attachToParent) {
      // Added only after inflation, carrying the layout params the inflater built from parent.
      parent.addView(root);
    }
    // bind may still throw if the inflated layout lacks a required id; when attachToParent is
    // true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, as long as the root is a FrameLayout and
   * every required id appears somewhere beneath it. Each lookup walks the tree below the root, so
   * the cost grows with both the number of views and the number of ids; binding once and keeping
   * the result avoids repeating that work.
   */
  @NonNull
  public static ActivityRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup break straight to the error path after the block,
    // skipping the constructor call. The block always ends in either a break or the return, so the
    // code after it runs only on failure.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the first one in this
      // sequence is reported; later ones surface one at a time as each is fixed.
      id = R.id.btn_buy_host;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null when nothing matches. The result is cast to the declared type at
      // this assignment, so a view of the wrong class under this id fails with ClassCastException
      // instead of the missing-view message.
      RoomBuyButton btnBuyHost = ViewBindings.findChildViewById(rootView, id);
      // A null here also results when rootView is not a ViewGroup at all, because it then has no
      // children to search; the error would then name btn_buy_host.
      if (btnBuyHost == null) {
        break missingId;
      }

      id = R.id.btn_buy_script;
      RoomBuyButton btnBuyScript = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyScript == null) {
        break missingId;
      }

      id = R.id.flow_temp1;
      Flow flowTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (flowTemp1 == null) {
        break missingId;
      }

      id = R.id.iv_bg_cover;
      ImageView ivBgCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCover == null) {
        break missingId;
      }

      id = R.id.iv_car_bottom_svg;
      SVGAImageView ivCarBottomSvg = ViewBindings.findChildViewById(rootView, id);
      if (ivCarBottomSvg == null) {
        break missingId;
      }

      id = R.id.iv_car_top_svg;
      SVGAImageView ivCarTopSvg = ViewBindings.findChildViewById(rootView, id);
      if (ivCarTopSvg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_download_progress;
      ImageView ivDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadProgress == null) {
        break missingId;
      }

      id = R.id.iv_has_un_read_msg;
      ImageView ivHasUnReadMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivHasUnReadMsg == null) {
        break missingId;
      }

      id = R.id.iv_host_status;
      ImageView ivHostStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHostStatus == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_ready_is_share;
      ImageView ivReadyIsShare = ViewBindings.findChildViewById(rootView, id);
      if (ivReadyIsShare == null) {
        break missingId;
      }

      id = R.id.iv_tip_pls_change_host_price;
      ImageView ivTipPlsChangeHostPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivTipPlsChangeHostPrice == null) {
        break missingId;
      }

      id = R.id.iv_tip_pls_sel_role;
      ImageView ivTipPlsSelRole = ViewBindings.findChildViewById(rootView, id);
      if (ivTipPlsSelRole == null) {
        break missingId;
      }

      id = R.id.iv_tip_pls_sel_script;
      ImageView ivTipPlsSelScript = ViewBindings.findChildViewById(rootView, id);
      if (ivTipPlsSelScript == null) {
        break missingId;
      }

      id = R.id.iv_tip_wail_owner_sel_script;
      ImageView ivTipWailOwnerSelScript = ViewBindings.findChildViewById(rootView, id);
      if (ivTipWailOwnerSelScript == null) {
        break missingId;
      }

      id = R.id.layout_back;
      ImageView layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_bg_cover;
      FrameLayout layoutBgCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutBgCover == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_buy;
      RelativeLayout layoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_cancel_ready;
      TextView layoutCancelReady = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelReady == null) {
        break missingId;
      }

      id = R.id.layout_cancel_reserve;
      CardView layoutCancelReserve = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelReserve == null) {
        break missingId;
      }

      id = R.id.layout_download;
      FrameLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layout_free_get;
      TextView layoutFreeGet = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeGet == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      ImageView layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.layout_invite;
      ImageView layoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvite == null) {
        break missingId;
      }

      id = R.id.layout_keyboard;
      ImageView layoutKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboard == null) {
        break missingId;
      }

      id = R.id.layout_msg;
      FrameLayout layoutMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsg == null) {
        break missingId;
      }

      id = R.id.layout_pay_host;
      RelativeLayout layoutPayHost = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayHost == null) {
        break missingId;
      }

      id = R.id.layout_ready;
      CardView layoutReady = ViewBindings.findChildViewById(rootView, id);
      if (layoutReady == null) {
        break missingId;
      }

      id = R.id.layout_script;
      LinearLayout layoutScript = ViewBindings.findChildViewById(rootView, id);
      if (layoutScript == null) {
        break missingId;
      }

      id = R.id.layout_script_role_info;
      ConstraintLayout layoutScriptRoleInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutScriptRoleInfo == null) {
        break missingId;
      }

      id = R.id.layout_script_type;
      LinearLayout layoutScriptType = ViewBindings.findChildViewById(rootView, id);
      if (layoutScriptType == null) {
        break missingId;
      }

      id = R.id.layout_sel_script;
      FrameLayout layoutSelScript = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelScript == null) {
        break missingId;
      }

      id = R.id.layout_select_script;
      LottieAnimationView layoutSelectScript = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectScript == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      ImageView layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layout_switch_script;
      TextView layoutSwitchScript = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchScript == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.ll_dm;
      LinearLayout llDm = ViewBindings.findChildViewById(rootView, id);
      if (llDm == null) {
        break missingId;
      }

      id = R.id.ll_dm_head_view;
      LinearLayout llDmHeadView = ViewBindings.findChildViewById(rootView, id);
      if (llDmHeadView == null) {
        break missingId;
      }

      id = R.id.ll_dm_op;
      RelativeLayout llDmOp = ViewBindings.findChildViewById(rootView, id);
      if (llDmOp == null) {
        break missingId;
      }

      id = R.id.ll_host_count;
      LinearLayout llHostCount = ViewBindings.findChildViewById(rootView, id);
      if (llHostCount == null) {
        break missingId;
      }

      id = R.id.ll_reserve;
      LinearLayout llReserve = ViewBindings.findChildViewById(rootView, id);
      if (llReserve == null) {
        break missingId;
      }

      id = R.id.ll_temp_msg;
      LinearLayout llTempMsg = ViewBindings.findChildViewById(rootView, id);
      if (llTempMsg == null) {
        break missingId;
      }

      // R.id constants mirror the XML id exactly, so this lookup must use the mixed-case
      // roomUserView_dm spelling as written in the layout.
      id = R.id.roomUserView_dm;
      RoomUserView roomUserViewDm = ViewBindings.findChildViewById(rootView, id);
      if (roomUserViewDm == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, because findChildViewById never matches
      // the root itself. The cast sits midway through the sequence, so a root that is a ViewGroup
      // but not a FrameLayout throws ClassCastException only after every earlier lookup has
      // succeeded, and the later ids are never checked in that case.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.rv_msg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.rv_role;
      RecyclerView rvRole = ViewBindings.findChildViewById(rootView, id);
      if (rvRole == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_btn_reserve;
      TextView tvBtnReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnReserve == null) {
        break missingId;
      }

      id = R.id.tv_btn_reserve_cancel_time;
      TextView tvBtnReserveCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnReserveCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_btn_reserve_time;
      TextView tvBtnReserveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnReserveTime == null) {
        break missingId;
      }

      // tv_dm_count, tv_dm_price, tv_game_mode and tv_sel_role_num are all cast to NumTextView, so
      // each of those elements must be that class or a subclass.
      id = R.id.tv_dm_count;
      NumTextView tvDmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDmCount == null) {
        break missingId;
      }

      id = R.id.tv_dm_is_ready;
      TextView tvDmIsReady = ViewBindings.findChildViewById(rootView, id);
      if (tvDmIsReady == null) {
        break missingId;
      }

      id = R.id.tv_dm_price;
      NumTextView tvDmPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDmPrice == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_game_mode;
      NumTextView tvGameMode = ViewBindings.findChildViewById(rootView, id);
      if (tvGameMode == null) {
        break missingId;
      }

      id = R.id.tv_host_remind;
      TextView tvHostRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvHostRemind == null) {
        break missingId;
      }

      id = R.id.tv_pwd_room;
      TextView tvPwdRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdRoom == null) {
        break missingId;
      }

      id = R.id.tv_ready;
      TextView tvReady = ViewBindings.findChildViewById(rootView, id);
      if (tvReady == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_script_theme;
      TextView tvScriptTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptTheme == null) {
        break missingId;
      }

      id = R.id.tv_script_time;
      TextView tvScriptTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptTime == null) {
        break missingId;
      }

      id = R.id.tv_script_type;
      TextView tvScriptType = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptType == null) {
        break missingId;
      }

      id = R.id.tv_script_user_count;
      TextView tvScriptUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptUserCount == null) {
        break missingId;
      }

      id = R.id.tv_sel_role;
      TextView tvSelRole = ViewBindings.findChildViewById(rootView, id);
      if (tvSelRole == null) {
        break missingId;
      }

      id = R.id.tv_sel_role_num;
      NumTextView tvSelRoleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelRoleNum == null) {
        break missingId;
      }

      id = R.id.tv_set_host_price;
      TextView tvSetHostPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSetHostPrice == null) {
        break missingId;
      }

      id = R.id.tv_set_me_on_dm;
      TextView tvSetMeOnDm = ViewBindings.findChildViewById(rootView, id);
      if (tvSetMeOnDm == null) {
        break missingId;
      }

      id = R.id.tv_set_user_on_dm;
      TextView tvSetUserOnDm = ViewBindings.findChildViewById(rootView, id);
      if (tvSetUserOnDm == null) {
        break missingId;
      }

      id = R.id.tv_wait_host_set_dm;
      TextView tvWaitHostSetDm = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitHostSetDm == null) {
        break missingId;
      }

      id = R.id.view_wait_shadow;
      // Last lookup. Reaching the return below means every required id was found with a compatible
      // type.
      View viewWaitShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewWaitShadow == null) {
        break missingId;
      }

      // Passes the same root twice: first for rootView_ and again as rootView2 for the public
      // rootView field. Arguments are positional and must follow the constructor's parameter
      // order.
      return new ActivityRoomBinding((FrameLayout) rootView, btnBuyHost, btnBuyScript, flowTemp1,
          ivBgCover, ivCarBottomSvg, ivCarTopSvg, ivCover, ivDownloadProgress, ivHasUnReadMsg,
          ivHostStatus, ivMic, ivReadyIsShare, ivTipPlsChangeHostPrice, ivTipPlsSelRole,
          ivTipPlsSelScript, ivTipWailOwnerSelScript, layoutBack, layoutBgCover, layoutBottom,
          layoutBuy, layoutCancelReady, layoutCancelReserve, layoutDownload, layoutFreeGet,
          layoutGift, layoutInvite, layoutKeyboard, layoutMsg, layoutPayHost, layoutReady,
          layoutScript, layoutScriptRoleInfo, layoutScriptType, layoutSelScript, layoutSelectScript,
          layoutSetting, layoutSwitchScript, llBtns, llDm, llDmHeadView, llDmOp, llHostCount,
          llReserve, llTempMsg, roomUserViewDm, rootView2, rvMsg, rvRole, rvUser, tvBtnReserve,
          tvBtnReserveCancelTime, tvBtnReserveTime, tvDmCount, tvDmIsReady, tvDmPrice,
          tvDownloadProgress, tvGameMode, tvHostRemind, tvPwdRoom, tvReady, tvRoomId, tvRoomTitle,
          tvScriptTheme, tvScriptTime, tvScriptType, tvScriptUserCount, tvSelRole, tvSelRoleNum,
          tvSetHostPrice, tvSetMeOnDm, tvSetUserOnDm, tvWaitHostSetDm, viewWaitShadow);
    }
    // Runs only after a break, when id still holds the constant of the lookup that returned null.
    // getResourceName yields a name of the form package:type/entry. For example, a layout without
    // tv_ready but with every id checked before it stops at that lookup, and the name ends in
    // id/tv_ready. An id with no resource entry would make getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is signalled as a NullPointerException, so the message is the fixed
    // prefix followed by the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
