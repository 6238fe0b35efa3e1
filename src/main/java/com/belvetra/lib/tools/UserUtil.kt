/*
 * Keeps the signed-in user and beginner-guide state in memory and mirrors them to DataStore and
 * the database. Database reads run on the calling thread. Writes launch on Dispatchers.IO without
 * waiting, so callers return before the row is stored, and the in-memory fields can change while a
 * write is still pending.
 */
package com.belvetra.lib.tools

import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.db.AppDatabase
import com.belvetra.lib.db.entity.BeginnerGuideBean
import com.belvetra.lib.db.entity.UserInfoBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object UserUtil {
    //缓存用户信息
    var mUserInfo: UserInfoBean? = null
    var mGuideInfo: BeginnerGuideBean? = null

    fun saveUser(token: String?, userId: String?) {
        // Both values must be non-empty; otherwise nothing is written.
        if (!token.isNullOrEmpty() && !userId.isNullOrEmpty()) {
            DataStoreUtil.save(DataStoreKey.TOKEN, token)
            DataStoreUtil.save(DataStoreKey.USER_ID, userId)
        }
    }

    fun saveUserInfo(user: UserInfoBean) {
        mUserInfo = user
        saveUser(mUserInfo?.token, mUserInfo?.user_id)
        save { }
        updataTokenRefreshTime()
    }

    fun updataUserInfo(call: () -> Unit) {
        save(call)
    }

    fun updataTokenRefreshTime() {
        mUserInfo?.apply {
            // Adds refresh_expire seconds to the current epoch second; e.g. now 1000 and expire
            // 3600 gives 4600.
            refresh_token_time = (System.currentTimeMillis() / 1000 + refresh_expire).toInt()
        }
    }

    fun save(call: () -> Unit) {
        runCatching {
            GlobalScope.launch(Dispatchers.IO) {
                mUserInfo?.apply {
                    AppDatabase.get().userDao()
                        .insert(this)
                    // call runs on the IO thread after the insert, and only when mUserInfo is
                    // non-null.
                    call()
                }

            }
        }

    }

    fun getCacheUserInfo(action: (UserInfoBean?) -> Unit) {
        // Looks up the user by the cached id and, when a row is found, replaces mUserInfo; action
        // gets null if no row matches.
        val bean = AppDatabase.get().userDao()
            .findUserById(mUserInfo?.user_id ?: "")?.apply {
                mUserInfo = this
            }
        action.invoke(bean)
    }

    /**
     *清除用户相关缓存信息
     */
    fun clearUserInfo() {
        DataStoreUtil.save(DataStoreKey.TOKEN, "")
        DataStoreUtil.save(DataStoreKey.USER_ID, "")
        mUserInfo = null
        mGuideInfo = null
    }

    /**
     *存入用户新手指引数据库
     */
    fun saveUserGuide(userId: String, state: Int) {
        runCatching {
            GlobalScope.launch(Dispatchers.IO) {
                val userData = BeginnerGuideBean(userId)
                userData.guideState = state
                AppDatabase.get().beginnerGuideDao()
                    .insert(userData)
                mGuideInfo = userData
            }
        }
    }

    /**
     *获取用户新手指引数据
     */
    fun getUserGuideCache(userId: String) {
        if (mGuideInfo == null) {
            // Loads from the database only once; later calls keep the cached value even when they
            // pass a different userId.
            mGuideInfo = AppDatabase.get().beginnerGuideDao()
                .findUserById(userId)
        }
    }

    fun updateUserGuide(state: Int) {
        val guideInfo = mGuideInfo
        if (guideInfo != null) {
            guideInfo.guideState = state

            runCatching {
                GlobalScope.launch(Dispatchers.IO) {
                    AppDatabase.get().beginnerGuideDao().update(guideInfo)
                }

            }

        } else {
            // With no cached guide, a new guide row is created for the current user.
            saveUserGuide(mUserInfo!!.user_id, state)
        }

    }

}
