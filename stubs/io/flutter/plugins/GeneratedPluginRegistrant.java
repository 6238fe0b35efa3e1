// Stand-in for Flutter's generated plugin registrant (io.flutter.plugins.GeneratedPluginRegistrant):
// the app bundles no Flutter plugins here, so there is nothing to register.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
