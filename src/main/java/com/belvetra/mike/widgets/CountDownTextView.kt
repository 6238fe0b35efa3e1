package com.belvetra.mike.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Counts down a time shown as "prefix + time + suffix", the time as mm:ss (setShowFormatTime) or
 * as seconds. Unless setCloseKeepCountDown(true), the countdown stops when the view is detached.
 */
class CountDownTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var prefix = ""
    private var suffix = ""
    private var showFormatTime = false
    private var keepCountDown = false
    private var timer: CountDownTimer? = null
    private var finishListener: (() -> Unit)? = null

    /** True until a countdown starts and again once it has ended. */
    var isDownFinis = true
        private set

    fun setCountDownText(prefix: String, suffix: String): CountDownTextView {
        this.prefix = prefix
        this.suffix = suffix
        return this
    }

    fun setShowFormatTime(show: Boolean): CountDownTextView {
        showFormatTime = show
        return this
    }

    fun setCloseKeepCountDown(keep: Boolean): CountDownTextView {
        keepCountDown = keep
        return this
    }

    fun setOnCountDownFinishListener(listener: () -> Unit): CountDownTextView {
        finishListener = listener
        return this
    }

    fun startCountDown(time: Long, unit: TimeUnit): CountDownTextView {
        timer?.cancel()
        isDownFinis = false
        val millis = unit.toMillis(time)
        showTime(millis)
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) = showTime(millisUntilFinished)

            override fun onFinish() {
                showTime(0)
                isDownFinis = true
                finishListener?.invoke()
            }
        }.start()
        return this
    }

    /** The text shown for [millis] left, rounded up to whole seconds. */
    fun formatTime(millis: Long): String {
        val seconds = (millis + 999) / 1000
        val time = if (showFormatTime) {
            String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        } else {
            seconds.toString()
        }
        return prefix + time + suffix
    }

    private fun showTime(millis: Long) {
        text = formatTime(millis)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!keepCountDown) {
            timer?.cancel()
            timer = null
            isDownFinis = true
        }
    }
}
