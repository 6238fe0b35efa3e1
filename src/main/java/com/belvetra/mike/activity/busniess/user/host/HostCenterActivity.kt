/*
 * Shows the signed-in host's own profile page. It loads the host's details and a banner from the
 * network, fills the views and lets the user play a voice intro, edit the profile in a Flutter
 * page, change service times in a dialog, and open income, credit and complaint pages. initLayout
 * creates the binding first. initPageUI then builds the status-bar overlay, the script list and
 * the scroll fade. initPageBusiness wires the clicks and starts both requests. hostCenterModel,
 * voicePath and the service day and time strings are shared between the query result, the dialog
 * and the edit page, and the refresh flag makes onResume reload only after the edit page was
 * opened.
 */
package com.belvetra.mike.activity.busniess.user.host

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.getColorInt
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.toast
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.busniess.user.UserScoreActivity
import com.belvetra.mike.adapter.HomeBannerAdapter
import com.belvetra.mike.api.bean.user.HostAcceptScriptModel
import com.belvetra.mike.api.bean.user.HostCenterModel
import com.belvetra.mike.api.service.CommonService
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.ActivityHostCenterBinding
import com.belvetra.mike.dialog.HostTimeSettingDialog
import com.belvetra.mike.util.PropUtil
import com.belvetra.mike.util.StatusUtils
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil
import java.util.ArrayList
import kotlin.math.abs
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

/***
 * 主持中心
 */
@RuntimePermissions
class HostCenterActivity : BaseActivity() {
    /**
     * Assigned inside initLayout through apply, so every later callback can use it.
     */
    lateinit var mBinding: ActivityHostCenterBinding
    /**
     * Stays 0 until the first pre-draw; while it is 0 the scroll listener always takes the
     * full-opacity branch, so no division by zero happens.
     */
    private var toolbarHeight = 0
    /**
     * Null until queryMyHostInfo succeeds; editHostInfo does nothing while it is null.
     */
    private var hostCenterModel: HostCenterModel? = null
    /**
     * Each service is created on first use through ApiManager.
     */
    private val userService by lazy {
        ApiManager.initService(UserService::class.java)
    }

    private val commonService by lazy {
        ApiManager.initService(CommonService::class.java)
    }

    /**
     * Built once by initHostableScriptAdapter; each successful query replaces its data.
     */
    private var mHostableScriptAdapter: BaseQuickAdapter<HostAcceptScriptModel, BaseViewHolder>? =
        null
    private var mTestScriptAdapter: BaseQuickAdapter<HostAcceptScriptModel, BaseViewHolder>? = null
    /**
     * Overlay that fills the status bar area; its alpha follows the scroll position together with
     * bgTitle.
     */
    private var statusBarView: TextView? = null
    /**
     * Taken from voiceIntro; while it is blank, tapping play does nothing.
     */
    private var voicePath: String? = ""
    /**
     * Raw service days and hours as the server sends them; they are passed to
     * HostTimeSettingDialog and overwritten by its result.
     */
    var mServiceDays = ""
    var mServiceTime = ""

    /**
     * Display forms of the service days and time, shown together in tvOrderTime.
     */
    var mShowDays = ""
    var mShowTime = ""

    //是否需要刷新
    private var refresh = false

    override fun initLayout(): ViewBinding = ActivityHostCenterBinding.inflate(layoutInflater).apply { mBinding = this }

    override fun onResume() {
        super.onResume()
        // The first load runs from initPageBusiness, so this only reloads after returning from the
        // edit page.
        if (refresh) {
            queryMyHostInfo()
        }
    }

    override fun onPause() {
        // Stops playback and resets the icon and animation, so the page shows the idle state when
        // it comes back.
        AudioPlayer.getInstance().stopPlay()
        mBinding.ivVoicePlay.setImageResource(R.mipmap.ic_voice_play)
        mBinding.lottieVoice.progress = 0f
        mBinding.lottieVoice.cancelAnimation()
        super.onPause()
    }

