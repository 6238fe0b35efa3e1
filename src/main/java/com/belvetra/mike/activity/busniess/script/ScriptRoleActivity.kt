/*
 * Shows a script's roles as swipeable cards, grouped by player count. onCreate builds a chip list
 * of player-count groups and a snapping card pager in initView, then loadScriptDetail fetches the
 * script by the param_id extra and setData picks the group to show. The picked group is kept in
 * mCurrentRoleCount and the visible card in mCurrentPosition. setCurrentRoleCount resets both,
 * while onPageChange, called from the pager's scroll listener or from setData, refreshes the role
 * name, description and the title counter from that state.
 */
package com.belvetra.mike.activity.busniess.script

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleListModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomRoleModel
import com.belvetra.lib.load
import com.belvetra.lib.setVisible
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.view.FirstLastPaddingItemDecoration
import com.belvetra.mike.R
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.databinding.ActivityScriptRoleBinding

/**
 * 角色介绍
 */
class ScriptRoleActivity : BaseTitleActivity() {
    private val binding: ActivityScriptRoleBinding by lazy {
        ActivityScriptRoleBinding.inflate(
            layoutInflater
        )
    }

    override fun contentLayoutBinding(): ViewBinding {
        return binding
    }

    // 角色人数
    private var mCurrentRoleCount: ScriptRoleListModel? = null

    // 角色卡片索引
    private var mCurrentPosition = 0

    /**
     * Chip list of player-count groups; only the chip equal to mCurrentRoleCount gets the
     * highlighted background.
     */
    private var mRoleCountAdapter: BaseQuickAdapter<ScriptRoleListModel, BaseViewHolder>? = null

    /**
     * Card pager adapter, holding the roles of the selected group only.
     */
    private var mAdapter: BaseQuickAdapter<ScriptRoomRoleModel, BaseViewHolder>? = null

    private val scriptService: ScriptApi by lazy {
        ApiManager.initService(ScriptApi::class.java)
    }

    private var mScriptInfo: com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo? = null

