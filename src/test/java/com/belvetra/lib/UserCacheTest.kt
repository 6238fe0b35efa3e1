/*
 * Saves a user through UserUtil, then rebuilds the in-memory user the way the splash screen does
 * and checks that the stored fields come back. Room and DataStore writes finish asynchronously, so
 * idleUntil pumps the main looper until a condition holds or AppRun.WAIT runs out. readString
 * wraps DataStoreUtil's callback read in that same loop. UserUtil.mUserInfo is cleared between
 * save and read, so only persisted data can satisfy the assertions.
 */
package com.belvetra.lib

import android.os.Looper
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.db.AppDatabase
import com.belvetra.lib.db.entity.UserInfoBean
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.AppRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The logged-in user goes to Room and the data store and comes back the way SplashActivity reads it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class UserCacheTest {

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + AppRun.WAIT
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Returns null if the callback does not arrive before the time limit.
     */
    private fun readString(key: androidx.datastore.preferences.core.Preferences.Key<String>): String? {
        var value: String? = null
        DataStoreUtil.get(null, key, "") { value = it }
        idleUntil { value != null }
        return value
    }

    @Test
    fun savedUserIsReadBackAsSplashDoes() {
        AppDatabase.init(RuntimeEnvironment.getApplication())
        UserUtil.saveUserInfo(UserInfoBean("1001").apply {
            token = "tok-1001"
            nickname = "Ann"
            gold = 30
        })
        // The test goes on only once Room and both DataStore keys hold the saved user, because the
        // reads below would otherwise see an earlier state.
        idleUntil { AppDatabase.get().userDao().findUserById("1001") != null && readString(DataStoreKey.USER_ID) == "1001" && readString(DataStoreKey.TOKEN) == "tok-1001" }

        // A new start: nothing cached in memory.
        UserUtil.mUserInfo = null

        // SplashActivity.initFun
        val cacheUserId = readString(DataStoreKey.USER_ID)!!
        // Only the id is set here. The token and gold asserted below therefore have to be filled
        // in by getCacheUserInfo from what was stored.
        UserUtil.mUserInfo = UserInfoBean(cacheUserId)
        var cached: UserInfoBean? = null
        UserUtil.getCacheUserInfo { cached = it }

        assertEquals("Ann", cached?.nickname)
        assertEquals("tok-1001", UserUtil.mUserInfo?.token)
        assertEquals(30, UserUtil.mUserInfo?.gold)
        assertEquals("tok-1001", readString(DataStoreKey.TOKEN))
    }
}
