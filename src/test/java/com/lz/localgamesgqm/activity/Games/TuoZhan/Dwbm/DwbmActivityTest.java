/*
 * Plays the Dwbm game through a full round under Robolectric and checks that progress survives a
 * restart. button finds, among the three choice buttons, the one whose label matches the level's
 * answer, or any other one. The round test strings together a miss, ten right answers, the finish
 * float, the no-stamina float and its ad, with TiliManager holding the day's play count through
 * these steps.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Dwbm;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lz.localgamesgqm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.TiliManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DwbmActivityTest {
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The choice button showing answer, or another one when right is false. */
    private static FrameLayout button(DwbmView view, boolean right) {
        FrameLayout[] buttons = {view.btn1, view.btn2, view.btn3};
        TextView[] texts = {view.btn1Num, view.btn2Num, view.btn3Num};
        for (int i = 0; i < 3; i++) {
            // Labels are compared as strings, so the int answer is turned into text first; with
            // right false, the first label that differs is returned.
            if (texts[i].getText().toString().equals(view.levelBean.getAnswer() + "") == right) {
                return buttons[i];
            }
        }
        throw new AssertionError("no such button");
    }

    @Test
    public void aRoundWithAWrongPickEndsInTheFinishFloatThenTheNoStaminaFloatWhoseAdStartsANewRound() {
        DwbmActivity activity = Robolectric.buildActivity(DwbmActivity.class).setup().get();
        // Clears the day's spend for "tl_swtz_dwbm" and then spends all but one of FREE_PER_DAY,
        // so that by the time next is tapped after the round no play is left.
        TiliManager.resetSpend(activity, "tl_swtz_dwbm");
        for (int i = 1; i < TiliManager.FREE_PER_DAY; i++) {
            TiliManager.consumeTili(activity, "tl_swtz_dwbm");
        }
        DwbmView view = activity.dwbmView;
        button(view, false).performClick();
        idle(600);
        // A miss counts in errorCount but keeps progress at level 1.
        assertEquals(1, activity.errorCount);
        for (int level = 1; level <= 10; level++) {
            assertEquals(level, activity.progressView.getCur());
            button(view, true).performClick();
            // The right icon shows at once; 1400 ms later the next level is in place.
            assertEquals(android.view.View.VISIBLE, view.rightIcon.getVisibility());
            idle(1400);
        }
        FrameLayout floats = activity.floatLayout;
        assertEquals("1", ((TextView) floats.findViewById(R.id.tv_wrong)).getText().toString());
        floats.findViewById(R.id.btn_next).performClick();
        idle(100);
        assertNotNull(floats.findViewById(R.id.ll_more_chance));
        floats.findViewById(R.id.ll_more_chance).performClick();
        idle(2000);
        // The ad clears the floats, brings progress back to level 1 and restores stamina for
        // "tl_swtz_dwbm".
        assertEquals(0, floats.getChildCount());
        assertEquals(1, activity.progressView.getCur());
        assertTrue(TiliManager.hasTili(activity, "tl_swtz_dwbm"));
    }

    @Test
    public void reopeningResumesTheSavedLevel() {
        ActivityController<DwbmActivity> first = Robolectric.buildActivity(DwbmActivity.class).setup();
        DwbmView view = first.get().dwbmView;
        button(view, true).performClick();
        idle(1400);
        // Read after the move to level 2, so this is the answer of the level that should come
        // back.
        int answer = view.levelBean.getAnswer();
        first.pause().stop().destroy();

        DwbmActivity again = Robolectric.buildActivity(DwbmActivity.class).setup().get();
        // A fresh activity picks up level 2 with the same question, so the level is kept beyond
        // the destroyed instance.
        assertEquals(2, again.progressView.getCur());
        assertEquals(answer, again.dwbmView.levelBean.getAnswer());
    }
}
