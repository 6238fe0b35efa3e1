/*
 * Handles a join response. If userStatus shows gameStatus 1, a TipsDialog asks the user to
 * re-enter. On a true result, it calls ScriptRoomActivity.joinRoom again with userStatus.roomId
 * and the original options. Otherwise it starts ScriptRoomActivity with the room id and both guide
 * flags as extras and reports true.
 */
package com.belvetra.mike.activity.busniess.room

import android.content.Context
import android.content.Intent
import com.belvetra.mike.api.bean.scriptroom.JoinRoomModel
import com.belvetra.mike.dialog.TipsDialog
import kotlinx.coroutines.CoroutineScope

/**
 * 加入房间成功回调：处理有未结束游戏的情形或直接进入 ScriptRoomActivity
 */
class JoinRoomSuccessHandler(
    private val context: Context,
    private val id: Long,
    private val mIsGuide: Boolean,
    private val mIsGuideSecond: Boolean,
    private val callBack: ((Boolean) -> Unit)?,
    private val scope: CoroutineScope?,
    private val pwd: String?,
    private val invited: Boolean,
    private val isFastJoin: Boolean,
    private val sid: String
) : (JoinRoomModel?) -> Unit {
    override fun invoke(model: JoinRoomModel?) {
        // A null model does nothing at all, so callBack is never called.
        model?.let {
            if (it.userStatus != null && it.userStatus.gameStatus == 1){
                TipsDialog(
                    context,
                    "您有未结束的游戏，为了不影响他人的游戏体验，请重新进入游戏",
                    "",
                    null,
                    "",
                    false,
                    { isDismiss ->
                        if (isDismiss){
                            ScriptRoomActivity.joinRoom(
                                context,
                                scope,
                                it.userStatus.roomId.toLong(),
                                pwd,
                                invited,
                                isFastJoin,
                                sid,
                                false,
                                mIsGuide,
                                mIsGuideSecond,
                                callBack
                            )
                        }
                    }).showDialog()
            } else {
                val intent = Intent(context, ScriptRoomActivity::class.java)
                // An id of 0 takes the response's roomId when it is positive. For example, id 0
                // with roomId 42 gives param_id 42, and id 7 gives 7 whatever roomId is. Id 0 with
                // roomId 0 stays 0.
                if (id == 0L && it.roomId > 0) {
                    intent.putExtra("param_id", it.roomId.toLong())
                } else {
                    intent.putExtra("param_id", id)
                }
                intent.putExtra("mIsGuide", mIsGuide)
                intent.putExtra("mIsGuideSecond", mIsGuideSecond)
                context.startActivity(intent)
                // In the dialog branch, callBack is handed on to joinRoom rather than called here.
                callBack?.invoke(true)
            }
        }
    }
}
