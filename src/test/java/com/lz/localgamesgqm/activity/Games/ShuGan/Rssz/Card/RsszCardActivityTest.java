/*
 * Steps through the eleven number cards with the next button. After each move it checks the
 * position and the card's sound by its last played raw id. At the last card, next is unclickable
 * and previous still works. It then checks that a card's sound button replays its own sound.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rssz.Card;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.lz.localgamesgqm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.SoundPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RsszCardActivityTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void scrollsThroughTheCardsPlayingEachCardsSoundAndReplaysItOnTap() {
        RsszCardActivity activity = Robolectric.buildActivity(RsszCardActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // A short idle lets the first card's sound start, so lastRawId is set.
        idle(100);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(R.raw.rssz_card_0, SoundPlayer.getInstance(activity).lastRawId);

        for (int card = 1; card <= 10; card++) {
            // The idle before each click keeps presses apart as Play.tap does.
            idle(600);
            activity.nextButton.performClick();
            idle(1000);
            assertEquals(card, activity.currentPosition);
            // getIdentifier resolves rssz_card_N by name, so card N must play its own raw sound.
            assertEquals(activity.getResources().getIdentifier("rssz_card_" + card, "raw", activity.getPackageName()),
                    SoundPlayer.getInstance(activity).lastRawId);
        }
        assertFalse(activity.nextButton.isClickable());
        assertTrue(activity.prevButton.isClickable());

        // A card's own sound button plays it again once its first play is over.
        idle(3100);
        // Playing another sound first changes lastRawId. Seeing rssz_card_10 again then proves the
        // button tap replayed it.
        SoundPlayer.getInstance(activity).play(R.raw.rsxs_a);
        list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.iv_sound).performClick();
        assertEquals(R.raw.rssz_card_10, SoundPlayer.getInstance(activity).lastRawId);
    }
}
