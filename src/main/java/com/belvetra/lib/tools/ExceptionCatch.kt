package com.belvetra.lib.tools

import android.content.Context
import android.util.Log

/**
 * 全局未捕获异常：记录日志后交给系统默认处理
 */
class ExceptionCatch(private val context: Context) : Thread.UncaughtExceptionHandler {
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        Log.e("VSPN_CRASH", "uncaught in ${t.name} (${context.packageName})", e)
        defaultHandler?.uncaughtException(t, e)
    }
}
