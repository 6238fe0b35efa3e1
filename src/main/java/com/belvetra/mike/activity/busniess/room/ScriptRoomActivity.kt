/*
 * Runs the screen of one script-game room. It loads the room from the room API, draws the waiting
 * list, the role seats and the host seat, and keeps them current from push messages. Those
 * messages come from the bound ScriptRoomService, which calls this activity through RoomCallback.
 * Most pushes carry a sequence number and are applied in place only when they directly follow the
 * last known one; otherwise the room is reloaded through loadRoomDetail, which passes through
 * initGameView into setData and refreshBtn. refreshBtn builds the bottom action buttons from the
 * shared fields mRoomModel, mIsReserveRoom, mIsReady, mIsMeReserve and mCurrentUserRoleId, so
 * those fields must be updated before it runs. The screen also downloads the script bundle, starts
 * the game activity when the game begins, sends chat and gifts to the IM group, and queues
 * entrance car animations.
 */
package com.belvetra.mike.activity.busniess.room

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleItemModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.activity.busniess.script.RoomGuideBottomView1
import com.belvetra.mike.activity.busniess.script.RoomGuideBottomView2
import com.belvetra.mike.activity.busniess.script.RoomGuideBottomView3
import com.belvetra.mike.activity.busniess.script.RoomGuideBottomView4
import com.belvetra.mike.activity.busniess.script.RoomGuideTopView1
import com.belvetra.mike.activity.busniess.script.RoomGuideTopView2
import com.belvetra.mike.adapter.RoomMsgAdapter
import com.belvetra.mike.api.service.MessageService
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.ActivityRoomBinding
import com.belvetra.mike.fragment.giftpop.GiftSendFragment
import com.belvetra.mike.service.RoomCallback
import com.belvetra.mike.service.ScriptRoomService
import com.belvetra.mike.util.GiftUtils
import com.belvetra.mike.util.ScriptRoomGiftMsg
import com.belvetra.mike.util.UnReadMessageUtil
import com.belvetra.mike.widgets.PopRoomGift
import com.belvetra.mike.widgets.guideview.GuideBuilder
import android.annotation.SuppressLint
import android.view.Gravity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomRoleModel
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
import kotlinx.coroutines.launch
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.im.TIMMsgAnalysisUtil
import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import com.belvetra.lib.http.download.DownloadModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.activity.busniess.script.ScriptDetailActivity
import com.belvetra.mike.activity.busniess.script.ScriptLibraryActivity
import com.belvetra.mike.databinding.DialogScriptRoomDescBinding
import com.belvetra.mike.dialog.BuyScriptDialog
import com.belvetra.mike.dialog.RoomSpriteInfoDialog
import com.belvetra.mike.dialog.ShareDialog
import com.belvetra.mike.util.ScriptRoomGiftParam
import kotlinx.coroutines.Dispatchers
import permissions.dispatcher.RuntimePermissions
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.activity.busniess.game.UnityGameActivity
import com.belvetra.mike.util.RoomMsgOwnerChangeModel
import com.belvetra.mike.util.RoomMsgOwnerSelScriptModel
import com.belvetra.mike.util.RoomMsgTipModel
import com.belvetra.mike.util.RoomMsgUserJoinOrLeaveModel
import com.belvetra.mike.util.platformUtil.unity.UnityUtil
import permissions.dispatcher.NeedsPermission
import android.os.Handler
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.belvetra.lib.load
import com.belvetra.lib.setVisible
import com.belvetra.mike.activity.busniess.script.ScriptRoleActivity
import com.belvetra.mike.databinding.LayoutEmptyNoUserWaitBinding
import com.belvetra.mike.dialog.RecordCardDialog
import com.belvetra.mike.widgets.RoomUserView
import com.belvetra.lib.helper.UiHelper
import com.belvetra.lib.visible
import com.belvetra.mike.util.ScriptUtil
import android.widget.LinearLayout
import com.belvetra.lib.setInVisible
import com.belvetra.mike.widgets.RoomBuyButton
import com.tencent.qcloud.tim.uikit.im.util.bean.room.BaseScriptRoomMsgModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserJoinModel
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.toast
import com.belvetra.mike.dialog.ExitReserveRoomDialog
import kotlinx.coroutines.GlobalScope
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomBindRoleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgCancelReadyBean
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgReadyModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgReserveModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUnBindRoleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserLeaveModel
import com.belvetra.mike.util.RoomMsgUserSelRoleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgCancelReserveBean
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgGameStartModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgRequestSwitchModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgRestSwitchModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomSwitchRoleModel
import com.belvetra.mike.util.RoomMsgRoleSwitchModel
import com.belvetra.mike.util.RoomMsgToBeHost
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgKickOutModel
import com.belvetra.mike.databinding.DialogSwitchRoleBinding
import com.belvetra.mike.util.RoomMsgSetting
import io.agora.rtc.IRtcEngineEventHandler
import android.text.Html
import com.google.gson.Gson
import com.tencent.qcloud.tim.uikit.im.util.bean.GiftRunningModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomHugRoleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomHugSwitchRoleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgBackRoom
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUpdateHostCoin
import com.belvetra.lib.model.Constants
import com.belvetra.mike.util.RoomMsgChatModel
import com.belvetra.mike.util.RoomMsgRecommendScriptModel
import com.belvetra.mike.util.RoomMsgSetHostCoin
import android.content.Context
import android.content.IntentFilter
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.widget.addTextChangedListener
import com.belvetra.mike.databinding.DialogScriptRoomInputBinding
import com.belvetra.mike.util.BaseRoomMsgModel
import com.belvetra.mike.util.PropUtil
import android.content.BroadcastReceiver
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.PopupWindow
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.LiveDataBusKey
import com.belvetra.mike.databinding.PopUserTipBinding
import com.belvetra.mike.dialog.SatisfactionDialog
import com.belvetra.mike.service.AgoraManager
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import com.belvetra.mike.activity.busniess.script.ScriptApiProvider
import com.belvetra.mike.api.bean.scriptroom.JoinRoomModel
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil
import com.belvetra.mike.viewmodel.room.RoomVm
import com.belvetra.mike.viewmodel.room.collectJsonResult
import com.belvetra.mike.viewmodel.room.getViewModel
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAVideoEntity
import permissions.dispatcher.OnPermissionDenied
import retrofit2.Response

@SuppressLint("CheckResult")
@RuntimePermissions
@Suppress("LABEL_NAME_CLASH")
class ScriptRoomActivity : BaseActivity(), RoomCallback {
    /**
     * The binding is lazy, so initLayout and every later binding access share one inflated
     * instance.
     */
    val binding by lazy { ActivityRoomBinding.inflate(layoutInflater) }
    override fun initLayout(): ViewBinding {
        return binding;
    }

    val listdata: MutableList<ScriptRoomUserModel> = mutableListOf()
    /**
     * Set in onPause when the whole app has gone to the background. onResume reads it once,
     * reloads the room, then clears it.
     */
    private var wasBackground = false
    /**
     * Mirrors the microphone state and the mic icon. onUsersTalk ignores the local speaker while
     * this is true, and openUnity unmutes before the game starts.
     */
    var mIsMute: Boolean = false
    /**
     * Guards openUnity so that a repeated game-start path does not launch the game a second time.
     * It is cleared again when a game result arrives in onActivityResult.
     */
    var isGameStart: Boolean = false
    /**
     * FIFO queue of car-animation URL strings. The head entry is the one playing, and it is
     * removed only when its top animation finishes.
     */
    private val userCarLooper: MutableList<String> = mutableListOf()
    /**
     * The latest room snapshot. Push handlers patch it in place and many of them dereference it
     * with !!, so they rely on one successful loadRoomDetail having happened first.
     */
    var mRoomModel: RoomDetailModel? = null
    /**
     * Stays 0 when the starting intent carried no "param_id". initPageBusiness then shows a toast
     * instead of loading the room.
     */
    var mRoomId: Long? = 0 //房间id
    /**
     * Handed to UnityUtil.initGameInfo in openUnity; null is passed on as an empty string.
     */
    var mBundlePath: String? = "" //剧本包路径
    /**
     * currentScriptId and currentIsHost are captured in openUnity. The post-game satisfaction
     * dialog in onActivityResult can therefore still use them after the room has been exited.
     */
    private var currentScriptId = ""
    /**
     * True when the room has a non-zero reserve_time (set in setData). It switches ready/unready
     * calls, button labels and exit behaviour to their reservation versions.
     */
    var mIsReserveRoom = false
    /**
     * mIsMeReserve and mIsReady hold the current user's own seat state. Which one counts depends
     * on mIsReserveRoom, as checkUserReadyOrReserveFlag shows.
     */
    var mIsMeReserve = false
    private var currentIsHost = false
    var mIsReady = false
    /**
     * Bottom edge of the bottom bar in pixels, measured once in initPageUI. RoomGuideBottomView1
     * receives it to place the first guide.
     */
    private var layoutBottomY = 0
    /**
     * loadingDialog belongs to the share dialog and is dismissed on resume. loadingWait is shown
     * while the bundle reloads for a running game, and openUnity dismisses it.
     */
    private var loadingDialog: LoadingDialog? = null
    private var loadingWait: LoadingDialog? = null
    private var mMsgAdapter: RoomMsgAdapter? = null
    private var mRoleAdapter: BaseQuickAdapter<ScriptRoleItemModel, BaseViewHolder>? = null
    private var mUserAdapter: BaseQuickAdapter<ScriptRoomUserModel, BaseViewHolder>? = null
    /**
     * Holds the single open role-swap prompt. showSwitchDialog cancels any previous one, and
     * onRestSwitchRole cancels it once the swap is settled.
     */
    private var mSwitchDialog: Dialog? = null
    /**
     * Launcher for the script library or detail page. Its result is routed by mScriptSelType in
     * initClicks.
     */
    private var registerForSelScriptActivityResult: ActivityResultLauncher<Intent>? = null

    /**
     * The two codes must differ so results can be told apart: UnityGameActivity.finishGame sets
     * 1000 when the game is over and 1001 when the player left early.
     */
    val UNITY_ACTIVITY_CODE = 1000
    val UNITY_ACTIVITY_CODE_LEAVE_EARLY = 1001

    private val scriptService: ScriptApi by lazy {
        ScriptApiProvider()
    }

