package com.tencent.qcloud.tim.uikit.im

import android.content.Context
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.im.util.TIMCallBack

/**
 * IM start-up, login and logout. MainActivity refreshes the user sig once half of expire_second has
 * passed since setTime.
 */
object TIMLoginUtil {
    private const val TAG = "TIMLoginUtil"

    /** Epoch seconds of the last successful login; 0 when logged out. */
    var setTime: Long = 0

    /** Lifetime in seconds of the current user sig, as the server sent it with im_sign. */
    var expire_second: Int = 0

    private var onExpired: (() -> Unit)? = null
    private var onKicked: (() -> Unit)? = null

    fun initTIM(context: Context, sdkAppId: Int, callBack: TIMCallBack) {
        val config = V2TIMSDKConfig()
        config.logLevel = V2TIMSDKConfig.V2TIM_LOG_INFO
        val ok = V2TIMManager.getInstance().initSDK(context, sdkAppId, config, object : V2TIMSDKListener() {
            override fun onUserSigExpired() {
                onExpired?.invoke()
            }

            override fun onKickedOffline() {
                onKicked?.invoke()
            }
        })
        if (ok) callBack.onSuccess() else callBack.onError(-1, "IM初始化失败")
    }

    fun login(userId: String, sig: String, callBack: TIMCallBack) {
        V2TIMManager.getInstance().login(userId, sig, object : V2TIMCallback {
            override fun onSuccess() {
                setTime = System.currentTimeMillis() / 1000
                callBack.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                callBack.onError(code, desc ?: "")
            }
        })
    }

    fun loginOut(callBack: IUIKitCallBack) {
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                setTime = 0
                callBack.onSuccess(null)
            }

            override fun onError(code: Int, desc: String?) {
                callBack.onError(TAG, code, desc)
            }
        })
    }

    /** onExpired runs when the user sig expires, onKicked when another device logs in as this user. */
    fun onUserSigExpired(onExpired: () -> Unit, onKicked: () -> Unit) {
        this.onExpired = onExpired
        this.onKicked = onKicked
    }
}
