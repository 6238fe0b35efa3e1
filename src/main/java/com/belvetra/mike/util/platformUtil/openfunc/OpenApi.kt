/*
 * Holds the method names that Flutter and the native side share. Each property's string equals the
 * property's own name, and this matters in two places. FlutterChannelManager names one channel
 * after each declared field, while FlutterApiService compares call.method against these values.
 * For example, field apiToast yields channel "apiToast", and a call whose method is "apiToast"
 * reaches OpenFunction.apiToast. Names with no branch in FlutterApiService, such as apiGetIp,
 * still get a channel but are answered with notImplemented.
 */
package com.belvetra.mike.util.platformUtil.openfunc

class OpenApi {
    // 原生公共api
    val apiHttpRequest: String = "apiHttpRequest"
    val apiSaveStorage: String = "apiSaveStorage"
    val apiGetStorage: String = "apiGetStorage"
    val apiRemoveStorage: String = "apiRemoveStorage"
    /**
     * Declared var, unlike the properties above. Reassigning a value would break the match,
     * because channels take the field name while dispatch compares the value.
     */
    var apiClearAllStorage: String = "apiClearAllStorage"
    var apiChooseImage: String = "apiChooseImage"

    var apiGetUserInfo: String = "apiGetUserInfo"
    var apiToast: String = "apiToast"
    var apiGetCityJson: String = "apiGetCityJson"
    var apiOpenPay: String = "apiOpenPay"
    var apiOpenMallSend: String = "apiOpenMallSend"
    var apiOpenUserCenter: String = "apiOpenUserCenter"
    var apiUserAuthSuccess: String = "apiUserAuthSuccess"
    var apiGetIp: String = "apiGetIp"

    // 群组信息
    var apiLeaveGroup: String = "apiLeaveGroup"
    var apiSendGroupTextMsg: String = "apiSendGroupTextMsg"

    // 游戏相关
    var apiGameInfo: String = "apiGameInfo"
    var apiCloseGame: String = "apiCloseGame"
    var apiCloseGameLoad: String = "apiCloseGameLoad"

    // 通用相关
    var apiOtherDeviceLogined: String = "apiOtherDeviceLogined" // 其它设备登录
    var apiSharePic: String = "apiSharePic" // 分享图片

    // app 前后台状态
    var apiDidBecomeActiveNotification: String = "apiDidBecomeActiveNotification"
    var apiWillResignActiveNotification: String = "apiWillResignActiveNotification"

    // 语音房，语音相关
    var apiSwitchVoiceService: String = "apiSwitchVoiceService" // 切换语音服务
    var apiSwitchMyMic: String =
        "apiSwitchMyMic" // 切换自己的麦位状态
    var apiLeaveViceRoom: String = "apiLeaveViceRoom" // 离开语音聊天室
    var apiUserVoiceListener: String =
        "apiUserVoiceListener" // 用户声音监听

    var apiRemoveUserVoiceListener: String =
        "apiRemoveUserVoiceListener" // 移除用户声音监听

    //弹窗事件
    var apiOpenEditDialog: String = "apiOpenEditDialog" // 编辑输入框
    var apiOpenTipsDialog: String = "apiOpenTipsDialog" // 消息提示框
    var apiRecording: String = "apiRecording" // 录音
    var apiUploadRecording: String = "apiUploadRecording" // 上传录音
}
