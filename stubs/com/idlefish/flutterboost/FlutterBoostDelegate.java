// Stand-in for FlutterBoost (com.idlefish.flutterboost.FlutterBoostDelegate): the app's routing of
// native and Flutter pages.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
