/*
 * Serves native calls coming from a Flutter channel or from Unity. Most methods read loosely typed
 * arguments from a map and run a native action: an HTTP request, a DataStore read or write, an
 * activity, a dialog, an upload, an IM message, Agora voice control or audio recording. Replies go
 * through myCallBack as the JSON envelope from initResult. A non-null MethodChannel.Result answers
 * Flutter directly, and a null one turns into a broadcast to Unity. The contexts held by
 * FlutterChannelManager and UnityUtil must be set first, since many methods force-unwrap them.
 * Async work replies later, from its callback.
 */
package com.belvetra.mike.util.platformUtil.openfunc

import android.content.Intent
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.im.TIMGroupUtil
import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import com.tencent.qcloud.tim.uikit.im.util.imagePicker.ImagePickerUtil
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.belvetra.lib.toast
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.http.request.HttpRequest
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.CosUtil
import com.belvetra.lib.tools.DESUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.activity.busniess.script.GiveFriendActivity
import com.belvetra.mike.activity.busniess.user.UserDetailActivity
import com.belvetra.mike.activity.busniess.user.pay.PayActivity
import com.belvetra.mike.api.bean.mall.MallSendRequestModel
import com.belvetra.mike.api.service.CommonService
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.mike.dialog.EditInfoDialog
import com.belvetra.mike.dialog.ShareDialog
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.service.AgoraManager
import com.belvetra.mike.util.platformUtil.flutter.FlutterChannelManager
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil
import com.belvetra.mike.util.platformUtil.unity.UnityUtil

import io.agora.rtc.IRtcEngineEventHandler
import io.flutter.plugin.common.MethodChannel

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URLEncoder

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.ResponseBody
import retrofit2.Response

import org.json.JSONObject

/**
 * description ：对外功能性调用类
 */
class OpenFunction {

    /**
     * Agora handler registered by apiUserVoiceListener. It is kept so the next registration, or
     * apiRemoveUserVoiceListener, can detach it from the engine.
     */
    var voiceListener: IRtcEngineEventHandler? = null

    private val mHttpRequest: HttpRequest = HttpRequest()

    /**
     * Created through ApiManager on first access; only apiGameInfo uses it.
     */
    private val roomApi by lazy {
        ApiManager.initService(ScriptRoomApi::class.java)
    }

    /**
     * Generic service for arbitrary URLs, used by apiHttpRequest for both its POST and GET
     * branches.
     */
    private val commonApi by lazy {
        ApiManager.initService(CommonService::class.java)
    }

    /**
     * Builds the reply envelope that every caller sends back. For example, initResult("ok") gives
     * {"code":1,"msg":"ok","data":""}. data is stored as given, so a JSON string passed in stays a
     * quoted string and the receiver must parse it a second time.
     */
    fun initResult(
        msg: String,
        code: CallBackStatus = CallBackStatus.SUCCESS,
        data: Any = ""
    ): String {

        val result = JSONObject()
        result.put("code", code.value)
        result.put("msg", msg)
        result.put("data", data)
        return result.toString()
    }


