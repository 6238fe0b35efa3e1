/*
 * Renders one day cell of the sign-in grid from a Reward and the shared TaskModel. updateView
 * compares the reward's stage with finishStage and the model's pre_date to pick one of three
 * looks: claimed (dimmed, check mark, "已领取"), the next day to sign (highlighted unless today's
 * sign-in is already done), or a later day. It then fills the count and icon from the first entry
 * of the reward's nested list, based on goodsType. Each branch sets alpha, visibility, backgrounds
 * and text colour explicitly, so a recycled cell does not keep the previous item's look.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belvetra.lib.getColorInt
import com.belvetra.lib.load
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.mike.R
import com.belvetra.mike.api.bean.task.Reward
import com.belvetra.mike.api.bean.task.TaskModel
import com.belvetra.mike.databinding.DialogTaskSigninItemBinding

/**
 * Only the (Context, AttributeSet) constructor exists, so the view is built from XML inflation.
 */
class TaskSignView(context: Context, attributeSet: AttributeSet) : LinearLayout(context,  attributeSet){

    /**
     * attachToRoot is true, so the item layout becomes a child of this LinearLayout.
     */
    val binding = DialogTaskSigninItemBinding.inflate(LayoutInflater.from(context),this,true)

    fun updateView(model: TaskModel,rewards: Reward){
        binding.tvSignDay.text = rewards.stage.toString()+"天"
        // With finishStage 3, stages 1 to 3 take this claimed branch, stage 4 is the next to sign,
        // and stages 5 and up are later days.
        if (rewards.stage<= model.finishStage){
            //已经完成
            binding.llRoot.alpha = 0.4f
            binding.llBottom.alpha = 0.4f
            binding.imgGet.setVisible(true)
            binding.tvTaskGift.text = "已领取"
            binding.llRoot.setBackgroundResource(R.drawable.bg_a3_292e3c_r8)
            binding.tvSignRewardsCount.setBackgroundResource(R.drawable.tv_rewards_round)
            binding.tvSignRewardsCount.setTextColor(context.getColorInt(R.color.T2_E4E6EC))
            // The claimed branch hides the expiry label, and its gift text stays "已领取" rather than
            // the reward name.
            binding.tvTaskAging.setVisible(false)
        }else{
            //还没完成
            binding.llRoot.alpha = 1f
            binding.llBottom.alpha = 1f
            binding.imgGet.setVisible(false)
            // Only stage finishStage+1 can get the highlighted look.
            if (rewards.stage == model.finishStage+1){
                //今日签到
                if (!TimeUtils.isToday(model.pre_date, TimeUtils.getSafeDateFormat("yyyyMMdd"))){
                    //当天没签到
                    binding.llRoot.setBackgroundResource(R.drawable.sign_task_bg_select)
                    binding.tvSignRewardsCount.setBackgroundResource(R.drawable.tv_rewards_shap_select)
                    binding.tvSignRewardsCount.setTextColor(context.getColorInt(R.color.T1_FFF))
                }else{
                    //当天签到了
                    binding.llRoot.setBackgroundResource(R.drawable.bg_a3_292e3c_r8)
                    binding.tvSignRewardsCount.setBackgroundResource(R.drawable.tv_rewards_round)
                    binding.tvSignRewardsCount.setTextColor(context.getColorInt(R.color.T2_E4E6EC))
                }
            }else{
                //超过今日签到
                binding.llRoot.setBackgroundResource(R.drawable.bg_a3_292e3c_r8)
                binding.tvSignRewardsCount.setBackgroundResource(R.drawable.tv_rewards_round)
                binding.tvSignRewardsCount.setTextColor(context.getColorInt(R.color.T2_E4E6EC))
            }
            // Only the first entry of the nested reward list is shown.
            if (!rewards.rewards.isNullOrEmpty()){
                val reward = rewards.rewards[0]

                // goodsType 1 uses the goods name, types 2 to 4 use fixed currency labels, and any
                // other type gives an empty string.
                binding.tvTaskGift.text =
                    when(reward.goodsType){
                        1 ->{
                            reward.goodsName
                        }
                        2 ->{
                            "金币"
                        }
                        3 ->{
                            "钻石"
                        }
                        4 ->{
                            "主持币"
                        }
                        else->{
                            ""
                        }
                    }
                // An expired value of 0 hides the label. For example, expired 7 shows "(7天)".
                binding.tvTaskAging.setVisible(reward.expired !=0)
                if (reward.expired !=0){
                    binding.tvTaskAging.text = "(${reward.expired}天)"
                }
            }

        }
        // This block runs for claimed and unclaimed cells alike. For example, goodsNum 100 shows
        // "x100".
        if (!rewards.rewards.isNullOrEmpty()) {
            val reward = rewards.rewards[0]
            binding.tvSignRewardsCount.text = "x${reward.goodsNum}"
            // Type 1 loads goodsPicUrl, types 2 to 4 use bundled mipmaps, and other types set no
            // image in this call.
            when(reward.goodsType){
                1 ->{
                    binding.imgTaskGiftIcon.load(reward.goodsPicUrl)
                }
                2 ->{
                    binding.imgTaskGiftIcon.setImageResource(R.mipmap.ic_gold_60_60)
                }
                3 ->{
                    binding.imgTaskGiftIcon.setImageResource(R.mipmap.ic_diamond_60_60)
                }
                4 ->{
                    binding.imgTaskGiftIcon.setImageResource(R.mipmap.ic_host_coupon_60_60)
                }
            }

        }
    }

    /**
     * Shortens a name to a stage- and expiry-dependent length plus "..". Stage 7 allows 10
     * characters, or 7 if expired is nonzero. Other stages allow 6, or 4 if expired is nonzero.
     * For example, stage 3, expired 0 and an 8-character name keep 6 characters plus "..".
     */
    private fun getMarqueenName(taskName: String, expired: Int, stage: Int): String {
        if (stage==7){
            if (expired == 0){
                return if (taskName.length>10){
                    taskName.take(10)+".."
                }else{
                    taskName
                }
            }else{
                return if (taskName.length>7){
                    taskName.take(7)+".."
                }else{
                    taskName
                }
            }
        }else{
            if (expired == 0){
                return if (taskName.length>6){
                    taskName.take(6)+".."
                }else{
                    taskName
                }
            }else{
                return if (taskName.length>4){
                    taskName.take(4)+".."
                }else{
                    taskName
                }
            }

        }

    }

    /**
     * Four string constants, each value equal to its own name.
     */
    object SignStatue {
        const val Doing = "Doing"
        const val NextDay = "NextDay"
        const val Complete = "Complete"
        const val NotStart = "NotStart"
    }
}
