/*
 * Returns the current time as a GMT string, using one shared formatter.
 */
package com.belvetra.lib.tools

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

private val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
fun getUTCTimeStr(): String {
    // The zone is reapplied on every call, and the pattern has no zone marker, so readers must
    // assume GMT.
    format.timeZone = TimeZone.getTimeZone("gmt")
    val gmtTime: String = format.format(Date())
    return gmtTime
}
