/*
 * Measures elapsed whole seconds between startRecord and stopRecord into timeseconds_speed.
 */
package com.belvetra.lib.tools

object TimeRecordUtil {
    var timeseconds_start: Long = 0
    var timeseconds_speed: Long = 0

    fun startRecord() {
        timeseconds_speed = 0
        timeseconds_start = System.currentTimeMillis() / 1000
    }

    fun stopRecord() {
        val timeseconds_end = System.currentTimeMillis() / 1000
        // E.g. start 100, end 107 gives 7; seconds are truncated.
        timeseconds_speed = timeseconds_end - timeseconds_start
        timeseconds_start = 0
    }
}
