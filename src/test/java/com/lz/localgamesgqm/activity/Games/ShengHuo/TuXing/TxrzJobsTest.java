/*
 * Plays the shape games as a player meets them, each opened from TxrzListActivity through its
 * tile. Each test hands playRound two callbacks: one returns a wrong option and one clicks the
 * right answer, and the float layer must be empty after the next button. The helpers find options
 * by comparing a picture id, option type or count with the game view's answer fields. These are
 * read directly or by reflection through field where the activity keeps them private. The last
 * test locks txjs through an IndexActivity's lockPoints and opens it with the ad.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Gcxz.GcxzActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Gcxz.GcxzOptionView;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Rstx.RstxActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Rstx.Rtx.RtxOptionView;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.TxBdx.TxBdxActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.TxBdx.TxBdxOptionView;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Txfl.TxflActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Txjs.TxjsActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Txjs.TxjsGameView;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Txjs.TxjsOptionView;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Txjs.TxjsPicView;
import com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Ysfl.YsflPicView;
import com.lz.localgamesgqm.activity.Index.IndexActivity;
import com.lz.localgamesgqm.bean.LockPointBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.lz.localgamesgqm.activity.Games.ShengHuo.ShengHuoPlay.field;
import static com.lz.localgamesgqm.activity.Games.ShengHuo.ShengHuoPlay.idle;
import static com.lz.localgamesgqm.activity.Games.ShengHuo.ShengHuoPlay.open;
import static com.lz.localgamesgqm.activity.Games.ShengHuo.ShengHuoPlay.playRound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The shape games as a player meets them: the list, each game's round, and a locked game. */
@RunWith(RobolectricTestRunner.class)
public class TxrzJobsTest {

    @Test
    public void gcxzPicksTheSameShape() throws Exception {
        GcxzActivity a = open(TxrzListActivity.class, R.id.fl_gcxz_mode, GcxzActivity.class);
        assertEquals(0, playRound(a, () -> gcxz(a, false), () -> gcxz(a, true).performClick()).getChildCount());
    }

    /**
     * Returns the first option whose picture matches (right) or differs from (wrong) answerResId.
     */
    static View gcxz(GcxzActivity a, boolean right) {
        for (GcxzOptionView o : a.gameView.optionViews) {
            if ((o.getPicResId() == a.gameView.answerResId) == right) return o;
        }
        throw new AssertionError();
    }

    @Test
    public void txflSortsOutTheThreePicturesOfAShape() throws Exception {
        TxflActivity a = open(TxrzListActivity.class, R.id.fl_txfl_mode, TxflActivity.class);
        // gameView is private to the activity, so it is read by reflection.
        Object g = field(a, "gameView");
        // A miss is the first picture that does not belong; a right answer clicks every picture
        // that belongs, one after another.
        assertEquals(0, playRound(a, () -> txfl(g, false).get(0), () -> {
            for (YsflPicView p : txfl(g, true)) p.performClick();
        }).getChildCount());
    }

    /** The pictures on screen that belong (right) or do not belong to the asked shape. */
    static List<YsflPicView> txfl(Object g, boolean right) {
        // contains works on boxed Integers by equals, so each view's int picId is compared by
        // value.
        List<Integer> answers = field(g, "currentAnswerIds");
        List<YsflPicView> shown = field(g, "activePics");
        List<YsflPicView> pics = new ArrayList<>();
        for (YsflPicView p : shown) {
            if (answers.contains(p.getPicId()) == right) pics.add(p);
        }
        return pics;
    }

    @Test
    public void rstxNamesAShape() throws Exception {
        RstxActivity a = open(TxrzListActivity.class, R.id.fl_rstx_mode, RstxActivity.class);
        Object g = field(a, "gameView");
        assertEquals(0, playRound(a, () -> rstx(g, false), () -> rstx(g, true).performClick()).getChildCount());
    }

    static View rstx(Object g, boolean right) {
        // field returns a boxed Integer, which is unboxed into answer here.
        int answer = field(g, "answerPicId");
        RtxOptionView[] options = field(g, "options");
        for (RtxOptionView o : options) {
            if ((o.getPicId() == answer) == right) return o;
        }
        throw new AssertionError();
    }

    @Test
    public void txbdxPicksTheBiggerPictureForTenQuestions() throws Exception {
        TxBdxActivity a = open(TxrzListActivity.class, R.id.fl_txbdx_mode, TxBdxActivity.class);
        assertEquals(0, playRound(a, () -> txbdx(a, false), () -> txbdx(a, true).performClick()).getChildCount());
    }

    /**
     * The right option is the one whose type is Big; any other option is the miss.
     */
    static View txbdx(TxBdxActivity a, boolean right) {
        for (TxBdxOptionView o : a.gameView.allOptions) {
            if ((o.getOptionType() == TxBdxOptionView.OptionType.Big) == right) return o;
        }
        throw new AssertionError();
    }

    @Test
    public void txjsCountsTheAskedShapeAmongSixPictures() throws Exception {
        TxjsActivity a = open(TxrzListActivity.class, R.id.fl_txjs_mode, TxjsActivity.class);
        TxjsGameView g = a.gameView;
        // Counts the shown pictures whose id is among answerPicIds, and that count must equal
        // answerNum, the number a player gives.
        int shown = 0;
        for (TxjsPicView p : g.picViews) if (g.answerPicIds.contains(p.getPicId())) shown++;
        assertEquals(g.answerNum, shown);
        assertEquals(0, playRound(a, () -> txjs(g, false), () -> txjs(g, true).performClick()).getChildCount());
    }

    /**
     * Returns the first option whose number equals answerNum (right) or differs from it (wrong).
     */
    static View txjs(TxjsGameView g, boolean right) {
        for (TxjsOptionView o : g.optionViews) {
            if ((o.getNum() == g.answerNum) == right) return o;
        }
        throw new AssertionError();
    }

    @Test
    public void aLockedGameShowsTheUnlockFloatAndAnAdOpensIt() {
        // The index is only created, and its lockPoints are set before the list is built; the
        // finally destroys it even when an assertion fails.
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class).create();
        try {
            index.get().lockPoints = Collections.singletonList(new Gson().fromJson("{\"scene\":\"txjs\",\"locktype\":\"1\"}", LockPointBean.class));
            TxrzListActivity list = Robolectric.buildActivity(TxrzListActivity.class).setup().get();
            // Only the txjs lock shows, since the lock point names only that scene.
            assertEquals(View.GONE, list.findViewById(R.id.fl_lock_gcxz).getVisibility());
            assertEquals(View.VISIBLE, list.findViewById(R.id.fl_lock_txjs).getVisibility());
            list.findViewById(R.id.fl_txjs_mode).performClick();
            // A locked tap starts nothing and shows the unlock float.
            assertNull(shadowOf(list).getNextStartedActivity());
            ViewGroup floats = list.findViewById(R.id.fl_float);
            floats.findViewById(R.id.ll_see_ad).performClick();
            // After the ad button and 2000 ms, the float is gone, the lock is hidden and
            // TxjsActivity is started.
            idle(2000);
            assertEquals(0, floats.getChildCount());
            assertEquals(View.GONE, list.findViewById(R.id.fl_lock_txjs).getVisibility());
            assertEquals(TxjsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        } finally {
            index.destroy();
        }
    }
}
