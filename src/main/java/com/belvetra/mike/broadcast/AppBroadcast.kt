/*
 * Receives broadcasts from the Unity side and dispatches them to OpenFunction. onReceive takes the
 * string array extra unityParam. callAndroid checks that the array has two elements, parses the
 * second with json2map and compares the first against the API names in openApi. It then calls the
 * matching OpenFunction method with the parsed map, and some of those calls also get a null and
 * their API name. A wrong element count or an unknown name only shows a toast.
 */
package com.belvetra.mike.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.util.platformUtil.openfunc.OpenApi
import com.belvetra.mike.util.platformUtil.openfunc.OpenFunction

class AppBroadcast : BroadcastReceiver() {

    /**
     * Supplies the API name strings that callAndroid compares against the first array element.
     */
    val openApi = OpenApi()//app提供APIz接口
    val openFunction = OpenFunction()//实现unity调用APP接口实例

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && context != null) {
            // Null when the extra is missing or is not a String array, in which case the broadcast
            // is ignored.
            val unityParam = intent.getStringArrayExtra("unityParam") //Unity 给出的参数
            if (unityParam != null) {
                callAndroid(unityParam)//调用Unity中定义的方法接口
            }
        }
    }


    /**
     * android调用接口
     *
     * @param param
     */
    fun callAndroid(param: Array<String?>) {
        // The expected layout is [apiName, jsonObjectString]; any other length is rejected before
        // parsing.
        if (param.size == 2) {
            // The JSON is parsed before the name is checked, so even APIs that use no arguments,
            // such as apiLeaveViceRoom, need a non-null second element; !! throws if it is null.
            val map: Map<String, Any> = json2map(param[1]!!)

            // Branches compare string contents, and the first match wins. Several calls also
            // receive null and their own name from openApi, and apiHttpRequest gets true as well.
            if (param[0] == openApi.apiHttpRequest) openFunction.apiHttpRequest(
                map,
                null,
                openApi.apiHttpRequest,
                true
            )
            else if (param[0] == openApi.apiSaveStorage) openFunction.apiSaveStorage(
                map,
                null,
                openApi.apiSaveStorage
            )
            else if (param[0] == openApi.apiGetStorage) openFunction.apiGetStorage(
                map,
                null,
                openApi.apiGetStorage
            )
            else if (param[0] == openApi.apiRemoveStorage) openFunction.apiRemoveStorage(
                map,
                null,
                openApi.apiRemoveStorage
            )
            else if (param[0] == openApi.apiClearAllStorage) openFunction.apiClearAllStorage(
                null,
                openApi.apiClearAllStorage
            )
            else if (param[0] == openApi.apiLeaveGroup) openFunction.apiLeaveGroup(
                map
            )
            else if (param[0] == openApi.apiSendGroupTextMsg) openFunction.apiSendGroupTextMsg(
                map,
                null,
                openApi.apiSendGroupTextMsg
            )
            else if (param[0] == openApi.apiSwitchMyMic) openFunction.apiSwitchMyMic(
                map
            )
            else if (param[0] == openApi.apiSwitchVoiceService) openFunction.apiSwitchVoiceService(
                map
            )
            else if (param[0] == openApi.apiLeaveViceRoom) openFunction.apiLeaveViceRoom()
            else if (param[0] == openApi.apiUserVoiceListener) openFunction.apiUserVoiceListener(
                openApi.apiUserVoiceListener
            )
            else if (param[0] == openApi.apiRemoveUserVoiceListener) openFunction.apiRemoveUserVoiceListener()
            else if (param[0] == openApi.apiCloseGame) openFunction.apiCloseGame(
                map
            )
            else if (param[0] == openApi.apiGameInfo) openFunction.apiGameInfo(
                openApi.apiGameInfo
            )
            else if (param[0] == openApi.apiCloseGameLoad) openFunction.apiCloseGameLoad()
            else if (param[0] == openApi.apiOtherDeviceLogined) openFunction.apiOtherDeviceLogined()
            else if (param[0] == openApi.apiChooseImage) openFunction.apiChooseUnityImage(map)
            else if (param[0] == openApi.apiGetIp) openFunction.apiGetIp()
            else if (param[0] == openApi.apiSharePic) openFunction.apiSharePic(map)
            else if (param[0] == openApi.apiDidBecomeActiveNotification) openFunction.apiDidBecomeActiveNotification()
            else if (param[0] == openApi.apiWillResignActiveNotification) openFunction.apiWillResignActiveNotification()
            else {
                // Reached when the name matches none of the OpenApi entries.
                ToastUtils.show("不合理请求（缺少方法名或参数字符串）")
            }
        } else {
            ToastUtils.show("不合理请求（缺少方法名或参数字符串）")
        }
    }


    /**
     * json转map
     *
     * @param str_json
     * @return
     */
    fun json2map(str_json: String): Map<String, Any> {
        var map: Map<String, Any>? = null
        try {
            // Gson reads an untyped JSON object into a map whose number values come back as
            // Double, so {"count":3} yields count mapped to 3.0, and OpenFunction receives them in
            // that form.
            map = Gson().fromJson<Map<String, Any>>(
                str_json,
                object : TypeToken<Map<String?, Any?>?>() {}.type
            )
        } catch (e: JsonSyntaxException) {
        }
        // A swallowed syntax error or a null result from Gson becomes an empty map, so callers
        // never get null.
        return map ?: mapOf()
    }
}
