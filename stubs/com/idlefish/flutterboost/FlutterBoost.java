// Stand-in for FlutterBoost (com.idlefish.flutterboost.FlutterBoost): setup creates the shared
// (stand-in) FlutterEngine, keeps the app's delegate and tracks the current activity of each Application
// it is set up with; open() hands the page to the delegate's pushFlutterRoute, as there is no Dart router to ask.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {
    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    private static final FlutterBoost INSTANCE = new FlutterBoost();
    private FlutterEngine engine;
    private FlutterBoostDelegate delegate;
    private Activity currentActivity;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        if (engine == null) engine = new FlutterEngine(application);
        // The library's lifecycle callbacks also tell its Dart side when the app moves between
        // background and foreground; in this stub they only track the current activity.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    currentActivity = activity;
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    currentActivity = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (currentActivity == activity) currentActivity = null;
                }
            });
        if (callback != null) callback.onStart(engine);
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    public Activity currentActivity() {
        return currentActivity;
    }

    public void open(FlutterBoostRouteOptions options) {
        if (delegate == null) throw new IllegalStateException("FlutterBoost.setup has not run");
        delegate.pushFlutterRoute(options);
    }
}
