/*
 * Shows an invitation banner built from a JSON payload. initView binds the cover, name and sender
 * text and wires the join button. It then slides the banner down and schedules it to slide back up
 * after 3 s. The caller's removeCall runs when join is tapped and when the leave animation ends,
 * so detaching the view is the caller's job.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout

import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.activity.busniess.msg.MessageChatActivity
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.databinding.PopInviteGameBinding

import org.json.JSONObject

class InviteGameView(context: Context, attrs: AttributeSet?) :RelativeLayout(context,attrs){
    private val mBinding = PopInviteGameBinding.inflate(LayoutInflater.from(context),this,true)


    /**
     * jsonObject must hold name and senderName, and also cover when name is non-empty. org.json's
     * getString throws JSONException for a missing key.
     */
    fun initView(type: Int ,senderId: String, jsonObject: JSONObject,removeCall:()->Unit) {

        // Cover and name are shown only for a non-empty name; otherwise the layout's defaults
        // stay.
        if (jsonObject.getString("name") != "") {
            GlideEngine.loadCornerImage(mBinding.ivCover, jsonObject.getString("cover"),null, 8F)
            mBinding.tvName.text = jsonObject.getString("name")
        }

        mBinding.tvDesc.text = jsonObject.getString("senderName") + " 邀请你一起来探秘"
        mBinding.btnJoin.setOnClickListener {
            removeCall()
            // Compares exact classes, so a subclass of ScriptRoomActivity takes the else branch.
            // While that room reports mIsReady, joining is refused with a toast.
            if (ActivityUtils.getTopActivity().javaClass == ScriptRoomActivity::class.java) {
                val curActivity = ActivityUtils.getTopActivity() as ScriptRoomActivity
                if (curActivity.mIsReady) {
                    ToastUtils.show("取消此房间准备后，才可以加入邀请哦～")
                } else {
                    // Opens the chat with the sender, passing the name, type and senderId.
                    TIMConversationUtil.pushChatRoom(context, jsonObject.getString("name"), type,  senderId, MessageChatActivity::class.java)
                }
            } else {
                TIMConversationUtil.pushChatRoom(context, jsonObject.getString("name"), type,  senderId, MessageChatActivity::class.java)
            }
        }
        enterAnimation()
        // Starts the leave slide 3000 ms after the 500 ms enter slide begins.
        Handler().postDelayed({
            leaveAnimation(removeCall)
        }, 3000)
    }

    fun enterAnimation() {
        // Slides in from 250 px above over 500 ms; fillAfter keeps the final position.
        val animation = TranslateAnimation(y, y, -250f, 0f)
        animation.duration = 500
        animation.fillAfter = true
        startAnimation(animation)
    }

    fun leaveAnimation(removeCall: () -> Unit) {
        // Slides up 250 px over 500 ms, then hands control back through removeCall.
        val animation = TranslateAnimation(x, x, 0f, -250f)
        animation.duration = 500
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                removeCall()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        startAnimation(animation)
    }
}