    /**
     * Missing extras fall back to an empty id and a player count of 0; 0 means no group is
     * preselected by player count.
     */
    val mId: String by lazy { intent.getStringExtra("param_id") ?: "" }
    val mRoleCount: Int by lazy { intent.getIntExtra("param", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        val layoutParams = binding.rvRoles.layoutParams
        // The pager is 65% of the screen height and 6/9 of that wide, with integer division first:
        // a 2000 px screen gives height 1300 and width 1300 / 9 * 6 = 864.
        layoutParams.height = (resources.displayMetrics.heightPixels * 0.65).toInt()
        layoutParams.width = layoutParams.height / 9 * 6
        binding.rvRoles.layoutParams = layoutParams
        mRoleCountAdapter = object :
            BaseQuickAdapter<ScriptRoleListModel, BaseViewHolder>(R.layout.item_script_detail_role_count) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: ScriptRoleListModel) {
                helper.setText(R.id.tv_role_count, String.format("%d人玩法", item.player))
                // Compared with equals, so the highlight follows whichever group object
                // setCurrentRoleCount stored.
                when (mCurrentRoleCount) {
                    item -> {
                        // 当前选中
                        helper.setBackgroundRes(
                            R.id.tv_role_count,
                            R.drawable.bg_gradient_g6_9a7fff_a06aff_r99
                        )
                    }

                    else -> {
                        helper.setBackgroundRes(
                            R.id.tv_role_count, R.drawable.bg_a2_333848_r16
                        )
                    }
                }
            }
        }
        mRoleCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val model = adapter.getItem(position) as ScriptRoleListModel
            // Tapping the chip that is already selected does nothing. Otherwise the cards are
            // replaced and every chip is rebound so the highlight moves to the tapped one.
            if (mCurrentRoleCount != model) {
                setCurrentRoleCount(model)
                mAdapter?.setNewData(model.roles)
                adapter.notifyDataSetChanged()
            }
        }
        // 10 dp of padding before the first and after the last chip.
        val padding = SizeUtils.dp2px(10f)
        binding.rvRoleCount.addItemDecoration(
            FirstLastPaddingItemDecoration(padding, 0, padding)
        )
        binding.rvRoleCount.adapter = mRoleCountAdapter
        mAdapter = object :
            BaseQuickAdapter<ScriptRoomRoleModel, BaseViewHolder>(R.layout.item_script_role) {
            override fun convert(helper: BaseViewHolder, data: ScriptRoomRoleModel) {
                // 左右滚动
                val ivBig = helper.getView<ImageView>(R.id.iv_big)
                val ivSmall = helper.getView<ImageView>(R.id.iv_small)
                when {
                    // A role with a full drawing shows it in layout_big. Its name and description
                    // then appear in the panel outside the card. Otherwise layout_small shows an
                    // avatar with 8 dp corners plus the name and description on the card itself.
                    !data.originDraw.isNullOrEmpty() -> {
                        helper.setGone(R.id.layout_big, true)
                        helper.setGone(R.id.layout_small, false)
                        ivBig.load(data.originDraw)
                    }

                    else -> {
                        helper.setGone(R.id.layout_big, false)
                        helper.setGone(R.id.layout_small, true)
                        ivSmall.load(data.avatar, SizeUtils.dp2px(8f))
                        helper.setText(R.id.tv_name, data.name)
                        helper.setText(R.id.tv_desc, data.desc)
                    }
                }
            }
        }
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(binding.rvRoles)
        // The indicator follows the same snap helper, and its observer on mAdapter lets it track
        // changes when a new group's roles are set.
        binding.ci.attachToRecyclerView(binding.rvRoles, helper)
        mAdapter?.registerAdapterDataObserver(binding.ci.adapterDataObserver)
        binding.rvRoles.adapter = mAdapter
        val layoutManager = binding.rvRoles.layoutManager
        binding.rvRoles.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The snapped card is looked up on each state change, but the page only counts as
                // changed once scrolling is idle. A null layoutManager yields -1, which
                // onPageChange ignores.
                val view = helper.findSnapView(layoutManager)
                if (null != view) {
                    val index: Int = layoutManager?.getPosition(view) ?: -1
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        onPageChange(index)
                    }
                }
            }
        })
    }

    private fun initData() {
        loadScriptDetail()
    }

    private fun loadScriptDetail() {
        ApiManager.request(lifecycleScope, scriptService.getScriptDetail(mId)) { model ->
            if (model != null) {
                setData(model)
            }
        }
    }

    private fun setData(model: com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo) {
        mScriptInfo = model
        if (!model.roles.isNullOrEmpty()) {
            val modelType = intent.getStringExtra(
                "modelType"
            )
            var scriptRoleModel = model.roles!![0]
            // The modelType extra is a JSON group that overrides the first group, and the literal
            // text "null" is treated as absent.
            if (modelType != null && modelType != "null") {
                scriptRoleModel = Gson().fromJson(
                    modelType, ScriptRoleListModel::class.java
                )
            }
            // With a single group, no chip list is filled and that group's roles go straight to
            // the pager.
            if (model.roles!!.size == 1) {
                setCurrentRoleCount(scriptRoleModel)
                mAdapter?.setNewData(scriptRoleModel.roles)
            } else {
                if (mRoleCount > 0) {
                    // Every group whose player equals mRoleCount is applied in turn, so the last
                    // match wins. If none match, no group is set, and this branch does not fill
                    // the chip list.
                    model.roles?.forEach { itemModel ->
                        if (itemModel.player == mRoleCount) {
                            mAdapter?.setNewData(itemModel.roles)
                            setCurrentRoleCount(itemModel)
                        }
                    }
                } else {
                    setCurrentRoleCount(scriptRoleModel)
                    mAdapter?.setNewData(scriptRoleModel.roles)
                    mRoleCountAdapter?.setNewData(model.roles)
                }
            }
        }
        // Runs after setCurrentRoleCount reset the position to 0, so the card from param_position
        // takes over. The default index 0 shows the first role.
        val index = intent.getIntExtra("param_position", 0)
        binding.rvRoles.scrollToPosition(index)
        onPageChange(index)
    }

    @SuppressLint("SetTextI18n")
    internal fun onPageChange(index: Int) {
        mCurrentPosition = index
        // Negative indexes, such as the -1 from the scroll listener, leave the texts and title
        // unchanged.
        if (index >= 0) {
            binding.tvRoleName.text = mCurrentRoleCount?.roles?.get(index)?.name ?: ""
            binding.tvRoleDesc.text = mCurrentRoleCount?.roles?.get(index)?.desc ?: ""
            setTitleIndex()
        }
    }

    private fun setTitleIndex() {
        // With no group the size falls back to 1. Card index 2 of a five-role group gives the
        // title 角色介绍(3/5).
        val size = mCurrentRoleCount?.roles?.size ?: 1
        setTitleText(String.format("角色介绍(%d/%d)", mCurrentPosition + 1, size))
    }

    fun setCurrentRoleCount(model: ScriptRoleListModel?) {
        mCurrentPosition = 0
        mCurrentRoleCount = model
        if (model != null) {
            // Assumes the group has a non-empty roles list. Whether the first role has a full
            // drawing decides if the outside description panel is shown for the whole group.
            if (!model.roles!![0].originDraw.isNullOrEmpty()) {
                binding.layoutDesc.setVisible(true)
                binding.tvRoleName.text = mCurrentRoleCount?.roles?.get(0)?.name ?: ""
                binding.tvRoleDesc.text = mCurrentRoleCount?.roles?.get(0)?.desc ?: ""
            } else {
                binding.layoutDesc.setVisible(false)
            }
            setTitleIndex()
        }
        // Each new group starts at its first card, even when model is null.
        binding.rvRoles.scrollToPosition(0)
    }
}
