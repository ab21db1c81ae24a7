package app;

import android.app.Application;

import util.Logger;

/** One-time app setup for the Flutter screen; later calls (each onListen) do nothing. */
public class AppInitializer {

    private static boolean initialized;

    public static synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        Logger.log("AppInitializer", "init " + application.getPackageName());
    }
}
