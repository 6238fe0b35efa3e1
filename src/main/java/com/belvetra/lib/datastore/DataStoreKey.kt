/*
 * Typed keys for the values kept in the preferences store: each key pairs a stored name with a
 * value type. Values are saved under the key's name string, so renaming a string here loses what
 * was saved under the old name.
 */
package com.belvetra.lib.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the "MIKE" preferences store (see DataStoreUtil).
 */
object DataStoreKey {
    val TOKEN = stringPreferencesKey("token")
    val USER_ID = stringPreferencesKey("user_id")
    val IP = stringPreferencesKey("ip")
    //登录方式 oneKey/qq/wechat/phone
    val LOGIN_TYPE = stringPreferencesKey("login_type")
    //青少年模式密码
    val TEENAGER_PASS = stringPreferencesKey("teenager_pass")
    //点击推送进入的聊天（OfflineMessageBean json）
    val PUSH_CHAT = stringPreferencesKey("push_chat")
    //点击推送进入的页面
    val PUSH_MODEL = stringPreferencesKey("push_model")
    val SHARE_SCRIPT_ID = stringPreferencesKey("share_script_id")
    val SHARE_ROOM_ID = stringPreferencesKey("share_room_id")
    val HOST_SIGN_STATUS = stringPreferencesKey("host_sign_status")
    val HAS_HOST = stringPreferencesKey("has_host")
    //每日首次登录 "uid,yyyyMMdd"
    val EVERYDAY_FIRST_LOGIN = stringPreferencesKey("everyday_first_login")
    /**
     * The only boolean key; all the others hold strings.
     */
    val IS_FIRST_USE = booleanPreferencesKey("is_first_use")
}
