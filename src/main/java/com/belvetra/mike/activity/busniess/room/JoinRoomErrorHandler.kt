/*
 * Passes the error's errMsg to setJoinErrorText when a model is given, then reports false to
 * callBack if one is set, even for a null model.
 */
package com.belvetra.mike.activity.busniess.room

import com.belvetra.lib.http.request.retrofit.HttpErrorModel

/**
 * 加入房间错误回调：回显错误信息并回调 false
 */
class JoinRoomErrorHandler(
    private val callBack: ((Boolean) -> Unit)?
) : (HttpErrorModel?) -> Unit {
    override fun invoke(model: HttpErrorModel?) {
        model?.let { ScriptRoomActivity.setJoinErrorText(it.errMsg) }
        callBack?.invoke(false)
    }
}
