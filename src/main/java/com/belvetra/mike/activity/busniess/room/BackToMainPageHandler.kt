/*
 * Adapts a no-argument action into a one-argument callback, ignoring the argument.
 */
package com.belvetra.mike.activity.busniess.room

/**
 * 返回主页的回调，调用传入的 call
 */
class BackToMainPageHandler(
    private val call: () -> Unit
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        call.invoke()
    }
}
