package com.belvetra.lib.tools

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {

    fun hideKeyboard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** 软键盘高度：屏幕底部到可见区域底部的距离 */
    fun getKeyboardHeight(window: Window): Int {
        val decor = window.decorView
        val rect = Rect()
        decor.getWindowVisibleDisplayFrame(rect)
        val height = decor.rootView.height - rect.bottom
        return if (height > 0) height else 0
    }
}
