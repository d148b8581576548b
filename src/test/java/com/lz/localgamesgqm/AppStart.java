/*
 * Drives the app the way a person would, one screen at a time. start() builds the first intent and
 * hands it to launch(), which pushes a Robolectric controller onto the stack. run() then advances
 * the main looper and, at each step, turns an activity started by the top screen into a new
 * controller, or into a return for a clear-top intent. A finishing top screen is popped and the
 * one below is resumed. The stack's head is always the visible screen: print() draws it and
 * shown() searches it for tap targets.
 */
package com.lz.localgamesgqm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start, not a test (surefire runs it only when named with -Dtest=AppStart).
 * The server stand-in runs beside it, and the manifest's providers start as on Android.
 * Starts the launcher activity (or -Dactivity=class with -Dextras=k=v,k:int=3), runs the main
 * looper, follows started and finished activities, taps the views named in -Dtaps=id1,id2 in
 * order (honouring FLAG_ACTIVITY_CLEAR_TOP), and one second after each step, at its end and before each change of screen prints
 * each visible view and saves target/screen-N.png. The window is a 640x360dp landscape phone, turned to
 * 360x640dp for a screen the manifest makes portrait.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Controllers of the open screens, newest first. push and peek both work on the head, so
     * peek() is the screen on top, and popping it uncovers the screen that started it.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Number of the last saved picture. It grows only when a file is written, so the first one is
     * screen-1.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // Only the constructor's effect is needed: it starts the server and puts its address in
        // sgqm.server before any screen runs.
        new TestServer();
        AppHost.startProviders();
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The first launcher match is used. With no match, get(0) throws
            // IndexOutOfBoundsException before any screen starts.
            List<android.content.pm.ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            intent = main.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        // Each entry splits at its first '='. With -Dextras=level:int=3,name=a=b, "level:int"
        // loses its 4-character suffix and gets the int 3, and "name" gets "a=b". Entries without
        // '=', including the empty string from an absent property, are skipped. A non-number after
        // :int throws NumberFormatException.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                String key = extra.substring(0, extra.indexOf('=')), value = extra.substring(extra.indexOf('=') + 1);
                if (key.endsWith(":int")) {
                    intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        launch(intent);
        long waitMs = Long.parseLong(System.getProperty("wait", "3000"));
        run(1000);
        run(waitMs);
        // Each name is looked up on whatever screen is on top at that moment, so a tap that opened
        // a screen sends the next name there. Any taps left once every screen has closed are
        // skipped.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty() || stack.isEmpty()) {
                continue;
            }
            Activity activity = stack.peek().get();
            // getIdentifier returns 0 for a name with no id resource, and that is reported like an
            // id no visible view carries.
            int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
            View view = id == 0 ? null : shown(activity.getWindow().getDecorView(), id);
            System.out.println("== tap " + tap + (view == null ? ": no such view on this screen" : ""));
            if (view != null) {
                view.performClick();
            }
            run(1000);
            run(waitMs);
        }
    }

    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("== start " + cls.getName() + " " + intent.getExtras());
        // The qualifiers are set before the controller is built, so the activity is created with
        // this orientation's configuration.
        turn(cls);
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Holds the phone as the manifest asks for this screen. */
    private static void turn(Class<?> cls) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), cls), 0);
        // Only SCREEN_ORIENTATION_PORTRAIT gives the portrait window; every other value,
        // unspecified included, gives landscape.
        RuntimeEnvironment.setQualifiers(info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? "w360dp-h640dp-port" : "w640dp-h360dp-land");
    }

    /** FLAG_ACTIVITY_CLEAR_TOP as Android does it: the screens above the named one close, and it gets the intent. */
    private boolean clearTop(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0
                || stack.stream().noneMatch(c -> c.get().getClass().getName().equals(name))) {
            return false;
        }
        // The loop stops at the topmost screen of that class, so with two instances the upper one
        // gets the intent. The check above guarantees the loop ends before the stack empties.
        while (!stack.peek().get().getClass().getName().equals(name)) {
            System.out.println("== finished " + stack.peek().get().getClass().getName());
            stack.pop().pause().stop().destroy();
        }
        turn(stack.peek().get().getClass());
        // The uncovered screen is restarted and started before newIntent, then resumed, which is
        // the order Android uses for a stopped activity.
        stack.peek().restart().start().newIntent(intent).resume();
        return true;
    }

    /** Runs the looper for ms, following new and finished activities, then prints the screen. */
    private void run(long ms) throws Exception {
        // Time runs in 100 ms steps, rounded up: ms=150 runs two steps, 200 ms. Each step handles
        // at most one start or one finish, and a start wins when both happen.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep lets background threads post their answers before the next
            // step.
            Thread.sleep(10);
            if (stack.isEmpty()) {
                break;
            }
            Activity top = stack.peek().get();
            // getNextStartedActivity removes the intent it returns, so each start is handled once.
            // Intents with no component are dropped.
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                print();
                if (!clearTop(next)) {
                    launch(next);
                }
            } else if (top.isFinishing()) {
                print();
                System.out.println("== finished " + top.getClass().getName());
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    turn(stack.peek().get().getClass());
                    stack.peek().restart().start().resume();
                }
            }
        }
        print();
    }

    private void print() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== no activity left");
            return;
        }
        Activity activity = stack.peek().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + activity.getClass().getSimpleName());
        print(root, "");
        // A window that has not been laid out has zero size. It is listed, but no picture is saved
        // and the counter does not move.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screen-" + (++shot) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== saved " + file);
        }
    }

    /** The first visible view with this id (hidden game views reuse the ids of the shown one). */
    private static View shown(View view, int id) {
        // A hidden view ends the search of its whole subtree, even when its id matches.
        if (view.getVisibility() != View.VISIBLE || view.getId() == id) {
            return view.getVisibility() == View.VISIBLE ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() > 0) {
            try {
                // Ids missing from the resources, such as ones generated at run time, make this
                // throw, and the number is printed instead.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
