/*
 * Runs the given action on every invoke and discards whatever argument the caller passes.
 */
package com.belvetra.mike.activity.busniess.room

/**
 * 退出房间的回调，调用传入的 call
 */
class ExitRoomHandler(
    private val call: () -> Unit
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        call.invoke()
    }
}
