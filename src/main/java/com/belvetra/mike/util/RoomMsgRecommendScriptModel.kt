/*
 * Builds the chat line for a script recommendation. It styles the user name and the bracketed
 * title, and makes the trailing 立即查看 clickable. A click goes through the one ClickSpan to the
 * listener that setOnClickScript stored last, passing this model's scriptId. The listener is read
 * only at click time, so it can be set before or after the Spannable is built.
 */
package com.belvetra.mike.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.tools.getResColor
import com.belvetra.mike.R
import java.util.regex.Pattern

data class RoomMsgRecommendScriptModel(val userName: String, val scriptName: String, val scriptId: String): BaseRoomMsgModel() {
    override val itemType: Int get() = 8

    override fun getSpanContent(): Spannable {
        val text = userName + " 推荐了剧本 《" + scriptName + "》 立即查看"
        return SpannableStringBuilder(text).apply {
            var p = Pattern.compile("^${Pattern.quote(userName)}").matcher(text)
            if (p.find())
                setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6), p.start(), p.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            p = Pattern.compile("《${Pattern.quote(scriptName)}》").matcher(text)
            if (p.find())
                setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_b3_ffcd4d), p.start(), p.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            p = Pattern.compile("立即查看$").matcher(text)
            if (p.find())
                setSpan(clickSpan, p.start(), p.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Created once per model and reused by every getSpanContent call.
     */
    private val clickSpan: ClickSpan by lazy { ClickSpan() }

    /**
     * Declared in the class body, so it is left out of the data class equals, hashCode and copy. A
     * copy starts with no listener.
     */
    private var mScriptClickListener: ((scriptId: String) -> Unit)? = null
    fun setOnClickScript(listener: (scriptId: String) -> Unit) {
        mScriptClickListener = null
        mScriptClickListener = listener
    }

    private inner class ClickSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            mScriptClickListener?.invoke(scriptId)
        }

        /**
         * super applies the paint's link styling, then the color is replaced with B6_A081FF.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = getResColor(R.color.B6_A081FF)
        }
    }
}
