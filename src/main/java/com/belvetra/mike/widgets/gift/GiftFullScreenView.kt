/*
 * A full-screen overlay that downloads one SVGA animation by URL and plays it once. show starts
 * the decode through SVGAParser, and on success it sets the animation to a single loop and starts
 * it. The step callback calls finishCall when playback reaches the last frame. On a decode error,
 * or an exception while starting the request, finishCall is called as well, so the caller also
 * hears back on failure; the player is then stopped and cleared.
 */
package com.belvetra.mike.widgets.gift

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.belvetra.mike.R
import com.belvetra.mike.util.ScriptRoomGiftParam
import java.net.URL

class GiftFullScreenView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    lateinit var svagimageview: SVGAImageView

    init {
        inflate(context, R.layout.view_fullscreen_tranlate_svga_gift, this)
        svagimageview = findViewById(R.id.svga_view)
    }

    fun show(
        gift: ScriptRoomGiftParam,
        finishCall: () -> Unit
    ) {
        // Building the URL throws for a string that cannot be parsed, and that goes to the catch
        // block rather than to onError.
        try {
            val svgaParser = SVGAParser(context)
            svgaParser.decodeFromURL(
                URL(gift.giftAnimation), object :
                    SVGAParser.ParseCompletion {
                    override fun onError() {
                        GiftFullScreenUtil.isAnimation = false
                        finishCall.invoke()
                        svagimageview.stopAnimation()
                        svagimageview.clear()
                    }

                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        svagimageview.setVideoItem(videoItem)
                        // A single loop means one pass, so the completion branch in onStep is
                        // reached within that pass.
                        svagimageview.loops = 1
                        svagimageview.startAnimation()
                    }

                }
            )
        } catch (e: Exception) {
            GiftFullScreenUtil.isAnimation = false
            finishCall.invoke()
            svagimageview.stopAnimation(true)
            svagimageview.clear()
        }
        // The callback is set after the decode request is issued; it only reports progress once
        // onComplete has started playback.
        svagimageview.callback = object : SVGACallback {
            override fun onStep(frame: Int, percentage: Double) {
                // Playback counts as done only when the reported progress equals exactly 1.0,
                // since onFinished is left empty.
                if (percentage == 1.0) {
                    finishCall.invoke()
                    svagimageview.stopAnimation(true)
                    svagimageview.clear()
                    // Removes this layout's inflated children from it.
                    detachAllViewsFromParent()
                }
            }

            override fun onFinished() {

            }

            override fun onPause() {

            }

            override fun onRepeat() {

            }


        }
    }

    //清理svga播放View
    fun clearSvga() {
        svagimageview.stopAnimation(true)
        svagimageview.clear()
    }
}
