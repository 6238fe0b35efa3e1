// Stand-in for the Flutter engine (io.flutter.embedding.engine.FlutterEngine): no Dart VM and no
// rendering; it only owns the messenger (DartExecutor) that platform channels use.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
