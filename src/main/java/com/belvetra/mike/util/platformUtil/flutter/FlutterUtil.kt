package com.belvetra.mike.util.platformUtil.flutter

import android.app.Application
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import io.flutter.plugin.common.MethodChannel

/**
 * Opens the app's Flutter pages (named routes such as "userSetting", "leaflet") through
 * FlutterBoost, each in a FlutterCustomActivity.
 */
object FlutterUtil {

    /**
     * The reply of a Flutter call answered later from native code (apiChooseImage); set by
     * FlutterApiService before the call runs.
     */
    var resultCall: MethodChannel.Result? = null

    fun initFlutter(app: Application) {
        FlutterBoost.instance().setup(app, object : FlutterBoostDelegate {
            override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
                // Flutter pages open native pages through the OpenApi channels, not by route.
            }

            override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
                val activity = FlutterBoost.instance().currentActivity() ?: return
                val intent = FlutterBoostActivity.CachedEngineIntentBuilder(FlutterCustomActivity::class.java)
                    .destroyEngineWithActivity(false)
                    .url(options.pageName())
                    .urlParams(options.arguments())
                    .build(activity)
                if (options.requestCode() > 0) {
                    activity.startActivityForResult(intent, options.requestCode())
                } else {
                    activity.startActivity(intent)
                }
            }
        }) { }
    }

    /**
     * Opens the Flutter page [page] with [args]; a requestCode above 0 opens it for a result.
     */
    fun openFlutterView(page: String, args: Map<String, Any>, requestCode: Int = 0) {
        FlutterBoost.instance().open(
            FlutterBoostRouteOptions.Builder()
                .pageName(page)
                .arguments(HashMap(args))
                .requestCode(requestCode)
                .build()
        )
    }
}
