/*
 * Wraps the one-key login SDK singleton in three callback steps: init, which on success goes
 * straight on to fetch phone info, the phone-info fetch, which yields the "number" field, and
 * login auth, which yields the "token" field. Each step reports failure by passing an empty string
 * to the same callback, so callers must treat "" as failure.
 */
package com.belvetra.libthirdpartlogin

import android.content.Context
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import org.json.JSONObject

object LoginSYUtil {
    private const val PRE_GET_PHONE_CODE_SUC = 1022
    private const val INIT_CODE_SUC = 1022
    private const val AUTH_LOGIN_SUC = 1000

    fun initShanY(context: Context, appKey: String, complete: (String) -> Unit) {
        val appId = context.packageName
        OneKeyLoginManager.getInstance().setTimeOutForPreLogin(3)
        OneKeyLoginManager.getInstance()
            .init(context, appKey) { code, _ ->
                if (code == INIT_CODE_SUC) {
                    preLoadPhone(complete)
                } else {
                    complete("")
                }
            }
    }

    fun preLoadPhone(complete: (String) -> Unit) {
        OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
            if (code == INIT_CODE_SUC) {
                val phone = JSONObject(result).getString("number")
                complete(phone)
            } else {
                complete("")
            }
        }
    }

    fun login(complete: (String) -> Unit) {
        OneKeyLoginManager.getInstance().loginAuth { code, result ->
            if (code == AUTH_LOGIN_SUC) {
                // Only code 1000 counts as success here. Any other code sends "" instead of a
                // token.
                val token = JSONObject(result).getString("token")
                complete(token)
            } else {
                complete("")
            }
        }
    }
}
