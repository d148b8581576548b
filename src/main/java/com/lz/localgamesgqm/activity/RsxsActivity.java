/*
 * Runs a two-variant listening quiz. A selection page leads, through a lock check, into mode 1
 * (key rsxs_5) or mode 2 (key rsxs_10), each played over up to five levels. loadLevel is the hub:
 * it either restores the question saved as JSON under saveKey or builds a random RsxsTmBean and
 * saves it, then shows the matching scene, road and overlay layers, sliding the previous scene out
 * when a level advances. The answer views call back through OnRsxsAnswerStatus, and a right answer
 * schedules the next level on the main handler. Past level 5, requestLevelAccess clears the save
 * and offers stamina, a reward ad or a purchase before restarting at level 1; purchase follow-ups
 * wait in pendingAction until onActivityResult sees a successful payment.
 */
package com.lz.localgamesgqm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.ClickBean;
import com.lz.localgamesgqm.bean.LockPointBean;
import com.lz.localgamesgqm.bean.RsxsTmBean;
import com.lz.localgamesgqm.view.Rsxs10View;
import com.lz.localgamesgqm.view.Rsxs5View;
import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdCallback;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AdPrefs;
import unnamed.AdStatistics;
import unnamed.ClickReporter;
import unnamed.LocalStore;
import unnamed.LockCheckCallback;
import unnamed.LockPointManager;
import unnamed.OnClickListenerAdapter;
import unnamed.OnRsxsAnswerStatus;
import unnamed.RandomUtil;
import unnamed.ScreenUtils;
import unnamed.SoundManager;
import unnamed.ToastUtil;

/**
 * Implements OnRsxsAnswerStatus so that dt5View and dt10View, registered in initViews, can report
 * answers back into onAnswerRight and onAnswerWrong.
 */
public class RsxsActivity extends BaseActivity implements OnRsxsAnswerStatus {
    /**
     * Container for the lock, stamina and ad pop-ups. It is handed to LockPointManager and
     * AdManager, and this class hides and empties it when a payment or reward finishes.
     */
    public FrameLayout floatLayout;

    /**
     * Title bar and level-indicator strip. loadLevel hides them on the selection page and shows
     * them in both quiz modes.
     */
    public RelativeLayout titleDes;
    public FrameLayout titleIndicator;
    /**
     * Progress dots. updateIndicator shows the first n dots for level n, so level 3 shows dots 1
     * to 3 and hides dots 4 and 5.
     */
    public View indicator1;
    public View indicator2;
    public View indicator3;
    public View indicator4;
    public View indicator5;
    /**
     * One background scene per level. loadLevel keeps only the current level's scene visible,
     * except during a transition, when the previous scene is shown briefly so it can slide out. On
     * the selection page, bg4 is the only scene shown.
     */
    public FrameLayout bg1;
    public FrameLayout bg2;
    public FrameLayout bg3;
    public FrameLayout bg4;
    public FrameLayout bg5;
    /**
     * Mode-specific inner layers of scenes 2 and 3. Mode 1 shows the Inner5 layer and hides the
     * Inner10 layer, and mode 2 does the reverse.
     */
    public FrameLayout bg2Inner5;
    public FrameLayout bg2Inner10;
    public FrameLayout bg3Inner5;
    public FrameLayout bg3Inner10;
    /**
     * Extra image on scene 4. It is shown on level 4 in both modes and hidden on the selection
     * page.
     */
    public ImageView bg4Image;
    /**
     * Road layers for mode 1, one per level. These are LinearLayouts, while the mode-2 roads below
     * are FrameLayouts.
     */
    public LinearLayout road1Inner5;
    public LinearLayout road2Inner5;
    public LinearLayout road3Inner5;
    public LinearLayout road4Inner5;
    public LinearLayout road5Inner5;
    public FrameLayout road1Inner10;
    public FrameLayout road2Inner10;
    public FrameLayout road3Inner10;
    public FrameLayout road4Inner10;
    public FrameLayout road5Inner10;
    /**
     * Front layers for each scene and mode. loadLevel hides them all on entry, then shows only the
     * one for the current scene and mode.
     */
    public FrameLayout bg1Overlay5;
    public FrameLayout bg1Overlay10;
    public FrameLayout bg2Overlay5;
    public FrameLayout bg2Overlay10;
    public FrameLayout bg3Overlay5;
    public FrameLayout bg3Overlay10;
    public FrameLayout bg4Overlay5;
    public FrameLayout bg4Overlay10;
    public FrameLayout bg5Overlay5;
    public FrameLayout bg5Overlay10;
    /**
     * Selection page and the lock badges drawn over its two entries. refreshLockIcons toggles the
     * badges and their icons.
     */
    public FrameLayout selectModePage;
    public FrameLayout lock5Layout;
    public ImageView lock5Icon;
    public FrameLayout lock10Layout;
    public ImageView lock10Icon;
    /**
     * Quiz page that holds the answer views. It is visible only in modes 1 and 2.
     */
    public FrameLayout dtModePage;
    public TextView titleText;
    public TextView levelText;
    /**
     * Question on screen. loadLevel clears it first and sets it again only in modes 1 and 2, so
     * the play-sound button finds null on the selection page and while the access pop-up is shown.
     */
    public RsxsTmBean currentQuestion;
    /**
     * Each mode has a live answer view and a copy whose clicks are forbidden. During a level
     * transition, the copy brings in the new question while the live view slides out still holding
     * the old one.
     */
    public Rsxs5View dt5View;
    public Rsxs5View dt5Forbidden;
    public Rsxs10View dt10View;
    public Rsxs10View dt10Forbidden;

    /**
     * Key given to AdPrefs and AdStatistics for play counting and stamina. It is set together with
     * saveKey when a mode is entered.
     */
    public String tlKey;
    /**
     * LocalStore key under which the current question is kept as JSON. requestLevelAccess empties
     * it so that the next entry builds a fresh question.
     */
    public String saveKey;
    /**
     * Current level, 1 to 5 while playing. onAnswerRight increments it, and loadLevel sends any
     * value above 5 to requestLevelAccess. A restored save replaces it with the saved question's
     * level.
     */
    public int level;
    /**
     * 0 for the selection page, 1 for the rsxs_5 variant and 2 for the rsxs_10 variant. Only
     * loadLevel writes it, and the reload paths pass it back in to stay in the same mode.
     */
    public int mode;
    /**
     * Gates the play-sound and selection clicks. It is cleared while a mode is being entered and
     * set again when loadLevel finishes a quiz mode or the screen returns to selection.
     */
    public boolean interactive;
    /**
     * Work deferred until a payment result reports success. onActivityResult runs it once and then
     * clears it; each setPendingAction call replaces it.
     */
    public Runnable pendingAction;

