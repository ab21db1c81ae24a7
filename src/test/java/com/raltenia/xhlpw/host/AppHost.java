/*
 * Drives the app's screens in Robolectric the way a user would, for the tests and for the start
 * tool. One shop server is started lazily for each JVM, and the app's base URL is pointed at it.
 * Each instance keeps its own stack of activity controllers. It starts what the app asked to
 * start, pauses and stops the screen below, destroys finished screens and hands their results
 * back. Every user action ends in settle(), so the next call sees the screen that resulted. Views
 * are searched only in the foreground window, which is a dialog's window when one is showing.
 */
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
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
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
import java.util.concurrent.locks.LockSupport;
import java.util.function.Predicate;

import shopserver.ShopServer;

/** Runs the app in Robolectric as a phone would: one shop server a JVM, an activity stack, views by id or text. */
public final class AppHost {
    /**
     * Shared by every AppHost and every test in the JVM; it stays null until server() is first
     * called.
     */
    private static ShopServer server;

    /** Once a JVM: YUHttpUrls fixes every endpoint from the base URL when it loads, and loaded classes are shared. */
    public static synchronized ShopServer server() {
        try {
            // Port 0 lets the server pick any free port, and later calls return the same server.
            return server != null ? server : (server = ShopServer.start(0));
        } catch (IOException e) {
            // Wrapped as an unchecked exception, so callers need not declare IOException.
            throw new IllegalStateException(e);
        }
    }

    public static String serverUrl() {
        return server().baseUrl();
    }

