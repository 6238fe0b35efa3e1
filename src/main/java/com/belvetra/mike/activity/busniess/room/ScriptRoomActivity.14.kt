package com.belvetra.mike.activity.busniess.room

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.LiveDataBusKey
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.mike.databinding.PopUserTipBinding
import com.belvetra.mike.dialog.SatisfactionDialog
import com.belvetra.mike.service.AgoraManager
import com.belvetra.mike.service.RoomCallback
import com.belvetra.mike.util.platformUtil.unity.UnityUtil
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class ScriptRoomActivity : BaseActivity(), RoomCallback {

    private var mRoomModel: RoomDetailModel? = null
    /**
     * Each entry is a comma-separated pair; the first item goes to the top view, the optional
     * second to the bottom.
     */
    private val userCarLooper = mutableListOf<String>() //组队状态下用户进出car 动画队列

    private var mIsGuide = false
    private var mIsGuideSecond = false

    private var mIsReserveRoom = false
    private var mIsMeReserve = false
    private var mIsReady = false
    private var currentIsHost = false
    private var isGameStart = false
    private var loadingDialog: LoadingDialog? = null
    private var currentScriptId: String? = null

    /**
     * This runs the queue head; the chain stops when the queue is empty.
     */
    private fun playCarAnimation() {
        if (userCarLooper.size > 0) {
            val dressups = userCarLooper[0].split(",")
            // A one-item entry plays only on top. With two items the bottom also plays, but only
            // the top's finish removes the entry, hides the bottom and schedules the next one
            // 300ms later.
            if (dressups.size == 1) {
                dressups[0].playSvg(binding.ivCarTopSvg) {
                    userCarLooper.removeAt(0)
                    Handler().postDelayed({ playCarAnimation() }, 300L)
                }
            } else {
                dressups[0].playSvg(binding.ivCarTopSvg) {
                    userCarLooper.removeAt(0)

                    binding.ivCarBottomSvg.clear()
                    binding.ivCarBottomSvg.setVisible(false)

                    Handler().postDelayed({ playCarAnimation() }, 300L)
                }
                dressups[1].playSvg(binding.ivCarBottomSvg) { }
            }
        }
    }

    private fun String.playSvg(svg: SVGAImageView, finishCall: () -> Unit) {

        // The bottom view is cleared and shown before every play, even when the top view is the
        // target.
        binding.ivCarBottomSvg.clear()
        binding.ivCarBottomSvg.setVisible(true)

        // "finishCall" is attached only on the SVGA branch. A ".png" anywhere in the string loads
        // a static image, and an empty string just stops and clears the view. Anything else must
        // parse as a URL, or URL() throws.
        if (this.contains(".png")) {
            svg.load(this)
        } else if (this == "") {
            svg.stopAnimation()
            svg.clear()
        } else {
            val parser = SVGAParser(this@ScriptRoomActivity)
            parser.init(this@ScriptRoomActivity)
            parser.decodeFromURL(URL(this), playSvgCompletion(svg))
            svg.callback = svgAnimationCallback(finishCall)
        }
    }

    var fullScriptInfo: ScriptInfo? = null

    //***********************************************用户前台 后台切换********************************************
    var wasBackground = false

    // 预约房间看自己是否已预约，其它房间看是否已准备
    private fun checkUserReadyOrReserveFlag(): Boolean {
        return if (mIsReserveRoom) mIsMeReserve
        else mIsReady
    }

    override fun onPause() {
        AudioPlayer.getInstance().stopPlay()

        super.onPause()

        // Set only when the whole app went to the background, not when another of its activities
        // covers this one.
        if (isApplicationBroughtToBackground()) {
            wasBackground = true
        }
    }

    override fun onResume() {
        super.onResume()

        if (wasBackground) {
            Log.d("mike", "从后台回到前台")
            loadRoomDetail()
        }

        loadingDialog?.takeIf { it.isShowing }
                ?.dismiss()

        // Reset so later resumes skip the reload until the next background trip.
        wasBackground = false

        getAudioManager()!!.run {

            // The speaker is forced on only when no speakerphone, Bluetooth or wired headset route
            // is active.
            when {
                isSpeakerphoneOn -> {
                    Log.d("LOG:", "AUDIO_ROUTE_SPEAKERPHONE")
                }
                isBluetoothScoOn || isBluetoothA2dpOn -> {
                    Log.d("LOG:", "AUDIO_ROUTE_HEADSETBLUETOOTH")
                }
                isWiredHeadsetOn -> {
                    Log.d("LOG:", "AUDIO_ROUTE_HEADSET")
                }
                else -> {
                    Log.d("LOG:", "AUDIO_ROUTE_EARPIECE")
                    AgoraManager.mRtcEngine.setEnableSpeakerphone(true)
                }
            }
        }
    }

    fun getAudioManager(): AudioManager? = applicationContext?.run { getSystemService(AUDIO_SERVICE) as AudioManager }

    private val UNITY_ACTIVITY_CODE = 0

    private val UNITY_ACTIVITY_CODE_LEAVE_EARLY = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result during the guide ends it here. It records guide step 2, posts the finish
        // event and returns before result codes are checked.
        if (mIsGuide || mIsGuideSecond) {
            UserUtil.updateUserGuide(2)
            LiveDataBus.with(LiveDataBusKey.BEGINNER_SCRIPT_FINISH, Boolean::class.java).value = true
            exitRoom {
                finish()
            }
            System.gc()
            return
        }

        // 0 is the same value as Activity.RESULT_CANCELED.
        if (resultCode == UNITY_ACTIVITY_CODE) {
            isGameStart = false
            UnityUtil.removeUnityEvent()
            exitRoom {
                finish()
                System.gc()
                if (!currentIsHost) {
                    // 非房主在200ms后弹出满意度调查
                    Handler().postDelayed({
                        // The top activity is used because this one has already finished when the
                        // post fires.
                        val activity = ActivityUtils.getTopActivity()
                        SatisfactionDialog(activity, currentScriptId).showDialog()
                    }, 200)

                }
            }
        } else if (resultCode == UNITY_ACTIVITY_CODE_LEAVE_EARLY) {
            isGameStart = false
            UnityUtil.removeUnityEvent()
            exitRoom {
                finish()
                System.gc()
            }
        }
    }

    /**
     * The detail is fetched once and cached. A null response never invokes "function". The room
     * model and its scriptInfo must be non-null.
     */
    fun getScriptInfo(function: () -> Unit) {
        if (fullScriptInfo == null) {
            ApiManager.request(lifecycleScope,
                    scriptService.getScriptDetail(mRoomModel!!.scriptInfo!!.id),
                    response = { data ->
                        data?.let {
                            fullScriptInfo = it
                            function.invoke()
                        }
                    }
            )
        } else {
            function.invoke()
        }
    }

    internal fun showTipPop(view: View, uid: String) {

        val popupBinding = PopUserTipBinding.inflate(layoutInflater)

        popupBinding.llTipBlank.setVisible(false)
        popupBinding.llTipReport.setOnClickDelay { showTipPopReport(uid).invoke(it) }

        val mPopupWindow = PopupWindow(
                popupBinding.root,
                SizeUtils.dp2px(130f),
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        mPopupWindow.also {
            it.contentView = popupBinding.root
            it.isOutsideTouchable = true
            it.isFocusable = true
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The 130dp-wide popup is shifted 85dp left of the anchor's left edge.
        mPopupWindow.showAsDropDown(view, -SizeUtils.dp2px(85f), 0)
    }

    // ***-----------------------------屏蔽房间back事件-----------------------------------------***
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is swallowed only for the first press during the guide; repeats and other keys fall
        // through.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (mIsGuide || mIsGuideSecond) true else super.onKeyDown(keyCode, event)
        } else super.onKeyDown(keyCode, event)
    }

    //***-----------------------------刷新候补人数-----------------------------------------***
    private fun refreshWaitUserCount() {
    }

    companion object {

        /**
         * Created on first use and shared by every instance.
         */
        val roomApi: ScriptRoomApi by lazy { createRoomApi() }

        var joinErrorText: String = ""

        fun joinRoom(
                context: Context,
                scope: CoroutineScope,
                id: Long,
                pwd: String? = "",
                invited: Boolean = false,
                isFastJoin: Boolean = false,
                sid: String = "",
                silent_tag: Boolean? = false,
                mIsGuide: Boolean = false,
                mIsGuideSecond: Boolean = false,
                callBack: ((Boolean) -> Unit)? = null
        ) {
            // A fast join sends only script_id. The id, password and invited flag still reach the
            // error handler.
            val defferd: Deferred<*> = if (isFastJoin)
                roomApi.faseJoinRoom(HashMap<String, Any?>().apply { this["script_id"] = sid })
            else
                roomApi.joinRoom(HashMap<String, Any?>().apply {
                    this["room_id"] = id
                    // An explicitly passed null silent_tag throws here.
                    this["silent_tag"] = silent_tag!!
                    // A null password is sent as an empty string.
                    this["password"] = pwd ?: ""
                    this["invited"] = invited
                })

            ApiManager.request(
                    scope,
                    defferd,
                    context,
                    true,
                    joinRoomResult(callBack),
                    joinRoomError(
                            context,
                            id,
                            mIsGuide,
                            mIsGuideSecond,
                            callBack,
                            scope,
                            pwd,
                            invited,
                            isFastJoin,
                            sid))
        }
    }

    // 监听亮屏/灭屏，由灭屏转为亮屏时回调
    class ScreenStatusReceiver(val call: () -> Unit) : BroadcastReceiver() {
        var SCREEN_ON = "android.intent.action.SCREEN_ON"

        var SCREEN_OFF = "android.intent.action.SCREEN_OFF"
        /**
         * Starts true, so a SCREEN_ON with no SCREEN_OFF before it never triggers the callback,
         * and duplicate ON broadcasts are ignored.
         */
        var isScreenOn = true
        override fun onReceive(context: Context?, intent: Intent) {
            if (SCREEN_ON == intent.action && !isScreenOn) {
                isScreenOn = true
                Log.d("mike", "亮屏幕")
                call()
            } else if (SCREEN_OFF == intent.action && isScreenOn) {
                isScreenOn = false
            }
        }
    }
}
