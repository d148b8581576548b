/*
 * Drives the Sys number-sense module end to end under Robolectric: the range list, the level
 * select, the three question views, the success floats, and the stamina and lock floats.
 * startLevel builds a SysActivity from mtype, stamina scene and level number, then waits for a
 * question view to appear. option and answerRight find and tap the choice that the shown view
 * counts as right or wrong, so each level test follows the same pattern: start, tap, then check
 * the activity's fields and the fl_float container. Time only moves when idle advances the main
 * looper, so each tap is followed by an idle long enough for the delayed step it sets off.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Sys;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.Com.CgSuccessFloatView;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.Com.SelectLevels.LevelSelectActivity;
import com.lz.localgamesgqm.activity.Games.Com.SelectLevels.LevelSelectItemView;
import com.lz.localgamesgqm.activity.Games.Com.TgSuccessFloatView;
import com.lz.localgamesgqm.activity.Index.IndexActivity;
import com.lz.localgamesgqm.bean.LockPointBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import unnamed.ChildFinder;
import unnamed.LevelRecordStore;
import unnamed.OptionStatus;
import unnamed.SoundPlayer;
import unnamed.TiliManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Sys jobs as a player meets them: list, level select, questions, floats and stamina. */
@RunWith(RobolectricTestRunner.class)
public class SysJobsTest {

    /**
     * Advances the paused main looper's clock by ms, running every task posted to fall due in that
     * span; the tests use it in place of real waiting for delayed UI steps.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts a level and waits until its file, read off the main thread, is shown. */
    static SysActivity startLevel(String mtype, int levelNo) throws InterruptedException {
        // The stamina scene is always "tl_" plus the mtype, e.g. "sys_11_20" gives "tl_sys_11_20",
        // the same pairing the list activity sends in the first test.
        Intent intent = new Intent().putExtra("mtype", mtype).putExtra("tiliScene", "tl_" + mtype).putExtra("levelNo", levelNo);
        SysActivity a = Robolectric.buildActivity(SysActivity.class, intent).setup().get();
        // Polls up to 200 times until any of the three question views is visible; each pass runs
        // 10 ms of looper time and sleeps 10 ms of real time so the off-thread read can finish and
        // post its result. If none appears the loop just stops, and the later option lookup then
        // fails with "no option".
        for (int i = 0; i < 200 && a.gameViewA.getVisibility() != View.VISIBLE
                && a.gameViewB.getVisibility() != View.VISIBLE && a.gameViewC.getVisibility() != View.VISIBLE; i++) {
            idle(10);
            Thread.sleep(10);
        }
        // Runs a further 600 ms of posted work after a view appears, before the test taps
        // anything.
        idle(600);
        return a;
    }

    /** The option view that answers the shown question right (right = true) or one that answers it wrong. */
    static View option(SysActivity a, boolean right) {
        // The rule comes from whichever question view is visible: view A compares option texts
        // with answerText, view B compares option numbers with answer, and view C compares numbers
        // with rightNum while skipping hidden options. With right false, the first option that
        // does not match is returned.
        if (a.gameViewA.getVisibility() == View.VISIBLE) {
            SysGameViewA v = a.gameViewA;
            View[] frames = {v.numFrame1, v.numFrame2, v.numFrame3, v.numFrame4};
            android.widget.TextView[] texts = {v.numText1, v.numText2, v.numText3, v.numText4};
            for (int i = 0; i < 4; i++) {
                if (texts[i].getText().toString().equals(v.answerText) == right) return frames[i];
            }
        } else if (a.gameViewB.getVisibility() == View.VISIBLE) {
            for (SysOptionViewB o : a.gameViewB.options) {
                if ((o.getNum() == a.gameViewB.answer) == right) return o;
            }
        } else {
            for (SysOptionViewC o : a.gameViewC.optionViews) {
                if (o.getVisibility() == View.VISIBLE && (o.getNum() == a.gameViewC.rightNum) == right) return o;
            }
        }
        // Reached when no option fits, for example when no wrong option exists or no question view
        // came up.
        throw new AssertionError("no option");
    }

    static void answerRight(SysActivity a) {
        option(a, true).performClick();
        // 1400 ms lets the post-answer delay run, so the next question or the end-of-level float
        // is in place before the caller checks.
        idle(1400);
    }

