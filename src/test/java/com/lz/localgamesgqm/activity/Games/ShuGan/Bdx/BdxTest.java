/*
 * Plays the size-comparison levels through the shared Play helpers and checks the results a player
 * sees. play looks at which game view is on screen. The two sign views are answered from their two
 * number texts, the picture view from its TmBean counts, and any other view through Play.answer
 * with its public rightNum. Each sign or picture question gets one wrong tap before the right one.
 * The tests cover the list tile leading to level select, the passed level being saved, pictures
 * fitting their frames, the final level's pass float, and the stamina float once the free levels
 * are used.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Bdx;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.Com.CgSuccessFloatView;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.Com.SelectLevels.LevelSelectActivity;
import com.lz.localgamesgqm.activity.Games.Com.TgSuccessFloatView;
import com.lz.localgamesgqm.activity.Games.ShuGan.Bdx.kt.BdxKtGameViewA;
import com.lz.localgamesgqm.activity.Games.ShuGan.Bdx.kt.BdxKtGameViewB;
import com.lz.localgamesgqm.activity.Games.ShuGan.Bdx.sz.BdxSzGameViewA;
import com.lz.localgamesgqm.bean.TmBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LevelRecordStore;
import unnamed.TiliManager;

import static com.lz.localgamesgqm.activity.Games.ShuGan.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BdxTest {

    /**
     * Reads a TextView's text as an int. A non-numeric text throws NumberFormatException and fails
     * the test.
     */
    private static int num(View game, int id) {
        return Integer.parseInt(((TextView) game.findViewById(id)).getText().toString());
    }

    /** Taps a wrong choice (nothing moves on), then the right one. */
    private static void tapWrongThenRight(BdxActivity a, View wrong, View right) {
        // Each tap waits out the fast-click filter. The 1.5-second idle lets the game react before
        // the float layer is checked.
        tap(wrong);
        idle(1500);
        // A wrong tap must not finish the level, so no float may appear yet.
        assertNull(floatShown(a));
        tap(right);
        idle(1500);
    }

    /** Answers the shown question: which sign, which picture has more, or which number. */
    private static void play(BdxActivity a) {
        View game = shown(a);
        if (game instanceof BdxKtGameViewA || game instanceof BdxSzGameViewA) {
            boolean kt = game instanceof BdxKtGameViewA;
            // Integer.compare returns exactly -1, 0 or 1, so d + 1 indexes 0..2. signs[0] is taken
            // for num1 < num2 and signs[2] for num1 > num2.
            int d = Integer.compare(num(game, kt ? R.id.tv_kt_num1 : R.id.tv_sz_num1), num(game, kt ? R.id.tv_kt_num2 : R.id.tv_sz_num2));
            int[] signs = {R.id.iv_xiaoyu, R.id.iv_dengyu, R.id.iv_dayu};
            // (d + 2) % 3 is the next slot round the cycle, so it never equals d + 1. For d = -1
            // the right slot is 0 and the wrong one is 1; for d = 1 the right slot is 2 and the
            // wrong one is 0.
            tapWrongThenRight(a, game.findViewById(signs[(d + 2) % 3]), game.findViewById(signs[d + 1]));
        } else if (game instanceof BdxKtGameViewB) {
            TmBean q = ((BdxKtGameViewB) game).currentBean;
            // The order is deliberate: num1 < num2 picks optionView_1, equal picks optionView_2,
            // and num1 > num2 picks optionView_0.
            int[] picks = {R.id.optionView_1, R.id.optionView_2, R.id.optionView_0};
            int d = Integer.compare(q.getNum1(), q.getNum2());
            tapWrongThenRight(a, game.findViewById(picks[(d + 2) % 3]), game.findViewById(picks[d + 1]));
        } else {
            // Any other view is answered through its public rightNum field, with one wrong number
            // tapped first.
            answer(a, game, field(game, "rightNum"), true);
        }
    }

    @Test
    public void listOpensTheLevelsOfEachKind() {
        BdxListActivity list = Robolectric.buildActivity(BdxListActivity.class).setup().get();
        // Tapping the 21–50 number tile must start level select for mtype bdx_sz_21_50, not a
        // game.
        tap(list.findViewById(R.id.fl_bdx_sz_21_50));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LevelSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bdx_sz_21_50", next.getStringExtra("mtype"));
    }

    @Test
    public void eachKindOfQuestionTakesItsRightAnswerAndTheLevelIsSaved() {
        // Each pair is an mtype and a level number. The stamina scene is always "tl_" plus the
        // mtype.
        String[][] levels = {{"bdx_kt", "1"}, {"bdx_kt", "5"}, {"bdx_sz", "1"}, {"bdx_sz_51_100", "5"}};
        for (String[] l : levels) {
            BdxActivity a = start(BdxActivity.class, l[0], "tl_" + l[0], Integer.parseInt(l[1]));
            play(a);
            assertTrue(floatShown(a) instanceof CgSuccessFloatView);
            // The store must record the played level as passed under the same mtype.
            assertEquals(Integer.parseInt(l[1]), LevelRecordStore.getInstance(a).getPassedLevel(l[0]));
        }
    }

    @Test
    public void everyPictureOfAPictureLevelLiesInsideItsFrame() {
        // Level 8 of bdx_kt must show the picture view; any other view fails the cast.
        BdxKtGameViewB game = (BdxKtGameViewB) shown(start(BdxActivity.class, "bdx_kt", "tl_bdx_kt", 8));
        int placed = 0;
        for (ViewGroup frame : new ViewGroup[]{game.gridLayout1, game.gridLayout2}) {
            // placed counts pictures across both frames, so it advances together with i.
            for (int i = 0; i < frame.getChildCount(); i++, placed++) {
                View picture = frame.getChildAt(i);
                // Only the right and bottom edges are checked against the frame's size; left and
                // top are not.
                assertTrue("picture " + placed + " outside its frame", picture.getRight() <= frame.getWidth() && picture.getBottom() <= frame.getHeight());
            }
        }
        // The two frames together must hold exactly num1 + num2 pictures, one per counted item.
        assertEquals(game.currentBean.getNum1() + game.currentBean.getNum2(), placed);
    }

    @Test
    public void theLastLevelShowsThePassFloat() {
        // Level 12 of bdx_sz_11_20 is expected to be the range's last, so passing it shows
        // TgSuccessFloatView.
        BdxActivity a = start(BdxActivity.class, "bdx_sz_11_20", "tl_bdx_sz_11_20", 12);
        play(a);
        assertTrue(floatShown(a) instanceof TgSuccessFloatView);
    }

    @Test
    public void withTheDaysFreeLevelsUsedTheNextLevelWaitsBehindTheStaminaFloat() {
        BdxActivity a = start(BdxActivity.class, "bdx_kt", "tl_bdx_kt", 1);
        // Starting at 1 means FREE_PER_DAY - 1 consumptions here, leaving one free play.
        for (int i = 1; i < TiliManager.FREE_PER_DAY; i++) {
            TiliManager.consumeTili(a, "tl_bdx_kt");
        }
        play(a);
        tap(floatShown(a).findViewById(R.id.btn_next));
        // settle lets the next level's request run its background load before the float is read.
        settle();
        assertTrue(floatShown(a) instanceof NoTiliFloatView);
    }
}
