/*
 * Ignores its argument and toasts a swap-success or a refused message, chosen by the accept flag.
 */
package com.belvetra.mike.activity.busniess.room

import com.belvetra.lib.toast

/**
 * 处理切换角色请求的 Toast 提示
 */
class RoleRequestHandler(
    private val accept: Boolean
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (accept) {
            toast("交换成功")
        } else {
            toast("已拒绝")
        }
    }
}
