/*
 * Covers the number-recognition levels: list navigation, stage-aware level passing, the last
 * level, a ten-question practice round and on-screen layout. answerOf picks the public answer
 * field by view type. Play.start, shown, answer and floatShown carry each test. The layout test
 * walks each view's ancestors, applying every matrix, position and scroll, to place it in window
 * coordinates.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rssz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.Com.CgSuccessFloatView;
import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;
import com.lz.localgamesgqm.activity.Games.Com.SelectLevels.LevelSelectActivity;
import com.lz.localgamesgqm.activity.Games.Com.TgSuccessFloatView;
import com.lz.localgamesgqm.activity.Games.ShuGan.Rssz.Card.RsszCardActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Rsxs.RsxsActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Rsxs.RsxsGameViewB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GameSpStore;
import unnamed.LevelRecordStore;

import static com.lz.localgamesgqm.activity.Games.ShuGan.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RsszTest {

    private static String answerOf(View game) {
        // Views B, C and D keep their answer in answerText; the others keep it in answer.
        return field(game, game instanceof RsszGameViewB || game instanceof RsszGameViewC
                || game instanceof RsszGameViewD ? "answerText" : "answer");
    }

    @Test
    public void listOpensTheCardsAndTheLevelsOfARangeAndKeepsItUnlocked() {
        RsszListActivity list = Robolectric.buildActivity(RsszListActivity.class).setup().get();
        // The cards tile opens the card activity directly; a range tile opens level select.
        tap(list.findViewById(R.id.fl_rssz_card));
        assertEquals(RsszCardActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        tap(list.findViewById(R.id.fl_rssz_51_100));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LevelSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("rssz_51_100", next.getStringExtra("mtype"));
        assertEquals("tl_rssz_51_100", next.getStringExtra("tiliScene"));
        // Opening the 51–100 range must also mark it unlocked in GameSpStore.
        assertTrue(GameSpStore.getInstance(list).isGameUnlocked("rssz_51_100"));
    }

    @Test
    public void aLevelOfEitherStarWaitsForTheRightNumberCountsTheMissIsSavedAndLeadsOn() {
        // Level 4 ends the first stage of rssz ({4, 8}): its pass float also offers practice.
        for (int levelNo : new int[]{4, 5}) {
            // Both levels get one wrong tap, so each pass float must count 1 mistake.
            RsszActivity a = start(RsszActivity.class, "rssz", "tl_rssz", levelNo);
            View game = shown(a);
            answer(a, game, answerOf(game), true);
            View pass = floatShown(a);
            assertTrue(pass instanceof CgSuccessFloatView);
            assertEquals("1", ((TextView) pass.findViewById(R.id.tv_wrong)).getText().toString());
            assertEquals(levelNo, LevelRecordStore.getInstance(a).getPassedLevel("rssz"));
            // A stage end is told apart by ll_btns_sj being visible, and only level 4 may show it.
            boolean stageEnd = pass.findViewById(R.id.ll_btns_sj).getVisibility() == View.VISIBLE;
            assertEquals(levelNo == 4, stageEnd);
            // A stage end offers its own next button, btn_next_2. Either way, levelNo must rise by
            // one with no float left.
            tap(pass.findViewById(stageEnd ? R.id.btn_next_2 : R.id.btn_next));
            settle();
            assertEquals(levelNo + 1, a.levelNo);
            assertNull(floatShown(a));
        }
    }

    @Test
    public void theLastLevelShowsThePassFloat() {
        // Level 24 of rssz_51_100 is expected to be the range's last, so it ends in
        // TgSuccessFloatView.
        RsszActivity a = start(RsszActivity.class, "rssz_51_100", "tl_rssz_51_100", 24);
        View game = shown(a);
        answer(a, game, answerOf(game), false);
        assertTrue(floatShown(a) instanceof TgSuccessFloatView);
    }

    @Test
    public void aPracticeRoundIsTenQuestionsAndStepsThroughTheNumbers() {
        // Level 0 starts a practice round, not a numbered level.
        RsszActivity a = start(RsszActivity.class, "rssz_11_20", "tl_rssz_11_20", 0);
        for (int i = 0; i < 10; i++) {
            View game = shown(a);
            assertEquals(null, floatShown(a));
            answer(a, game, answerOf(game), false);
        }
        assertTrue(floatShown(a) instanceof RoundFinishFloatView);
        // After ten questions the stored 11–20 number must have moved past 11.
        assertTrue(GameSpStore.getInstance(a).getRssz11To20Num() > 11);
    }

    /** Whether the view, scaled and moved as drawn, lies whole inside the activity's window. */
    private static boolean insideScreen(Activity a, View v) {
        // Starts from the view's own bounds in its local coordinates.
        RectF r = new RectF(0, 0, v.getWidth(), v.getHeight());
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            // Applies this view's drawn transform (scale, translation, rotation) to the rectangle,
            // then moves it into the parent's coordinates.
            p.getMatrix().mapRect(r);
            View parent = (View) p.getParent();
            // Position minus the parent's scroll gives the place inside the parent: a view at left
            // 10 in a parent scrolled by 5 lands at 5. The walk stops once the parent is not a
            // View, at the view root.
            r.offset(p.getLeft() - parent.getScrollX(), p.getTop() - parent.getScrollY());
        }
        View window = a.getWindow().getDecorView();
        // Every edge must fall within the decor view's width and height.
        return r.left >= 0 && r.top >= 0 && r.right <= window.getWidth() && r.bottom <= window.getHeight();
    }

    @Test
    public void inTheLandscapeWindowTheFourBalloonsAndTheTenPicturesLieInsideTheScreen() {
        View game;
        RsszActivity rssz;
        // Level 1 is started again until view A shows, since only it has the four balloons.
        do { // level 1 shows view A, B or C at random
            rssz = start(RsszActivity.class, "rssz", "tl_rssz", 1);
            game = shown(rssz);
        } while (!(game instanceof RsszGameViewA));
        RsszGameViewA balloons = (RsszGameViewA) game;
        for (View balloon : new View[]{balloons.num1Layout, balloons.num2Layout, balloons.num3Layout, balloons.num4Layout}) {
            assertTrue(insideScreen(rssz, balloon));
        }
        RsxsActivity rsxs = start(RsxsActivity.class, "rsxs_10", "tl_rsxs_10", 5);
        RsxsGameViewB pictures = (RsxsGameViewB) shown(rsxs);
        // The ten-picture view must hold exactly ten icons, each checked below.
        assertEquals(10, pictures.mainView.iconViews.size());
        for (View picture : pictures.mainView.iconViews) {
            assertTrue(insideScreen(rsxs, picture));
        }
    }
}
