/*
 * Styles TextViews in three ways: highlighting a keyword with a text appearance style, placing one
 * compound drawable on a chosen side, and showing a sign name with its matching icon.
 * setConstellation builds on setTvDrawable and passes a resource id of 0 for unknown names, so
 * that the drawables are cleared.
 */
package com.belvetra.lib.helper

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvetra.lib.R
import com.belvetra.lib.setVisible

object UiHelper {
    fun setTextHighLight(tv: TextView, keyword: String, styleResId: Int) {
        if (keyword.isEmpty()) {
            return
        }
        val source = tv.text
        val mSpannedString = SpannableStringBuilder(source)
        val mForegroundColorSpan =
            TextAppearanceSpan(tv.context, styleResId)
        // Only the first case-sensitive match is styled; for example, the text "hello world" with
        // the keyword "world" gives indexOf 6 and a span from 6 up to 11.
        val indexOf: Int = source.indexOf(keyword)
        if (indexOf >= 0) {
            mSpannedString.setSpan(
                mForegroundColorSpan,
                indexOf,
                keyword.length + indexOf,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The text is replaced by the spannable copy even when no match was found.
        tv.text = mSpannedString
    }

    fun setTvDrawable(tv: TextView, drawableResId: Int?, gravity: Int?) {
        // A null or zero id removes every compound drawable and returns before the gravity check.
        var drawable = if (drawableResId == null || drawableResId == 0) {
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            return
        } else {
            ContextCompat.getDrawable(tv.context, drawableResId)
        }
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Only these four gravities are handled; any other value, including null or Gravity.LEFT,
        // leaves the current drawables untouched.
        when (gravity) {
            Gravity.START -> tv.setCompoundDrawablesWithIntrinsicBounds(
                drawable, null, null, null
            )
            Gravity.TOP -> tv.setCompoundDrawablesWithIntrinsicBounds(
                null, drawable, null, null
            )
            Gravity.END -> tv.setCompoundDrawablesWithIntrinsicBounds(
                null, null, drawable, null
            )
            Gravity.BOTTOM -> tv.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, drawable
            )
        }
    }

    fun setConstellation(tv: TextView?, constellation: String?) {
        // A null view is ignored, and a null or empty name hides the view.
        tv ?: return
        if (constellation.isNullOrEmpty()) {
            tv.setVisible(false)
            return
        }
        tv.setVisible(true)
        tv.text = constellation
        // A name outside the twelve listed maps to 0, so the text stays visible while
        // setTvDrawable clears its drawables.
        setTvDrawable(
            tv,
            when (constellation) {
                "双子座" -> R.mipmap.ic_constellation_shuangzi

                "双鱼座" -> R.mipmap.ic_constellation_shuangyu
                "处女座" -> R.mipmap.ic_constellation_chunv
                "天秤座" -> R.mipmap.ic_constellation_tianpin
                "天蝎座" -> R.mipmap.ic_constellation_tianxie
                "射手座" -> R.mipmap.ic_constellation_sheshou
                "巨蟹座" -> R.mipmap.ic_constellation_juxie
                "摩羯座" -> R.mipmap.ic_constellation_mojie
                "水瓶座" -> R.mipmap.ic_constellation_shuipin
                "狮子座" -> R.mipmap.ic_constellation_shizi
                "白羊座" -> R.mipmap.ic_constellation_baiyang
                "金牛座" -> R.mipmap.ic_constellation_jinniu
                else -> 0
            }, Gravity.START
        )


    }

}
