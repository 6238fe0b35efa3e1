/*
 * Receives OPPO push SDK result callbacks and links the OPPO registration to the Tencent IM
 * offline push setup. A successful onRegister keeps the registration ID on this instance and
 * records in PushManager that push is ready with the OPPO type; the other callbacks only log.
 * bindTim then sends that stored ID, together with the value from ConfigInfo's getImOPPO, to the
 * IM offline push manager. It must therefore run on the same instance after a successful
 * registration, or it sends an empty ID.
 */
package com.belvetra.libpush.oppo.callback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.belvetra.lib.tools.ConfigInfo;
import com.belvetra.libpush.PushManager;

/**
 * @Description: <OPPO推送>
 */
public class OPPOPushImpl implements ICallBackResultService {
    private static final String TAG = OPPOPushImpl.class.getSimpleName();
    /**
     * Empty until onRegister succeeds; bindTim reads it.
     */
    private String regsid = "";

    @Override
     public void onRegister(int responseCode, String registerID) {
         // Push is marked as initialised with the OPPO type only when registration succeeds.
         if (responseCode == 0) {
             regsid = registerID;
             PushManager.INSTANCE.setInitSuccess(true);
             PushManager.INSTANCE.setPushType(PushManager.INSTANCE.getTYPE_OPPO());
         }
         // Logged for every response code, success or failure.
         LogUtils.e(TAG , "onRegister responseCode: " + responseCode + " registerID: " + registerID);
    }

    @Override
    public void onUnRegister(int responseCode) {
        LogUtils.e(TAG , "onUnRegister responseCode: " + responseCode);
    }

    @Override
    public void onSetPushTime(int responseCode, String s) {
        LogUtils.e(TAG, "onSetPushTime responseCode: " + responseCode + " s: " + s);
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
        LogUtils.e(TAG, "onGetPushStatus responseCode: " + responseCode + " status: " + status);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        LogUtils.e(TAG, "onGetNotificationStatus responseCode: " + responseCode + " status: " + status);
    }

    public void createNotificationChannel(Context context){
        //8.0 以上才创建通知渠道
        if (android.os.Build.VERSION.SDK_INT >= 26){
            String appName = AppUtils.getAppName() + "通知";
            // NotificationManager accepts a repeat call with the same channel ID and updates the
            // name and description instead of adding a second channel.
            NotificationChannel notificationChannel = new NotificationChannel("王牌大侦探", appName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("oppo通知渠道");
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    //绑定im当离线推送到达时使用这个token
    public void bindTim(Context context){
        // regsid is read at call time, so calling this before a successful onRegister passes an
        // empty string.
        V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(ConfigInfo.INSTANCE.getImOPPO(), regsid);
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.e("oppo推送" , "初始化成功");

            }

            @Override
            public void onError(int i, String s) {
                // Failure details go only to the log; the caller is not told the outcome.
                LogUtils.e("oppo推送" , "初始化失败",s);
            }
        });
    }

}
