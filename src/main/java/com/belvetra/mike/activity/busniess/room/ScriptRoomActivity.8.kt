package com.belvetra.mike.activity.busniess.room

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tencent.qcloud.tim.uikit.im.util.bean.room.BaseScriptRoomMsgModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleItemModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserJoinModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.helper.UiHelper
import com.belvetra.lib.http.download.DownloadModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.toast
import com.belvetra.lib.setVisible
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.R
import com.belvetra.mike.dialog.ExitReserveRoomDialog
import com.belvetra.mike.service.RoomCallback
import com.belvetra.mike.service.ScriptRoomService
import com.belvetra.mike.util.RoomMsgUserJoinOrLeaveModel
import com.belvetra.mike.widgets.PopRoomGift
import kotlinx.coroutines.GlobalScope

@Suppress("LABEL_NAME_CLASH")
class ScriptRoomActivity : BaseActivity(),
    RoomCallback {


    var mRoleAdapter: BaseQuickAdapter<ScriptRoleItemModel, BaseViewHolder>? = null
    var mUserAdapter: BaseQuickAdapter<ScriptRoomUserModel, BaseViewHolder>? = null


    private var loadingWait: LoadingDialog? = null
    lateinit var popRoomGift: PopRoomGift

    var mRoomModel: RoomDetailModel? = null


    var mIsReady: Boolean = false //是否选中预约准备
    var mIsMeReserve: Boolean = false//是否提交预约请求

    private val mConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            //关联 activity，注册监听
            mScriptRoomService = (service as ScriptRoomService.MyScriptRoomBinder).getService()
            mScriptRoomService?.init(this@ScriptRoomActivity)
            //加入channel
            joinAgoraRoom()
        }
    }

    fun refreshRoleCount() {
        // Counts roles that already have a user. With 2 of 6 roles taken, the label reads "2/6"
        // and the "2" is highlighted.
        val realPlayerNum = mRoleAdapter?.data?.count {
            it.scriptRoomUserModel != null
        } ?: 0
        val roleCount = String.format(
            "%d/%d", realPlayerNum, mRoomModel?.scriptInfo?.needPlayer ?: 0
        )
        binding.tvSelRoleNum.text = roleCount
        UiHelper.setTextHighLight(
            binding.tvSelRoleNum, realPlayerNum.toString(), R.style.text_b6_a081ff
        )
        if (mRoomModel?.scriptInfo != null) {
            binding.tvSelRoleNum.visibility = View.VISIBLE
            binding.tvSelRole.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE, so the labels keep their space while no script is
            // chosen.
            binding.tvSelRoleNum.visibility = View.INVISIBLE
            binding.tvSelRole.visibility = View.INVISIBLE
        }
    }


    fun joinAgoraRoom() {
        val requestMap = HashMap<String, Any>()
        // An unset room id is sent as 0.
        requestMap["room_id"] = mRoomId ?: 0L
        requestMap["role"] = 2//默认是听众
        ApiManager.request(
            this.lifecycleScope,
            roomApi.getAgoraToken(requestMap),
            callback = {
                if (it != null) {
                    // Only joins when a token came back; mScriptRoomService is null until
                    // onServiceConnected has run.
                    mScriptRoomService?.joinAgoraRoom(it.token, mRoomId)
                }
            }
        )
    }

    fun refuseAudioPermission() {
        toast("拒绝权限您将无法在房间说话")
    }

    fun startServer() {
        //关联好了之后会调用 onServiceConnected
        bindService(Intent(this, ScriptRoomService::class.java), mConnection, BIND_AUTO_CREATE)
    }

    @SuppressLint("CheckResult")
    fun selectRole(roleId: Long) {
        // -1 is the role id for which the ACTION_DM_SELECT click is recorded.
        if(roleId == -1L){
            BuriedPointUtil.initClickAction(this, viewTime, javaClass.simpleName,"", BuriedPointAction.ACTION_DM_SELECT);
        }

        val requestMap = HashMap<String, Any>()
        requestMap["room_id"] = mRoomId ?: 0L
        requestMap["role_id"] = roleId
        ApiManager.request(
            this.lifecycleScope, roomApi.selectScriptRole(requestMap), callback = { }
        )
    }


    @SuppressLint("CheckResult")
    fun cancelSelectRole(uid:Long, roleId: Long,dialog: Dialog?) {
        val requestMap = HashMap<String, Any>()
        requestMap["room_id"] = mRoomId ?: 0L;
        requestMap["role_id"] = roleId;
        requestMap["user_id"] = uid
        // Both flags are cleared only in the request callback, after which the buttons are
        // refreshed and any passed dialog is dismissed.
        ApiManager.request(this.lifecycleScope,roomApi.cancelSelectScriptRole(requestMap), callback = {
            mIsReady = false
            mIsMeReserve = false
            refreshBtn()
            dialog?.let {
                dialog.dismiss()
            }
        })
    }

    fun downloadAndReady(autoEnterUnity: Boolean) {
        //是否可以点预约准备
        if (mCurrentUserRoleId == 0L) {
            toast(R.string.pls_sel_role)
            return
        }
        // A visible download layout means a download is already running, so a second one is not
        // started.
        if (binding.layoutDownload.visibility == View.VISIBLE) {
            toast("剧本资源下载中")
            return
        }

        // Nothing happens when the room has no script info.
        mRoomModel?.scriptInfo?.let {
            val downloadModel = DownloadModel(
                url = it.resource, md5 = it.resourceMd5, autoEnterUnity = autoEnterUnity
            )
            if (autoEnterUnity) {
                loadingWait = LoadingDialog(this, "剧本进度重新加载中，请稍等")
                loadingWait!!.show()
            }
            downloadScriptWithPermissionCheck(downloadModel)
        }
    }

    private var mIsReserveRoom = false; //是否为预约房间

    @SuppressLint("CheckResult")
    fun ready() {
        val requestMap = HashMap<String, Any>()
        requestMap["room_id"] = mRoomId ?: 0L
        //是否为预约房间
        val function = {
            binding.layoutReady.setVisible(false)
            binding.layoutDownload.setVisible(false)
            checkCancelReverseAndReadyButton(true)
            mIsReady = true
            setMIsMeReserve(true)
        }
        // Reserve rooms call reserve instead of ready. Both paths apply the same UI and flag
        // changes once the request calls back.
        if (!mIsReserveRoom) {
            ApiManager.request(this.lifecycleScope, roomApi.ready(requestMap),
                callback = {
                    BuriedPointUtil.initClickAction(this, viewTime, javaClass.simpleName,"", BuriedPointAction.ACTION_ROOM_READY)
                    function()
                })
        } else {
            ApiManager.request(this.lifecycleScope, roomApi.reserve(requestMap),
                callback = {
                    BuriedPointUtil.initClickAction(this, viewTime, javaClass.simpleName,"", BuriedPointAction.ACTION_ROOM_READY);
                    function()
                    ExitReserveRoomDialog(
                        this,
                        TimeUtils.getDayString(mRoomModel!!.reserve_time * 1000).toString()
                                + "  " +
                                TimeUtils.getHhMm(mRoomModel!!.reserve_time * 1000)
                        , { finish() }
                    ).showDialog()
                })
        }


    }

    fun unReady() {
        val requestMap = HashMap<String, Any>()
        requestMap["room_id"] = mRoomId ?: 0L
        //是否为预约房间
        val function = {
            checkReverseAndReadyButton(true)
            binding.layoutReady.setVisible(true)
            checkCancelReverseAndReadyButton(false)
            mIsReady = false
            setMIsMeReserve(false)
        }
        // Mirrors ready(): reserve rooms call unReserve, other rooms call unReady, and both reset
        // the flags when the request calls back.
        if (!mIsReserveRoom) {
            ApiManager.request(this.lifecycleScope, roomApi.unReady(requestMap),
                callback = { function() })
        } else {
            ApiManager.request(this.lifecycleScope, roomApi.unReserve(requestMap),
                callback = { function() })
        }

    }

    @SuppressLint("CheckResult")
    fun exitRoom(call: () -> Unit) {
        val requestMap = HashMap<String, Any>()
        requestMap["room_id"] = mRoomId ?: 0L
        // GlobalScope rather than lifecycleScope, so the exit request and its callback are not
        // cancelled when the activity is destroyed while the request is still in flight.
        ApiManager.request(
            GlobalScope, roomApi.exitScriptRoom(requestMap), callback = { call() }
        )
    }

    @SuppressLint("CheckResult")
    fun backToMainPage(call: () -> Unit) {
        //返回首页
        val requestMap = HashMap<String, Any>()
        requestMap["room_id"] = mRoomId ?: 0L;
        // GlobalScope for the same reason as exitRoom: the request must outlive the activity's
        // lifecycleScope.
        ApiManager.request(GlobalScope, roomApi.returnHall(requestMap), callback = { call() })
    }

    override fun receive(any: Any?) {
        println("服务发来的消息" + any)
    }


    override fun onSelectScript(model: BaseScriptRoomMsgModel?) {
        // A newly chosen script invalidates any earlier ready or reserve state, so both flags are
        // cleared before the room is reloaded.
        mIsReady = false;
        mIsMeReserve = false;
        loadRoomDetail(LOAD_WHAT_SEL_SCRIPT)
    };

    override fun onUserJoinRoom(model: ScriptRoomUserJoinModel?) {
        if (model != null) {
            val seq = mRoomModel?.seq?: 0L
            popRoomGift.userRoomIn(model.waitUser)
            // Apply the join in place only when a seq is known and this event is exactly the next
            // one: with seq 5, an event with seq 6 is appended and seq becomes 6. A 0 seq, a gap
            // (seq 8) or a repeat (seq 5) reloads the whole room detail instead.
            if (seq == 0L || model.seq != seq + 1) {
                loadRoomDetail()
            } else {
                mUserAdapter?.addData(model.waitUser)
                refreshWaitUserCount()
                mRoomModel?.seq = model.seq
            }
            checkCarAnimation(model)
            addMsg(RoomMsgUserJoinOrLeaveModel(model.waitUser.nickname, getString(R.string.join_room)))
        }
    }

    var mRoomId: Long? = null

    var mScriptRoomService: ScriptRoomService? = null
    private val LOAD_WHAT_SEL_SCRIPT = 0;

    // 当前用户角色的 id, 0为未选择角色
    var mCurrentUserRoleId = 0L


}
