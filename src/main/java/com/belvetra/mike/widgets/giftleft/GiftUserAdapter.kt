/*
 * Binds GiftLeftAnimationModel data into banner rows and supplies their animations for
 * GiftLeftAnimationView. onInit fills a new row, and for a single gift it also forwards the gift's
 * IM payload to the full-screen path. onUpdate adds the count of a repeated send into the row's
 * model. onKickEnd and onComboEnd drop a finished model from GiftLeftSubWindow.listDatas, addAnim
 * and outAnim provide the enter and exit animations, and generateBean copies a model by cloning
 * it.
 */
package com.belvetra.mike.widgets.giftleft

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GiftLeftAnimationModel
import com.belvetra.lib.load
import com.belvetra.mike.R
import com.belvetra.mike.util.GiftUtils
import com.belvetra.mike.util.ScriptRoomGiftParam
import com.belvetra.mike.widgets.PicktureNumberView

class GiftUserAdapter(contextnow: Activity) : GiftLeftAnimationView.GiftAdapter<GiftLeftAnimationModel> {
    /**
     * The activity used to load animation resources and to start full-screen playback.
     */
    var contextnow: Activity

    init {
        this.contextnow = contextnow
    }

    override fun onInit(
        view: View,
        bean: GiftLeftAnimationModel
    ): View {
        val imgGiftIcon = view.findViewById<ImageView>(R.id.img_gift_icon)
        val tvGiftSenderName = view.findViewById<TextView>(R.id.tv_gift_sender_name)
        val imgGiftSenderIcon = view.findViewById<ImageView>(R.id.img_gift_sender_icon)
        val tvGiftCount = view.findViewById<PicktureNumberView>(R.id.tv_gift_count)
        val tvGiftReciver = view.findViewById<TextView>(R.id.tv_gift_reciver)
        imgGiftIcon.load(bean.giftIconUrl)
        tvGiftSenderName.text = bean.senderName
        imgGiftSenderIcon.load(bean.senderHeader)
        // With several receivers, a name longer than 10 characters is cut to its first 4
        // characters plus "...等人". For example, a 12-character name shows only its first 4
        // characters, while a 10-character name is shown whole.
        if (bean.userlist.size > 0) {
            val name =
                if (bean.recicverSingle.length > 10) "${bean.recicverSingle.substring(0, 4)}...等人" else bean.recicverSingle
            tvGiftReciver.text = "送给$name"
        } else {
            tvGiftReciver.text = "送给${bean.recicverSingle}"
        }
        // Only a count of exactly 1 starts the full-screen animation; imJson is parsed into
        // ScriptRoomGiftParam and passed to GiftUtils.showFullScreenFromIM.
        if (bean.giftCount == 1) {
            var gift = GsonUtils.fromJson<ScriptRoomGiftParam>(
                bean.imJson,
                ScriptRoomGiftParam::class.java
            )
            GiftUtils.showFullScreenFromIM(contextnow, gift)
        }
        tvGiftCount.setNumber(true, bean.giftCount)
        return view
    }

    override fun onUpdate(
        view: View,
        o: GiftLeftAnimationModel,
        t: GiftLeftAnimationModel
    ): View {
        val imgGiftIcon = view.findViewById<ImageView>(R.id.img_gift_icon)
        val tvGiftSenderName = view.findViewById<TextView>(R.id.tv_gift_sender_name)
        val imgGiftSenderIcon = view.findViewById<ImageView>(R.id.img_gift_sender_icon)
        val tvGiftCount = view.findViewById<PicktureNumberView>(R.id.tv_gift_count)
        val tvGiftReciver = view.findViewById<TextView>(R.id.tv_gift_reciver)
        // The new total is the stored count plus the size of this send, for example 3 + 2 = 5. It
        // is written back into o, so the next combo adds to 5.
        val updateNum = o.theGiftCount + o.theSendGiftSize
        tvGiftCount.setNumber(true, updateNum)
        o.theGiftCount = updateNum
        return view
    }

    override fun onKickEnd(bean: GiftLeftAnimationModel) {
        // Removes the model from the shared list by equality; if it is not in the list, nothing
        // happens.
        GiftLeftSubWindow.listDatas
            .remove(bean)
    }

    override fun onComboEnd(bean: GiftLeftAnimationModel) {
        GiftLeftSubWindow.listDatas
            .remove(bean)
    }

    override fun addAnim(view: View) {
        val imgGiftIcon = view.findViewById<ImageView>(R.id.img_gift_icon)
        val tvGiftSenderName = view.findViewById<TextView>(R.id.tv_gift_sender_name)
        val imgGiftSenderIcon = view.findViewById<ImageView>(R.id.img_gift_sender_icon)
        val tvGiftCount = view.findViewById<PicktureNumberView>(R.id.tv_gift_count)
        val tvGiftReciver = view.findViewById<TextView>(R.id.tv_gift_reciver)
        // Two instances are loaded because one plays on the whole row and the other on the count
        // view, and each needs its own state.
        val animation = AnimationUtils.loadAnimation(contextnow, R.anim.gift_in)
        val animation2 = AnimationUtils.loadAnimation(contextnow, R.anim.gift_in)
        animation2.startTime = 500
        // The sender name stays hidden while the count animation runs, then it is shown again
        // together with the count view.
        animation2.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                tvGiftSenderName.visibility = View.GONE
            }

            override fun onAnimationEnd(animation: Animation) {
                tvGiftSenderName.visibility = View.VISIBLE
                tvGiftCount.show(true)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.startAnimation(animation)
        tvGiftCount.startAnimation(animation2)
    }

    override fun outAnim(): AnimationSet {
        // The gift_out resource must have a set as its root, or this cast throws
        // ClassCastException.
        return AnimationUtils.loadAnimation(
            contextnow,
            R.anim.gift_out
        ) as AnimationSet
    }

    /**
     * Counts and the other fields take no part in the match, so repeated sends of the same gift
     * merge whatever their quantity.
     */
    override fun checkUnique(
        o: GiftLeftAnimationModel,
        t: GiftLeftAnimationModel
    ): Boolean {
        /**
         * 赠送用户、接收人、礼物id相同则认为同一礼物，增加动画效果
         */
        return (o.giftId == t.giftId && o.senderId == t.senderId && o.recicverSingle == t.recicverSingle)
    }

    override fun generateBean(bean: GiftLeftAnimationModel): GiftLeftAnimationModel? {
        try {
            // Returns null when the model refuses cloning, so in that case the caller gets no
            // copy.
            return bean.clone() as GiftLeftAnimationModel
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
        return null
    }
}
