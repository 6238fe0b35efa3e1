/*
 * Binds each host row with a fixed name, duration, count, status text, gender icon and status
 * drawable, none of them taken from the String item, and lets the play button run the row's Lottie
 * animation.
 */
package com.belvetra.mike.adapter

import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.mike.R

class HostAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_host) {
    override fun convert(helper: BaseViewHolder, item: String) {
        val lottieVoice = helper.getView<LottieAnimationView>(R.id.lottie_voice)
        // 栈重用时，停止动画播放
        if (lottieVoice.isAnimating) {
            lottieVoice.cancelAnimation()
        }

        helper
            .setText(R.id.tv_host_name, "Roro")
            .setText(R.id.tv_voice_duration, "19")
            .setText(R.id.tv_presided_over_number, "155")
            .setText(R.id.tv_host_status, "空闲中")
            .setImageResource(R.id.iv_host_gender, R.mipmap.ic_host_gender_female)

        val tvHostStatus = helper.getView(R.id.tv_host_status)as TextView
        tvHostStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_status_free, 0, 0, 0)

        val ivVoicePlay = helper.getView(R.id.iv_voice_play)as ImageView
        // The listener is replaced on each bind and captures this row's animation view. Resetting
        // progress to 0 makes every tap replay from the start, even mid-animation.
        ivVoicePlay.setOnClickListener {
            lottieVoice.progress = 0F
            lottieVoice.playAnimation()
        }
    }

    /**
     * Only delegates to the base class, so payload updates get no row-specific handling here.
     */
    override fun convertPayloads(helper: BaseViewHolder, item: String?, payloads: MutableList<Any>) {
        super.convertPayloads(helper, item, payloads)
    }
}
