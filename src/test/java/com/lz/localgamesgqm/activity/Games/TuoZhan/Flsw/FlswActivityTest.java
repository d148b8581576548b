/*
 * Plays one Flsw round under Robolectric: a miss, then ten right picks, the finish float and the
 * no-stamina float. The game view exposes its three cards and answerIndex; each card's answerId
 * names its odd picture, and the right card's answerId is 0.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Flsw;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lz.localgamesgqm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.TiliManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlswActivityTest {
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aRoundWithAWrongPickEndsInTheFinishFloatThenTheNoStaminaFloat() {
        FlswActivity activity = Robolectric.buildActivity(FlswActivity.class).setup().get();
        // Spends all but one of the day's free plays of "tl_flsw", so next after the round leads
        // to ll_more_chance.
        for (int i = 1; i < TiliManager.FREE_PER_DAY; i++) {
            TiliManager.consumeTili(activity, "tl_flsw");
        }
        FlswGameView game = activity.gameView;
        FlswOptionView[] options = {game.firstOption, game.secondOption, game.thirdOption};
        // Takes the card after the right one, wrapping around: answerIndex 2 gives card 0.
        FlswOptionView wrong = options[(game.answerIndex + 1) % 3];
        wrong.performClick();
        assertEquals(View.VISIBLE, wrong.wrongIcon.getVisibility());
        // The odd picture of the wrong card is marked.
        FlswPicView[] pics = {wrong.picA, wrong.picB, wrong.picC};
        int marked = 0;
        for (FlswPicView pic : pics) {
            if (pic.getPicStatus() == FlswPicView.PicStatus.Wrong) {
                marked++;
                assertEquals(wrong.answerId, pic.getPicResId());
            }
        }
        // Exactly one picture on the wrong card is marked Wrong, and it is the one whose resource
        // is the card's answerId.
        assertEquals(1, marked);
        idle(1600);
        // 1600 ms clears the mark while roundIndex stays 1, so the same question goes on.
        assertEquals(View.GONE, wrong.wrongIcon.getVisibility());
        for (int round = 1; round <= 10; round++) {
            assertEquals(round, activity.roundIndex);
            FlswOptionView right = options[game.answerIndex];
            assertEquals(0, right.answerId);
            right.performClick();
            assertEquals(View.VISIBLE, right.rightIcon.getVisibility());
            idle(1600);
        }
        assertEquals("1", ((TextView) activity.floatLayer.findViewById(R.id.tv_wrong)).getText().toString());
        activity.floatLayer.findViewById(R.id.btn_next).performClick();
        idle(100);
        assertNotNull(activity.floatLayer.findViewById(R.id.ll_more_chance));
    }
}
