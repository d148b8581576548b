/*
 * Robolectric tests for SwtzActivity's two games, each opened from a mode page. choice() reads the
 * current question from GameSpStore, where it is saved as JSON under the game's key, and uses the
 * activity's gson to find the right or a wrong button in the shown game view. Taps adds 600 ms of
 * looper time to each click.
 */
package com.lz.localgamesgqm.activity;

import android.view.View;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.SwtzTmBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GameSpStore;
import unnamed.TiliManager;

import static com.lz.localgamesgqm.activity.Taps.idle;
import static com.lz.localgamesgqm.activity.Taps.option;
import static com.lz.localgamesgqm.activity.Taps.tap;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SwtzActivityTest {

    /** The button of the shown game whose number is (or is not) the saved question's answer. */
    private static View choice(SwtzActivity a, int game, String key, boolean right) {
        View v = a.findViewById(game);
        // The answer comes from the saved question rather than from the screen, so the question
        // must already be stored under key when this runs.
        String answer = a.gson.fromJson(GameSpStore.getInstance(a).getGameTime(key), SwtzTmBean.class).getAnswer() + "";
        return option(answer, right, (TextView) v.findViewById(R.id.tv_btn1_num),
                (TextView) v.findViewById(R.id.tv_btn2_num), (TextView) v.findViewById(R.id.tv_btn3_num));
    }

    @Test
    public void bothGamesTakeAWrongThenARightAnswer() {
        SwtzActivity a = Robolectric.buildActivity(SwtzActivity.class).setup().get();
        // Each row pairs a game's select button with its game view; keys holds the same games at
        // the same index.
        int[][] games = {{R.id.fl_select_dwbm, R.id.view_dwbm}, {R.id.fl_select_szbh, R.id.view_szbh}};
        String[] keys = {"swtz_dwbm", "swtz_szbh"};
        TextView level = a.findViewById(R.id.tv_level);
        for (int g = 0; g < 2; g++) {
            tap(a.findViewById(games[g][0]));
            assertEquals(View.VISIBLE, a.findViewById(games[g][1]).getVisibility());
            // A wrong answer leaves the level at 1, and a right one followed by 1300 ms raises it
            // to 2.
            tap(choice(a, games[g][1], keys[g], false));
            assertEquals("1", level.getText().toString());
            tap(choice(a, games[g][1], keys[g], true));
            idle(1300);
            assertEquals("2", level.getText().toString());
            // Back must return to the mode page, so the next iteration starts from it.
            tap(a.findViewById(R.id.iv_back));
            assertEquals(View.VISIBLE, a.findViewById(R.id.fl_select_mode_page).getVisibility());
        }
    }

    @Test
    public void theLastFreeRoundEndsOnTheNoStaminaFloatAndAnAdRestartsIt() {
        SwtzActivity a = Robolectric.buildActivity(SwtzActivity.class).setup().get();
        // Consumes "tl_swtz_szbh" FREE_PER_DAY - 1 times, so the opened round is the last before
        // the limit.
        for (int i = 0; i < TiliManager.FREE_PER_DAY - 1; i++) TiliManager.consumeTili(a, "tl_swtz_szbh");
        tap(a.findViewById(R.id.fl_select_szbh));
        // Five right answers end the round and show the no-stamina float.
        for (int q = 0; q < 5; q++) {
            tap(choice(a, R.id.view_szbh, "swtz_szbh", true));
            idle(1300);
        }
        // The more-chance button lives inside the float container. After 2000 ms the float is
        // gone, the level is back at 1 and the key's unlock count is 1.
        tap(a.floatContainer.findViewById(R.id.ll_more_chance));
        idle(2000);
        assertEquals(View.GONE, a.floatContainer.getVisibility());
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_level)).getText().toString());
        assertEquals(1, TiliManager.getUnlockCount("tl_swtz_szbh"));
    }
}
