/*
 * Provides one lazily created, synchronized shared instance. The constructor is private, so this
 * instance is the only way to reach the single-thread, cached and five-thread scheduled executors.
 */
package com.belvetra.lib.tools

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThreadExecutor private constructor() {

    var singleThreadExecutor = Executors.newSingleThreadExecutor()

    var cachedThreadPool = Executors.newCachedThreadPool()

    /**
     * Typed as ExecutorService, so its scheduling methods need a cast.
     */
    var scheduledThreadPool: ExecutorService = Executors.newScheduledThreadPool(5)

    companion object {
        private var executor: ThreadExecutor? = null
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ThreadExecutor() }
    }


}
