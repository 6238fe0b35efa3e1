/*
 * Wraps a Preferences DataStore stored in the file "MIKE" and reached through the application
 * context, using fire-and-forget coroutines. Saves, clears and key removals each launch on
 * GlobalScope and return at once, so a read started right afterwards may not see the change yet.
 * Reads take one snapshot and pass the value to a callback on the main thread.
 */
package com.belvetra.lib.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import com.belvetra.lib.base.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * 使用协程的方式来操作DataStore
 */
object DataStoreUtil {

    /**
     * The delegate makes every access share one DataStore instance for this file.
     */
    val Context.mikeDataStore: DataStore<Preferences> by preferencesDataStore(name = "MIKE")

    /**
     * 保存数据
     */
    fun <T> save(key: Preferences.Key<T>, value: T) {
        GlobalScope.launch {
            BaseApplication.application.mikeDataStore.edit { it[key] = value }
        }
    }

    /**
     * 获取数据，结果在主线程回调；scope为空时使用GlobalScope
     */
    fun <T> get(scope: CoroutineScope?, key: Preferences.Key<T>, defaultValue: T, action: (T) -> Unit) {
        (scope ?: GlobalScope).launch {
            // 读取失败时按空数据处理
            val preferencesFlow = BaseApplication.application.mikeDataStore.data
                .catch { emit(emptyPreferences()) }
                .map { it[key] ?: defaultValue }
            // first() reads a single snapshot, so later changes to the key do not call action
            // again.
            val value = preferencesFlow.first()
            // If the key is absent or the read failed, action receives defaultValue; for example,
            // an unset Int key with default 0 yields 0.
            withContext(Dispatchers.Main) { action(value ?: defaultValue) }
        }
    }

    /**
     * 清空所有数据
     */
    fun clear() {
        GlobalScope.launch {
            BaseApplication.application.mikeDataStore.edit { it.clear() }
        }
    }


    /**
     * 删除指定KEY
     */
    fun <T> removeKey(key: Preferences.Key<T>) {
        // Removing a key that is not stored leaves the other entries unchanged.
        GlobalScope.launch {
            BaseApplication.application.mikeDataStore.edit { it -= key }
        }
    }
}
