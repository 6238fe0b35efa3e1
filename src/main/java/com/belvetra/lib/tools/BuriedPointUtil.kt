/*
 * Builds PointOperationEvent records stamped with the device id, the channel name and a GMT
 * timestamp, and hands them to PointParseUtils.uploadOperation. initClickAction and
 * initloginActionUpdate upload as they build. initClickActionNoUpdate and initloginAction only
 * return the event, so the caller must send it, for example through savePointAction. Every builder
 * sets eventType to "START"; initloginAction marks log_type as "app_launch" and the other builders
 * mark it "operation".
 */
package com.belvetra.lib.tools

import android.content.Context

import com.belvetra.kill.util.ChannelUtil
import com.belvetra.mike.api.bean.pointconfig.PointOperationEvent

object BuriedPointUtil {
        /**
         * This is the upload path for events built without uploading, such as those from
         * initClickActionNoUpdate.
         */
        fun savePointAction(operation: PointOperationEvent) {
            PointParseUtils.uploadOperation(operation)
        }

       fun  initClickAction(
           context: Context,
           viewtime: Long?=null,
           page: String,
           prepage: String?=null,
           action: String
       ): PointOperationEvent {
            val event = PointOperationEvent()
            event.eventName = action
            event.eventType = "START"
            event.log_type = "operation"
            event.deviceId = DeviceHelper.getDeviceId(context)
            event.eventTime = getUTCTimeStr()
            event.pageName = page
            event.channel = ChannelUtil.getChannelName(context)
            event.pageUrl = "客户端内部"
            // Optional fields are written only when supplied; a null viewtime or prepage leaves
            // PointOperationEvent's default in place.
            viewtime?.let {
                event.pageViewTime = it
            }
            prepage?.let {
                event.prePageName = it
            }
            // The event is uploaded before it is returned, so passing the result to
            // savePointAction calls uploadOperation a second time.
            savePointAction(event)
            return event
        }

        /**
         * Builds an app-launch event that carries ext1 but does not upload it.
         */
        fun initloginAction(context: Context, action: String,ext1: String): PointOperationEvent {
            val event = PointOperationEvent()
            event.eventName = action
            event.eventType = "START"
            event.ext1 = ext1
            event.log_type = "app_launch"
            event.deviceId = DeviceHelper.getDeviceId(context)
            event.eventTime = getUTCTimeStr()
            event.channel = ChannelUtil.getChannelName(context)
            when (action) {
                "out" -> {

                }
                else -> {}
            }
            return event
        }
        /**
         * Sets the same fields as initloginAction, but logs the event as an operation and uploads
         * it immediately.
         */
        fun initloginActionUpdate(context: Context, action: String,ext1: String): PointOperationEvent {
            val event = PointOperationEvent()
            event.eventName = action
            event.eventType = "START"
            event.ext1 = ext1
            event.log_type = "operation"
            event.deviceId = DeviceHelper.getDeviceId(context)
            event.eventTime = getUTCTimeStr()
            event.channel = ChannelUtil.getChannelName(context)
            PointParseUtils.uploadOperation(event)
            return event
        }

        /**
         * Mirrors initClickAction field for field but skips the upload, leaving the caller to
         * decide when to send the event.
         */
        fun  initClickActionNoUpdate(
            context: Context,
            viewtime: Long?=null,
            page: String,
            prepage: String?=null,
            action: String
        ): PointOperationEvent {
            val event = PointOperationEvent()
            event.eventName = action
            event.eventType = "START"
            event.log_type = "operation"
            event.deviceId = DeviceHelper.getDeviceId(context)
            event.eventTime = getUTCTimeStr()
            event.pageName = page
            event.channel = ChannelUtil.getChannelName(context)
            event.pageViewTime
            event.pageUrl = "客户端内部"
            viewtime?.let {
                event.pageViewTime = it
            }
            prepage?.let {
                event.prePageName = it
            }
            return event
        }
    }
