/*
 * Runs a number-place practice screen with a home page of two lockable entries and two question
 * modes: in mode 1 the player reads tens and units beads on a counter and keys in both digits, and
 * in mode 2 the player picks which of three two-digit numbers has a given digit in the units or
 * tens place. Every tap goes through handleClick. It unlocks and enters a mode, and then
 * loadQuestion either restores the question saved under progressKey or generates and saves a new
 * one. checkAnswer and checkFillAnswer grade taps and post the next loadQuestion on the
 * main-thread handler. The shared flag interactive blocks input while a question loads or a
 * grading animation runs, and tmBean holds the current question. level counts questions until it
 * passes totalCount, when showRoundFinish clears the save, consumes the tlKey value through
 * TiliManager and offers another round.
 */
package com.lz.localgamesgqm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.bean.Config;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.Com.DatiProgressView;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;
import com.lz.localgamesgqm.bean.LockPointBean;
import com.lz.localgamesgqm.bean.TmBean;
import com.lz.localgamesgqm.view.FitSizeTextView;
import com.lz.localgamesgqm.view.FitSizeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.ClickCallback;
import unnamed.ClickFilter;
import unnamed.DialogHelper;
import unnamed.FloatViewHelper;
import unnamed.GameSpStore;
import unnamed.LockHelper;
import unnamed.RandomUtil;
import unnamed.ScreenUtil;
import unnamed.TiliManager;
import unnamed.UnlockCallback;

/**
 * 计数器题型：认识计数器表示的数 / 区分个位和十位上的数
 */
public class RswsActivity extends BaseActivity {

    public RelativeLayout titleBar;
    public TextView titleView;
    public DatiProgressView progressV;
    public FrameLayout floatContainer;


    /**
     * Background frames for the home page (start) and the question pages (dt); switchMode shows
     * one pair and hides the other.
     */
    public FrameLayout startTopBg, startBottomBg, dtTopBg, dtBottomBg;
    public FrameLayout selectModePage;
    public FrameLayout dtModePage;
    /**
     * Overlays drawn over each mode entry; refreshLocks hides them once LockHelper reports the
     * point unlocked, and otherwise picks their icon.
     */
    public FrameLayout rsgwyswLock;
    public ImageView rsgwyswLockIcon;
    public FrameLayout gwyswLock;
    public ImageView gwyswLockIcon;

    public LinearLayout rsgwyswPage;
    public LinearLayout gwyswPage;

    /**
     * Round length: loadQuestion ends the round when a question's level exceeds this, so with 10
     * the eleventh generated question triggers showRoundFinish instead of being shown.
     */
    public int totalCount = 10; // 总的题数
    public int wrongCount = 0; // 错误题数
    /**
     * Number of the most recently generated question: reset to 0 when a mode is entered,
     * overwritten from a restored question, and incremented before each new question is saved.
     */
    public int level; // 当前题目的等级
    public int mode; // 当前进入的模式，0显示首页，1计数器填数，2个位十位选择
    /**
     * Set on mode entry and at round finish; in mode 1 loadQuestion plays the counter prompt only
     * while this is set and then clears it, so later questions in the same round stay silent
     * unless the replay button is tapped.
     */
    public boolean playPending; //延时播放音频
    /**
     * Besides naming the saved question, a change of this key is what makes mode entry reset
     * wrongCount and lastCur.
     */
    public String progressKey; // 闯关的key
    public String tlKey; // 体力值的key
    /**
     * Holds num1 as the tens digit and num2 as the units digit, the answer, the question type, and
     * the keypad digits or option numbers in grxNum1 to grxNum4.
     */
    public TmBean tmBean; // 当前的题目

    public TextView rsgwyswNum1;
    public TextView rsgwyswNum2;
    public TextView rsgwyswNum3;
    public TextView rsgwyswNum4;

    public ImageView rightIcon;
    public FitSizeTextView tensInput;

    public FitSizeTextView unitsInput;
    public FrameLayout tensLayout;
    public FrameLayout unitsLayout;
    /**
     * Box that receives the next keypad digit; loadQuestion points it at tensInput, and
     * checkFillAnswer moves it to the other box after each entry.
     */
    public FitSizeTextView selectedInput; // 当前选中的数字输入框
    /**
     * Nine bead icons per rod, kept in layout order; loadQuestion shows the first n of them, where
     * n is that rod's digit.
     */
    public List<ImageView> tensIcons = new ArrayList<>();
    public List<ImageView> unitsIcons = new ArrayList<>();


    public FitSizeTextView questionView;
    public FitSizeTextView gwyswNum1,gwyswNum2,gwyswNum3;
    public FitSizeView gwyswNumBg1,gwyswNumBg2,gwyswNumBg3;
    public ImageView gwyswRightIcon1,gwyswRightIcon2,gwyswRightIcon3;
    public FrameLayout option1Layout,option2Layout,option3Layout;

    /**
     * Input gate: checked by the answer, mode-entry and replay paths, cleared while a question
     * loads or a grade is shown, and restored at the end of loadQuestion or after a wrong answer.
     */
    public boolean interactive; // 是否可交互
    /**
     * Progress position at which an error was last counted, so repeated wrong taps on one question
     * add only one to wrongCount.
     */
    public int lastCur; // 上次记错时的题号，用来计算错误题数的

