/*
 * Plays two ten-question rounds in the picture adding and taking-away activities, answering each
 * question from a public field of the game view. Only the first question of the first round gets a
 * wrong tap first, so the round-finish float must show 1 mistake after round one and 0 after round
 * two.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Ktjjf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class KtjjfTest {

    /** Two rounds, a mistake in the first only: each round's float shows its own mistakes. */
    private static void playRound(Activity a, String answerField) {
        // Waits for the first level file, read off the main thread, to reach the screen.
        settle();
        for (int round = 1; round <= 2; round++) {
            for (int i = 0; i < 10; i++) {
                // No float may show mid-round; it may only appear after the tenth answer.
                assertNull(floatShown(a));
                View game = shown(a);
                answer(a, game, field(game, answerField), round == 1 && i == 0);
            }
            assertTrue(floatShown(a) instanceof RoundFinishFloatView);
            assertEquals(round == 1 ? "1" : "0", ((TextView) floatShown(a).findViewById(R.id.tv_wrong)).getText().toString());
            // Tapping next must start a fresh round with its mistake count reset.
            tap(floatShown(a).findViewById(R.id.btn_next));
            settle();
        }
    }

    @Test
    public void addingPicturesTakesTheRightSumAndARoundEndsAfterTen() {
        // The adding view keeps its answer in rightValue, the taking-away view in answer.
        playRound(Robolectric.buildActivity(KtJiafActivity.class).setup().get(), "rightValue");
    }

    @Test
    public void takingAwayPicturesTakesTheRightDifferenceAndARoundEndsAfterTen() {
        playRound(Robolectric.buildActivity(KtJianfActivity.class).setup().get(), "answer");
    }
}
