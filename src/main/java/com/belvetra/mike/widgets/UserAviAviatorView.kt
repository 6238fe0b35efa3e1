/*
 * Shows a circular avatar with an optional frame drawn over it, either as a static PNG or as an
 * SVGA animation decoded from a URL. Construction inflates the layout and then reads styled
 * attributes that size the frame container and decide whether the animated view is shown and a
 * parser is created. Callers then use setAvatar, which takes data from UserUtil or from its
 * arguments, picks which of two avatar image views is visible, hands the frame to loadImage, and
 * can make the whole view open a user detail screen on click.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.databinding.ViewUserIconBinding
import java.net.URL

class UserAviAviatorView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    lateinit var binding: ViewUserIconBinding
    lateinit var parser: SVGAParser

    /**
     * initView must run first, because initattrs reads binding.flSvga's layout params and would
     * throw on an uninitialized binding.
     */
    init {
        initView()
        initattrs(attributeSet)
    }

    private fun initView() {
        binding = ViewUserIconBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initattrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.UserAviAviatorView).apply {
            // Styleable entries are read by index; a missing dimension gives 0, and toInt
            // truncates, so 48.7px becomes 48.
            val imgW = getDimension(2, 0f)
            val imgH = getDimension(1, 0f)
            val params = binding.flSvga.layoutParams
            params.width = imgW.toInt()
            params.height = imgH.toInt()
            binding.flSvga.layoutParams = params
            val shownSvga = getBoolean(0, true)
            // Every attribute is read before recycle, since the array cannot be used afterwards.
            recycle()
            if (!shownSvga) {
                binding.svgUserIcon.visibility = View.GONE
            } else {
                binding.svgUserIcon.visibility = View.VISIBLE
                // This is the only place parser is set; with the SVGA hidden, loadImage draws no
                // animated frame.
                parser = SVGAParser(context)
                parser.init(context)
            }

        }
    }

    /*** 设置头像 * */
    fun setAvatar(
        resId: Int
    ) {
        // Only imgUserIcon is loaded here; the visibility of the two avatar views and the frame
        // are left as they were.
        binding.imgUserIcon.load(resId, isCircle = true)
    }

    /*** 设置头像 设置点击事件 * */
    fun setAvatar(
        isMe: Boolean = true,
        faceUrl: String = "",
        frameUrl: String = "",
        uid: String = ""
    ) {
        //isMe:是否是用户个人信息
        //faceUrl:普通的用户头像地址
        //frameUrl:SVGA框的地址
        //uid:用户id
        //处理头像
        if (isMe) {
            // A null dress_avatar_frame is not equal to "", so it takes the framed branch, while
            // orEmpty below passes "" and clears the frame.
            val mUserInfo = UserUtil.mUserInfo!!
            if (mUserInfo.dress_avatar_frame != "") {
                binding.imgUserIconWithoutFrame.setVisible(false)
                binding.imgUserIcon.setVisible(true)
                binding.imgUserIcon.load(mUserInfo.avatar, isCircle = true)
            } else {
                binding.imgUserIconWithoutFrame.setVisible(true)
                binding.imgUserIcon.setVisible(false)
                binding.imgUserIconWithoutFrame.load(mUserInfo.avatar, isCircle = true)
            }
            //处理框
            loadImage(mUserInfo.dress_avatar_frame.orEmpty())

        } else {
            // Same choice as above, driven by frameUrl: a non-empty frame puts the face into
            // imgUserIcon, otherwise into the frameless view.
            if (frameUrl != "") {
                binding.imgUserIconWithoutFrame.setVisible(false)
                binding.imgUserIcon.setVisible(true)
                binding.imgUserIcon.load(faceUrl, isCircle = true)
            } else {
                binding.imgUserIconWithoutFrame.setVisible(true)
                binding.imgUserIcon.setVisible(false)
                binding.imgUserIconWithoutFrame.load(faceUrl, isCircle = true)
            }
            //处理框
            loadImage(frameUrl)
        }


        //处理点击事件
        if (uid != "") {
            // With an empty uid no listener is set, so a listener from an earlier call stays
            // attached.
            this.setOnClickDelay {
                ActivityBuilder.startUserDetailActivity(context, uid)
            }
        }
    }

    /**
     * Checks run in order: any string containing ".png" goes to the static view, "" stops and
     * clears the animation and empties the static view, and anything else must parse as a
     * java.net.URL or the URL constructor throws.
     */
    private fun loadImage(dressuphead: String) {
        if (dressuphead.contains(".png")) {
            binding.svgUserIconStatic.load(dressuphead)
            return
        }
        if (dressuphead == "") {
            binding.svgUserIcon.stopAnimation()
            binding.svgUserIcon.clear()
            binding.svgUserIconStatic.load("")
            return
        }
        // The SVGA view is hidden and has no parser.
        if (!::parser.isInitialized) return
        parser.decodeFromURL(URL(dressuphead), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                binding.svgUserIcon.setVideoItem(videoItem)
                binding.svgUserIcon.stepToFrame(0, true)
            }

            // Decode failures are ignored, so the animated view keeps whatever it showed before.
            override fun onError() {
            }
        })

    }

}
