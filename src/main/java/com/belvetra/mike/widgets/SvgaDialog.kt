/*
 * Dialog that plays a queue of gift SVGA animations one after another, each repeated giftCount
 * times. addNew queues a gift and starts playback if nothing is playing. The player callback
 * counts repeats. When the current gift is done, it starts the next queued entry and drops the
 * finished one. After the last entry it clears the queue, resets the counters and dismisses the
 * dialog.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.opensource.svgaplayer.SVGACallback
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.tools.SvgUtil
import com.belvetra.mike.databinding.DialogSvgaShowBinding
import com.belvetra.mike.util.ScriptRoomGiftParam

class SvgaDialog(context: Context) : BaseDialog(context) {
    /**
     * True from the first playIndex until the queue empties; addNew only starts playback while it
     * is false.
     */
    var isPlay = false
    lateinit var binding: DialogSvgaShowBinding
    lateinit var svgUtil: SvgUtil
    /**
     * Queue of pending gifts; index 0 plays first, and the playing entry stays in the list until
     * it finishes.
     */
    var listPlayer: MutableList<ScriptRoomGiftParam> = mutableListOf()

    //当前动画重复总次数
    var nowRepeatCount = 0

    //当前重复次数
    var repeatCount = 0

    //正在播放的动画
    private var nowPlay: ScriptRoomGiftParam? = null
    override fun initLayout(): ViewBinding {
        binding = DialogSvgaShowBinding.inflate(LayoutInflater.from(context), null, false)
        return binding
    }

    override fun initAfterShow() {
        // svgUtil is created only here, after the dialog is shown, so addNew must not start
        // playback before show.
        svgUtil = SvgUtil(context, binding.svgaView)
        loadCallBack()
    }

    private fun loadCallBack() {
        binding.svgaView.setCallback(object : SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {

            }

            override fun onRepeat() {
                repeatCount++
                LogUtils.e("动画重复播放次数", repeatCount)
                // Moves on once repeatCount reaches one less than the gift count: with giftCount
                // 3, this passes on the second onRepeat call, when repeatCount becomes 2.
                if (repeatCount == nowRepeatCount - 1) {
                    val indexOfFirst = listPlayer.indexOfFirst { it == nowPlay }
                    if (indexOfFirst == listPlayer.size - 1) {
                        listPlayer.clear()
                        isPlay = false
                        LogUtils.e("此轮播放结束")
                        dismiss()
                        repeatCount = 0
                        nowRepeatCount = 0
                        return
                    } else if (indexOfFirst < listPlayer.size - 1) {
                        // The next entry is started before the finished one is removed, so index +
                        // 1 still points at it; after removeAt it sits one slot lower.
                        playIndex(indexOfFirst + 1)
                    }
                    listPlayer.removeAt(indexOfFirst)
                    repeatCount = 0
                    nowRepeatCount = 0
                }
            }

            override fun onStep(frame: Int, percentage: Double) {
                // A gift with count 1 never reaches the onRepeat check, so its end is caught here
                // when playback hits 100 percent.
                if (nowRepeatCount == 1 && percentage == 1.0) {
                    if (listPlayer.size > 1) {
                        val indexOfFirst = listPlayer.indexOfFirst { it == nowPlay }
                        if (indexOfFirst < listPlayer.size - 1) {
                            playIndex(indexOfFirst + 1)
                        }
                        listPlayer.removeAt(indexOfFirst)
                        repeatCount = 0
                        nowRepeatCount = 0
                    } else {
                        listPlayer.clear()
                        isPlay = false
                        dismiss()
                        repeatCount = 0
                        nowRepeatCount = 0
                    }
                }
            }
        })
    }

    fun addNew(param: ScriptRoomGiftParam) {
        if (listPlayer.size > 0) {
            // Entries are compared by equals, so a gift already waiting or playing is not queued
            // twice.
            if (!listPlayer.contains(param)) {
                listPlayer.add(param)
            }
        } else {
            listPlayer.add(param)
        }
        if (!isPlay) {
            play()
        }
    }

    private fun play() {
        playIndex(0)
    }

    private fun playIndex(index: Int) {
        if (listPlayer.size > 0) {
            isPlay = true
            svgUtil.showAnimation(listPlayer[index].giftAnimation, listPlayer[index].giftCount)
            nowRepeatCount = listPlayer[index].giftCount
            nowPlay = listPlayer[index]
        }
    }

}
