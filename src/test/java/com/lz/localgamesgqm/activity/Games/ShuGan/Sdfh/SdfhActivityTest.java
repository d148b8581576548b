/*
 * Plays one ten-question practice round in each mode of SdfhActivity. The first question of each
 * round gets a wrong tap first. Each mode must show its own game view, and the round ends in the
 * round-finish float.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Sdfh;

import android.view.View;

import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lz.localgamesgqm.activity.Games.ShuGan.Play.*;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SdfhActivityTest {

    @Test
    public void bothModesTakeTheRightNumberInTheirRangeAndARoundEndsAfterTen() {
        for (String mtype : new String[]{"sdfh_sx", "jjjs_50_szfh"}) {
            SdfhActivity a = start(SdfhActivity.class, mtype, "tl_" + mtype, 0);
            for (int i = 0; i < 10; i++) {
                assertNull(floatShown(a));
                View game = shown(a);
                // sdfh_sx must show SxfhGameView, and jjjs_50_szfh must show SzfhGameView.
                assertTrue((mtype.equals("sdfh_sx") ? SxfhGameView.class : SzfhGameView.class).isInstance(game));
                int missing = Integer.parseInt(field(game, "answer"));
                // The JiaJian list of 50 adds a number from 21 up and a second one, within 50.
                assertTrue(game instanceof SxfhGameView || missing <= 50
                        && (missing > 20 || "2".equals(field(game, "fillNumType"))));
                answer(a, game, String.valueOf(missing), i == 0);
            }
            assertTrue(floatShown(a) instanceof RoundFinishFloatView);
        }
    }
}
