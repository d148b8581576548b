/*
 * Drives JjjsActivity under Robolectric through the game modes of each JiaJian list, with a
 * player's taps. It checks which game view shows, how wrong and right taps change the error count,
 * the result text and the round counter, and how rounds use up plays. The helpers start the
 * activity with the extras a list tile sends and move the main looper's clock so delayed posts
 * run. They also tap an option by matching its label against the answer, which the tests read
 * straight from the game view's fields. Wrong taps come before the right one, because the right
 * tap moves on to the next question after a delay.
 */
package com.lz.localgamesgqm.activity.Games.JiaJian;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;
import com.lz.localgamesgqm.activity.Index.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.TiliManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each list's modes played in JjjsActivity: the mode's game view, right and wrong answers, the round's end. */
@RunWith(RobolectricTestRunner.class)
public class JjjsActivityTest {
    /**
     * FRAMES and TEXTS are parallel arrays: TEXTS[i] is the label shown inside the clickable frame
     * FRAMES[i], and tap relies on that pairing.
     */
    private static final int[] FRAMES = {R.id.fl_grx_num1, R.id.fl_grx_num2, R.id.fl_grx_num3};
    private static final int[] TEXTS = {R.id.tv_grx_num1, R.id.tv_grx_num2, R.id.tv_grx_num3};

