/*
 * Shows a host's profile page. On start it hides the bottom action bar when the viewed id matches
 * the logged-in user and prepares a three-column script grid. It then wires the toolbar, follow,
 * chat, voice and expand-text clicks before requesting the host detail. The one detail response
 * fills two sets of avatar, name, gender and id views, plus the tags, schedule, counts and script
 * grid, and stores the voice path and user id that later clicks read. The voice intro plays
 * through the shared AudioPlayer singleton, and onPause stops it and resets the play icon and
 * animation.
 */
package com.belvetra.mike.activity.busniess.user.host

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.appbar.AppBarLayout
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.getColorInt
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.toast
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.busniess.msg.MessageChatActivity
import com.belvetra.mike.adapter.HostTagAdapter
import com.belvetra.mike.api.bean.user.HostAcceptScriptModel
import com.belvetra.mike.api.bean.user.HostDetailModel
import com.belvetra.mike.api.service.MessageService
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.mike.databinding.ActivityHostDetail1Binding
import com.belvetra.mike.listener.AppBarStateChangeListener
import com.belvetra.mike.util.PropUtil
import com.belvetra.mike.util.StatusUtils
import com.belvetra.mike.widgets.GridDividerItemDecoration

class HostDetailActivity : BaseActivity() {
    /**
     * Assigned in initLayout; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityHostDetail1Binding

    private val scriptRoomService: ScriptRoomApi by lazy { ApiManager.initService(ScriptRoomApi::class.java) }
    /**
     * Stays null until queryHostDetail succeeds, so the follow and chat clicks do nothing before
     * the response arrives.
     */
    private var hostDetailModel: HostDetailModel? = null

    private val messageService: MessageService by lazy { ApiManager.initService(MessageService::class.java) }
    private var mScriptAdapter: BaseQuickAdapter<HostAcceptScriptModel, BaseViewHolder>? = null
    /**
     * Holds 0 until the detail response sets it; the follow request sends this value as user_id.
     */
    private var mUserId: Int = 0
    /**
     * Filled from the response's voiceIntro; playRecording returns early while it is null or
     * blank.
     */
    private var voicePath: String? = ""