    /** The app's own base-URL setting; must run before anything loads YUHttpUrls. */
    public static void pointAppAtServer() {
        try {   // UserConfig keeps the Application of the first test that loaded it: give it this test's one
            java.lang.reflect.Field f = UserConfig.class.getDeclaredField("mContext");
            f.setAccessible(true);
            f.set(null, RuntimeEnvironment.getApplication());
            // screens of earlier tests are never destroyed and stay subscribed: each test gets its own bus
            f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            // With the cached default cleared, the next EventBus.getDefault() builds a new bus.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs after the reset, so the setting goes through this test's Application.
        UserConfig.getInstantce().setBaseUrl(serverUrl());
    }

    /**
     * One activity on the host's stack. The stopped and resumed flags record which lifecycle calls
     * were sent last, so pause, stop, restart and resume are each sent only when they are needed.
     */
    private static final class Entry {
        ActivityController<? extends Activity> ctl;
        Intent intent;
        int requestCode;
        /**
         * The entry that was on top when this one started, or null. It gets the result only when
         * requestCode is 0 or more.
         */
        Entry caller;
        boolean stopped;
        /**
         * Starts as true because buildActivity(...).setup() runs the activity through resume.
         */
        boolean resumed = true;
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    /**
     * How many toasts screen() has already reported, so that it prints only a toast that appeared
     * since.
     */
    private int toasts;
    /** Intents that no activity of the app answers (another app's screen, e.g. the package installer). */
    public final List<Intent> left = new ArrayList<>();

    public Activity launch(Class<? extends Activity> cls) {
        // A requestCode of -1 means no result is handed back to anyone.
        start(new Intent(app, cls), -1, null);
        settle();
        return top();
    }

    public Activity top() {
        // Returns null before any launch, or after every activity has finished.
        return stack.isEmpty() ? null : last().ctl.get();
    }

    private Entry last() {
        return stack.get(stack.size() - 1);
    }

    /**
     * Runs the main looper until requests are answered and nothing more arrives, moving the clock in 100 ms slices:
     * at most 4 s, and 1 s once another activity came to the front (so a new screen is seen as it opens).
     */
    public void settle() {
        ShadowLooper lp = shadowOf(Looper.getMainLooper());
        // end limits the loop to 15 s of real time. quiet holds the last real moment something
        // happened. sim counts the simulated milliseconds the clock has been moved, and limit caps
        // sim.
        long end = now() + 15000, quiet = now(), sim = 0, limit = 4000;
        Activity shown = top();
        while (now() < end) {
            // Runs the main-looper tasks that are already due; worked records that something ran.
            boolean worked = !lp.isIdle();
            if (worked)
                lp.idle();
            // follow() returns true when any activity was started or finished.
            worked |= follow();
            if (top() != shown) {
                shown = top();
                // For example, if a new activity comes to the front after 2300 ms of simulated
                // time, limit becomes 3300, so at most ten more 100 ms steps are taken.
                limit = Math.min(4000, sim + 1000);
            }
            // Background work counts as activity even while the looper is idle, so settle waits
            // for it instead of returning.
            if (worked || busy()) {
                quiet = now();
            } else if (now() - quiet > 10 && sim < limit && lp.getNextScheduledTaskTime().toMillis() > 0) {
                lp.idleFor(Duration.ofMillis(100));
                sim += 100;
                quiet = now();
                continue;
            } else if (now() - quiet > 300) {
                // Returns after 300 ms of real time with nothing run, no background work and no
                // clock step left to take.
                return;
            }
            // Sleeps 5 ms between polls so that worker threads get time to run.
            LockSupport.parkNanos(5000000);
        }
    }

    private static long now() {
        // Real time in milliseconds, which the simulated looper clock does not affect.
        return System.nanoTime() / 1000000;
    }

    /** True while a NoHttp worker or an image decode is running. */
    private static boolean busy() {
        // Looks through the stack of every live thread; a frame of either library on any thread
        // counts as busy.
        for (StackTraceElement[] st : Thread.getAllStackTraces().values())
            for (StackTraceElement f : st)
                if (f.getClassName().startsWith("com.yanzhenjie.nohttp.rest.")
                        || f.getClassName().startsWith("com.bumptech.glide.load.engine.DecodeJob"))
                    return true;
        return false;
    }

    /** Starts the activities the app started (in order) and pops those it finished. */
    private boolean follow() {
        List<IntentForResult> started = new ArrayList<>();
        // Each fetched start is put at the front of the list, which reverses the order in which
        // Robolectric hands them out.
        for (IntentForResult r; (r = shadowOf(app).getNextStartedActivityForResult()) != null; )
            started.add(0, r);
        // Also empties the plain queue of started activities, so nothing from this round is left
        // over.
        shadowOf(app).clearNextStartedActivities();
        for (Intent si; (si = shadowOf(app).getNextStartedService()) != null; )
            try {
                // Each started service is built and run through onCreate and onStartCommand at
                // once, with flags 0 and start id 1.
                Robolectric.buildService(Class.forName(si.getComponent().getClassName()).asSubclass(android.app.Service.class), si).create().startCommand(0, 1);
            } catch (ClassNotFoundException ex) { throw new IllegalStateException(ex); }
        // Every activity started in this round gets the current top as its caller, even when
        // several start together.
        Entry caller = stack.isEmpty() ? null : last();
        for (IntentForResult r : started)
            start(r.intent, r.requestCode, caller);
        boolean changed = !started.isEmpty();
        // Walks from the top down, so removing an entry does not shift the entries still to be
        // checked.
        for (int i = stack.size() - 1; i >= 0; i--)
            if (i < stack.size() && stack.get(i).ctl.get().isFinishing()) {
                pop(stack.get(i));
                changed = true;
            }
        return changed;
    }

    /**
     * Resolves the intent to one of the app's activities and puts it on the stack, following the
     * launch mode and the intent flags.
     */
    private void start(Intent intent, int requestCode, Entry caller) {
        ComponentName cn = intent.getComponent();
        // Implicit intents are resolved through the package manager and kept only when the match
        // is in this app's package; otherwise cn stays null.
        ResolveInfo ri = cn != null ? null : app.getPackageManager().resolveActivity(intent, 0);
        if (ri != null && app.getPackageName().equals(ri.activityInfo.packageName))
            cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        Class<? extends Activity> cls;
        int mode;
        try {
            // A null cn, a class that is not an Activity, or one missing from the manifest throws
            // here, and the intent is then counted as leaving the app.
            cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
            mode = app.getPackageManager().getActivityInfo(cn, 0).launchMode;
        } catch (Exception e) {
            System.out.println("> (leaves the app: " + intent + ")");
            left.add(intent);
            // A caller waiting for a result gets RESULT_CANCELED with no data at once.
            if (requestCode >= 0 && caller != null)
                shadowOf(caller.ctl.get()).receiveResult(intent, Activity.RESULT_CANCELED, null);
            return;
        }
        int flags = intent.getFlags();
        // CLEAR_TASK empties the whole stack before the new activity is added.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
            while (!stack.isEmpty())
                pop(last());
        Entry old = null;
        // The last live match, the one nearest the top, is the entry that gets reused.
        for (Entry e : stack)
            if (e.ctl.get().getClass() == cls && !e.ctl.get().isFinishing())
                old = e;
        boolean single = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        // For example, with Main > Login > Detail on the stack and Login started with CLEAR_TOP,
        // Detail is finished and popped, and Login gets onNewIntent and is resumed. No second
        // Login is created.
        if (old != null && (single || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || (singleTop && old == last()))) {
            while (last() != old) {
                last().ctl.get().finish();
                pop(last());
            }
            old.ctl.newIntent(intent);
            front(old);
            return;
        }
        Entry prev = stack.isEmpty() ? null : last();
        // The old top is paused before the new activity is created and stopped only after that
        // activity is set up, which is the platform's order of callbacks.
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

    /** Destroys a finished activity and hands its result to the one that started it for a result. */
    private void pop(Entry e) {
        // Read before the entry is removed: only popping the top entry brings another activity
        // forward.
        boolean wasTop = e == last();
        if (e.resumed)
            e.ctl.pause();
        if (!e.stopped)
            e.ctl.stop();
        e.ctl.destroy();
        stack.remove(e);
        Activity a = e.ctl.get();
        // The result is delivered only while the caller is still on the stack.
        if (e.requestCode >= 0 && e.caller != null && stack.contains(e.caller)) {
            // A caller that becomes the top is restarted first, so onActivityResult runs after
            // onRestart and onStart and before front() resumes it.
            if (wasTop && e.caller.stopped && e.caller == last()) {
                e.caller.ctl.restart();
                e.caller.stopped = false;
            }
            shadowOf(e.caller.ctl.get())
                    .receiveResult(e.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        }
        if (wasTop && !stack.isEmpty())
            front(last());
    }

    /**
     * Brings an entry back to the foreground. Restart and resume are sent only when the entry is
     * stopped or not resumed, so calling this on a resumed entry does nothing.
     */
    private void front(Entry e) {
        if (e.stopped) {
            e.ctl.restart();
            e.stopped = false;
        }
        if (!e.resumed) {
            // Also reports the activity to Robolectric as the top resumed activity.
            e.ctl.resume().topActivityResumed(true);
            e.resumed = true;
        }
    }

    /** The showing dialog of the foreground activity, or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Looks at the newest shown dialog first.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context c = d.getContext();
            // Unwraps the dialog's context down to its Activity and falls back to the owner
            // activity; only a dialog of the current top is returned.
            while (c instanceof ContextWrapper && !(c instanceof Activity))
                c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && (c instanceof Activity ? c : d.getOwnerActivity()) == top())
                return d;
        }
        return null;
    }

    /** The foreground window: the showing dialog's, else the activity's. */
    public View window() {
        Dialog d = dialog();
        // Returns null when no activity is on the stack.
        return d != null ? d.getWindow().getDecorView() : top() == null ? null : top().getWindow().getDecorView();
    }

    /**
     * Depth-first search with each parent tested before its children. A view that is not shown
     * cuts off its whole subtree, so hidden views never match.
     */
    private static View find(View v, Predicate<View> p) {
        if (!v.isShown())
            return null;
        if (p.test(v))
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), p);
            if (f != null)
                return f;
        }
        return null;
    }

    private int id(String name) {
        // Returns 0 when no id has that name, and view() then falls back to searching by text.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** A shown view of the foreground window by id name, else by shown text (exact, then contained). */
    public View view(String idNameOrText) {
        int id = id(idNameOrText);
        // A search by id runs only when the name is a known id; otherwise v stays null and the
        // text searches take over.
        View w = window(), v = w == null || id == 0 ? null : find(w, x -> x.getId() == id);
        if (v == null && w != null)
            v = find(w, x -> x instanceof TextView && ((TextView) x).getText().toString().trim().equals(idNameOrText));
        if (v == null && w != null)
            v = find(w, x -> x instanceof TextView && ((TextView) x).getText().toString().contains(idNameOrText));
        if (v == null)
            throw new IllegalArgumentException("no shown view " + idNameOrText
                    + (dialog() != null ? " in " + dialog().getClass().getSimpleName() : ""));
        return v;
    }

    /** Clicks the view or its nearest clickable parent; a bottom-bar menu id selects that tab, a shown link its link. */
    public void click(String idNameOrText) {
        int id = id(idNameOrText);
        // The bottom bar is looked up only when the name is an id and no dialog is in front.
        View nav = id == 0 || dialog() != null || window() == null ? null
                : find(window(), x -> x instanceof BottomNavigationView);
        // A menu item is not a view, so the tab is chosen through setSelectedItemId instead of by
        // a click.
        if (nav != null && ((BottomNavigationView) nav).getMenu().findItem(id) != null) {
            ((BottomNavigationView) nav).setSelectedItemId(id);
            settle();
            return;
        }
        View v = view(idNameOrText), c = v;
        CharSequence s = v instanceof TextView ? ((TextView) v).getText() : "";
        // at is -1 unless the view's text contains the name, as when the view was matched by its
        // text; then only spans over that stretch of text count.
        int at = s.toString().indexOf(idNameOrText);
        ClickableSpan[] links = s instanceof Spanned && at >= 0
                ? ((Spanned) s).getSpans(at, at + idNameOrText.length(), ClickableSpan.class) : new ClickableSpan[0];
        // Walks up to the first view that has a listener or is clickable; if none is found up to
        // the root, the found view itself is clicked.
        while (c != null && !c.hasOnClickListeners() && !c.isClickable())
            c = c.getParent() instanceof View ? (View) c.getParent() : null;
        // A link under the text comes before the clickable parent, and the first such span is
        // called with the text view.
        if (links.length > 0)
            links[0].onClick(v);
        else
            (c != null ? c : v).performClick();
        settle();
    }

    /** Long-presses the view or its nearest long-clickable parent. */
    public void longClick(String idNameOrText) {
        View v = view(idNameOrText), c = v;
        // Same walk as in click, but it looks for the long-clickable flag only.
        while (c != null && !c.isLongClickable())
            c = c.getParent() instanceof View ? (View) c.getParent() : null;
        (c != null ? c : v).performLongClick();
        settle();
    }

    /** Drags the list or scroll view with that id name up, as a finger would, to its end and once more there. */
    public void scroll(String idName) {
        View v = view(idName), root = window();
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        // Each drag runs from 4/5 to 1/5 of the view's visible height. For a visible rect with top
        // 100 and height 500, that is y 500 up to y 200. At most 100 drags are made.
        for (int n = 0; n < 100 && v.canScrollVertically(1); n++)
            drag(root, r.centerX(), r.top + r.height() * 4 / 5, r.top + r.height() / 5);
        // One more drag once the end is reached, as the doc comment of this method describes.
        drag(root, r.centerX(), r.top + r.height() * 4 / 5, r.top + r.height() / 5);
        settle();
    }

    private static void drag(View root, int x, int from, int to) {
        // All events share one down time. Moves come 16 ms apart in 20 px steps, and the up comes
        // 100 ms after the last move.
        long down = SystemClock.uptimeMillis(), t = down;
        root.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int y = from - 20; y > to; y -= 20)
            root.dispatchTouchEvent(MotionEvent.obtain(down, t += 16, MotionEvent.ACTION_MOVE, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, t + 100, MotionEvent.ACTION_UP, x, to, 0));
        // Runs the main-looper tasks that the gesture posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void type(String idName, String text) {
        EditText e = (EditText) view(idName);
        // Takes focus before the text changes, as typing into a real field would.
        e.requestFocus();
        e.setText(text);
        settle();
    }

    /** The back key, to the showing dialog or else the foreground activity. */
    public void back() {
        Dialog d = dialog();
        // Both a down and an up event are sent, since the back action is normally taken on the
        // key's up event.
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent k = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (d != null)
                d.dispatchKeyEvent(k);
            else if (top() != null)
                top().dispatchKeyEvent(k);
        }
        settle();
    }

