// Stand-in for Flutter's engine (not served).
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor executor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return executor;
    }
}
