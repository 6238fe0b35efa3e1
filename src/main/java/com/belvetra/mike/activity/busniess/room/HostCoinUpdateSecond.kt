/*
 * Stores the value as mRoomModel's hostCoin, which throws if mRoomModel is null, then refreshes
 * through setHostCoin.
 */
package com.belvetra.mike.activity.busniess.room

/**
 * 更新房间 hostCoin 并刷新显示的回调
 */
class HostCoinUpdateSecond(
    private val activity: ScriptRoomActivity
) : (Long) -> Unit {
    override fun invoke(second: Long) {
        activity.mRoomModel!!.hostCoin = second
        activity.setHostCoin()
    }
}
