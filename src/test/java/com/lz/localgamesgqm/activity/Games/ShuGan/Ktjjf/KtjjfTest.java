package com.lz.localgamesgqm.activity.Games.ShuGan.Ktjjf;

import android.app.Activity;
import android.view.View;

import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lz.localgamesgqm.activity.Games.ShuGan.Play.*;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KtjjfTest {

    private static void playRound(Activity a, String answerField) {
        settle();
        for (int i = 0; i < 10; i++) {
            assertNull(floatShown(a));
            View game = shown(a);
            answer(a, game, field(game, answerField), i == 0);
        }
        assertTrue(floatShown(a) instanceof RoundFinishFloatView);
    }

    @Test
    public void addingPicturesTakesTheRightSumAndARoundEndsAfterTen() {
        playRound(Robolectric.buildActivity(KtJiafActivity.class).setup().get(), "rightValue");
    }

    @Test
    public void takingAwayPicturesTakesTheRightDifferenceAndARoundEndsAfterTen() {
        playRound(Robolectric.buildActivity(KtJianfActivity.class).setup().get(), "answer");
    }
}