    /** The activity stack, the dialog, a new toast, and each shown text (and page address) of the foreground window. */
    public String screen() {
        StringBuilder b = new StringBuilder("activity:");
        // Lists the stack from bottom to top, separated by " > ".
        for (Entry e : stack)
            b.append(e == stack.get(0) ? " " : " > ").append(e.ctl.get().getClass().getSimpleName());
        Dialog d = dialog();
        if (d != null)
            b.append("\ndialog: ").append(d.getClass().getSimpleName());
        // Each toast is reported only once: the count is remembered, so a later screen() prints a
        // toast only if another one has appeared.
        if (ShadowToast.shownToastCount() != toasts) {
            toasts = ShadowToast.shownToastCount();
            b.append("\ntoast: ").append(ShadowToast.getTextOfLatestToast());
        }
        if (window() != null)
            texts(window(), b);
        return b.append('\n').toString();
    }

    private static void texts(View v, StringBuilder b) {
        if (!v.isShown())
            return;
        String name = "-";
        // Ids with a zero top byte, such as those from View.generateViewId, are not resource ids,
        // so they keep the "-" name.
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0)
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                // A resource-style id with no entry name is shown in hex instead.
                name = "#" + Integer.toHexString(v.getId());
            }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().toString().trim().replace('\n', ' ');
            if (s.isEmpty() && v instanceof EditText && t.getHint() != null)
                s = "(" + t.getHint() + ")";
            if (v instanceof CompoundButton)
                s = (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + s;
            // Empty input fields with no hint are still printed, so every input field shows up.
            if (!s.isEmpty() || v instanceof EditText)
                b.append("\n  ").append(name).append(v instanceof EditText ? " = " : ": ").append(s);
        } else if (v instanceof WebView) {
            b.append("\n  ").append(name).append(": <").append(((WebView) v).getUrl()).append('>');
        } else if (v.hasOnClickListeners() && !"-".equals(name)) {
            b.append("\n  [").append(name).append(']');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            texts(((ViewGroup) v).getChildAt(i), b);
    }

    /** Draws the foreground activity, and a showing dialog over it, to a PNG; needs GraphicsMode NATIVE. */
    public void shot(File png) throws IOException {
        // Needs a foreground activity to be showing.
        View root = top().getWindow().getDecorView();
        // At least 1x1, since a bitmap cannot have zero size before layout.
        Bitmap bm = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        root.draw(c);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            c.drawColor(Color.argb(110, 0, 0, 0));
            // The dialog is centred over the dimmed activity. For example, a 720x1280 screen with
            // a 600x400 dialog draws the dialog at (60, 440).
            c.translate((bm.getWidth() - dv.getWidth()) / 2f, (bm.getHeight() - dv.getHeight()) / 2f);
            dv.draw(c);
        }
        // Creates the parent folders, so a nested relative path works too.
        if (png.getAbsoluteFile().getParentFile() != null)
            png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Launches the activity an intent names, with its extras (e.g. a notification's). */
    public Activity launch(Intent intent) {
        // Goes through start(), so launch modes, flags and intent resolving apply just as they do
        // for the app's own starts.
        start(intent, -1, null);
        settle();
        return top();
    }
}
