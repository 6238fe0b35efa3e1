// Stand-in for the app's game server: the setting that points the app at it. The app reads the
// stored server address (DataStoreKey.IP) first in HttpInitUtil, so the start command and tests
// store the stand-in's URL there before the first screen starts.
package appserver

import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil.mikeDataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking

object AppSetting {
    /** Stores url as the app's server address and returns once it is stored. */
    fun storeServerAddress(url: String) = runBlocking { BaseApplication.application.mikeDataStore.edit { it[DataStoreKey.IP] = url }; url }
}