    /**
     * url, params, isPost and isShowLoading are cast without checks, so a missing or wrongly typed
     * value throws before any request starts. requestId is optional and is echoed back as msg,
     * letting the caller match replies to requests. On success data holds the raw body text, and
     * on failure it holds errMsg.
     */
    fun apiHttpRequest(
        arg: Map<String, Any>,
        result: MethodChannel.Result?,
        apiName: String = "",
        isUnity: Boolean = false
    ) {
        var url = arg["url"] as String
        val map = arg["params"] as MutableMap<String, Any>
        val isPost = arg["isPost"] as Boolean
        val isShowLoading = arg["isShowLoading"] as Boolean
        val requestId = if (arg.containsKey("requestId")) {
            arg["requestId"] as String
        } else {
            ""
        }
        // Changes the params map in place so that numbers decoded as Double are sent as integers:
        // 3.0 becomes 3, and 2.7 is truncated to 2. This runs before either branch, so POST bodies
        // and GET queries both see the converted values.
        map.entries.forEach {
            if (it.value is Double) {
                it.setValue((it.value as Double).toInt())
            }
        }
        // This context is handed to ApiManager.request, together with isShowLoading.
        val context = if (isUnity) UnityUtil.context else FlutterChannelManager.context
        val call: Deferred<Response<ResponseBody>> = if (isPost) {
            commonApi.commonPost(url, map)
        } else {
            // For GET, params are appended as the query with URL-encoded values: {a=1, b=2}
            // gives url?a=1&b=2. An empty map leaves the url unchanged.
            var index = 0
            map.forEach { (t, u) ->
                if (index == 0) {
                    url += "?"
                }
                url += "$t=${URLEncoder.encode(u.toString(), "UTF-8")}"
                if (index < map.size - 1) {
                    url += "&"
                }
                index += 1
            }
            commonApi.commonGet(url)
        }
        // Both outcomes reply through myCallBack under the same requestId and apiName. A null
        // result argument therefore routes the reply to Unity.
        ApiManager.request(null, call, context, isShowLoading, fail = {
            myCallBack(result, initResult(requestId, CallBackStatus.FAIL, it!!.errMsg), apiName)
        }, suc = {
            myCallBack(
                result,
                initResult(requestId, CallBackStatus.SUCCESS, it!!.string()),
                apiName
            )
        })
    }

    /**
     * Only changes the cached user object, setting status 2; no request is made. mUserInfo must be
     * non-null, and the success reply follows at once.
     */
    fun apiUserAuthSuccess(result: MethodChannel.Result) {
        UserUtil.mUserInfo!!.user_certification_status = 2
        myCallBack(result, initResult("success", CallBackStatus.SUCCESS, ""))
    }

    /**
     * type must arrive as an Int; it is passed to PayActivity as a string extra. The reply is sent
     * as soon as the activity starts, not when payment ends.
     */
    fun apiOpenPay(arg: Map<String, Any>, result: MethodChannel.Result?, apiName: String = "") {
        val type = arg["type"] as Int
        val intent = Intent(FlutterChannelManager.context, PayActivity::class.java)
        intent.putExtra("param", type.toString())
        FlutterChannelManager.context!!.startActivity(intent)
        myCallBack(result, initResult("success", CallBackStatus.SUCCESS, ""), apiName)
    }

    /**
     * uid must be a String. The reply is sent right after UserDetailActivity is started, not when
     * it closes.
     */
    fun apiOpenUserCenter(arg: Map<String, Any>, result: MethodChannel.Result?, apiName: String = "") {
        val uid = arg["uid"] as String
        val intent = Intent(FlutterChannelManager.context, UserDetailActivity::class.java)
        intent.putExtra("param", uid)
        FlutterChannelManager.context!!.startActivity(intent)
        myCallBack(result, initResult("success", CallBackStatus.SUCCESS, ""),apiName)
    }

    /**
     * The runtime type of value picks the preference key type. The same key name saved as Int and
     * later as String therefore uses two different key kinds. Any other type, such as a Double, is
     * not written, yet the same success reply is still sent.
     */
    fun apiSaveStorage(param: Map<String, Any>, result: MethodChannel.Result?, apiName: String = "") {
        val key = param["key"].toString()
        val value = param["value"]
        when (value) {
            is Int -> {
                DataStoreUtil.save(intPreferencesKey(key), value)
            }
            is Long -> {
                DataStoreUtil.save(longPreferencesKey(key), value)
            }
            is Boolean -> {
                DataStoreUtil.save(booleanPreferencesKey(key), value)
            }
            is String -> {
                DataStoreUtil.save(stringPreferencesKey(key), value)
            }
            else -> {
            }
        }
        myCallBack(result, initResult("保存成功"), apiName)

    }

