/*
 * Tests the counting levels of five and of ten: list navigation, a locked tile opened by an ad,
 * saved passes and the final level. play picks how to answer by the shown view: an icon slot for
 * rows of five, a number option for rows of ten, or the public rightNum for any other view. The
 * lock test puts a built but not set-up IndexActivity with one lock point into ActivityStack
 * before the list opens, and removes it at the end.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rsxs;

import android.content.Intent;
import android.widget.FrameLayout;
import android.view.View;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.Com.CgSuccessFloatView;
import com.lz.localgamesgqm.activity.Games.Com.SelectLevels.LevelSelectActivity;
import com.lz.localgamesgqm.activity.Games.Com.TgSuccessFloatView;
import com.lz.localgamesgqm.activity.Index.IndexActivity;
import com.lz.localgamesgqm.bean.LockPointBean;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import unnamed.ActivityStack;
import unnamed.LevelRecordStore;

import static com.lz.localgamesgqm.activity.Games.ShuGan.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RsxsTest {

    /** Answers the shown question: a number option, or for the rows of five the animal's place. */
    private static void play(RsxsActivity a, boolean wrongFirst) {
        View game = shown(a);
        if (game instanceof RsxsGameViewA) {
            // In the row of five, getAnswer is a 1-based place, so the right icon is icons[place -
            // 1].
            RsxsTm5View row = ((RsxsGameViewA) game).mainView;
            int place = row.levelBean.getAnswer();
            int[] icons = {R.id.fl_icon1, R.id.fl_icon2, R.id.fl_icon3, R.id.fl_icon4, R.id.fl_icon5};
            if (wrongFirst) {
                // place % 5 is always another slot: place 2 taps icons[2] and place 5 taps
                // icons[0].
                tap(row.findViewById(icons[place % 5]));
                idle(1500);
                assertNull(floatShown(a));
            }
            tap(row.findViewById(icons[place - 1]));
            idle(1500);
        } else if (game instanceof RsxsGameViewB) {
            RsxsTm10View row = ((RsxsGameViewB) game).mainView;
            // The ten-row is answered inside its mainView, using the number from levelBean.
            answer(a, row, String.valueOf(row.levelBean.getAnswer()), wrongFirst);
        } else {
            answer(a, game, field(game, "rightNum"), wrongFirst);
        }
    }

    @Test
    public void listOpensTheLevelsOfFiveAndOfTen() {
        RsxsListActivity list = Robolectric.buildActivity(RsxsListActivity.class).setup().get();
        // Tapping the tens tile must start level select for mtype rsxs_10.
        tap(list.findViewById(R.id.fl_rsxs_10));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LevelSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("rsxs_10", next.getStringExtra("mtype"));
    }

    @Test
    public void aLockedTileShowsTheUnlockFloatAndTheAdOpensIt() {
        // Built without setup, so lockPoints can be set before the list looks for it.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).get();
        // a lock point as the main screen's config brings it: an ad lock ("1") on counting to five
        index.lockPoints = Collections.singletonList(new Gson().fromJson("{scene:'rsxs_5',locktype:'1'}", LockPointBean.class));
        // The list finds the index through ActivityStack, so it must be added before the list is
        // created.
        ActivityStack.getInstance().add(index);
        RsxsListActivity list = Robolectric.buildActivity(RsxsListActivity.class).setup().get();
        // Only the rsxs_5 tile is locked, with the gn_sps icon; the rsxs_10 lock stays hidden.
        assertEquals(View.VISIBLE, list.lockLayout5.getVisibility());
        assertEquals(R.mipmap.gn_sps, shadowOf(list.lockIcon5.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, list.lockLayout10.getVisibility());

        tap(list.findViewById(R.id.fl_rsxs_5));
        // A locked tile must not start an activity; it shows the unlock float instead.
        assertNull(shadowOf(list).getNextStartedActivity());
        FrameLayout floats = list.findViewById(R.id.fl_float);
        tap(floats.findViewById(R.id.ll_see_ad));
        // Five seconds of main-looper time let the ad flow finish. After that, the level for
        // rsxs_5 must start and its lock must hide.
        idle(5000);
        assertEquals("rsxs_5", shadowOf(list).getNextStartedActivity().getStringExtra("mtype"));
        assertEquals(View.GONE, list.lockLayout5.getVisibility());
        // Taking the index back out keeps it from staying in ActivityStack after this test.
        ActivityStack.getInstance().remove(index);
    }

    @Test
    public void eachKindOfQuestionTakesItsRightAnswerAndTheLevelIsSaved() {
        // Each pair is an mtype and a level number, both answered with one wrong tap first.
        String[][] levels = {{"rsxs_5", "1"}, {"rsxs_5", "5"}, {"rsxs_10", "1"}, {"rsxs_10", "5"}};
        for (String[] l : levels) {
            RsxsActivity a = start(RsxsActivity.class, l[0], "tl_" + l[0], Integer.parseInt(l[1]));
            play(a, true);
            assertTrue(floatShown(a) instanceof CgSuccessFloatView);
            assertEquals(Integer.parseInt(l[1]), LevelRecordStore.getInstance(a).getPassedLevel(l[0]));
        }
    }

    @Test
    public void theLastLevelShowsThePassFloat() {
        // Level 12 of rsxs_10 is expected to be the last, so its pass shows TgSuccessFloatView.
        RsxsActivity a = start(RsxsActivity.class, "rsxs_10", "tl_rsxs_10", 12);
        play(a, false);
        assertTrue(floatShown(a) instanceof TgSuccessFloatView);
    }
}
