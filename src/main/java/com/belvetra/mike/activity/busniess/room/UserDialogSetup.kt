/*
 * Fills a script-room user card for one member and wires its buttons. invoke gets the dialog's
 * view and the dialog itself. It works out whether the viewer is looking at their own card or owns
 * the room, using the activity's current user id, the room owner id and mIsOwner. From that it
 * shows or hides the kick-out, cancel-role and request-switch actions, then binds the profile
 * data. Finally, the bottom area shows either a signature section or a role-status line, depending
 * on which actions are still visible.
 */
package com.belvetra.mike.activity.busniess.room

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleItemModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.view.LevelView
import com.belvetra.lib.view.SexAgeView
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.dialog.RecordCardDialog
import com.belvetra.mike.util.PropUtil
import com.belvetra.mike.widgets.UserAviAviatorView

/**
 * Holds the member being shown, the activity used for ids and navigation, and the seat that member
 * occupies, or null when none is passed.
 */
internal class UserDialogSetup(
    private val userInfo: ScriptRoomUserModel, private val activity: ScriptRoomActivity,
    private val selectedRole: ScriptRoleItemModel?,
) : Function2<View, RecordCardDialog, Unit> {

    override fun invoke(view: View, dialog: RecordCardDialog) {
        //判断用户是否是自己
        val isSelf: Boolean = userInfo.id.toString() == activity.mCurrentUserId
        // The follow, chat and gift panel only applies to other users, so it is hidden on one's
        // own card.
        view.findViewById<LinearLayout>(com.belvetra.mike.R.id.layout_user_handle_pannel).setVisible(!isSelf)
        view.findViewById<UserAviAviatorView>(com.belvetra.mike.R.id.iv_avatar)
            .setOnClickDelay { ActivityBuilder.startUserDetailActivity(activity, userInfo.id.toString()) }
        view.findViewById<TextView>(com.belvetra.mike.R.id.layout_home).setOnClickDelay { ActivityBuilder.startUserDetailActivity(activity, userInfo.id.toString()) }
        view.findViewById<TextView>(com.belvetra.mike.R.id.layout_focus_chat)
            .setOnClickDelay(click = ChatUserClick(activity, userInfo))
        view.findViewById<TextView>(com.belvetra.mike.R.id.tv_id).text = userInfo.id.toString()
        view.findViewById<RelativeLayout>(com.belvetra.mike.R.id.rl_op).setOnClickDelay(click = ShowTipPopClick(activity, view, userInfo))
        view.findViewById<TextView>(com.belvetra.mike.R.id.layout_send_gift)
            .setOnClickDelay(click = SelectGiftUserClick(activity, userInfo, dialog))
        view.findViewById<View>(com.belvetra.mike.R.id.view_close).setOnClickDelay(click = DismissDialogClick(dialog))
        view.findViewById<TextView>(com.belvetra.mike.R.id.layout_focus_focus)
            .setOnClickDelay(click = FollowUserClick(userInfo, activity, view))
        view.findViewById<TextView>(com.belvetra.mike.R.id.layout_kick_out).setVisible(false)
        // Cancel-role and request-switch start hidden and are re-shown only inside the
        // selectedRole branch below, so a member without a seat never gets them.
        view.findViewById<TextView>(com.belvetra.mike.R.id.layout_cancel_select_role).setVisible(false)
        view.findViewById<TextView>(com.belvetra.mike.R.id.layout_request_switch).setVisible(false)
        val isHost = activity.mRoomModel?.ownerId.toString() == activity.mCurrentUserId
        // Kick-out appears only when the viewer owns the room and is looking at someone else.
        view.findViewById<TextView>(com.belvetra.mike.R.id.layout_kick_out).setVisible(isHost && !isSelf)
        view.findViewById<TextView>(com.belvetra.mike.R.id.layout_kick_out)
            .setOnClickDelay(click = KickOutClick(activity, userInfo, dialog))
        if (selectedRole != null) {
            view.findViewById<TextView>(com.belvetra.mike.R.id.layout_cancel_select_role)
                .setVisible((isSelf && !activity.mIsOwner) || (!isSelf && activity.mIsOwner))
            view.findViewById<TextView>(com.belvetra.mike.R.id.layout_cancel_select_role).setOnClickDelay(
                click = CancelRoleClick(
                    activity,
                    userInfo,
                    selectedRole,
                    dialog
                )
            )
            // Switching needs another user, a viewer who already holds a role (mCurrentUserRoleId
            // not 0) and a target seat whose id is not -1, the id labelled below as this round's
            // host.
            view.findViewById<TextView>(com.belvetra.mike.R.id.layout_request_switch).setVisible(
                !isSelf &&
                        activity.mCurrentUserRoleId != 0L &&
                        selectedRole.scriptRoomRoleModel.id != -1L
            )
            view.findViewById<TextView>(com.belvetra.mike.R.id.layout_request_switch)
                .setOnClickDelay { activity.requestChangeRole(userInfo.id, dialog) }
        }
        view.findViewById<UserAviAviatorView>(com.belvetra.mike.R.id.iv_avatar).setAvatar(
            false, userInfo.avatar,
            PropUtil.parseProp(userInfo.decorationList).avatarFrameUrl
        )
        // The combined DM-and-owner case must be checked first, because either single check would
        // match it earlier; resource 0 leaves no badge.
        view.findViewById<ImageView>(com.belvetra.mike.R.id.iv_role).setImageResource(
            when {
                userInfo.isDm && userInfo.isOwner -> com.belvetra.mike.R.mipmap.ic_script_room_dialog_user_owner_dm
                userInfo.isDm -> com.belvetra.mike.R.mipmap.ic_script_room_dialog_user_dm
                userInfo.isOwner -> com.belvetra.mike.R.mipmap.ic_script_room_dialog_user_owner
                else -> 0
            }
        )
        view.findViewById<TextView>(com.belvetra.mike.R.id.tv_nickname).text = userInfo.nickname
        view.findViewById<SexAgeView>(com.belvetra.mike.R.id.sav).setSexAndAge(userInfo.gender, userInfo.age)
        view.findViewById<LevelView>(com.belvetra.mike.R.id.level_view).setLevel(userInfo.level)
        // This depends on the visibilities set above, so it must stay after them; it runs only
        // when kick-out and request-switch are both GONE.
        if (view.findViewById<TextView>(com.belvetra.mike.R.id.layout_kick_out).visibility == View.GONE &&
            view.findViewById<TextView>(com.belvetra.mike.R.id.layout_request_switch).visibility == View.GONE
        ) {
            // No action button is left, so the divider is hidden.
            if (view.findViewById<TextView>(com.belvetra.mike.R.id.layout_cancel_select_role).visibility == View.GONE) {
                view.findViewById<View>(com.belvetra.mike.R.id.view_op_line).setVisible(false)
                // Here self is checked against UserUtil's logged-in user; the !! throws if
                // mUserInfo is null.
                if (userInfo.id.toString() == UserUtil.mUserInfo!!.user_id) {
                    view.findViewById<LinearLayout>(com.belvetra.mike.R.id.ll_self_sign).setVisible(true)
                } else {
                    // For another user the divider returns above the role-status line.
                    view.findViewById<View>(com.belvetra.mike.R.id.view_op_line).setVisible(true)
                    view.findViewById<LinearLayout>(com.belvetra.mike.R.id.ll_no_roles).setVisible(true)
                    // A seat with an occupant means a known role: id -1 gets the host message and
                    // no icon, and any other id shows the role name, a lighter text colour and the
                    // role avatar.
                    if (selectedRole != null && selectedRole.scriptRoomUserModel != null) {
                        if (selectedRole.scriptRoomRoleModel.id == -1L) {
                            view.findViewById<ImageView>(com.belvetra.mike.R.id.iv_role_icon).setVisible(false)
                            view.findViewById<TextView>(com.belvetra.mike.R.id.tv_no_roles).text = "该用户是本局主持人"
                        } else {
                            view.findViewById<TextView>(com.belvetra.mike.R.id.tv_no_roles).text =
                                "用户已选择角色" + selectedRole.scriptRoomRoleModel.name
                            view.findViewById<TextView>(com.belvetra.mike.R.id.tv_no_roles).setTextColor(
                                activity.resources.getColor(
                                    com.belvetra.mike.R.color.T2_E4E6EC
                                )
                            )
                            view.findViewById<ImageView>(com.belvetra.mike.R.id.iv_role_icon)
                                .load(selectedRole.scriptRoomRoleModel.avatar, 25)
                        }
                    } else {
                        // With no occupied seat and isSelect false, the icon is hidden and the
                        // text says the user picked no role or position; when isSelect is true the
                        // layout is left as it is.
                        if (!userInfo.isSelect) {
                            view.findViewById<ImageView>(com.belvetra.mike.R.id.iv_role_icon).setVisible(false)
                            view.findViewById<TextView>(com.belvetra.mike.R.id.tv_no_roles).text = "他未选择角色或位置"
                        }
                    }
                }
            } else {
                // Only cancel-role remains, so the sign section is shown with its iv_douhao and
                // tv_sign parts hidden.
                view.findViewById<View>(com.belvetra.mike.R.id.view_op_line).setVisible(false)
                view.findViewById<LinearLayout>(com.belvetra.mike.R.id.ll_self_sign).setVisible(true)
                view.findViewById<ImageView>(com.belvetra.mike.R.id.iv_douhao).setVisible(false)
                view.findViewById<ImageView>(com.belvetra.mike.R.id.tv_sign).setVisible(false)
            }
        }
    }

}
