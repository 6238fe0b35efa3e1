/*
 * Binds each room entry of a list into a card showing the room's script, player count, pay type,
 * reservation time, host seat and owner. The holder passed to convert is reused between rows, so
 * each view it touches is set to an explicit state on every call. A room with script info fills
 * the info block, badges and host area. A room without script info hides these and shows a
 * placeholder cover. Owner name, avatar, lock icon and the cover click are bound the same way in
 * both cases.
 */
package com.belvetra.mike.adapter

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SizeUtils
import com.belvetra.lib.getResColor
import com.belvetra.lib.load
import com.belvetra.lib.loadAvatar
import com.belvetra.lib.setVisible
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.helper.UiHelper
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.mike.R
import com.belvetra.mike.api.bean.scriptroom.ScriptRoomListModel
import com.belvetra.mike.util.ScriptUtil

class ScriptRoomAdapter : BaseQuickAdapter<ScriptRoomListModel, BaseViewHolder>(R.layout.item_script_room) {

    /**
     * data must be non-null because of the !! here. Visibility is set in both branches so a
     * recycled card carries no state from its previous room.
     */
    override fun convert(helper: BaseViewHolder, data: ScriptRoomListModel?) {
        val scriptInfo = data!!.scriptInfo
        // Made visible first because the no-script branch sets it INVISIBLE, and a reused holder
        // would otherwise keep it hidden.
        helper.getView<TextView>(R.id.tv_score).visibility = View.VISIBLE
        // Only an exact 0f rating shows the "new" label. For example, a rating of 4.5f shows "4.5"
        // on the score background. When scriptInfo is null the comparison is false and the else
        // branch runs, but the score is then hidden further down.
        if (scriptInfo?.rating == 0f)
        {
            helper.setText(R.id.tv_score,"新")
            helper.getView<TextView>(R.id.tv_score).setBackgroundResource(R.mipmap.bg_room_new)
        }else{
            helper.getView<TextView>(R.id.tv_score).setBackgroundResource(R.mipmap.bg_room_score)
            helper.setText(R.id.tv_score, scriptInfo?.rating.toString())
        }

        helper.setText(R.id.tv_room_desc, data.name ?: "")

        val tvUserNum = helper.getView<TextView>(R.id.tv_user_num)
        if (scriptInfo != null) {
            helper.getView<ConstraintLayout>(R.id.cl_info).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tv_no_script).visibility = View.GONE

            helper.setText(R.id.tv_script_name, scriptInfo.name ?: "")
            helper.setText(
                R.id.tv_script_user_count,
                mContext.getString(R.string.user_count_d, scriptInfo.needPlayer)
            )
            helper.setText(R.id.tv_script_mode, ScriptUtil.getScriptLevel(scriptInfo.level))
            helper.setText(R.id.tv_script_type, ScriptUtil.getScriptType(scriptInfo.type))
            helper.setText(R.id.tv_script_time, ScriptUtil.getScriptTime(scriptInfo.duration))

            // A reserved room (reserveTime > 0) counts reserved players, otherwise ready players.
            // For example, reservePlayer 3 with needPlayer 6 shows "3/6".
            val playerNum = if (data.reserveTime > 0) data.reservePlayer else data.readyPlayer
            tvUserNum.text = "$playerNum/${scriptInfo.needPlayer}"
            // Only the player-count part of the text is styled, so in "3/6" the "3" is
            // highlighted.
            UiHelper.setTextHighLight(tvUserNum, playerNum.toString(), R.style.text_b6_a081ff)

            val tvScriptDesc = helper.getView<TextView>(R.id.tv_script_pay_type)
            // Currency 0 is free, 2 is gold and 1 is diamond. Any other value leaves this label
            // unchanged by this call.
            if (scriptInfo.currency == 0) {
                tvScriptDesc.setVisible(true)
                tvScriptDesc.text = mContext.getString(R.string.free)
                tvScriptDesc.setTextColor(getResColor(R.color.B4_8BD750))
                // A null drawable clears the coin or diamond icon that a reused view may still
                // carry from a paid room.
                UiHelper.setTvDrawable(tvScriptDesc, null, Gravity.START)
                tvScriptDesc.setBackgroundResource(R.drawable.bg_script_room_pay_type_free)
            } else if (scriptInfo.currency == 2) {
                tvScriptDesc.setVisible(true)
                tvScriptDesc.text = mContext.getString(R.string.gold)
                tvScriptDesc.setTextColor(getResColor(R.color.B3_FFCD4D))
                UiHelper.setTvDrawable(tvScriptDesc, R.mipmap.ic_coin, Gravity.START)
                tvScriptDesc.setBackgroundResource(R.drawable.bg_script_room_pay_type_gold)
            } else if (scriptInfo.currency == 1) {
                tvScriptDesc.setVisible(true)
                tvScriptDesc.text = mContext.getString(R.string.diamond)
                tvScriptDesc.setTextColor(getResColor(R.color.B5_5BB1F0))
                UiHelper.setTvDrawable(tvScriptDesc, R.mipmap.ic_diamond, Gravity.START)
                tvScriptDesc.setBackgroundResource(R.drawable.bg_script_room_pay_type_diamond)
            }
            // 封面
            val ivCover = helper.getView<ImageView>(R.id.iv_cover)
            // Corner radius is 8dp converted to pixels for the image loader.
            ivCover.load(scriptInfo.cover, SizeUtils.dp2px(8F))
            val tvFree = helper.getView<View>(R.id.tv_host_is_free)
            tvFree.setVisible(data.isPayAllCoin)
            val tvHasHost = helper.getView<View>(R.id.tv_has_host)
            // The host tag appears when all coins are paid or the host has any positive coin
            // amount.
            tvHasHost.setVisible(data.isPayAllCoin || data.hostCoin > 0)
            val flFanchuan = helper.getView<View>(R.id.fl_fanchuan)
            // Shown only when the room does not allow reverse.
            flFanchuan.setVisible(!data.allowReverse)
            val tvScriptFree = helper.getView<View>(R.id.tv_script_is_free)
            tvScriptFree.setVisible(data.isPayAllScript)
            val reserveIv = helper.getView<View>(R.id.iv_reserve)
            reserveIv.setVisible(data.userIsReserve)

            // 剧本详情不显示
            val rlScriptDetail = helper.getView<View>(R.id.rl_script_detail)
            rlScriptDetail.setVisible(false)

            // 房间预约时间
            if (data.reserveTime!=0.toLong())
            {
                helper.getView<TextView>(R.id.tv_re_time).visibility = View.VISIBLE
                helper.getView<View>(R.id.view_re).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_re_time).text = TimeUtils.getDayString(data.reserveTime*1000)+"  "+ TimeUtils.getHhMm(data.reserveTime*1000)
            }else{
                helper.getView<TextView>(R.id.tv_re_time).visibility = View.GONE
                helper.getView<View>(R.id.view_re).visibility = View.GONE
            }
            // Rooms that need a host show the host row. Rooms that do not need one show the
            // no-host label instead.
            if (data.needHost) {
                val noHost = helper.getView<View>(R.id.tv_no_host)
                noHost.setVisible(false)
                val llHost = helper.getView<View>(R.id.ll_host)
                llHost.setVisible(true)
                // An empty host seat gets a placeholder avatar, placeholder text and grey colour,
                // with the host flag hidden.
                if (data.host == null) {
                    helper.getView<ImageView>(R.id.iv_host_avatar)
                        .setImageResource(R.mipmap.ic_host_empyt)
                    helper.getView<TextView>(R.id.tv_host_name).text = "虚位以待"
                    val ivHostFlag = helper.getView<View>(R.id.iv_host_flag)
                    ivHostFlag.setVisible(false)
                    helper.getView<TextView>(R.id.tv_host_name).setTextColor(
                        mContext.resources.getColor(
                            R.color.T4_5C6070
                        )
                    )
                } else {
                    val ivHostAvatar = helper.getView<ImageView>(R.id.iv_host_avatar)
                    ivHostAvatar.load(data.host!!.avatar, isCircle = true)
                    helper.getView<TextView>(R.id.tv_host_name).text = data.host!!.nickname
                    // A user marked as host gets gold text and the flag. Other users get light
                    // text with the flag hidden.
                    if (data.host!!.isHost){
                        helper.getView<TextView>(R.id.tv_host_name).setTextColor(
                    mContext.resources.getColor(
                        R.color.B3_FFCD4D
                    ))
                        val ivHostFlag = helper.getView<View>(R.id.iv_host_flag)
                        ivHostFlag.setVisible(true)
                    }else{
                        helper.getView<TextView>(R.id.tv_host_name).setTextColor(
                        mContext.resources.getColor(
                            R.color.T2_E4E6EC
                        ))
                        val ivHostFlag = helper.getView<View>(R.id.iv_host_flag)
                        ivHostFlag.setVisible(false)
                    }
                }
            } else {
                val noHost = helper.getView<View>(R.id.tv_no_host)
                noHost.setVisible(true)
                val llHost = helper.getView<View>(R.id.ll_host)
                llHost.setVisible(false)
            }
        } else {
            // No script: the info block and reserve icon are hidden and the count reads "0/0".
            val rlScriptDetail = helper.getView<View>(R.id.rl_script_detail)
            rlScriptDetail.setVisible(false)
            helper.getView<ConstraintLayout>(R.id.cl_info).visibility = View.GONE
            helper.getView<TextView>(R.id.tv_no_script).visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the score's space in the layout.
            helper.getView<TextView>(R.id.tv_score).visibility = View.INVISIBLE
            val reserveIv = helper.getView<View>(R.id.iv_reserve)
            reserveIv.setVisible(false)
            tvUserNum.text = "0/0"
            val ivCover = helper.getView<ImageView>(R.id.iv_cover)
            ivCover.load(
                R.mipmap.bg_empty_room,
                SizeUtils.dp2px(8F)
            )
        }

        // Owner fields are set for every room, with or without script info.
        helper.getView<TextView>(R.id.tv_ower_name).text = data.owner
        val ivAvatar = helper.getView<ImageView>(R.id.iv_owner_avatar)
        ivAvatar.loadAvatar(data.ownerAvatar)

        // The lock icon's visibility follows isEncrypt through the helper's setGone.
        helper.setGone(R.id.iv_lock, data.isEncrypt)

        // Registers layout_cover as a child click, so taps are handed to the adapter's item child
        // click listener rather than handled here.
        helper.addOnClickListener(R.id.layout_cover)
    }

}