    /**
     * Main-looper handler for delayed next-question and reset steps; back navigation and finish
     * clear every pending post so none fires on a page that has been left.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            handleClick(v);
        }
    };

    /**
     * Routes each tap by view id: replaying the prompt, going back, entering a mode behind its
     * lock check, grading a mode 2 option, choosing a mode 1 box or typing a keypad digit.
     */
    public final void handleClick(View v) {
        // 忽略重复点击
        if (ClickFilter.isFastClick(v)) {
            // ClickFilter.isFastClick decides whether this tap on v counts as a repeat and is
            // dropped.
            return;
        }
        switch (v.getId()) {
            case R.id.iv_play_sound: // 播放题目音频
                // Mode 1 has a single fixed counter prompt, while the mode 2 prompt depends on the
                // question type and both digits.
                if (interactive && tmBean != null) {
                    interactive = false;
                    if(mode == 1){
                        AdManager.getInstance().playCounterQuestion(RswsActivity.this);
                    }else{
                        int type = tmBean.getTmType();
                        int num1 = tmBean.getNum1();
                        int num2 = tmBean.getNum2();
                        AdManager.getInstance().playPlaceQuestion(RswsActivity.this,type,num1,num2);
                    }
                    interactive = true;
                }
                break;
            case R.id.iv_back: // 返回
                // Inside a mode, back stops audio, drops queued steps such as a pending next
                // question, and returns to the home page with input re-enabled; on the home page
                // it closes the screen.
                if (mode != 0) {
                    AdManager.getInstance().stop();
                    handler.removeCallbacksAndMessages(null);
                    switchMode(0);
                    interactive = true;
                } else {
                    finish();
                }
                break;
            case R.id.fl_select_rsgwysw: // 选择计数器填数模式
                // Ignored while a question loads or a grade is showing.
                if (!interactive) return;
                LockPointBean rsBean = LockHelper.checkLockPoint("rsgwysw");
                // Deferred entry into mode 1, run only once the lock scene reports success: it
                // resets the error tally only when coming from another mode, then restores the
                // saved question or starts a new one at level 1.
                Runnable rsgwyswAction = new Runnable() {
                    @Override
                    public void run() {
                        interactive = false;
                        playPending = true;
                        if (!"rsgwysw".equals(progressKey)) {
                            wrongCount = 0;
                            lastCur = 0;
                        }
                        progressKey = "rsgwysw";
                        tlKey = "tl_rsgwysw";
                        level = 0;
                        switchMode(1);
                        // Returns the question JSON saved for this mode; an empty value makes
                        // loadQuestion generate a fresh question.
                        String json = GameSpStore.getInstance(RswsActivity.this).getGameTime(progressKey);
                        loadQuestion(json);
                    }
                };
                LockHelper.handleScene(RswsActivity.this, floatContainer, rsBean, new UnlockCallback() {
                    @Override
                    public void onSuccess(int type) {
                        // Result types 0, 1 and 4 unlock and enter at once, while 2, 3 and 5 park
                        // the same work in pendingAction until onActivityResult reports a
                        // successful payment.
                        if (4 == type || 0 == type || 1 == type) {
                            GameSpStore.getInstance(RswsActivity.this).setGameUnlocked("rsgwysw", true);
                            refreshLocks();
                            rsgwyswAction.run();
                        } else if (2 == type || 3 == type || 5 == type) {
                            setPendingAction(new Runnable() {
                                @Override
                                public void run() {
                                    // Removes the lock scene's floating view before unlocking,
                                    // because this path runs after returning from another screen.
                                    floatContainer.setVisibility(View.GONE);
                                    floatContainer.removeAllViews();
                                    GameSpStore.getInstance(RswsActivity.this).setGameUnlocked("rsgwysw", true);
                                    refreshLocks();
                                    rsgwyswAction.run();
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.fl_select_gwysw: // 选择个位十位认识模式
                if (!interactive) return;
                // Same flow as mode 1 but for mode 2, with its own lock point, progress key and
                // tlKey.
                LockPointBean gwBean = LockHelper.checkLockPoint("gwysw");
                Runnable gwyswAction = new Runnable() {
                    @Override
                    public void run() {
                        interactive = false;
                        playPending = true;
                        if (!"gwysw".equals(progressKey)) {
                            wrongCount = 0;
                            lastCur = 0;
                        }
                        progressKey = "gwysw";
                        tlKey = "tl_gwysw";
                        level = 0;
                        switchMode(2);
                        String json = GameSpStore.getInstance(RswsActivity.this).getGameTime(progressKey);
                        loadQuestion(json);

                    }
                };
                LockHelper.handleScene(RswsActivity.this, floatContainer, gwBean, new UnlockCallback() {
                    @Override
                    public void onSuccess(int type) {
                        if (4 == type || 0 == type || 1 == type) {
                            GameSpStore.getInstance(RswsActivity.this).setGameUnlocked("gwysw", true);
                            refreshLocks();
                            gwyswAction.run();
                        } else if (2 == type || 3 == type || 5 == type) {
                            setPendingAction(new Runnable() {
                                @Override
                                public void run() {
                                    floatContainer.setVisibility(View.GONE);
                                    floatContainer.removeAllViews();
                                    GameSpStore.getInstance(RswsActivity.this).setGameUnlocked("gwysw", true);
                                    refreshLocks();
                                    gwyswAction.run();
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.fl_grx_gwysw_num1: // 个位十位认识模式第一个选项
                // Each option passes its own frame, text, background and tick icon so that only
                // the tapped option is recoloured or shaken.
                checkAnswer(option1Layout,gwyswNum1,gwyswNumBg1,gwyswRightIcon1);
                break;
            case R.id.fl_grx_gwysw_num2: // 个位十位认识模式第二个选项
                checkAnswer(option2Layout,gwyswNum2,gwyswNumBg2,gwyswRightIcon2);
                break;
            case R.id.fl_grx_gwysw_num3: // 个位十位认识模式第三个选项
                checkAnswer(option3Layout,gwyswNum3,gwyswNumBg3,gwyswRightIcon3);
                break;
            case R.id.fl_rsgwysw_fill_num_shiwei: // 点击计数器填数的十位方框
                // Choosing a box clears both boxes; see selectFillInput.
                selectFillInput(tensInput);
                break;
            case R.id.fl_rsgwysw_fill_num_gewei: // 点击计数器填数的个位方框
                selectFillInput(unitsInput);
                break;
            // 这里是计数器填数键盘
            case R.id.fl_grx_rsgwysw_num1:
                // The keypad digit is taken from the TextView text set by loadQuestion.
                checkFillAnswer(rsgwyswNum1);
                break;
            case R.id.fl_grx_rsgwysw_num2:
                checkFillAnswer(rsgwyswNum2);
                break;
            case R.id.fl_grx_rsgwysw_num3:
                checkFillAnswer(rsgwyswNum3);
                break;
            case R.id.fl_grx_rsgwysw_num4:
                checkFillAnswer(rsgwyswNum4);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the layout is measured without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_rsws);
        initViews();
    }

    /**
     * 初始化view
     */
    public final void initViews() {
        floatContainer = findViewById(R.id.fl_float);
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.iv_play_sound).setOnClickListener(clickListener);

        titleBar = findViewById(R.id.rl_title_des);
        titleView = findViewById(R.id.tv_rsws_title);
        progressV = findViewById(R.id.progressV);
        // The progress bar starts at 0 of totalCount; loadQuestion sets the current position to
        // each question's level.
        progressV.setTotal(totalCount);
        progressV.setCur(0);
        progressV.setLevel(0);

        // 首页的布局
        startTopBg = findViewById(R.id.fl_start_page_top_bg);
        startBottomBg = findViewById(R.id.fl_start_page_bottom_bg);
        dtTopBg = findViewById(R.id.fl_dt_page_top_bg);
        dtBottomBg = findViewById(R.id.fl_dt_page_bottom_bg);
        selectModePage = findViewById(R.id.fl_select_mode_page);
        rsgwyswLock = findViewById(R.id.fl_lock_rsgwysw);
        rsgwyswLockIcon = findViewById(R.id.iv_lock_rsgwysw);
        gwyswLock = findViewById(R.id.fl_lock_gwysw);
        gwyswLockIcon = findViewById(R.id.iv_lock_gwysw);

        findViewById(R.id.fl_select_rsgwysw).setOnClickListener(clickListener);
        findViewById(R.id.fl_select_gwysw).setOnClickListener(clickListener);


        // 题目布局
        dtModePage = findViewById(R.id.fl_dt_mode_page);
        rsgwyswPage = findViewById(R.id.ll_dt_page_rsgwysw);
        rightIcon = findViewById(R.id.iv_rsgwysw_right_icon);
        tensInput = findViewById(R.id.tv_rsgwysw_fill_num_shiwei);
        unitsInput = findViewById(R.id.tv_rsgwysw_fill_num_gewei);

        tensLayout = findViewById(R.id.fl_rsgwysw_fill_num_shiwei);
        unitsLayout = findViewById(R.id.fl_rsgwysw_fill_num_gewei);
        tensLayout.setOnClickListener(clickListener);
        unitsLayout.setOnClickListener(clickListener);

        ImageView iv1 = findViewById(R.id.iv_rsswygw_shiwei_icon1);
        ImageView iv2 = findViewById(R.id.iv_rsswygw_shiwei_icon2);
        ImageView iv3 = findViewById(R.id.iv_rsswygw_shiwei_icon3);
        ImageView iv4 = findViewById(R.id.iv_rsswygw_shiwei_icon4);
        ImageView iv5 = findViewById(R.id.iv_rsswygw_shiwei_icon5);
        ImageView iv6 = findViewById(R.id.iv_rsswygw_shiwei_icon6);
        ImageView iv7 = findViewById(R.id.iv_rsswygw_shiwei_icon7);
        ImageView iv8 = findViewById(R.id.iv_rsswygw_shiwei_icon8);
        ImageView iv9 = findViewById(R.id.iv_rsswygw_shiwei_icon9);

        // Insertion order matters: loadQuestion shows icon i only while i is below the digit, so
        // icons 1 to 9 must be added in order.
        tensIcons.add(iv1);
        tensIcons.add(iv2);
        tensIcons.add(iv3);
        tensIcons.add(iv4);
        tensIcons.add(iv5);
        tensIcons.add(iv6);
        tensIcons.add(iv7);
        tensIcons.add(iv8);
        tensIcons.add(iv9);

        ImageView gv1 = findViewById(R.id.iv_rsswygw_gewei_icon1);
        ImageView gv2 = findViewById(R.id.iv_rsswygw_gewei_icon2);
        ImageView gv3 = findViewById(R.id.iv_rsswygw_gewei_icon3);
        ImageView gv4 = findViewById(R.id.iv_rsswygw_gewei_icon4);
        ImageView gv5 = findViewById(R.id.iv_rsswygw_gewei_icon5);
        ImageView gv6 = findViewById(R.id.iv_rsswygw_gewei_icon6);
        ImageView gv7 = findViewById(R.id.iv_rsswygw_gewei_icon7);
        ImageView gv8 = findViewById(R.id.iv_rsswygw_gewei_icon8);
        ImageView gv9 = findViewById(R.id.iv_rsswygw_gewei_icon9);
        unitsIcons.add(gv1);
        unitsIcons.add(gv2);
        unitsIcons.add(gv3);
        unitsIcons.add(gv4);
        unitsIcons.add(gv5);
        unitsIcons.add(gv6);
        unitsIcons.add(gv7);
        unitsIcons.add(gv8);
        unitsIcons.add(gv9);


        // 计数器填数键盘
        rsgwyswNum1 = findViewById(R.id.tv_grx_rsgwysw_num1);
        rsgwyswNum2 = findViewById(R.id.tv_grx_rsgwysw_num2);
        rsgwyswNum3 = findViewById(R.id.tv_grx_rsgwysw_num3);
        rsgwyswNum4 = findViewById(R.id.tv_grx_rsgwysw_num4);
        FrameLayout num1Layout = findViewById(R.id.fl_grx_rsgwysw_num1);
        FrameLayout num2Layout = findViewById(R.id.fl_grx_rsgwysw_num2);
        FrameLayout num3Layout = findViewById(R.id.fl_grx_rsgwysw_num3);
        FrameLayout num4Layout = findViewById(R.id.fl_grx_rsgwysw_num4);
        num1Layout.setOnClickListener(clickListener);
        num2Layout.setOnClickListener(clickListener);
        num3Layout.setOnClickListener(clickListener);
        num4Layout.setOnClickListener(clickListener);


        gwyswPage = findViewById(R.id.ll_dt_page_gwysw);
        questionView = findViewById(R.id.tv_gwysw_question);
        gwyswNum1 = findViewById(R.id.tv_grx_gwysw_num1);
        gwyswNum2 = findViewById(R.id.tv_grx_gwysw_num2);
        gwyswNum3 = findViewById(R.id.tv_grx_gwysw_num3);
        gwyswNumBg1 = findViewById(R.id.view_grx_gwysw_num1_bg);
        gwyswNumBg2 = findViewById(R.id.view_grx_gwysw_num2_bg);
        gwyswNumBg3 = findViewById(R.id.view_grx_gwysw_num3_bg);
        gwyswRightIcon1 = findViewById(R.id.iv_grx_gwysw_right_icon1);
        gwyswRightIcon2 = findViewById(R.id.iv_grx_gwysw_right_icon2);
        gwyswRightIcon3 = findViewById(R.id.iv_grx_gwysw_right_icon3);
        option1Layout = findViewById(R.id.fl_grx_gwysw_num1);
        option2Layout = findViewById(R.id.fl_grx_gwysw_num2);
        option3Layout = findViewById(R.id.fl_grx_gwysw_num3);
        option1Layout.setOnClickListener(clickListener);
        option2Layout.setOnClickListener(clickListener);
        option3Layout.setOnClickListener(clickListener);

        // The home page is shown last, after every field switchMode and refreshLocks touch has
        // been bound.
        switchMode(0);
        interactive = true;
    }


    /**
     * 刷新解锁
     */
    public final void refreshLocks() {
        // Re-reads both lock points and shows or hides each overlay; a lock type of "2" shows
        // gn_vip and any other type shows gn_sps.
        LockPointBean rsgwysw = LockHelper.checkLockPoint("rsgwysw");
        if (rsgwysw.isUnlock()) {
            rsgwyswLock.setVisibility(View.GONE);
        } else {
            rsgwyswLock.setVisibility(View.VISIBLE);
            if ("2".equals(rsgwysw.getLocktype())) {
                rsgwyswLockIcon.setImageResource(R.mipmap.gn_vip);
            } else {
                rsgwyswLockIcon.setImageResource(R.mipmap.gn_sps);
            }
        }
        LockPointBean gwysw = LockHelper.checkLockPoint("gwysw");
        if (gwysw.isUnlock()) {
            gwyswLock.setVisibility(View.GONE);
        } else {
            gwyswLock.setVisibility(View.VISIBLE);
            if ("2".equals(gwysw.getLocktype())) {
                gwyswLockIcon.setImageResource(R.mipmap.gn_vip);
            } else {
                gwyswLockIcon.setImageResource(R.mipmap.gn_sps);
            }
        }
    }


    /**
     * 加载问题
     */
    public final void loadQuestion(String json) {
        // Loads a question: a non-empty json restores a saved question, while an empty one
        // generates, numbers and saves a new one. Either way, the round ends once the level passes
        // totalCount; otherwise the page for the current mode is filled in. input stays blocked
        // until the end.
        interactive = false;

        if (!TextUtils.isEmpty(json)) { // 如果已经缓存了题目，就不重新获取
            tmBean = gson.fromJson(json, TmBean.class);
            // Restoring keeps level in step with the saved question, so the next generated one
            // continues the numbering.
            level = tmBean.getLevel();
        } else { // 如果未缓存题目，生成题目
            tmBean = new TmBean();
            // The answer is meant to be a two-digit number, which is why both digits below are
            // single digits from 0 to 9 and the tens digit is never 0.
            int answer = RandomUtil.randomInt(10, 99);
            tmBean.setAnswer(answer);
            int num1 = answer % 10; // 个数
            int num2 = answer / 10; // 十数

            // The locals and the bean fields are crossed: for answer 47, local num1 is 7 and num2
            // is 4, while the bean stores num1 = 4 (tens) and num2 = 7 (units).
            tmBean.setNum1(num2);
            tmBean.setNum2(num1);


            if (mode == 1) { // 生成计数器填数
                // 随机生成4个数字
                List<Integer> answerList = new ArrayList<>();
                // A repeated digit such as 55 appears once, so the keypad never shows the same
                // digit twice.
                if (num2 == num1) { // 十位和个位相同，只加一个答案数字
                    answerList.add(num2);
                } else { // 十位和个位不同，答案数字有两个
                    answerList.add(num2);
                    answerList.add(num1);
                }
                List<Integer> otherList = new ArrayList<>();
                // Distractor digits are all digits from 0 to 9 that are not in the answer, so
                // there are at least eight of them.
                for (int i = 0; i <= 9; i++) {
                    if (i != num1 && i != num2) {
                        otherList.add(i);
                    }
                }
                Collections.shuffle(otherList);
                answerList.add(otherList.get(0));
                answerList.add(otherList.get(1));
                // This always ends with four distinct keys. For 47 the list is [4, 7] plus two
                // others; for 55 it is [5] plus three others.
                if (answerList.size() == 3) {
                    answerList.add(otherList.get(2));
                }
                Collections.shuffle(answerList);

                tmBean.setGrxNum1(answerList.get(0));
                tmBean.setGrxNum2(answerList.get(1));
                tmBean.setGrxNum3(answerList.get(2));
                tmBean.setGrxNum4(answerList.get(3));
            } else { // 生成个位十位认识选择题
                // Type 0 asks which option has the shown digit in the units place; type 1 asks
                // about the tens place.
                int tmType = RandomUtil.randomInt(0, 1); // 生成0，1随机数，决定问个位还是十位
                tmBean.setTmType(tmType);

                // 选项
                List<Integer> tmList = new ArrayList<>();
                tmList.add(answer);

                if (tmType == 0) { // 问个位
                    // With units digit 0, both distractors are built from randomInt(1,9) units
                    // digits rather than by excluding the answer's units digit.
                    if(num1 == 0){ // 没有个位
                        tmList.add(RandomUtil.randomInt(1,9) * 10 + RandomUtil.randomInt(1,9));
                        tmList.add(RandomUtil.randomInt(1,9) * 10 + RandomUtil.randomInt(1,9));
                    }else{
                        List<Integer> list = new ArrayList<>();
                        for (int i = 0; i <= 9; i++) {
                            if(i != num1){
                                list.add(i);
                            }
                        }
                        Collections.shuffle(list);

                        // This distractor puts the asked units digit in the tens place: for 47 it
                        // is 70 plus some units digit other than 7, so it tests whether the player
                        // confuses the two places. The second distractor also avoids 7 in the
                        // units place.
                        tmList.add(num1 * 10 + list.get(0));
                        tmList.add(RandomUtil.randomInt(1,9) * 10 + list.get(1));
                    }
                } else { // 问十位

                    // Tens candidates start at 1, so distractors stay two-digit, and they skip the
                    // answer's tens digit.
                    List<Integer> list = new ArrayList<>();
                    for (int i = 1; i <= 9; i++) {
                        if(i != num2){
                            list.add(i);
                        }
                    }
                    Collections.shuffle(list);

                    tmList.add(list.get(0) * 10 + RandomUtil.randomInt(0,9));
                    // The second distractor moves the asked tens digit into the units place; for
                    // 47 it is some other tens digit followed by 4.
                    tmList.add(list.get(1) * 10 + num2);
                }

                // The answer is mixed in with its two distractors, so its position among the three
                // options varies.
                Collections.shuffle(tmList);

                tmBean.setGrxNum1(tmList.get(0));
                tmBean.setGrxNum2(tmList.get(1));
                tmBean.setGrxNum3(tmList.get(2));
            }

            // The new question is saved with its level before being shown, so leaving and
            // re-entering the mode restores this exact question.
            ++level;
            tmBean.setLevel(level);
            GameSpStore.getInstance(RswsActivity.this).saveGameTime(progressKey, gson.toJson(tmBean));
        }
        int tmLevel = tmBean.getLevel();
        // Returns before interactive is restored, so the question views stay unresponsive while
        // the round result is up.
        if (tmLevel > totalCount) {
            showRoundFinish();
            return;
        }
        progressV.setCur(tmLevel);

        // 显示选项
        if (mode == 1) { // 计数器填数
            titleView.setText("请选出计数器表示的数?");
            rightIcon.setVisibility(View.GONE);

            // Units beads use the bean's num2 (units) and tens beads use num1 (tens); for 47 that
            // shows 7 units beads and 4 tens beads.
            for (int i = 0; i < unitsIcons.size(); i++) {
                ImageView imageView = unitsIcons.get(i);
                if(i < tmBean.getNum2()){
                    imageView.setVisibility(View.VISIBLE);
                }else{
                    imageView.setVisibility(View.INVISIBLE);
                }
            }

            for (int i = 0; i < tensIcons.size(); i++) {
                ImageView imageView = tensIcons.get(i);
                if(i < tmBean.getNum1()){
                    imageView.setVisibility(View.VISIBLE);
                }else{
                    imageView.setVisibility(View.INVISIBLE);
                }
            }

            rsgwyswNum1.setText(tmBean.getGrxNum1() + "");
            rsgwyswNum2.setText(tmBean.getGrxNum2() + "");
            rsgwyswNum3.setText(tmBean.getGrxNum3() + "");
            rsgwyswNum4.setText(tmBean.getGrxNum4() + "");
            // The tens box starts selected with the rssw_srk_1 background, and the units box gets
            // the 3dp #89c1ff stroke used for the box that is not selected.
            tensInput.setText("");
            tensInput.setBackgroundResource(R.mipmap.rssw_srk_1);
            tensInput.setTextColor(Color.parseColor("#3e406c"));
            unitsInput.setText("");
            unitsInput.setTextColor(Color.parseColor("#3e406c"));
            unitsInput.setStroke2(ScreenUtil.dp2px(RswsActivity.this,3),Color.parseColor("#89c1ff"));
            selectedInput = tensInput;

            if(playPending){
                playPending = false;
                AdManager.getInstance().playCounterQuestion(RswsActivity.this);
            }

        } else { // 个位十位认识选择
            // Every option is reset to its neutral colours so marks from the previous question do
            // not carry over.
            titleView.setText("请选出符合规则的数?");
            gwyswRightIcon1.setVisibility(View.GONE);
            gwyswRightIcon2.setVisibility(View.GONE);
            gwyswRightIcon3.setVisibility(View.GONE);
            gwyswNum1.setTextColor(Color.parseColor("#3e406c"));
            gwyswNum2.setTextColor(Color.parseColor("#3e406c"));
            gwyswNum3.setTextColor(Color.parseColor("#3e406c"));
            gwyswNum1.setBackgroundColor(Color.parseColor("#f6f7fd"));
            gwyswNum2.setBackgroundColor(Color.parseColor("#f6f7fd"));
            gwyswNum3.setBackgroundColor(Color.parseColor("#f6f7fd"));

            gwyswNumBg1.setBackgroundColor(Color.parseColor("#86b1df"));
            gwyswNumBg2.setBackgroundColor(Color.parseColor("#86b1df"));
            gwyswNumBg3.setBackgroundColor(Color.parseColor("#86b1df"));
            int tmType = tmBean.getTmType();
            String msg; // 问题的描述
            // Type 0 shows the units digit and type 1 the tens digit, matching how the distractors
            // were built.
            if(tmType == 0){
                msg = "数字 “" + tmBean.getNum2() + "”\n在个位上的数是哪个？";
            }else{
                msg = "数字 “" + tmBean.getNum1() + "”\n在十位上的数是哪个？";
            }
            SpannableString spannableString = new SpannableString(msg);
            // The prefix before the quoted digit is four characters long, so the range 4 to 5
            // covers exactly the one-digit number; for 47 with type 0, that is the 7.
            spannableString.setSpan(new RelativeSizeSpan(1.2f),4,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc832")),4,5,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            questionView.setText(spannableString);
            gwyswNum1.setText(tmBean.getGrxNum1() + "");
            gwyswNum2.setText(tmBean.getGrxNum2() + "");
            gwyswNum3.setText(tmBean.getGrxNum3() + "");

            // Unlike mode 1, the mode 2 prompt is played for every question, not just when
            // playPending is set.
            AdManager.getInstance().playPlaceQuestion(RswsActivity.this,tmType,tmBean.getNum1(),tmBean.getNum2());

        }

        interactive = true;
    }

    /**
     * 检查个位十位选择题的回答
     */
    public final void checkAnswer(FrameLayout layout, FitSizeTextView numText, FitSizeView bgView, ImageView iconView) {
        // Grades a mode 2 option by comparing its text with the answer. A right answer locks input
        // until the next question loads after Config.Next_Level_Delay; a wrong one shakes the
        // option and allows another try.
        if (!interactive || tmBean == null) return;

        String answer = "" + tmBean.getAnswer();
        interactive = false;
        // Works because the option text was set from the same integers, with no formatting beyond
        // decimal digits.
        if (answer.equals(numText.getText().toString())) {
            numText.setTextColor(Color.parseColor("#09ba76"));
            numText.setBackgroundColor(Color.parseColor("#b5f2da"));
            bgView.setBackgroundColor(Color.parseColor("#76ccab"));
            iconView.setVisibility(View.VISIBLE);

            AdManager.getInstance().onAnswerRight(this);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadQuestion("");
                }
            },Config.Next_Level_Delay);

        } else {
            AdManager.getInstance().onAnswerWrong(this);
            YoYo.with(Techniques.Shake).duration(100).playOn(layout);
            // Input is restored at once on a wrong tap so the player can keep choosing on the same
            // question.
            interactive = true;

            // Counts one error per question: two wrong taps on question 3 set lastCur to 3 on the
            // first tap and add 1 in total. lastCur is reset to 0 for a new round, so an error on
            // question 1 counts.
            if (lastCur != progressV.getCur()) {
                lastCur = progressV.getCur();
                wrongCount++;
            }
        }

    }

    /**
     * 选择计数器填数的输入框
     */
    public final void selectFillInput(FitSizeTextView input){
        // Moves the selection to the tapped box; tapping the box already selected does nothing.
        if(!interactive || input == selectedInput){
            return;
        }
        interactive = false;
        input.setText("");
        input.setBackgroundResource(R.mipmap.rssw_srk_1);
        input.setTextColor(Color.parseColor("#3e406c"));
        selectedInput = input;

        // Switching boxes clears the other box as well, so any partial entry is discarded and both
        // digits must be keyed again.
        FitSizeTextView view = input == tensInput ? unitsInput : tensInput;
        view.setText("");
        view.setTextColor(Color.parseColor("#3e406c"));
        view.setStroke2(ScreenUtil.dp2px(this,3),Color.parseColor("#89c1ff"));
        interactive = true;
    }


    /**
     * 检查计数器填数
     */
    public final void checkFillAnswer(TextView textView){
        // Puts a keypad digit into the selected box. While one box is still empty, the selection
        // moves to the other box; once both are filled, the pair is graded against the bean's tens
        // and units digits.
        if(!interactive || tmBean == null || selectedInput == null){
            return;
        }
        interactive = false;
        selectedInput.setText(textView.getText().toString());
        String tensAnswer = tensInput.getText().toString();
        String unitsAnswer = unitsInput.getText().toString();

        // Marks the box just filled with the #8f95ff stroke and selects the other box, which is
        // empty here, so keying two digits fills tens then units.
        if(TextUtils.isEmpty(tensAnswer) || TextUtils.isEmpty(unitsAnswer)){
            selectedInput.setTextColor(Color.parseColor("#3e406c"));
            selectedInput.setStroke2(ScreenUtil.dp2px(this,3),Color.parseColor("#8f95ff"));

            FitSizeTextView view = selectedInput == tensInput ? unitsInput : tensInput;
            view.setText("");
            view.setTextColor(Color.parseColor("#3e406c"));
            view.setBackgroundResource(R.mipmap.rssw_srk_1);
            selectedInput = view;
            interactive = true;
            return;
        }

        // Both boxes must match; compares text with the bean's num1 (tens) and num2 (units).
        if(tensAnswer.equals(tmBean.getNum1()+"") && unitsAnswer.equals(tmBean.getNum2()+"")){
            rightIcon.setVisibility(View.VISIBLE);
            tensInput.setTextColor(Color.parseColor("#3e406c"));
            unitsInput.setTextColor(Color.parseColor("#3e406c"));
            tensInput.setStroke2(ScreenUtil.dp2px(this,3),Color.parseColor("#08c27a"));
            unitsInput.setStroke2(ScreenUtil.dp2px(this,3),Color.parseColor("#08c27a"));

            AdManager.getInstance().onAnswerRight(this);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadQuestion("");
                }
            },Config.Next_Level_Delay);
        }else{

            AdManager.getInstance().onAnswerWrong(this);
            // Each box is judged on its own: a wrong box turns red with the rssw_srk_2 background
            // and shakes, while a right box keeps its filled stroke and value.
            if(!tensAnswer.equals(tmBean.getNum1()+"")){ // 十位错误了
                tensInput.setTextColor(Color.parseColor("#fd5469"));
                tensInput.setBackgroundResource(R.mipmap.rssw_srk_2);
                YoYo.with(Techniques.Shake).duration(100).playOn(tensLayout);
            }else{
                tensInput.setTextColor(Color.parseColor("#3e406c"));
                tensInput.setStroke2(ScreenUtil.dp2px(this,3),Color.parseColor("#8f95ff"));
            }
            if(!unitsAnswer.equals(tmBean.getNum2()+"")){
                unitsInput.setTextColor(Color.parseColor("#fd5469"));
                unitsInput.setBackgroundResource(R.mipmap.rssw_srk_2);
                YoYo.with(Techniques.Shake).duration(100).playOn(unitsLayout);
            }else{
                unitsInput.setTextColor(Color.parseColor("#3e406c"));
                unitsInput.setStroke2(ScreenUtil.dp2px(this,3),Color.parseColor("#8f95ff"));
            }

            // After 1300 ms only the wrong boxes are cleared, and the selection goes to the wrong
            // tens box if there is one, otherwise to units. If both were wrong, units gets the
            // stroke used for the box that is not selected. Input stays blocked until then.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectedInput = null;

                    if(!tensAnswer.equals(tmBean.getNum1()+"")){
                        tensInput.setText("");
                        tensInput.setTextColor(Color.parseColor("#3e406c"));
                        tensInput.setBackgroundResource(R.mipmap.rssw_srk_1);
                        selectedInput = tensInput;
                    }

                    if(!unitsAnswer.equals(tmBean.getNum2()+"")){
                        unitsInput.setText("");
                        unitsInput.setTextColor(Color.parseColor("#3e406c"));
                        if(selectedInput == null){
                            unitsInput.setBackgroundResource(R.mipmap.rssw_srk_1);
                            selectedInput = unitsInput;
                        }else{
                            unitsInput.setStroke2(ScreenUtil.dp2px(RswsActivity.this,3),Color.parseColor("#89c1ff"));
                        }
                    }

                    interactive = true;
                }
            },1300);

            // Same one-error-per-question rule as in checkAnswer.
            if (lastCur != progressV.getCur()) {
                lastCur = progressV.getCur();
                wrongCount++;
            }
        }
    }

    public final void showRoundFinish() {
        // Set so the first question of the next round plays the counter prompt again.
        playPending = true;
        AdManager.getInstance().onRoundFinish(this);
        // Saving an empty value makes the next mode entry generate a fresh question instead of
        // restoring the finished one.
        GameSpStore.getInstance(RswsActivity.this).saveGameTime(progressKey, "");
        TiliManager.consumeTili(this,tlKey);
        // Restarts the round: level, wrongCount and lastCur go back to 0, and loadQuestion with no
        // JSON creates question 1.
        Runnable completeRunnable = new Runnable() {
            @Override
            public void run() {
                level = 0;
                wrongCount = 0;
                lastCur = 0;
                loadQuestion("");
            }
        };
        RoundFinishFloatView floatView = new RoundFinishFloatView(RswsActivity.this);
        // The result view gets wrongCount before completeRunnable resets it.
        floatView.showResult(totalCount,wrongCount);
        floatView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
            @Override
            public void next() {
                // Another round needs TiliManager to report a value left under tlKey; if none is
                // left, a NoTiliFloatView is shown, and it either restarts the round or closes the
                // screen.
                if(!TiliManager.hasTili(RswsActivity.this,tlKey)){
                    NoTiliFloatView view = new NoTiliFloatView(RswsActivity.this);
                    view.showView(progressKey,tlKey,true);
                    view.setComplete(new NoTiliFloatView.NoTiliCallback() {
                        @Override
                        public void onComplete() {
                            completeRunnable.run();
                        }

                        @Override
                        public void close() {
                            finish();
                        }
                    });
                    FloatViewHelper.addViewIfEmpty(floatContainer,view);
                }else{
                    completeRunnable.run();
                }
            }

            @Override
            public void onIndex() {
                DialogHelper.show(RswsActivity.this,"","");
            }

            @Override
            public void close() {
                finish();
            }
        });
        FloatViewHelper.addViewIfEmpty(floatContainer,floatView);
    }


    /**
     * 切换模式，并显示对应的页面
     */
    public final void switchMode(int mode){
        // Only the two question modes are reported to analytics; returning home is not.
        if(mode == 1){
            AnalyticsManager.get(this).trackMtype("rsgwysw");
        }else if(mode == 2){
            AnalyticsManager.get(this).trackMtype("gwysw");
        }
        this.mode = mode;
        // Mode 0 re-checks the locks so that unlocks made meanwhile are reflected on the entry
        // overlays.
        if(mode == 0){
            titleBar.setVisibility(View.GONE);
            progressV.setVisibility(View.GONE);
            startTopBg.setVisibility(View.VISIBLE);
            startBottomBg.setVisibility(View.VISIBLE);
            dtTopBg.setVisibility(View.GONE);
            dtBottomBg.setVisibility(View.GONE);
            selectModePage.setVisibility(View.VISIBLE);
            dtModePage.setVisibility(View.GONE);

            rsgwyswPage.setVisibility(View.GONE);
            gwyswPage.setVisibility(View.GONE);
            refreshLocks();

        }else if(mode == 1){ // 计数器填数
            titleBar.setVisibility(View.VISIBLE);
            progressV.setVisibility(View.VISIBLE);
            startTopBg.setVisibility(View.GONE);
            startBottomBg.setVisibility(View.GONE);
            dtTopBg.setVisibility(View.VISIBLE);
            dtBottomBg.setVisibility(View.VISIBLE);
            selectModePage.setVisibility(View.GONE);
            dtModePage.setVisibility(View.VISIBLE);

            rsgwyswPage.setVisibility(View.VISIBLE);
            gwyswPage.setVisibility(View.GONE);
        }else if(mode == 2){ // 个位十位区别
            titleBar.setVisibility(View.VISIBLE);
            progressV.setVisibility(View.VISIBLE);
            startTopBg.setVisibility(View.GONE);
            startBottomBg.setVisibility(View.GONE);
            dtTopBg.setVisibility(View.VISIBLE);
            dtBottomBg.setVisibility(View.VISIBLE);
            selectModePage.setVisibility(View.GONE);
            dtModePage.setVisibility(View.VISIBLE);

            rsgwyswPage.setVisibility(View.GONE);
            gwyswPage.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void finish() {
        // Audio is stopped and queued handler steps are dropped so that no delayed loadQuestion
        // runs after the screen closes.
        super.finish();
        AdManager.getInstance().stop();
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Mode entry parked by the lock flow; it runs at most once, after a successful result, and is
     * then cleared.
     */
    public Runnable pendingAction;

    public void setPendingAction(Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK, a non-null Intent and a true "paysuccess" extra runs
        // the parked action; any other result leaves it in place.
        if (null == data) return;
        if (1 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                boolean pay = data.getBooleanExtra("paysuccess", false);
                if (pay) {
                    if (pendingAction != null) {
                        pendingAction.run();
                        pendingAction = null;
                    }
                }
            }

        }
    }
}
