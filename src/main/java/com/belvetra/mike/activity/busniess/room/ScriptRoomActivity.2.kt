package com.belvetra.mike.activity.busniess.room

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleItemModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomRoleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.busniess.msg.MessageRoomChatActivity
import com.belvetra.mike.dialog.ChooseHostDialog
import com.belvetra.mike.dialog.EditHostPriceDialog
import com.belvetra.mike.dialog.EditInfoDialog
import com.belvetra.mike.dialog.PayHostDialog
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.service.RoomCallback
import com.belvetra.mike.service.ScriptRoomService
import kotlinx.coroutines.launch

class ScriptRoomActivity : BaseActivity(), RoomCallback {

    var mRoomModel: RoomDetailModel? = null

    var mRoomId: Long? = null

    var mScriptRoomService: ScriptRoomService? = null

    private lateinit var registerForSelScriptActivityResult: ActivityResultLauncher<Intent>

    /**
     * 是否正在下载
     */
    private var isDownLoadScripting = false

    @SuppressLint("SetTextI18n")
    private fun initClicks() {
        // registerForActivityResult must be called before the activity reaches STARTED, so
        // initClicks has to run while the activity is being created. Registering again later
        // throws.
        registerForSelScriptActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode == RESULT_OK) {
                // Missing extras fall back to null titles and ids, a price of 0 and false flags.
                // The selection is not applied here; it is sent as a message through the service,
                // and it is dropped if the service is null.
                res.data?.let { data ->
                    val scriptId = data.getStringExtra(SelectScriptActivity.ScriptId)
                    val scriptTitle = data.getStringExtra(SelectScriptActivity.Title)
                    val scriptImage = data.getStringExtra(SelectScriptActivity.Image)
                    val scriptPrice = data.getIntExtra(SelectScriptActivity.Price, 0)
                    val scriptIsBuy = data.getBooleanExtra(SelectScriptActivity.IsBuy, false)
                    val scriptIsFree = data.getBooleanExtra(SelectScriptActivity.IsFree, false)
                    mScriptRoomService?.sendSelectScriptRedirectMessage(
                        SelectScriptRedirectModel(
                            scriptId, scriptTitle, scriptImage, scriptPrice, scriptIsBuy, scriptIsFree
                        )
                    )
                }
            }
        }
        binding.tvHostRemind.setOnClickDelay {
            TipsDialog(
                this@ScriptRoomActivity,
                "1.负责剧本杀主持，可提高游戏体验\n2.如果主持人设置了费用，玩家需支付相应的金额后才能准备游戏",
                "王牌大侦探主持人说明",
                "知道了", ""
            ) {

            }.let {
                it.setContentGravity(Gravity.START)
                it.showDialog()
            }
        }
        binding.layoutSelectScript.setOnClickDelay {
            if (mIsOwner) {
                startSelectScriptActivity(null)
            } else {
                ToastUtils.show("只有房主才可以选择剧本哦～")
            }
        }
        binding.layoutBack.setOnClickDelay {
            onBackPressed()
        }
        binding.layoutScript.setOnClickDelay {
            mRoomModel?.let {
                it.scriptInfo?.let { scriptInfo ->
                    ActivityBuilder.startScriptDetailActivity(this, scriptInfo.id, 4)
                }
            }
        }
        binding.tvReady.setOnClickDelay {
            downloadAndReady(false)
        }
        binding.llReserve.setOnClickDelay {
            ready()
        }
        binding.layoutCancelReserve.setOnClickDelay {
            unReady()
        }
        binding.layoutCancelReady.setOnClickDelay {
            unReady()
        }
        // An empty host seat starts host selection with -1, the value this screen uses for the
        // host seat. An occupied seat opens the user dialog with a placeholder role that carries
        // -1L and the host label. It throws if mRoomModel is null.
        binding.roomUserViewDm.setOnClickDelay {
            if (binding.roomUserViewDm.mUserModel == null) {
                selectRole(-1)
            } else {
                showUserDialog(ScriptRoleItemModel(ScriptRoomRoleModel("", "", "", 0, -1L, "主持人"), mRoomModel!!.host), mRoomModel!!.host)
            }
        }
        binding.tvSetMeOnDm.setOnClickDelay {
            if (binding.roomUserViewDm.mUserModel == null) {
                selectRole(-1)
            } else {
                // Same -1 host seat as above. Here it releases the seat held by the current user.
                cancelSelectRole(mCurrentUserId.toLong(), -1, null)
            }
        }
        binding.tvSetUserOnDm.setOnClickDelay {
            // Candidates are the plain room users plus every user seated in a script role.
            // Duplicates are not removed.
            val userList = arrayListOf<ScriptRoomUserModel>()
            mRoomModel!!.userList?.let { it1 -> userList.addAll(it1) }

            for (role in mRoomModel!!.scriptRoleList) {
                role.scriptRoomUserModel?.let {
                    userList.add(it)
                }
            }

            // The room id is narrowed from Long to Int, so ids beyond the Int range would wrap.
            ChooseHostDialog(this@ScriptRoomActivity, mRoomId!!.toInt(), userList) {
            }.showDialog()
        }
        binding.layoutBuy.setOnClickDelay {
            showBuyDialog()
        }
        binding.layoutFreeGet.setOnClickDelay {
            buyScript(3)
        }
        binding.ivMic.setOnClickDelay {
            // The flag and icon flip even when the service is null, so the UI can disagree with
            // the real mic state.
            if (mIsMute) {
                mScriptRoomService?.cancelMuteMic()
                mIsMute = false
                binding.ivMic.setImageResource(R.mipmap.ic_script_room_mic_on)
            } else {
                mScriptRoomService?.muteMic()
                mIsMute = true
                binding.ivMic.setImageResource(R.mipmap.ic_script_room_mic_off)
            }
        }
        binding.layoutKeyboard.setOnClickDelay {
            showInputMsgDialog()
        }
        binding.layoutSwitchScript.setOnClickDelay {
            // A reserved room is locked only once a script is set. A download in progress blocks
            // only the owner.
            if (mIsReserveRoom && mRoomModel!!.scriptInfo != null) {
                ToastUtils.show("预约房间不能更换剧本～")
                return@setOnClickDelay
            }
            if (isDownLoadScripting && mIsOwner) {
                ToastUtils.show("资源下载中不能更换剧本～")
                return@setOnClickDelay
            }
            startSelectScriptActivity(null)
        }
        binding.ivTipPlsChangeHostPrice.setOnClickDelay {
            // Local price, label and tips change only after the server accepts the new price. A
            // price of 0 hides the pay tips.
            EditHostPriceDialog(this, mRoomModel!!.hostCoin.toString(), mRoomModel!!.host!!.maximumPrice, mRoomModel!!.host!!.hostCoinMaximumRating, mRoomModel!!.host!!.hostCreditScore, mRoomModel!!.host!!.isPlayed) { price ->
                lifecycleScope.launch {
                    getViewModel<RoomVm>().setHostPrice(price.toInt())
                        .collectJsonResult({
                            mRoomModel!!.hostCoin = price
                            binding.tvHostPrice.text = "${price}金币"
                            if (price.toInt() == 0) {
                                binding.flTips.visibility = View.GONE
                            } else {
                                binding.flTips.visibility = View.VISIBLE
                            }
                        }, { i: Int, s: String -> ToastUtils.show(s) }, {}, false)
                }
            }.showDialog()
        }
        binding.tvSetHostPrice.setOnClickDelay {
            // Same flow as the price tip above; keep the two handlers in sync.
            EditHostPriceDialog(this, mRoomModel!!.hostCoin.toString(), mRoomModel!!.host!!.maximumPrice, mRoomModel!!.host!!.hostCoinMaximumRating, mRoomModel!!.host!!.hostCreditScore, mRoomModel!!.host!!.isPlayed) { price ->
                lifecycleScope.launch {
                    getViewModel<RoomVm>().setHostPrice(price.toInt())
                        .collectJsonResult({
                            mRoomModel!!.hostCoin = price
                            binding.tvHostPrice.text = "${price}金币"
                            if (price.toInt() == 0) {
                                binding.flTips.visibility = View.GONE
                            } else {
                                binding.flTips.visibility = View.VISIBLE
                            }
                        }, { i: Int, s: String -> ToastUtils.show(s) }, {}, false)
                }
            }.showDialog()
        }
        binding.layoutInvite.setOnClickDelay {
            shareDialogShow()
        }
        binding.layoutGift.setOnClickDelay {
            showGiftDialog()
        }
        binding.layoutSetting.setOnClickDelay {//房间设置
            // Room settings need a chosen script in both room types.
            if (mRoomModel ==null ||mRoomModel!!.scriptInfo == null) {
                ToastUtils.show("选择剧本后才能修改房间设置")
                return@setOnClickDelay
            }
            if (mIsReserveRoom) {
                //预约房间,直接修改房间标题
                EditInfoDialog(this,"房间标题设置",10,mRoomModel!!.name){
                    lifecycleScope.launch {
                        // On success the name is stored locally first, then the title is redrawn
                        // from it.
                        getViewModel<RoomVm>().updateRoomName(it)
                            .collectJsonResult({
                                mRoomModel!!.name = it
                                setRoomTitle()
                            }, { i: Int, s: String -> ToastUtils.show(s) }, {}, true)
                    }
                }.showDialog()
            } else {
                //非预约房间,先重新获取剧本信息
                getScriptInfo {
                    EditInfoDialog(this,"房间标题设置",10,mRoomModel!!.name){
                        lifecycleScope.launch {
                            getViewModel<RoomVm>().updateRoomName(it)
                                .collectJsonResult({
                                    mRoomModel!!.name = it
                                    setRoomTitle()
                                }, { i: Int, s: String -> ToastUtils.show(s) }, {}, true)
                        }
                    }.showDialog()
                }
            }
        }
        binding.layoutMsg.setOnClickDelay {
            pushPage(MessageRoomChatActivity::class.java)
        }
        binding.layoutPayHost.setOnClickDelay {
            // The pay button is hidden only when the dialog's callback fires.
            PayHostDialog(this,lifecycleScope,mRoomModel!!.hostCoin){
                binding.btnPayHost.visibility = View.GONE
            }.showDialog()
        }
    }
}
