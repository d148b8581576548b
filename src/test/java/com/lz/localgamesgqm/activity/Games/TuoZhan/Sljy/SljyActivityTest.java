/*
 * Plays the Sljy counting-memory game through a round under Robolectric. Each round shows boxes of
 * pictures; tapping memoPanel reaches answerPanel, where the option whose number is correctOption
 * is right. The test recomputes that count from the boxes' drawables before answering, then checks
 * the miss, ten right picks and the two floats at the end.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Sljy;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
public class SljyActivityTest {
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static SljyOptionView option(SljyGameView game, boolean right) {
        for (SljyOptionView option : new SljyOptionView[]{game.optionView0, game.optionView1, game.optionView2}) {
            if ((option.getNum() == game.correctOption) == right) {
                return option;
            }
        }
        throw new AssertionError("no such option");
    }

    @Test
    public void aRoundWithAWrongPickEndsInTheFinishFloatThenTheNoStaminaFloat() {
        SljyActivity activity = Robolectric.buildActivity(SljyActivity.class).setup().get();
        // Leaves one free play of "tl_sljy", so the finish float's next leads to the no-stamina
        // float.
        for (int i = 1; i < TiliManager.FREE_PER_DAY; i++) {
            TiliManager.consumeTili(activity, "tl_sljy");
        }
        SljyGameView game = activity.gameView;
        for (int round = 1; round <= 10; round++) {
            // Lets the round's pictures be laid out before they are counted.
            idle(100);
            // The right count is the number of pictures of the asked pattern in the boxes.
            int shown = 0;
            for (FrameLayout box : game.boxes) {
                // The visibility check sits in the loop condition, so hidden boxes add nothing;
                // each child is cast to ImageView.
                for (int i = 0; box.getVisibility() == View.VISIBLE && i < box.getChildCount(); i++) {
                    ImageView image = (ImageView) box.getChildAt(i);
                    // getCreatedFromResId is Robolectric's record of the resource a drawable was
                    // made from, compared here with answerImageRes.
                    shown += shadowOf(image.getDrawable()).getCreatedFromResId() == game.answerImageRes ? 1 : 0;
                }
            }
            assertEquals(game.correctOption, shown);
            game.memoPanel.performClick();
            assertEquals(View.VISIBLE, game.answerPanel.getVisibility());
            if (round == 1) {
                SljyOptionView wrong = option(game, false);
                wrong.performClick();
                assertEquals(View.VISIBLE, wrong.wrongIcon.getVisibility());
                idle(1600);
            }
            SljyOptionView right = option(game, true);
            right.performClick();
            assertEquals(View.VISIBLE, right.rightIcon.getVisibility());
            idle(1600);
        }
        assertEquals("1", ((TextView) activity.floatContainer.findViewById(R.id.tv_wrong)).getText().toString());
        activity.floatContainer.findViewById(R.id.btn_next).performClick();
        idle(100);
        assertNotNull(activity.floatContainer.findViewById(R.id.ll_more_chance));
    }
}