    override fun initLayout(): ViewBinding {
        mBinding = ActivityHostDetail1Binding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.toolbar)
        // Falls back to an empty string when no parameter was passed. The !! below requires the
        // logged-in user's info to be loaded before this page opens.
        val hostId = getParam() ?: ""
        // 查看自己的主页时隐藏底部栏
        if (hostId == UserUtil.mUserInfo!!.user_id) {
            mBinding.llBottom.setVisible(false)
        }
        initScriptAdapter()
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        //滑动状态回调，实现Toolbar中元素的显示或隐藏
        mBinding.appbarLayout.addOnOffsetChangedListener(object: AppBarStateChangeListener(){
            // Only the two end states change visibility; intermediate scroll states leave the
            // title row as it was.
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                when (state) {
                    State.EXPANDED -> mBinding.llTitleInfo.setVisible(false)
                    State.COLLAPSED -> mBinding.llTitleInfo.setVisible(true)
                    else -> {
                    }
                }
            }
        })
        mBinding.ivBack.setOnClickDelay {
            finish()
        }
        mBinding.rlVoice.setOnClickDelay {
            playRecording()
        }
        mBinding.llFollowUser.setOnClickDelay {
            hostDetailModel?.let { model ->
                if (model.isAttention == 0) {//未关注
                    // Sends a request only when isAttention is 0; clicks while already followed do
                    // nothing. On success it applies the same followed layout that queryHostDetail
                    // sets, hiding the icon and widening the chat button to weight 2, and updates
                    // the model so a second click does not repeat the request.
                    ApiManager.request(lifecycleScope,
                        messageService.followUser(mapOf("user_id" to mUserId)),
                        fail = {
                            toast(it!!.errMsg)
                        },
                        suc = {
                            ToastUtils.show("关注成功")
                            model.isAttention = 1
                            mBinding.ivFollowIcon.setVisible(false)
                            mBinding.tvFollowText.text = "已关注"
                            val params = mBinding.llChatUser.layoutParams as LinearLayout.LayoutParams
                            params.weight = 2f
                            mBinding.llChatUser.layoutParams = params
                        })
                }
            }
        }
        mBinding.llChatUser.setOnClickDelay {
            // Opens the chat conversation with the host, keyed by the host's user id and titled
            // with the user name.
            hostDetailModel?.let { model ->
                TIMConversationUtil.pushChatRoom(this, model.userName, 1, model.userId.toString(), MessageChatActivity::class.java)
            }
        }
        // Local toggle captured by the click lambda; it starts collapsed to match the three-line
        // limit.
        var showDesc = false
        mBinding.tvExpand.setOnClickDelay {
            if (showDesc) {
                mBinding.tvHostIntroduction.maxLines = 3
                showDesc = false
                mBinding.tvExpand.text = "查看全部"
            } else {
                // 999 lines acts as no limit, so the full introduction shows.
                mBinding.tvHostIntroduction.maxLines = 999
                showDesc = true
                mBinding.tvExpand.text = "收起"
            }
        }
        queryHostDetail()
    }

    private fun initScriptAdapter() {
        if (mScriptAdapter == null) {
            mScriptAdapter = getAdapter(R.layout.item_host_acceptable_script, ArrayList<HostAcceptScriptModel>(), object: AdapterConvert<HostAcceptScriptModel>{
                override fun onConvert(helper: BaseViewHolder, data: HostAcceptScriptModel?, position: Int) {
                    if (data == null) return
                    with(helper) {
                        // The span assumes exactly two characters follow the number in the
                        // formatted text. For hostNum 15 and a 10-character result, start is 10 -
                        // (2 + 2) = 6 and end is 10 - 2 = 8, which colors the two digits.
                        val format = String.format(getString(R.string.host_games_number), data.hostNum.toString())
                        setText(R.id.tv_script_name, data.name)
                            .setText(R.id.tv_host_number, StatusUtils.getSpannableString(format.length-(data.hostNum.toString().length+2), format.length-2, format, getColorInt(R.color.B1_F65D75)))
                        getView<ImageView>(R.id.iv_script_over).load(data.cover, SizeUtils.dp2px(8f), placeholderResId = R.drawable.bg_a2_333848_r8)
                    }
                }
            })
            // Builds the adapter, click handling and layout only once, because the null check
            // skips all of it on later calls.
            mScriptAdapter?.setOnItemClickListener { _, _, position ->
                //剧本详情
                mScriptAdapter?.let {
                    // Reads the item from the adapter's current data, so the position must match
                    // the list last passed to setNewData.
                    ActivityBuilder.startScriptDetailActivity(this, it.data[position].id)
                }
            }
            // Three columns with 18dp dividers between cells.
            mBinding.listAcceptableScript.layoutManager = GridLayoutManager(this, 3)
            val gridDividerItemDecoration = GridDividerItemDecoration()
            gridDividerItemDecoration.gridDividerItemDecoration(SizeUtils.dp2px(18f), color = getColorInt(R.color.A4_212531))
            mBinding.listAcceptableScript.addItemDecoration(gridDividerItemDecoration)

            mBinding.listAcceptableScript.adapter = mScriptAdapter
        }
    }

    override fun onPause() {
        // Stopping here means leaving the page never leaves the intro playing, and the UI returns
        // to the idle play state.
        AudioPlayer.getInstance().stopPlay()
        mBinding.ivVoicePlay.setImageResource(R.mipmap.ic_voice_play)
        mBinding.lottieVoice.progress = 0f
        mBinding.lottieVoice.cancelAnimation()
        super.onPause()
    }
    private fun playRecording() {
        // isPlaying reports the singleton's state, so a click while any clip is playing stops it
        // rather than starting this one.
        if (AudioPlayer.getInstance().isPlaying) {
            mBinding.ivVoicePlay.setImageResource(R.mipmap.ic_voice_play)
            AudioPlayer.getInstance().stopPlay()
            mBinding.lottieVoice.cancelAnimation()
        } else {
            if (voicePath.isNullOrBlank()) return
            mBinding.ivVoicePlay.setImageResource(R.mipmap.ic_voice_stop)
            mBinding.lottieVoice.progress = 0f
            mBinding.lottieVoice.playAnimation()
            // Clears any earlier playback before starting, so only one clip runs at a time.
            AudioPlayer.getInstance().stopPlay()
            // The completion callback restores the play icon and animation. The error callback
            // only shows a toast.
            AudioPlayer.getInstance().startPlayNotIm(voicePath, { _ ->
                mBinding.ivVoicePlay.setImageResource(R.mipmap.ic_voice_play)
                mBinding.lottieVoice.progress = 0f
                mBinding.lottieVoice.cancelAnimation()
            }) { error, _ ->
                if (error) toast("播放失败")
            }
        }
    }

    private fun queryHostDetail() {
        // The failure callback is empty, so on error the page keeps its layout defaults.
        ApiManager.request(lifecycleScope, scriptRoomService.queryHostDetail(getParam() ?: ""), this, false, { }, {
            hostDetailModel = it
            it?.let { model ->
                voicePath = model.voiceIntro
                mUserId = model.userId
                // The first set of header views gets the same avatar, frame, name, gender and id
                // as the second set below.
                mBinding.ivAvatar1.setAvatar(false, model.avatar,
                    PropUtil.parseProp(model.decorationList).avatarFrameUrl, model.userId.toString())
                mBinding.tvHostName1.text = model.userName
                // Gender 2 selects the female icon and any other value selects the male icon, the
                // same rule as the second set.
                mBinding.ivHostGender1.setImageResource(if(model.gender == 2) R.mipmap.ic_host_gender_female else
                    R.mipmap.ic_host_gender_male)
                mBinding.tvHostId1.text = "ID:${model.userId}"

                mBinding.bgAvatar.load(model.avatar, blur = true)
                mBinding.ivAvatar.setAvatar(false, model.avatar,
                    PropUtil.parseProp(model.decorationList).avatarFrameUrl, model.userId.toString())
                mBinding.tvVoiceDuration.text = "${model.voiceIntroTime}″"
                mBinding.tvHostName.text = model.userName
                // The voice row shows only when both a positive duration and a non-blank path
                // exist, so playRecording's blank check is a second guard.
                mBinding.rlVoice.setVisible(model.voiceIntroTime > 0 && !model.voiceIntro.isNullOrBlank())
                mBinding.ivHostGender.setImageResource(if (model.gender != 2) R.mipmap.ic_host_gender_male else
                    R.mipmap.ic_host_gender_female)
                mBinding.ivBgVoice.setImageResource(if(model.gender == 2)
                    R.mipmap.bg_voice_female else R.mipmap.bg_voice_male)
                mBinding.tvHostId.text = model.userId.toString()
                mBinding.tvHostBadge.text = model.hostIdentification
                mBinding.tvHostCredit.text = model.creditDesc
                // Applies the credit score to the same text view that was just given the credit
                // description.
                StatusUtils.setHostCredit(this, mBinding.tvHostCredit, model.creditScore)
                val tagAdapter = HostTagAdapter()
                tagAdapter.showTimes(true)

                // Tags wrap across lines and are centered in each row.
                mBinding.listHostTag.layoutManager = FlexboxLayoutManager(mBinding.listHostTag.context).apply {
                    justifyContent = JustifyContent.CENTER
                }
                mBinding.listHostTag.adapter = tagAdapter
                tagAdapter.setNewData(model.commentTag)
                mBinding.tvHostIntroduction.text = model.introduction
                //如果超出3行，则显示展开
                if (mBinding.tvHostIntroduction.lineCount > 3) {
                    mBinding.tvExpand.setVisible(true)
                }

                // Joins the formatted service days and hours with two spaces.
                mBinding.tvOrderTime.text = StatusUtils.handleWeekday(this, model.serviceDays) + "  " + StatusUtils.handleTime(model.serviceHours)
                // The span assumes the number starts at index 2 of the formatted text. For
                // totalHostScriptNum 120, len is 3 + 2 = 5 and the span covers indices 2 to 5,
                // which are the three digits, drawn at 24sp.
                val len = model.totalHostScriptNum.toString().length + 2
                val fTime = String.format(getString(R.string.host_total_games_number), model.totalHostScriptNum.toString())
                mBinding.tvPresidedOver.text = StatusUtils.getSpannableString(2, len, fTime, getColorInt(R.color.B1_F65D75), SizeUtils.sp2px(24f),true)
                //显示关注
                if (model.isAttention == 1) {//已关注
                    // Already followed: this sets the same layout as the follow success branch.
                    mBinding.ivFollowIcon.setVisible(false)
                    mBinding.tvFollowText.text = "已关注"
                    val params = mBinding.llChatUser.layoutParams as LinearLayout.LayoutParams
                    params.weight = 2f
                    mBinding.llChatUser.layoutParams = params
                }
                // Fills the script grid set up in initScriptAdapter; it is skipped if that adapter
                // was never created.
                mScriptAdapter?.setNewData(model.scriptList)
            }
        })
    }

    /**
     * Formats a "start-end" time range. A single value is used as both ends. When
     * TimeUtils.compareDate returns false for the pair, the next-day marker is put before the end
     * time. For example "22:00-02:00" becomes "22:00-次日02:00" in that case. Blank input returns an
     * empty string.
     */
    fun handleTime(time: String): String {
        var startTime = ""
        var endTime = ""
        if (!time.isBlank()) {
            // Only one or two parts are handled; any other count leaves both times empty.
            val split = time.split("-")
            when (split.size) {
                1 -> {
                    startTime = split[0]
                    endTime = split[0]
                }
                2 -> {
                    startTime = split[0]
                    endTime = split[1]
                }
            }
            return "$startTime-${if (TimeUtils.compareDate(startTime, endTime, "HH:mm")) "" else "次日"}$endTime"
        }
        return ""
    }

}
