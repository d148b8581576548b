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
    public void bothModesTakeTheRightNumberAndARoundEndsAfterTen() {
        for (String mtype : new String[]{"sdfh_sx", "jjjs_20_szfh"}) {
            SdfhActivity a = start(SdfhActivity.class, mtype, "tl_" + mtype, 0);
            for (int i = 0; i < 10; i++) {
                assertNull(floatShown(a));
                View game = shown(a);
                assertTrue((mtype.equals("sdfh_sx") ? SxfhGameView.class : SzfhGameView.class).isInstance(game));
                answer(a, game, field(game, "answer"), i == 0);
            }
            assertTrue(floatShown(a) instanceof RoundFinishFloatView);
        }
    }
}