    /**
     * defaultvalue serves two roles: it picks the key type and it is the fallback. The reply comes
     * later, from the DataStoreUtil callback, carrying whatever value that callback delivers. If
     * defaultvalue is missing or of another type, no branch runs and no reply is sent.
     */
    fun apiGetStorage(param: Map<String, Any>, result: MethodChannel.Result?, apiName: String = "") {
        val key = param["key"].toString()
        val value = param["defaultvalue"]
        when (value) {
            is Int -> {
                DataStoreUtil.get(null, intPreferencesKey(key), value) {
                    myCallBack(result, initResult("获取成功", CallBackStatus.SUCCESS, it), apiName)
                }
            }
            is Long -> {
                DataStoreUtil.get(null, longPreferencesKey(key), value) {
                    myCallBack(result, initResult("获取成功", CallBackStatus.SUCCESS, it), apiName)
                }
            }
            is Boolean -> {
                DataStoreUtil.get(null, booleanPreferencesKey(key), value) {
                    myCallBack(result, initResult("获取成功", CallBackStatus.SUCCESS, it), apiName)
                }
            }
            is String -> {
                DataStoreUtil.get(null, stringPreferencesKey(key), value) {
                    myCallBack(result, initResult("获取成功", CallBackStatus.SUCCESS, it), apiName)
                }
            }
            else -> {

            }
        }
    }

    /**
     * This and the next three event methods pass no Result, so myCallBack broadcasts each one to
     * Unity under its own fixed apiName.
     */
    fun apiCloseGameLoad() {
        myCallBack(null, initResult("关闭loading", CallBackStatus.SUCCESS, ""), "apiCloseGameLoad")
    }

    fun apiDidBecomeActiveNotification() {
        myCallBack(null, initResult("进入前台", CallBackStatus.SUCCESS, ""), "apiDidBecomeActiveNotification")
    }

    fun apiWillResignActiveNotification() {
        myCallBack(null, initResult("进入后台", CallBackStatus.SUCCESS, ""), "apiWillResignActiveNotification")
    }

    fun apiOtherDeviceLogined() {
        myCallBack(null, initResult(msg = "", data = ""), "apiOtherDeviceLogined")
    }

    /**
     * Does not reply itself. It stores result in FlutterChannelManager.result and hands the item
     * to GiveFriendActivity as a JSON-serialized MallSendRequestModel under "param". price_pos
     * must be an Int and the other fields Strings, or the casts throw.
     */
    fun apiOpenMallSend(param: Map<String, Any>, result: MethodChannel.Result?) {
        val context = FlutterChannelManager.context
        val intent = Intent(context, GiveFriendActivity::class.java)
        val merchandiseId = param["merchandise_id"] as String
        val pricePos = param["price_pos"] as Int
        val propPicUrl = param["prop_pic_url"] as String
        val propTitle = param["prop_title"] as String
        val propDesc = param["prop_desc"] as String
        val model = MallSendRequestModel(merchandiseId, pricePos, propPicUrl, propTitle, propDesc)
        FlutterChannelManager.result = result
        intent.putExtra("param", Gson().toJson(model))
        FlutterChannelManager.context!!.startActivity(intent)
    }

    fun apiRemoveStorage(param: Map<String, Any>, result: MethodChannel.Result?, apiName: String = "") {
        DataStoreUtil.removeKey(stringPreferencesKey(param["key"].toString())) // keys are equal by name, whatever the value's type
        myCallBack(result, initResult("删除成功"), apiName)
    }

    /**
     * Clears the whole DataStore, not just the keys written here, then replies with success.
     */
    fun apiClearAllStorage(result: MethodChannel.Result?, apiName: String = "") {
        DataStoreUtil.clear()
        myCallBack(result, initResult("清除成功"), apiName)
    }

    /**
     * text goes through toString(), so a missing key shows the toast "null" rather than throwing.
     */
    fun apiToast(param: Map<String, Any>, result: MethodChannel.Result, apiName: String = "") {
        ToastUtils.show(param["text"].toString())
        myCallBack(result, initResult("成功"), apiName)
    }

