/*
 * Plays the Szbh game through a round under Robolectric, reaching views only by id. The current
 * level is read back from GameSpStore under "swtz_szbh" as SwtzTmBean JSON, and button picks the
 * choice whose label matches its answer. After the round the stored level is empty, and the finish
 * float leads to the no-stamina float.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Szbh;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.Com.DatiProgressView;
import com.lz.localgamesgqm.bean.SwtzTmBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.GameSpStore;
import unnamed.TiliManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SzbhActivityTest {
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The choice showing the saved level's answer, or another one when right is false. */
    private static View button(SzbhActivity activity, boolean right) {
        // Reread on each call because the stored level changes with every level; the answer is
        // turned into text to match the labels.
        String saved = GameSpStore.getInstance(activity).getGameTime("swtz_szbh");
        String answer = new Gson().fromJson(saved, SwtzTmBean.class).getAnswer() + "";
        int[] buttons = {R.id.fl_btn1, R.id.fl_btn2, R.id.fl_btn3};
        int[] texts = {R.id.tv_btn1_num, R.id.tv_btn2_num, R.id.tv_btn3_num};
        for (int i = 0; i < 3; i++) {
            if (((TextView) activity.findViewById(texts[i])).getText().toString().equals(answer) == right) {
                return activity.findViewById(buttons[i]);
            }
        }
        throw new AssertionError("no such button");
    }

    @Test
    public void aRoundWithAWrongPickEndsInTheFinishFloatThenTheNoStaminaFloat() {
        SzbhActivity activity = Robolectric.buildActivity(SzbhActivity.class).setup().get();
        // Spends all but one of the day's plays of "tl_swtz_szbh" before the round.
        for (int i = 1; i < TiliManager.FREE_PER_DAY; i++) {
            TiliManager.consumeTili(activity, "tl_swtz_szbh");
        }
        DatiProgressView progress = activity.findViewById(R.id.progressV);
        TextView result = activity.findViewById(R.id.tv_result2);
        button(activity, false).performClick();
        idle(600);
        // 600 ms after a miss the result slot still shows "?".
        assertEquals("?", result.getText().toString());
        for (int level = 1; level <= 10; level++) {
            assertEquals(level, progress.getCur());
            View right = button(activity, true);
            right.performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_right_icon).getVisibility());
            idle(1400);
        }
        FrameLayout floats = activity.findViewById(R.id.fl_float);
        assertEquals("1", ((TextView) floats.findViewById(R.id.tv_wrong)).getText().toString());
        // The stored level is cleared to "" once the round is done.
        assertEquals("", GameSpStore.getInstance(activity).getGameTime("swtz_szbh"));
        floats.findViewById(R.id.btn_next).performClick();
        idle(100);
        assertNotNull(floats.findViewById(R.id.ll_more_chance));
    }
}
