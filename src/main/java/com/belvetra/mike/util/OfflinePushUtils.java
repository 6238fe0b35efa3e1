/*
 * Turns an offline push's extra JSON string into an in-app navigation. gotoPage parses the outer
 * model, takes its jump path as a route key and its jump parameters as a second JSON object, then
 * calls the ActivityBuilder method for that route. The "/page/backHome" route instead works on the
 * live activity stack. Unknown routes do nothing, and any exception during parsing or navigation
 * is logged rather than thrown.
 */
package com.belvetra.mike.util;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.belvetra.mike.activity.ActivityBuilder;
import com.belvetra.mike.activity.busniess.msg.MessageOfficalActivity;
import com.belvetra.mike.activity.other.MainActivity;
import com.belvetra.mike.api.bean.push.OfflinePushModel;
import com.belvetra.mike.api.bean.push.PushModelValue;

import java.util.List;

public class OfflinePushUtils {

    /**
     * ext is the raw JSON from the push; context is passed to every ActivityBuilder call, so it
     * must be able to start activities.
     */
    public void gotoPage(Context context, String ext) {
        try {
            OfflinePushModel bean = GsonUtils.fromJson(ext, OfflinePushModel.class);
            if (bean != null){
                // The parameters are JSON nested as a string inside the outer JSON. If ex ends up
                // null, only routes that read it fail, with an exception caught below.
                PushModelValue ex = GsonUtils.fromJson(bean.getJumpParams(), PushModelValue.class);
                String type = bean.getJumpPath();
                // Bare and prefixed paths are both accepted: "leaflet" becomes "/page/leaflet",
                // while "/page/leaflet" is kept as is. A null jump path throws here and lands in
                // the catch.
                if (!type.contains("/page/")) type = "/page/" + type;
                switch (type) {
                    case "/page/leaflet":
                        ActivityBuilder.INSTANCE.startUserArticleActivity(context, ex.getId());
                        break;
                    case "/page/webURL":
                        ActivityBuilder.INSTANCE.startWebView(context, ex.getId());
                        break;
                    case "/page/userAppeal":
                        ActivityBuilder.INSTANCE.startUserComplaint(context, ex.getId(), ex.getComplaintType());
                        break;
                    case "/page/dressUp":
                        ActivityBuilder.INSTANCE.startDressUpPage(context);
                        break;
                    case "/page/userSetting":
                        ActivityBuilder.INSTANCE.startUserSignActivity(context);
                        break;
                    case "/page/bingPhone":
                        ActivityBuilder.INSTANCE.startBindPhonePage(context);
                        break;
                    case "/page/bingHome":
                        ActivityBuilder.INSTANCE.startBindPage(context);
                        break;
                    case "/page/rankList":
                        ActivityBuilder.INSTANCE.startRankPage(context);
                        break;
                    case "/page/userInfo":
                        LogUtils.e("跳转用户个人中心,条件分支");
                        ActivityBuilder.INSTANCE.startUserDetailActivityPush(context, ex.getId());
                        break;
                    case "/page/payPage":
                        ActivityBuilder.INSTANCE.startPayPage(context);
                        break;
                    case "/page/scriptHall":
                        ActivityBuilder.INSTANCE.startScriptListPage(context);
                        break;
                    case "/page/scriptDetail":
                        // The third argument is a fixed 1 for every push-driven script detail.
                        ActivityBuilder.INSTANCE.startScriptDetailActivityPush(context, ex.getId(), 1);
                        break;
                    case "/page/scriptRoom":
                        ActivityBuilder.INSTANCE.startRoomPage(context, ex.getId());
                        break;
                    // An order push opens the same room page as "/page/scriptRoom", keyed by the
                    // same id.
                    case "/page/scriptOrder":
                        ActivityBuilder.INSTANCE.startRoomPage(context, ex.getId());
                        break;
                    case "/page/backHome":
                        // Nothing new is started here: any running MainActivity is switched to its
                        // home view.
                        List<Activity> activityList = ActivityUtils.getActivityList();
                        for (Activity activity : activityList) {
                            // Matching is by simple class name, so the cast on the next line
                            // relies on that name belonging to MainActivity. The loop does not
                            // stop after a match.
                            if (activity.getClass().getSimpleName().equals("MainActivity")) {
                                ((MainActivity) activity).pushtoHome();
                                ActivityUtils.finishActivity(MessageOfficalActivity.class, true);
                            }
                        }
                        break;
                    case "/page/hostCenter":
                        ActivityBuilder.INSTANCE.goToHostCenter(context);
                        break;
                    case "/page/knapsack":
                        ActivityBuilder.INSTANCE.startUserBackPack(context);
                        break;
                    // Unrecognised routes are ignored without logging.
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Covers JSON parse errors and null results alike, so a bad push never crashes the
            // caller.
            LogUtils.e("错误", e.getMessage());
        }
    }
}