    /**
     * The main looper is paused in these tests, so delayed runnables such as answer feedback and
     * the next question run only when its clock is moved on by ms.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * mtype has the form "jjjs_<n>_<mode>" and tiliScene is "tl_" plus mtype, so "jjjs_50_ljqh"
     * gives "tl_jjjs_50_ljqh". setup() runs the lifecycle up to resume, and the 100 ms idle lets
     * startup posts run.
     */
    private static JjjsActivity start(String mtype) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JjjsActivity.class)
                .putExtra("mtype", mtype).putExtra("tiliScene", "tl_" + mtype);
        JjjsActivity activity = Robolectric.buildActivity(JjjsActivity.class, intent).setup().get();
        idle(100);
        return activity;
    }

    /** Taps an option of game that shows answer (right) or another number (wrong). */
    private static void tap(View game, int answer, boolean right) {
        for (int i = 0; i < 3; i++) {
            String shown = ((TextView) game.findViewById(TEXTS[i])).getText().toString();
            // Picks the first option whose match with the answer equals right. With the answer 7
            // shown as "3", "7", "9", right=true taps "7" and right=false taps "3".
            if (shown.equals("" + answer) == right) {
                game.findViewById(FRAMES[i]).performClick();
                // The 600 ms lets the click's posted work run before the caller asserts.
                idle(600);
                return;
            }
        }
        // Reached when no label fits, for example when every option shows the answer and a wrong
        // tap is asked for.
        throw new AssertionError("no such option");
    }

    private static String text(View game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void everyListsPracticeModesShowTheirGameAndJudgeAnswers() {
        // 4 ranges times 5 modes gives 20 activity runs, each finished before the next starts.
        for (int n : new int[]{10, 20, 50, 100}) {
            for (String mode : new String[]{"jiaflx", "jianflx", "ljqh", "ljqc", "jjhh"}) {
                JjjsActivity activity = start("jjjs_" + n + "_" + mode);
                // The game view's id is looked up by the name "gameView_" plus mode, so the loop
                // needs no R constant per mode.
                int gameId = activity.getResources().getIdentifier("gameView_" + mode, "id", activity.getPackageName());
                ViewGroup container = activity.findViewById(R.id.fl_container);
                for (int i = 0; i < container.getChildCount(); i++) {
                    View child = container.getChildAt(i);
                    // mode is the failure message; each child must be visible exactly when its id
                    // is gameId, so only the mode's own view shows.
                    assertEquals(mode, child.getId() == gameId, child.getVisibility() == View.VISIBLE);
                }
                View game = activity.findViewById(gameId);
                String first = text(game, R.id.tv_lx_num1) + text(game, R.id.tv_lx_num2);
                // The answer field lives on each view class, so the mode picks the cast, and the
                // string round-trip merges the five branches into one int.
                int answer = Integer.parseInt(mode.equals("jiaflx") ? "" + ((JiaflxGameView) game).answer
                        : mode.equals("jianflx") ? "" + ((JianflxGameView) game).answer
                        : mode.equals("ljqh") ? "" + ((LjqhGameView) game).answer
                        : mode.equals("ljqc") ? "" + ((LjqcGameView) game).answer : "" + ((JjhhGameView) game).answer);

                // A first wrong tap leaves the result at "?" and raises errorCount to 1.
                tap(game, answer, false);
                assertEquals("?", text(game, R.id.tv_lx_result));
                assertEquals(1, activity.errorCount);
                // A second miss on the same question leaves errorCount at 1, so the test expects a
                // question to count at most one error.
                tap(game, answer, false);
                assertEquals(1, activity.errorCount);

                // The right tap shows the answer and the right icon at once, while round is still
                // 1; only after the 1300 ms idle does round reach 2, with the result back at "?"
                // and the icon gone.
                tap(game, answer, true);
                assertEquals("" + answer, text(game, R.id.tv_lx_result));
                assertEquals(View.VISIBLE, game.findViewById(R.id.iv_lx_right_icon).getVisibility());
                assertEquals(1, activity.round);
                idle(1300);
                assertEquals(2, activity.round);
                assertEquals("?", text(game, R.id.tv_lx_result));
                assertEquals(View.GONE, game.findViewById(R.id.iv_lx_right_icon).getVisibility());
                activity.finish();
            }
        }
    }

    @Test
    public void makeTenAndBreakTenWalkThroughTheirSteps() {
        // step starts at 1, a wrong tap keeps it there, and each right tap moves it on by two
        // until the last one, which ends at 6. With num1 8 and sum 13 the taps are 2, then 3, then
        // 13.
        JjjsActivity activity = start("jjjs_20_csf");
        CsfGameView csf = activity.csfGameView;
        assertEquals(View.VISIBLE, csf.getVisibility());
        int num1 = csf.question.getNum1(), sum = csf.question.getAnswer();
        assertEquals(10 - num1, csf.answer);
        tap(csf, csf.answer, false);
        assertEquals(1, csf.step);
        tap(csf, 10 - num1, true);
        assertEquals(3, csf.step);
        assertEquals("" + (10 - num1), text(csf, R.id.tv_step1_num));
        // The second right tap is the part over ten, sum - 10, which is 3 for a sum of 13.
        tap(csf, sum - 10, true);
        assertEquals(5, csf.step);
        tap(csf, sum, true);
        assertEquals(6, csf.step);
        assertEquals("" + sum, text(csf, R.id.tv_lx_result));
        idle(1300);
        assertEquals(2, activity.round);
        assertEquals(1, csf.step);
        activity.finish();

        // With num1 14 and num2 6 the right taps are 4 (14 - 10), then 4 (10 - 6), then 8. Here
        // the miss falls on the last step, and errorCount still counts it.
        activity = start("jjjs_20_psf");
        PsfGameView psf = activity.psfGameView;
        assertEquals(View.VISIBLE, psf.getVisibility());
        num1 = psf.question.getNum1();
        int num2 = psf.question.getNum2();
        tap(psf, num1 - 10, true);
        assertEquals(3, psf.step);
        tap(psf, 10 - num2, true);
        assertEquals(5, psf.step);
        tap(psf, num1 - num2, false);
        assertEquals(1, activity.errorCount);
        tap(psf, num1 - num2, true);
        assertEquals(6, psf.step);
        idle(1300);
        assertEquals(2, activity.round);
    }

    @Test
    public void tenRightAnswersFinishTheRoundAndSpendTiliUntilAnAdGivesItBack() {
        JjjsActivity activity = start("jjjs_50_ljqh");
        FrameLayout floats = activity.findViewById(R.id.fl_float);
        // Each round is ten right answers, and the float layer must stay empty while questions are
        // shown. Only round 1's first question gets a miss, which is why round 1 reports one wrong
        // and later rounds report none.
        for (int round = 1; round <= TiliManager.FREE_PER_DAY; round++) {
            for (int q = 0; q < 10; q++) {
                assertEquals(0, floats.getChildCount());
                if (round == 1 && q == 0) {
                    tap(activity.ljqhGameView, activity.ljqhGameView.answer, false);
                }
                tap(activity.ljqhGameView, activity.ljqhGameView.answer, true);
                idle(1300);
            }
            assertTrue(floats.getChildAt(0) instanceof RoundFinishFloatView);
            // each round shows only its own mistakes
            assertEquals(round == 1 ? "1" : "0", ((TextView) floats.findViewById(R.id.tv_wrong)).getText().toString());
            // btn_next starts the next round while plays remain. After FREE_PER_DAY rounds the
            // scene has no plays left, and the next float is NoTiliFloatView instead of a new
            // round.
            floats.findViewById(R.id.btn_next).performClick();
            idle(600);
        }
        assertFalse(TiliManager.hasTili(activity, "tl_jjjs_50_ljqh"));
        assertTrue(floats.getChildAt(0) instanceof NoTiliFloatView);

        // the reward ad gives the plays back and the next round starts
        floats.findViewById(R.id.ll_more_chance).performClick();
        // The 5000 ms lets the ad click's delayed work finish before the test expects plays back,
        // an empty float layer and round reset to 1.
        idle(5000);
        assertTrue(TiliManager.hasTili(activity, "tl_jjjs_50_ljqh"));
        assertEquals(0, floats.getChildCount());
        assertEquals(1, activity.round);
    }

    @Test
    public void homeOnTheRoundFinishFloatBringsTheMainScreenBackToTheTop() {
        // The game is opened through a real tile click, so the activity gets exactly the intent
        // the 10 list sends.
        Jjjs10ListActivity list = Robolectric.buildActivity(Jjjs10ListActivity.class).setup().get();
        list.findViewById(R.id.fl_jjjs_ljqh).performClick();
        JjjsActivity activity = Robolectric.buildActivity(JjjsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        for (int q = 0; q < 10; q++) {
            tap(activity.ljqhGameView, activity.ljqhGameView.answer, true);
            idle(1300);
        }
        activity.findViewById(R.id.btn_index).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), home.getComponent().getClassName());
        // Masking keeps other flags from failing the check, while both CLEAR_TOP and SINGLE_TOP
        // must be set: an existing IndexActivity is brought to the top and the activities above it
        // are cleared.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, home.getFlags() & flags);
    }
}
