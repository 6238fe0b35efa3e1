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

class ScriptRoomActivity : BaseActivity(), RoomCallback {
    val binding by lazy { ActivityRoomBinding.inflate(layoutInflater) }
    override fun initLayout(): ViewBinding {
        return binding;
    }

    val listdata: MutableList<ScriptRoomUserModel> = mutableListOf()
    private var wasBackground = false
    var mIsMute: Boolean = false
    var isGameStart: Boolean = false
    private val userCarLooper: MutableList<String> = mutableListOf()
    var mRoomModel: RoomDetailModel? = null
    var mRoomId: Long? = 0 //房间id
    var mBundlePath = "" //剧本包路径
    private var currentScriptId = ""
    var mIsReserveRoom = false
    var mIsMeReserve = false
    private var currentIsHost = false
    private var mIsReady = false
    private var layoutBottomY = 0
    private var loadingDialog: LoadingDialog? = null
    private var loadingWait: LoadingDialog? = null
    private var mMsgAdapter: RoomMsgAdapter? = null
    private var mRoleAdapter: BaseQuickAdapter<ScriptRoleItemModel, BaseViewHolder>? = null
    private var mUserAdapter: BaseQuickAdapter<ScriptRoomUserModel, BaseViewHolder>? = null
    private var mSwitchDialog: Dialog? = null
    private var registerForSelScriptActivityResult: ActivityResultLauncher<Intent>? = null

    /**
     * The two request codes must differ so results can be told apart.
     */
    val UNITY_ACTIVITY_CODE = 1000
    val UNITY_ACTIVITY_CODE_LEAVE_EARLY = 1001

    private val scriptService: ScriptApi by lazy {
        createScriptService()
    }

    companion object {
        /**
         * A negative value, so it can never equal a positive role id.
         */
        const val ROLE_DM = -1L
        /**
         * Companion members are shared by every instance, so joinErrorText outlives a single room
         * screen.
         */
        private val roomApi: ScriptRoomApi by lazy {
            createRoomApi()
        }
        private var joinErrorText = ""

    }

    internal val messageService: MessageService by lazy {
        createMessageService()
    }
    private val userApi: UserService by lazy {
        createUserApi()
    }

    var mScriptRoomService: ScriptRoomService? = null
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            // A null binder leaves mScriptRoomService null. A binder of another type makes the
            // cast throw.
            iBinder?.let {
                val binder: ScriptRoomService.RoomBinder = iBinder as ScriptRoomService.RoomBinder
                mScriptRoomService =
                    binder.getServiceScript().get() as ScriptRoomService
                // The activity registers itself as the RoomCallback, so service events arrive only
                // after the bind completes.
                mScriptRoomService?.registerReceiver(this@ScriptRoomActivity)
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            // The reference is dropped on disconnect, so every use must null-check it.
            mScriptRoomService = null
        }

    }
    private var mScreenStatusReceiver: ScreenStatusReceiver? = null

    private var SCRIPT_SEL_TYPE_SEL =
        1 //  选剧本

    private var SCRIPT_SEL_TYPE_RECOMMEND = 2 // 推荐
    /**
     * 0 matches neither selection type and means no selection is in progress.
     */
    private var mScriptSelType = 0 //选剧本的类型

    /**
     * Each load reason needs its own value.
     */
    private val LOAD_WHAT_FIRST = 1
    private val LOAD_WHAT_SEL_SCRIPT = 2
    private val LOAD_WHAT_OWNER_QUIT = 3
    private val CUSTOM_MSG_TYPE_RECOMMEND_SCRIPT = 1
    var mIsOwner = false //是否是房间创建人
    var isDownLoadScripting = false;  //本地是否正在下载剧本

    var popRoomGift: PopRoomGift? = null
    var mCurrentUserRoleId = 0L

    /**
     * Resolved on first access, not at construction.
     */
    private val mCurrentUserId: Long by lazy {
        IMCore.getInstance().userId.toLong()
    }

    var fullScriptInfo: ScriptInfo? = null

    override fun initPageUI(savedInstanceState: Bundle?) {
        // Keeps the screen on only while this window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)

        // Stays 0 when the intent has no room id.
        mRoomId = intent.getLongExtra("param_id", 0L)
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding.roomUserViewDm.setDmLayout(binding.llDm)
        popRoomGift = PopRoomGift(this)
        popRoomGift!!.initAndCallBack(this, mRoomId, object : PopRoomGift.OnModelSendListener {
            override fun onSend(msgIm: ScriptRoomGiftMsg) {
               sendGiftToRoomIM(msgIm)

            }

        }, object : GiftSendFragment.OnMessageLocal {
            override fun onLocal(msg: ScriptRoomGiftMsg) {
                // Throws if the local gift message has no param.
                GiftUtils.showGiftLeftAnimtion(this@ScriptRoomActivity, msg.param!!)

            }

        })
        binding.layoutBottom.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Remove the listener before reading so the measurement runs once; height and y
                // are zero before the first layout pass, so it waits for pre-draw.
                binding.layoutBottom.viewTreeObserver.removeOnPreDrawListener(this)
                // Bottom edge of layoutBottom within its parent, e.g. height 120 plus y 1800 gives
                // 1920; the first guide's bottom view is placed from it.
                layoutBottomY =
                    binding.layoutBottom.height + binding.layoutBottom.y.toInt()
                return true
            }

        })

        initAdapter()
        initClicks()
        registSreenStatusReceiver()
        checkMyCarAnimation()
        mIsGuide = intent.getBooleanExtra("mIsGuide", false)
        mIsGuideSecond = intent.getBooleanExtra("mIsGuideSecond", false)
        // A separate copy, because showGuideView1 clears mIsGuide1 while mIsGuide keeps the value
        // from the intent.
        mIsGuide1 = mIsGuide
        UnReadMessageUtil.startCheckUnReadCount(binding.ivHasUnReadMsg)

    }

    private var mIsGuide = false
    private var mIsGuide1 = false
    private var mIsGuideSecond = false

    private fun showGuideView1(view: View) {
        mIsGuide1 = false
        val bottomView = RoomGuideBottomView1(layoutBottomY)
        val topView1 = RoomGuideTopView1()
        val builder = GuideBuilder()
        builder
            .setTargetView(view)
            .setAlpha(200)
            .setHighTargetCorner(20)
            .setAutoDismiss(false)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {
            }

            // Runs on every dismissal, including the skip path, so the custom views are always
            // hidden.
            override fun onDismiss() {
                bottomView.hide()
                topView1.hide()
            }
        })
        builder.addComponent(bottomView)
        builder.addComponent(topView1)
        builder.addComponent(RoomGuideTopView2())
        // Create the guide only after all components are added.
        val guide = builder.createGuide()
        // Once the top animation ends, either skip the whole guide or show the bottom hint
        topView1.setPlayEndCallback { skip ->
            if (skip) {
                bottomView.switchSkip()
                guide.dismiss()
            } else {
                bottomView.show()
            }
        }
        guide.show(this)
    }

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
            }

            override fun onDismiss() {
                bottomView.hide()
                bottomView2.hide()
            }

        })
        builder.addComponent(bottomView)
        builder.addComponent(RoomGuideBottomView3())
        builder.addComponent(bottomView2)
        val guide = builder.createGuide()
        // When the last bottom view finishes playing, skipping closes the guide; otherwise the
        // first bottom view is shown.
        bottomView2.setPlayEndCallback { skip ->
            if (skip) {
                guide.dismiss()
            } else {
                bottomView.show()
            }
        }
        guide.show(this)
    }
}
