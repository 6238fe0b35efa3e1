/*
 * Shows one game record in detail: a header about the script that was played, and a list of the
 * players in it, each with a follow or chat action. initLayout inflates the binding that every
 * other method reads. initPageUI sets up the transparent status bar, the title fade on scroll and
 * the player adapter. initPageBusiness wires the back button and requests the record; its success
 * callback fills the header and hands the filtered players to the adapter. A follow request then
 * changes one adapter row in place. The scroll listener shares toolbarHeight and statusBarView
 * with the setup code, and the click handlers share the adapter's data list.
 */
package com.belvetra.mike.activity.busniess.user.gamerecord

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.belvetra.lib.getColorInt
import com.belvetra.lib.load
import com.belvetra.lib.loadAvatar
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.toast
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.msg.MessageChatActivity
import com.belvetra.mike.api.bean.user.PlayerRecordModel
import com.belvetra.mike.api.service.MessageService
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.ActivityGameRecordDetailBinding
import com.belvetra.mike.util.ScriptUtil
import kotlin.math.abs

/**
 * @Description 开局记录详情
 */
class GameRecordDetailActivity : BaseActivity() {
    /**
     * Created on first use; both services come from ApiManager.initService.
     */
    private val userService by lazy { ApiManager.initService(UserService::class.java) }
    private val messageService by lazy { ApiManager.initService(MessageService::class.java) }
    /**
     * Must be assigned by initAdapter before the detail callback or follow touch it; otherwise the
     * lateinit access throws.
     */
    private lateinit var adapterGamePlayer: BaseQuickAdapter<PlayerRecordModel, BaseViewHolder>
    /**
     * Overlay added to the decor view so the area behind the status bar can fade together with the
     * title background.
     */
    private var statusBarView: TextView? = null
    /**
     * Stays 0 until the toolbar's first pre-draw, so any scroll before that gives full alpha.
     */
    private var toolbarHeight: Int = 0

    private lateinit var mBinding: ActivityGameRecordDetailBinding

