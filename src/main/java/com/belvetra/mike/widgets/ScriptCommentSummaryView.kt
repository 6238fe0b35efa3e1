/*
 * A rating summary showing the average score, the number of ratings, three sub-scores and five
 * bars for each score level's share. setData accepts any type. A String, whatever its content,
 * fills fixed figures and bar values. A ScriptDetailCommentModel fills formatted scores and
 * computed percentages. Any other type leaves the view unchanged. Bars are filled through
 * setAnimation, which animates from 0.
 */
package com.belvetra.mike.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.blankj.utilcode.util.NumberUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptDetailCommentModel
import com.belvetra.mike.R
import com.belvetra.mike.databinding.LayoutScriptCommentSummaryBinding

class ScriptCommentSummaryView(
    context: Context,
    attrs: AttributeSet? = null,
):LinearLayout(context,attrs){

    private lateinit var mBinding: LayoutScriptCommentSummaryBinding
    init {
        mBinding = LayoutScriptCommentSummaryBinding.inflate(LayoutInflater.from(context),this,true)
    }

    fun<T> setData(entity: T){
       if(entity is String){
           mBinding.tvAverageScore.text = "8.5"
           mBinding.tvEvaluationNum.text = "1980"
           mBinding.tvLogicalScore.text = "8.1"
           mBinding.tvStorytellingScore.text = "8.1"
           mBinding.tvTvEntertainingScore.text = "8.1"
           setAnimation(mBinding.progress1, 50)
           setAnimation(mBinding.progress2, 20)
           setAnimation(mBinding.progress3, 15)
           setAnimation(mBinding.progress4, 10)
           setAnimation(mBinding.progress5, 5)

       }else if(entity is ScriptDetailCommentModel){
           // NumberUtils.format with 1 rounds the score to one decimal place.
           mBinding.tvAverageScore.text = NumberUtils.format(entity.totalScore.toFloat(),1).toString()
           mBinding.tvEvaluationNum.text = entity.totalNum.toString()
           // Each sub-score label comes from a string resource with a placeholder, into which the
           // one-decimal score is inserted.
           mBinding.tvLogicalScore.text = String.format(context.getString(R.string.logical_score),NumberUtils.format(entity.logicScore.toFloat(),1))
           mBinding.tvStorytellingScore.text = String.format(context.getString(R.string.storytelling_score),NumberUtils.format(entity.storyScore.toFloat(),1))
           mBinding.tvTvEntertainingScore.text = String.format(context.getString(R.string.entertaining_score),NumberUtils.format(entity.entertainmentScore.toFloat(),1))
           // The total of all level counts is the denominator for every bar. A total of 0 resets
           // all five bars directly, which also avoids dividing by zero.
           var sum = 0
           for (scoreLevel in entity.scoreLevelList) {
               sum += scoreLevel.num
           }
           if(sum == 0){
               mBinding.progress1.progress = 0
               mBinding.progress2.progress = 0
               mBinding.progress3.progress = 0
               mBinding.progress4.progress = 0
               mBinding.progress5.progress = 0
           }else{
               // Levels outside 1 to 5 are ignored. A level missing from the list leaves its bar
               // at whatever value it held before.
               for (scoreLevel in entity.scoreLevelList) {
                   when(scoreLevel.level){
                       1->{
                           // Integer division truncates the percentage. For example, num 3 with
                           // sum 7 gives 300/7 = 42, so the five bars can add up to less than 100.
                           setAnimation(mBinding.progress1, (scoreLevel.num * 100)/sum)
                       }
                       2->{
                           setAnimation(mBinding.progress2, (scoreLevel.num * 100)/sum)
                       }
                       3->{
                           setAnimation(mBinding.progress3, (scoreLevel.num * 100)/sum)
                       }
                       4->{
                           setAnimation(mBinding.progress4, (scoreLevel.num * 100)/sum)
                       }
                       5->{
                           setAnimation(mBinding.progress5, (scoreLevel.num * 100)/sum)
                       }
                   }
               }
           }
       }
    }

    /**
     * This constructor is for creating the view from code without XML attributes.
     */
    constructor(context: Context) : this(context,null)

    private fun setAnimation(progressBar: ProgressBar, progress:Int){
        // A zero target is set at once, with no animator.
        if(progress == 0){
            progressBar.progress = 0
            return
        }
        // Each call starts a new one-second animator that steps the bar from 0 up to the target.
        val animator = ValueAnimator.ofInt(0,progress).setDuration(1000)
        animator.addUpdateListener {
            progressBar.progress = it.animatedValue as Int
        }
        animator.start()
    }
}
