/*
 * Gives typed, final references to the views of the dialog_script_room_user layout: a FrameLayout
 * root and 37 public view fields. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind runs 36 lookups in a fixed order and either feeds every
 * result to the private constructor or throws, naming the first id not found. The root itself
 * fills one field, rlRoot, without a lookup. Nothing changes after construction, so each binding
 * stays tied to the single tree it was made from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.belvetra.lib.view.LevelView;
import com.belvetra.lib.view.MarqueeTextView;
import com.belvetra.lib.view.SexAgeView;
import com.belvetra.mike.R;
import com.belvetra.mike.widgets.PicktureNumberView;
import com.belvetra.mike.widgets.UserAviAviatorView;

/**
 * A view binding class for the layout file {@code R.layout.dialog_script_room_user}.
 * <p>
 * This class contains all the views from the {@code R.layout.dialog_script_room_user}
 * layout file. Use {@link DialogScriptRoomUserBinding
 * #inflate(LayoutInflater, ViewGroup, boolean)} or
 * {@link DialogScriptRoomUserBinding#inflate(LayoutInflater)} to instantiate
 * this class.
 *
 * @see ViewBinding
 */
public final class DialogScriptRoomUserBinding implements ViewBinding {
  /**
   * Same object as rlRoot, and returned by getRoot. bind casts the given view to FrameLayout, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each child field is filled from a search under the root, so it is never the root itself and
   * never null once the constructor has run.
   */
  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final RelativeLayout flScore;

  /**
   * Declared as UserAviAviatorView. The generic lookup result is cast to this type on assignment
   * in bind, so a view of another class under iv_avatar throws a ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final UserAviAviatorView ivAvatar;

  @NonNull
  public final ImageView ivBgRecordCardScore;

  @NonNull
  public final ImageView ivDouhao;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final ImageView ivRoleIcon;

  @NonNull
  public final ImageView ivUserShowBg;

  /**
   * Typed as SVGAImageView from the SVGA player library. As with every field, its declared type
   * must match the view class in the layout for bind to succeed.
   */
  @NonNull
  public final SVGAImageView ivUserShowSvgBg;

  @NonNull
  public final TextView layoutCancelSelectRole;

  @NonNull
  public final FrameLayout layoutFocus;

  @NonNull
  public final TextView layoutFocusChat;

  @NonNull
  public final TextView layoutFocusFocus;

  @NonNull
  public final FrameLayout layoutHandle;

  @NonNull
  public final TextView layoutHome;

  @NonNull
  public final TextView layoutKickOut;

  @NonNull
  public final TextView layoutRequestSwitch;

  @NonNull
  public final TextView layoutSendGift;

  @NonNull
  public final LinearLayout layoutUserHandlePannel;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final LinearLayout llNoRoles;

  @NonNull
  public final LinearLayout llSelfSign;

  @NonNull
  public final RelativeLayout rlOp;

  /**
   * Refers to the root view, not a child: bind assigns it by casting rootView, so rlRoot ==
   * rootView for every instance.
   */
  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final SexAgeView sav;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvGameCount;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final MarqueeTextView tvLocation;

  @NonNull
  public final TextView tvMvpCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNoRoles;

  @NonNull
  public final PicktureNumberView tvScoreLevel;

  @NonNull
  public final TextView tvScoreNick;

  /**
   * Declared as ImageView, the type bind assigns from the tv_sign lookup.
   */
  @NonNull
  public final ImageView tvSign;

  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewOpLine;

