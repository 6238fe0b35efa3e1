package com.belvetra.lib.tools

import android.animation.ValueAnimator
import android.content.Context
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * SVGA 动画播放（本地 assets 或网络地址）
 */
class SvgUtil(context: Context, private val svgaView: SVGAImageView) {
    private val parser = SVGAParser(context)
    private var animator: ValueAnimator? = null

    /** 播放 ms 毫秒后回调 onEnd（由 startAnimator 启动） */
    fun initAnimator(ms: Long, onEnd: () -> Unit) {
        animator = ValueAnimator.ofInt(0, 1).apply {
            duration = ms
            addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    svgaView.stopAnimation()
                    onEnd()
                }
            })
        }
    }

    /** 播放 assets/svg 下的 name(.svga) */
    fun startAnimator(name: String) {
        val asset = "svg/" + if (name.endsWith(".svga")) name else "$name.svga"
        parser.decodeFromAssets(asset, completion(0))
        animator?.start()
    }

    /** 播放网络动画 count 次 */
    fun showAnimation(url: String, count: Int) {
        try {
            parser.decodeFromURL(URL(url), completion(count))
        } catch (e: Exception) {
            Logger.d("SvgUtil", "bad url $url")
        }
    }

    private fun completion(loops: Int) = object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            svgaView.loops = loops
            svgaView.setVideoItem(videoItem)
            svgaView.startAnimation()
        }

        override fun onError() {
            Logger.d("SvgUtil", "svga parse error")
        }
    }
}
