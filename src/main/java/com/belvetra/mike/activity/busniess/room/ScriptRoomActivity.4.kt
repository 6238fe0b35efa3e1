package com.belvetra.mike.activity.busniess.room

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.http.download.DownloadModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.busniess.game.UnityGameActivity
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.service.RoomCallback
import com.belvetra.mike.service.ScriptRoomService
import com.belvetra.mike.util.RoomMsgOwnerChangeModel
import com.belvetra.mike.util.RoomMsgOwnerSelScriptModel
import com.belvetra.mike.util.RoomMsgTipModel
import com.belvetra.mike.util.RoomMsgUserJoinOrLeaveModel
import com.belvetra.mike.util.platformUtil.unity.UnityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

@SuppressLint("CheckResult")
@RuntimePermissions
class ScriptRoomActivity : BaseActivity(), RoomCallback {

    var mRoomId: Long? = null
    private var mBundlePath: String? = null
    var mRoomModel: RoomDetailModel? = null
    var mScriptRoomService: ScriptRoomService? = null
    private var loadingWait: LoadingDialog? = null
    private var currentScriptId: String? = null
    private var currentIsHost = false

    private var mIsMute = false
    private var isGameStart: Boolean = false
    var isDownLoadScripting: Boolean = false
    private var mIsGuide = false
    private var mIsGuideSecond = false
    private val UNITY_ACTIVITY_CODE: Int
    private val LOAD_WHAT_FIRST: Int
    private val LOAD_WHAT_SEL_SCRIPT: Int
    private val LOAD_WHAT_OWNER_QUIT: Int

    /**
     * 根据用户在房间中的状态处理：游戏中且在房间内则重新加载剧本，游戏中但不在房间内则提示已被踢出，游戏未开始且不在房间内则加入房间
     */
    fun loadRoomUserStatus() {
        ApiManager.request(this.lifecycleScope, roomApi.getRoomUserStatus(mRoomId ?: 0L), this, true) {
            it?.let {
                // Status 1 or 2 with the user still in the room means a game is in progress. The
                // IM group is rejoined and the bundle is fetched again to restore progress.
                if ((it.gameStatus == 1 || it.gameStatus == 2) && it.isInRoom) {
                    loadingWait = LoadingDialog(this, "剧本进度重新加载中，请稍等")
                    loadingWait!!.show()
                    mScriptRoomService?.joinImGroup(mRoomModel!!.imGroupId)
                    // The generated permission wrapper runs joinAgainDownLoadBundle only after the
                    // storage permission is granted. mRoomModel and its scriptInfo must already be
                    // loaded, or the !! calls throw.
                    this.joinAgainDownLoadBundleWithPermissionCheck(DownloadModel(mRoomModel!!.scriptInfo!!.resource, mRoomModel!!.scriptInfo!!.resourceMd5, true))
                } else if ((it.gameStatus == 1 || it.gameStatus == 2) && !it.isInRoom) {
                    TipsDialog(
                        this@ScriptRoomActivity, "游戏已经开始，由于您长时间未进入游戏，已被踢出房间", "", cancelText = "", callback = { finish() }
                    ).showDialog()

                } else if (it.gameStatus == 0 && !it.isInRoom) {
                    val params = hashMapOf<String, Any>(
                        "room_id" to (mRoomId ?: 0L), "silent_tag" to true, "password" to "", "invited" to false
                    )
                    ApiManager.request(
                        this.lifecycleScope, roomApi.joinRoom(params), this, true, { }, { }
                    )

                } else if (it.gameStatus == 0 && it.isInRoom) {
                }

            }
        }

    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun joinAgainDownLoadBundle(model: DownloadModel) {
        // The storage permission is checked again here. If it is missing, a settings dialog is
        // shown and the method returns before the voice room is joined, so isDownLoadScripting
        // stays false.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            TipsDialog(ActivityUtils.getTopActivity(), "开启存储权限，才能游玩剧本哦～", "", "去设置", "", true) {
                if (it) ActivityBuilder.toPermissionSetting(this@ScriptRoomActivity)
            }.showDialog()
            return
        }

        joinAgoraRoom()
        // The flag is set before the launch, so it is already true while the IO download runs.
        isDownLoadScripting = true
        // The download runs off the main thread and is cancelled with the activity's lifecycle.
        this.lifecycleScope.launch(Dispatchers.IO) {
            downloadBundle(model, this@ScriptRoomActivity)
        }
    }


    fun initGameView(what: Int, it: RoomDetailModel) {
        // 防止多次刷新房间数据
        if (!it.needFlush) return
        setData(it)
        when (what) {
            LOAD_WHAT_FIRST -> {
                addMsg(RoomMsgTipModel(if (it.ownerId.toString() == mCurrentUserId) getString(R.string.room_first_msg_tip_owner) else getString(R.string.room_first_msg_tip_user)))
                addMsg(RoomMsgUserJoinOrLeaveModel(UserUtil.mUserInfo!!.nickname,getString(R.string.join_room)))
                // The voice room is not joined during either guide step.
                if (!this.mIsGuide && !this.mIsGuideSecond){
                    this.joinAgoraRoomWithPermissionCheck()
                }
                mScriptRoomService?.joinImGroup(it.imGroupId)
                //如果房间状态是游戏或者准备，开始加载Bundle
                if (it.gameStatus == 1 || it.gameStatus == 2) {
                    downloadAndReady(true)
                }
            }
            LOAD_WHAT_SEL_SCRIPT -> {
                addMsg(RoomMsgOwnerSelScriptModel(owner = it.ownerInfo.nickname, it.scriptInfo?.name
                    ?: ""))
            }
            LOAD_WHAT_OWNER_QUIT -> {
                addMsg(RoomMsgOwnerChangeModel(owner = it.ownerInfo.nickname))
            }
        }
    }


    fun openUnity() {
        // The loading dialog is dismissed before the isGameStart check, so it closes even when the
        // game is already running.
        loadingWait?.run {
            if (isShowing) {
                dismiss()
            }
        }
        //如果游戏已经启动，则直接返回
        if (isGameStart) return
        if (mIsMute) {
            mScriptRoomService?.cancelMuteMic()
            mIsMute = false
            binding.ivMic.setImageResource(R.mipmap.ic_script_room_mic_on)
        }

        UnityUtil.addUnityEvent(this)
        UnityUtil.initGameInfo(mRoomId ?: 0L, mBundlePath ?: "")
        // The flag is set before the page is pushed, so later calls return early and never open a
        // second game page.
        isGameStart = true

        // An empty string is saved when there is no host or host.isHost is false. This overwrites
        // any value from an earlier game.
        val ifHasHost = if (mRoomModel!!.host != null && mRoomModel!!.host!!.isHost) mRoomModel!!.host!!.id.toString() else ""
        DataStoreUtil.save(DataStoreKey.HAS_HOST,ifHasHost)

        with(mRoomModel!!.scriptInfo!!) {
            currentScriptId = id
        }
        // This is reset on every open. It becomes true only when the host id equals the current
        // user's id.
        currentIsHost = false
        if(mRoomModel!!.host != null && mRoomModel!!.host!!.id == UserUtil.mUserInfo!!.user_id.toLong()){
            currentIsHost = true
        }

        if (mIsGuide || mIsGuideSecond) {
            UserUtil.updateUserGuide(2)
        }
        // The request code lets the result from the game page be told apart.
        pushPage(UnityGameActivity::class.java, requestCode = UNITY_ACTIVITY_CODE)
    }
}
