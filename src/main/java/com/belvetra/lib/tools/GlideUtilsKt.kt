/*
 * Top-level helpers: an extension that forwards to GlideUtils.handlePicUrl with the same 800
 * default, and a color-resource lookup.
 */
package com.belvetra.lib.tools

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.blankj.utilcode.util.ColorUtils

 fun Any?.handlePicUrl(compress: Boolean =false,size :Int = 800):Any?{
    return GlideUtils.handlePicUrl(this,compress,size)
 }



/**
 * 获取颜色资源对应的颜色值
 */
@ColorInt
fun getResColor(@ColorRes colorId: Int): Int {
    return ColorUtils.getColor(colorId)
}
