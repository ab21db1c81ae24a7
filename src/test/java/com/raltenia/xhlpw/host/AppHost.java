package com.raltenia.xhlpw.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltenia.xhlpw.UserConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** Runs the app in Robolectric the way a phone would: one shop server, an activity stack, views found by id or text. */
public final class AppHost {
    private static ShopServer server;

    public static synchronized ShopServer server() {
        if (server == null) {
            try {
                server = ShopServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    public static String serverUrl() {
        return server().baseUrl();
    }

    /** Must run before anything loads YUHttpUrls, which reads the base URL once. */
    public static void pointAppAtServer() {
        UserConfig.getInstantce().setBaseUrl(serverUrl());
    }

    private static final class Entry {
        ActivityController<? extends Activity> ctl;
        Intent intent;
        int requestCode;
        Entry caller;
        boolean stopped;
        boolean resumed = true;
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private int toasts;

    public Activity launch(Class<? extends Activity> cls) {
        start(new Intent(app, cls), -1, null);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).ctl.get();
    }

    public List<Activity> activities() {
        List<Activity> l = new ArrayList<>();
        for (Entry e : stack)
            l.add(e.ctl.get());
        return l;
    }

    /** Runs the main looper until requests are answered and nothing more arrives, moving the clock at most 4 s. */
    public void settle() {
        ShadowLooper lp = shadowOf(Looper.getMainLooper());
        long end = now() + 15000, quiet = now(), sim = 0;
        while (now() < end) {
            boolean worked = !lp.isIdle();
            if (worked)
                lp.idle();
            worked |= follow();
            if (worked || busy()) {
                quiet = now();
            } else if (now() - quiet > 20 && sim < 4000 && lp.getNextScheduledTaskTime().toMillis() > 0) {
                lp.idleFor(Duration.ofMillis(100));
                sim += 100;
                follow();
                quiet = now();
                continue;
            } else if (now() - quiet > 300) {
                return;
            }
            sleep(5);
        }
    }

    private static long now() {
        return System.nanoTime() / 1000000;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** True while a NoHttp worker or an image decode is running. */
    private static boolean busy() {
        for (StackTraceElement[] st : Thread.getAllStackTraces().values())
            for (StackTraceElement f : st)
                if (f.getClassName().startsWith("com.yanzhenjie.nohttp.rest.") || f.getClassName().startsWith("com.bumptech.glide.load.engine.DecodeJob"))
                    return true;
        return false;
    }

    /** Starts the activities the app started and pops those it finished. */
    private boolean follow() {
        boolean changed = false;
        List<IntentForResult> started = new ArrayList<>();
        IntentForResult r;
        while ((r = shadowOf(app).getNextStartedActivityForResult()) != null)
            started.add(0, r);
        shadowOf(app).clearNextStartedActivities();
        Entry caller = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        for (IntentForResult s : started)
            start(s.intent, s.requestCode, caller);
        changed = !started.isEmpty();
        for (int i = stack.size() - 1; i >= 0; i--)
            if (i < stack.size() && stack.get(i).ctl.get().isFinishing()) {
                pop(stack.get(i));
                changed = true;
            }
        return changed;
    }

    private void start(Intent intent, int requestCode, Entry caller) {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null && app.getPackageName().equals(ri.activityInfo.packageName))
                cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        Class<? extends Activity> cls = null;
        int mode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
            mode = app.getPackageManager().getActivityInfo(cn, 0).launchMode;
        } catch (Exception e) {
            System.out.println("> (leaves the app: " + intent + ")");
            if (requestCode >= 0 && caller != null)
                shadowOf(caller.ctl.get()).receiveResult(intent, Activity.RESULT_CANCELED, null);
            return;
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
            while (!stack.isEmpty())
                pop(stack.get(stack.size() - 1));
        Entry old = null;
        for (Entry e : stack)
            if (e.ctl.get().getClass() == cls && !e.ctl.get().isFinishing())
                old = e;
        boolean single = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean topOnly = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        if (old != null && (single || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || (topOnly && old == stack.get(stack.size() - 1)))) {
            while (stack.get(stack.size() - 1) != old) {
                Entry e = stack.get(stack.size() - 1);
                e.ctl.get().finish();
                pop(e);
            }
            old.ctl.newIntent(intent);
            front(old);
            return;
        }
        Entry prev = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (prev != null && prev.resumed) {
            prev.ctl.pause();
            prev.resumed = false;
        }
        Entry e = new Entry();
        e.intent = intent;
        e.requestCode = requestCode;
        e.caller = caller;
        stack.add(e);
        e.ctl = Robolectric.buildActivity(cls, intent).setup();
        if (prev != null && !prev.stopped) {
            prev.ctl.stop();
            prev.stopped = true;
        }
    }

    private void pop(Entry e) {
        boolean wasTop = e == stack.get(stack.size() - 1);
        if (e.resumed)
            e.ctl.pause();
        if (!e.stopped)
            e.ctl.stop();
        e.ctl.destroy();
        stack.remove(e);
        Activity a = e.ctl.get();
        if (e.requestCode >= 0 && e.caller != null && stack.contains(e.caller)) {
            if (wasTop && e.caller.stopped && e.caller == stack.get(stack.size() - 1)) {
                e.caller.ctl.restart();
                e.caller.stopped = false;
            }
            shadowOf(e.caller.ctl.get()).receiveResult(e.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        }
        if (wasTop && !stack.isEmpty())
            front(stack.get(stack.size() - 1));
    }

    private void front(Entry e) {
        if (e.stopped) {
            e.ctl.restart();
            e.stopped = false;
        }
        if (!e.resumed) {
            e.ctl.resume().topActivityResumed(true);
            e.resumed = true;
        }
    }

    /** The showing dialog of the foreground activity, or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && owner(d) == top())
                return d;
        }
        return null;
    }

    private static Activity owner(Dialog d) {
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity))
            c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : d.getOwnerActivity();
    }

    private List<View> roots() {
        List<View> l = new ArrayList<>();
        Dialog d = dialog();
        if (d != null)
            l.add(d.getWindow().getDecorView());
        if (top() != null)
            l.add(top().getWindow().getDecorView());
        return l;
    }

    /** A shown view by id name or by shown text (exact first, then contained), the dialog before the activity. */
    public View view(String idNameOrText) {
        int id = app.getResources().getIdentifier(idNameOrText, "id", app.getPackageName());
        for (int pass = 0; pass < 3; pass++)
            for (View root : roots()) {
                View v = find(root, idNameOrText, id, pass);
                if (v != null)
                    return v;
            }
        throw new IllegalArgumentException("no shown view " + idNameOrText);
    }

    private static View find(View v, String s, int id, int pass) {
        if (!v.isShown())
            return null;
        if (pass == 0 ? id != 0 && v.getId() == id
                : v instanceof TextView && (pass == 1 ? ((TextView) v).getText().toString().trim().equals(s)
                        : ((TextView) v).getText().toString().contains(s)))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), s, id, pass);
                if (f != null)
                    return f;
            }
        return null;
    }

    public void click(String idNameOrText) {
        int id = app.getResources().getIdentifier(idNameOrText, "id", app.getPackageName());
        if (id != 0 && top() != null) {
            BottomNavigationView nav = bottomNav(top().getWindow().getDecorView());
            if (nav != null && nav.getMenu().findItem(id) != null) {
                nav.setSelectedItemId(id);
                settle();
                return;
            }
        }
        View v = view(idNameOrText);
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView && !(c.hasOnClickListeners())) {
                AdapterView<?> av = (AdapterView<?>) c.getParent();
                int pos = av.getPositionForView(c);
                av.performItemClick(c, pos, av.getItemIdAtPosition(pos));
                settle();
                return;
            }
            if (c.hasOnClickListeners() || c.isClickable()) {
                v = c;
                break;
            }
        }
        v.performClick();
        settle();
    }

    private static BottomNavigationView bottomNav(View v) {
        if (v instanceof BottomNavigationView)
            return v.isShown() ? (BottomNavigationView) v : null;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                BottomNavigationView n = bottomNav(((ViewGroup) v).getChildAt(i));
                if (n != null)
                    return n;
            }
        return null;
    }

    public void type(String idName, String text) {
        EditText e = (EditText) view(idName);
        e.requestFocus();
        e.setText(text);
        settle();
    }

    /** The back key: to the showing dialog, else to the foreground activity. */
    public void back() {
        Dialog d = dialog();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent k = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (d != null)
                d.dispatchKeyEvent(k);
            else if (top() != null)
                top().dispatchKeyEvent(k);
        }
        settle();
    }

    /** The foreground activity, its dialog, a new toast and each shown text with its id name. */
    public String screen() {
        StringBuilder b = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (Activity a : activities())
            names.append(names.length() > 0 ? " > " : "").append(a.getClass().getSimpleName());
        b.append("activity: ").append(names).append('\n');
        Dialog d = dialog();
        if (d != null)
            b.append("dialog: ").append(d.getClass().getName().replaceAll(".*\\.", "")).append('\n');
        if (ShadowToast.shownToastCount() != toasts) {
            toasts = ShadowToast.shownToastCount();
            b.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        for (View root : roots())
            texts(root, b);
        return b.toString();
    }

    private void texts(View v, StringBuilder b) {
        if (!v.isShown())
            return;
        String name = "-";
        if (v.getId() > 0)
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                name = "#" + Integer.toHexString(v.getId());
            }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().toString().trim().replace('\n', ' ');
            if (s.isEmpty() && v instanceof EditText && t.getHint() != null)
                s = "(" + t.getHint() + ")";
            if (!s.isEmpty() || v instanceof EditText)
                b.append("  ").append(name).append(v instanceof EditText ? " = " : ": ").append(s).append('\n');
        } else if (v.hasOnClickListeners() && !"-".equals(name)) {
            b.append("  [").append(name).append("]\n");
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                texts(((ViewGroup) v).getChildAt(i), b);
    }

    /** Draws the foreground window (and a showing dialog over it) to a PNG; needs GraphicsMode NATIVE. */
    public void shot(File png) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bm = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        root.draw(c);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            c.drawColor(Color.argb(110, 0, 0, 0));
            c.translate((bm.getWidth() - dv.getWidth()) / 2f, (bm.getHeight() - dv.getHeight()) / 2f);
            dv.draw(c);
        }
        File dir = png.getAbsoluteFile().getParentFile();
        if (dir != null)
            dir.mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
