/*
 * Handles joining and leaving a script room's group and the listeners for it. The group listener
 * is one global slot set through setGroupListener; it is cleared when a leave succeeds or by
 * removeGroupChatListener. Room chat uses mAdvancedMsgListener, which holds the single message
 * listener this object registered, so it can be removed later.
 */
package com.tencent.qcloud.tim.uikit.im

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage

object TIMScriptRoomUtil {
    /**
     * Only one reference is kept, so calling addRoomPlayerChatListener twice without removing
     * first leaves the earlier listener registered and no longer removable from here.
     */
    var mAdvancedMsgListener: V2TIMAdvancedMsgListener? = null

    fun joinScriptRoom(groupId: String?, joinCallBack: V2TIMCallback) {
        // Joins with an empty join message and relays the SDK result unchanged.
        V2TIMManager.getInstance().joinGroup(groupId, "", object : V2TIMCallback {
            override fun onSuccess() {
                joinCallBack.onSuccess()
            }

            override fun onError(code: Int, desc: String) {
                joinCallBack.onError(code, desc)
            }

        })
    }

    fun leaveScriptRoom(groupId: String?, callback: V2TIMCallback) {
        V2TIMManager.getInstance().quitGroup(groupId, object : V2TIMCallback {
            override fun onSuccess() {
                callback.onSuccess()
                // The global group listener is cleared only after a successful quit and after the
                // caller's onSuccess runs; on error it stays set.
                V2TIMManager.getInstance().setGroupListener(null)
            }

            override fun onError(code: Int, desc: String?) {
                callback.onError(code, desc)
            }
        })
    }

    fun addRoomServiceMSgListener(listener: V2TIMGroupListener) {
        V2TIMManager.getInstance().setGroupListener(listener)
    }

    fun addRoomPlayerChatListener(groupId: String?, call: (V2TIMMessage) -> Unit) {
        mAdvancedMsgListener = object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                // Only messages whose groupID equals groupId reach call; a null groupId matches
                // only messages whose groupID is null.
                if (msg != null && msg.groupID == groupId) {
                    call.invoke(msg)
                }
            }

        }
        TIMMsgUtil.addCustomMsgListener(mAdvancedMsgListener!!)
    }

    fun removeRoomPlayerChatListener() {
        if (mAdvancedMsgListener != null) TIMMsgUtil.removeCustomMsgListener(
            mAdvancedMsgListener!!
        )
        mAdvancedMsgListener = null
    }

    fun removeGroupChatListener(){
        V2TIMManager.getInstance().setGroupListener(null)
    }

}