    /**
     * roomApi is created once and shared by every instance and by the static joinRoom entry point.
     */
    companion object {
        /**
         * Role id -1 stands for the host seat everywhere in this class: selectRole(-1), roleId ==
         * -1L checks in pushes, and mCurrentUserRoleId = -1 for the host.
         */
        const val ROLE_DM = -1L
        val roomApi: ScriptRoomApi by lazy {
            RoomApiFactory()
        }
        private var joinErrorText = ""

        fun setJoinErrorText(text: String) {
            joinErrorText = text
        }

        /**
         * Static entry used to join a room before this screen exists. With isFastJoin the server
         * picks a room by script id alone; otherwise the room id, password, invite flag and silent
         * tag are sent. The outcome is delivered to callBack by the handlers.
         */
        fun joinRoom(
                context: Context,
                scope: CoroutineScope?,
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
            // Only one of the two requests is built. Fast join sends just "script_id", while the
            // room id is still forwarded to the success handler.
            val defferd: Deferred<Response<JoinRoomModel>> = if (isFastJoin)
                roomApi.faseJoinRoom(HashMap<String, Any>().apply { this["script_id"] = sid })
            else
                roomApi.joinRoom(HashMap<String, Any>().apply {
                    this["room_id"] = id
                    this["silent_tag"] = silent_tag!!
                    // A null password is sent as an empty string so the map never holds a null
                    // value.
                    this["password"] = pwd ?: ""
                    this["invited"] = invited
                })

            // Failure goes to JoinRoomErrorHandler and success to JoinRoomSuccessHandler. The
            // success handler receives every original argument, including the guide flags and
            // fast-join values.
            ApiManager.request(
                    scope,
                    defferd,
                    context,
                    true,
                    JoinRoomErrorHandler(callBack),
                    JoinRoomSuccessHandler(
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

    internal val messageService: MessageService by lazy {
        ApiManager.initService(MessageService::class.java)
    }
    private val userApi: UserService by lazy {
        UserApiProvider()
    }

    /**
     * Null until the service connection reports connected, and again after a disconnect or
     * onDestroy. Every call through it therefore uses ?. and is silently skipped while unbound.
     */
    var mScriptRoomService: ScriptRoomService? = null
    /**
     * On connection the binder is cast to ScriptRoomService.RoomBinder and the service is read
     * from its serviceScript reference. The activity then registers itself as the service's
     * callback; no room push reaches this class before that registration.
     */
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            iBinder?.let {
                val binder: ScriptRoomService.RoomBinder = iBinder as ScriptRoomService.RoomBinder
                mScriptRoomService =
                    binder.serviceScript.get() as ScriptRoomService
                mScriptRoomService?.registerReceiver(this@ScriptRoomActivity)
            }
        }

        // Dropping the reference makes later mic, IM and RTC calls no-ops instead of touching a
        // dead service.
        override fun onServiceDisconnected(componentName: ComponentName?) {
            mScriptRoomService = null
        }

    }
    /**
     * Registered in initPageUI and unregistered in onDestroy. It reloads the room when the screen
     * turns back on.
     */
    private var mScreenStatusReceiver: ScreenStatusReceiver? = null

    /**
     * The picker result carries no intent of its own. mScriptSelType remembers why the picker was
     * opened: 1 means the owner selects the script, 2 means someone else recommends it in chat.
     */
    private var SCRIPT_SEL_TYPE_SEL =
        1 //  选剧本

    private var SCRIPT_SEL_TYPE_RECOMMEND = 2 // 推荐
    private var mScriptSelType = 0 //选剧本的类型

    /**
     * Passed to loadRoomDetail and used in initGameView to pick the extra chat line: first entry,
     * owner selected a script, or owner changed. Any other value, such as the default 0, only
     * refreshes data.
     */
    private val LOAD_WHAT_FIRST = 1
    private val LOAD_WHAT_SEL_SCRIPT = 2
    private val LOAD_WHAT_OWNER_QUIT = 3
    /**
     * Value of "type" inside the custom group message payload. recommendScriptToRoom writes it and
     * onGroupMsg matches it on receipt.
     */
    private val CUSTOM_MSG_TYPE_RECOMMEND_SCRIPT = 1
    /**
     * Recomputed on every setData by comparing ownerId with the logged-in IM user id. It controls
     * script selection, the settings entry and the picker mode.
     */
    var mIsOwner = false //是否是房间创建人
    /**
     * Set when a bundle download starts. While it is true the owner may not switch scripts.
     */
    var isDownLoadScripting = false;  //本地是否正在下载剧本

    lateinit var popRoomGift: PopRoomGift
    /**
     * The current user's seat: 0 means no seat, -1 means the host seat, any other value is the
     * chosen role id. downloadAndReady and refreshBtn treat 0 as "must pick a role first".
     */
    var mCurrentUserRoleId = 0L

    /**
     * Cache for getScriptInfo. After the first successful fetch, later calls run their callback
     * without a request.
     */
    var fullScriptInfo: ScriptInfo? = null

    /**
     * Sets up the window, the gift popup, the adapters, the click handlers, the screen receiver
     * and the unread badge. The room data itself is loaded later, in initPageBusiness.
     */
    override fun initPageUI(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)

        mRoomId = intent.getLongExtra("param_id", 0L)
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The host seat view is handed its surrounding layout so it can manage that container
        // along with itself.
        binding.roomUserViewDm.setDmLayout(binding.llDm)
        popRoomGift = PopRoomGift(this)
        // Gifts chosen in the popup are sent to the IM group through sendGiftToRoomIM. Gifts
        // reported as local only play the left-side animation on this device.
        popRoomGift!!.initAndCallBack(this, mRoomId, object : PopRoomGift.OnModelSendListener {
            override fun onSend(msgIm: ScriptRoomGiftMsg) {
               sendGiftToRoomIM(msgIm)

            }

        }, object : GiftSendFragment.OnMessageLocal {
            override fun onLocal(msg: ScriptRoomGiftMsg) {
                GiftUtils.showGiftLeftAnimtion(this@ScriptRoomActivity, msg.param!!)

            }

        })
        // The bar's height and y are only valid after layout, so they are read in the first
        // pre-draw pass. The listener removes itself so this happens once. Example: height 120 px
        // at y 1800 gives layoutBottomY = 1920.
        binding.layoutBottom.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.layoutBottom.viewTreeObserver.removeOnPreDrawListener(this)
                layoutBottomY =
                    binding.layoutBottom.height + binding.layoutBottom.y.toInt()
                return true
            }

        })

        initAdapter()
        initClicks()
        // The receiver is registered here and unregistered in onDestroy, so the two must stay
        // paired.
        registSreenStatusReceiver()
        checkMyCarAnimation()
        // The guide flags are read after initAdapter but before any room data arrives, so the role
        // adapter sees them on its first bind. mIsGuide1 copies mIsGuide and is cleared when the
        // first guide is shown.
        mIsGuide = intent.getBooleanExtra("mIsGuide", false)
        mIsGuideSecond = intent.getBooleanExtra("mIsGuideSecond", false)
        mIsGuide1 = mIsGuide
        UnReadMessageUtil.startCheckUnReadCount(binding.ivHasUnReadMsg)

    }

    private var mIsGuide = false
    private var mIsGuide1 = false
    private var mIsGuideSecond = false

    /**
     * First beginner guide, anchored on the first role row. It stacks a bottom video hint and two
     * top views over a dimmed screen, and it must be dismissed by the views' own callbacks because
     * auto-dismiss is off.
     */
    private fun showGuideView1(view: View) {
        // Cleared immediately so that later rebinds of the first role row do not schedule this
        // guide again.
        mIsGuide1 = false
        val bottomView = RoomGuideBottomView1(layoutBottomY)
        val topView1 = RoomGuideTopView1()
        val builder = GuideBuilder()
        builder
            .setTargetView(view)
            .setAlpha(200)
            .setHighTargetCorner(20)
            .setAutoDismiss(false)
        // The top view becomes clickable only after the bottom video and animation have finished.
        // Dismissing the guide stops the video and hides the top view.
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {
                bottomView.playVideoAndAnimation(this@ScriptRoomActivity) { topView1.setClickEnabled() }
            }

            override fun onDismiss() {
                bottomView.stopVideo()
                topView1.hide()
            }
        })
        builder.addComponent(bottomView)
        builder.addComponent(topView1)
        builder.addComponent(RoomGuideTopView2())
        val guide = builder.createGuide()
        // Once the top animation ends, either skip the whole guide or show the bottom hint
        topView1.setPlayEndCallback { skip ->
            if (skip) {
                bottomView.stopVideo()
                guide.dismiss()
            } else {
                bottomView.playVideoAndAnimation(this)
            }
        }
        guide.show(this)
    }

    /**
     * Second beginner guide, anchored on the ready area. onUserBindRole posts it after the current
     * user takes a seat while mIsGuide is true.
     */
    internal fun showGuideView2() {
        val bottomView = RoomGuideBottomView2()
        val bottomView2 = RoomGuideBottomView4()
        val builder = GuideBuilder()
        builder
            .setTargetView(binding.layoutReady)
            .setAlpha(200)
            .setHighTargetCorner(20)
            .setAutoDismiss(false)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {
                bottomView.playVideoAndAnimation(this@ScriptRoomActivity) { bottomView2.setClickEnabled() }
            }

            override fun onDismiss() {
                bottomView.stopVideo()
                bottomView2.hide()
            }

        })
        builder.addComponent(bottomView)
        builder.addComponent(RoomGuideBottomView3())
        builder.addComponent(bottomView2)
        val guide = builder.createGuide()
        // A skip dismisses the guide; otherwise the bottom hint is played again.
        bottomView2.setPlayEndCallback { skip ->
            if (skip) {
                guide.dismiss()
            } else {
                bottomView.playVideoAndAnimation(this)
            }
        }
        guide.show(this)
    }

    @SuppressLint("SetTextI18n")
    private fun initClicks() {
        // Activity result launchers must be registered before the activity is started, so this
        // registration is part of page setup. The result carries the chosen ScriptInfo under
        // "param".
        registerForSelScriptActivityResult =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val b = result.data
                    val obj = b?.getSerializableExtra("param")
                    // Results without a ScriptInfo, and any result other than RESULT_OK, are
                    // ignored.
                    if (obj != null && obj is ScriptInfo) {
                        if (mScriptSelType == SCRIPT_SEL_TYPE_SEL) {
                            // A customPlayerCount of -1 means no player count was chosen, so no
                            // selection request is sent.
                            if (obj.customPlayerCount != -1) {
                                selectScript(obj, obj.customPlayerCount, obj.customNeedHost)
                            }
                        } else if (mScriptSelType == SCRIPT_SEL_TYPE_RECOMMEND) {
                            // Non-owners only post the script to the room chat; the room itself
                            // does not change.
                            recommendScriptToRoom(obj)
                        }
                    }
                }
            }
        // Shows static host-rules text; the dialog's callback does nothing.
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
        // Only the owner may open the picker from the empty-script area; anyone else gets a toast.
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
        // Opens the detail page of the room's current script. Nothing happens while no script is
        // selected.
        binding.layoutScript.setOnClickDelay {
            mRoomModel?.let {
                it.scriptInfo?.let { scriptInfo ->
                    ActivityBuilder.startScriptDetailActivity(this, scriptInfo.id, 4)
                }
            }
        }
        // This only starts the bundle download, with autoEnterUnity false.
        binding.tvReady.setOnClickDelay {
            downloadAndReady(false)
        }
        // Reserve rooms use this button; ready() chooses the ready or reserve request from
        // mIsReserveRoom.
        binding.llReserve.setOnClickDelay {
            ready()
        }
        binding.layoutCancelReserve.setOnClickDelay {
            unReady()
        }
        binding.layoutCancelReady.setOnClickDelay {
            unReady()
        }
        // An empty host seat is claimed with role id -1. A taken host seat opens the host's record
        // card, using a synthetic role model named for the host.
        binding.roomUserViewDm.setOnClickDelay {
            if (binding.roomUserViewDm.mUserModel == null) {
                selectRole(-1)
            } else {
                showUserDialog(ScriptRoleItemModel(ScriptRoomRoleModel("", "", "", 0, -1L, "主持人"), mRoomModel!!.host), mRoomModel!!.host)
            }
        }
        // Toggles the current user on the host seat. When the seat is taken, a cancel request for
        // role -1 is sent with the current user's id.
        binding.tvSetMeOnDm.setOnClickDelay {
            if (binding.roomUserViewDm.mUserModel == null) {
                selectRole(-1)
            } else {
                cancelSelectRole(mCurrentUserId.toLong(), -1, null)
            }
        }
        // Host candidates are the waiting users plus every user already seated on a role.
        binding.tvSetUserOnDm.setOnClickDelay {
            val userList = arrayListOf<ScriptRoomUserModel>()
            mRoomModel!!.userList?.let { it1 -> userList.addAll(it1) }

            for (role in mRoomModel!!.scriptRoleList) {
                role.scriptRoomUserModel?.let {
                    userList.add(it)
                }
            }

            ChooseHostDialog(this@ScriptRoomActivity, mRoomId!!.toInt(), userList) {
            }.showDialog()
        }
        binding.layoutBuy.setOnClickDelay {
            showBuyDialog()
        }
        binding.layoutFreeGet.setOnClickDelay {
            buyScript(3)
        }
        // Local mute only: the service stops or restarts the microphone, and the flag and icon
        // follow.
        binding.ivMic.setOnClickDelay {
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
        // Switching is refused in a reserve room that already has a script, and for the owner
        // while a bundle download is running.
        binding.layoutSwitchScript.setOnClickDelay {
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
        // Both host-price entry points run the same flow. After the view model accepts the new
        // price, the local hostCoin and the price label are updated, and llHostCount is hidden
        // exactly when the price is 0.
        binding.ivTipPlsChangeHostPrice.setOnClickDelay {
            EditHostPriceDialog(this, mRoomModel!!.hostCoin.toString(), mRoomModel!!.host!!.maximumPrice, mRoomModel!!.host!!.hostCoinMaximumRating, mRoomModel!!.host!!.hostCreditScore, mRoomModel!!.host!!.isPlayed) { price ->
                lifecycleScope.launch {
                    getViewModel<RoomVm>().setHostPrice(price.toInt())
                        .collectJsonResult({
                            mRoomModel!!.hostCoin = price
                            binding.tvDmPrice.text = "${price}金币"
                            if (price.toInt() == 0) {
                                binding.llHostCount.visibility = View.GONE
                            } else {
                                binding.llHostCount.visibility = View.VISIBLE
                            }
                        }, { i: Int, s: String -> ToastUtils.show(s) }, {}, false)
                }
            }.showDialog()
        }
        binding.tvSetHostPrice.setOnClickDelay {
            EditHostPriceDialog(this, mRoomModel!!.hostCoin.toString(), mRoomModel!!.host!!.maximumPrice, mRoomModel!!.host!!.hostCoinMaximumRating, mRoomModel!!.host!!.hostCreditScore, mRoomModel!!.host!!.isPlayed) { price ->
                lifecycleScope.launch {
                    getViewModel<RoomVm>().setHostPrice(price.toInt())
                        .collectJsonResult({
                            mRoomModel!!.hostCoin = price
                            binding.tvDmPrice.text = "${price}金币"
                            if (price.toInt() == 0) {
                                binding.llHostCount.visibility = View.GONE
                            } else {
                                binding.llHostCount.visibility = View.VISIBLE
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
        // Settings need a selected script. A reserve room edits the title directly (max length
        // 10). Other rooms first make sure fullScriptInfo is cached, then show the same title
        // editor.
        binding.layoutSetting.setOnClickDelay {//房间设置
            if (mRoomModel ==null ||mRoomModel!!.scriptInfo == null) {
                ToastUtils.show("选择剧本后才能修改房间设置")
                return@setOnClickDelay
            }
            if (mIsReserveRoom) {
                //预约房间,直接修改房间标题
                EditInfoDialog(this,"房间标题设置",10,mRoomModel!!.name){
                    lifecycleScope.launch {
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
        // After the host fee is paid, the pay button is hidden locally; other button states wait
        // for the next refresh.
        binding.layoutPayHost.setOnClickDelay {
            PayHostDialog(this,lifecycleScope,mRoomModel!!.hostCoin){
                binding.layoutPayHost.visibility = View.GONE
            }.showDialog()
        }
    }

    /**
     * The service bind runs first, but connecting is asynchronous. loadRoomDetail is only sent
     * when an id is present.
     */
    override fun initPageBusiness(savedInstanceState: Bundle?) {
        startServer()
        if(mRoomId == 0L){
            toast(R.string.no_id)
        }else{
            loadRoomDetail(LOAD_WHAT_FIRST)
        }
    }

    /**
     * The loading dialog is kept in a field so that onResume can dismiss it when the user returns
     * from sharing.
     */
    fun shareDialogShow(){
        loadingDialog = LoadingDialog(this, "请稍等")
        val shareDialog = ShareDialog(this, null, mRoomModel, loadingDialog!!)
        shareDialog.showDialog()
    }

    private fun showDescDialog(){
        DialogScriptRoomDescBinding.inflate(layoutInflater).also {
            val spriteDialog = RoomSpriteInfoDialog(this, it) { _ -> }
            spriteDialog.showDialog()
        }
    }

    /**
     * Only offered while a script is set. Any purchase result triggers refreshBtn, so the buttons
     * follow the updated payType.
     */
    private fun showBuyDialog(){
        if(mRoomModel != null && mRoomModel!!.scriptInfo != null){
            val dialog = BuyScriptDialog(this, mRoomModel!!.scriptInfo!!, lifecycleScope, false,
                object : BuyScriptDialog.OnBuyResultListener { override fun onBuy(suc: Boolean, type: Int) = refreshBtn() }
            )
            dialog.showDialog()
        }
    }


    /**
     * The gift payload is sent as JSON to the room's IM group. When sending succeeds, the returned
     * message is parsed back, and only a "custom_msg_send_gift" command is added to the local chat
     * list.
     */
    private fun sendGiftToRoomIM(scriptRoomGiftMsg: ScriptRoomGiftMsg){
        val json = GsonUtils.toJson(scriptRoomGiftMsg)
        TIMMsgUtil.sendCustomGroupMsg(json, mRoomModel!!.imGroupId, object : IUIKitCallBack {
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                toast(errMsg ?: "")
            }

            override fun onSuccess(data: Any?) {
                if (data != null) {
                    // On success the callback data is expected to be the sent V2TIMMessage; its
                    // custom element holds the JSON just sent.
                    val bean = TIMMsgAnalysisUtil.analysisCustomChat((data as V2TIMMessage).customElem.data)
                    if (bean!!.cmd == "custom_msg_send_gift") {
                        val param = GsonUtils.fromJson(bean.param.toString(), ScriptRoomGiftParam::class.java)
                        val model = ScriptRoomGiftMsg(param)
                        addMsg(model)
                    }
                }
            }
        })
    }

    /**
     * A null or empty id opens the script library; an id opens that script's detail page, as used
     * by chat-message clicks. The owner opens the page in selection mode (param_type 2) and anyone
     * else in recommendation mode (param_type 3).
     */
    private fun startSelectScriptActivity(id:String?){
        val intent =if(id.isNullOrEmpty()){
            Intent(this,ScriptLibraryActivity::class.java)
        }else{
            Intent(this,ScriptDetailActivity::class.java).apply {
                putExtra("param_id",id)
            }
        }
        if(mIsOwner){
            mScriptSelType = SCRIPT_SEL_TYPE_SEL
            intent.putExtra("param_type",2)
        }else{
            mScriptSelType = SCRIPT_SEL_TYPE_RECOMMEND
            intent.putExtra("param_type",3)
        }
        registerForSelScriptActivityResult?.launch(intent)
    }

    /**
     * Reached through downloadScriptWithPermissionCheck. The write permission is checked again
     * here, and if it is missing the user is pointed to the settings page instead of downloading.
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun downloadScript(model: DownloadModel){
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            TipsDialog(ActivityUtils.getTopActivity(),"开启存储权限，才能游玩剧本哦～","","去设置","",true){
                if(it){
                    ActivityBuilder.toPermissionSetting(this)
                }
            }.showDialog()
            return
        }
        // The width is read on the main thread before switching to the IO dispatcher, because
        // views must not be touched from IO threads.
        val imageWidth =binding.layoutReady.width
        isDownLoadScripting = true
        lifecycleScope.launch(Dispatchers.IO){
            downloadScriptTask(model,imageWidth,this@ScriptRoomActivity)
        }

    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
        // 存储权限被拒绝时提示去设置里开启
        if(permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == -1 }
                .any { it == Manifest.permission.READ_EXTERNAL_STORAGE || it == Manifest.permission.WRITE_EXTERNAL_STORAGE }){
            // A grant result of -1 is PackageManager.PERMISSION_DENIED. If either storage
            // permission is denied, the settings prompt is shown. Example: permissions
            // [RECORD_AUDIO, READ_EXTERNAL_STORAGE] with results [0, -1] keeps only the storage
            // entry, so the dialog appears.
            TipsDialog(ActivityUtils.getTopActivity(),"开启存储权限，才能游玩剧本哦～","","去设置","",true){
                if(it){
                    ActivityBuilder.toPermissionSetting(this)
                }
            }.showDialog()
        }
    }

    //购买
    private fun buyScript(payType: Int){
        // Does nothing while no script is selected. The free-get button calls this with pay type
        // 3.
        if(mRoomModel == null || mRoomModel!!.scriptInfo == null)return
        val map = hashMapOf<String,Any>()

        map["script_id"] = mRoomModel!!.scriptInfo!!.id
        map["pay_type"] = payType
        ApiManager.request(lifecycleScope,scriptService.buyScript(map),this,true){
            if(it != null){
                if(it.code == 0){
                    // On code 0 the local payType takes the requested value, so refreshBtn moves
                    // to the owned branch (1, 2 or 3) without reloading the room.
                    mRoomModel?.scriptInfo?.payType = (map["pay_type"].toString()).toInt()
                    refreshBtn()
                }
            }
        }
    }

    //选剧本接口
    private fun selectScript(script: ScriptInfo, playerNum:Int, needHost:Boolean){
        // Success only shows a toast. The room itself is refreshed when the onSelectScript push
        // reloads it with LOAD_WHAT_SEL_SCRIPT.
        val map = hashMapOf<String,Any>()
        map["room_id"] = mRoomId ?:0L
        map["script_id"] = script.id
        map["player_num"] = playerNum
        map["need_host"] = needHost
        ApiManager.request(lifecycleScope,roomApi.selectScript(map)){

            toast(getString(R.string.select_suc))
        }
    }


    /**
     * Fetches the room and passes the last known seq (0 before the first load). On success,
     * initGameView decides through needFlush whether to apply the result. Error codes 70000 and
     * 70001 show the server message, and the screen closes when that dialog is answered.
     */
    fun loadRoomDetail(what: Int = 0) {
        ApiManager.request(lifecycleScope,roomApi.getRoomDetail(mRoomId?:0, mRoomModel?.seq ?: 0),this,false,{
            if(it != null){
                if(it.errCode == 70000 || it.errCode == 70001){
                    TipsDialog(this,it.errMsg,"",null,"",false){
                        finish()
                    }.showDialog()
                }
            }
        },{
            if(it != null){
                initGameView(what,it)
            }
        })
    }

    /**
     * 根据用户在房间中的状态处理：游戏中且在房间内则重新加载剧本，游戏中但不在房间内则提示已被踢出，游戏未开始且不在房间内则加入房间
     */
    fun loadRoomUserStatus() {
        ApiManager.request(this.lifecycleScope, roomApi.getRoomUserStatus(mRoomId ?: 0L), this, true) {
            it?.let {
                // Game status 1 or 2 with the user still in the room means a running game must be
                // resumed. A loading dialog is shown, the IM group is joined again, and the bundle
                // is downloaded with autoEnterUnity true.
                if ((it.gameStatus == 1 || it.gameStatus == 2) && it.isInRoom) {
                    loadingWait = LoadingDialog(this, "剧本进度重新加载中，请稍等")
                    loadingWait!!.show()
                    mScriptRoomService?.joinImGroup(mRoomModel!!.imGroupId)
                    this.joinAgainDownLoadBundleWithPermissionCheck(DownloadModel(mRoomModel!!.scriptInfo!!.resource, mRoomModel!!.scriptInfo!!.resourceMd5, true))
                } else if ((it.gameStatus == 1 || it.gameStatus == 2) && !it.isInRoom) {
                    TipsDialog(
                        this@ScriptRoomActivity, "游戏已经开始，由于您长时间未进入游戏，已被踢出房间", "", cancelText = "", callBack = { finish() }
                    ).showDialog()

                } else if (it.gameStatus == 0 && !it.isInRoom) {
                    // With status 0 and the user no longer in the room, the user is silently
                    // joined again with an empty password. Both result callbacks are empty.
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

    /**
     * Used only when resuming a running game. It needs the microphone too, because joinAgoraRoom
     * runs before the bundle download.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun joinAgainDownLoadBundle(model: DownloadModel) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            TipsDialog(ActivityUtils.getTopActivity(), "开启存储权限，才能游玩剧本哦～", "", "去设置", "", true) {
                if (it) ActivityBuilder.toPermissionSetting(this@ScriptRoomActivity)
            }.showDialog()
            return
        }

        joinAgoraRoom()
        isDownLoadScripting = true
        this.lifecycleScope.launch(Dispatchers.IO) {
            downloadBundle(model, this@ScriptRoomActivity)
        }
    }


    /**
     * Applies a room snapshot and adds the chat lines that match the reason for loading.
     * Everything stops when the server marks the snapshot as not needing a flush.
     */
    fun initGameView(what: Int, it: RoomDetailModel) {
        // 防止多次刷新房间数据
        if (!it.needFlush) return
        setData(it)
        when (what) {
            LOAD_WHAT_FIRST -> {
                // The first tip differs for the owner and for other users, and is followed by a
                // join line with the user's own nickname.
                addMsg(RoomMsgTipModel(if (it.ownerId.toString() == mCurrentUserId) getString(R.string.room_first_msg_tip_owner) else getString(R.string.room_first_msg_tip_user)))
                addMsg(RoomMsgUserJoinOrLeaveModel(UserUtil.mUserInfo!!.nickname ?: "",getString(R.string.join_room)))
                // Beginner-guide rooms skip voice, so no RTC token is requested while a guide is
                // active.
                if (!this.mIsGuide && !this.mIsGuideSecond){
                    this.joinAgoraRoomWithPermissionCheck()
                }
                mScriptRoomService?.joinImGroup(it.imGroupId)
                //如果房间状态是游戏或者准备，开始加载Bundle
                if (it.gameStatus == 1 || it.gameStatus == 2) {
                    // A room already in the ready or game phase on first entry starts the download
                    // with auto-entry into the game.
                    downloadAndReady(true)
                }
            }
            LOAD_WHAT_SEL_SCRIPT -> {
                addMsg(RoomMsgOwnerSelScriptModel(ownerName = it.ownerInfo.nickname, it.scriptInfo?.name
                    ?: ""))
            }
            LOAD_WHAT_OWNER_QUIT -> {
                addMsg(RoomMsgOwnerChangeModel(ownerName = it.ownerInfo.nickname))
            }
        }
    }


    /**
     * Launches the game activity with request code UNITY_ACTIVITY_CODE. On every call it first
     * dismisses a showing reload dialog; once isGameStart is set, it returns early.
     */
    fun openUnity() {
        loadingWait?.run {
            if (isShowing) {
                dismiss()
            }
        }
        //如果游戏已经启动，则直接返回
        if (isGameStart) return
        // The microphone is unmuted before the game so the user is not left muted inside it.
        if (mIsMute) {
            mScriptRoomService?.cancelMuteMic()
            mIsMute = false
            binding.ivMic.setImageResource(R.mipmap.ic_script_room_mic_on)
        }

        UnityUtil.addUnityEvent(this)
        UnityUtil.initGameInfo(mRoomId ?: 0L, mBundlePath ?: "")
        isGameStart = true

        // The host's id is stored only when a host exists and is flagged isHost; otherwise an
        // empty string is stored under HAS_HOST.
        val ifHasHost = if (mRoomModel!!.host != null && mRoomModel!!.host!!.isHost) mRoomModel!!.host!!.id.toString() else ""
        DataStoreUtil.save(DataStoreKey.HAS_HOST,ifHasHost)

        // The script id and host state are kept in fields because the room may already be exited
        // when onActivityResult needs them.
        with(mRoomModel!!.scriptInfo!!) {
            currentScriptId = id
        }
        currentIsHost = false
        if(mRoomModel!!.host != null && mRoomModel!!.host!!.id == UserUtil.mUserInfo!!.user_id.toLong()){
            currentIsHost = true
        }

        if (mIsGuide || mIsGuideSecond) {
            UserUtil.updateUserGuide(2)
        }
        pushPage(UnityGameActivity::class.java, requestCode = UNITY_ACTIVITY_CODE)
    }

    /**
     * The logged-in IM user id. The lazy value is not synchronized, and several callers convert it
     * with toLong(), so it must be a numeric id.
     */
    val mCurrentUserId: String by lazy(mode = LazyThreadSafetyMode.NONE) {
        V2TIMManager.getInstance().loginUser
    }

    fun initAdapter() {
        // Waiting-list rows show the user view. The shadow over the waiting list is shown while
        // the room's userList holds 5 or more users.
        mUserAdapter =
            object : BaseQuickAdapter<ScriptRoomUserModel, BaseViewHolder>(R.layout.item_script_room_user) {
                override fun convert(helper: BaseViewHolder, item: ScriptRoomUserModel?) {
                    val roomUserView = helper.getView<RoomUserView>(R.id.roomUserView)
                    roomUserView.setData(item!!, mIsReserveRoom, true)
                    val userList = mRoomModel!!.userList!!
                    if(userList.size >= 5){
                        binding.viewWaitShadow.setVisible(true)
                    } else {
                        binding.viewWaitShadow.setVisible(false)
                    }
                }
            }.apply {
                // Tapping a waiting user opens that user's record card without a role.
                setOnItemClickListener { adapter, view, position ->
                    val scriptRoomUserModel: ScriptRoomUserModel = adapter.getItem(position) as ScriptRoomUserModel
                    showUserDialog(null, scriptRoomUserModel)
                }
            }

        // Role rows show the role's avatar, name, description and gender icon (1 male, 2 female,
        // otherwise no icon), plus the seated user's state.
        mRoleAdapter =
            object : BaseQuickAdapter<ScriptRoleItemModel, BaseViewHolder>(R.layout.item_script_room_role) {
                override fun convert(helper: BaseViewHolder, item: ScriptRoleItemModel?) {
                    //首个位置显示引导
                    if(helper.layoutPosition == 0 && mIsGuide1) {
                        // On the first row, during the first guide, the guide is posted after
                        // layout and a further 500 ms so the row has its final position.
                        helper.itemView.post {
                            Handler().postDelayed({
                                showGuideView1(helper.itemView)
                            }, 500)
                        }
                    }
                    helper.getView<ImageView>(R.id.iv_role_avatar)
                        .load(item!!.scriptRoomRoleModel.avatar, SizeUtils.dp2px(6f))
                    helper.setText(R.id.tv_role_name, item.scriptRoomRoleModel.name)
                    helper.setText(R.id.tv_role_desc, item.scriptRoomRoleModel.desc)
                    val genderSelectIconRes =
                        when (item.scriptRoomRoleModel.gender) {
                            1 -> R.mipmap.ic_script_room_role_gender_male
                            2 -> R.mipmap.ic_script_room_role_gender_female
                            else -> 0
                        }
                    helper.setImageResource(R.id.iv_role_gender, genderSelectIconRes)

                    val roomUserView = helper.getView<RoomUserView>(R.id.roomUserView)
                    val scriptRoomUserModel = item.scriptRoomUserModel
                    // The ready check mark is reset on every bind, because RecyclerView reuses row
                    // views.
                    helper.setVisible(R.id.iv_ready_status, false)
                    if (scriptRoomUserModel != null) {
                        //如果是预约房间，显示已预约，普通房间，显示已准备
                        if(mIsReserveRoom){
                            helper.setText(R.id.tv_user_is_ready, "已预约")
                        } else {
                            helper.setText(R.id.tv_user_is_ready, "已准备")
                        }
                        helper.setGone(R.id.btn_select_role, false)
                        helper.setGone(R.id.layout_role_user_status, true)
                        roomUserView.setData(scriptRoomUserModel, mIsReserveRoom)
                        // Reserve rooms show a seat as done by isReserve, normal rooms by isReady.
                        // Only normal rooms switch to the ready background and check mark.
                        val isReadyByMode =
                            if (mIsReserveRoom) scriptRoomUserModel.isReserve
                            else scriptRoomUserModel.isReady
                        if (isReadyByMode) {
                            helper.setGone(R.id.tv_user_is_ready, true)
                            roomUserView.setReady(true)
                            if (!mIsReserveRoom) {
                                helper.setBackgroundRes(
                                    R.id.layout_root,
                                    R.drawable.bg_script_room_role_ready
                                )
                                helper.setVisible(R.id.iv_ready_status, true)
                            }
                        } else {
                            helper.setGone(R.id.tv_user_is_ready, false)
                            helper.setBackgroundRes(R.id.layout_root, R.drawable.bg_a3_292e3c_r8)
                            roomUserView.setReady(false)
                        }
                        // The "request changing" label and the first-play label follow the seated
                        // user's isChanging and isPlayed flags.
                        helper.setGone(R.id.tv_request_changing, scriptRoomUserModel.isChanging)
                        helper.setGone(R.id.tv_user_is_first_play, scriptRoomUserModel.isPlayed)
                    } else {
                        // An empty seat shows the select button and clears every user-state
                        // decoration.
                        helper.setGone(R.id.btn_select_role, true)
                        helper.setGone(R.id.layout_role_user_status, false)
                        roomUserView.setData(scriptRoomUserModel, mIsReserveRoom)
                        helper.setGone(R.id.tv_user_is_first_play, false)
                        helper.setBackgroundRes(R.id.layout_root, R.drawable.bg_a3_292e3c_r8)
                        helper.setGone(R.id.tv_request_changing, false)
                    }
                    helper.addOnClickListener(R.id.btn_select_role, R.id.roomUserView, R.id.iv_role_avatar)
                }
            }

        val emptyNoUserWaitBinding = LayoutEmptyNoUserWaitBinding.inflate(layoutInflater)
        // The empty view appears when nobody is waiting.
        mUserAdapter?.emptyView = emptyNoUserWaitBinding.root
        binding.rvUser.adapter = mUserAdapter
        mUserAdapter?.bindToRecyclerView(binding.rvUser)


        // Child clicks on a role row. The select button claims the role, the avatar opens the role
        // page at this position, and the user view opens the seated user's card.
        mRoleAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ScriptRoleItemModel
            when (view.id) {
                R.id.btn_select_role -> {
                    // A user who currently sits on the host seat must first confirm leaving it;
                    // RoleSelectHandler handles the answer.
                    if (mRoomModel?.host != null && mRoomModel!!.host!!.id == mCurrentUserId.toLong()) {
                        TipsDialog(
                            this, "您正在主持麦上，是否确认离开当前位置", "",
                            callBack = RoleSelectHandler(this, item)
                        ).showDialog()
                    } else {
                        selectRole(item.scriptRoomRoleModel.id)
                    }
                }
                R.id.iv_role_avatar -> {
                    mRoomModel?.run {
                        if (this.scriptInfo != null) {
                            startActivity(Intent(this@ScriptRoomActivity, ScriptRoleActivity::class.java).apply {
                                putExtra("param_id", this@run.scriptInfo!!.id)
                                putExtra("param", this@run.scriptInfo!!.needPlayer)
                                putExtra("param_position", position)
                            })
                        }
                    }

                }
                R.id.roomUserView -> {
                    showUserDialog(item, item.scriptRoomUserModel)
                }
            }
        }


        binding.rvRole.adapter = mRoleAdapter
        mRoleAdapter?.bindToRecyclerView(binding.rvRole)

        mMsgAdapter = RoomMsgAdapter().apply {
            setOnEventListener(
                object : RoomMsgAdapter.OnEventListener {
                    override fun onScriptClick(scriptId: String) {//查看剧本
                        startSelectScriptActivity(scriptId)
                    }
                }
            )
        }
        binding.rvMsg.adapter = mMsgAdapter
    }


    /**
     * 显示录音卡
     */
    private fun showUserDialog(scriptRoleItemModel: ScriptRoleItemModel?, userInfo: ScriptRoomUserModel?) {
        // An empty seat has no user, so nothing is shown.
        if (userInfo == null) {
            return
        }
        RecordCardDialog(
            this,
            userInfo.id.toString(),
            business = UserDialogSetup(userInfo, this, scriptRoleItemModel)
        ).showDialog()
    }

    /**
     * Copies a fresh snapshot into the shared fields and views. It sets mIsOwner, the reserve
     * mode, the user's own ready/reserve flags, the adapters, the role count and
     * mCurrentUserRoleId, then rebuilds the buttons. It must run before any push handler can patch
     * the snapshot.
     */
    private fun setData(room: RoomDetailModel) {
        mRoomModel = room
        mIsReserveRoom = room.reserve_time != 0
        // Rooms where all scripts are paid for show a game-mode label; other rooms hide it.
        if (room.isPayAllScript) {
            binding.tvGameMode.text = "请客模式"
            binding.tvGameMode.visible = true
        } else {
            binding.tvGameMode.visible = false
        }
        binding.tvRoomId.text = room.roomId

        val scriptInfo = room.scriptInfo
        mIsOwner = (mRoomModel?.ownerId ?: 0L) == mCurrentUserId.toLong()
        binding.roomUserViewDm.mIsOwner = mIsOwner
        // Without a script the room shows the selecting state: the default background, no cover,
        // and neither role info nor host area.
        if (scriptInfo == null) {
            binding.tvRoomTitle.text = getString(R.string.script_seleting)
            binding.rootView.background = resources.getDrawable(R.mipmap.bg_script_room)
            binding.ivCover.visible = false
            binding.ivBgCover.visible = false
            binding.layoutScriptType.visible = false
            binding.layoutSelScript.visible = true
            binding.layoutScriptRoleInfo.visible = false
            binding.layoutBgCover.visible = false
            binding.llDm.visible = false
        } else {
            binding.llDm.visible = true
            binding.rootView.background = null
            binding.tvRoomTitle.text = scriptInfo.name
            binding.ivCover.visible = true
            binding.ivBgCover.visible = true
            binding.layoutScriptType.visible = true
            binding.layoutSelScript.visible = false
            binding.layoutScriptRoleInfo.visible = true
            binding.layoutBgCover.visible = true
            binding.ivCover.load(scriptInfo.cover, SizeUtils.dp2px(4F))
            binding.ivBgCover.load(scriptInfo.cover)
            binding.tvScriptUserCount.text = getString(R.string.user_count_d, scriptInfo.needPlayer)
            binding.tvScriptType.text = ScriptUtil.getScriptType(scriptInfo.type)
            binding.tvScriptTheme.text = ScriptUtil.getScriptTheme(scriptInfo.theme)
            binding.tvScriptTime.text = ScriptUtil.getScriptTime(scriptInfo.duration)

            // The own flags are reset and then taken from the host seat if the user is the host.
            // Otherwise they come from the first role seat holding the user; only the flag for the
            // current room mode is read.
            mIsMeReserve = false
            mIsReady = false
            if (mRoomModel!!.host != null && mRoomModel!!.host!!.id == mCurrentUserId.toLong()) {
                if (mIsReserveRoom) {
                    mIsMeReserve = mRoomModel!!.host!!.isReserve
                } else {
                    mIsReady = mRoomModel!!.host!!.isReady
                }
            }
            for (item in mRoomModel!!.scriptRoleList) {
                val user = item.scriptRoomUserModel ?: continue
                if (user.id == mCurrentUserId.toLong()) {
                    if (mIsReserveRoom) {
                        mIsMeReserve = user.isReserve
                    } else {
                        mIsReady = user.isReady
                    }
                    break
                }
            }
            //设置主持人的预约情况
            binding.roomUserViewDm.setData(room.host, mIsReserveRoom)
            // 主持人有关信息
            if (mRoomModel!!.needHost) {
                // Host area and fee are shown only when the room needs a host. A hostCoin of -1 is
                // displayed as 0, and the number inside the label is highlighted.
                binding.llDmOp.visible = true
                binding.llHostCount.visible = true
                binding.tvDmPrice.visible = true
                val hostCoins = if (mRoomModel!!.hostCoin == -1L) 0L else mRoomModel!!.hostCoin
                binding.tvDmPrice.text = "主持券 $hostCoins"
                UiHelper.setTextHighLight(
                    binding.tvDmPrice,
                    hostCoins.toString(),
                    R.style.text_b6_f65d75,
                )
            } else {
                binding.llDmOp.visible = false
                binding.llHostCount.visible = false
                binding.tvDmPrice.visible = false
            }
        }

        // 加载数据
        mUserAdapter?.setNewData(room.userList)
        // The adapters receive the snapshot's lists, so in-place push updates to those items show
        // after a notify call.
        mRoleAdapter?.setNewData(room.scriptRoleList)
        popRoomGift.initRoomUserListData(room)

        // 人数更新
        refreshRoleCount()
        // 密码锁
        binding.tvPwdRoom.visible = room.isEncrypt

        // 设置当前用户的角色Id
        mCurrentUserRoleId = 0
        // The host gets role id -1, a seated user gets the role id, and everyone else keeps 0.
        // Example: a user seated on role 7 gets mCurrentUserRoleId = 7, so the ready button can be
        // enabled.
        if (room.host?.id.toString() == mCurrentUserId) {// 主持人的角色ID设置为-1
            mCurrentUserRoleId = -1
        } else {
            mRoleAdapter?.data?.forEach { item ->
                if (item.scriptRoomUserModel?.id.toString() == mCurrentUserId) {
                    mCurrentUserRoleId = item.scriptRoomRoleModel.id
                }
            }
        }

        //  刷新按钮
        refreshBtn()
    }

    /**
     * Rebuilds the bottom action area from scratch. Every button and hint is hidden first, then
     * exactly one branch turns on what fits the script's payType, the host fee and the user's own
     * state. Callers must update the room snapshot and seat flags before calling it.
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

        // 0 means the user holds neither a role nor the host seat.
        val isNotSelCurRole = mCurrentUserRoleId == 0L
        // Only the owner sees the settings entry; others keep its space but not the view.
        binding.layoutSetting.setInVisible(mIsOwner)

        // 主持人状态
        val isHost = UserUtil.mUserInfo!!.user_id == "${mRoomModel!!.host?.id}"
        // The current user is the host when their user id string equals the host id. Host buttons
        // use the pink drawables, other users the purple ones.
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

        // With no script selected, a disabled ready/reserve button is shown. The owner gets the
        // "select a script" hint and everyone else the "wait for the owner" hint.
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

        val info = mRoomModel?.scriptInfo ?: return

        // payType 0 means the script is not owned. A currency of 0 offers the free-get button, a
        // room where all scripts are paid for goes through the host-fee logic, and otherwise the
        // buy button with the standard price is shown.
        when (info.payType) {
            0 -> {
                if (info.currency == 0) {
                    binding.layoutFreeGet.setVisible(true)

                } else if (mRoomModel?.isPayAllScript == true) {
                    // In a room where all scripts are paid for, a host fee above -1 that this user
                    // has not yet paid decides the buttons. A fee of 0 shows ready directly; a
                    // positive fee shows the pay-host button, enabled only with a seat. Example:
                    // hostCoin 30 with role 7 shows an enabled "30" pay button.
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
                        // Once the host fee is settled or absent, a user who is already ready or
                        // reserved sees the cancel button and everyone else the ready button. The
                        // role hint appears while the user has no seat.
                        binding.layoutPayHost.setVisible(false)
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

            // Pay types 1, 2 and 3 mean the script is available to this user. The host sees the
            // price-change hint when the host data is missing, or when the host has played before
            // and has a non-zero maximum price.
            1, 2, 3 -> {
                //设置主持币
                if (isHost && mRoomModel!!.hostCoin > -1) {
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

                // A user already ready or reserved always sees the cancel button, whatever the
                // host fee.
                if (checkUserReadyOrReserveFlag()) {
                    binding.layoutPayHost.setVisible(false)
                    checkCancelReverseAndReadyButton(true)
                } else if (mRoomModel!!.needHost && !mRoomModel!!.isPayAllHostCoin) {
                    // In rooms needing a host, with the fee not paid by everyone: the host and
                    // users facing a 0 fee see ready, and a positive fee first requires the
                    // pay-host button. With fee -1, the host flagged isHost sees set-price instead
                    // of ready.
                    if (mRoomModel!!.hostCoin > -1) {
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
                // The seat hint is not shown to the host, whose role id is -1.
                binding.ivTipPlsSelRole.setVisible(isNotSelCurRole && !isHost)
            }

        }

        // These lines run after the branches and override the enable states set inside them, so
        // ready and reserve are clickable only for a user with a seat or the host seat.
        binding.tvReady.isEnabled = !isNotSelCurRole
        binding.llReserve.isEnabled = !isNotSelCurRole
        binding.tvBtnReserve.isEnabled = !isNotSelCurRole
        binding.tvBtnReserveTime.isEnabled = !isNotSelCurRole
        // The share badge follows isPayAllScript but is hidden whenever the set-price button is
        // visible. It uses the white icon with a seat and the blue one without.
        binding.ivReadyIsShare.setVisible(mRoomModel!!.isPayAllScript)

        if (binding.tvSetHostPrice.visibility == View.VISIBLE)
            binding.ivReadyIsShare.setVisible(false)

        //分享按钮的显示
        if (!isNotSelCurRole)
            binding.ivReadyIsShare.setImageResource(R.mipmap.ic_script_room_ready_share_white)
        else
            binding.ivReadyIsShare.setImageResource(R.mipmap.ic_script_room_ready_share_blue)

    }

    /**
     * Counts role seats that hold a user and shows the count over the script's needed players.
     * Example: 3 filled seats of a 6-player script shows "3/6" with "3" highlighted. Without a
     * script the count is hidden but keeps its space.
     */
    fun refreshRoleCount() {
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
            binding.tvSelRoleNum.visibility = View.INVISIBLE
            binding.tvSelRole.visibility = View.INVISIBLE
        }
    }


    /**
     * Requests an RTC token with role 2 and joins the channel through the service when the token
     * arrives. Nothing happens if the response is null or the service is not bound.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    fun joinAgoraRoom() {
        val requestMap = HashMap<String, Any>()
        requestMap["room_id"] = mRoomId ?: 0L
        requestMap["role"] = 2//默认是听众
        ApiManager.request(
            this.lifecycleScope,
            roomApi.getAgoraToken(requestMap),
            suc = {
                if (it != null) {
                    mScriptRoomService?.joinAgoraRoom(it.token, mRoomId)
                }
            }
        )
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    fun refuseAudioPermission() {
        toast("拒绝权限您将无法在房间说话")
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed. The binding is released in onDestroy.
     */
    fun startServer() {
        //关联好了之后会调用 onServiceConnected
        bindService(Intent(this, ScriptRoomService::class.java), mConnection, BIND_AUTO_CREATE)
    }

    /**
     * Claiming the host seat (role -1) is also logged as a tracking event. The server answer is
     * ignored here; the seat change arrives as an onUserBindRole push.
     */
    @SuppressLint("CheckResult")
    fun selectRole(roleId: Long) {
        if(roleId == -1L){
            BuriedPointUtil.initClickAction(this, viewTime, javaClass.simpleName,"", BuriedPointAction.ACTION_DM_SELECT);
        }

        val requestMap = HashMap<String, Any>()
        requestMap["room_id"] = mRoomId ?: 0L
        requestMap["role_id"] = roleId
        ApiManager.request(
            this.lifecycleScope, roomApi.selectScriptRole(requestMap), suc = { }
        )
    }


    /**
     * Releases a seat for the given user and role. On success the own ready and reserve flags are
     * cleared and the buttons rebuilt before the optional dialog closes.
     */
    @SuppressLint("CheckResult")
    fun cancelSelectRole(uid:Long, roleId: Long,dialog: Dialog?) {
        val requestMap = HashMap<String, Any>()
        requestMap["room_id"] = mRoomId ?: 0L;
        requestMap["role_id"] = roleId;
        requestMap["user_id"] = uid
        ApiManager.request(this.lifecycleScope,roomApi.cancelSelectScriptRole(requestMap), suc = {
            mIsReady = false
            mIsMeReserve = false
            refreshBtn()
            dialog?.let {
                dialog.dismiss()
            }
        })
    }

    /**
     * Starts the bundle download for the room's script. A user without a seat gets a toast, and a
     * second tap while the progress view is visible is refused. With autoEnterUnity a loading
     * dialog is shown first.
     */
    fun downloadAndReady(autoEnterUnity: Boolean) {
        //是否可以点预约准备
        if (mCurrentUserRoleId == 0L) {
            toast(R.string.pls_sel_role)
            return
        }
        if (binding.layoutDownload.visibility == View.VISIBLE) {
            toast("剧本资源下载中")
            return
        }

        mRoomModel?.scriptInfo?.let {
            val downloadModel = DownloadModel(
                downloadUrl = it.resource, md5 = it.resourceMd5, autoEnterUnity = autoEnterUnity
            )
            if (autoEnterUnity) {
                loadingWait = LoadingDialog(this, "剧本进度重新加载中，请稍等")
                loadingWait!!.show()
            }
            downloadScriptWithPermissionCheck(downloadModel)
        }
    }

    /**
     * Sends ready in normal rooms or reserve in reserve rooms. Success hides the ready and
     * download views, shows the cancel button and sets both own flags.
     */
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
            mIsMeReserve = true
        }
        if (!mIsReserveRoom) {
            ApiManager.request(this.lifecycleScope, roomApi.ready(requestMap),
                suc = {
                    BuriedPointUtil.initClickAction(this, viewTime, javaClass.simpleName,"", BuriedPointAction.ACTION_ROOM_READY)
                    function()
                })
        } else {
            // After a successful reservation, a dialog shows the start time (reserve_time is in
            // seconds, so it is multiplied by 1000 for milliseconds). Confirming it closes the
            // screen.
            ApiManager.request(this.lifecycleScope, roomApi.reserve(requestMap),
                suc = {
                    BuriedPointUtil.initClickAction(this, viewTime, javaClass.simpleName,"", BuriedPointAction.ACTION_ROOM_READY);
                    function()
                    ExitReserveRoomDialog(
                        this,
                        TimeUtils.getDayString(mRoomModel!!.reserve_time * 1000L).toString()
                                + "  " +
                                TimeUtils.getHhMm(mRoomModel!!.reserve_time * 1000L)
                        , { if (it) finish() }
                    ).showDialog()
                })
        }


    }

    /**
     * Mirror of ready(): unready or unreserve by room mode. Success brings back the ready or
     * reserve button and clears both own flags.
     */
    fun unReady() {
        val requestMap = HashMap<String, Any>()
        requestMap["room_id"] = mRoomId ?: 0L
        //是否为预约房间
        val function = {
            checkReverseAndReadyButton(true)
            binding.layoutReady.setVisible(true)
            checkCancelReverseAndReadyButton(false)
            mIsReady = false
            mIsMeReserve = false
        }
        if (!mIsReserveRoom) {
            ApiManager.request(this.lifecycleScope, roomApi.unReady(requestMap),
                suc = { function() })
        } else {
            ApiManager.request(this.lifecycleScope, roomApi.unReserve(requestMap),
                suc = { function() })
        }

    }

    /**
     * GlobalScope is used instead of lifecycleScope because the callers finish the activity. A
     * lifecycle-bound request would be cancelled when the activity is destroyed.
     */
    @SuppressLint("CheckResult")
    fun exitRoom(call: () -> Unit) {
        val requestMap = HashMap<String, Any>()
        requestMap["room_id"] = mRoomId ?: 0L
        ApiManager.request(
            GlobalScope, roomApi.exitScriptRoom(requestMap), suc = { call() }
        )
    }

    /**
     * Returns to the hall while keeping the reservation. Like exitRoom, it runs outside the
     * activity lifecycle so that finish() cannot cancel it.
     */
    @SuppressLint("CheckResult")
    fun backToMainPage(call: () -> Unit) {
        //返回首页
        val requestMap = HashMap<String, Any>()
        requestMap["room_id"] = mRoomId ?: 0L;
        ApiManager.request(GlobalScope, roomApi.returnHall(requestMap), suc = { call() })
    }

    override fun receive(any: Any) {
        println("服务发来的消息" + any)
    }


    /**
     * Clears the own flags before reloading, because a new script resets everyone's ready state.
     */
    override fun onSelectScript(model: BaseScriptRoomMsgModel) {
        mIsReady = false;
        mIsMeReserve = false;
        loadRoomDetail(LOAD_WHAT_SEL_SCRIPT)
    };

    /**
     * Adds a joining user to the waiting list. Like the other seq-checked pushes, it is applied
     * only when it directly follows the known seq; otherwise the room is reloaded. Example: known
     * seq 41, a message with seq 42 is applied and stored, while seq 44 triggers loadRoomDetail.
     */
    override fun onUserJoinRoom(model: ScriptRoomUserJoinModel) {
        if (model != null) {
            val seq = mRoomModel?.seq?: 0L
            // The gift popup learns about the user even when the message falls back to a full
            // reload.
            popRoomGift.userRoomIn(model.waitUser)
            if (seq == 0L || model.seq != seq + 1) {
                loadRoomDetail()
            } else {
                mUserAdapter?.addData(model.waitUser)
                refreshWaitUserCount()
                mRoomModel?.seq = model.seq
            }
            // The join line and the car animation are added in both paths.
            checkCarAnimation(model)
            addMsg(RoomMsgUserJoinOrLeaveModel(model.waitUser.nickname, getString(R.string.join_room)))
        }
    }

    /**
     * Removes a leaving user from the gift popup and the screen. roleId -1 (host) reloads the
     * room, a positive roleId empties that role seat, and any other value removes the user from
     * the waiting list.
     */
    override fun onUserLeaveRoom(model: ScriptRoomUserLeaveModel) {
        if (model != null) {
            popRoomGift.userLeave(model.userId)
            // Only the message right after the known seq is applied; otherwise the room is reloaded
            if ((mRoomModel?.seq ?: 0) != 0L && model.seq == (mRoomModel?.seq
                    ?: 0) + 1) {
                if (model.roleId == -1L) {
                    loadRoomDetail()
                } else {
                    if (model.roleId > 0) {
                        var index = 0
                        mRoleAdapter?.data?.forEach {
                            if (it.scriptRoomUserModel?.id == model.userId) {
                                addMsg(
                                    RoomMsgUserJoinOrLeaveModel(
                                        it.scriptRoomUserModel?.nickname ?: "",
                                        getString(R.string.leave_room)
                                    )
                                )
                                it.scriptRoomUserModel = null
                                mRoleAdapter?.notifyItemChanged(index)
                                refreshRoleCount()
                            }
                            index++
                        }
                        refreshWaitUserCount()
                    } else {
                        var index = -1
                        var i = 0
                        mUserAdapter?.data?.forEach {
                            if (it.id == model.userId) {
                                addMsg(
                                    RoomMsgUserJoinOrLeaveModel(
                                        it.nickname ?: "",
                                        getString(R.string.leave_room)
                                    )
                                )
                                index = i
                            }
                            i++
                        }
                        // The index is taken after the scan so the list is not changed while it is
                        // being iterated.
                        if (index >= 0) mUserAdapter?.remove(index)
                        refreshWaitUserCount()
                    }
                    mRoomModel?.seq = model.seq
                    refreshBtn()
                }
            } else {
                loadRoomDetail()
            }
        }
    }

    /**
     * Moves a user from the waiting list onto a role or the host seat. When the user is the
     * current one, the seat id and buttons are updated first, and the second guide is posted in
     * guide mode.
     */
    override fun onUserBindRole(model: ScriptRoomBindRoleModel) {
        if (model != null) {
            if ((mRoomModel?.seq ?: 0) != 0L && model.seq == (mRoomModel?.seq
                    ?: 0) + 1) {
                // 我选的身份，我的按钮要更新
                if (model.user.id.toString() == mCurrentUserId) {
                    mCurrentUserRoleId = model.roleId
                    refreshBtn()
                    if (mIsGuide) binding.layoutReady.post { showGuideView2() }
                }

                var index = -1
                var i = 0
                mUserAdapter?.data?.forEach {
                    if (it.id == model.user.id) index = i
                    i++
                }
                if (index >= 0) {
                    mUserAdapter?.remove(index)
                    refreshWaitUserCount()
                }

                // 如果是dm
                if (model.roleId == -1L) {
                    // The host seat lives outside the role list, so it is set on the snapshot,
                    // redrawn on the host view and added to the gift popup.
                    model.user.isInRoom = true
                    mRoomModel?.host = model.user
                    binding.roomUserViewDm.setData(
                        mRoomModel?.host,
                        mIsReserveRoom
                    )
                    popRoomGift.addDm(model.user)

                } else {
                    var index = 0
                    mRoleAdapter?.data?.forEach {
                        if (it.scriptRoomRoleModel.id == model.roleId) {
                            it.scriptRoomUserModel = model.user
                            it.scriptRoomUserModel!!.isInRoom = true
                            mRoleAdapter?.notifyItemChanged(index)
                            refreshRoleCount()
                            addMsg(
                                RoomMsgUserSelRoleModel(
                                    model.user.nickname,
                                    it.scriptRoomRoleModel.name
                                )
                            )
                        }
                        index++
                    }
                }
                mRoomModel?.seq = model.seq
                refreshBtn()
            } else {
                loadRoomDetail()
            }
        }
    }

    /**
     * Sends a user back to the waiting list. For the current user, the seat and both flags are
     * cleared. A host-seat release reloads the room; a role release empties that seat.
     */
    override fun onUserUnBindRole(model: ScriptRoomUnBindRoleModel) {
        if (model != null) {
            if ((mRoomModel?.seq ?: 0) != 0L && model.seq == (mRoomModel?.seq
                    ?: 0) + 1) {
                // 我退出的身份，我的按钮要更新
                if (model.user.id.toString() == mCurrentUserId) {
                    mCurrentUserRoleId = 0L
                    mIsReady = false
                    mIsMeReserve = false
                    refreshBtn()
                }
                mUserAdapter?.addData(model.user)
                refreshWaitUserCount()
                if (model.roleId == -1L) {
                    loadRoomDetail()
                } else {
                    var index = 0
                    mRoleAdapter?.data?.forEach {
                        if (it.scriptRoomRoleModel.id == model.roleId) {
                            it.scriptRoomUserModel = null
                            mRoleAdapter?.notifyItemChanged(index)
                            refreshRoleCount()
                        }
                        index++
                    }
                }
                mRoomModel?.seq = model.seq
            } else {
                loadRoomDetail()
            }
        }
    }

    /**
     * Marks a seat ready. Role -1 updates the host view; any other role id updates the matching
     * seat user, if present, and redraws that row.
     */
    override fun onUserReady(model: ScriptRoomMsgReadyModel) {
        if (model != null) {
            if ((mRoomModel?.seq ?: 0) != 0L && model.seq == (mRoomModel?.seq
                    ?: 0) + 1) {
                if (model.roleId == -1L) {
                    binding.roomUserViewDm.setReady(true)

                } else {
                    var index = 0
                    mRoleAdapter?.data?.forEach {
                        if (it.scriptRoomRoleModel.id == model.roleId) {
                            it.scriptRoomUserModel?.isReady = true
                            mRoleAdapter?.notifyItemChanged(index)
                        }
                        index++
                    }
                }
                mRoomModel?.seq = model.seq
            } else {
                loadRoomDetail()
            }
        }
    }

    override fun onUserCancelReady(model: ScriptRoomMsgCancelReadyBean) {
        if (model != null) {
            if ((mRoomModel?.seq ?: 0) != 0L && model.seq == (mRoomModel?.seq
                    ?: 0) + 1) {
                if (model.roleId == -1L) {
                    binding.roomUserViewDm.setReady(false)
                } else {
                    var index = 0
                    mRoleAdapter?.data?.forEach {
                        if (it.scriptRoomRoleModel.id == model.roleId) {
                            it.scriptRoomUserModel?.isReady = false
                            mRoleAdapter?.notifyItemChanged(index)
                        }
                        index++
                    }
                }
                mRoomModel?.seq = model.seq
            } else {
                loadRoomDetail()
            }
        }
    }

    /**
     * Reservation counterpart of onUserReady, changing isReserve instead of isReady; the host view
     * uses the same ready visual.
     */
    override fun onUserReserve(model: ScriptRoomMsgReserveModel) {
        if (model != null) {
            if ((mRoomModel?.seq ?: 0) != 0L && model.seq == (mRoomModel?.seq
                    ?: 0) + 1) {
                if (model.roleId == -1L) {
                    binding.roomUserViewDm.setReady(true)
                } else {
                    var index = 0
                    mRoleAdapter?.data?.forEach {
                        if (it.scriptRoomRoleModel.id == model.roleId) {
                            it.scriptRoomUserModel?.isReserve = true
                            mRoleAdapter?.notifyItemChanged(index)
                        }
                        index++
                    }
                }
                mRoomModel?.seq = model.seq
            } else {
                loadRoomDetail()
            }
        }
    }

    /**
     * Clears a reservation, on the host view for role -1 or on the matching role seat otherwise.
     */
    override fun onUserCancelReserve(model: ScriptRoomMsgCancelReserveBean) {
        if (model == null) {
            return
        }
        // A message is applied only when it directly follows the known sequence; otherwise the room is reloaded
        val seq = mRoomModel?.seq ?: 0L
        if (seq == 0L || model.seq != seq + 1) {
            loadRoomDetail()
            return
        }
        if (model.roleId == -1L) {
            binding.roomUserViewDm.setReady(false)
        } else {
            mRoleAdapter?.data?.forEachIndexed { index, scriptRoleItemModel ->
                if (scriptRoleItemModel.scriptRoomRoleModel.id == model.roleId) {
                    scriptRoleItemModel.scriptRoomUserModel?.isReserve = false

                    mRoleAdapter?.notifyItemChanged(index)
                }
            }
        }
        mRoomModel?.seq = model.seq
    }

    /**
     * Shows the swap prompt only to its target user. Both seats receive the user objects from the
     * message and are redrawn, so the room sees the pending request.
     */
    override fun onRequestSwitchRole(model: ScriptRoomMsgRequestSwitchModel) {
        if (model == null) {
            return
        }
        val seq = mRoomModel?.seq ?: 0L
        if (seq == 0L || model.seq != seq + 1) {
            loadRoomDetail()
            return
        }
        if (model.toUser.user.id.toString() == mCurrentUserId) {
            showSwitchDialog(model)
        }
        mRoleAdapter?.data?.forEachIndexed { index, scriptRoleItemModel ->
            if (scriptRoleItemModel.scriptRoomRoleModel.id == model.fromUser.role.id) {
                scriptRoleItemModel.scriptRoomUserModel = model.fromUser.user
                mRoleAdapter?.notifyItemChanged(index)
            }

            if (scriptRoleItemModel.scriptRoomRoleModel.id == model.toUser.role.id) {
                scriptRoleItemModel.scriptRoomUserModel = model.toUser.user
                mRoleAdapter?.notifyItemChanged(index)
            }
        }
        mRoomModel?.seq = model.seq
    }

    /**
     * Settles a swap. Result 1 applies the final users to both seats and posts a chat line; the
     * requester also gets a success toast. Results 0 and 2 clear isChanging on both seats, and the
     * requester is told the request was refused (0) or timed out (2).
     */
    override fun onRestSwitchRole(model: ScriptRoomMsgRestSwitchModel) {
        if (model == null) {
            return
        }
        val seq = mRoomModel?.seq ?: 0L
        if (seq == 0L || model.seq != seq + 1) {
            loadRoomDetail()
            return
        }
        when (model.result) {
            1 -> {
                mRoleAdapter?.data?.forEachIndexed { index, scriptRoleItemModel ->
                    if (scriptRoleItemModel.scriptRoomRoleModel.id == model.fromUser.roleId) {
                        scriptRoleItemModel.scriptRoomUserModel = model.fromUser.user
                        mRoleAdapter?.notifyItemChanged(index)
                    }
                    if (scriptRoleItemModel.scriptRoomRoleModel.id == model.toUser.roleId) {
                        scriptRoleItemModel.scriptRoomUserModel = model.toUser.user
                        mRoleAdapter?.notifyItemChanged(index)
                    }
                }
                val msg = RoomMsgRoleSwitchModel(
                    model.fromUser.user.nickname,
                    model.toUser.user.nickname
                )
                if (model.fromUser.user.nickname == UserUtil.mUserInfo!!.nickname) {
                    ToastUtils.show("交换成功")
                }
                addMsg(msg)
            }
            0, 2 -> {
                mRoleAdapter?.data?.forEachIndexed { index, scriptRoleItemModel ->
                    if (scriptRoleItemModel.scriptRoomRoleModel.id == model.fromUser.roleId) {
                        scriptRoleItemModel.scriptRoomUserModel?.isChanging = false
                        mRoleAdapter?.notifyItemChanged(index)
                    }
                    if (scriptRoleItemModel.scriptRoomRoleModel.id == model.toUser.roleId) {
                        scriptRoleItemModel.scriptRoomUserModel?.isChanging = false
                        mRoleAdapter?.notifyItemChanged(index)
                    }
                }
                if (model.fromUser.user.id.toString() == mCurrentUserId) {
                    toast(if (model.result == 0) {
                        "对方已拒绝"
                    } else {
                        "交换超时"
                    })
                }
            }
        }
        // The target's prompt is closed for every result, including one decided elsewhere.
        if (model.toUser.user.id.toString() == mCurrentUserId) {
            mSwitchDialog?.cancel()
        }
        mRoomModel?.seq = model.seq
    }

    /**
     * Moves a user from one seat to another. Leaving the host seat reloads the room. Entering the
     * host seat updates the host view and clears the own flags when the user is the current one
     * and is flagged isHost. The old role seat is emptied and the new one filled.
     */
    override fun onSwitchRole(model: ScriptRoomSwitchRoleModel) {
        if (model == null) {
            return
        }
        val seq = mRoomModel?.seq ?: 0L
        if (seq == 0L || model.seq != seq + 1) {
            loadRoomDetail()
            return
        }
        if (model.fromRoleId == -1L) {
            loadRoomDetail()
            return
        }
        if (model.toRoleId == -1L) {
            mRoomModel?.host = model.user
            mRoomModel?.host!!.isInRoom = true
            binding.roomUserViewDm.setData(mRoomModel?.host, mIsReserveRoom)
            if (model.user.id.toString() == mCurrentUserId && model.user.isHost) {
                mIsReady = false
                mIsMeReserve = false
            }
            addMsg(RoomMsgToBeHost(model.user.nickname))
        }
        mRoleAdapter?.data?.forEachIndexed { index, scriptRoleItemModel ->
            if (scriptRoleItemModel.scriptRoomRoleModel.id == model.fromRoleId) {
                scriptRoleItemModel.scriptRoomUserModel = null
                mRoleAdapter?.notifyItemChanged(index)
            }
            if (scriptRoleItemModel.scriptRoomRoleModel.id == model.toRoleId) {
                model.user.isInRoom = true
                scriptRoleItemModel.scriptRoomUserModel = model.user
                mRoleAdapter?.notifyItemChanged(index)
                val msg = RoomMsgUserSelRoleModel(
                    model.user.nickname,
                    scriptRoleItemModel.scriptRoomRoleModel.name
                )
                addMsg(msg)
            }
        }
        refreshRoleCount()
        mRoomModel?.seq = model.seq
        refreshBtn()
    }

    /**
     * Game start. Users in kickUsers exit the room and see a closing dialog; users in startUsers
     * enter the game. Users in neither list stay on this screen.
     */
    override fun onStartGame(model: ScriptRoomMsgGameStartModel) {
        if (model == null) {
            return
        }
        val seq = mRoomModel?.seq ?: 0L
        if (seq == 0L || model.seq != seq + 1) {
            loadRoomDetail()
            return
        }
        if (model.kickUsers != null && model.kickUsers.contains(UserUtil.mUserInfo!!.user_id.toLong())) {
            exitRoom {
                TipsDialog(
                    this,
                    "游戏已开始，未在角色位的玩家将离开此房间",
                    "",
                    sureText = "",
                    callBack = { finish() }
                ).showDialog()
            }
        } else if (model.startUsers.contains(UserUtil.mUserInfo!!.user_id.toLong())) {
            openUnity()
        }

        mRoomModel?.seq = model.seq
    }

    override fun onOwnerQuit(model: BaseScriptRoomMsgModel) {
        loadRoomDetail(LOAD_WHAT_OWNER_QUIT)
    }

    /**
     * Applied without the seq check; the message's seq is stored at the end. When the current user
     * is removed, a toast is shown and the room is exited before closing.
     */
    override fun onKickOutUser(model: ScriptRoomMsgKickOutModel) {
        if (model == null) {
            return
        }
        mRoomModel?.seq
        // 是自己
        if (model.userId.toString() == mCurrentUserId) {
            toast(getString(R.string.you_r_removed_by_owner))
            exitRoom {
                finish()
            }
        } else {
            // 判断这个用户是否已经上麦了
            if (model.roleId > 0) {
                // A kicked role user has their seat emptied with a chat line. roleId -1 reloads
                // the room, and a waiting user is removed from the list after the scan.
                mRoleAdapter?.data?.forEachIndexed { index, i ->
                    if ((i.scriptRoomUserModel != null) && i.scriptRoomUserModel?.id == model.userId) {
                        // 添加一条用户被踢出的提示
                        addMsg(
                            RoomMsgUserJoinOrLeaveModel(
                                i.scriptRoomUserModel!!.nickname, getString(R.string.user_tick)
                            )
                        )
                        i.scriptRoomUserModel = null
                        mRoleAdapter?.notifyItemChanged(index)
                        refreshRoleCount()
                    }
                }
                // 刷新待上麦用户数量
                refreshWaitUserCount()
            } else if (model.roleId == -1L) {
                // 重新加载房间
                loadRoomDetail()
            } else {
                // 添加一条用户被踢出的提示
                var removeIndex = -1
                mUserAdapter?.data?.forEachIndexed { index, scriptRoomUserModel ->
                    if (scriptRoomUserModel.id == model.userId) {
                        addMsg(
                            RoomMsgUserJoinOrLeaveModel(
                                scriptRoomUserModel.nickname, getString(R.string.user_tick)
                            )
                        )
                        removeIndex = index
                    }
                }
                if (removeIndex >= 0) {
                    mUserAdapter?.remove(removeIndex)
                }
                // 刷新待上麦用户数量
                refreshWaitUserCount()
            }
        }
        mRoomModel?.seq = model.seq
    }

    override fun onScriptUpgrade(model: BaseScriptRoomMsgModel) {
        loadRoomDetail()
    }

    /**
     * The room is reloaded for any config change, and a non-empty value is also shown as a
     * settings line in the chat.
     */
    override fun onRoomConfigChange(model: BaseScriptRoomMsgModel) {
        loadRoomDetail()
        if (model != null && model.value != "") {
            addMsg(RoomMsgSetting(model.value))
        }
    }

    /**
     * Plays the talking effect for speakers reported by the RTC volume callback. The host seat is
     * checked first, then the visible rows of the waiting list, then the visible role rows;
     * off-screen rows are skipped.
     */
    override fun onUsersTalk(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>, totalVolume: Int) {
        // Room state is changed on the main thread, so the scan runs there too.
        runOnUiThread {
        speakerLoop@ for (info in speakers) {
            val userId = info.uid
            // 如果自己（本地用户的Uid就是0）但是是禁音的 就也要处理 跳出这次循环
            if (userId == 0 && mIsMute) {
                // 说话的是自己 且自己当前禁音
                continue
            }
            // Uid 0 is the local user, so it is mapped to the logged-in user id for the
            // comparisons below.
            val speakerId = if (userId == 0) mCurrentUserId.toLong() else userId.toLong()
            // 是不是主持人
            val isHost = mRoomModel?.host?.id == speakerId
            if (isHost) {
                // 播放说话特效
                runOnUiThread { binding.roomUserViewDm.playSoundEffect() }
                continue
            }
            // 查看3种角色 判断是否是这个角色说话了
            // ----------观众----------------
            if (!mUserAdapter?.data.isNullOrEmpty()) {
                val linearLayout = binding.rvUser.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = linearLayout.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = linearLayout.findLastVisibleItemPosition()
                // Only positions between the first and last visible rows are compared, because
                // getViewByPosition has a view only for rows on screen.
                for (index in firstVisibleItemPosition..lastVisibleItemPosition) {
                    if (speakerId == (mUserAdapter?.data?.getOrNull(index)?.id ?: 0L)) {
                        val roomUserView = mUserAdapter?.getViewByPosition(index, R.id.roomUserView)
                        if (roomUserView is RoomUserView) {
                            runOnUiThread { roomUserView.playSoundEffect() }
                            // 已找到说话的观众 不再查找角色列表
                            continue@speakerLoop
                        }
                    }
                }
            }

            // ------------角色-------------
            if (!mRoleAdapter?.data.isNullOrEmpty()) {
                // Role rows are searched only when the speaker was not found as a waiting user,
                // because the outer loop moves on after a match.
                val linearLayout = binding.rvRole.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = linearLayout.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = linearLayout.findLastVisibleItemPosition()
                for (index in firstVisibleItemPosition..lastVisibleItemPosition) {
                    if (speakerId == (mRoleAdapter?.data?.getOrNull(index)?.scriptRoomUserModel?.id ?: 0L)) {
                        val roomUserView = mRoleAdapter?.getViewByPosition(index, R.id.roomUserView)
                        if (roomUserView is RoomUserView) {
                            runOnUiThread { roomUserView.playSoundEffect() }
                            break
                        }
                    }
                }
            }
        }
        }
    }

    /**
     * 显示是否互换身份的弹框
     * @param model ScriptRoomMsgRequestSwitchModel
     */
    fun showSwitchDialog(model: ScriptRoomMsgRequestSwitchModel) {
        // A new request replaces any open prompt, so at most one swap dialog exists.
        mSwitchDialog?.cancel()
        mSwitchDialog = Dialog(this, R.style.NormalDialog)
        val binding = DialogSwitchRoleBinding.inflate(layoutInflater)
        mSwitchDialog?.setContentView(binding.root)
        val nickName = model.fromUser.user.nickname

        val fullText = getString(R.string.exchange_role_tip_s, nickName)
        binding.tvTip.text = fullText
        UiHelper.setTextHighLight(binding.tvTip, nickName, R.style.text_t3_9397a6)
        binding.tvFromRoleName.text = model.fromUser.role.name
        binding.ivFromRoleAvatar.load(model.fromUser.role.avatar, SizeUtils.dp2px(4f))
        // Both buttons answer the requester by user id; the dialog closes when the server replies.
        binding.layoutRefuse.setOnClickDelay {
            handleRoleRequest(model.fromUser.user.id, false)
        }
        binding.layoutConfirm.setOnClickDelay {
            handleRoleRequest(model.fromUser.user.id, true)
        }
        mSwitchDialog?.show()
    }

    /**
     * 发起互换角色请求
     */
    fun requestChangeRole(
        userId: Long,
        dialog: Dialog,
    ) {
        val params = HashMap<String, Any>()
        params["room_id"] = mRoomId ?: 0L
        params["to_user_id"] = userId
        ApiManager.request(lifecycleScope, roomApi.requestChangeRole(params)) {
            dialog.dismiss()
        }
    }

    /**
     * 处理互换角色请求
     */
    fun handleRoleRequest(
        fromUserId: Long,
        accept: Boolean,
    ) {
        val params = HashMap<String, Any>()
        params["room_id"] = mRoomId ?: 0L
        params["from_user_id"] = fromUserId
        params["is_accept"] = accept
        // An accepted swap reloads the room after the reply; a refusal only closes the prompt.
        ApiManager.request(lifecycleScope, roomApi.handleSwitchRole(params)) {
            mSwitchDialog?.dismiss()
            if (accept) {
                loadRoomDetail()
            }
        }
    }

    /**
     * 踢出房间
     */
    fun kickOutRoom(model: ScriptRoomUserModel, dialog: Dialog?) {
        // Asks first, with the nickname highlighted inside HTML. The kick request is sent only on
        // confirm, and the card dialog closes on success.
        TipsDialog(this, Html.fromHtml("是否将 <span style=\"color:#E4E6EC\">${model.nickname ?: ""}</span> 请出房间?"), getString(R.string.pls_out_room), callBack = {
            if (it) {
                val map = HashMap<String, Any>()
                map["room_id"] = mRoomId ?: 0L
                map["user_id"] = model.id
                ApiManager.request(lifecycleScope, roomApi.kickOutRoom(map)) {
                    dialog?.dismiss()
                }
            }
        }).showDialog()
    }

    /**
     * The questionnaire address is stored globally only when an address exists and the current
     * user's numeric id is in the questionnaire user list.
     */
    override fun onRoomSettle(model: BaseScriptRoomMsgModel) {
        model?.let {
            if (!it.questionnaireAddr.isNullOrBlank()) {
                if (it.questionnaireUser?.isNotEmpty() == true) {
                    if (it.questionnaireUser!!.contains(UserUtil.mUserInfo!!.user_id.toInt())) {
                        Constants.HASQUESTIONADDR = it.questionnaireAddr
                    }
                }
            }
        }
    }


    /**
     * Puts a user onto the host seat by moving them out of the waiting list. If they are the
     * current user, mCurrentUserRoleId takes the message's roleId before the views are redrawn.
     */
    override fun onHugRole(model: ScriptRoomHugRoleModel) {
        model?.let {
            mRoomModel!!.userList!!.run {
                forEach { user ->
                    if (user.id == it.roleUser.id) {
                        (mRoomModel!!.userList as MutableList<ScriptRoomUserModel>).remove(user)
                        // The loop is left right after the removal, so the list is not iterated
                        // again after it changed.
                        return@run
                    }
                }
            }

            mRoomModel!!.host = it.roleUser
            addMsg(RoomMsgToBeHost(it.roleUser.nickname))
            if (it.roleUser.id.toString() == mCurrentUserId) {
                mCurrentUserRoleId = it.roleId
            }
            binding.roomUserViewDm.setData(mRoomModel!!.host, mIsReserveRoom)
            mUserAdapter!!.notifyDataSetChanged()
            refreshBtn()
        }
    }

    /**
     * Moves a user between seats directly in the snapshot's role list. A move to role -1 also sets
     * the host, redraws the host view, copies the user's own flags when the user is the current
     * one, and adds a chat line.
     */
    override fun onHugSwitchRole(model: ScriptRoomHugSwitchRoleModel) {
        model?.let {
            mRoomModel!!.scriptRoleList.forEach { item ->
                if (item.scriptRoomRoleModel.id == it.fromRoleId) {
                    item.scriptRoomUserModel = null
                }
                if (item.scriptRoomRoleModel.id == it.toRoleId) {
                    item.scriptRoomUserModel = it.roleUser
                }
            }

            if (it.toRoleId == -1L) {
                mRoomModel!!.host = it.roleUser
                binding.roomUserViewDm.setData(mRoomModel!!.host, mIsReserveRoom)
                if (it.roleUser.id.toString() == mCurrentUserId) {
                    mIsReady = it.roleUser.isReady
                    mIsMeReserve = it.roleUser.isReserve
                }
                addMsg(RoomMsgToBeHost(it.roleUser.nickname))
            }
            mRoleAdapter!!.notifyDataSetChanged()
            refreshBtn()
        }
    }

    /**
     * 收到直播间消息回调
     */
    override fun onGroupMsg(msg: V2TIMMessage) {
        // Text messages become chat lines. Custom messages are used only when their param holds a
        // "type"; custom messages without it are ignored.
        when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                val text = msg.textElem.text
                addMsg(RoomMsgChatModel(msg.nickName, text))
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                val customMsgBean = TIMMsgAnalysisUtil.analysisCustomChat(msg.customElem.data)
                val hasType = customMsgBean?.param?.has("type") ?: false
                when {
                    hasType -> {
                        val type = if (customMsgBean != null && customMsgBean.param != null)
                            customMsgBean.param.get("type")
                        else
                            null
                        when {
                            // Type 1 carries a recommended script as JSON under "params", type 2 a
                            // running-gift banner. Any other type is read as a gift, shown in the
                            // chat and as a left-side animation.
                            type == CUSTOM_MSG_TYPE_RECOMMEND_SCRIPT -> {
                                val content = customMsgBean!!.param.getString("params")
                                val info = Gson().fromJson<ScriptInfo>(content, ScriptInfo::class.java)
                                addMsg(RoomMsgRecommendScriptModel(
                                        userName = msg.nickName,
                                        scriptName = info.name,
                                        scriptId = info.id
                                ))
                            }
                            type == 2 -> {
                                val content = customMsgBean!!.param.getString("params")
                                val runningModel = GsonUtils.fromJson(content, GiftRunningModel::class.java)
                                GiftUtils.showGiftToastRunningGift(runningModel)
                            }
                            else -> {
                                val content = customMsgBean!!.param.toString()
                                val param = GsonUtils.fromJson(content, ScriptRoomGiftParam::class.java)
                                addMsg(ScriptRoomGiftMsg(param))
                                GiftUtils.showGiftLeftAnimtion(this, param)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 房主房间解散房间
     */
    override fun onRoomDisSand(model: BaseScriptRoomMsgModel) {
        // The room is exited before the dialog is shown; answering the dialog closes the screen.
        exitRoom {
            TipsDialog(this, "房主已解散此房间", "", cancelText = "", callBack = { finish() }).showDialog()
        }
    }

    override fun onRoomChangeNorMal(model: BaseScriptRoomMsgModel) {
        //加载房间
        loadRoomDetail()
    }

    /**
     * A reserve-room user came back. Their role seat, or the host for role -1, is marked present
     * and redrawn. The return leaves the method as soon as the matching seat is found.
     */
    override fun onRoomReserveBackRoom(model: ScriptRoomMsgBackRoom) {
        model ?: return
        if (model.roleId != -1L) {
            mRoomModel!!.scriptRoleList.forEach { item ->
                if (item.scriptRoomUserModel != null && item.scriptRoomUserModel!!.id == model.userId) {
                    item.scriptRoomUserModel!!.isInRoom = true
                    mRoleAdapter!!.notifyDataSetChanged()
                    return
                }
            }
        } else {
            mRoomModel!!.host!!.isInRoom = true
            binding.roomUserViewDm.setData(mRoomModel!!.host, mIsReserveRoom)
        }
    }

    /**
     * Counterpart of onRoomReserveBackRoom that marks the user absent.
     */
    override fun onRoomReserveLeaveRoom(model: ScriptRoomMsgBackRoom) {
        model ?: return
        if (model.roleId != -1L) {
            mRoomModel!!.scriptRoleList.forEach { item ->
                if (item.scriptRoomUserModel != null && item.scriptRoomUserModel!!.id == model.userId) {
                    item.scriptRoomUserModel!!.isInRoom = false
                    mRoleAdapter!!.notifyDataSetChanged()
                    return
                }
            }
        } else {
            mRoomModel!!.host!!.isInRoom = false
            binding.roomUserViewDm.setData(mRoomModel!!.host, mIsReserveRoom)
        }
    }

    /**
     * Both own flags are cleared before the reload because a fee change resets readiness. The chat
     * line uses the host name from the current snapshot, since the reload answers later.
     */
    override fun onRoomUpdateHostCoin(model: ScriptRoomUpdateHostCoin) {
        mIsReady = false
        mIsMeReserve = false
        loadRoomDetail()
        addMsg(RoomMsgSetHostCoin(mRoomModel!!.host!!.nickname, model!!.hostCoin))
    }

    /**
     * Back presses never close the screen directly; the exit dialog decides.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * 弹出退出房间的提示窗
     */
    private fun showExitDialog() {
        if (mIsReserveRoom && mIsMeReserve) {
            // A user holding a reservation can leave for the hall and keep the seat. Cancelling
            // the dialog drops the reservation through unReady.
            TipsDialog(this, "(暂离房间将保留您的预约角色)", "是否暂离房间，返回大厅", "返回大厅", "", true) { isOk ->
                if (isOk) {
                    backToMainPage { finish() }
                } else {
                    unReady()
                }
            }.showDialog()
        } else {
            // Other users are asked whether to leave, with the script name in book quotes when one
            // is set, and the room is exited on confirm.
            val scriptName = if (mRoomModel?.scriptInfo != null) "《${mRoomModel?.scriptInfo?.name}》" else ""
            val content = String.format("确定要退出%s组队房间吗", scriptName)
            TipsDialog(this, content, "退出房间", canCancle = true) { isOk ->
                if (isOk) {
                    exitRoom { finish() }
                }
            }.showDialog()
        }
    }

    /**
     * Releases in order what initPageUI and initPageBusiness acquired: the gift popup, the service
     * binding, the screen receiver and the unread polling.
     */
    override fun onDestroy() {
        BuriedPointUtil.initClickAction(this, viewTime, javaClass.simpleName, "", BuriedPointAction.ACTION_ROOM_EXIT)
        super.onDestroy()
        popRoomGift.dismiss()
        mScriptRoomService = null
        unbindService(mConnection)
        unregisterReceiver(mScreenStatusReceiver)
        UnReadMessageUtil.releaseCheckUnReadCount()
    }

    /**
     * The callback reloads the room when the screen turns on after having been off.
     */
    private fun registSreenStatusReceiver() {
        mScreenStatusReceiver = ScreenStatusReceiver {
            loadRoomDetail()
        }
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(mScreenStatusReceiver, filter)
    }

    /**
     * Chat input sheet. Send is enabled for 1 to 40 characters. The text is trimmed and checked
     * again on tap; a valid text is sent, and the sheet is cleared and closed.
     */
    fun showInputMsgDialog() { //输入框弹窗
        if (mRoomModel == null) return
        val dialog = Dialog(this, R.style.BottomDialog)
        val binding = DialogScriptRoomInputBinding.inflate(layoutInflater)
        binding.etContent.addTextChangedListener(afterTextChanged = { s ->
            binding.btnSend.isEnabled = !(s.isNullOrEmpty() || s.length > 40)
        })
        binding.btnSend.setOnClickDelay {
            val msg = binding.etContent.text.trim().toString()
            if (msg.isEmpty()) return@setOnClickDelay
            if (msg.length > 40) {
                Toast.makeText(this, "最多只能输入40个字", Toast.LENGTH_SHORT).show()
                return@setOnClickDelay
            }
            sendTextMsg(msg)
            binding.etContent.text.clear()
            binding.etContent.clearFocus()
            dialog.dismiss()
        }
        binding.etContent.showSoftInputOnFocus = true
        // The 200 ms delay lets dialog.show() below run first, so the field can take focus. The
        // flag 1 is InputMethodManager.SHOW_IMPLICIT.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.etContent.requestFocus()
            val systemService = getSystemService(Context.INPUT_METHOD_SERVICE)
            val imm = systemService as (InputMethodManager)
            imm.showSoftInput(binding.etContent, 1)
        }, 200)

        dialog.setContentView(binding.root)
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Scrolls to the last index of the message list; addMsg calls it after every append.
     */
    private fun msgScrollToBottom() {
        binding.rvMsg.smoothScrollToPosition(mMsgAdapter!!.data.size-1)
    }

    internal fun addMsg(msg: BaseRoomMsgModel) {
        mMsgAdapter?.addData(msg)
        msgScrollToBottom()
    }

    /**
     * Builds the recommend payload,
     * {"custom_type":"custom_msg_room_chat","param":{"type":1,"params":<script JSON>}}, which
     * onGroupMsg on receiving devices parses by param.type.
     */
    fun recommendScriptToRoom(scriptInfo: ScriptInfo) {
        val map = HashMap<String, Any>()
        map["custom_type"] = "custom_msg_room_chat"
        val param = HashMap<String, Any>()
        param["type"] = CUSTOM_MSG_TYPE_RECOMMEND_SCRIPT
        param["params"] = GsonUtils.toJson(scriptInfo)
        map["param"] = param
        // Send success is ignored; a failure is shown to the sender.
        TIMMsgUtil.sendCustomGroupMsg(GsonUtils.toJson(map), mRoomModel!!.imGroupId, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                toast(errMsg ?: "")
            }
        })
    }

    private fun showGiftDialog() {
        popRoomGift.showDialog()
    }

    /**
     * Pushes the snapshot's current hostCoin to the server; both the result and any failure are
     * ignored.
     */
    internal fun setHostCoin() {
        val map = mapOf<String, Any>("room_id" to mRoomId!!,
                "host_coin" to mRoomModel!!.hostCoin)
        ApiManager.request(this.lifecycleScope, roomApi.updateRoom(map),
                fail = { }, suc = { })
    }

    /**
     * In reserve rooms the reserve button replaces ready and shows the start time built from
     * reserve_time seconds. Normal rooms show only ready. Nothing happens before a room is loaded.
     */
    internal fun checkReverseAndReadyButton(isShow: Boolean) {
        if (mRoomModel == null) return
        if (mIsReserveRoom) {
            binding.tvReady.setVisible(false)
            binding.llReserve.setVisible(isShow)
            if (isShow) {
                binding.tvBtnReserveTime.text = "${TimeUtils.getDayString(mRoomModel!!.reserve_time * 1000L)}  ${TimeUtils.getHhMm(mRoomModel!!.reserve_time * 1000L)}开始"
            }
        } else {
            binding.tvReady.setVisible(isShow)
            binding.llReserve.setVisible(false)
        }
    }

    /**
     * Cancel-side counterpart of checkReverseAndReadyButton with the same room-mode split.
     */
    private fun checkCancelReverseAndReadyButton(isShow: Boolean) {
        if (mRoomModel == null) return
        if (mIsReserveRoom) {
            binding.layoutCancelReady.setVisible(false)
            binding.layoutCancelReserve.setVisible(isShow)
            if (isShow) {
                binding.tvBtnReserveCancelTime.text = "${TimeUtils.getDayString(mRoomModel!!.reserve_time * 1000L)}  ${TimeUtils.getHhMm(mRoomModel!!.reserve_time * 1000L)}开始"
            }
        } else {
            binding.layoutCancelReady.setVisible(isShow)
            binding.layoutCancelReserve.setVisible(false)
        }
    }


    /*
    * 判断是否播放动画
    * */
    private fun checkCarAnimation(user: ScriptRoomUserJoinModel?) {
        // Queues a joining user's car, read from their decorations, and starts playback only when
        // neither car view is animating. A running chain picks up the new entry on its own.
        if (user == null) return
        val decorationList = user.waitUser.decorationList
        val carUrl = PropUtil.parseProp(decorationList).carUrl
        if (carUrl != "") {
            userCarLooper.add(carUrl)
            if (!binding.ivCarTopSvg.isAnimating && !binding.ivCarBottomSvg.isAnimating) {
                playCarAnimation()
            }
        }
    }
    /**
     * Queues the user's own car on entering, with the same rule for starting playback.
     */
    private fun checkMyCarAnimation() {
        if (UserUtil.mUserInfo == null) return
        val carUrl = UserUtil.mUserInfo!!.dress_car ?: ""
        if (carUrl != "") {
            userCarLooper.add(carUrl)
            if (!binding.ivCarTopSvg.isAnimating && !binding.ivCarBottomSvg.isAnimating) {
                playCarAnimation()
            }
        }
    }

    /**
     * Plays the head of the queue. An entry may hold one URL or two URLs separated by a comma (top
     * and bottom layers). Only the top animation's end removes the entry and schedules the next
     * one after 300 ms. Example: "a.svga,b.svga" plays a on top and b below, then clears the
     * bottom view.
     */
    private fun playCarAnimation() {
        if (userCarLooper.size > 0) {
            val dressups = userCarLooper[0].split(",")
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

    /**
     * Every call first clears and shows the bottom view. In the two-layer case, the top call
     * resets the bottom view just before the bottom URL is loaded into it.
     */
    private fun String.playSvg(svg: SVGAImageView, finishCall: () -> Unit) {

        binding.ivCarBottomSvg.clear()
        binding.ivCarBottomSvg.setVisible(true)

        // "finishCall" runs at the end of the SVGA animation, when parsing fails, or right away
        // otherwise. A ".png" anywhere in the string loads a static image, and an empty string
        // just stops and clears the view. Anything else must parse as a URL, or URL() throws.
        if (this.contains(".png")) {
            svg.load(this)
            finishCall()
        } else if (this == "") {
            svg.stopAnimation()
            svg.clear()
            finishCall()
        } else {
            val parser = SVGAParser(this@ScriptRoomActivity)
            parser.init(this@ScriptRoomActivity)
            // The parse callback starts a single-loop animation. A parse error still calls
            // finishCall so the queue keeps moving, and the view callback calls finishCall when
            // playback ends.
            parser.decodeFromURL(URL(this), object : SVGAParser.ParseCompletion by playSvgCompletion(svg) {
                override fun onError() {
                    finishCall()
                }
            })
            svg.callback = svgAnimationCallback(finishCall)
        }
    }

    // 预约房间看自己是否已预约，其它房间看是否已准备
    private fun checkUserReadyOrReserveFlag(): Boolean {
        // Reserve rooms count reservation as the user's done state; other rooms count readiness.
        return if (mIsReserveRoom) mIsMeReserve
        else mIsReady
    }

    override fun onPause() {
        // Audio played from chat stops when the screen leaves the foreground.
        AudioPlayer.getInstance().stopPlay()

        super.onPause()

        if (isApplicationBroughtToBackground()) {
            wasBackground = true
        }
    }

    override fun onResume() {
        super.onResume()

        // After a return from the background, the room is reloaded, because pushes may have been
        // missed while away.
        if (wasBackground) {
            Log.d("mike", "从后台回到前台")
            loadRoomDetail()
        }

        loadingDialog?.takeIf { it.isShowing }
                ?.dismiss()

        wasBackground = false

        // When audio would go to the earpiece (no speakerphone, Bluetooth or wired headset), RTC
        // audio is switched to the speakerphone.
        getAudioManager()!!.run {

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

    /**
     * Guide rooms end as soon as any result arrives: the guide is marked done, a beginner-finish
     * event is posted, and the room is exited and closed. Other results are matched on resultCode,
     * not requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (mIsGuide || mIsGuideSecond) {
            UserUtil.updateUserGuide(2)
            LiveDataBus.with(LiveDataBusKey.BEGINNER_SCRIPT_FINISH, Boolean::class.java).value = true
            exitRoom {
                finish()
            }
            System.gc()
            return
        }

        // UnityGameActivity.finishGame sets 1000 (game over) or 1001 (left early) as the result.
        if (resultCode == UNITY_ACTIVITY_CODE) {
            // Game over: the game flag and Unity listener are cleared, and the room is exited.
            // Users who were not the host see a satisfaction dialog 200 ms later on whatever
            // activity is on top.
            isGameStart = false
            UnityUtil.removeUnityEvent()
            exitRoom {
                finish()
                System.gc()
                if (!currentIsHost) {
                    // 非房主在200ms后弹出满意度调查
                    Handler().postDelayed({
                        val activity = ActivityUtils.getTopActivity()
                        SatisfactionDialog(activity, currentScriptId).showDialog()
                    }, 200)

                }
            }
        } else if (resultCode == UNITY_ACTIVITY_CODE_LEAVE_EARLY) {
            // Early leave runs the same cleanup without the satisfaction dialog.
            isGameStart = false
            UnityUtil.removeUnityEvent()
            exitRoom {
                finish()
                System.gc()
            }
        }
    }

    /**
     * Runs the callback once fullScriptInfo is available, fetching it the first time. When the
     * fetch returns no data, the callback is not run.
     */
    fun getScriptInfo(function: () -> Unit) {
        if (fullScriptInfo == null) {
            ApiManager.request(lifecycleScope,
                    scriptService.getScriptDetail(mRoomModel!!.scriptInfo!!.id),
                    suc = { data ->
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

    /**
     * Shows a small menu below the view (130 dp wide, moved 85 dp left) with only the report
     * entry. It closes on an outside touch because it is focusable and outside-touchable with a
     * background.
     */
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
        mPopupWindow.showAsDropDown(view, -SizeUtils.dp2px(85f), 0)
    }

    // ***-----------------------------屏蔽房间back事件-----------------------------------------***
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back-key event is handled here. During a guide it is consumed, so the
        // guide cannot be left with back; other cases go to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (mIsGuide || mIsGuideSecond) true else super.onKeyDown(keyCode, event)
        } else super.onKeyDown(keyCode, event)
    }

    //***-----------------------------刷新候补人数-----------------------------------------***
    private fun refreshWaitUserCount() {
    }


    /**
     * Sends a chat line to the room's IM group. The group does not echo the sender's own
     * messages, so the line is added to the local list once the send succeeds.
     */
    private fun sendTextMsg(msg: String) {
        TIMMsgUtil.sendTextMsg(msg, mRoomModel!!.imGroupId, true, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                // The line uses the sender's own nickname and is added only after the send
                // succeeds.
                addMsg(RoomMsgChatModel(UserUtil.mUserInfo!!.nickname ?: "", msg))
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                toast(errMsg ?: "")
            }
        })
    }

    /**
     * Shows the room's name as the title after it was renamed.
     */
    private fun setRoomTitle() {
        binding.tvRoomTitle.text = mRoomModel!!.name
    }

    /**
     * Opens the report page for the given user, as the user page's report entry does.
     */
    private fun showTipPopReport(uid: String): (View) -> Unit = {
        FlutterUtil.openFlutterView("userReport", mapOf("user_id" to uid))
    }

    /**
     * Plays the parsed car animation once in the given view.
     */
    private fun playSvgCompletion(svg: SVGAImageView) = object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            svg.loops = 1
            svg.setVideoItem(videoItem)
            svg.startAnimation()
        }

        override fun onError() {
        }
    }

    /**
     * Runs finishCall when the car animation has played to its end.
     */
    private fun svgAnimationCallback(finishCall: () -> Unit) = object : SVGACallback {
        override fun onPause() {
        }

        override fun onFinished() {
            finishCall()
        }

        override fun onRepeat() {
        }

        override fun onStep(frame: Int, percentage: Double) {
        }
    }

    // 监听亮屏/灭屏，由灭屏转为亮屏时回调
    class ScreenStatusReceiver(val call: () -> Unit) : BroadcastReceiver() {
        /**
         * Only the screen-on broadcast after an off broadcast calls back. isScreenOn starts true,
         * so a first screen-on event without an earlier off is ignored.
         */
        var SCREEN_ON = "android.intent.action.SCREEN_ON"

        var SCREEN_OFF = "android.intent.action.SCREEN_OFF"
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
