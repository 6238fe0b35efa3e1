package com.belvetra.mike.activity.busniess.room

/**
 * 空操作 Lambda
 */
object NoOpAction : () -> Unit {
    /**
     * Stateless object, so every caller shares one instance.
     */
    override fun invoke() {
        // no-op
    }
}
