/*
 * Exercises the main screen under Robolectric from first launch onward: agreement, splash, login
 * with TestServer, config, tabs, module tiles, locks, settings, back handling, return from the
 * background and account closing. Each test starts a new TestServer and the AppHost providers, and
 * stops the server afterwards. launch wraps the usual start: it builds the activity, accepts the
 * agreement only if GameSpStore has not stored it yet, then waits with TestServer.until for login
 * and the end of the splash. Screen changes are read from the shadow's queue of started intents.
 */
package com.lz.localgamesgqm.activity.Index;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lz.localgamesgqm.AppHost;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.TestServer;
import com.lz.localgamesgqm.activity.Games.JiaJian.Jjjs100ListActivity;
import com.lz.localgamesgqm.activity.Games.JiaJian.Jjjs10ListActivity;
import com.lz.localgamesgqm.activity.Games.JiaJian.Jjjs20ListActivity;
import com.lz.localgamesgqm.activity.Games.JiaJian.Jjjs50ListActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.ChangDu.CdbjActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.TxrzListActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.YsrzListActivity;
import com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang.ZlrzListActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Bdx.BdxListActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Ktjjf.KtJiafActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Ktjjf.KtJianfActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Rssz.RsszListActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Rsxs.RsxsListActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Sdfh.SdfhActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Sys.SysListActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Zgl.ZglListActivity;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Dwbm.DwbmActivity;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Flsw.FlswActivity;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Jyds.JydsActivity;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Sljy.SljyActivity;
import com.lz.localgamesgqm.activity.Games.TuoZhan.Txbh.TxbhActivity;
import com.lz.localgamesgqm.activity.AccountActivity;
import com.lz.localgamesgqm.activity.RswsActivity;
import com.lz.localgamesgqm.activity.SettingActivity;
import com.lz.localgamesgqm.activity.SplashActivity;
import com.lz.localgamesgqm.activity.Vip.CzVipActivity;
import com.lz.localgamesgqm.activity.Vip.VipYxActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChildFinder;
import unnamed.GameSpStore;
import unnamed.TiliManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's jobs, from the launch as a user meets them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    /**
     * One server per test, created in setUp and stopped in tearDown.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // Created before any activity is built in the test.
        server = new TestServer();
        AppHost.startProviders();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Launches the main screen, agrees on first start, and waits until login is done and the splash gone. */
    static ActivityController<IndexActivity> launch() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity index = controller.get();
        // Confirm is tapped only when no agreement is stored yet; later launches in the same test
        // go straight on.
        if (!GameSpStore.getInstance(index).getXieyiZhengce()) {
            index.findViewById(R.id.tv_confirm).performClick();
        }
        // Waits until both flags hold, then gives the main screen one more second of looper time.
        TestServer.until(() -> index.loggedIn && index.splashFinished);
        idle(1000);
        return controller;
    }

    @Test
    public void firstStartAsksForAgreementThenShowsTheSplashAdThenTheMainScreen() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertNotNull(index.findViewById(R.id.tv_confirm));
        // Collects each view added to the splash container, to count the splash ads shown.
        List<View> shown = new ArrayList<>();
        ((ViewGroup) index.findViewById(R.id.splash_container)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                shown.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        index.findViewById(R.id.tv_confirm).performClick();
        TestServer.until(() -> index.loggedIn && index.splashFinished);
        // Exactly one view was added while agreeing, logging in and finishing the splash.
        assertEquals(1, shown.size());
        idle(1000);
        assertEquals(View.GONE, index.findViewById(R.id.ll_splashad).getVisibility());
        // The agreement dialog is removed from the hierarchy rather than hidden, and the choice is
        // stored.
        assertNull(index.findViewById(R.id.tv_confirm));
        assertTrue(GameSpStore.getInstance(index).getXieyiZhengce());
    }

    @Test
    public void refusingTheAgreementThreeTimesLoadsNothing() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Three refusals in a row remove the dialog; 100 ms between taps lets each refusal's
        // follow-up run.
        for (int i = 0; i < 3; i++) {
            index.findViewById(R.id.tv_noagree).performClick();
            idle(100);
        }
        assertNull(index.findViewById(R.id.tv_noagree));
        // Three more seconds later there is still no login and no stored agreement, and the splash
        // layer stays visible.
        idle(3000);
        assertFalse(index.loggedIn);
        assertFalse(GameSpStore.getInstance(index).getXieyiZhengce());
        assertEquals(View.VISIBLE, index.findViewById(R.id.ll_splashad).getVisibility());
    }

    @Test
    public void theServersConfigScenesAndLoginAreApplied() {
        IndexActivity index = launch().get();
        // Values come from TestServer's config: jyds locked with type "1", "tl_sys" allowed "3"
        // plays and a splash cooldown of 30; login also stores a user id.
        assertEquals("1", index.findLockPointByScene("jyds").getLocktype());
        assertEquals("3", index.getSceneBean("tl_sys").getTl_num());
        assertEquals(30, index.splashCooldown);
        assertFalse(GameSpStore.getInstance(index).getGamePaltUserId().isEmpty());
        // Stamina: the scene's tl_num plays a day, the app's default for a scene the config leaves out.
        for (int i = 0; i < 3; i++) {
            TiliManager.consumeTili(index, "tl_sys");
            TiliManager.consumeTili(index, "tl_rssz");
        }
        // Three plays empty "tl_sys", whose tl_num is 3, while "tl_rssz" still has plays left.
        assertFalse(TiliManager.hasTili(index, "tl_sys"));
        assertTrue(TiliManager.hasTili(index, "tl_rssz"));
    }

    @Test
    public void tabsSwitchByTapAndFollowTheScroll() {
        IndexActivity index = launch().get();
        // Tapping the swtz tab marks it and sets the sgqm mark INVISIBLE rather than GONE.
        index.findViewById(R.id.ll_tab_swtz).performClick();
        idle(1000);
        assertEquals(View.VISIBLE, index.findViewById(R.id.fl_tab_bg_swtz).getVisibility());
        assertEquals(View.INVISIBLE, index.findViewById(R.id.fl_tab_bg_sgqm).getVisibility());
        // Scroll position 0 gives the sgqm section back its mark.
        index.updateTabForScroll(0);
        assertEquals(View.VISIBLE, index.findViewById(R.id.fl_tab_bg_sgqm).getVisibility());
    }

    @Test
    public void everyOpenTileOpensItsModule() {
        // Maps each openable tile's mtype to the activity its tap starts; tiles of any other
        // mtype, such as the locked jyds, are skipped.
        Map<String, Class<? extends Activity>> modules = new HashMap<>();
        modules.put("rssz", RsszListActivity.class);
        modules.put("sys", SysListActivity.class);
        modules.put("rsxs", RsxsListActivity.class);
        modules.put("bdx", BdxListActivity.class);
        modules.put("zgl", ZglListActivity.class);
        modules.put("sdfh_sx", SdfhActivity.class);
        modules.put("rsws", RswsActivity.class);
        modules.put("add_10_kt", KtJiafActivity.class);
        modules.put("cut_10_kt", KtJianfActivity.class);
        modules.put("jjjs_10", Jjjs10ListActivity.class);
        modules.put("jjjs_20", Jjjs20ListActivity.class);
        modules.put("jjjs_50", Jjjs50ListActivity.class);
        modules.put("jjjs_100", Jjjs100ListActivity.class);
        modules.put("ysrz", YsrzListActivity.class);
        modules.put("txrz", TxrzListActivity.class);
        modules.put("zlrz", ZlrzListActivity.class);
        modules.put("cdbj", CdbjActivity.class);
        modules.put("flsw", FlswActivity.class);
        modules.put("swtz_dwbm", DwbmActivity.class);
        modules.put("txbh", TxbhActivity.class);
        modules.put("sljy", SljyActivity.class);
        IndexActivity index = launch().get();
        int opened = 0;
        // Walks the tiles of the four sections in turn, with ChildFinder collecting each list's
        // IndexItemView children.
        for (int list : new int[]{R.id.ll_list_sgqm, R.id.ll_list_jjjs, R.id.ll_list_shsj, R.id.ll_list_swtz}) {
            for (View tile : ChildFinder.findChildren((ViewGroup) index.findViewById(list), IndexItemView.class)) {
                String mtype = ((IndexItemView) tile).getMtype();
                if (!modules.containsKey(mtype)) {
                    continue;
                }
                tile.performClick();
                // 600 ms lets the tap's delayed start run before the started intent is read.
                idle(600);
                Intent next = shadowOf(index).getNextStartedActivity();
                // The mtype is the failure message, naming the tile that opened the wrong screen.
                assertEquals(mtype, modules.get(mtype).getName(), next.getComponent().getClassName());
                opened++;
            }
        }
        // All 21 mapped mtypes must have been tapped; a tile missing from the screen makes the
        // count fall short.
        assertEquals(modules.size(), opened);
    }

    @Test
    public void aLockedTileShowsTheUnlockFloatAndTheAdOpensIt() {
        IndexActivity index = launch().get();
        IndexItemView jyds = null;
        // Keeps the last jyds tile found; without one, isLocked below fails on null.
        for (View tile : ChildFinder.findChildren((ViewGroup) index.findViewById(R.id.ll_list_swtz), IndexItemView.class)) {
            if ("jyds".equals(((IndexItemView) tile).getMtype())) {
                jyds = (IndexItemView) tile;
            }
        }
        assertTrue(jyds.isLocked());
        jyds.performClick();
        idle(600);
        // A locked tile opens the unlock float and starts nothing.
        assertNull(shadowOf(index).getNextStartedActivity());
        index.findViewById(R.id.ll_see_ad).performClick();
        // 3000 ms covers the ad flow; afterwards JydsActivity has been started and the same tile
        // reports unlocked.
        idle(3000);
        assertEquals(JydsActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        assertFalse(jyds.isLocked());
    }

    @Test
    public void settingsAndVipOpenFromTheTop() {
        IndexActivity index = launch().get();
        index.findViewById(R.id.fl_head).performClick();
        idle(600);
        assertEquals(SettingActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        index.findViewById(R.id.fl_open_vip).performClick();
        idle(600);
        String vip = shadowOf(index).getNextStartedActivity().getComponent().getClassName();
        // Either VIP screen is accepted, because the test does not fix which one the tap chooses.
        assertTrue(vip, vip.equals(CzVipActivity.class.getName()) || vip.equals(VipYxActivity.class.getName()));
    }

    @Test
    public void backTwiceExits() {
        IndexActivity index = launch().get();
        // The first back press keeps the activity open; a second press within 500 ms of looper
        // time finishes it.
        index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(index.isFinishing());
        idle(500);
        index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(index.isFinishing());
    }

    @Test
    public void returningAfterTheSplashCooldownShowsTheSplashAgain() {
        ActivityController<IndexActivity> controller = launch();
        IndexActivity index = controller.get();
        controller.pause().stop();
        idle(1000);
        // The app's clock is the wall clock: the stay in the background is set back by the cooldown.
        assertTrue(index.backgroundTimestamp > 0);
        index.backgroundTimestamp -= index.splashCooldown;
        controller.restart().start().resume();
        idle(100);
        // Resuming after the set-back stay starts SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterClosingTheAccountANewStartRegistersAndATileOpens() {
        // The first launch is fully torn down before the account is closed.
        launch().pause().stop().destroy();
        server.server.logIn();
        GameSpStore.getInstance(RuntimeEnvironment.getApplication()).setWxLogin(true);
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // fl_zhuxiao closes the account, and the test waits until the account screen finishes.
        account.findViewById(R.id.fl_zhuxiao).performClick();
        TestServer.until(account::isFinishing);
        IndexActivity index = launch().get();
        // The next launch registers anew, so the stored user id becomes "10002".
        assertEquals("10002", GameSpStore.getInstance(index).getGamePaltUserId());
        // The first tile of the sgqm section must still start a screen for the new account.
        ChildFinder.findChildren((ViewGroup) index.findViewById(R.id.ll_list_sgqm), IndexItemView.class).get(0).performClick();
        idle(600);
        assertNotNull(shadowOf(index).getNextStartedActivity());
    }

    @Test
    public void afterARelaunchAReturnFromTheBackgroundShowsOneSplash() {
        ActivityController<IndexActivity> first = launch();
        // The first instance is finished and destroyed before the second launch, so two instances
        // exist.
        first.get().finish();
        first.pause().stop().destroy();
        ActivityController<IndexActivity> controller = launch();
        controller.pause().stop();
        idle(1000);
        // Both timestamps are set back by the cooldown, the destroyed first instance's included,
        // so the count of one must hold even though the cooldown has passed for each instance.
        for (IndexActivity index : new IndexActivity[]{first.get(), controller.get()}) {
            index.backgroundTimestamp -= index.splashCooldown;
        }
        controller.restart().start().resume();
        idle(100);
        int splashes = 0;
        // Drains every queued started intent and counts those for SplashActivity.
        for (Intent next; (next = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
            splashes += SplashActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, splashes);
    }
}
