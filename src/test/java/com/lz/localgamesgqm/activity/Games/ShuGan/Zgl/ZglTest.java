/*
 * Plays each Zgl pattern game through one round under Robolectric, using the Play helpers for
 * starting, tapping, waiting and reading the float. play answers whatever question view is shown:
 * it handles the picture view itself and passes every other view to answer together with that
 * view's "answer" field.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Zgl;

import android.content.Intent;
import android.view.View;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lz.localgamesgqm.activity.Games.ShuGan.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZglTest {

    /** Answers the shown question: the missing number, or the picture that carries the pattern on. */
    private static void play(ZglActivity a, boolean wrongFirst) {
        View game = shown(a);
        // In the picture view the right option is the visible one whose picture id equals answer;
        // wrong ends up as the last visible option that does not match.
        if (game instanceof ZglGameViewB) {
            ZglGameViewB pics = (ZglGameViewB) game;
            ZglOptionViewB right = null, wrong = null;
            for (ZglOptionViewB o : pics.options) {
                if (o.getVisibility() != View.VISIBLE) continue;
                if (o.getPicId() == pics.answer) right = o; else wrong = o;
            }
            // A wrong tap must leave no float after 1500 ms, so a miss does not end the round.
            if (wrongFirst) {
                tap(wrong);
                idle(1500);
                assertNull(floatShown(a));
            }
            tap(right);
            idle(1500);
        } else {
            answer(a, game, field(game, "answer"), wrongFirst);
        }
    }

    @Test
    public void listOpensEachPatternGame() {
        ZglListActivity list = Robolectric.buildActivity(ZglListActivity.class).setup().get();
        tap(list.findViewById(R.id.fl_ts_21_50));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ZglActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("zgl_ts_21_50", next.getStringExtra("mtype"));
    }

    @Test
    public void eachKindOfRowTakesItsRightAnswerAndARoundEndsAfterTen() {
        // One mtype of each row kind; each round is ten questions, the first answered wrong once,
        // and RoundFinishFloatView must appear only after the tenth.
        for (String mtype : new String[]{"zgl_xhgl_tx", "zgl_xhgl_sz", "zgl_jd", "zgl_ts_51_100"}) {
            ZglActivity a = start(ZglActivity.class, mtype, "tl_" + mtype, 0);
            for (int i = 0; i < 10; i++) {
                assertNull(floatShown(a));
                play(a, i == 0);
            }
            assertTrue(floatShown(a) instanceof RoundFinishFloatView);
        }
    }
}