    /**
     * Reads province.json from assets line by line, appending lines without separators. That is
     * enough for JSON, because line breaks carry no meaning there. On IOException only the stack
     * trace is printed and no reply is sent. The force-unwrapped context is not covered by the
     * IOException catch.
     */
    fun apiGetCityJson(result: MethodChannel.Result) {
        val stringBuilder = StringBuilder()
        try {
            val assetManager: AssetManager = FlutterChannelManager.context!!.assets
            BufferedReader(InputStreamReader(assetManager.open("province.json"))).use { bf ->
                var line: String?
                while (bf.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
            myCallBack(result, initResult("获取成功", CallBackStatus.SUCCESS, stringBuilder.toString()))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * maxCount must be an Int here, unlike the Unity variant. With no Flutter context the call
     * does nothing. The loading dialog is shown after choosePic is called and dismissed when the
     * upload finishes. The reply goes to FlutterUtil.resultCall, not to a passed Result, so that
     * field must be set before this is called.
     */
    fun apiChooseImage(param: Map<String, Any>) {
        val maxCount = param["maxCount"] as Int
        val isSingle = param["isSingle"] as Boolean
        if (FlutterChannelManager.context != null) {
            val dialog = LoadingDialog(FlutterChannelManager.context!!, "上传中")
            ImagePickerUtil.choosePic(
                FlutterChannelManager.context!!,
                isSingle,
                maxCount
            ) { paths ->
                CosUtil.getInstance().upload(
                    FlutterChannelManager.context!!,
                    paths,
                    UserUtil.mUserInfo?.user_id ?: "",
                    CosUtil.FileType.USER_INFO
                ) {
                    dialog.dismiss()
                    // Joins the uploaded URLs with commas: [a, b, c] gives "a,b,c". An empty list
                    // counts as a failed upload.
                    if (it.size > 0) {
                        var result = ""
                        for (i in it.indices) {
                            result += if (i == it.size - 1) {
                                "${it[i]}"
                            } else {
                                "${it[i]},"
                            }
                        }
                        // The reply is posted to the main looper because a Flutter
                        // MethodChannel.Result must be answered on the platform thread, and the
                        // upload callback may arrive on another thread.
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            FlutterUtil.resultCall!!.success(
                                initResult("上传成功", CallBackStatus.SUCCESS, data = result)
                            )
                        }
                    } else {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            FlutterUtil.resultCall!!.success(
                                initResult("上传失败", CallBackStatus.FAIL)
                            )
                        }
                    }
                }
            }
            dialog.show()
        }
    }

    /**
     * Unity delivers numbers as Double, so maxCount is cast to Double and truncated, e.g. 3.0
     * becomes 3. Both outcomes are broadcast to Unity under the apiName "apiChooseImage", with the
     * same comma-joined URL format as the Flutter variant.
     */
    fun apiChooseUnityImage(param: Map<String, Any>) {
        val maxCount = param["maxCount"] as Double
        val isSingle = param["isSingle"] as Boolean
        val dialog = LoadingDialog(UnityUtil.context!!, "上传中")
        ImagePickerUtil.choosePic(UnityUtil.context!!, isSingle, maxCount.toInt()) { paths ->
            CosUtil.getInstance().upload(
                UnityUtil.context!!,
                paths,
                UserUtil.mUserInfo?.user_id ?: "",
                CosUtil.FileType.USER_INFO
            ) {
                dialog.dismiss()
                if (it.size > 0) {
                    var result = ""
                    for (i in it.indices) {
                        result += if (i == it.size - 1) {
                            "${it[i]}"
                        } else {
                            "${it[i]},"
                        }
                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        myCallBack(
                            null,
                            initResult("上传成功", CallBackStatus.SUCCESS, data = result),
                            "apiChooseImage"
                        )
                    }
                } else {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        myCallBack(null, initResult("上传失败", CallBackStatus.FAIL), "apiChooseImage")
                    }
                }
            }
        }
        dialog.show()
    }

    /**
     * The user is serialized with Gson into the data string. If mUserInfo is null, data is the
     * text "null".
     */
    fun apiGetUserInfo(result: MethodChannel.Result, apiName: String = "") {
        myCallBack(result, initResult("获取成功", CallBackStatus.SUCCESS, Gson().toJson(UserUtil.mUserInfo)), apiName)
    }

    /**
     * Sends msg as a custom game chat message to groupId. A null errMsg becomes an empty msg with
     * code FAIL.
     */
    fun apiSendGroupTextMsg(param: Map<String, Any>, result: MethodChannel.Result?, apiName: String = "") {
        val msg = param["msg"].toString()
        val groupId = param["groupId"].toString()
        TIMMsgUtil.sendCustomGameChatMsg(msg, groupId, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                myCallBack(result, initResult("发送成功"), apiName)
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                myCallBack(result, initResult(errMsg ?: "", CallBackStatus.FAIL), apiName)
            }

        })
    }

    /**
     * Both callbacks are empty, so the caller gets no reply whether leaving the group succeeds or
     * fails.
     */
    fun apiLeaveGroup(param: Map<String, Any>) {
        val groupId = param["groupId"].toString()
        TIMGroupUtil.leaveGroup(groupId, object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {
            }

            override fun onSuccess() {
            }

        })
    }

    /**
     * true enables the engine's audio module and false disables it; no reply is sent.
     */
    fun apiSwitchVoiceService(param: Map<String, Any>) {
        val flag = param["flag"] as Boolean
        if (flag) {
            AgoraManager.mRtcEngine.enableAudio()
        } else {
            AgoraManager.mRtcEngine.disableAudio()
        }
    }

    /**
     * The mute flag is the inverse of flag: true unmutes the local microphone stream, false mutes
     * it. No reply is sent.
     */
    fun apiSwitchMyMic(param: Map<String, Any>) {
        val flag = param["flag"] as Boolean
        if (flag) {
            AgoraManager.mRtcEngine.muteLocalAudioStream(false)
        } else {
            AgoraManager.mRtcEngine.muteLocalAudioStream(true)
        }
    }

    /**
     * Leaves the current Agora channel; no reply is sent.
     */
    fun apiLeaveViceRoom() {
        AgoraManager.mRtcEngine.leaveChannel()
    }

    fun apiUserVoiceListener(apiName: String = "") {
        // Each call removes the previous handler and replaces voiceListener.
        // apiRemoveUserVoiceListener removes the handler assigned most recently.
        voiceListener?.let { AgoraManager.mRtcEngine.removeHandler(it) }
        voiceListener = object : IRtcEngineEventHandler() {
            override fun onAudioVolumeIndication(
                speakers: Array<out AudioVolumeInfo>?,
                totalVolume: Int
            ) {
                val map = mutableMapOf<String, Any?>().apply {
                    // A null speakers array is replaced by an empty list, so the JSON always
                    // carries an array under "speakers".
                    this["speakers"] = speakers ?: emptyList<AudioVolumeInfo>()
                    this["totalVolume"] = totalVolume
                }
                val json = Gson().toJson(map)
                // result is null, so every volume report is broadcast to Unity rather than
                // answering a Flutter call.
                myCallBack(
                    null,
                    initResult("音量监听成功", CallBackStatus.SUCCESS, json),
                    apiName
                )
            }
        }
        // Asks the engine for volume reports every 300 ms, with smoothing 3 and local voice
        // detection on. The handler is added after this call, so reports begin once it is
        // registered.
        AgoraManager.mRtcEngine.enableAudioVolumeIndication(300, 3, true)
        AgoraManager.mRtcEngine.addHandler(voiceListener)
    }

    fun apiGetIp() {
        myCallBack(null, initResult("获取ip成功", CallBackStatus.SUCCESS, ConfigInfo.ip), "apiGetIp")
    }

    /**
     * Works only with the Unity context. A completed share replies with SUCCESS. An error whose
     * message contains "2008" shows a toast and replies with OTHER (code 2), and any other error
     * replies with FAIL. Start and cancel send nothing, so a cancelled share gets no reply.
     */
    fun apiSharePic(param: Map<String, Any>) {
        val dialog = LoadingDialog(UnityUtil.context!!, "请稍等")
        ShareDialog(UnityUtil.context!!, null, null, loadingDialog = dialog).showDialog(
            param["title"].toString(),
            param["desc"].toString(),
            param["path"].toString(),
            callback = object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA?) {

                }

                override fun onResult(share_media: SHARE_MEDIA?) {
                    myCallBack(null, initResult("分享成功", CallBackStatus.SUCCESS, ""), "apiSharePic")
                }

                override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
                    if ((throwable?.message ?: "").contains("2008")) {
                        Toast.makeText(UnityUtil.context, "未安装应用", Toast.LENGTH_LONG).show()
                        myCallBack(
                            null,
                            initResult("未安装应用", CallBackStatus.OTHER, ""),
                            "apiSharePic"
                        )
                    } else {
                        Toast.makeText(UnityUtil.context, "分享失败", Toast.LENGTH_LONG).show()
                        myCallBack(null, initResult("分享失败", CallBackStatus.FAIL, ""), "apiSharePic")
                    }
                }

                override fun onCancel(share_media: SHARE_MEDIA?) {

                }

            },
        )
    }

    /**
     * Detaches the handler currently held in voiceListener; the field keeps its value afterwards.
     */
    fun apiRemoveUserVoiceListener() {
        if (voiceListener != null) {
            AgoraManager.mRtcEngine.removeHandler(voiceListener)
        }
    }

    /**
     * maxLength must be an Int. A reply is sent only when the entered text is non-empty, so an
     * empty result leaves the Flutter call unanswered.
     */
    fun apiOpenEditDialog(param: Map<String, Any>, result: MethodChannel.Result) {
        val title = param["title"].toString()
        val maxLength = param["maxLength"] as Int
        val defaultValue = param["defaultValue"].toString()
        EditInfoDialog(FlutterChannelManager.context!!, title, maxLength, defaultValue, callBack = {
            if (it.isNotEmpty()) {
                myCallBack(result, initResult("返回成功", CallBackStatus.SUCCESS, it), "")
            }
        }).showDialog()
    }

    /**
     * When isShowCancel is false the cancel text is empty. Confirm replies with SUCCESS, and
     * cancel replies with FAIL (code 0) rather than an error.
     */
    fun apiOpenTipsDialog(param: Map<String, Any>, result: MethodChannel.Result) {
        val isShowCancel = param["isShowCancel"] as Boolean
        val cancelText = if (isShowCancel) {
            "取消"
        } else {
            ""
        }
        TipsDialog(
            FlutterChannelManager.context!!,
            param["tips"].toString(),
            titleStr = param["title"].toString(),
            cancelText = cancelText,
            callBack = {
                if (it) {
                    myCallBack(result, initResult("点击了确定", CallBackStatus.SUCCESS), "")
                } else {
                    myCallBack(result, initResult("点击了取消", CallBackStatus.FAIL), "")
                }
            }).showDialog()
    }

    /**
     * Sends the bare string "1000" or "1001" to Unity instead of an initResult envelope, so the
     * receiver has to read it as a plain value.
     */
    fun apiCloseGame(param: Map<String, Any>) {
        val isGameFinished = param["isGameFinished"] as Boolean
        myCallBack(null, if (isGameFinished) "1000" else "1001", "apiCloseGame")
    }

    /**
     * The parameter is the apiName the reply is broadcast under. It fetches the room detail for
     * UnityUtil.roomId, decrypts game_addr in place, then adds bundlePath and myUid before
     * replying. No fail handler is given and a null model is skipped, so in those cases no reply
     * is sent.
     */
    fun apiGameInfo(apiGameInfo: String) {
        ApiManager.request(null, roomApi.getRoomDetail(UnityUtil.roomId, 0L), UnityUtil.context, true,suc = {
            it?.let { model ->
                model.game_addr= DESUtil.decrypt(model.game_addr)
                val json = JSONObject(Gson().toJson(model))
                json.put("bundlePath", UnityUtil.assetPath)
                json.put("myUid", UserUtil.mUserInfo!!.user_id)
                myCallBack(null, initResult("发送成功", CallBackStatus.SUCCESS, json.toString()), apiGameInfo)
            }
        })
    }

    /**
     * type selects the action: 1 starts recording, 2 stops it, 3 plays param["path"] and 4 stops
     * playback. For 1 and 2, a reply with path and duration divided by 1000 is sent only when the
     * flag t is true. For 3, a reply is sent when playback completes, and a failure only shows a
     * toast. Type 4 and any other value send nothing.
     */
    fun apiRecording(param: Map<String, Any>, result: MethodChannel.Result) {
        when (param["type"] as Int) {
            1 -> {
                AudioPlayer.getInstance().startRecordNotIm { t, path, duration ->
                    if (t) {
                        val map = mutableMapOf<String, Any>().apply {
                            this["path"] = path
                            this["duration"] = duration / 1000
                        }
                        myCallBack(result, initResult("录制完成", CallBackStatus.SUCCESS, Gson().toJson(map)), "")
                    }
                }
            }
            2 -> {
                AudioPlayer.getInstance().stopRecordNotIm { t, path, duration ->
                    if (t) {
                        val map = mutableMapOf<String, Any>().apply {
                            this["path"] = path
                            this["duration"] = duration / 1000
                        }
                        myCallBack(result, initResult("录制完成", CallBackStatus.SUCCESS, Gson().toJson(map)), "")
                    }
                }
            }
            3 -> {
                AudioPlayer.getInstance().startPlayNotIm(param["path"] as String, {
                    if (it) {
                        myCallBack(result, initResult("播放完成"), "")
                    }
                }, { t, path ->
                    if (t) {
                        toast("播放失败")
                    }
                })
            }
            4 -> {
                AudioPlayer.getInstance().stopPlay()
            }
            else -> {

            }
        }
    }

    /**
     * A blank path shows a toast and returns without replying, so the call stays unanswered.
     */
    fun apiUploadRecording(param: Map<String, Any>, result: MethodChannel.Result) {
        val path = param["path"] as String
        if (path.isBlank()) {
            ToastUtils.show("录音文件路径错误")
            return
        }
        apiUploadFile(listOf(path)) { isSuccess, url ->
            myCallBack(
                result,
                initResult(
                    msg = if (isSuccess) "上传成功" else "上传失败",
                    code = if (isSuccess) CallBackStatus.SUCCESS else CallBackStatus.FAIL,
                    data = url
                ), ""
            )
        }
    }

    /**
     * Uploads with the HOST_VOICE file type and needs a Flutter context and a non-null user. The
     * callback runs on the main dispatcher and receives only the first URL, e.g. [u1, u2] gives
     * (true, u1). An empty list gives (false, "").
     */
    fun apiUploadFile(filePaths: List<String>, onCallback: (Boolean, String) -> Unit) {
        CosUtil.getInstance().upload(
            FlutterChannelManager.context!!,
            filePaths,
            UserUtil.mUserInfo!!.user_id,
            CosUtil.FileType.HOST_VOICE
        ) { path ->
            GlobalScope.launch(Dispatchers.Main) {
                if (path.isEmpty()) {
                    onCallback(false, "")
                } else {
                    onCallback(true, path[0])
                }
            }
        }
    }

    /**
     * value is the number placed in the "code" field of every initResult envelope.
     */
    enum class CallBackStatus(val value: Int) {
        FAIL(0), SUCCESS(1), OTHER(2)
    }

    /**
     * This is the single route for replies. With a Result, Flutter is answered directly. Without
     * one, an intent with resultValue and apiName is broadcast, restricted to the Unity context's
     * own package. If UnityUtil.context is null, the reply is dropped.
     */
    fun myCallBack(result: MethodChannel.Result? = null, resultValue: String, apiName: String = "") {
        if (result == null) {
            val intent = Intent()
            intent.action = "com.belvetra.mike.native.call.unity"
            intent.putExtra("resultValue", resultValue)
            intent.putExtra("apiName", apiName)
            if (UnityUtil.context != null) {
                intent.setPackage(UnityUtil.context!!.packageName)
                UnityUtil.context!!.sendBroadcast(intent)
            }
        } else {
            result.success(resultValue)
        }
    }
}