    @Test
    public void listOpensTheLevelSelectOfEachRange() {
        // Each range tile starts LevelSelectActivity with its own mtype: the first range uses the
        // bare "sys", the second "sys_11_20" with stamina scene "tl_sys_11_20".
        SysListActivity list = Robolectric.buildActivity(SysListActivity.class).setup().get();
        list.findViewById(R.id.fl_sys_1_10).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LevelSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sys", next.getStringExtra("mtype"));
        // Lets 600 ms of posted work from the first tap run before the second tile is tapped.
        idle(600);
        list.findViewById(R.id.fl_sys_11_20).performClick();
        next = shadowOf(list).getNextStartedActivity();
        assertEquals("sys_11_20", next.getStringExtra("mtype"));
        assertEquals("tl_sys_11_20", next.getStringExtra("tiliScene"));
    }

    @Test
    public void levelSelectStartsTheNextLevelAndKeepsLaterOnesShut() {
        // Records level 4 as passed for "sys", so level 5 is the one to play next and every later
        // level is still closed.
        LevelRecordStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).saveLevel("sys", 4);
        Intent intent = new Intent().putExtra("mtype", "sys").putExtra("tiliScene", "tl_sys");
        LevelSelectActivity select = Robolectric.buildActivity(LevelSelectActivity.class, intent).setup().get();
        List<LevelSelectItemView> items = ChildFinder.findChildren((ViewGroup) select.findViewById(R.id.ll_scroll_con), LevelSelectItemView.class);
        // 16 levels in groups of 4, 4 and 8, each group closed by its random-practice item
        assertEquals(19, items.size());
        // Level 5 starts the second group, so index 4 holds the first group's practice item, index
        // 5 holds level 5 and index 6 holds level 6.
        LevelSelectItemView level6 = items.get(6), level5 = items.get(5);
        assertEquals(6, level6.getLevelNo());
        assertEquals(LevelSelectItemView.PlayState.UnPlay, level6.getItemStatus());
        level6.performClick();
        // A closed level starts no activity.
        assertNull(shadowOf(select).getNextStartedActivity());
        idle(600);
        assertEquals(LevelSelectItemView.PlayState.Playing, level5.getItemStatus());
        level5.performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(SysActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("levelNo", 0));
    }

    @Test
    public void rightAnswersFinishTheLevelSaveProgressAndOfferTheNext() throws InterruptedException {
        // Level 1 of "sys" is asked in view A and takes three questions; the third right answer
        // ends the level.
        SysActivity a = startLevel("sys", 1);
        assertEquals(View.VISIBLE, a.gameViewA.getVisibility());
        answerRight(a);
        assertEquals(R.raw.answer_right, SoundPlayer.getInstance(a).lastRawId);
        // currentIndex counts from 1, so one right answer moves it from 1 to 2.
        assertEquals(2, a.currentIndex);
        answerRight(a);
        answerRight(a);
        ViewGroup floats = a.findViewById(R.id.fl_float);
        assertTrue(floats.getChildAt(0) instanceof CgSuccessFloatView);
        // The passed level is stored as soon as the level ends, before next is tapped.
        assertEquals(1, LevelRecordStore.getInstance(a).getPassedLevel("sys"));
        // ll_btns, the plain next row, is shown for a level that does not close a group.
        assertEquals(View.VISIBLE, floats.findViewById(R.id.ll_btns).getVisibility());
        floats.getChildAt(0).findViewById(R.id.btn_next).performClick();
        // Next moves the same activity on to level 2 and removes the float rather than starting
        // another activity.
        assertEquals(2, a.levelNo);
        assertEquals(0, floats.getChildCount());
    }

    @Test
    public void aGroupsLastLevelOffersPracticeAndOpensTheGroupsRandomItem() throws InterruptedException {
        // Level 4 closes the first group of four, so its float swaps the plain button row for the
        // practice row ll_btns_sj.
        SysActivity a = startLevel("sys", 4);
        for (int i = 0; i < 3; i++) answerRight(a);
        ViewGroup floats = a.findViewById(R.id.fl_float);
        assertEquals(View.VISIBLE, floats.findViewById(R.id.ll_btns_sj).getVisibility());
        assertEquals(View.GONE, floats.findViewById(R.id.ll_btns).getVisibility());

        Intent intent = new Intent().putExtra("mtype", "sys").putExtra("tiliScene", "tl_sys");
        LevelSelectActivity select = Robolectric.buildActivity(LevelSelectActivity.class, intent).setup().get();
        List<LevelSelectItemView> items = ChildFinder.findChildren((ViewGroup) select.findViewById(R.id.ll_scroll_con), LevelSelectItemView.class);
        // The item after level 4 is the group's practice entry, with level number 0; it is Played
        // because the group's last level is passed, while the second group's practice item at
        // index 9 stays UnPlay.
        assertEquals(0, items.get(4).getLevelNo());
        assertEquals(LevelSelectItemView.PlayState.Played, items.get(4).getItemStatus());
        assertEquals(LevelSelectItemView.PlayState.UnPlay, items.get(9).getItemStatus());
    }

    @Test
    public void aWrongAnswerSoundsAndLeavesTheQuestionOpen() throws InterruptedException {
        // Level 5, the first of the second group, is asked in view B.
        SysActivity a = startLevel("sys", 5);
        assertEquals(View.VISIBLE, a.gameViewB.getVisibility());
        SysOptionViewB wrong = (SysOptionViewB) option(a, false);
        wrong.performClick();
        idle(1400);
        assertEquals(R.raw.answer_error, SoundPlayer.getInstance(a).lastRawId);
        // After the 1400 ms wait the missed option is back to Normal and currentIndex is still 1,
        // so the same question stays open.
        assertEquals(OptionStatus.Normal, wrong.getOptionStatus());
        assertEquals(1, a.currentIndex);
        answerRight(a);
        assertEquals(2, a.currentIndex);
        answerRight(a);
        answerRight(a);
        // one question of three had a miss
        ViewGroup floats = a.findViewById(R.id.fl_float);
        assertEquals("1", ((android.widget.TextView) floats.findViewById(R.id.tv_wrong)).getText().toString());
    }

    @Test
    public void theLastLevelShowsThePassFloat() throws InterruptedException {
        // Level 12 of "sys_11_20" is asked in view C and ends in TgSuccessFloatView rather than
        // CgSuccessFloatView, with 12 saved as the passed level.
        SysActivity a = startLevel("sys_11_20", 12);
        assertEquals(View.VISIBLE, a.gameViewC.getVisibility());
        for (int i = 0; i < 3; i++) answerRight(a);
        ViewGroup floats = a.findViewById(R.id.fl_float);
        assertTrue(floats.getChildAt(0) instanceof TgSuccessFloatView);
        assertEquals(12, LevelRecordStore.getInstance(a).getPassedLevel("sys_11_20"));
    }

    @Test
    public void noStaminaLeftShowsTheNoStaminaFloatAndAnAdGivesPlaysBack() {
        Intent intent = new Intent().putExtra("mtype", "sys").putExtra("tiliScene", "tl_sys");
        LevelSelectActivity select = Robolectric.buildActivity(LevelSelectActivity.class, intent).setup().get();
        // Spends all FREE_PER_DAY plays of "tl_sys" for the day, so the level info tap below finds
        // none left.
        for (int i = 0; i < TiliManager.FREE_PER_DAY; i++) TiliManager.consumeTili(select, "tl_sys");
        // Without stamina the tap starts no activity and adds NoTiliFloatView to fl_float instead.
        select.findViewById(R.id.fl_level_info).performClick();
        assertNull(shadowOf(select).getNextStartedActivity());
        ViewGroup floats = select.findViewById(R.id.fl_float);
        assertTrue(floats.getChildAt(0) instanceof NoTiliFloatView);
        // The more-chance ad flow gets 2000 ms of looper time; after it the float is gone, a play
        // is available again and SysActivity is started.
        floats.findViewById(R.id.ll_more_chance).performClick();
        idle(2000);
        assertEquals(0, floats.getChildCount());
        assertTrue(TiliManager.hasTili(select, "tl_sys"));
        assertEquals(SysActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLockedRangeShowsTheUnlockFloatAndAnAdOpensIt() {
        // Only create runs on the index, which is enough for its lockPoints field to be set; the
        // single LockPointBean locks "sys_11_20" with locktype "1".
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).create().get();
        index.lockPoints = Collections.singletonList(new Gson().fromJson("{\"scene\":\"sys_11_20\",\"locktype\":\"1\"}", LockPointBean.class));
        SysListActivity list = Robolectric.buildActivity(SysListActivity.class).setup().get();
        // The list built afterwards shows the lock mask only on the range named in lockPoints.
        assertEquals(View.GONE, list.findViewById(R.id.fl_lock_sys_1_10).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.fl_lock_sys_11_20).getVisibility());
        list.findViewById(R.id.fl_sys_11_20).performClick();
        // A locked range starts nothing and opens the unlock float in fl_float instead.
        assertNull(shadowOf(list).getNextStartedActivity());
        ViewGroup floats = list.findViewById(R.id.fl_float);
        // After 2000 ms the ad has removed the float and hidden the mask, and the range's level
        // select has been started with mtype "sys_11_20".
        floats.findViewById(R.id.ll_see_ad).performClick();
        idle(2000);
        assertEquals(0, floats.getChildCount());
        assertEquals(View.GONE, list.findViewById(R.id.fl_lock_sys_11_20).getVisibility());
        assertEquals("sys_11_20", shadowOf(list).getNextStartedActivity().getStringExtra("mtype"));
    }
}
