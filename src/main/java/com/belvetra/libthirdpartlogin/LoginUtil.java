/*
 * Wraps the Umeng social SDK for WeChat and QQ login. A process-wide singleton preinitializes and
 * initializes Umeng, records each platform's app credentials and file provider, and then fetches a
 * user's profile through that platform's authorization. The setup calls need to run before
 * getUserInfo, which hands its result to a single-method callback: the profile map on success, and
 * null on error or cancel.
 */
package com.belvetra.libthirdpartlogin;

import android.app.Activity;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 友盟第三方登录（微信、QQ）：初始化和获取授权用户信息
 */
public class LoginUtil {
    private static LoginUtil instance;

    /**
     * synchronized makes lazy creation yield one instance even when two threads call it first at
     * the same time.
     */
    public static synchronized LoginUtil getInstance() {
        if (instance == null) {
            instance = new LoginUtil();
        }
        return instance;
    }

    /** 用户信息回调，失败或取消时 data 为 null */
    public interface LoginCallBack {
        void onSuccess(Map<String, String> data);
    }

    public void initPreUMLogin(Context context, String umAppKey, String channel) {
        // preInit and init take the same key and channel; initUMLogin completes the setup that
        // this call prepares.
        UMConfigure.preInit(context, umAppKey, channel);
    }

    public void initUMLogin(Context context, String umAppKey, String channel) {
        // Registers the app with Umeng as a phone device type.
        UMConfigure.init(context, umAppKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public void setWechat(String appId, String secret, String fileProvider) {
        PlatformConfig.setWeixin(appId, secret);
        PlatformConfig.setWXFileProvider(fileProvider);
    }

    public void setQQ(String appId, String secret, String fileProvider) {
        PlatformConfig.setQQZone(appId, secret);
        PlatformConfig.setQQFileProvider(fileProvider);
    }

    public void getUserInfo(Activity activity, SHARE_MEDIA platform, final LoginCallBack callBack) {
        // All three outcomes funnel into onSuccess, so a caller can tell success from failure only
        // by whether data is null; onStart is ignored.
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The profile map is passed straight through to the caller.
                callBack.onSuccess(data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                callBack.onSuccess(null);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                callBack.onSuccess(null);
            }
        });
    }
}
