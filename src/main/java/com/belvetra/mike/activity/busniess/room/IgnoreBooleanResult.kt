/*
 * Dialog result callback that accepts the boolean and discards it.
 */
package com.belvetra.mike.activity.busniess.room

/**
 * 忽略提示对话框的回调结果
 */
object IgnoreBooleanResult : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // 不做任何操作
    }
}
