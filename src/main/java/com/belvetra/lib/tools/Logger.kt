package com.belvetra.lib.tools

import android.util.Log

object Logger {
    var enable = true

    fun d(tag: String, msg: String) {
        if (enable) Log.d(tag, msg)
    }
}
