/*
 * Builds signed HTTP requests and posts app analytics events as JSON. initSign must run first,
 * because it creates the shared OkHttpClient and stores the config that addHeader reads. Each
 * upload calls addHeader again, which makes a new timestamp and salt, computes an uppercase MD5
 * sign, and returns a request builder carrying those headers. lanuchApp and uploadOperation then
 * post the serialized event with either the caller's Callback or a default one that logs the
 * response body.
 */
package com.belvetra.lib.tools

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ScreenUtils
import com.belvetra.kill.util.ChannelUtil
import com.belvetra.lib.tools.md5.MD5
import com.belvetra.mike.api.bean.pointconfig.PointConfigModel
import com.belvetra.mike.api.bean.pointconfig.PointLaunchEvent
import com.belvetra.mike.api.bean.pointconfig.PointOperationEvent
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.closeQuietly

object PointParseUtils {
    val JSON: MediaType? = "application/json;charset=utf-8".toMediaTypeOrNull()
    lateinit var client: OkHttpClient
    /**
     * Holds the config last passed to initSign and stays null until then; addHeader returns null
     * and lanuchApp returns early while it is unset.
     */
    var modelConfigone:PointConfigModel? =null
    lateinit var requestBuilder : Request.Builder
    /**
     * Must be called before any upload, since client is lateinit and is assigned only here;
     * calling it again replaces both the client and the stored config.
     */
    fun initSign(modelConfig: PointConfigModel) {
        client = OkHttpClient()
        addHeader(modelConfig)
    }

    /**
     * Holds the sign from the most recent addHeader call.
     */
    lateinit var result :String
    /**
     * A non-null argument replaces the stored config, while no argument reuses it. The method
     * returns null only while no config has ever been stored, and otherwise also keeps the builder
     * in requestBuilder.
     */
    private fun addHeader(modelConfig: PointConfigModel?=null): Request.Builder?{
        if(modelConfig!=null){
            modelConfigone = modelConfig
        }

        if(modelConfigone!=null){
            val signParams: MutableMap<String, Any> = LinkedHashMap()
            val timeStamp = getDateString(modelConfigone?.zone)
            // Takes the first six characters of a random UUID, so two requests with the same
            // timestamp still get different signs.
            val salt = UUID.randomUUID().toString().substring(0,6)
            signParams["timestamp"] = timeStamp
            signParams["salt"] = salt
            // Appends "app" to the configured path, matching the URL suffix below; a path of
            // "/v1/" becomes "/v1/app".
            signParams["path"] = "${modelConfigone?.path}app"
            signParams["version"] = modelConfigone!!.version
            signParams["time-zone"] = modelConfigone!!.zone
            // Concatenates each key name and its value in alphabetical key order (path, salt,
            // time-zone, timestamp, version), then appends sk with no separators, and uppercases
            // the MD5 hex. An example input is
            // "path/v1/appsaltab12cdtime-zoneUTCtimestamp1700000000000version1" followed by sk.
            result = MD5.getStringMD5(
                StringBuffer()
                    .append("path${signParams["path"]}")
                    .append("salt${signParams["salt"]}")
                    .append("time-zone${signParams["time-zone"]}")
                    .append("timestamp${signParams["timestamp"]}")
                    .append("version${signParams["version"]}")
                    .append(modelConfigone!!.sk)
                    .toString()
            ).uppercase()
            // The headers repeat the exact timestamp, salt, zone and version that went into the
            // sign.
            val builder = Request.Builder()
                .url("${modelConfigone!!.host}${modelConfigone!!.path}app")
                .header("app-id",modelConfigone!!.appId)
                .header("appKey",modelConfigone!!.ak)
                .header("sign",result)
                .header("timestamp",timeStamp.toString())
                .header("time-zone",modelConfigone!!.zone)
                .header("salt",salt)
                .header("version",modelConfigone!!.version)
            requestBuilder = builder
        return builder
        }
        return null
    }

    /**
     * Each call produces a fresh salt, timestamp and sign.
     */
    fun getOKHeder():Request.Builder?{

        return addHeader()
    }

    /**
     * 构建app启动事件参数
     */
    fun getLanuchAppbody(typeEvent: String, context: Context): PointLaunchEvent {
        // Builds the event without sending it. Unlike lanuchApp, it leaves ext1 and session unset,
        // uses the app screen size rather than the full screen, and sets systemType to "Android".
        val event = PointLaunchEvent()
        event.appVersion = (AppUtils.getAppVersionName())
        event.channel = (ChannelUtil.getChannelName(context))
        LogUtils.e("deviceid", DeviceHelper.getDeviceId(context))
        event.deviceId = DeviceHelper.getDeviceId(context)
        event.deviceBrand = RomUtils.getRomInfo().getName()
        event.channel = ChannelUtil.getChannelName(context)
        event.deviceModel = Build.MODEL
        event.log_type = "app_launch"
        event.eventTime = getUTCTimeStr()
        event.eventName = typeEvent
        event.packageName = AppUtils.getAppPackageName()
        // Formats the resolution as width*height, for example "1080*2208".
        event.resolution = (ScreenUtils.getAppScreenWidth()
            .toString() + "*" + ScreenUtils.getAppScreenHeight())
        event.systemType = "Android"
        event.network = (NetworkUtils.getNetworkType().name)
        return event
    }

