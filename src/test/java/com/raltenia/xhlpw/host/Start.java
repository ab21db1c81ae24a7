/*
 * Drives the app by hand. It restores the saved prefs and cache, points the app at the shop server
 * and launches the launcher activity. Then it reads steps from a file or from standard input and
 * prints the screen after each one. A failing step is printed with the app's stack frames and the
 * host is settled, so one bad step does not end the run. State is copied back after the launch and
 * after every step.
 */
package com.raltenia.xhlpw.host;

import android.app.Activity;
import android.app.Application;
import android.app.QueuedWork;
import android.content.Intent;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The start (run by tools/start.sh, skipped unless -Dstart is set): launches the manifest's launcher against the shop
 * server and runs steps, one a line: click X, longclick X, scroll ID, type ID TEXT, back, screen, shot FILE.png. Prefs
 * and cache persist in target/start-state between runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /**
     * Resolved against the working directory of the test JVM.
     */
    private static final File STATE = new File("target/start-state");
    /**
     * Package prefix used to leave this host's own frames out of printed traces.
     */
    private static final String HOST = Start.class.getPackage().getName();

    @Test
    public void run() throws Exception {
        // Without -Dstart the test is skipped rather than failed, so normal test runs pass over
        // it.
        Assume.assumeNotNull(System.getProperty("start"));
        Application app = RuntimeEnvironment.getApplication();
        File prefs = new File(app.getDataDir(), "shared_prefs");
        // Restored before the app is launched, so the app starts with the state of the last run.
        copy(new File(STATE, "shared_prefs"), prefs);
        copy(new File(STATE, "cache"), app.getCacheDir());
        AppHost.pointAppAtServer();
        say("shop server at " + AppHost.serverUrl());
        AppHost host = new AppHost();
        try {
            Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            host.launch(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class));
        } catch (Throwable t) {
            fail(t);
        }
        say(host.screen());
        save(app, prefs);
        // If the JVM exits while steps are still running, this hook prints a notice. It is removed
        // once the steps end normally.
        Thread exit = new Thread(() -> say("(the app ended the process)"));
        Runtime.getRuntime().addShutdownHook(exit);
        String steps = System.getProperty("start.steps");
        // -Dstart.steps names a file of steps; without it, steps are read from standard input.
        InputStream src = steps == null ? System.in : new FileInputStream(steps);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(src, StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped and produce no screen output.
                if (line.isEmpty() || line.startsWith("#"))
                    continue;
                System.out.println(">>> " + line);
                try {
                    step(host, line);
                } catch (Throwable t) {
                    fail(t);
                    host.settle();
                }
                say(host.screen());
                save(app, prefs);
            }
        }
        Runtime.getRuntime().removeShutdownHook(exit);
    }

    private static void step(AppHost host, String line) throws IOException {
        // Splits into at most 3 parts so the text of a type step may contain spaces. For example,
        // "type et_name a b" gives [type, et_name, a b].
        String[] w = line.split("\\s+", 3);
        // Everything after the command word, used by the steps that take a single argument.
        String arg = line.substring(w[0].length()).trim();
        switch (w[0]) {
            case "click":
                host.click(arg);
                break;
            case "longclick":
                host.longClick(arg);
                break;
            case "scroll":
                host.scroll(arg);
                break;
            case "type":
                // A type step with no text clears the field.
                host.type(w[1], w.length > 2 ? w[2] : "");
                break;
            case "back":
                host.back();
                break;
            case "screen":
                // settle() alone is enough here, because the screen is printed after every step
                // anyway.
                host.settle();
                break;
            case "shot":
                File f = new File(arg);
                if (!f.isAbsolute())
                    f = new File(System.getProperty("start.cwd", "."), arg);
                host.shot(f);
                say("saved " + f);
                break;
            default:
                // An unknown command prints the list of commands and does nothing else.
                say("steps: click <id-name or text> | longclick <id-name or text> | scroll <id-name> | type <id-name> <text>"
                        + " | back | screen | shot <file.png>");
        }
    }

    private static void say(String text) {
        for (String l : text.split("\n"))
            System.out.println("> " + l);
    }

    private static void fail(Throwable t) {
        say("! " + t);
        // At most 8 app frames are printed across the whole cause chain, and frames from this
        // host's package are skipped.
        int n = 0;
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c != t)
                say("! caused by " + c);
            for (StackTraceElement f : c.getStackTrace())
                if (f.getClassName().startsWith("com.raltenia.") && !f.getClassName().startsWith(HOST) && n++ < 8)
                    say("!   at " + f);
        }
    }

    /** Keeps the app's prefs and cache for the next run; after every step, as the app may end the process. */
    private static void save(Application app, File prefs) throws IOException {
        // Waits for pending SharedPreferences writes before the files are copied.
        QueuedWork.waitToFinish();
        // The old state is deleted first, so files the app removed do not come back on the next
        // run.
        delete(STATE);
        copy(prefs, new File(STATE, "shared_prefs"));
        copy(app.getCacheDir(), new File(STATE, "cache"));
    }

    private static void copy(File from, File to) throws IOException {
        File[] list = from.listFiles();
        // A missing source, or one that is not a directory, copies nothing.
        if (list == null)
            return;
        to.mkdirs();
        for (File f : list)
            if (f.isDirectory())
                copy(f, new File(to, f.getName()));
            else
                Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static void delete(File f) {
        File[] list = f.listFiles();
        if (list != null)
            for (File c : list)
                delete(c);
        f.delete();
    }
}