    override fun initLayout(): ViewBinding {
        mBinding = ActivityGameRecordDetailBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // The toolbar gets a top margin equal to the status bar height, so the overlay from
        // addStatusBarView sits right above it.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.toolbar)
        addStatusBarView()
        mBinding.tvTitle.text = "开局记录"

        //动态获取Toolbar高度
        mBinding.toolbar.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing the listener makes it run only once; the height is read on the first
                // pre-draw, when layout has produced it.
                mBinding.toolbar.viewTreeObserver.removeOnPreDrawListener(this)
                toolbarHeight = mBinding.toolbar.height
                return true
            }
        })

        // Alpha grows linearly with scroll distance until the toolbar height is reached. Example:
        // toolbarHeight 120 and scrollY 60 give 60 / 120.0 = 0.5, and scrollY 150 gives 1.
        mBinding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (abs(scrollY) >= toolbarHeight) {
                // 标题的背景颜色渐变
                statusBarView?.alpha = 1f
                mBinding.bgTitle.alpha = 1f
            } else {
                // This branch runs only when toolbarHeight is greater than abs(scrollY), so the
                // divisor is positive here.
                val ratio = abs(scrollY) / (toolbarHeight * 1.0f)
                // 标题的背景颜色渐变
                mBinding.bgTitle.alpha = ratio
                statusBarView?.alpha = ratio
            }
        }

        initAdapter()
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        onClick()
        // Uses the id from getParam(), or "0" when that returns null.
        queryGameRecordDetail(getParam() ?: "0")
    }

    private fun addStatusBarView() {

        // Gives the overlay the same height as the status bar, so it covers only that strip.
        val statusBarHeight = BarUtils.getStatusBarHeight()

        statusBarView = TextView(this)
        statusBarView?.setBackgroundColor(getColorInt(R.color.A4_212531))
        // Starts fully transparent to match bgTitle before any scrolling.
        statusBarView?.alpha = 0f
        statusBarView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight)
        val decorView = window.decorView as ViewGroup
        decorView.addView(statusBarView)
    }

    private fun onClick() {
        mBinding.ivBack.setOnClickDelay {
            onBackPressed()
        }
    }

    private fun initAdapter() {
        adapterGamePlayer = getAdapter(
            R.layout.item_game_player,
            mutableListOf<PlayerRecordModel>(),
            object : BaseActivity.AdapterConvert<PlayerRecordModel> {
                // Rows with a null model are left as the recycled view had them.
                override fun onConvert(helper: BaseViewHolder, data: PlayerRecordModel?, position: Int) {
                    data?.run {
                        helper.setText(R.id.tv_role_name, roleName)
                            .setText(R.id.tv_score, "$score")
                            .setText(R.id.tv_experience, "+$experience")
                            .setText(R.id.tv_activity, "${activity}%")
                            .setText(R.id.tv_player_name, nickname)
                            .setGone(R.id.iv_second_brush, isPlayed)
                            .setGone(
                                R.id.rl_focus,
                                userId.toString() != UserUtil.mUserInfo?.user_id && attentionStatus == 0
                            )
                            .setGone(
                                R.id.tv_chat,
                                userId.toString() != UserUtil.mUserInfo?.user_id && attentionStatus != 0
                            )
                            .setGone(
                                R.id.tv_me,
                                userId.toString() == UserUtil.mUserInfo?.user_id
                            )
                            .setGone(R.id.iv_mvp, title == "MVP")
                            .setGone(R.id.iv_tag, !evaluate.isNullOrBlank())
                            .setImageResource(
                                R.id.iv_tag, when (evaluate) {
                                    "1" -> R.mipmap.ic_player_tag_1
                                    "2" -> R.mipmap.ic_player_tag_2
                                    "3" -> R.mipmap.ic_player_tag_3
                                    else -> R.mipmap.ic_player_tag_1
                                }
                            )
                            .addOnClickListener(R.id.rl_focus, R.id.tv_chat)

                        helper.getView<TextView>(R.id.tv_player_name).let {
                            it.post {
                                // The limit drops to 5 only when all three hold: nickname longer
                                // than 6, isPlayed true and title "MVP". Example: an 8-character
                                // MVP name with isPlayed gets 5, and the same name without MVP
                                // gets 7.
                                it.maxEms = if (nickname.length <= 6 || !isPlayed || title != "MVP") {
                                    7
                                } else {
                                    5
                                }
                                it.maxLines = 1
                                it.ellipsize = TextUtils.TruncateAt.END
                            }
                        }

                        helper.getView<ImageView>(R.id.iv_role)
                            .load(roleAvatar, corner = SizeUtils.dp2px(8f))

                        //头像
                        helper.getView<ImageView>(R.id.iv_avatar)
                            .loadAvatar(userAvatar)

                        // The bar's progress takes the raw activity value, the same number shown
                        // with a percent sign in tv_activity.
                        helper.getView<ProgressBar>(R.id.progress_bar).run {
                            progress = activity
                        }
                    }
                }
            })

        // Only rl_focus and tv_chat were registered through addOnClickListener, so these are the
        // only ids that reach this handler.
        adapterGamePlayer.setOnItemChildClickListener { adapter, view, position ->
            var model = adapterGamePlayer.data[position]
            when (view.id) {
                R.id.rl_focus -> {
                    follow(model.userId, position)
                }

                R.id.tv_chat -> {
                    // Passes the player's nickname and user id as a string, with
                    // MessageChatActivity as the target screen.
                    TIMConversationUtil.pushChatRoom(this, model.nickname,
                        1, model.userId.toString(), MessageChatActivity::class.java
                    )
                }
            }
        }

        mBinding.listPlayer.adapter = adapterGamePlayer
    }

    /**
     * 开局记录详情
     */
    private fun queryGameRecordDetail(detailId: String) {
        ApiManager.request(
            lifecycleScope,
            userService.queryGameRecordDetail(detailId),
            this,
            true,
            {},
            {
                // A null payload leaves the header and list unchanged.
                it?.let { data ->
                    mBinding.tvScriptName.text = data.scriptName
                    // The score row's visibility follows whether rating is non-zero.
                    mBinding.llScore.setVisible(data.rating != 0)
                    mBinding.tvScore.text = "${data.rating}"
                    mBinding.tvPlayerNumber.text = ScriptUtil.getPlayerCount(data.player)
                    mBinding.tvScriptType.text = ScriptUtil.getScriptType(data.type)
                    mBinding.tvScriptTheme.text = ScriptUtil.getScriptTheme(data.theme)
                    mBinding.tvLevel.text = ScriptUtil.getScriptLevel(data.level)
                    mBinding.tvHost.text = ScriptUtil.getHostType(data.hostType)
                    // Authors are joined with commas, so ["A","B"] shows as "作者：A,B".
                    mBinding.tvAuthor.text = String.format("作者：%s", data.authors.joinToString(","))
                    mBinding.tvScriptTime.text = TimeUtils.MinutesToHours(data.duration)
                    mBinding.ivCover.load(data.cover, corner = SizeUtils.dp2px(8f))
                    // The same cover is shown sharp with 8dp corners and also blurred as the page
                    // background.
                    mBinding.ivBg.load(data.cover, blur = true)

                    // Only players with hostStatus 0 are kept for the list.
                    val temp = it.playerRecords.filter { it.hostStatus == 0 }

                    var list = arrayListOf<PlayerRecordModel>()
                    list.addAll(temp)
                    list.addAll(temp)
                    list.addAll(temp)
                    list.addAll(temp)

                    // Replaces all rows with the filtered players.
                    adapterGamePlayer.setNewData(temp)
                }
            }
        )
    }

    private fun follow(followedUserId: Int, position: Int) {
        // Sends the followed id under the "user_id" key.
        mapOf(Pair("user_id", followedUserId)).run {
            ApiManager.request(lifecycleScope, messageService.followUser(this), this@GameRecordDetailActivity,
                true, { toast(it!!.errMsg) },
                {
                    ToastUtils.show("关注成功")
                    // Setting attentionStatus to 1 and rebinding the row makes onConvert hide
                    // rl_focus and show tv_chat. The row is found by the position captured at
                    // click time.
                    adapterGamePlayer.data[position].attentionStatus = 1
                    adapterGamePlayer.notifyItemChanged(position)
                }
            )
        }
    }
}