    /**
     * Sets full screen before inflating the layout. initViews then wires the views and opens the
     * selection page.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_rsxs);
        initViews();
    }

    /**
     * Stops sound and drops queued handler work, so a pending level advance posted by
     * onAnswerRight cannot run after the screen closes.
     */
    @Override
    public void finish() {
        super.finish();
        SoundManager.getInstance().stop();
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * One listener shared by back, play-sound and both selection entries, so every one of those
     * clicks goes through handleClick and its fast-click filter.
     */
    public OnClickListenerAdapter clickListener = new OnClickListenerAdapter() {
        @Override
        public void onViewClick(View v) {
            handleClick(v);
        }
    };

    /**
     * Main-thread handler used for the delayed level advance. Back and finish clear it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Dispatches clicks by view id. Back leaves a quiz mode for selection, or closes the screen
     * from selection. Play-sound replays the question sound from the mode's own table. Each
     * selection entry runs a lock check and then loads its mode.
     */
    public final void handleClick(View v) {
        // Taps that ClickFilter reports as too fast are dropped before any state changes.
        if (ClickFilter.isFastClick(v)) return;
        int id = v.getId();
        if (id == R.id.iv_play_sound) {
            if (!interactive) return;
            if (currentQuestion == null) return;
            // Mode 0 is the selection page, which has no question sound to replay.
            if (mode == 0) return;

            interactive = false;
            // Modes 1 and 2 use separate sound tables but index both with the question's
            // soundType.
            if (mode == 1) {
                SoundManager.getInstance().play(this, RsxsTmBean.getRawBySoundType5YiNei(currentQuestion.getSoundType()));
            } else {
                SoundManager.getInstance().play(this, RsxsTmBean.getRawBySoundType10YiNei(currentQuestion.getSoundType()));
            }
            interactive = true;
        } else if (id == R.id.iv_back) {
            // In a quiz mode, back returns to selection. Sound is stopped and the handler cleared
            // first, so a queued 1300 ms advance cannot reload a level on top of the selection
            // page.
            if (mode != 0) {
                SoundManager.getInstance().stop();
                handler.removeCallbacksAndMessages(null);
                loadLevel(0, "");
                interactive = true;
                return;
            }
            // From the selection page, back closes the activity, and finish does the sound and
            // handler cleanup.
            finish();
        } else if (id == R.id.fl_select_5yinei) {
            // Ignored while a mode is loading, so a second tap cannot start a second lock check.
            if (!interactive) return;

            // Lock state for this entry is read fresh on each tap. refreshLockIcons reads the same
            // key.
            LockPointBean lockPointBean = LockPointManager.getLockPoint("rsxs_5");

            // Enters mode 1 at level 1. If a question is saved under rsxs_5, loadLevel restores
            // it, and the saved level replaces the 1 set here.
            Runnable loadLevelTask = new Runnable() {
                @Override
                public void run() {
                    interactive = false;
                    saveKey = "rsxs_5";
                    tlKey = "tl_rsxs_5";
                    level = 1;
                    String saveStr = LocalStore.getInstance(RsxsActivity.this).getString(saveKey);
                    loadLevel(1, saveStr);
                }
            };
            // 解锁
            LockPointManager.checkLock(this, floatLayout, lockPointBean, new LockCheckCallback() {
                @Override
                public void onSuccess(int lockPointStatus) {
                    // Statuses 0, 1 and 4 go ahead at once: the entry is marked in LocalStore, the
                    // badges refresh and the mode loads.
                    if (lockPointStatus == 0 || lockPointStatus == 1 || lockPointStatus == 4) {
                        LocalStore.getInstance(RsxsActivity.this).putBoolean("rsxs_5", true);
                        refreshLockIcons();
                        loadLevelTask.run();
                        return;
                    }
                    // 其他锁点类型：待支付成功返回后关闭float再执行
                    if(lockPointStatus == 2 || lockPointStatus == 3 || lockPointStatus == 5 ){
                        // Statuses 2, 3 and 5 defer the same steps, plus closing the float, until
                        // onActivityResult sees a successful payment. No other status runs
                        // anything here.
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                // Closes whatever checkLock placed in the float before the mode is
                                // marked and loaded.
                                floatLayout.setVisibility(View.GONE);
                                floatLayout.removeAllViews();
                                LocalStore.getInstance(RsxsActivity.this).putBoolean("rsxs_5", true);
                                refreshLockIcons();
                                loadLevelTask.run();
                            }
                        });
                    }
                }
            });


        } else if (id == R.id.fl_select_10yinei) {
            // Same flow as the 5 entry, but with lock and save key rsxs_10, tl key tl_rsxs_10 and
            // loadLevel type 2.
            if (!interactive) return;
            LockPointBean lockPointBean = LockPointManager.getLockPoint("rsxs_10");


            // Enters mode 2 at level 1, or at the saved level if a question is stored under
            // rsxs_10.
            Runnable loadLevelTask = new Runnable() {
                @Override
                public void run() {
                    interactive = false;
                    saveKey = "rsxs_10";
                    tlKey = "tl_rsxs_10";
                    level = 1;
                    String saveStr = LocalStore.getInstance(RsxsActivity.this).getString(saveKey);
                    loadLevel(2, saveStr);
                }
            };

            LockPointManager.checkLock(this, floatLayout, lockPointBean, new LockCheckCallback() {
                @Override
                public void onSuccess(int lockPointStatus) {
                    // Same immediate-unlock statuses as the mode-1 entry.
                    if (lockPointStatus == 0 || lockPointStatus == 1 || lockPointStatus == 4) {
                        LocalStore.getInstance(RsxsActivity.this).putBoolean("rsxs_10", true);
                        refreshLockIcons();
                        loadLevelTask.run();
                        return;
                    }
                    // 其他锁点类型：待支付成功返回后关闭float再执行
                    if(lockPointStatus == 2 || lockPointStatus == 3 || lockPointStatus == 5 ){
                        // Same deferred statuses. The pending action replaces any earlier one,
                        // including one set by the other entry.
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                floatLayout.setVisibility(View.GONE);
                                floatLayout.removeAllViews();
                                LocalStore.getInstance(RsxsActivity.this).putBoolean("rsxs_10", true);
                                refreshLockIcons();
                                loadLevelTask.run();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Looks up the views and attaches clickListener to the four clickable ones. It registers this
     * activity as answer listener on both live answer views, schedules a one-time scaling pass
     * after layout, and then shows the selection page.
     */
    public final void initViews() {
        floatLayout = findViewById(R.id.fl_float);

        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(clickListener);
        ImageView ivPlay = findViewById(R.id.iv_play_sound);
        ivPlay.setOnClickListener(clickListener);
        titleDes = findViewById(R.id.rl_title_des);
        titleIndicator = findViewById(R.id.fl_title_indicator);
        titleText = findViewById(R.id.tv_rsxs_title);
        levelText = findViewById(R.id.tv_level);
        indicator1 = findViewById(R.id.view_indicator1);
        indicator2 = findViewById(R.id.view_indicator2);
        indicator3 = findViewById(R.id.view_indicator3);
        indicator4 = findViewById(R.id.view_indicator4);
        indicator5 = findViewById(R.id.view_indicator5);
        bg1 = findViewById(R.id.fl_bg1);
        bg2 = findViewById(R.id.fl_bg2);
        bg3 = findViewById(R.id.fl_bg3);
        bg4 = findViewById(R.id.fl_bg4);
        bg5 = findViewById(R.id.fl_bg5);
        bg2Inner5 = findViewById(R.id.fl_bg2_5yinei);
        bg2Inner10 = findViewById(R.id.fl_bg2_10yinei);
        bg3Inner5 = findViewById(R.id.fl_bg3_5yinei);
        bg3Inner10 = findViewById(R.id.fl_bg3_10yinei);
        bg4Image = findViewById(R.id.iv_bg4);
        road1Inner5 = findViewById(R.id.ll_road1_5yinei);
        road2Inner5 = findViewById(R.id.ll_road2_5yinei);
        road3Inner5 = findViewById(R.id.ll_road3_5yinei);
        road4Inner5 = findViewById(R.id.ll_road4_5yinei);
        road5Inner5 = findViewById(R.id.ll_road5_5yinei);
        road1Inner10 = findViewById(R.id.fl_road1_10yinei);
        road2Inner10 = findViewById(R.id.fl_road2_10yinei);
        road3Inner10 = findViewById(R.id.fl_road3_10yinei);
        road4Inner10 = findViewById(R.id.fl_road4_10yinei);
        road5Inner10 = findViewById(R.id.fl_road5_10yinei);
        bg1Overlay5 = findViewById(R.id.fl_bg1_qian_hou_5);
        bg1Overlay10 = findViewById(R.id.fl_bg1_qian_hou_10);
        bg2Overlay5 = findViewById(R.id.fl_bg2_qian_hou_5);
        bg2Overlay10 = findViewById(R.id.fl_bg2_qian_hou_10);
        bg3Overlay5 = findViewById(R.id.fl_bg3_qian_hou_5);
        bg3Overlay10 = findViewById(R.id.fl_bg3_qian_hou_10);
        bg4Overlay5 = findViewById(R.id.fl_bg4_qian_hou_5);
        bg4Overlay10 = findViewById(R.id.fl_bg4_qian_hou_10);
        bg5Overlay5 = findViewById(R.id.fl_bg5_qian_hou_5);
        bg5Overlay10 = findViewById(R.id.fl_bg5_qian_hou_10);
        selectModePage = findViewById(R.id.fl_select_mode_page);
        lock5Layout = findViewById(R.id.fl_lock_5yinei);
        lock5Icon = findViewById(R.id.iv_lock_5yinei);
        lock10Layout = findViewById(R.id.fl_lock_10yinei);
        lock10Icon = findViewById(R.id.iv_lock_10yinei);
        // 锁
        FrameLayout fl5 = findViewById(R.id.fl_select_5yinei);
        FrameLayout fl10 = findViewById(R.id.fl_select_10yinei);
        fl5.setOnClickListener(clickListener);
        fl10.setOnClickListener(clickListener);

        dtModePage = findViewById(R.id.fl_dt_mode_page);
        dt5View = findViewById(R.id.view_dt_5);
        dt5Forbidden = findViewById(R.id.view_dt_5_forbidden);
        // The forbidden copies only display a question during transitions. Their clicks are
        // disabled and they get no answer listener.
        dt5Forbidden.setClickForbidden(true);
        dt5View.setAnswerListener(this);

        dt10View = findViewById(R.id.view_dt_10);
        dt10View.setAnswerListener(this);
        dt10Forbidden = findViewById(R.id.view_dt_10_forbidden);
        dt10Forbidden.setClickForbidden(true);
        // 内容区宽度不足时缩放答题区域
        final FrameLayout container = (FrameLayout) this.findViewById(R.id.fl_content);
        container.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener removes itself on its first call, so scaling runs
                                // once, after the container has its real width. getWidth read
                                // before layout would return 0.
                                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                int parentW = container.getWidth();

                                // ====== 1) 5音内（dt5）======
                                int dtWidth = ScreenUtils.dp2px(RsxsActivity.this, 697.0F);
                                // The mode-1 view is designed 697 dp wide and gets 120 dp less
                                // than the container. At density 2 with a 1400 px container, that
                                // is 1394 px against 1400 - 240 = 1160 px, so both axes scale to
                                // about 0.83.
                                int dtParentW = parentW - ScreenUtils.dp2px(RsxsActivity.this, 120.0F);

                                // No scaling is applied when the view fits, so it is never
                                // enlarged.
                                if (dtWidth > dtParentW) {
                                    float scaleX = dtParentW * 1.0f / dtWidth;
                                    float scaleY = scaleX;

                                    // The pivot is the horizontal centre and 155 dp down. The
                                    // forbidden copy gets identical values so that both views line
                                    // up during a transition.
                                    dt5View.setPivotX(dtWidth * 0.5f);
                                    dt5View.setPivotY(ScreenUtils.dp2px(RsxsActivity.this, 155.0F));
                                    dt5View.setScaleX(scaleX);
                                    dt5View.setScaleY(scaleY);

                                    dt5Forbidden.setPivotX(dtWidth * 0.5f);
                                    dt5Forbidden.setPivotY(ScreenUtils.dp2px(RsxsActivity.this, 155.0F));
                                    dt5Forbidden.setScaleX(scaleX);
                                    dt5Forbidden.setScaleY(scaleY);
                                }

                                // ====== 2) 10音内（dt10）======
                                int pinWidth = parentW - ScreenUtils.dp2px(RsxsActivity.this, 104.0F);
                                int pinWidthDid = ScreenUtils.dp2px(RsxsActivity.this, 723.0F);
                                if (pinWidthDid > pinWidth) {
                                    float scale = pinWidth * 1.0f / pinWidthDid;
                                    dt10View.setScale(scale);
                                    dt10Forbidden.setScale(scale);
                                }

                            }
                        });
        // Starts on the selection page, after which clicks are enabled for the first time.
        loadLevel(0, "");
        interactive = true;
    }


    /**
     * Shows type 0 (selection) or a quiz mode (1 or 2), reading level and saveKey. For a quiz mode
     * it restores or builds the question, saves new ones, and resets the scene layers. It then
     * shows the current scene either directly or by sliding the previous scene out. Levels above 5
     * go to requestLevelAccess before any view changes.
     */
    public final void loadLevel(int type, String saveStr) {
        // Cleared first, so play-sound does nothing if this call ends on selection or goes to
        // requestLevelAccess; mode is already updated for the pop-up callbacks that reload it.
        currentQuestion = null;
        mode = type;

        if (type == 0) {
            titleDes.setVisibility(View.GONE);
            titleIndicator.setVisibility(View.GONE);

            selectModePage.setVisibility(View.VISIBLE);

            dtModePage.setVisibility(View.GONE);

            bg1.setVisibility(View.INVISIBLE);
            bg2.setVisibility(View.INVISIBLE);
            bg3.setVisibility(View.INVISIBLE);
            // On selection, scene 4 stays as the backdrop with its extra image hidden.
            bg4.setVisibility(View.VISIBLE);
            bg5.setVisibility(View.INVISIBLE);
            bg4Image.setVisibility(View.INVISIBLE);

            bg1Overlay5.setVisibility(View.INVISIBLE);
            bg1Overlay10.setVisibility(View.INVISIBLE);

            bg2Overlay5.setVisibility(View.INVISIBLE);
            bg2Overlay10.setVisibility(View.INVISIBLE);

            bg3Overlay5.setVisibility(View.INVISIBLE);
            bg3Overlay10.setVisibility(View.INVISIBLE);

            bg4Overlay5.setVisibility(View.INVISIBLE);
            bg4Overlay10.setVisibility(View.INVISIBLE);

            bg5Overlay5.setVisibility(View.INVISIBLE);
            bg5Overlay10.setVisibility(View.INVISIBLE);

            // Badges are refreshed every time selection is shown, so an unlock made meanwhile is
            // reflected.
            refreshLockIcons();
            return;
        }

        // type == 1 表示 5音内，type == 2 表示 10音内
        // 试用玩法
        if (level > 5) {
            // Reached with level 6 after the fifth right answer. The quiz views stay as they were
            // while the access pop-up takes over.
            requestLevelAccess();
            return;
        }

        // Scenes, roads and overlays are hidden first, so only the layers switched on below show,
        // whatever the previous level or mode left visible.
        bg1.setVisibility(View.INVISIBLE);
        bg2.setVisibility(View.INVISIBLE);
        bg3.setVisibility(View.INVISIBLE);
        bg4.setVisibility(View.INVISIBLE);
        bg5.setVisibility(View.INVISIBLE);

        road1Inner5.setVisibility(View.INVISIBLE);
        road2Inner5.setVisibility(View.INVISIBLE);
        road3Inner5.setVisibility(View.INVISIBLE);
        road4Inner5.setVisibility(View.INVISIBLE);
        road5Inner5.setVisibility(View.INVISIBLE);

        road1Inner10.setVisibility(View.INVISIBLE);
        road2Inner10.setVisibility(View.INVISIBLE);
        road3Inner10.setVisibility(View.INVISIBLE);
        road4Inner10.setVisibility(View.INVISIBLE);
        road5Inner10.setVisibility(View.INVISIBLE);

        bg1Overlay5.setVisibility(View.INVISIBLE);
        bg1Overlay10.setVisibility(View.INVISIBLE);

        bg2Overlay5.setVisibility(View.INVISIBLE);
        bg2Overlay10.setVisibility(View.INVISIBLE);

        bg3Overlay5.setVisibility(View.INVISIBLE);
        bg3Overlay10.setVisibility(View.INVISIBLE);

        bg4Overlay5.setVisibility(View.INVISIBLE);
        bg4Overlay10.setVisibility(View.INVISIBLE);

        bg5Overlay5.setVisibility(View.INVISIBLE);
        bg5Overlay10.setVisibility(View.INVISIBLE);
        // 非第一关且无存档时播放切换动画
        boolean bNewLevel = (level != 1) && TextUtils.isEmpty(saveStr);
        if (type == 1) {
            if (!TextUtils.isEmpty(saveStr)) {
                // A saved question brings its own level, so re-entering the mode resumes where it
                // was left.
                currentQuestion = jsonHelper.fromJson(saveStr, RsxsTmBean.class);
                level = currentQuestion.getLevel();
            } else {
                // A new question records the current level and a random soundType, and takes its
                // answer from the mode-1 table for that soundType.
                currentQuestion = new RsxsTmBean();
                currentQuestion.setLevel(level);
                int soundType = RandomUtil.nextInt(0, 9);
                currentQuestion.setSoundType(soundType);
                currentQuestion.setAnswer(RsxsTmBean.getAnswerBySoundType5YiNei(soundType));
                // 生成动物列表（随机12种，选5个）
                List<Integer> animalIds = new ArrayList<>();
                // Picks five distinct ids from 0..11 by shuffling all twelve and keeping the first
                // five. For example, a shuffle starting 7, 2, 11, 0, 5 yields exactly that list.
                for (int i = 0; i < 12; i++) {
                    animalIds.add(i);
                }
                Collections.shuffle(animalIds);
                List<Integer> used = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    used.add(animalIds.get(i));
                }
                currentQuestion.setAnimalList(used);

                // Saved before display, so leaving and re-entering the mode shows this same
                // question instead of a new random one.
                LocalStore.getInstance(this).putString(saveKey, jsonHelper.toJson(currentQuestion));
            }

            // Runs when the new level becomes the live one. It sets the level number and title,
            // plays the question sound, and shows dots 1..level. A level outside 1..5 matches no
            // case and leaves the dots unchanged.
            Runnable updateIndicator = new Runnable() {
                @Override
                public void run() {
                    levelText.setText("" + level);
                    titleText.setText(RsxsTmBean.getSoundDes5YiNei(RsxsActivity.this.currentQuestion.getSoundType()));
                    SoundManager.getInstance().play(RsxsActivity.this, RsxsTmBean.getRawBySoundType5YiNei(RsxsActivity.this.currentQuestion.getSoundType()));
                    switch (level) {
                        case 1:
                            indicator1.setVisibility(View.VISIBLE);
                            indicator2.setVisibility(View.GONE);
                            indicator3.setVisibility(View.GONE);
                            indicator4.setVisibility(View.GONE);
                            indicator5.setVisibility(View.GONE);
                            break;
                        case 2:
                            indicator1.setVisibility(View.VISIBLE);
                            indicator2.setVisibility(View.VISIBLE);
                            indicator3.setVisibility(View.GONE);
                            indicator4.setVisibility(View.GONE);
                            indicator5.setVisibility(View.GONE);
                            break;
                        case 3:
                            indicator1.setVisibility(View.VISIBLE);
                            indicator2.setVisibility(View.VISIBLE);
                            indicator3.setVisibility(View.VISIBLE);
                            indicator4.setVisibility(View.GONE);
                            indicator5.setVisibility(View.GONE);
                            break;
                        case 4:
                            indicator1.setVisibility(View.VISIBLE);
                            indicator2.setVisibility(View.VISIBLE);
                            indicator3.setVisibility(View.VISIBLE);
                            indicator4.setVisibility(View.VISIBLE);
                            indicator5.setVisibility(View.GONE);
                            break;
                        case 5:
                            indicator1.setVisibility(View.VISIBLE);
                            indicator2.setVisibility(View.VISIBLE);
                            indicator3.setVisibility(View.VISIBLE);
                            indicator4.setVisibility(View.VISIBLE);
                            indicator5.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            };

            // Shows the quiz page with only the mode-1 live view. The forbidden copy appears only
            // during a transition.
            titleDes.setVisibility(View.VISIBLE);
            titleIndicator.setVisibility(View.VISIBLE);

            selectModePage.setVisibility(View.GONE);
            dtModePage.setVisibility(View.VISIBLE);

            dt5View.setVisibility(View.VISIBLE);
            dt5Forbidden.setVisibility(View.GONE);
            dt10View.setVisibility(View.GONE);
            dt10Forbidden.setVisibility(View.GONE);

            // Level 1 has no previous scene to slide out, so it shows scene 1 and loads the view
            // directly.
            if (level == 1) {
                bg1.setVisibility(View.VISIBLE);
                road1Inner5.setVisibility(View.VISIBLE);

                bg1Overlay5.setVisibility(View.VISIBLE);

                updateIndicator.run();

                dt5View.setTranslationX(0);
                dt5View.setLevelData(currentQuestion);
            } else {
                // For levels 2 to 5, each case shows the current scene. When animating, it also
                // prepares show and hide steps for the previous scene and picks the layouts that
                // slide in and out. The default case serves level 5.
                Runnable hide = null;
                Runnable show = null;
                FrameLayout inLy = null;
                FrameLayout outLy = null;
                switch (level) {
                    case 2:
                        bg2.setVisibility(View.VISIBLE);
                        road2Inner5.setVisibility(View.VISIBLE);

                        bg2Inner5.setVisibility(View.VISIBLE);

                        bg2Overlay5.setVisibility(View.VISIBLE);
                        bg2Inner10.setVisibility(View.INVISIBLE);

                        // Scene 1 is made visible again only for the slide-out, and hidden once
                        // the animation ends.
                        if (bNewLevel) {
                            inLy = bg2;
                            outLy = bg1;
                            show = new Runnable() {
                                @Override
                                public void run() {
                                    bg1.setVisibility(View.VISIBLE);
                                    road1Inner5.setVisibility(View.VISIBLE);
                                    bg1Overlay5.setVisibility(View.VISIBLE);
                                }
                            };
                            hide = new Runnable() {
                                @Override
                                public void run() {
                                    bg1.setVisibility(View.INVISIBLE);
                                    road1Inner5.setVisibility(View.INVISIBLE);
                                    bg1Overlay5.setVisibility(View.INVISIBLE);
                                }
                            };
                        }
                        break;
                    case 3:
                        bg3.setVisibility(View.VISIBLE);
                        road3Inner5.setVisibility(View.VISIBLE);

                        bg3Inner5.setVisibility(View.VISIBLE);
                        bg3Inner10.setVisibility(View.INVISIBLE);

                        bg3Overlay5.setVisibility(View.VISIBLE);

                        // Same pattern one level later: scene 2 in its mode-1 form slides out
                        // while scene 3 slides in.
                        if (bNewLevel) {
                            inLy = bg3;
                            outLy = bg2;
                            show = new Runnable() {
                                @Override
                                public void run() {
                                    bg2.setVisibility(View.VISIBLE);
                                    road2Inner5.setVisibility(View.VISIBLE);
                                    bg2Inner5.setVisibility(View.VISIBLE);
                                    bg2Inner10.setVisibility(View.INVISIBLE);
                                    bg2Overlay5.setVisibility(View.VISIBLE);
                                }
                            };
                            hide = new Runnable() {
                                @Override
                                public void run() {
                                    bg2.setVisibility(View.INVISIBLE);
                                    road2Inner5.setVisibility(View.INVISIBLE);
                                    bg2Inner5.setVisibility(View.INVISIBLE);
                                    bg2Inner10.setVisibility(View.INVISIBLE);
                                    bg2Overlay5.setVisibility(View.INVISIBLE);
                                }
                            };
                        }
                        break;
                    case 4:
                        bg4.setVisibility(View.VISIBLE);

                        road4Inner5.setVisibility(View.VISIBLE);
                        bg4Image.setVisibility(View.VISIBLE);

                        bg4Overlay5.setVisibility(View.VISIBLE);

                        // Scene 3 in its mode-1 form slides out while scene 4 slides in.
                        if (bNewLevel) {
                            inLy = bg4;
                            outLy = bg3;
                            show = new Runnable() {
                                @Override
                                public void run() {
                                    bg3.setVisibility(View.VISIBLE);
                                    road3Inner5.setVisibility(View.VISIBLE);
                                    bg3Inner5.setVisibility(View.VISIBLE);
                                    bg3Inner10.setVisibility(View.INVISIBLE);
                                    bg3Overlay5.setVisibility(View.VISIBLE);
                                }
                            };
                            hide = new Runnable() {
                                @Override
                                public void run() {
                                    bg3.setVisibility(View.INVISIBLE);
                                    road3Inner5.setVisibility(View.INVISIBLE);
                                    bg3Inner5.setVisibility(View.INVISIBLE);
                                    bg3Inner10.setVisibility(View.INVISIBLE);
                                    bg3Overlay5.setVisibility(View.INVISIBLE);
                                }
                            };
                        }
                        break;
                    default:
                        bg5.setVisibility(View.VISIBLE);
                        road5Inner5.setVisibility(View.VISIBLE);

                        bg5Overlay5.setVisibility(View.VISIBLE);

                        // Scene 4, with its extra image, slides out while scene 5 slides in.
                        if (bNewLevel) {
                            inLy = bg5;
                            outLy = bg4;
                            show = new Runnable() {
                                @Override
                                public void run() {
                                    bg4.setVisibility(View.VISIBLE);
                                    road4Inner5.setVisibility(View.VISIBLE);
                                    bg4Image.setVisibility(View.VISIBLE);
                                    bg4Overlay5.setVisibility(View.VISIBLE);
                                }
                            };
                            hide = new Runnable() {
                                @Override
                                public void run() {
                                    bg4.setVisibility(View.INVISIBLE);
                                    road4Inner5.setVisibility(View.INVISIBLE);
                                    bg4Image.setVisibility(View.INVISIBLE);
                                    bg4Overlay5.setVisibility(View.INVISIBLE);
                                }
                            };
                        }
                        break;
                }

                if (bNewLevel) {
                    // The forbidden copy shows the new question sliding in, while the live view,
                    // still holding the old question, slides out.
                    dt5Forbidden.setVisibility(View.VISIBLE);

                    // The four animations are attached to their views with setAnimation and also
                    // grouped in one set, so a single start, interpolator and fill setting covers
                    // them.
                    AnimationSet set = new AnimationSet(true);
                    Animation inAnimRsxs = AnimationUtils.loadAnimation(this, R.anim.rsxs_in);
                    if (inLy != null) {
                        inLy.setAnimation(inAnimRsxs);
                    }
                    Animation inAnimDt5 = AnimationUtils.loadAnimation(this, R.anim.rsxs_in);
                    dt5Forbidden.setAnimation(inAnimDt5);
                    dt5Forbidden.setLevelData(currentQuestion);
                    Animation outAniRsxs = AnimationUtils.loadAnimation(this, R.anim.rsxs_out);
                    if (outLy != null) {
                        outLy.setAnimation(outAniRsxs);
                    }
                    Animation outAniDt5 = AnimationUtils.loadAnimation(this, R.anim.rsxs_out);
                    dt5View.setAnimation(outAniDt5);

                    // The previous scene was hidden above and has to be visible again before the
                    // slide, otherwise its exit would not be seen.
                    if (show != null) {
                        show.run();
                    }

                    set.addAnimation(inAnimDt5);
                    set.addAnimation(inAnimRsxs);
                    set.addAnimation(outAniRsxs);
                    set.addAnimation(outAniDt5);
                    // Copied to a final local so the anonymous listener can use it.
                    final Runnable hideRun = hide;
                    // The listener sits on the last animation added, the live view's slide-out.
                    // When it ends, the previous scene is hidden, the indicator and sound update,
                    // and the live view takes the new question back at translation 0.
                    set.getAnimations()
                            .get(set.getAnimations().size() - 1)
                            .setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation a) {
                                }

                                @Override
                                public void onAnimationEnd(Animation a) {
                                    if (hideRun != null) {
                                        hideRun.run();
                                    }

                                    updateIndicator.run();

                                    dt5Forbidden.setVisibility(View.GONE);
                                    dt5View.setTranslationX(0);
                                    dt5View.setLevelData(currentQuestion);
                                }

                                @Override
                                public void onAnimationRepeat(Animation a) {
                                }
                            });
                    set.setInterpolator(new LinearInterpolator());

                    // fillAfter keeps the animations' end state instead of snapping back when they
                    // finish.
                    set.setFillAfter(true);
                    set.start();
                } else {
                    // Without a slide, as when resuming from a save, the indicator and live view
                    // update at once.
                    updateIndicator.run();

                    dt5View.setTranslationX(0);
                    dt5View.setLevelData(currentQuestion);
                }
            }
            // Clicks are re-enabled right away, even while a slide is still running.
            interactive = true;
        } else if (type == 2) {
            // Same restore-or-build flow as mode 1, using the mode-2 tables, a ten-animal list and
            // a list of three answer choices.
            if (!TextUtils.isEmpty(saveStr)) {
                currentQuestion = jsonHelper.fromJson(saveStr, RsxsTmBean.class);
                level = currentQuestion.getLevel();
            } else {
                currentQuestion = new RsxsTmBean();
                currentQuestion.setLevel(level);
                // soundType indexes the mode-2 tables. Values up to 11 count the answer from the
                // start of the list; higher values count from the end.
                int soundType = RandomUtil.nextInt(0, 23);
                currentQuestion.setSoundType(soundType);
                // Icon that has to appear in the list. Its position after shuffling determines the
                // answer.
                int rightIconIndex = RsxsTmBean.getRightIconIndexBySoundType10YiNei(soundType);

                List<Integer> animalList = new ArrayList<Integer>();
                animalList.add(rightIconIndex);

                List<Integer> tmp = new ArrayList<Integer>();
                // Candidates are 0..11 without the right icon. Nine of them fill the list up to
                // ten entries, all distinct.
                for (int i = 0; i < 12; i++) {
                    if (rightIconIndex == i) {
                        continue;
                    }

                    tmp.add(i);
                }

                Collections.shuffle(tmp);

                for (int i = 0; i < 9; i++) {
                    animalList.add(tmp.get(i));
                }
                // Shuffling the ten entries puts the right icon at a random index from 0 to 9.
                Collections.shuffle(animalList);

                int realAnswer;
                // Example: with the right icon at index 3, the answer is 1 + 3 = 4 when counting
                // from the start, and 10 - 3 = 7 when counting from the end. Both are 1-based
                // positions among the ten.
                if (soundType <= 11) {
                    realAnswer = 1 + animalList.indexOf(rightIconIndex);
                } else {
                    // 倒数位置
                    int realNum = animalList.indexOf(rightIconIndex);
                    realAnswer = 10 - realNum;
                }
                currentQuestion.setAnswer(realAnswer);
                // 生成答案列表：正确答案 + 两个干扰项，共3个答案
                List<Integer> answerIds = new ArrayList<>();
                // 添加正确答案
                answerIds.add(realAnswer);

                // 从1-10范围内随机选择两个不同的数字作为干扰项（排除真正的答案）
                List<Integer> distractors = new ArrayList<>();
                // The other numbers from 1 to 10 are the nine distractor candidates. Two of them
                // join the answer, and the three are shuffled and stored with setGrxList. With
                // answer 7, the candidates are 1 to 6 and 8 to 10.
                for (int i = 1; i <= 10; i++) {
                    if (i != realAnswer) {
                        distractors.add(i);
                    }
                }
                Collections.shuffle(distractors);
                answerIds.add(distractors.get(0));
                answerIds.add(distractors.get(1));

                // 打乱答案顺序
                Collections.shuffle(answerIds);
                currentQuestion.setGrxList(answerIds);

                // 动物列表（随机12种，选10个）
                currentQuestion.setAnimalList(animalList);

                // Saved like mode 1, so the same question returns after leaving and re-entering.
                LocalStore.getInstance(this).putString(saveKey, jsonHelper.toJson(currentQuestion));

            }

            // Mode-2 indicator update, with the same dot rule as mode 1 plus an explicit default.
            Runnable updateIndicator = new Runnable() {
                @Override
                public void run() {
                    levelText.setText("" + level);
                    titleText.setText(RsxsTmBean.getSoundDes10YiNei(RsxsActivity.this.currentQuestion.getSoundType()));
                    SoundManager.getInstance().play(RsxsActivity.this, RsxsTmBean.getRawBySoundType10YiNei(RsxsActivity.this.currentQuestion.getSoundType()));
                    switch (level) {
                        case 1:
                            indicator1.setVisibility(View.VISIBLE);
                            indicator2.setVisibility(View.GONE);
                            indicator3.setVisibility(View.GONE);
                            indicator4.setVisibility(View.GONE);
                            indicator5.setVisibility(View.GONE);
                            break;
                        case 2:
                            indicator1.setVisibility(View.VISIBLE);
                            indicator2.setVisibility(View.VISIBLE);
                            indicator3.setVisibility(View.GONE);
                            indicator4.setVisibility(View.GONE);
                            indicator5.setVisibility(View.GONE);
                            break;
                        case 3:
                            indicator1.setVisibility(View.VISIBLE);
                            indicator2.setVisibility(View.VISIBLE);
                            indicator3.setVisibility(View.VISIBLE);
                            indicator4.setVisibility(View.GONE);
                            indicator5.setVisibility(View.GONE);
                            break;
                        case 4:
                            indicator1.setVisibility(View.VISIBLE);
                            indicator2.setVisibility(View.VISIBLE);
                            indicator3.setVisibility(View.VISIBLE);
                            indicator4.setVisibility(View.VISIBLE);
                            indicator5.setVisibility(View.GONE);
                            break;
                        case 5:
                            indicator1.setVisibility(View.VISIBLE);
                            indicator2.setVisibility(View.VISIBLE);
                            indicator3.setVisibility(View.VISIBLE);
                            indicator4.setVisibility(View.VISIBLE);
                            indicator5.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }

                }
            };

            titleDes.setVisibility(View.VISIBLE);
            titleIndicator.setVisibility(View.VISIBLE);

            selectModePage.setVisibility(View.GONE);
            dtModePage.setVisibility(View.VISIBLE);

            // Only the mode-2 live view is shown; both mode-1 views and the forbidden copy stay
            // hidden until a transition.
            dt5View.setVisibility(View.GONE);
            dt5Forbidden.setVisibility(View.GONE);
            dt10View.setVisibility(View.VISIBLE);
            dt10Forbidden.setVisibility(View.GONE);
            // Level 1 in mode 2 shows scene 1 with the mode-2 road and overlay and loads the view
            // directly.
            if (level == 1) {
                bg1.setVisibility(View.VISIBLE);
                road1Inner10.setVisibility(View.VISIBLE);

                bg1Overlay10.setVisibility(View.VISIBLE);

                updateIndicator.run();
                dt10View.setTranslationX(0);
                dt10View.setLevelData(currentQuestion);
            } else {
                Runnable hide = null;
                Runnable show = null;
                FrameLayout inLy = null;
                FrameLayout outLy = null;
                switch (level) {
                    case 2:
                        bg2.setVisibility(View.VISIBLE);
                        // Scenes 2 and 3 show their Inner10 layer in this mode and hide the Inner5
                        // layer.
                        bg2Inner5.setVisibility(View.INVISIBLE);
                        bg2Inner10.setVisibility(View.VISIBLE);
                        road2Inner10.setVisibility(View.VISIBLE);

                        bg2Overlay10.setVisibility(View.VISIBLE);

                        // The show and hide steps for the previous scene mirror mode 1 but use the
                        // mode-2 roads, overlays and inner layers.
                        if (bNewLevel) {
                            inLy = bg2;
                            outLy = bg1;
                            show = new Runnable() {
                                @Override
                                public void run() {
                                    bg1.setVisibility(View.VISIBLE);
                                    road1Inner10.setVisibility(View.VISIBLE);
                                    bg1Overlay10.setVisibility(View.VISIBLE);
                                }
                            };
                            hide = new Runnable() {
                                @Override
                                public void run() {
                                    bg1.setVisibility(View.INVISIBLE);
                                    road1Inner10.setVisibility(View.INVISIBLE);
                                    bg1Overlay10.setVisibility(View.INVISIBLE);
                                }
                            };
                        }
                        break;
                    case 3:
                        bg3.setVisibility(View.VISIBLE);
                        bg3Inner10.setVisibility(View.VISIBLE);
                        road3Inner10.setVisibility(View.VISIBLE);
                        bg3Inner5.setVisibility(View.INVISIBLE);
                        bg3Overlay10.setVisibility(View.VISIBLE);
                        if (bNewLevel) {
                            inLy = bg3;
                            outLy = bg2;
                            show = new Runnable() {
                                @Override
                                public void run() {
                                    bg2.setVisibility(View.VISIBLE);
                                    bg2Inner5.setVisibility(View.INVISIBLE);
                                    bg2Inner10.setVisibility(View.VISIBLE);
                                    road2Inner10.setVisibility(View.VISIBLE);
                                    bg2Overlay10.setVisibility(View.VISIBLE);
                                }
                            };
                            hide = new Runnable() {
                                @Override
                                public void run() {
                                    bg2.setVisibility(View.INVISIBLE);
                                    bg2Inner5.setVisibility(View.INVISIBLE);
                                    bg2Inner10.setVisibility(View.INVISIBLE);
                                    road2Inner10.setVisibility(View.INVISIBLE);
                                    bg2Overlay10.setVisibility(View.INVISIBLE);
                                }
                            };
                        }
                        break;
                    case 4:
                        bg4.setVisibility(View.VISIBLE);
                        road4Inner10.setVisibility(View.VISIBLE);
                        bg4Image.setVisibility(View.VISIBLE);
                        bg4Overlay10.setVisibility(View.VISIBLE);
                        if (bNewLevel) {
                            inLy = bg4;
                            outLy = bg3;
                            show = new Runnable() {
                                @Override
                                public void run() {
                                    bg3.setVisibility(View.VISIBLE);
                                    bg3Inner10.setVisibility(View.VISIBLE);
                                    road3Inner10.setVisibility(View.VISIBLE);
                                    bg3Inner5.setVisibility(View.INVISIBLE);
                                    bg3Overlay10.setVisibility(View.VISIBLE);
                                }
                            };
                            hide = new Runnable() {
                                @Override
                                public void run() {
                                    bg3.setVisibility(View.INVISIBLE);
                                    bg3Inner10.setVisibility(View.INVISIBLE);
                                    road3Inner10.setVisibility(View.INVISIBLE);
                                    bg3Inner5.setVisibility(View.INVISIBLE);
                                    bg3Overlay10.setVisibility(View.INVISIBLE);
                                }
                            };
                        }
                        break;
                    default:
                        bg5.setVisibility(View.VISIBLE);
                        road5Inner10.setVisibility(View.VISIBLE);
                        bg5Overlay10.setVisibility(View.VISIBLE);
                        if (bNewLevel) {
                            inLy = bg5;
                            outLy = bg4;
                            show = new Runnable() {
                                @Override
                                public void run() {
                                    bg4.setVisibility(View.VISIBLE);
                                    road4Inner10.setVisibility(View.VISIBLE);
                                    bg4Image.setVisibility(View.VISIBLE);
                                    bg4Overlay10.setVisibility(View.VISIBLE);
                                }
                            };
                            hide = new Runnable() {
                                @Override
                                public void run() {
                                    bg4.setVisibility(View.INVISIBLE);
                                    road4Inner10.setVisibility(View.INVISIBLE);
                                    bg4Image.setVisibility(View.INVISIBLE);
                                    bg4Overlay10.setVisibility(View.INVISIBLE);
                                }
                            };
                        }
                        break;
                }

                // Same slide as mode 1, using the mode-2 forbidden copy for the incoming question
                // and the live mode-2 view for the outgoing one.
                if (bNewLevel) {
                    dt10Forbidden.setVisibility(View.VISIBLE);
                    AnimationSet set = new AnimationSet(true);
                    Animation inAnimRsxs = AnimationUtils.loadAnimation(this, R.anim.rsxs_in);
                    if (inLy != null) {
                        inLy.setAnimation(inAnimRsxs);
                    }
                    Animation inAnimDt10 = AnimationUtils.loadAnimation(this, R.anim.rsxs_in);
                    dt10Forbidden.setAnimation(inAnimDt10);
                    dt10Forbidden.setLevelData(currentQuestion);
                    Animation outAniRsxs = AnimationUtils.loadAnimation(this, R.anim.rsxs_out);
                    if (outLy != null) {
                        outLy.setAnimation(outAniRsxs);
                    }
                    Animation outAniDt10 = AnimationUtils.loadAnimation(this, R.anim.rsxs_out);
                    dt10View.setAnimation(outAniDt10);

                    if (show != null) {
                        show.run();
                    }

                    set.addAnimation(inAnimDt10);
                    set.addAnimation(inAnimRsxs);
                    set.addAnimation(outAniRsxs);
                    set.addAnimation(outAniDt10);
                    final Runnable hideRun = hide;
                    set.getAnimations()
                            .get(set.getAnimations().size() - 1)
                            .setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation a) {
                                }

                                @Override
                                public void onAnimationEnd(Animation a) {
                                    // At the end of the slide, the previous mode-2 scene is hidden
                                    // and the live view takes the new question.
                                    if (hideRun != null) {
                                        hideRun.run();
                                    }

                                    updateIndicator.run();

                                    dt10Forbidden.setVisibility(View.GONE);
                                    dt10View.setTranslationX(0);
                                    dt10View.setLevelData(currentQuestion);
                                }

                                @Override
                                public void onAnimationRepeat(Animation a) {
                                }
                            });
                    set.setInterpolator(new LinearInterpolator());

                    set.setFillAfter(true);
                    set.start();
                } else {
                    updateIndicator.run();

                    dt10View.setTranslationX(0);
                    dt10View.setLevelData(currentQuestion);
                }
            }
            // Clicks are re-enabled as in mode 1.
            interactive = true;
        }
    }

    // 更新5音内和10音内的锁状态显示
    public final void refreshLockIcons() {
        // Reads lock state from LockPointManager each time. An unlocked entry hides its badge; a
        // locked one shows it with gn_vip when locktype is the string "2", and gn_sps for any
        // other value, including null.
        LockPointBean lp5 = LockPointManager.getLockPoint("rsxs_5");
        if (lp5.isUnlock()) {
            // 已解锁，隐藏锁
            lock5Layout.setVisibility(View.GONE);
        } else {
            // 未解锁，显示锁
            lock5Layout.setVisibility(View.VISIBLE);
            // 根据锁类型设置锁图标
            if ("2".equals(lp5.getLocktype())) {
                lock5Icon.setImageResource(R.mipmap.gn_vip);
            } else {
                lock5Icon.setImageResource(R.mipmap.gn_sps);
            }
        }

        // The mode-2 entry follows the same rule under key rsxs_10.
        LockPointBean lp10 = LockPointManager.getLockPoint("rsxs_10");
        if (lp10.isUnlock()) {
            lock10Layout.setVisibility(View.GONE);
        } else {
            lock10Layout.setVisibility(View.VISIBLE);
            // 根据锁类型设置锁图标
            if ("2".equals(lp10.getLocktype())) {
                lock10Icon.setImageResource(R.mipmap.gn_vip);
            } else {
                lock10Icon.setImageResource(R.mipmap.gn_sps);
            }
        }
    }

    /**
     * A wrong answer changes nothing here; the level and question stay as they are.
     */
    @Override
    public void onAnswerWrong(RsxsTmBean bean) {

    }

    /**
     * Waits 1300 ms on the main handler, then increments level and reloads the same mode with no
     * save string, which brings in the slide transition. After level 5, the increment makes
     * loadLevel go to requestLevelAccess. Back and finish cancel this post.
     */
    @Override
    public void onAnswerRight(RsxsTmBean bean) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 推进到下一关
                level++;
                loadLevel(mode, "");
            }
        },1300);
    }

    /**
     * A later call overwrites an earlier pending action, so only the most recent one can run.
     */
    public void setPendingAction(Runnable action) {
        this.pendingAction = action;
    }

    /**
     * Runs pendingAction only for request code 1 with RESULT_OK (-1) and a true paysuccess extra.
     * With null data or any other result, the action stays set for a later result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;

        // 处理支付返回
        if (1 == requestCode && -1 == resultCode) {
            boolean paysuccess = data.getBooleanExtra("paysuccess", false);
            if (paysuccess) {
                if (pendingAction != null) {
                    pendingAction.run();
                    pendingAction = null;
                }
            }
        }
    }

    /** 试玩关数用完后，检查体力或弹出看广告 */
    public final void requestLevelAccess() {
        // Stops sounds and empties the mode's save first, so whichever route follows builds a
        // fresh question.
        SoundManager.getInstance().stopAll(this);
        LocalStore.getInstance(this).putString(saveKey, "");

        // Records this play under tlKey before stamina is checked.
        AdPrefs.recordPlay(this, tlKey);

        // With stamina, the stamina pop-up decides: status 0 returns to selection, status 1
        // restarts the current mode at level 1, and other values do nothing. Without stamina, the
        // ad pop-up reports to LevelClickHandler.
        if (AdPrefs.hasStamina(this, tlKey)) {
            AdManager.showStaminaFloat(this, floatLayout, saveKey, new AdCallback() {
                @Override
                public void onResult(Object... params) {
                    if (params == null || params.length <= 0) return;
                    int status = (Integer) params[0];
                    if (status == 0) {
                        loadLevel(0, "");
                        interactive = true;
                    } else if (status == 1) {
                        level = 1;
                        loadLevel(mode, "");
                    }
                }
            });
        } else {
            AdManager.showAdFloat(this, floatLayout, saveKey, tlKey,
                    false, true, new LevelClickHandler());
        }
    }

    /** 体力弹窗的回调 */
    public class LevelClickHandler implements AdCallback {
        /** 标记是否正在加载广告，避免重复请求 */
        public boolean loading;

        /**
         * Status 0 requests a reward video, guarded by loading so repeated taps start only one
         * request. Status 1 or 2 stores RetryLevelTask as the pending action and reports a czVip
         * click. Status -1 returns to selection, and any other value is ignored.
         */
        @Override
        public void onResult(Object... params) {
            if (params == null || params.length <= 0) return;
            int status = (Integer) params[0];
            if (status == 0) {
                // Only AdLoadCallback clears loading, on error or on success; onShow leaves it
                // set.
                if (loading) return;
                loading = true;
                AdLoader.getInstance(RsxsActivity.this).showRewardVideo(RsxsActivity.this, new AdLoadCallback());
            } else if (status == 1 || status == 2) {
                // Stored before the click is reported, so a payment result that arrives later
                // finds it waiting.
                setPendingAction(new RetryLevelTask());
                ClickBean clickBean = new ClickBean();
                clickBean.setMethod("czVip");
                ClickReporter.handle(RsxsActivity.this, clickBean);
            } else if (status == -1) {
                loadLevel(0, "");
                interactive = true;
            }
        }

        /** 广告加载监听 */
        public class AdLoadCallback implements AdLoader.AdListener {

            /**
             * Clears loading so another attempt can start. Errors with code -1 are not shown as a
             * toast.
             */
            @Override
            public void onError(AdErrorBean error) {
                loading = false;
                if (error != null && error.getErrorCode() != -1) {
                    ToastUtil.show("广告加载失败");
                }
            }

            @Override
            public void onSuccess(AdSuccessBean success) {
                // Credits stamina for tlKey and spends it immediately on this restart, then closes
                // the ad pop-up and reloads the current mode at level 1 with a fresh question.
                AdPrefs.addStamina(RsxsActivity.this, tlKey);
                floatLayout.setVisibility(View.GONE);
                floatLayout.removeAllViews();
                AdPrefs.useStamina(RsxsActivity.this, tlKey);
                level = 1;
                loadLevel(mode, "");
                loading = false;
                // Reports the ad's code id, type and click count under "tili_" plus tlKey, for
                // example tili_tl_rsxs_5.
                if (success != null) {
                    String adId = success.getCodeid();
                    String adType = success.getType();
                    int clickOutRate = success.getClickCnt();
                    AdStatistics.report(RsxsActivity.this,
                            "tili_" + tlKey, adType, adId, clickOutRate);
                }
            }

            /**
             * Nothing happens when the ad shows; the reward is handled in onSuccess.
             */
            @Override
            public void onShow(AdShowBean showBean) {
                // 不用处理，广告展示成功不处理
            }
        }

        /** 支付成功后回到第一关继续 */
        public class RetryLevelTask implements Runnable {

            /**
             * Run by onActivityResult after a successful payment. It closes the pop-up and
             * restarts the current mode at level 1; requestLevelAccess has already cleared the
             * save, so a new question is built.
             */
            @Override
            public void run() {
                floatLayout.setVisibility(View.GONE);
                floatLayout.removeAllViews();
                level = 1;
                loadLevel(mode, "");
            }
        }
    }
}
