/*
 * Turns the intent that opens the app from an offline push notification into either the raw
 * payload string or a checked OfflineMessageBean. Both public parsers read their sources in the
 * same order. With no extras they fall back to the payload the vivo receiver stored on click.
 * Otherwise an "ext" extra is used directly, and only when it is empty does the ROM decide between
 * the Xiaomi message under "key_message" and the OPPO "entity" extra. parseOfflineAction consumes
 * the vivo payload while parseOfflineMessage only peeks, so the message parser must run before the
 * action parser for both to see it.
 */
package com.belvetra.libpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RomUtils;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.belvetra.libpush.vivo.receiver.VivoReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.Map;
import java.util.Set;

public class OfflineMessageDispatcher {
    private static final String TAG = OfflineMessageDispatcher.class.getSimpleName();
    /**
     * Returns the payload text unparsed. It is null when there is no intent, when no source yields
     * text, or when "ext" is empty on a ROM that is neither Xiaomi nor OPPO.
     */
    public static String parseOfflineAction(Context context, Intent intent) {
        if (intent == null) {
            return null;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            // getParams clears the stored vivo payload, so a second call for the same click gets
            // an empty string and returns null.
            String ext = VivoReceiver.getParams();
            if (!TextUtils.isEmpty(ext)) {
                return ext;
            }
            return null;
        }
        String data = bundle.getString("ext");
        if (TextUtils.isEmpty(data)) {
            // Xiaomi and OPPO deliver the payload in different extras, so the ROM check picks
            // which one to read; Xiaomi is tested first.
            if (RomUtils.isXiaomi()){
                return  getXiaomiMessage(bundle);
            }else if (RomUtils.isOppo()){
                 String s = getOPPOMessage(bundle);
                LogUtils.e("离线推送内容",s);
                return  s;
            }
        }else {
            LogUtils.e("离线推送内容",data);
            return data;
        }
        return null;
    }

    /**
     * Reads sources in the same order as parseOfflineAction but parses the string into a bean. The
     * vivo, Xiaomi and "ext" payloads are container JSON whose entity field holds the bean, while
     * the OPPO payload is parsed as the bean itself.
     */
    public static OfflineMessageBean parseOfflineMessage(Context context, Intent intent) {
        if (intent == null) {
            return null;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            // Only peeks at the stored vivo payload: the splash screen asks parseOfflineAction
            // next for the same click, and that call consumes it.
            String ext = VivoReceiver.peekParams();
            if (!TextUtils.isEmpty(ext)) {
                return getOfflineMessageBeanFromContainer(context, ext);
            }
            return null;
        }
        String data = bundle.getString("ext");
        if (TextUtils.isEmpty(data)) {
            if (RomUtils.isXiaomi()){
                return  getOfflineMessageBeanFromContainer(context, getXiaomiMessage(bundle));
            }else if (RomUtils.isOppo()){
                String s = getOPPOMessage(bundle);
                LogUtils.e("离线推送内容",s);
                return  getOfflineMessageBean(context, s);
            }
        }else {
            LogUtils.e("离线推送内容",data);
            return getOfflineMessageBeanFromContainer(context, data);
        }
        return null;
    }


    /**
     * 小米离线推送
     */
    private static String getXiaomiMessage(Bundle bundle){
        // The Xiaomi SDK stores its MiPushMessage in the bundle as a Serializable; the payload is
        // the "ext" entry of that message's extra map.
        MiPushMessage message = (MiPushMessage) bundle.getSerializable("key_message");
        if (message == null) {
            return null;
        }
        Map<String, String> extra = (Map<String, String>) message.getExtra();
        String ext = extra.get("ext");
        LogUtils.e("离线推送内容",ext);
        return ext;
    }
    /**
     * OPPO离线推送
     */
    private static String getOPPOMessage(Bundle bundle){
        // Scans every key for "entity" and returns that value as text; returns null when no key
        // matches.
        Set<String> keys = bundle.keySet();
        if (keys != null) {
            for(String k : keys){
                Object v = bundle.get(k);
                if (TextUtils.equals("entity", k)){
                    return  v.toString();
                }
            }
        }
        return null;
    }

    /**
     * A Gson failure is logged and becomes a null result instead of propagating. A container whose
     * entity is null also ends as null through the check below.
     */
    private static OfflineMessageBean getOfflineMessageBeanFromContainer(Context context, String containerJson) {
        if (TextUtils.isEmpty(containerJson)) {
            return null;
        }
        OfflineMessageContainerBean containerBean = null;
        try {
            Gson gson = new Gson();
            containerBean = gson.fromJson(containerJson, OfflineMessageContainerBean.class);
        } catch (Exception e) {
            LogUtils.e("离线推送解析错误",e.getMessage());
        }
        if (containerBean == null) {
            return null;
        }
        return offlineMessageBeanValidCheck(context, containerBean.entity);
    }

    /**
     * Unlike the container path, a Gson parse exception here is not caught and reaches the caller.
     */
    private static OfflineMessageBean getOfflineMessageBean(Context context, String containerJson) {
        if (TextUtils.isEmpty(containerJson)) {
            return null;
        }
        Gson gson = new Gson();
        OfflineMessageBean  containerBean = (gson.fromJson(containerJson, OfflineMessageBean.class));
        return offlineMessageBeanValidCheck(context, containerBean);
    }

    private static OfflineMessageBean offlineMessageBeanValidCheck(Context context, OfflineMessageBean bean) {
        if (bean == null) {
            return null;
        }
        // Accepts only version 1 with action 1 or 2. For example, version 1 with action 2 passes,
        // while version 2 or action 3 shows a long toast with the application label and returns
        // null.
        if (bean.version != 1 || (bean.action != 1 && bean.action != 2)) {
            ToastUtil.toastLongMessage(String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo())));
            return null;
        }
        return bean;
    }

    public static boolean redirect(OfflineMessageBean bean) {
        return true;
    }
}
