/*
 * Shows a horizontal row of check-in stages for a TaskModel, with a button that submits the
 * sign-in. updateData stores the model and sets the button by whether pre_date is today. It then
 * rebuilds the list that TimeLineClassAdapter renders, with one LineModel per reward stage, each
 * state found by comparing its stage with finishStage. Tapping the button calls signTask. On a 200
 * response it advances finishStage, stamps pre_date with today's date and passes the model back
 * through updateData, which refreshes the row and the button.
 */
package com.belvetra.mike.widgets.timeline

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.belvetra.lib.getResColor
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.R
import com.belvetra.mike.api.bean.task.RewardX
import com.belvetra.mike.api.bean.task.TaskModel
import com.belvetra.mike.api.service.TaskService
import com.belvetra.mike.databinding.CheckEverydayViewBinding
import com.belvetra.mike.databinding.ItemTaskLineViewBinding

import java.util.Date

class TimeLineView constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Set only in updateData, and the click handler installed by initClick reads it, so updateData
     * must run before any sign-in tap.
     */
    lateinit var model: TaskModel;
    var binding =
        CheckEverydayViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The service is created on first use, which is the first sign-in tap.
     */
    val taskService: TaskService by lazy {
        ApiManager.initService(TaskService::class.java)
    }

    /**
     * Given to the adapter in init; updateData clears and refills it, then notifies the adapter.
     */
    var list = mutableListOf<TimeLineEntity<RewardX>>()

    var loadingDialog = LoadingDialog(context, "加载中")
    var adapter: BaseQuickAdapter<TimeLineEntity<RewardX>, BaseViewHolder>? = null

    init {
        // Stays hidden until updateData supplies a model.
        visibility = View.GONE
        adapter = TimeLineClassAdapter()
            .apply { setNewData(list) }
        binding.recyclerTimeLineview.adapter = adapter
        binding.recyclerTimeLineview.layoutManager =
            object : LinearLayoutManager(context, HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return true
                }
            }
    }


    /**
     * Binds one stage cell: connectors at the row's ends, the reward icon and count, and a look
     * chosen by the item's state.
     */
    inner class TimeLineClassAdapter :
        BaseQuickAdapter<TimeLineEntity<RewardX>, BaseViewHolder>(R.layout.item_task_line_view) {
        override fun convert(helper: BaseViewHolder, item: TimeLineEntity<RewardX>?) {
            val binding = ItemTaskLineViewBinding.bind(helper.itemView)
            // The first cell hides its left connector and the last hides its right, so lines only
            // join neighbours; with 7 items, position 0 hides left and position 6 hides right.
            // INVISIBLE keeps the space, and the else branches restore recycled views.
            if (helper.adapterPosition == 0) {
                binding.tvLineLeft.visibility = INVISIBLE
            } else {
                binding.tvLineLeft.setVisible(true)
            }
            if (helper.adapterPosition == data.size - 1) {
                binding.tvLineRight.visibility = INVISIBLE
            } else {
                binding.tvLineRight.setVisible(true)
            }
            // The checkbox only displays state from the data and never takes taps.
            binding.checkTaskBox.isClickable = false

            //coin
            if (item!!.rewards()[0].goodsType == 2) {
                // Only the first reward is shown, so each item needs a non-empty rewards list;
                // goodsType 2, 3 and 4 use bundled icons and any other type loads goodsPicUrl.
                binding.imgTaskPlaIcon.setImageResource(R.mipmap.ic_coin)
            }
            //drivemond
            else if (item.rewards()[0].goodsType == 3) {
                binding.imgTaskPlaIcon.setImageResource(R.mipmap.ic_diamond)
            }
            //hostMeili
            else if (item.rewards()[0].goodsType == 4) {
                binding.imgTaskPlaIcon.setImageResource(R.mipmap.ic_host_small)
            } else {
                binding.imgTaskPlaIcon.load(item.rewards()[0].goodsPicUrl)
            }
            // For example, goodsNum 50 displays as "x50".
            binding.tvTaskPlaCount.text = "x${item.rewards()[0].goodsNum}"

            // Cells are recycled, so each branch sets the background, foreground, connectors and
            // text colour again instead of relying on earlier values.
            when(item.state()){
                // A future stage: both connectors are gray, a translucent overlay is drawn and the
                // checkbox is hidden.
                TimeLineEntity.LineState.NOTSTART->{
                    binding.imgTaskNotStart.setVisible(true)
                    binding.flRoot.setBackgroundResource(0)
                    binding.flRoot.foreground = helper.itemView.context.resources.getDrawable(
                        R.drawable.half_translate_round,
                       null
                    )
                    binding.checkTaskBox.setVisible(false)
                    binding.tvLineRight.setBackgroundResource(R.color.text_color_gray)
                    binding.tvLineLeft.setBackgroundResource(R.color.text_color_gray)
                    binding.tvTaskDesc.setTextColor(Color.parseColor("#515564"))
                }
                // The next stage, reached but only claimable tomorrow: the left connector uses
                // color_normal to show progress up to it, the right stays gray, and there is no
                // overlay.
                TimeLineEntity.LineState.NEXTDAYWAIT->{
                    binding.imgTaskNotStart.setVisible(true)
                    binding.flRoot.setBackgroundResource(0)
                    binding.checkTaskBox.setVisible(false)
                    binding.tvLineRight.setBackgroundResource(R.color.text_color_gray)
                    binding.tvLineLeft.setBackgroundResource(R.color.color_normal)
                    binding.tvTaskDesc.setTextColor(Color.parseColor("#515564"))
                    binding.flRoot.foreground = null
                }
                // The stage claimable now: gradient background, highlighted text and an unchecked
                // checkbox.
                TimeLineEntity.LineState.DOING->{
                    binding.imgTaskNotStart.setVisible(false)
                    binding.checkTaskBox.setVisible(true)
                    binding.checkTaskBox.isChecked = false
                    binding.tvLineLeft.setBackgroundResource(R.color.color_normal)
                    binding.tvLineRight.setBackgroundResource(R.color.text_color_gray)
                    binding.tvTaskDesc.setTextColor(getResColor(R.color.color_f6c64b))
                    binding.flRoot.foreground = null
                    binding.flRoot.setBackgroundResource(R.drawable.bg_task_gradient)
                }
                // A claimed stage: checked box, both connectors in color_normal and the
                // translucent overlay.
                TimeLineEntity.LineState.COMPLETE->{
                    binding.checkTaskBox.isChecked = true
                    binding.imgTaskNotStart.setVisible(false)
                    binding.checkTaskBox.setVisible(true)
                    binding.flRoot.foreground = helper.itemView.context.resources.getDrawable(
                        R.drawable.half_translate_round,
                        null
                    )
                    binding.tvTaskDesc.setTextColor(Color.parseColor("#515564"))
                    binding.tvLineRight.setBackgroundResource(R.color.color_normal)
                    binding.tvLineLeft.setBackgroundResource(R.color.color_normal)
                    binding.flRoot.setBackgroundResource(0)
                }

            }
            // The label computed for this stage in updateData.
            binding.tvTaskDesc.text = item.BottomText()
        }

    }


    /**
     * Enables the button and replaces its click handler; the request body carries the model's id
     * and category.
     */
    fun initClick() {
        binding.btnCommit.alpha = 1f
        binding.btnCommit.isClickable = true
        binding.btnCommit.text = "签到领取"
        binding.btnCommit.setOnClickDelay {
            val map = mutableMapOf<String, Any?>()
            map["id"] = model.id
            map["category"] = model.category
            // The first callback only reports it?.errMsg in a toast; the second handles the
            // decoded response, acting only on code 200.
            ApiManager.request(null, taskService.signTask(map), context, true, {
                ToastUtils.show("签到失败${it?.errMsg}")

            }, {
                if (it != null) {
                    if (it.code == 200) {
                        ToastUtils.show("领取成功")
                        if (this::model.isInitialized) {
                            // The model is changed in place. For example, finishStage 2 becomes 3
                            // and pre_date becomes today, so the next updateData marks stage 3
                            // COMPLETE, stage 4 NEXTDAYWAIT and disables the button.
                            model.finishStage++;
                            model.pre_date = TimeUtils.getSafeDateFormat("yyyyMMdd").format(Date())
                        }
                        // Re-renders the row and the button from the changed model.
                        updateData(model)
                    } else {
                        ToastUtils.show("签到失败:${it.msg}")
                    }
                }
            })
        }
    }

    fun updateData(model: TaskModel) {
        this.model = model
        // Clearing and notifying first removes the old cells even when the new model has no
        // rewards.
        list.clear()
        adapter?.notifyDataSetChanged()
        this.visibility = View.VISIBLE
        // pre_date is compared with today in yyyyMMdd form. If the user signed in today, the
        // button is dimmed to 0.2 and made unclickable; otherwise initClick wires it up.
        if (TimeUtils.isToday(
                model.pre_date,
                TimeUtils.getSafeDateFormat("yyyyMMdd")
            )) {
            binding.btnCommit.alpha = 0.2f
            binding.btnCommit.isClickable = false
            binding.btnCommit.text = "明天再来吧"
        } else {
            initClick()
        }
        // With null or empty rewards the view stays visible but the row is empty.
        if(!model.rewards.isNullOrEmpty()){
            // Inside the loop, model is the stage entry and this.model is the TaskModel.
            for ( model in model.rewards){
                var name = ""
                var state= ""
                // A stage up to finishStage is done, the one right after is next, and later ones
                // have not started. For example, with finishStage 2 and a last sign-in yesterday,
                // stages 1 and 2 are COMPLETE, stage 3 is DOING and stage 5 shows its number.
                if (model.stage<=this.model.finishStage){
                    name = "已领取"
                    state=TimeLineEntity.LineState.COMPLETE
                }else if (model.stage==this.model.finishStage+1){
                    // If the last sign-in was today, the next stage waits until tomorrow instead
                    // of being claimable.
                    if (TimeUtils.isToday(
                            this.model.pre_date,
                            TimeUtils.getSafeDateFormat("yyyyMMdd")
                        )){
                        name="明天领"
                        state= TimeLineEntity.LineState.NEXTDAYWAIT
                    }else{
                        name="可领取"
                        state= TimeLineEntity.LineState.DOING
                    }
                }else{
                    state= TimeLineEntity.LineState.NOTSTART
                    name="${model.stage}天"
                }
                // Each LineModel keeps the stage entry's own rewards and stage number.
                val lineModel = LineModel(name,state,model.rewards,model.stage)
                list.add(lineModel)
            }
            // Detaches the current cells before notifying, so the RecyclerView rebuilds them from
            // the refilled list.
            binding.recyclerTimeLineview.removeAllViewsInLayout()
            adapter?.notifyDataSetChanged()
        }
    }
}
