/*
 * Plays the colour games from YsrzListActivity in the same way as the shape tests, with open,
 * field and playRound. The xzys and yshx games need their start button first, and the yshx test
 * checks ten questions against the colour shown before playing. The last test uses up the day's
 * free plays for gcys and checks that the more-chance button opens the game.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Gcys.GcysActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Gcys.GcysOptionView;
import com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Xzys.XzysActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Xzys.XzysGameView;
import com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Xzys.XzysOptionView;
import com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Ysfl.YsflActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Ysfl.YsflPicView;
import com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Yshx.YshxActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Yshx.YshxGameView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.TiliManager;

import static com.lz.localgamesgqm.activity.Games.ShengHuo.ShengHuoPlay.field;
import static com.lz.localgamesgqm.activity.Games.ShengHuo.ShengHuoPlay.idle;
import static com.lz.localgamesgqm.activity.Games.ShengHuo.ShengHuoPlay.open;
import static com.lz.localgamesgqm.activity.Games.ShengHuo.ShengHuoPlay.playRound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The colour games as a player meets them: the list and each game's round. */
@RunWith(RobolectricTestRunner.class)
public class YsrzJobsTest {

    @Test
    public void gcysPicksTheSameColour() throws Exception {
        GcysActivity a = open(YsrzListActivity.class, R.id.fl_gcys_mode, GcysActivity.class);
        assertEquals(0, playRound(a, () -> gcys(a, false), () -> gcys(a, true).performClick()).getChildCount());
    }

    /**
     * Returns the first option whose picture matches (right) or differs from (wrong)
     * correctPicResId.
     */
    static View gcys(GcysActivity a, boolean right) {
        for (GcysOptionView o : a.gameView.options) {
            if ((o.getPicResId() == a.gameView.correctPicResId) == right) return o;
        }
        throw new AssertionError();
    }

    @Test
    public void ysflSortsOutTheThreeThingsOfAColour() throws Exception {
        YsflActivity a = open(YsrzListActivity.class, R.id.fl_ysfl_mode, YsflActivity.class);
        Object g = field(a, "gameView");
        // The miss is the first picture outside the colour; the right answer clicks all pictures
        // of that colour in turn.
        assertEquals(0, playRound(a, () -> ysfl(g, false).get(0), () -> {
            for (YsflPicView p : ysfl(g, true)) p.performClick();
        }).getChildCount());
    }

    static List<YsflPicView> ysfl(Object g, boolean right) {
        // In this game the answer ids are kept in currentOptions.
        List<Integer> answers = field(g, "currentOptions");
        List<YsflPicView> shown = field(g, "activePics");
        List<YsflPicView> pics = new ArrayList<>();
        for (YsflPicView p : shown) {
            if (answers.contains(p.getPicId()) == right) pics.add(p);
        }
        return pics;
    }

    @Test
    public void xzysFindsTheNamedColourAfterTheStartButton() throws Exception {
        XzysActivity a = open(YsrzListActivity.class, R.id.fl_xzys_mode, XzysActivity.class);
        XzysGameView g = field(a, "gameView");
        // The colour name stays hidden until btn_start is clicked, and it shows after 100 ms.
        assertEquals(View.GONE, a.findViewById(R.id.tv_color).getVisibility());
        a.findViewById(R.id.btn_start).performClick();
        idle(100);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_color).getVisibility());
        assertEquals(0, playRound(a, () -> xzys(g, false), () -> xzys(g, true).performClick()).getChildCount());
    }

    static View xzys(XzysGameView g, boolean right) {
        List<XzysGameView.ColorItem> colors = field(g, "colors");
        // The asked colour is colors[answerIndex], and options are compared with it as int colour
        // values.
        int answer = colors.get((Integer) field(g, "answerIndex")).getColor();
        for (XzysOptionView o : (XzysOptionView[]) field(g, "optionViews")) {
            if ((o.getColor() == answer) == right) return o;
        }
        throw new AssertionError();
    }

    @Test
    public void yshxSaysWhetherTheWordMatchesItsColour() throws Exception {
        YshxActivity a = open(YsrzListActivity.class, R.id.fl_yshx_mode, YshxActivity.class);
        YshxGameView g = a.gameView;
        a.findViewById(R.id.btn_start).performClick();
        idle(100);
        for (int i = 0; i < 10; i++) {
            // shown is the background colour. For each colour item named by the text on screen,
            // answerIsRight must equal whether that item's colour is the background colour.
            int shown = ((ColorDrawable) g.colorNameView.getBackground()).getColor();
            for (YshxGameView.ColorItem c : g.colorOptions) {
                if (c.getName().contentEquals(g.colorNameView.getText())) assertEquals(g.answerIsRight, c.getColor() == shown);
            }
            // showNewQuestion draws a new question without an answer, so ten draws check ten
            // questions.
            g.showNewQuestion();
        }
        // When answerIsRight is true, wrongOption is the miss and rightOption the hit; otherwise
        // the two swap.
        assertEquals(0, playRound(a, () -> g.answerIsRight ? g.wrongOption : g.rightOption,
                () -> (g.answerIsRight ? g.rightOption : g.wrongOption).performClick()).getChildCount());
    }

    @Test
    public void aGameWithoutStaminaShowsTheNoStaminaFloatAndAnAdOpensIt() {
        YsrzListActivity list = Robolectric.buildActivity(YsrzListActivity.class).setup().get();
        // Spends FREE_PER_DAY plays on the "tl_gcys" scene so none are left before the tile is
        // tapped.
        for (int i = 0; i < TiliManager.FREE_PER_DAY; i++) TiliManager.consumeTili(list, "tl_gcys");
        list.findViewById(R.id.fl_gcys_mode).performClick();
        // With no plays left the tap starts nothing and shows the no-stamina float.
        assertNull(shadowOf(list).getNextStartedActivity());
        ViewGroup floats = list.findViewById(R.id.fl_float);
        floats.findViewById(R.id.ll_more_chance).performClick();
        // After the more-chance button and 2000 ms, the float is gone and GcysActivity is started.
        idle(2000);
        assertEquals(0, floats.getChildCount());
        assertEquals(GcysActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
