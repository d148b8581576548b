package com.lz.localgamesgqm.activity.Games.ShuGan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lz.localgamesgqm.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: starts a ShuGan screen as a user does and answers its questions by tapping. */
public final class Play {
    private Play() {
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets a level file, read on the background thread, reach the screen. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            idle(50);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public static <T extends Activity> T start(Class<T> cls, String mtype, String tiliScene, int levelNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.putExtra("mtype", mtype);
        intent.putExtra("tiliScene", tiliScene);
        intent.putExtra("levelNo", levelNo);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The game view on screen: the visible child of the frame under the nav bar. */
    public static View shown(Activity a) {
        ViewGroup games = (ViewGroup) ((ViewGroup) a.findViewById(R.id.navView).getParent()).getChildAt(1);
        for (int i = 0; i < games.getChildCount(); i++) {
            if (games.getChildAt(i).getVisibility() == View.VISIBLE) {
                return games.getChildAt(i);
            }
        }
        throw new AssertionError("no game view shows");
    }

    /** What the result float layer holds. */
    public static View floatShown(Activity a) {
        ViewGroup layer = a.findViewById(R.id.fl_float);
        return layer.getChildCount() == 0 ? null : layer.getChildAt(0);
    }

    /** Visible tappable views under root whose number text is (or is not) answer. */
    public static List<View> options(View root, String answer, boolean right) {
        List<View> out = new ArrayList<>();
        collect(root, answer, right, out);
        return out;
    }

    private static void collect(View v, String answer, boolean right, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.hasOnClickListeners()) {
            String text = text(v);
            if (text != null && text.matches("\\d+") && text.equals(answer) == right) {
                out.add(v);
            }
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), answer, right, out);
            }
        }
    }

    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = text(((ViewGroup) v).getChildAt(i));
                if (t != null && t.length() > 0) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps as a user does, past the fast-click filter. */
    public static void tap(View v) {
        idle(600);
        v.performClick();
    }

    /**
     * Taps a wrong number (the question stays, no result shows) and then every copy of the right
     * one, and waits out the move to the next question.
     */
    public static void answer(Activity a, View game, String answer, boolean wrongFirst) {
        if (wrongFirst) {
            tap(options(game, answer, false).get(0));
            idle(1500);
            assertEquals(null, floatShown(a));
        }
        List<View> right = options(game, answer, true);
        assertFalse("no option " + answer + " in " + game.getClass().getSimpleName(), right.isEmpty());
        for (View v : right) {
            tap(v);
        }
        idle(1500);
    }

    /** Reads a public int or String field of a game view (its answer). */
    public static String field(Object o, String name) {
        try {
            return String.valueOf(o.getClass().getField(name).get(o));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
