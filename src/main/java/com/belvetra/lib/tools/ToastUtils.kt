/*
 * Shows centered toasts from any thread by posting to the main looper, and keeps one toast so that
 * each new one cancels the last.
 */
package com.belvetra.lib.tools

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast

import com.belvetra.lib.base.BaseApplication

object ToastUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun show(resId: Int) {
        showToast(BaseApplication.application.getString(resId), Toast.LENGTH_SHORT)
    }

    fun show(cs: CharSequence?) {
        showToast(cs, Toast.LENGTH_SHORT)
    }

    private var mToast: Toast? = null

    fun showToast(cs: CharSequence?, dur: Int) {
        // mToast is only read or written inside posts to the main looper.
        mainHandler.post {
            mToast?.cancel()
            mToast = Toast.makeText(BaseApplication.application, cs, dur).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        }
    }

}
