package com.belvetra.lib.tools

import androidx.core.content.ContextCompat
import com.belvetra.lib.base.BaseApplication

/** 颜色资源 id 转颜色值 */
val Int.resColor: Int
    get() = ContextCompat.getColor(BaseApplication.application, this)
