/*
 * Plays CdbjActivity: over five questions it checks that the answer picture has the lowest rank of
 * those shown, then plays a full round with one miss through playRound.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.ChangDu;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lz.localgamesgqm.activity.Games.ShengHuo.ShengHuoPlay.idle;
import static com.lz.localgamesgqm.activity.Games.ShengHuo.ShengHuoPlay.playRound;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CdbjActivityTest {

    /**
     * Returns the first option whose picture is (right) or is not (wrong) the answer picture.
     */
    static CdbjOptionView pick(CdbjGameView g, boolean right) {
        for (CdbjOptionView o : g.optionViews) {
            if ((o.getPicId() == g.answerPicId) == right) return o;
        }
        throw new AssertionError();
    }

    /** The picture's place in its set, 1 for the longest (changdu_set_1). */
    static int rank(View v, int picId) {
        String name = v.getResources().getResourceEntryName(picId);
        // The rank is the number after the last underscore, so "changdu_set_3" gives 3; a name not
        // ending in digits makes parseInt throw.
        return Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
    }

    @Test
    public void theLongestOfThreeIsRightAndARoundEndsWithItsResult() throws Exception {
        final CdbjActivity a = Robolectric.buildActivity(CdbjActivity.class).setup().get();
        final CdbjGameView g = a.gameView;
        for (int q = 0; q < 5; q++) {
            // best is the smallest rank among the shown options, starting from 9.
            int best = 9;
            for (CdbjOptionView o : g.optionViews) best = Math.min(best, rank(o, o.getPicId()));
            assertEquals(best, rank(g, g.answerPicId));
            // setupRound draws the next question without any answer being given.
            g.setupRound();
        }
        assertEquals(0, playRound(a, () -> pick(g, false), () -> pick(g, true).performClick()).getChildCount());
        assertEquals(1, a.currentIndex);
    }
}