    override fun initPageUI(bundle: Bundle?) {
        // 设置状态栏透明色，并添加控件高度距离
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // Moves the toolbar below the now transparent status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.toolbar)
        addStatusBarView()
        initHostableScriptAdapter()
        initTestScriptAdapter()
        //view 绘制完成之后
        mBinding.toolbar.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed on the first call, so the height is measured only once.
                mBinding.toolbar.viewTreeObserver.removeOnPreDrawListener(this)
                toolbarHeight = mBinding.toolbar.height
                return true
            }

        })
        //滚动监听
        mBinding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val absY = abs(scrollY)
            // Example: toolbarHeight 200 and scrollY 50 gives alpha 0.25; any scrollY of 200 or
            // more gives full opacity.
            if (absY >= toolbarHeight) {
                //与toolbar匹配
                statusBarView?.alpha = 1f
                mBinding.bgTitle.alpha = 1f
            } else {
                val f = abs(scrollY) / (toolbarHeight * 1f)
                mBinding.bgTitle.alpha = f
                statusBarView?.alpha = f
            }
        }
        // Starts with an empty list; loadBanner supplies the data.
        initBannerAdapter()
    }

    /**
     * 状态栏添加背景色view
     */
    private fun addStatusBarView() {
        val statusBarHeight = BarUtils.getStatusBarHeight()
        statusBarView = TextView(this)
        statusBarView?.setBackgroundColor(getColorInt(R.color.A4_212531))
        statusBarView?.alpha = 0f
        // Height equals the status bar; it starts fully transparent.
        statusBarView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight)
        val decorView = window.decorView as ViewGroup
        // Added as the last child of the decor view, so it sits at the top, over the page content.
        decorView.addView(statusBarView)
    }

    override fun initPageBusiness(bundle: Bundle?) {
        //返回
        mBinding.ivBack.setOnClickDelay {
            finish()
        }
        //语音播放
        mBinding.rlVoice.setOnClickDelay {
            playRecording()
        }
        //编辑主持人信息
        mBinding.btnEditHost.setOnClickDelay {
            // Generated by PermissionsDispatcher from @RuntimePermissions; editHostInfo runs
            // whether the permissions are granted or denied.
            editHostInfoWithPermissionCheck()
        }
        //信用评分
        mBinding.tvHostCreditScore.setOnClickDelay {
            val intent = Intent(this@HostCenterActivity, UserScoreActivity::class.java)
            // Type 1 tells UserScoreActivity that "param" carries the credit score.
            intent.putExtra("param_type", 1)
            // Falls back to 0 when host info has not loaded yet.
            intent.putExtra("param", hostCenterModel?.creditScore ?: 0)
            startActivity(intent)
        }
        //收入
        mBinding.rlHostIncome.setOnClickDelay {
            // Request code 1001 matches the check in onActivityResult, which updates the income
            // text.
            startActivityForResult(Intent(this@HostCenterActivity, HostIncomeActivity::class.java), 1001)
        }
        //投诉
        mBinding.tvHostComplaint.setOnClickDelay {
            pushPage(HostComplaintActivity::class.java)
        }
        //编辑时间
        mBinding.btnEditTime.setOnClickDelay {
            // The dialog gets the current raw and display values; its callback only updates local
            // state and the label, and no request is sent here.
            HostTimeSettingDialog(this, mServiceDays, mServiceTime, mShowDays, mShowTime) { days, time, weekDays, timeValue ->
                mServiceDays = days
                mServiceTime = time
                mShowDays = weekDays
                mShowTime = timeValue
                mBinding.tvOrderTime.text = "$weekDays  $timeValue"
            }.showDialog()
        }
        //更多
        mBinding.btnMoreScript.setOnClickDelay {
            pushPage(HostableScriptActivity::class.java)
        }
        //主持帮助
        mBinding.llHostHelp.setOnClickDelay {
            // Opens the Flutter help page for category 11.
            FlutterUtil.openFlutterView("problemCategroy", mapOf(
                "category_id" to 11,
                "title" to "主持帮助"
            ))
        }

        // Captured by the click lambda; it toggles the introduction between 3 lines and an
        // effectively unlimited 999 lines.
        var descShow = false
        mBinding.tvExpand.setOnClickDelay {
            if (descShow){
                mBinding.tvHostIntroduction.maxLines = 3
                descShow = false
                mBinding.tvExpand.text = "查看全部"
            }else{
                mBinding.tvHostIntroduction.maxLines = 999
                descShow = true
                mBinding.tvExpand.text = "收起"
            }
        }

        //请求主持人内容
        queryMyHostInfo()
        //请求banner
        loadBanner()
    }

    /**
     * banner
     */
    private fun initBannerAdapter() {
        val mAdapter = HomeBannerAdapter(this, listOf())
        // Binds the custom indicator view to the banner.
        mBinding.bannerView.setIndicator(mBinding.customIndicator, false)
        mBinding.bannerView.setAdapter(mAdapter)
        // Ties the banner to the activity lifecycle.
        mBinding.bannerView.addBannerLifecycleObserver(this)
    }

    //播放语音介绍
    private fun playRecording() {
        // The same button stops playback if audio is playing and starts it otherwise.
        val playing = AudioPlayer.getInstance().isPlaying
        if (playing) {
            mBinding.ivVoicePlay.setImageResource(R.mipmap.ic_voice_play)
            AudioPlayer.getInstance().stopPlay()
            mBinding.lottieVoice.cancelAnimation()
        } else {
            // Nothing is playable, so the icon and animation stay unchanged.
            if (voicePath.isNullOrBlank()) return
            mBinding.ivVoicePlay.setImageResource(R.mipmap.ic_voice_stop)
            mBinding.lottieVoice.progress = 0f
            mBinding.lottieVoice.playAnimation()
            // Stops any earlier playback before starting the intro.
            AudioPlayer.getInstance().stopPlay()
            // The first callback resets the UI when playback ends; the second shows a toast when
            // its flag reports failure.
            AudioPlayer.getInstance().startPlayNotIm(voicePath, {
                mBinding.ivVoicePlay.setImageResource(R.mipmap.ic_voice_play)
                mBinding.lottieVoice.progress = 0f
                mBinding.lottieVoice.cancelAnimation()
            }) { b, _ ->
                if (b) toast("播放失败")
            }
        }
    }

    //可主持剧本
    private fun initHostableScriptAdapter() {
        // The null check means repeated calls do not rebuild the adapter.
        if (mHostableScriptAdapter == null) {
            mHostableScriptAdapter = getAdapter<HostAcceptScriptModel>(R.layout.item_host_acceptable_script_1, ArrayList(), object : AdapterConvert<HostAcceptScriptModel> {
                override fun onConvert(helper: BaseViewHolder, data: HostAcceptScriptModel?, position: Int) {
                    if (data != null) {
                        // The span runs from length - (digits + 2) to length - 2, which colors the
                        // number when exactly two characters follow it. Example: hostNum 12 in a
                        // 10-character string gives span 6 to 8.
                        val orderNum = String.format(getString(R.string.host_games_number), data.hostNum.toString())
                        helper.setText(R.id.tv_script_name, data.name)
                            .setText(R.id.tv_host_number, StatusUtils.getSpannableString(
                                orderNum.length - (data.hostNum.toString().length + 2),
                                orderNum.length - 2,
                                orderNum,
                                getColorInt(R.color.B1_F65D75)
                            ))
                        val ivScriptOver = helper.getView<ImageView>(R.id.iv_script_over)
                        ivScriptOver.load(data.cover, SizeUtils.dp2px(8f), placeholderResId = R.drawable.bg_a2_333848_r8)
                    }
                }
            })

            mHostableScriptAdapter?.let {
                it.setOnItemClickListener { _, _, position ->
                    val hostAcceptScriptModel = it.data[position]
                    // Opens script detail with the item's id and source value 5.
                    ActivityBuilder.startScriptDetailActivity(this, hostAcceptScriptModel.id, 5)
                }
            }
            mBinding.listHostableScript.run {
                // Horizontal list of the scripts the host can host.
                layoutManager = LinearLayoutManager(this@HostCenterActivity, LinearLayoutManager.HORIZONTAL, false)
                adapter = mHostableScriptAdapter
            }
        }
    }

    //测试剧本
    private fun initTestScriptAdapter() {
    }


    //请求我的主持内容信息
    private fun queryMyHostInfo() {
        // Cleared before the request, so a later resume does not reload again, whether or not this
        // request succeeds.
        refresh = false
        // No loading dialog is shown, and failures are ignored, which leaves the previous content
        // in place.
        ApiManager.request(lifecycleScope, userService.queryMyHostInfo(), this, isShowDialog = false, fail = {

        }, suc = {
            hostCenterModel = it
            if (it != null) {
                // Kept for playRecording and for the edit page's arguments.
                voicePath = it.voiceIntro
                mServiceDays = it.serviceDays
                mServiceTime = it.serviceHours

                mBinding.bgAvatar.load(it.avatar, blur = true)
                mBinding.ivAvatar.setAvatar(false, it.avatar, PropUtil.parseProp(it.decorationList).avatarFrameUrl, it.userId.toString())
                mBinding.tvVoiceDuration.text = "${it.voiceIntroTime}″"
                mBinding.tvHostName.text = it.userName
                // The voice row shows only when the duration is positive and a path is present.
                mBinding.rlVoice.setVisible(it.voiceIntroTime > 0 && !it.voiceIntro.isNullOrBlank())
                // Gender 2 picks the female icon and background; any other value picks the male
                // ones.
                mBinding.ivHostGender.setImageResource(if (it.gender == 2) R.mipmap.ic_host_gender_female else R.mipmap.ic_host_gender_male)
                mBinding.ivBgVoice.setImageResource(if (it.gender == 2) R.mipmap.bg_voice_female else R.mipmap.bg_voice_male)
                // Styles the last creditDesc.length characters, which is the description line
                // under the score.
                mBinding.tvHostCreditScore.text = getSpannableString("${it.creditScore}\n${it.creditDesc}", it.creditDesc.length)
                mBinding.tvHostIncome.text = it.income.toString()
                // 4 is the length of the label after the newline, so only the label gets the
                // smaller gray style.
                mBinding.tvHostComplaint.text = getSpannableString("${it.appealNum}\n我的投诉", 4)
                mBinding.tvHostIntroduction.text = it.introduction
                if (mBinding.tvHostIntroduction.lineCount > 3) {
                    // Only shown here and never hidden again in this method.
                    mBinding.tvExpand.setVisible(true)
                }
                // Display strings are rebuilt from the raw values so that the dialog opens in sync
                // with the server.
                mShowDays = StatusUtils.handleWeekday(this, it.serviceDays)
                mShowTime = StatusUtils.handleTime(it.serviceHours)
                mBinding.tvOrderTime.text = "$mShowDays  $mShowTime"
                // Replaces the horizontal list with the scripts from the response.
                mHostableScriptAdapter?.setNewData(it.scriptList)
            }
        })
    }

    //普通banner
    private fun loadBanner() {
        // Requests banner type 3; a null result leaves the banner's visibility unchanged.
        ApiManager.request(lifecycleScope, commonService.getBanner(3), suc = {
            if (it != null) {
                // The banner container is shown only when the list is non-empty.
                if (!it.list.isNullOrEmpty()) {
                    mBinding.flBanner.setVisible(true)
                    mBinding.bannerView.setDatas(it.list)
                } else {
                    mBinding.flBanner.setVisible(false)
                }
            }
        })
    }


    private fun getSpannableString(data: String, subEndIndex: Int): SpannableStringBuilder {
        // Styles the last subEndIndex characters in T3 color at 11sp. Example: "98\nGood" with
        // subEndIndex 4 spans 3 to 7, which is "Good".
        return StatusUtils.getSpannableString(data.length - subEndIndex, data.length, data, getColorInt(R.color.T3_9397A6), SizeUtils.sp2px(11f), true)
    }

    // 拒绝权限时仍进入编辑
    @OnPermissionDenied(value = [Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE])
    fun refuseAudioPermission() {
        editHostInfo()
    }

    @NeedsPermission(value = [Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE])
    fun editHostInfo() {
        hostCenterModel?.let {
            // Set before opening the Flutter editor, so onResume reloads the edited data.
            refresh = true
            FlutterUtil.openFlutterView("hosterInfoEdit", mapOf(
                "introduction" to it.introduction,
                "voice_intro" to it.voiceIntro,
                "voice_intro_time" to it.voiceIntroTime
            ))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Passes the result to the generated dispatcher, which calls editHostInfo or
        // refuseAudioPermission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to generated function
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 1001){
            // Shows the income returned by HostIncomeActivity, or 0 when the extra is missing.
            if (data != null) mBinding.tvHostIncome.text = data.getIntExtra("hostIncome",0).toString()
        }
    }
}
