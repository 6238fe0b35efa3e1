/*
 * Routes a Flutter method call to the matching OpenFunction handler. The incoming call.method
 * string is compared, branch by branch, against the string properties of a private OpenApi
 * instance, and the first equal one decides which OpenFunction method runs. Most branches hand the
 * MethodChannel.Result straight on, so that handler answers the call. Some branches also pass
 * call.arguments(), whose type is inferred from the handler's parameter. FlutterChannelManager
 * builds a new instance for every incoming call, so nothing held here outlives one call.
 */
package com.belvetra.mike.util.platformUtil.flutter

import android.content.Context
import com.belvetra.mike.util.platformUtil.openfunc.OpenApi
import com.belvetra.mike.util.platformUtil.openfunc.OpenFunction
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

// Flutter Service 文件
class FlutterApiService(context: Context) {
    /**
     * Only this object's values are compared, so a value changed on some other OpenApi object has
     * no effect on matching here.
     */
    private val flutterApi: OpenApi = OpenApi()
    private val baseFunction: OpenFunction = OpenFunction()
    private var myContext: Context = context
        set(value) {
            field = value
        }

    /**
     * Dispatches on call.method only, so a name works on whichever OpenApi channel it arrives. A
     * name matching no branch is answered with result.notImplemented().
     */
    fun callAction(call: MethodCall, result: MethodChannel.Result) {
        // ================ 原生公共api ================
        if (call.method == flutterApi.apiUserAuthSuccess) {
            baseFunction.apiUserAuthSuccess(result)
        } else if (call.method == flutterApi.apiGetCityJson) {
            baseFunction.apiGetCityJson(result)
        } else if (call.method == flutterApi.apiToast) {
            baseFunction.apiToast(call.arguments(), result)
        } else if (call.method == flutterApi.apiHttpRequest) {
            baseFunction.apiHttpRequest(call.arguments(), result)
        } else if (call.method == flutterApi.apiSaveStorage) {
            baseFunction.apiSaveStorage(call.arguments(), result)
        } else if (call.method == flutterApi.apiGetStorage) {
            baseFunction.apiGetStorage(call.arguments(), result)
        } else if (call.method == flutterApi.apiRemoveStorage) {
            baseFunction.apiRemoveStorage(call.arguments(), result)
        } else if (call.method == flutterApi.apiClearAllStorage) {
            baseFunction.apiClearAllStorage(result)
        } else if (call.method == flutterApi.apiOpenPay) {
            baseFunction.apiOpenPay(call.arguments(), result)
        } else if (call.method == flutterApi.apiOpenMallSend) {
            baseFunction.apiOpenMallSend(call.arguments(), result)
        } else if (call.method == flutterApi.apiOpenUserCenter) {
            baseFunction.apiOpenUserCenter(call.arguments(), result)
        } else if (call.method == flutterApi.apiChooseImage) {
            // Only this branch stores the result in FlutterUtil.resultCall instead of giving it to
            // the handler. This method therefore leaves the call unanswered, and the answer has to
            // come through that stored reference.
            FlutterUtil.resultCall = result
            baseFunction.apiChooseImage(call.arguments())
        } else if (call.method == flutterApi.apiGetUserInfo) {
            baseFunction.apiGetUserInfo(result)
        } else if (call.method == flutterApi.apiOpenEditDialog) {
            baseFunction.apiOpenEditDialog(call.arguments(), result)
        } else if (call.method == flutterApi.apiOpenTipsDialog) {
            baseFunction.apiOpenTipsDialog(call.arguments(), result)
        } else if (call.method == flutterApi.apiRecording) {
            baseFunction.apiRecording(call.arguments(), result)
        } else if (call.method == flutterApi.apiUploadRecording) {
            baseFunction.apiUploadRecording(call.arguments(), result)
        } else {
            result.notImplemented()
        }
    }

}
