/*
 * Plays the Txbh rotation game under Robolectric. The grid's second row repeats the first with
 * each picture turned, and the cell picView5 is hidden; the option whose angle equals that cell's
 * angle is right. The test checks this layout every round, then the miss, ten right picks and the
 * two floats.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Txbh;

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
public class TxbhActivityTest {
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static TxbhOptionView option(TxbhGameView game, boolean right) {
        for (TxbhOptionView option : new TxbhOptionView[]{game.optionView0, game.optionView1, game.optionView2}) {
            if ((option.getAngle() == game.picView5.getAngle()) == right) {
                return option;
            }
        }
        throw new AssertionError("no such option");
    }

    @Test
    public void aRoundWithAWrongPickEndsInTheFinishFloatThenTheNoStaminaFloat() {
        TxbhActivity activity = Robolectric.buildActivity(TxbhActivity.class).setup().get();
        // Leaves one play of "tl_txbh" for the day, so next after the round shows ll_more_chance.
        for (int i = 1; i < TiliManager.FREE_PER_DAY; i++) {
            TiliManager.consumeTili(activity, "tl_txbh");
        }
        TxbhGameView game = activity.gameView;
        for (int round = 1; round <= 10; round++) {
            // The second row turns each picture of the first by the hidden cell's angle.
            assertEquals(game.picView0.getPicResId(), game.picView3.getPicResId());
            // The float rotation is cast to int to compare with the integer angle, e.g. 90.0f
            // becomes 90.
            assertEquals(game.picView5.getAngle(), (int) game.picView3.picImage.getRotation());
            assertEquals(View.GONE, game.picView5.picImage.getVisibility());
            if (round == 1) {
                TxbhOptionView wrong = option(game, false);
                wrong.performClick();
                assertEquals(View.VISIBLE, wrong.wrongIcon.getVisibility());
                idle(1600);
            }
            TxbhOptionView right = option(game, true);
            right.performClick();
            assertEquals(View.VISIBLE, right.rightIcon.getVisibility());
            // A right pick reveals the hidden cell.
            assertEquals(View.VISIBLE, game.picView5.picImage.getVisibility());
            idle(1600);
        }
        assertEquals("1", ((TextView) activity.floatLayer.findViewById(R.id.tv_wrong)).getText().toString());
        activity.floatLayer.findViewById(R.id.btn_next).performClick();
        idle(100);
        assertNotNull(activity.floatLayer.findViewById(R.id.ll_more_chance));
    }
}
