package com.belvetra.lib.tools

import androidx.lifecycle.MutableLiveData

/**
 * 以 key 区分的全局 LiveData 消息总线
 */
object LiveDataBus {
    private val bus = HashMap<String, MutableLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> {
        return bus.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>
    }
}
