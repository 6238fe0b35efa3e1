/*
 * Shows an in-app message reminder whose button jumps to a page described by the payload's jump
 * object. initView binds the text and schedules the banner's slide-up 3 s later. removeCall tells
 * the caller when the banner has left.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout

import com.blankj.utilcode.util.GsonUtils
import com.belvetra.mike.api.bean.push.OfflinePushModel
import com.belvetra.mike.databinding.ViewMessageRemindBinding
import com.belvetra.mike.util.OfflinePushUtils

import org.json.JSONObject

class MessageRemindView(context: Context, attrs: AttributeSet?) :RelativeLayout(context,attrs){
    private val mBinding = ViewMessageRemindBinding.inflate(LayoutInflater.from(context),this,true)


    fun initView(message: JSONObject,context: Context,removeCall:()->Unit) {
        // The jump object is parsed with Gson into OfflinePushModel for its button text.
        // getJSONObject throws JSONException if jump is missing.
        val jumpData= GsonUtils.fromJson(message.getJSONObject("jump").toString(), OfflinePushModel::class.java)
        // When parsing yields null, the text and click handler stay unset, but the banner still
        // animates.
        if(jumpData!=null){
            mBinding.tvName.text = message.getString("msg")
            mBinding.btnJoin.text = jumpData.jumpWords
            mBinding.btnJoin.setOnClickListener {
                // Passes the raw jump JSON, not the parsed model, to gotoPage.
                OfflinePushUtils().gotoPage(context,message.getJSONObject("jump").toString())
            }
        }

        enterAnimation()
        Handler().postDelayed({
            leaveAnimation(removeCall)
        }, 3000)
    }

    fun enterAnimation() {
        // Drops in 250 px over 500 ms and holds the end position.
        val animation = TranslateAnimation(y, y, -250f, 0f)
        animation.duration = 500
        animation.fillAfter = true
        startAnimation(animation)
    }

    fun leaveAnimation(removeCall: () -> Unit) {
        // Rises 250 px over 500 ms; removeCall runs when it ends.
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
