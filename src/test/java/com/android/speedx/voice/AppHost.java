/*
 * Drives the app inside Robolectric and prints its screens to standard output. run starts the
 * launcher activity and then clicks each id named in the clicks property. Every action goes
 * through step, which prints a crash instead of failing. settle advances the main looper and
 * starts any activity the app requested. find and print walk the visible view trees of the top
 * activity and of shown dialogs.
 */
package com.android.speedx.voice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host: Robolectric creates MainApplication from the manifest and launches the launcher activity; this
 * prints what the screen shows (each visible view's id and text), clicks the views named in -Dclicks (id names,
 * comma-separated) one by one, and prints the screen after each. Run by the README's start command; not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    private static final String PACKAGE = "com.android.speedx.voice";

    /**
     * Controllers in start order; top() searches from the end for the newest live activity.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Test
    public void run() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(PACKAGE);
        String launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name;
        step(() -> start(new Intent().setClassName(PACKAGE, launcher)));
        print("start");
        String clicks = System.getProperty("clicks", "");
        // With no clicks property the value is empty, and split yields one empty name, which the
        // check below skips.
        for (String name : clicks.split(",")) {
            if (name.trim().isEmpty()) continue;
            // The view is looked up again before each click, since the previous click may have
            // changed the screen.
            View view = find(name.trim());
            if (view == null) {
                System.out.println("== no visible view with id " + name);
                continue;
            }
            step(() -> {
                view.performClick();
                settle();
            });
            print("after click " + name);
        }
    }

    private interface Step {
        void run() throws Exception;
    }

    /** Runs one step of the walk; when the app throws, prints where, as a device would show the crash. */
    private static void step(Step step) {
        try {
            step.run();
        } catch (Throwable t) {
            System.out.println("== the app stopped: " + t);
            StackTraceElement[] trace = t.getStackTrace();
            for (int i = 0; i < Math.min(6, trace.length); i++) System.out.println("     at " + trace[i]);
        }
    }

    private void start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() carries the activity through create, start and resume and makes it visible.
        started.add(Robolectric.buildActivity(type, intent).setup());
        settle();
    }

    /** Runs the main looper while background work (requests, timers) comes back, and follows started activities. */
    private void settle() throws Exception {
        // 40 rounds of 250 ms of looper time make 10 seconds of simulated time per settle. The 25
        // ms real sleeps let background threads post back.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            Thread.sleep(25);
            Activity top = top();
            Intent next = top == null ? null : shadowOf(top).getNextStartedActivity();
            if (next == null) next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // start calls settle again, so a chain of launches is followed recursively.
            if (next != null && next.getComponent() != null) start(next);
        }
    }

    private Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            // Finishing or destroyed activities are passed over, so a closed screen hands the top
            // back to the one below.
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity top = top();
        if (top != null) roots.add(top.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        }
        return roots;
    }

    private View find(String name) {
        List<View> roots = roots();
        // Roots are searched from last to first, so a view in a shown dialog is found before one
        // with the same id in the activity beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), name);
            if (v != null) return v;
        }
        return null;
    }

    private View find(View v, String name) {
        // A hidden view hides its whole subtree, so neither it nor its children can match.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (name.equals(idName(v))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), name);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void print(String title) {
        Activity top = top();
        System.out.println("== " + title + ": " + (top == null ? "no activity" : top.getClass().getSimpleName()));
        for (View root : roots()) print(root, "  ");
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        // Only views with an id or non-empty text are printed; unnamed containers are skipped, but
        // their children still appear.
        boolean shown = id != null || (text != null && text.length() > 0);
        if (shown) {
            System.out.println(indent + v.getClass().getSimpleName() + (id == null ? "" : " #" + id)
                    + (text == null || text.length() == 0 ? "" : " \"" + text + "\""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are indented one more level only under a printed parent, so skipped
            // containers add no depth.
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), shown ? indent + "  " : indent);
        }
    }

    private static String idName(View v) {
        // Views without an id, and framework ids from the android package, get no name.
        if (v.getId() == View.NO_ID) return null;
        try {
            Resources r = v.getResources();
            return r.getResourcePackageName(v.getId()).equals("android") ? null : r.getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
