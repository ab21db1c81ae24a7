// Stand-in for Flutter's engine (R8-named k(); not served).
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor executor = new DartExecutor();

    /** getDartExecutor() */
    public DartExecutor k() {
        return executor;
    }
}
