/*
 * Plays the Jyds memory game under Robolectric. Each round first shows the picture to remember;
 * startButton, or a 20 s countdown, then switches to the answer phase. In that phase the four
 * options are compared with the remembered picture by resource id, and option returns the match or
 * a non-match. The round test checks that ten rounds with one miss end in the finish float and
 * then the no-stamina float.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Jyds;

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
public class JydsActivityTest {
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static JydsOptionView option(JydsGameView game, boolean right) {
        for (JydsOptionView option : new JydsOptionView[]{game.option0, game.option1, game.option2, game.option3}) {
            if ((option.getPicResId() == game.answerPic.getPicResId()) == right) {
                return option;
            }
        }
        throw new AssertionError("no such option");
    }

    @Test
    public void aRoundWithAWrongPickEndsInTheFinishFloatThenTheNoStaminaFloat() {
        JydsActivity activity = Robolectric.buildActivity(JydsActivity.class).setup().get();
        // Leaves one free play of "tl_jyds" for the day, so next after this round finds none.
        for (int i = 1; i < TiliManager.FREE_PER_DAY; i++) {
            TiliManager.consumeTili(activity, "tl_jyds");
        }
        JydsGameView game = activity.gameView;
        for (int round = 1; round <= 10; round++) {
            // The picture is visible while it is being remembered and turns into the Question
            // placeholder once start is tapped.
            assertEquals(View.VISIBLE, game.answerPic.picImage.getVisibility());
            game.startButton.performClick();
            assertEquals(JydsPicView.PicStatus.Question, game.answerPic.getPicStatus());
            if (round == 1) {
                JydsOptionView wrong = option(game, false);
                wrong.performClick();
                assertEquals(View.VISIBLE, wrong.wrongMark.getVisibility());
                idle(1600);
            }
            JydsOptionView right = option(game, true);
            right.performClick();
            assertEquals(View.VISIBLE, right.rightMark.getVisibility());
            // A right pick shows the picture again at full alpha, 255.
            assertEquals(255, game.answerPic.picImage.getImageAlpha());
            idle(1600);
        }
        assertEquals("1", ((TextView) activity.floatContainer.findViewById(R.id.tv_wrong)).getText().toString());
        activity.floatContainer.findViewById(R.id.btn_next).performClick();
        idle(100);
        assertNotNull(activity.floatContainer.findViewById(R.id.ll_more_chance));
    }

    @Test
    public void theCountdownOpensTheAnswerPhaseAfterTwentySeconds() {
        JydsActivity activity = Robolectric.buildActivity(JydsActivity.class).setup().get();
        JydsGameView game = activity.gameView;
        // At 19.5 s the options are still hidden; one more second, past 20 s, opens them with the
        // same Question status that a tap on start gives.
        idle(19_500);
        assertEquals(View.GONE, game.optionsLayout.getVisibility());
        idle(1000);
        assertEquals(View.VISIBLE, game.optionsLayout.getVisibility());
        assertEquals(JydsPicView.PicStatus.Question, game.answerPic.getPicStatus());
    }
}
