package com.lz.localgamesgqm.activity.Games.ShengHuo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import unnamed.SoundPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the ShengHuo job tests do as a player: open a game from its list, miss once, then play a round out. */
public class ShengHuoPlay {

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The list, a tap on the game's tile, and the game screen that tap starts. */
    public static <T extends Activity> T open(Class<? extends Activity> list, int tile, Class<T> game) {
        Activity l = Robolectric.buildActivity(list).setup().get();
        l.findViewById(tile).performClick();
        Intent next = shadowOf(l).getNextStartedActivity();
        assertEquals(game.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(game, next).setup().get();
        idle(100);
        return a;
    }

    /** A field the game keeps to itself (the answer of the question on screen). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /**
     * A wrong pick on the first question (the error sound, the question stays), then right answers
     * until the round finish float shows ten questions with one missed; then its next button.
     * Returns the float layer: empty when a new round started.
     */
    public static ViewGroup playRound(Activity a, Callable<View> wrong, Runnable right) throws Exception {
        wrong.call().performClick();
        assertEquals(R.raw.answer_error, SoundPlayer.getInstance(a).lastRawId);
        idle(1600);
        ViewGroup floats = a.findViewById(R.id.fl_float);
        for (int i = 0; i < 10; i++) {
            assertEquals(0, floats.getChildCount());
            right.run();
            assertEquals(R.raw.answer_right, SoundPlayer.getInstance(a).lastRawId);
            idle(1600);
        }
        assertTrue(floats.getChildAt(0) instanceof RoundFinishFloatView);
        assertEquals("10", ((TextView) floats.findViewById(R.id.tv_total)).getText().toString());
        assertEquals("1", ((TextView) floats.findViewById(R.id.tv_wrong)).getText().toString());
        floats.findViewById(R.id.btn_next).performClick();
        idle(100);
        return floats;
    }
}
