/*
 * Groups four string constants, start, pause, resume and stop, that name event types.
 */
package com.belvetra.mike.api.bean.pointconfig

class PointEventType {
    companion object {
        const val TYPE_START = "start"
        const val TYPE_PAUSE = "pause"
        const val TYPE_RESUME = "resume"
        const val TYPE_STOP = "stop"
    }
}
