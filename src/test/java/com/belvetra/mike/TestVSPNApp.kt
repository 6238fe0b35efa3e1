package com.belvetra.mike

import androidx.datastore.preferences.core.edit
import appserver.AppServer
import com.blankj.utilcode.util.Utils
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil.mikeDataStore
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.tools.UserUtil
import kotlinx.coroutines.runBlocking

/**
 * Robolectric starts a class named Test<ApplicationName> in place of the manifest's VSPNApp when one
 * exists (for tests that name no application of their own). It is VSPNApp as a fresh install with
 * one user setting: before VSPNApp.onCreate reads the stored server address (HttpInitUtil), the
 * server stand-in's loopback address is stored through the app's own DataStoreUtil store, so no run
 * calls the addresses ConfigInfo names. Robolectric keeps the app's statics between tests, so the
 * ones a new process starts without are cleared too.
 */
class TestVSPNApp : VSPNApp() {
    override fun onCreate() {
        Utils.init(this) // what utilcode's provider (merged into an installed app's manifest) does before onCreate
        ConfigInfo.ip = ""
        UserUtil.mUserInfo = null
        UserUtil.mGuideInfo = null
        // nor an earlier test's MainActivity's token check, which the requests of the splash screen would wait on
        ApiFactory.tokenCheckCallBack = null
        ApiFactory.mIsRefreshing = false
        // nor the event bus that an earlier test's screens still listen on
        (com.belvetra.lib.tools.LiveDataBus::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(com.belvetra.lib.tools.LiveDataBus) as HashMap<*, *>).clear()
        runBlocking { mikeDataStore.edit { it.clear(); it[DataStoreKey.IP] = AppServer.start() } }
        super.onCreate()
    }
}
