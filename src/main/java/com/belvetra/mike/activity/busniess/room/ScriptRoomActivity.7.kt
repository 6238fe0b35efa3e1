package com.belvetra.mike.activity.busniess.room

import android.view.View
import android.widget.LinearLayout
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import com.belvetra.mike.service.RoomCallback
import com.belvetra.mike.widgets.RoomBuyButton

class ScriptRoomActivity : BaseActivity(), RoomCallback {

    internal var mCurrentUserRoleId: Long = 0
    private var mIsOwner: Boolean = false
    private var mRoomModel: RoomDetailModel? = null

    /**
     * Every button and tip is hidden first and the branches below show only what the current state
     * needs, so each call rebuilds the whole button area from scratch.
     */
    fun refreshBtn() {
        binding.layoutReady.setVisible(false)
        checkCancelReverseAndReadyButton(false)
        binding.layoutBuy.setVisible(false)
        binding.layoutFreeGet.setVisible(false)
        binding.layoutBuy.setVisible(false)
        binding.layoutPayHost.setVisible(false)
        binding.ivTipPlsSelRole.setVisible(false)
        binding.ivTipPlsSelScript.setVisible(false)
        binding.ivTipWailOwnerSelScript.setVisible(false)
        binding.ivTipPlsChangeHostPrice.setVisible(false)

        // A role id of 0 means no role is chosen yet. Ready, reserve and buy-host are disabled
        // until one is picked.
        val isNotSelCurRole = mCurrentUserRoleId == 0L
        binding.layoutSetting.setInVisible(mIsOwner)

        // 主持人状态
        val isHost = UserUtil.mUserInfo!!.user_id == "${mRoomModel!!.host?.id}"
        if (isHost) {
            binding.ivDownloadProgress.setImageResource(R.mipmap.ic_script_room_host_ready_download)
            binding.tvReady.background =
                (resources.getDrawable(R.drawable.selector_f65d75_1c1f2a_r8))
            binding.llReserve.background =
                (resources.getDrawable(R.drawable.selector_f65d75_1c1f2a_r8))
            binding.layoutFreeGet.background =
                (resources.getDrawable(R.drawable.selector_f65d75_1c1f2a_r8))
            binding.btnBuyScript.findViewById<LinearLayout>(R.id.root_view).background =
                (resources.getDrawable(R.drawable.selector_f65d75_1c1f2a_r8))
        } else {
            binding.ivDownloadProgress.setImageResource(R.mipmap.ic_script_room_ready_download)
            binding.tvReady.background =
                (resources.getDrawable(R.drawable.selector_a081ff_1c1f2a_r8))
            binding.llReserve.background =
                (resources.getDrawable(R.drawable.selector_a081ff_1c1f2a_r8))
            binding.layoutFreeGet.background =
                (resources.getDrawable(R.drawable.selector_a081ff_1c1f2a_r8))
            binding.btnBuyScript.findViewById<LinearLayout>(R.id.root_view).background =
                (resources.getDrawable(R.drawable.selector_a081ff_1c1f2a_r8))
        }

        // With no script chosen, the ready controls are shown but disabled. The early return skips
        // the enabling at the end, so they stay disabled.
        if (mRoomModel?.scriptInfo == null || mRoomModel?.scriptInfo == null) {
            binding.layoutReady.setVisible(true)
            checkReverseAndReadyButton(true)
            binding.layoutDownload.setVisible(false)
            binding.tvReady.isEnabled = false
            binding.llReserve.isEnabled = false
            binding.tvBtnReserve.isEnabled = false
            binding.tvBtnReserveTime.isEnabled = false
            binding.ivReadyIsShare.setVisible(false)

            if (mIsOwner)
                binding.ivTipPlsSelScript.setVisible(true)
            else
                binding.ivTipWailOwnerSelScript.setVisible(true)
            return
        }

        // A mutable property cannot be smart-cast, so the script info is copied into a non-null
        // local here.
        val info = mRoomModel?.scriptInfo ?: return

        // A payType outside 0 to 3 shows no payment controls, but still reaches the common
        // enabling below.
        when (info.payType) {
            0 -> {
                // A currency of 0 means the script is free to get.
                if (info.currency == 0) {
                    binding.layoutFreeGet.setVisible(true)

                } else if (mRoomModel?.isPayAllScript == true) {
                    // Host payment is only offered when hostCoin is at least 0 and not everyone
                    // has paid for the host. A hostCoin of 0 skips payment and goes straight to
                    // ready.
                    if (mRoomModel!!.hostCoin > -1 && !mRoomModel!!.isPayAllHostCoin) {
                        if (mRoomModel!!.hostCoin == 0L) {
                            binding.layoutPayHost.setVisible(false)
                            binding.layoutReady.setVisible(true)
                            checkReverseAndReadyButton(true)
                            binding.layoutDownload.setVisible(false)
                            binding.tvReady.setVisible(true)
                            binding.tvSetHostPrice.setVisible(false)
                        } else {
                            binding.layoutPayHost.setVisible(true)
                            binding.btnBuyHost.setEnable(!isNotSelCurRole)
                            binding.layoutPayHost.isEnabled = !isNotSelCurRole
                            binding.layoutPayHost.findViewById<RoomBuyButton>(R.id.btn_buy_host)
                                .setValue("主持券", mRoomModel!!.hostCoin, -1)
                        }
                    } else {
                        binding.layoutPayHost.setVisible(false)
                        // A user who is already ready or reserved gets the cancel button instead
                        // of ready.
                        if (checkUserReadyOrReserveFlag()) checkCancelReverseAndReadyButton(true)
                        else {
                            binding.layoutReady.setVisible(true)
                            checkReverseAndReadyButton(true)
                        }
                        binding.layoutDownload.setVisible(false)
                        binding.ivTipPlsSelRole.setVisible(isNotSelCurRole)
                    }
                } else {
                    binding.layoutBuy.setVisible(true)
                    binding.layoutBuy.findViewById<RoomBuyButton>(R.id.btn_buy_script).setValue(
                        "购买剧本",
                        mRoomModel!!.scriptInfo!!.standardPrice,
                        mRoomModel!!.scriptInfo!!.currency
                    )
                }
            }

            1, 2, 3 -> {
                //设置主持币
                if (isHost && mRoomModel!!.hostCoin > -1) {
                    // The host is asked to change the price when there is no host, or when the
                    // host has played and maximumPrice is not 0.
                    if (mRoomModel!!.host == null
                        || (mRoomModel!!.host!!.isPlayed && mRoomModel!!.host!!.maximumPrice != 0)
                    ) {
                        binding.ivTipPlsChangeHostPrice.setVisible(true)
                    } else {
                        binding.ivTipPlsChangeHostPrice.setVisible(false)
                    }
                } else {
                    binding.ivTipPlsChangeHostPrice.setVisible(false)
                }

                // Being already ready or reserved takes priority over any host payment, so the
                // pay-host button is hidden.
                if (checkUserReadyOrReserveFlag()) {
                    binding.layoutPayHost.setVisible(false)
                    checkCancelReverseAndReadyButton(true)
                } else if (mRoomModel!!.needHost && !mRoomModel!!.isPayAllHostCoin) {
                    if (mRoomModel!!.hostCoin > -1) {
                        // The host never pays for hosting, so the host always gets the ready
                        // button here.
                        if (isHost) {
                            binding.layoutReady.setVisible(true)
                            checkReverseAndReadyButton(true)
                            binding.layoutDownload.setVisible(false)
                            binding.tvReady.setVisible(true)
                            binding.tvSetHostPrice.setVisible(false)
                        } else if (mRoomModel!!.hostCoin == 0L) {
                            binding.layoutPayHost.setVisible(false)
                            binding.layoutReady.setVisible(true)
                            checkReverseAndReadyButton(true)
                            binding.layoutDownload.setVisible(false)
                            binding.tvReady.setVisible(true)
                            binding.tvSetHostPrice.setVisible(false)
                        } else {
                            binding.layoutPayHost.setVisible(true)
                            binding.btnBuyHost.setEnable(!isNotSelCurRole)
                            binding.layoutPayHost.isEnabled = !isNotSelCurRole
                            binding.layoutPayHost.findViewById<RoomBuyButton>(R.id.btn_buy_host)
                                .setValue("主持券", mRoomModel!!.hostCoin, -1)
                        }
                    } else {
                        binding.layoutPayHost.setVisible(false)
                        binding.layoutReady.setVisible(true)
                        checkReverseAndReadyButton(true)
                        binding.layoutDownload.setVisible(false)
                        // When there is no host price, the host sees set-host-price in place of
                        // ready.
                        if (isHost && mRoomModel!!.host?.isHost == true) {
                            binding.tvReady.setVisible(false)
                            binding.tvSetHostPrice.setVisible(true)
                        } else {
                            binding.tvReady.setVisible(true)
                            binding.tvSetHostPrice.setVisible(false)
                        }
                    }
                } else {
                    binding.tvSetHostPrice.setVisible(false)
                    binding.tvReady.setVisible(true)
                    binding.layoutReady.setVisible(true)
                    checkReverseAndReadyButton(true)
                    binding.layoutDownload.setVisible(false)
                }

                binding.tvReady.isEnabled = true
                binding.llReserve.isEnabled = true
                binding.tvBtnReserve.isEnabled = true
                binding.tvBtnReserveTime.isEnabled = true
                // The host is never asked to pick a role.
                binding.ivTipPlsSelRole.setVisible(isNotSelCurRole && !isHost)
            }

        }

        // The final enabled state depends only on whether a role is chosen. It overrides the
        // enables set inside the payType branches.
        binding.tvReady.isEnabled = !isNotSelCurRole
        binding.llReserve.isEnabled = !isNotSelCurRole
        binding.tvBtnReserve.isEnabled = !isNotSelCurRole
        binding.tvBtnReserveTime.isEnabled = !isNotSelCurRole
        binding.ivReadyIsShare.setVisible(mRoomModel!!.isPayAllScript)

        // This reads the visibility set by the branches above, so it must stay after them. The
        // share icon is never shown next to the set-host-price button.
        if (binding.tvSetHostPrice.visibility == View.VISIBLE)
            binding.ivReadyIsShare.setVisible(false)

        //分享按钮的显示
        if (!isNotSelCurRole)
            binding.ivReadyIsShare.setImageResource(R.mipmap.ic_script_room_ready_share_white)
        else
            binding.ivReadyIsShare.setImageResource(R.mipmap.ic_script_room_ready_share_blue)

    }


}
