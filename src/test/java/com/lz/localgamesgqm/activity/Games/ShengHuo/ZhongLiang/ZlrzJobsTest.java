/*
 * Drives two weight-comparison games through their real activities, each opened from the list
 * screen by tapping its tile, and checks the balance rule that picks the answer picture. In the
 * round tests, playRound gets two callbacks: one that finds a wrong option and one that clicks the
 * right one. The second test skips the screen flow. It sets pictures and balance types on the left
 * balance directly and reads getAnswerPic. The last test first uses up all but one of the day's
 * free plays, so finishing the round must end in the no-stamina float, and watching the ad must
 * clear it.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang;

import android.view.View;
import android.view.ViewGroup;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang.Zlbj.ZlbjActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang.Zlbj.ZlbjGameView;
import com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang.Zlbj.ZlbjOptionView;
import com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang.Zlbj.ZlbjTianPingView;
import com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang.Zlbj2.Zlbj2Activity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang.Zlbj2.Zlbj2OptionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.TiliManager;

import static com.lz.localgamesgqm.activity.Games.ShengHuo.ShengHuoPlay.idle;
import static com.lz.localgamesgqm.activity.Games.ShengHuo.ShengHuoPlay.open;
import static com.lz.localgamesgqm.activity.Games.ShengHuo.ShengHuoPlay.playRound;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The weight games as a player meets them, and the balance's rule of which thing is heavier. */
@RunWith(RobolectricTestRunner.class)
public class ZlrzJobsTest {

    @Test
    public void zlbjPicksWhatTheBalanceShowsHeavier() throws Exception {
        // open is given the list activity, the tile to tap and the activity class it should lead
        // to.
        ZlbjActivity a = open(ZlrzListActivity.class, R.id.fl_zlbj_mode, ZlbjActivity.class);
        // The first callback only returns a wrong option. The second clicks the right one. Zero
        // children in the returned group means the round ended with nothing layered on top.
        assertEquals(0, playRound(a, () -> zlbj(a.gameView, false), () -> zlbj(a.gameView, true).performClick()).getChildCount());
    }

    /**
     * Returns the first visible option whose picture does (right true) or does not (right false)
     * match correctPicId; hidden options are skipped. If no option fits, it throws an
     * AssertionError, so the test fails here instead of passing on a null view.
     */
    static View zlbj(ZlbjGameView g, boolean right) {
        for (ZlbjOptionView o : g.optionViews) {
            if (o.getVisibility() == View.VISIBLE && (o.getPicId() == g.correctPicId) == right) return o;
        }
        throw new AssertionError();
    }

    @Test
    public void theHeavierThingIsTheLowerSideOrTheFewerOnALevelBalance() throws Exception {
        ZlbjActivity a = open(ZlrzListActivity.class, R.id.fl_zlbj_mode, ZlbjActivity.class);
        ZlbjGameView g = a.gameView;
        ZlbjTianPingView t = g.tianPingLeft;
        // On a tilted balance the lower side is heavier: one 1 against two 2s with LeftHeavier
        // gives 1.
        t.setPics(asList(1), asList(2, 2), ZlbjTianPingView.TianPingType.LeftHeavier);
        assertEquals(1, g.getAnswerPic(t));
        // Three 1s against one 2 with RightHeavier gives 2, whatever the counts.
        t.setPics(asList(1, 1, 1), asList(2), ZlbjTianPingView.TianPingType.RightHeavier);
        assertEquals(2, g.getAnswerPic(t));
        // On a level balance, fewer pieces means each is heavier: one 1 weighs as much as three
        // 2s, so 1 is the answer.
        t.setPics(asList(1), asList(2, 2, 2), ZlbjTianPingView.TianPingType.SameHeavier);
        assertEquals(1, g.getAnswerPic(t));
        // Two 1s balance one 2, so the single 2 is heavier and is the answer.
        t.setPics(asList(1, 1), asList(2), ZlbjTianPingView.TianPingType.SameHeavier);
        assertEquals(2, g.getAnswerPic(t));
        // whatever counts a weighing deals, the thing it was dealt as heavier shows heavier
        for (int i = 0; i < 30; i++) {
            // The array's sign chooses which picture is dealt heavier: {1} must give 1 and {-1}
            // must give 2. Repeating the deal thirty times covers many of the counts it can
            // choose.
            g.setupWeighing(t, 1, 2, new int[]{1}, 5);
            assertEquals(1, g.getAnswerPic(t));
            g.setupWeighing(t, 1, 2, new int[]{-1}, 5);
            assertEquals(2, g.getAnswerPic(t));
        }
    }

    @Test
    public void zlbj2PicksTheHeavyOfTwoAndTheLastStaminaEndsInTheNoStaminaFloat() throws Exception {
        Zlbj2Activity a = open(ZlrzListActivity.class, R.id.fl_zlbj2_mode, Zlbj2Activity.class);
        // The loop runs FREE_PER_DAY - 1 times and leaves exactly one free play, which this round
        // uses up.
        for (int i = 1; i < TiliManager.FREE_PER_DAY; i++) TiliManager.consumeTili(a, "tl_zlbj2");
        ViewGroup floats = playRound(a, () -> zlbj2(a, false), () -> zlbj2(a, true).performClick());
        assertTrue(floats.getChildAt(0) instanceof NoTiliFloatView);
        // an ad gives plays back and the next round starts
        floats.findViewById(R.id.ll_more_chance).performClick();
        // Two seconds of main-looper time let the ad's posted callbacks run before the float layer
        // is checked again.
        idle(2000);
        assertEquals(0, floats.getChildCount());
        assertTrue(TiliManager.hasTili(a, "tl_zlbj2"));
        // currentIndex of 1 shows the activity moved on to the next question after the ad.
        assertEquals(1, a.currentIndex);
    }

    /**
     * Unlike zlbj, no visibility check is made; every option in gameView.options is considered,
     * and the first match wins.
     */
    static View zlbj2(Zlbj2Activity a, boolean right) {
        for (Zlbj2OptionView o : a.gameView.options) {
            if ((o.getPicId() == a.gameView.answerPicId) == right) return o;
        }
        throw new AssertionError();
    }
}
