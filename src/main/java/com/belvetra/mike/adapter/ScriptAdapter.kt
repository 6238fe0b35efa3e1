/*
 * Binds each ScriptInfo to an item_script row, showing its cover, name, rating, currency badge,
 * player, type and level labels, and a share icon. setContext must be called before any share icon
 * is tapped, because the tap handler uses the lateinit Activity. Each tap creates a LoadingDialog,
 * stores it in a field and hands it to ShareDialog, and closeShareLoading later dismisses that
 * stored dialog.
 */
package com.belvetra.mike.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.getResColor
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.lib.view.RatingView
import com.belvetra.mike.R
import com.belvetra.mike.dialog.ShareDialog
import com.belvetra.mike.util.ScriptUtil

class ScriptAdapter : BaseQuickAdapter<ScriptInfo, BaseViewHolder>(R.layout.item_script) {

    private lateinit var mc: Activity

    private var loadingDialog: LoadingDialog? = null

    override fun convert(helper: BaseViewHolder, scriptInfo: ScriptInfo?) {
        // The !! throws if the list holds a null item; the 8 dp value is passed to load with the
        // cover URL.
        helper.getView<ImageView>(R.id.iv_cover).load(scriptInfo!!.cover, SizeUtils.dp2px(8f))
        helper.setText(R.id.tv_script_name, scriptInfo.name)
        val ratingView = helper.getView<RatingView>(R.id.rating_view)
        helper.setText(R.id.tv_score, scriptInfo.rating.toString())
        // Only a rating of exactly 0f shows the fixed no-score text; any other value shows
        // rating_num through the judge_user_count_s format string.
        if (scriptInfo.rating == 0f) {
            helper.setText(R.id.tv_user_count, "暂无评分")
        } else {
            helper.setText(
                R.id.tv_user_count,
                mContext.getString(R.string.judge_user_count_s, scriptInfo.rating_num)
            )
        }
        ratingView.setScore(scriptInfo.rating)
        val currencyView = helper.getView<TextView>(R.id.tv_currency)
        setCurrency(currencyView, scriptInfo.payType, scriptInfo.currency)
        helper.setText(R.id.tv_person_count, ScriptUtil.getPlayerCount(scriptInfo.players))
        helper.setText(R.id.tv_script_type, ScriptUtil.getScriptType(scriptInfo.type))
        helper.setText(R.id.tv_script_mode, ScriptUtil.getScriptLevel(scriptInfo.level))
        // is_threshold is nullable, so null is handled like false: the score row is hidden and the
        // label image is shown.
        if (scriptInfo.is_threshold == true) {
            helper.getView<LinearLayout>(R.id.ll_score).visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.img_label_view).visibility = View.GONE
        } else {
            helper.getView<LinearLayout>(R.id.ll_score).visibility = View.GONE
            helper.getView<ImageView>(R.id.img_label_view).visibility = View.VISIBLE
        }

        // The share icon is shown only when background equals the empty string; any other value,
        // including null, hides it.
        if (scriptInfo.background == "") {
            helper.setVisible(R.id.iv_share, true)
            helper.getView<ImageView>(R.id.iv_share).setOnClickDelay {
                // Each tap replaces the stored dialog, so closeShareLoading can reach only the
                // most recent one.
                loadingDialog = LoadingDialog(mc, "请稍等")
                ShareDialog(mc, scriptInfo, null, loadingDialog!!).showDialog()
            }
        } else {
            helper.setVisible(R.id.iv_share, false)
        }
    }

    fun setContext(context: Activity) {
        mc = context
    }

    /**
     * payType 1, 2 or 3 returns early with the already_have badge, so currency is ignored in those
     * cases. Otherwise currency 0, 1 or 2 selects the free, diamond or gold text with matching
     * color and background. Any other value leaves the view's existing text and styling unchanged.
     */
    fun setCurrency(tv: TextView, payType: Int, currency: Int) {
        if (payType == 1 || payType == 2 || payType == 3) {
            tv.text = tv.context.getString(R.string.already_have)
            tv.setTextColor(getResColor(R.color.B6_A081FF))
            tv.setBackgroundResource(R.drawable.bg_b6_a081ff_transparent_10_r99)
            return
        }
        when (currency) {
            0 -> {
                tv.text = tv.context.getString(R.string.free)
                tv.setTextColor(getResColor(R.color.B4_8BD750))
                tv.setBackgroundResource(R.drawable.bg_b4_87db47_transparent_10_r99)
            }

            1 -> {
                tv.text = tv.context.getString(R.string.diamond)
                tv.setTextColor(getResColor(R.color.B5_5BB1F0))
                tv.setBackgroundResource(R.drawable.bg_b5_5bb1f0_transparent_10_r99)
            }

            2 -> {
                tv.text = tv.context.getString(R.string.gold)
                tv.setTextColor(getResColor(R.color.B3_FFCD4D))
                tv.setBackgroundResource(R.drawable.bg_b3_ffcd4d_transparent_10_r99)
            }
        }
    }

    /**
     * Does nothing if no share dialog has been created yet or if it is already hidden.
     */
    fun closeShareLoading() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing)
                loadingDialog!!.dismiss()
        }
    }
}