    /**
     * app启动上传事件
     */
    fun lanuchApp(
        context: Context,
        typeEvent: String,
        callback: Callback?=null
    ) {
        // Returns silently if initSign has not run.
        if(modelConfigone == null){ return
        }
        val event = PointLaunchEvent()
        event.appVersion = (AppUtils.getAppVersionName())
        event.channel = (ChannelUtil.getChannelName(context))
        event.deviceId = DeviceHelper.getDeviceId(context)
        event.deviceBrand = RomUtils.getRomInfo().getName()
        event.deviceModel = Build.MODEL
        event.log_type = "app_launch"
        event.eventTime = getUTCTimeStr()
        event.eventName = typeEvent
        // "start" and "resume" set ext1 to 启动, and "pause" and "stop" set it to 退出. "resume" also
        // calls TimeRecordUtil.startRecord, while "pause" and "stop" call stopRecord and then copy
        // timeseconds_speed into session. Any other type leaves ext1 and session unset.
        when (typeEvent) {
            "start" -> {
                event.ext1 = ("启动")
            }
            "resume" -> {
                //重新获得焦点，开始计时
                TimeRecordUtil.startRecord()
                event.ext1 = ("启动")
            }
            "pause" -> {
                event.ext1 = ("退出")
                TimeRecordUtil.stopRecord()
                event.session = TimeRecordUtil.timeseconds_speed.toString()
            }
            "stop" -> {
                event.ext1 = ("退出")
                TimeRecordUtil.stopRecord()
                event.session = TimeRecordUtil.timeseconds_speed.toString()
            }

        }
        event.packageName = AppUtils.getAppPackageName()
        event.resolution = (ScreenUtils.getScreenWidth()
            .toString() + "*" + ScreenUtils.getScreenHeight())
        event.systemType = "android"
        event.network = (NetworkUtils.getNetworkType().name)
        val builder = addHeader()
        if(builder==null){
            LogUtils.d("未获取到配置文件" )
            return
        }else if(callback==null){
            // The default callback ignores failures and logs the body, which can be read only
            // once.
            client.newCall(builder.post(GsonUtils.toJson(event).toRequestBody(JSON)).build()).enqueue(
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                    }
                    override fun onResponse(
                        call: Call,
                        response: Response
                    ) {
                        if (response.code == 200) {
                            LogUtils.d(
                                "app事件上报",
                                response.body?.string(),
                                "事件类型",
                                event.ext1
                            )
                        } else {
                            LogUtils.d("app事件上报", response.body?.string())
                        }
                        // Closes the response on both the 200 and non-200 paths so the connection
                        // is released.
                        response.closeQuietly()
                    }
                }
            )
        }else{
            // Here the caller's callback receives the response and, by OkHttp's rule, must close
            // it.
            client.newCall(builder.post(GsonUtils.toJson(event).toRequestBody(JSON)).build()).enqueue(
                callback
            )
        }

    }

    /**
     * Both branches return the current epoch time in milliseconds. A non-empty zone also replaces
     * the process-wide default TimeZone as a side effect, while a null or empty zone leaves the
     * default unchanged.
     */
    private fun getDateString(timezone: String?): String {
        var timestamp: String
        if (!TextUtils.isEmpty(timezone)) {
            val timeZone: TimeZone = TimeZone.getTimeZone(timezone)
            TimeZone.setDefault(timeZone)
            val xs: Date = Calendar.getInstance().getTime()
            timestamp = xs.getTime().toString()
        } else {
            timestamp = Date().getTime().toString()
        }
        return timestamp
    }

    /**
     * app操作日志
     * @param callback 若不传，回调默认为打印日志。
     */
    fun uploadOperation(
        operation: PointOperationEvent,
        callback: Callback? = null
    ) {
        // Follows the same pattern as lanuchApp: a new sign per request, and an early return if no
        // config has been stored.
        val builder = addHeader()
        if(builder==null){
            LogUtils.d("no point config" )
            return
        }else if(callback==null){
            // Only the default-callback path enqueues from a coroutine on Dispatchers.IO; a
            // caller-supplied callback is enqueued directly on the calling thread.
            GlobalScope.launch(Dispatchers.IO) {
                client.newCall(builder.post(GsonUtils.toJson(operation).toRequestBody(JSON))
                    .build()).enqueue(
                    object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                        }
                        override fun onResponse(
                            call: Call,
                            response: Response
                        ) {
                            // Both branches log the same tag and body, so the status code changes
                            // nothing in the output.
                            if (response.code == 200) {
                                LogUtils.d(
                                    "app事件上报" + "--" + operation.eventName,
                                    response.body?.string()
                                )
                            } else {
                                LogUtils.d(
                                    "app事件上报" + "--" + operation.eventName,
                                    response.body?.string()
                                )
                            }
                            response.closeQuietly()
                        }
                    }
                )
            }
        }else{
            client.newCall(builder.post(GsonUtils.toJson(operation).toRequestBody(JSON))
                .build()).enqueue(callback)
        }

    }

}