  /**
   * Only bind calls this, and it passes every view already checked non-null. Argument order must
   * match bind's call exactly, because many parameters share a type and a swapped pair would still
   * compile.
   */
  private DialogScriptRoomUserBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flInfo,
      @NonNull RelativeLayout flScore, @NonNull UserAviAviatorView ivAvatar,
      @NonNull ImageView ivBgRecordCardScore, @NonNull ImageView ivDouhao,
      @NonNull ImageView ivRole, @NonNull ImageView ivRoleIcon, @NonNull ImageView ivUserShowBg,
      @NonNull SVGAImageView ivUserShowSvgBg, @NonNull TextView layoutCancelSelectRole,
      @NonNull FrameLayout layoutFocus, @NonNull TextView layoutFocusChat,
      @NonNull TextView layoutFocusFocus, @NonNull FrameLayout layoutHandle,
      @NonNull TextView layoutHome, @NonNull TextView layoutKickOut,
      @NonNull TextView layoutRequestSwitch, @NonNull TextView layoutSendGift,
      @NonNull LinearLayout layoutUserHandlePannel, @NonNull LevelView levelView,
      @NonNull LinearLayout llNoRoles, @NonNull LinearLayout llSelfSign, @NonNull RelativeLayout rlOp,
      @NonNull FrameLayout rlRoot, @NonNull SexAgeView sav, @NonNull TextView tvConstellation,
      @NonNull TextView tvGameCount, @NonNull TextView tvId, @NonNull MarqueeTextView tvLocation,
      @NonNull TextView tvMvpCount, @NonNull TextView tvNickname, @NonNull TextView tvNoRoles,
      @NonNull PicktureNumberView tvScoreLevel, @NonNull TextView tvScoreNick,
      @NonNull ImageView tvSign, @NonNull View viewClose, @NonNull View viewOpLine) {
    // Plain stores with no checks, since bind has already rejected every null.
    this.rootView = rootView;
    this.flInfo = flInfo;
    this.flScore = flScore;
    this.ivAvatar = ivAvatar;
    this.ivBgRecordCardScore = ivBgRecordCardScore;
    this.ivDouhao = ivDouhao;
    this.ivRole = ivRole;
    this.ivRoleIcon = ivRoleIcon;
    this.ivUserShowBg = ivUserShowBg;
    this.ivUserShowSvgBg = ivUserShowSvgBg;
    this.layoutCancelSelectRole = layoutCancelSelectRole;
    this.layoutFocus = layoutFocus;
    this.layoutFocusChat = layoutFocusChat;
    this.layoutFocusFocus = layoutFocusFocus;
    this.layoutHandle = layoutHandle;
    this.layoutHome = layoutHome;
    this.layoutKickOut = layoutKickOut;
    this.layoutRequestSwitch = layoutRequestSwitch;
    this.layoutSendGift = layoutSendGift;
    this.layoutUserHandlePannel = layoutUserHandlePannel;
    this.levelView = levelView;
    this.llNoRoles = llNoRoles;
    this.llSelfSign = llSelfSign;
    this.rlOp = rlOp;
    this.rlRoot = rlRoot;
    this.sav = sav;
    this.tvConstellation = tvConstellation;
    this.tvGameCount = tvGameCount;
    this.tvId = tvId;
    this.tvLocation = tvLocation;
    this.tvMvpCount = tvMvpCount;
    this.tvNickname = tvNickname;
    this.tvNoRoles = tvNoRoles;
    this.tvScoreLevel = tvScoreLevel;
    this.tvScoreNick = tvScoreNick;
    this.tvSign = tvSign;
    this.viewClose = viewClose;
    this.viewOpLine = viewOpLine;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScriptRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScriptRoomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. false keeps the inflater from
    // adding the root, leaving that to the check below.
    View root = inflater.inflate(R.layout.dialog_script_room_user, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing view is reported only after the root may
    // already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogScriptRoomUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception. The success path returns from inside the block, and the throw after it runs only
    // on failure.
    missingId: {
      // Lookups run in the same order as the fields. With fl_info present but fl_score absent, the
      // second break fires with id equal to R.id.fl_score, and the 34 later lookups never run.
      id = R.id.fl_info;
      FrameLayout flInfo = ViewBindings.findChildViewById(rootView, id);
      if (flInfo == null) {
        break missingId;
      }

      id = R.id.fl_score;
      RelativeLayout flScore = ViewBindings.findChildViewById(rootView, id);
      if (flScore == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      UserAviAviatorView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg_record_card_score;
      ImageView ivBgRecordCardScore = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRecordCardScore == null) {
        break missingId;
      }

      id = R.id.iv_douhao;
      ImageView ivDouhao = ViewBindings.findChildViewById(rootView, id);
      if (ivDouhao == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.iv_role_icon;
      ImageView ivRoleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_show_bg;
      ImageView ivUserShowBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserShowBg == null) {
        break missingId;
      }

      id = R.id.iv_user_show_svg_bg;
      SVGAImageView ivUserShowSvgBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserShowSvgBg == null) {
        break missingId;
      }

      id = R.id.layout_cancel_select_role;
      TextView layoutCancelSelectRole = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelSelectRole == null) {
        break missingId;
      }

      id = R.id.layout_focus;
      FrameLayout layoutFocus = ViewBindings.findChildViewById(rootView, id);
      if (layoutFocus == null) {
        break missingId;
      }

      id = R.id.layout_focus_chat;
      TextView layoutFocusChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFocusChat == null) {
        break missingId;
      }

      id = R.id.layout_focus_focus;
      TextView layoutFocusFocus = ViewBindings.findChildViewById(rootView, id);
      if (layoutFocusFocus == null) {
        break missingId;
      }

      id = R.id.layout_handle;
      FrameLayout layoutHandle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHandle == null) {
        break missingId;
      }

      id = R.id.layout_home;
      TextView layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.layout_kick_out;
      TextView layoutKickOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutKickOut == null) {
        break missingId;
      }

      id = R.id.layout_request_switch;
      TextView layoutRequestSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestSwitch == null) {
        break missingId;
      }

      id = R.id.layout_send_gift;
      TextView layoutSendGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendGift == null) {
        break missingId;
      }

      id = R.id.layout_user_handle_pannel;
      LinearLayout layoutUserHandlePannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserHandlePannel == null) {
        break missingId;
      }

      id = R.id.level_view;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.ll_no_roles;
      LinearLayout llNoRoles = ViewBindings.findChildViewById(rootView, id);
      if (llNoRoles == null) {
        break missingId;
      }

      id = R.id.ll_self_sign;
      LinearLayout llSelfSign = ViewBindings.findChildViewById(rootView, id);
      if (llSelfSign == null) {
        break missingId;
      }

      id = R.id.rl_op;
      RelativeLayout rlOp = ViewBindings.findChildViewById(rootView, id);
      if (rlOp == null) {
        break missingId;
      }

      // No lookup here: ViewBindings.findChildViewById searches only the root's descendants and
      // skips the root itself. The root's own id could not be found that way, so the root is cast
      // and used directly.
      FrameLayout rlRoot = (FrameLayout) rootView;

      // id still holds R.id.rl_op until this assignment, which does no harm because no break
      // occurs between the two.
      id = R.id.sav;
      SexAgeView sav = ViewBindings.findChildViewById(rootView, id);
      if (sav == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_game_count;
      TextView tvGameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCount == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_location;
      MarqueeTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_mvp_count;
      TextView tvMvpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMvpCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_no_roles;
      TextView tvNoRoles = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRoles == null) {
        break missingId;
      }

      id = R.id.tv_score_level;
      PicktureNumberView tvScoreLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLevel == null) {
        break missingId;
      }

      id = R.id.tv_score_nick;
      TextView tvScoreNick = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNick == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      ImageView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_op_line;
      View viewOpLine = ViewBindings.findChildViewById(rootView, id);
      if (viewOpLine == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, giving the same object as rlRoot. The
      // arguments follow the constructor's parameter order.
      return new DialogScriptRoomUserBinding((FrameLayout) rootView, flInfo, flScore, ivAvatar,
          ivBgRecordCardScore, ivDouhao, ivRole, ivRoleIcon, ivUserShowBg, ivUserShowSvgBg,
          layoutCancelSelectRole, layoutFocus, layoutFocusChat, layoutFocusFocus, layoutHandle,
          layoutHome, layoutKickOut, layoutRequestSwitch, layoutSendGift, layoutUserHandlePannel,
          levelView, llNoRoles, llSelfSign, rlOp, rlRoot, sav, tvConstellation, tvGameCount, tvId,
          tvLocation, tvMvpCount, tvNickname, tvNoRoles, tvScoreLevel, tvScoreNick, tvSign,
          viewClose, viewOpLine);
    }
    // id holds the first id whose lookup returned null. getResourceName expands it to a full
    // resource name of the form package:id/entry, such as one ending in id/fl_score for the case
    // traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that name, thrown to the
    // caller of bind or of either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
