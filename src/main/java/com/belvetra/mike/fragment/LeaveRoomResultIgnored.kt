package com.belvetra.mike.fragment

/** Ignores the result of the exit-room request. */
internal object LeaveRoomResultIgnored : (Any?) -> Unit {
    /**
     * Any result, whether a value or null, is dropped without effect.
     */
    override fun invoke(value: Any?) = Unit
}
