/*
 * Callback run when a gift's exit animation ends, given the gift and view.
 */
package com.belvetra.mike.widgets

import android.view.View

import com.tencent.qcloud.tim.uikit.im.util.bean.GiftRunningModel

/**
 * 礼物动效结束的回调
 */
interface AnimationOutEndListener {
    fun animationOutAndEnd(endgift: GiftRunningModel, view: View)
}
