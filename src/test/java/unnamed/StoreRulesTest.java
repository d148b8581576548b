/*
 * Robolectric tests of the per-scene stamina rules in TiliManager, including a VIP flag in
 * GameSpStore, of the never-lower progress in LevelRecordStore, and of ClickFilter's per-view
 * double-tap guard, all on the test application context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Stamina, progress and tap rules that the games rest on. */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void staminaRunsOutPerSceneAndAnAdGivesItBack() {
        // Stamina is counted per scene key, so using up "tl_sys" leaves "tl_sys_11_20" untouched.
        for (int i = 0; i < TiliManager.FREE_PER_DAY; i++) {
            assertTrue(TiliManager.hasTili(context, "tl_sys"));
            TiliManager.consumeTili(context, "tl_sys");
        }
        assertFalse(TiliManager.hasTili(context, "tl_sys"));
        assertTrue(TiliManager.hasTili(context, "tl_sys_11_20"));

        // A single addTili followed by resetSpend makes the scene playable again, and the unlock
        // count reads 1.
        TiliManager.addTili(context, "tl_sys");
        TiliManager.resetSpend(context, "tl_sys");
        assertTrue(TiliManager.hasTili(context, "tl_sys"));
        assertEquals(1, TiliManager.getUnlockCount("tl_sys"));
    }

    @Test
    public void vipNeverRunsOutOfStamina() {
        GameSpStore.getInstance(context).setVip(true);
        // Spends one more than the free allowance, which would empty the scene for a player
        // without VIP.
        for (int i = 0; i < TiliManager.FREE_PER_DAY + 1; i++) TiliManager.consumeTili(context, "tl_sys");
        assertTrue(TiliManager.hasTili(context, "tl_sys"));
        assertEquals(TiliManager.VipLevel.VIP, TiliManager.getVipLevel(context, "tl_sys"));
    }

    @Test
    public void progressNeverGoesBack() {
        LevelRecordStore store = LevelRecordStore.getInstance(context);
        // Saving a lower level after a higher one keeps the higher; a key that was never saved
        // reads 0.
        store.saveLevel("sys", 3);
        store.saveLevel("sys", 2);
        assertEquals(3, store.getPassedLevel("sys"));
        assertEquals(0, store.getPassedLevel("sys_11_20"));
    }

    @Test
    public void aSecondQuickTapOnAViewIsDropped() {
        View view = new View(context), other = new View(context);
        // The first tap passes and a second tap at the same clock time is dropped; another view
        // keeps its own stamp.
        assertFalse(ClickFilter.isFastClick(view));
        assertTrue(ClickFilter.isFastClick(view));
        assertFalse(ClickFilter.isFastClick(other));
        // Once the clock has moved MIN_INTERVAL ms past the first tap, the next tap passes again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ClickFilter.MIN_INTERVAL));
        assertFalse(ClickFilter.isFastClick(view));
    }
}
