// Stand-in for Flutter's FlutterActivity (not served).
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

// No Dart code runs; the engine only carries the channels the activity opens.
public class FlutterActivity extends Activity {
    private FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new FlutterEngine();
    }

    public FlutterEngine getFlutterEngine() {
        return engine;
    }

    public Context getContext() {
        return this;
    }
}
