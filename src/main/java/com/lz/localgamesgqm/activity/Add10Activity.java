/*
 * Runs an addition quiz screen: a scrollable menu of five modes, each guarded by a lock, leads to
 * rounds of ten questions shown either with picture groups (mode 1) or as a vertical sum (modes 2
 * to 5), answered by picking one of three numbers. handleClick routes taps to the mode tiles, the
 * answer choices and the back button. showQuestion restores or builds a question and saves it
 * under pointKey, onAnswerChosen checks a choice and schedules the next question, and
 * onLevelsFinished closes a round by spending stamina under tlKey. The inputEnabled flag gates
 * taps between these steps, and pendingAction holds deferred work until a payment result reaches
 * onActivityResult.
 */
package com.lz.localgamesgqm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.bean.Config;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.Com.DatiProgressView;
import com.lz.localgamesgqm.bean.ClickBean;
import com.lz.localgamesgqm.bean.LockPointBean;
import com.lz.localgamesgqm.bean.TmBean;
import com.lz.localgamesgqm.view.FitSizeTextView;
import com.lz.lzadutis.bean.AdErrorBean;
import com.lz.lzadutis.bean.AdShowBean;
import com.lz.lzadutis.bean.AdSuccessBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdReporter;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.ClickCallback;
import unnamed.FloatActionListener;
import unnamed.FloatViewHelper;
import unnamed.GameSpStore;
import unnamed.LockHelper;
import unnamed.RandomUtil;
import unnamed.ScreenUtil;
import unnamed.ScrollUtil;
import unnamed.TiliManager;
import unnamed.ToastUtil;
import unnamed.UnlockCallback;
import unnamed.WebJumper;

/**
 * 10以内加法
 */
public class Add10Activity extends BaseActivity {
    /**
     * Shows progress through a round; initViews fixes its total at 10, matching the ten-question
     * limit in showQuestion, and showQuestion moves it to the current level.
     */
    private DatiProgressView progressView;
    /*关卡数*/
    int level;
    /**
     * Correct answer as text, compared with the chosen option's text; showQuestion empties it
     * while a question is being set up, and onAnswerChosen ignores taps while it is empty.
     */
    String answer;
    //模式 0-首页 1-10以内的口算 2-10以内的列竖式 3-20以内的列竖式 4-50以内的列竖式 5-100以内的列竖式
    int mode;

    /**
     * Container for popups from LockHelper and FloatViewHelper; code that completes an unlock,
     * payment or ad hides it and removes its children.
     */
    private FrameLayout floatLayer;
    /**
     * Gate for taps on mode tiles and answer choices: false while a question is loading or a
     * correct answer waits for the next question, true once options are shown or after a wrong
     * answer has been shaken.
     */
    private boolean inputEnabled;
    /*回调，点击事件*/
    private ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            // Every listener registered in initViews goes through handleClick, which also drops
            // taps that clickFilter judges too fast.
            handleClick(v);
        }
    };
    //用于延时任务的handler
    private Handler handler = new Handler(Looper.getMainLooper());

    //游戏类型，也是题目记录的键
    String pointKey;
    //体力记录的键
    String tlKey;

    //关卡锁
    FrameLayout ktLockLayout;
    /**
     * Like ktLockLayout, these are the lock overlays and icons of the mode tiles, in the order 10
     * oral, 10 vertical, 20, 50 and 100; refreshLocks shows or hides each one.
     */
    FrameLayout lxLockLayout;
    FrameLayout lx20LockLayout;
    FrameLayout lx50LockLayout;
    FrameLayout lx100LockLayout;
    ImageView ktLockIcon;
    ImageView lxLockIcon;
    ImageView lx20LockIcon;
    ImageView lx50LockIcon;
    ImageView lx100LockIcon;

    /**
     * Looks up every view and wires the click listener before calling setMode(0), since setMode
     * and the refreshLocks it calls touch the progress bar, backgrounds, pages and lock views
     * found here; moving setMode(0) higher would reach views that are still null.
     */
    private void initViews() {
        floatLayer = findViewById(R.id.fl_float);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(clickListener);

        progressView = findViewById(R.id.progressV);
        // Ten questions per round, matching the curLevel <= 10 check in showQuestion; setCur later
        // moves the bar to each question's level.
        progressView.setTotal(10);
        progressView.setCur(0);
        progressView.setLevel(0);

        bgPicture = findViewById(R.id.iv_bg_xiangce);
        bgFlower = findViewById(R.id.iv_bg_flower);

        ktLockLayout = findViewById(R.id.fl_lock_kt);
        lxLockLayout = findViewById(R.id.fl_lock_lx);
        lx20LockLayout = findViewById(R.id.fl_lock_lx_20);
        lx50LockLayout = findViewById(R.id.fl_lock_lx_50);
        lx100LockLayout = findViewById(R.id.fl_lock_lx_100);
        ktLockIcon = findViewById(R.id.iv_lock_kt);
        lxLockIcon = findViewById(R.id.iv_lock_lx);
        lx20LockIcon = findViewById(R.id.iv_lock_lx_20);
        lx50LockIcon = findViewById(R.id.iv_lock_lx_50);
        lx100LockIcon = findViewById(R.id.iv_lock_lx_100);

        FrameLayout flKtMode = findViewById(R.id.fl_kt_mode);
        FrameLayout flLxMode = findViewById(R.id.fl_lx_mode);
        FrameLayout flLxMode20 = findViewById(R.id.fl_lx_mode_20);
        FrameLayout flLxMode50 = findViewById(R.id.fl_lx_mode_50);
        FrameLayout flLxMode100 = findViewById(R.id.fl_lx_mode_100);
        flKtMode.setOnClickListener(clickListener);
        flLxMode.setOnClickListener(clickListener);
        flLxMode20.setOnClickListener(clickListener);
        flLxMode50.setOnClickListener(clickListener);
        flLxMode100.setOnClickListener(clickListener);

        startPageScroll = findViewById(R.id.scrollview_start_page);
        ScrollUtil.setUp(startPageScroll);
        dtPage = findViewById(R.id.ll_dt_page);
        ktPage = findViewById(R.id.ll_kt_page);
        ktNum1Text = findViewById(R.id.tv_kt_num1);
        ktNum2Text = findViewById(R.id.tv_kt_num2);
        ktResultText = findViewById(R.id.tv_kt_result);
        ktRightIcon = findViewById(R.id.iv_kt_right_icon);
        // Nine picture slots for the first addend; index i of ktIconLayouts pairs with index i of
        // ktIconViews, and showQuestion shows slot i only when i is below num1.
        ktIconLayouts = new ArrayList();
        FrameLayout fl_kt_icon1 = findViewById(R.id.fl_kt_icon1);
        FrameLayout fl_kt_icon2 = findViewById(R.id.fl_kt_icon2);
        FrameLayout fl_kt_icon3 = findViewById(R.id.fl_kt_icon3);
        FrameLayout fl_kt_icon4 = findViewById(R.id.fl_kt_icon4);
        FrameLayout fl_kt_icon5 = findViewById(R.id.fl_kt_icon5);
        FrameLayout fl_kt_icon6 = findViewById(R.id.fl_kt_icon6);
        FrameLayout fl_kt_icon7 = findViewById(R.id.fl_kt_icon7);
        FrameLayout fl_kt_icon8 = findViewById(R.id.fl_kt_icon8);
        FrameLayout fl_kt_icon9 = findViewById(R.id.fl_kt_icon9);
        ktIconLayouts.add(fl_kt_icon1);
        ktIconLayouts.add(fl_kt_icon2);
        ktIconLayouts.add(fl_kt_icon3);
        ktIconLayouts.add(fl_kt_icon4);
        ktIconLayouts.add(fl_kt_icon5);
        ktIconLayouts.add(fl_kt_icon6);
        ktIconLayouts.add(fl_kt_icon7);
        ktIconLayouts.add(fl_kt_icon8);
        ktIconLayouts.add(fl_kt_icon9);
        ktIconViews = new ArrayList();
        ImageView iv_kt_icon1 = findViewById(R.id.iv_kt_icon1);
        ImageView iv_kt_icon2 = findViewById(R.id.iv_kt_icon2);
        ImageView iv_kt_icon3 = findViewById(R.id.iv_kt_icon3);
        ImageView iv_kt_icon4 = findViewById(R.id.iv_kt_icon4);
        ImageView iv_kt_icon5 = findViewById(R.id.iv_kt_icon5);
        ImageView iv_kt_icon6 = findViewById(R.id.iv_kt_icon6);
        ImageView iv_kt_icon7 = findViewById(R.id.iv_kt_icon7);
        ImageView iv_kt_icon8 = findViewById(R.id.iv_kt_icon8);
        ImageView iv_kt_icon9 = findViewById(R.id.iv_kt_icon9);
        ktIconViews.add(iv_kt_icon1);
        ktIconViews.add(iv_kt_icon2);
        ktIconViews.add(iv_kt_icon3);
        ktIconViews.add(iv_kt_icon4);
        ktIconViews.add(iv_kt_icon5);
        ktIconViews.add(iv_kt_icon6);
        ktIconViews.add(iv_kt_icon7);
        ktIconViews.add(iv_kt_icon8);
        ktIconViews.add(iv_kt_icon9);
        // Same nine-slot pairing for the second addend, driven by num2 in showQuestion.
        ktNum2IconLayouts = new ArrayList();
        FrameLayout fl_kt_num2_icon1 = findViewById(R.id.fl_kt_num2_icon1);
        FrameLayout fl_kt_num2_icon2 = findViewById(R.id.fl_kt_num2_icon2);
        FrameLayout fl_kt_num2_icon3 = findViewById(R.id.fl_kt_num2_icon3);
        FrameLayout fl_kt_num2_icon4 = findViewById(R.id.fl_kt_num2_icon4);
        FrameLayout fl_kt_num2_icon5 = findViewById(R.id.fl_kt_num2_icon5);
        FrameLayout fl_kt_num2_icon6 = findViewById(R.id.fl_kt_num2_icon6);
        FrameLayout fl_kt_num2_icon7 = findViewById(R.id.fl_kt_num2_icon7);
        FrameLayout fl_kt_num2_icon8 = findViewById(R.id.fl_kt_num2_icon8);
        FrameLayout fl_kt_num2_icon9 = findViewById(R.id.fl_kt_num2_icon9);
        ktNum2IconLayouts.add(fl_kt_num2_icon1);
        ktNum2IconLayouts.add(fl_kt_num2_icon2);
        ktNum2IconLayouts.add(fl_kt_num2_icon3);
        ktNum2IconLayouts.add(fl_kt_num2_icon4);
        ktNum2IconLayouts.add(fl_kt_num2_icon5);
        ktNum2IconLayouts.add(fl_kt_num2_icon6);
        ktNum2IconLayouts.add(fl_kt_num2_icon7);
        ktNum2IconLayouts.add(fl_kt_num2_icon8);
        ktNum2IconLayouts.add(fl_kt_num2_icon9);
        ktNum2IconViews = new ArrayList();
        ImageView iv_kt_num2_icon1 = findViewById(R.id.iv_kt_num2_icon1);
        ImageView iv_kt_num2_icon2 = findViewById(R.id.iv_kt_num2_icon2);
        ImageView iv_kt_num2_icon3 = findViewById(R.id.iv_kt_num2_icon3);
        ImageView iv_kt_num2_icon4 = findViewById(R.id.iv_kt_num2_icon4);
        ImageView iv_kt_num2_icon5 = findViewById(R.id.iv_kt_num2_icon5);
        ImageView iv_kt_num2_icon6 = findViewById(R.id.iv_kt_num2_icon6);
        ImageView iv_kt_num2_icon7 = findViewById(R.id.iv_kt_num2_icon7);
        ImageView iv_kt_num2_icon8 = findViewById(R.id.iv_kt_num2_icon8);
        ImageView iv_kt_num2_icon9 = findViewById(R.id.iv_kt_num2_icon9);
        ktNum2IconViews.add(iv_kt_num2_icon1);
        ktNum2IconViews.add(iv_kt_num2_icon2);
        ktNum2IconViews.add(iv_kt_num2_icon3);
        ktNum2IconViews.add(iv_kt_num2_icon4);
        ktNum2IconViews.add(iv_kt_num2_icon5);
        ktNum2IconViews.add(iv_kt_num2_icon6);
        ktNum2IconViews.add(iv_kt_num2_icon7);
        ktNum2IconViews.add(iv_kt_num2_icon8);
        ktNum2IconViews.add(iv_kt_num2_icon9);
        lxPage = findViewById(R.id.ll_lx_page);
        lxNum1Text = findViewById(R.id.tv_lx_num1);
        lxNum2Text = findViewById(R.id.tv_lx_num2);
        lxResultText = findViewById(R.id.tv_lx_result);
        lxRightIcon = findViewById(R.id.iv_lx_right_icon);
        grxNum1Layout = findViewById(R.id.fl_grx_num1);
        grxNum2Layout = findViewById(R.id.fl_grx_num2);
        grxNum3Layout = findViewById(R.id.fl_grx_num3);
        grxNum1Text = findViewById(R.id.tv_grx_num1);
        grxNum2Text = findViewById(R.id.tv_grx_num2);
        grxNum3Text = findViewById(R.id.tv_grx_num3);
        // Each answer button reaches onAnswerChosen through handleClick, passing its own layout.
        grxNum1Layout.setOnClickListener(clickListener);
        grxNum2Layout.setOnClickListener(clickListener);
        grxNum3Layout.setOnClickListener(clickListener);
        // 初始化
        setMode(0);

        // Set after setMode(0) so the menu tiles accept taps once every view is ready.
        inputEnabled = true;

        final LinearLayout ll_list = findViewById(R.id.ll_list);
        // The tile row is at least as wide as the screen, so a short row still fills the scroll
        // view.
        ll_list.setMinimumWidth(ScreenUtil.getScreenWidth(this));
        // Runs after the first layout pass, so getWidth returns the measured width of the tile row
        // instead of 0.
        ll_list.post(new Runnable() {
            @Override
            public void run() {
                int measuredWidth = ll_list.getWidth();

                FrameLayout flScrollCon = findViewById(R.id.fl_scroll_con);
                ViewGroup.LayoutParams layoutParams = flScrollCon.getLayoutParams();
                // The scroll container first takes the row's full width so both match before the
                // row is scaled.
                layoutParams.width = measuredWidth;
                flScrollCon.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParamsList = ll_list.getLayoutParams();
                layoutParamsList.width = measuredWidth;
                ll_list.setLayoutParams(layoutParamsList);
                // 缩放0.9，基于左边缘中点
                ll_list.setScaleX(0.9f);
                ll_list.setScaleY(0.9f);
                // The pivot at the vertical middle of the left edge keeps the row pinned to the
                // left while it shrinks to 90%.
                ll_list.setPivotY(ll_list.getHeight() / 2);
                ll_list.setPivotX(0);
                // Scaling is a drawing transform and leaves the row's layout width unchanged, so
                // the container is narrowed by hand; a measured 2000 px row makes it 1800 px, and
                // the scroll range then ends at the scaled row's right edge.
                layoutParams.width = (int) (measuredWidth * 0.9f);
                flScrollCon.setLayoutParams(layoutParams);
            }
        });
    }

    /*题目*/
    TmBean curTm;
    /*普通界面*/
    private LinearLayout dtPage;
    private LinearLayout ktPage;
    /*口算界面-左侧具体内容*/
    private TextView ktNum1Text;
    private TextView ktNum2Text;
    /**
     * Answer slot on the picture page: showQuestion puts an orange ? on white, onAnswerChosen
     * replaces it with the answer on a light highlight.
     */
    private FitSizeTextView ktResultText;
    /*加减风火此处类型*/
    private List<FrameLayout> ktIconLayouts;
    private List<ImageView> ktIconViews;
    private List<FrameLayout> ktNum2IconLayouts;
    private List<ImageView> ktNum2IconViews;
    /*正对号*/
    private ImageView ktRightIcon;
    /*列竖式界面*/
    private LinearLayout lxPage;
    /*列竖式界面-左侧具体内容*/
    private FitSizeTextView lxNum1Text;
    private FitSizeTextView lxNum2Text;
    /**
     * Its size is reset to 43dip for each question and lowered in onAnswerChosen when the answer
     * has more digits.
     */
    private FitSizeTextView lxResultText;
    /*正确对号*/
    private ImageView lxRightIcon;
    /*列竖式选择界面-对应三个*/
    private FrameLayout grxNum1Layout;
    /**
     * onAnswerChosen compares the tapped layout against these three by identity to decide which
     * text to read.
     */
    private FrameLayout grxNum2Layout;
    private FrameLayout grxNum3Layout;
    private TextView grxNum1Text;
    private TextView grxNum2Text;
    private TextView grxNum3Text;

    private ImageView bgPicture;
    private ImageView bgFlower;
    private HorizontalScrollView startPageScroll;


    /*支付成功后执行的操作*/
    private Runnable pendingAction;

    /**
     * Records the chosen game type for analytics (modes 1 to 5) and switches which parts of the
     * screen are visible: mode 0 shows the menu and refreshes the locks, mode 1 the picture page,
     * modes 2 to 5 the vertical page. Any other value only updates the field and leaves the views
     * as they are.
     */
    private void setMode(int mode) {
        if(mode == 1) {
            AnalyticsManager.get(this).trackMtype("add_10_kt");
        } else if(mode == 2) {
            AnalyticsManager.get(this).trackMtype("add_10_lx");
        } else if(mode == 3) {
            AnalyticsManager.get(this).trackMtype("add_20_lx");
        } else if(mode == 4) {
            AnalyticsManager.get(this).trackMtype("add_50_lx");
        } else if(mode == 5) {
            AnalyticsManager.get(this).trackMtype("add_100_lx");
        }


        // Set before the views switch; showQuestion and onAnswerChosen read it to pick the page
        // and the number range.
        this.mode = mode;
        if(mode == 0) {
            progressView.setVisibility(View.GONE);
            bgPicture.setImageResource(R.mipmap.jia_bg_lpic1);
            bgFlower.setImageResource(R.mipmap.jia_flower_r_color);
            startPageScroll.setVisibility(View.VISIBLE);
            dtPage.setVisibility(View.GONE);
            // Locks are rechecked on every return to the menu, so a mode unlocked during play
            // loses its overlay.
            refreshLocks();
        } else if(mode == 1) {
            progressView.setVisibility(View.VISIBLE);
            bgPicture.setImageResource(R.mipmap.jia_bg_lpic);
            bgFlower.setImageResource(R.mipmap.jia_bg_rflower);
            startPageScroll.setVisibility(View.GONE);
            dtPage.setVisibility(View.VISIBLE);
            ktPage.setVisibility(View.VISIBLE);
            lxPage.setVisibility(View.GONE);
        } else if(mode == 2 || mode == 3 || mode == 4 || mode == 5) {
            progressView.setVisibility(View.VISIBLE);
            bgPicture.setImageResource(R.mipmap.jia_bg_lpic1);
            bgFlower.setImageResource(R.mipmap.jia_flower_r_color);
            startPageScroll.setVisibility(View.GONE);
            dtPage.setVisibility(View.VISIBLE);
            ktPage.setVisibility(View.GONE);
            lxPage.setVisibility(View.VISIBLE);
        }
    }
    //判题
    private void onAnswerChosen(FrameLayout layout) {
        //未加载完前不能继续选择
        if(!inputEnabled || TextUtils.isEmpty(answer)) {
            return;
        }
        // Cleared at once so a second tap during the delay before the next question is ignored.
        inputEnabled = false;

        // Stays empty when layout is none of the three options, which then counts as a wrong
        // answer.
        String userAnswer = "";
        if(layout == grxNum1Layout) {
            userAnswer = grxNum1Text.getText().toString();
        } else if(layout == grxNum2Layout) {
            userAnswer = grxNum2Text.getText().toString();
        } else if(layout == grxNum3Layout) {
            userAnswer = grxNum3Text.getText().toString();
        }
        if(answer.equals(userAnswer)) {
            if(mode == 2 || mode == 3 || mode == 4 || mode == 5) {
                // Longer answers get smaller text so they fit: 7 gets 43dip, 15 gets 41dip, and
                // 100 in mode 5 gets 30dip.
                if(answer.length() == 1) {
                    lxResultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,43);
                } else if(answer.length() == 2) {
                    lxResultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,41);
                } else {
                    lxResultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30);
                }
                lxResultText.setText(answer);
                lxResultText.setTextColor(Color.parseColor("#ffffff"));
                lxRightIcon.setVisibility(View.VISIBLE);
            }else {
                ktResultText.setText(answer);
                ktResultText.setTextColor(Color.parseColor("#3e406c"));
                ktResultText.setBackgroundColor(Color.parseColor("#bcfffe"));
                ktRightIcon.setVisibility(View.VISIBLE);
            }
            //播放正确音效
            AdManager.getInstance().onAnswerRight(this);
            // showQuestion with an empty string generates a fresh question and raises the level;
            // the back button and finish remove this queued call through handler.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //自动播放下一道题目的操作
                    showQuestion("");
                }
            }, Config.Next_Level_Delay);
        } else {
            //播放错误音效
            AdManager.getInstance().onAnswerWrong(this);
            // A wrong choice shakes only the tapped option and reopens input, so the same question
            // stays up for another try.
            YoYo.with(Techniques.Shake)
                    .duration(100)
                    .playOn(layout);
            inputEnabled = true;
        }
    }

    /**
     * Routes each tap by view id. The five mode tiles share one pattern: read the lock for the
     * mode's key, build afterUnlock to start that mode, then let LockHelper.handleScene decide.
     * Results 0, 1 and 4 unlock and start at once, results 2, 3 and 5 store the same steps as
     * pendingAction for onActivityResult, and any other result does nothing. Tile taps are ignored
     * while inputEnabled is false.
     */
    private  void handleClick(View v) {
        if (clickFilter.isFastClick(v)) return;

        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            // Inside a mode, back calls AdManager.stop and removes any queued next-question call
            // before showing the menu, so a delayed showQuestion cannot redraw a question over the
            // menu; on the menu itself it closes the activity.
            if(mode != 0) {
                AdManager.getInstance().stop();
                handler.removeCallbacksAndMessages(null);
                setMode(0);
                inputEnabled = true;
                return;
            } else {
                finish();
            }
        } else if (viewId == R.id.fl_kt_mode) {
            if(!inputEnabled) {
                return;
            }

            // Lock state is read at tap time; afterUnlock captures the key pair and mode number
            // that the rest of the round uses.
            final LockPointBean lockBean = LockHelper.checkLockPoint("add_10_kt");
            final Runnable afterUnlock = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false;
                    pointKey = "add_10_kt";
                    tlKey = "tl_add_10_kt";
                    // level is reset here, but showQuestion overwrites it from a saved question,
                    // so an unfinished round resumes at its stored level.
                    level = 0;
                    setMode(1);
                    // A non-empty saved value is the JSON of the last shown question; an empty one
                    // makes showQuestion generate a new question.
                    String showTestData = GameSpStore.getInstance(Add10Activity.this).getGameTime(pointKey);
                    showQuestion(showTestData);
                }
            };

            LockHelper.handleScene(this, floatLayer, lockBean, new UnlockCallback() {
                @Override
                public void onSuccess(int result) {
                    switch (result) {
                        case 0:
                        case 1:
                        case 4:
                            // The unlock is saved before refreshLocks rereads lock state, and only
                            // then does the mode start.
                            GameSpStore.getInstance(Add10Activity.this).setGameUnlocked("add_10_kt",true);
                            refreshLocks();
                            afterUnlock.run();
                            break;
                        case 2:
                        case 3:
                        case 5:
                            // Deferred until a successful payment result reaches onActivityResult;
                            // it first closes the popup in floatLayer. A later setPendingAction
                            // call replaces it before it runs.
                            setPendingAction(new Runnable() {
                                @Override
                                public void run() {
                                    floatLayer.setVisibility(View.GONE);
                                    floatLayer.removeAllViews();
                                    GameSpStore.getInstance(Add10Activity.this).setGameUnlocked("add_10_kt",true);
                                    refreshLocks();
                                    afterUnlock.run();
                                }
                            });
                            break;
                    }
                }
            });
        } else if (viewId == R.id.fl_lx_mode) {
            if(!inputEnabled) {
                return;
            }

            // Same flow as the add_10_kt tile, with key add_10_lx, stamina key tl_add_10_lx and
            // mode 2.
            final LockPointBean lockBean = LockHelper.checkLockPoint("add_10_lx");
            final Runnable afterUnlock = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false;
                    pointKey = "add_10_lx";
                    tlKey = "tl_add_10_lx";
                    level = 0;
                    setMode(2);
                    String showTestData = GameSpStore.getInstance(Add10Activity.this).getGameTime(pointKey);
                    showQuestion(showTestData);
                }
            };

            LockHelper.handleScene(this, floatLayer, lockBean, new UnlockCallback() {
                @Override
                public void onSuccess(int result) {
                    switch (result) {
                        case 0:
                        case 1:
                        case 4:
                            GameSpStore.getInstance(Add10Activity.this).setGameUnlocked("add_10_lx",true);
                            refreshLocks();
                            afterUnlock.run();
                            break;
                        case 2:
                        case 3:
                        case 5:
                            setPendingAction(new Runnable() {
                                @Override
                                public void run() {
                                    floatLayer.setVisibility(View.GONE);
                                    floatLayer.removeAllViews();
                                    GameSpStore.getInstance(Add10Activity.this).setGameUnlocked("add_10_lx",true);
                                    refreshLocks();
                                    afterUnlock.run();
                                }
                            });
                            break;
                    }
                }
            });
        } else if (viewId == R.id.fl_lx_mode_20) {
            if(!inputEnabled) {
                return;
            }

            // Same flow as the add_10_kt tile, with key add_20_lx, stamina key tl_add_20_lx and
            // mode 3, whose numbers range up to 20.
            final LockPointBean lockBean = LockHelper.checkLockPoint("add_20_lx");
            final Runnable afterUnlock = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false;
                    pointKey = "add_20_lx";
                    tlKey = "tl_add_20_lx";
                    level = 0;
                    setMode(3);
                    String showTestData = GameSpStore.getInstance(Add10Activity.this).getGameTime(pointKey);
                    showQuestion(showTestData);
                }
            };

            LockHelper.handleScene(this, floatLayer, lockBean, new UnlockCallback() {
                @Override
                public void onSuccess(int result) {
                    switch (result) {
                        case 0:
                        case 1:
                        case 4:
                            GameSpStore.getInstance(Add10Activity.this).setGameUnlocked("add_20_lx",true);
                            refreshLocks();
                            afterUnlock.run();
                            break;
                        case 2:
                        case 3:
                        case 5:
                            setPendingAction(new Runnable() {
                                @Override
                                public void run() {
                                    floatLayer.setVisibility(View.GONE);
                                    floatLayer.removeAllViews();
                                    GameSpStore.getInstance(Add10Activity.this).setGameUnlocked("add_20_lx",true);
                                    refreshLocks();
                                    afterUnlock.run();
                                }
                            });
                            break;
                    }
                }
            });
        } else if (viewId == R.id.fl_lx_mode_50) {
            if(!inputEnabled) {
                return;
            }

            // Same flow as the add_10_kt tile, with key add_50_lx, stamina key tl_add_50_lx and
            // mode 4, whose numbers range up to 50.
            final LockPointBean lockBean = LockHelper.checkLockPoint("add_50_lx");
            final Runnable afterUnlock = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false;
                    pointKey = "add_50_lx";
                    tlKey = "tl_add_50_lx";
                    level = 0;
                    setMode(4);
                    String showTestData = GameSpStore.getInstance(Add10Activity.this).getGameTime(pointKey);
                    showQuestion(showTestData);
                }
            };

            LockHelper.handleScene(this, floatLayer, lockBean, new UnlockCallback() {
                @Override
                public void onSuccess(int result) {
                    switch (result) {
                        case 0:
                        case 1:
                        case 4:
                            GameSpStore.getInstance(Add10Activity.this).setGameUnlocked("add_50_lx",true);
                            refreshLocks();
                            afterUnlock.run();
                            break;
                        case 2:
                        case 3:
                        case 5:
                            setPendingAction(new Runnable() {
                                @Override
                                public void run() {
                                    floatLayer.setVisibility(View.GONE);
                                    floatLayer.removeAllViews();
                                    GameSpStore.getInstance(Add10Activity.this).setGameUnlocked("add_50_lx",true);
                                    refreshLocks();
                                    afterUnlock.run();
                                }
                            });
                            break;
                    }
                }
            });
        } else if (viewId == R.id.fl_lx_mode_100) {
            if(!inputEnabled) {
                return;
            }

            // Same flow as the add_10_kt tile, with key add_100_lx, stamina key tl_add_100_lx and
            // mode 5, whose numbers range up to 100.
            final LockPointBean lockBean = LockHelper.checkLockPoint("add_100_lx");
            final Runnable afterUnlock = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false;
                    pointKey = "add_100_lx";
                    tlKey = "tl_add_100_lx";
                    level = 0;
                    setMode(5);
                    String showTestData = GameSpStore.getInstance(Add10Activity.this).getGameTime(pointKey);
                    showQuestion(showTestData);
                }
            };

            LockHelper.handleScene(this, floatLayer, lockBean, new UnlockCallback() {
                @Override
                public void onSuccess(int result) {
                    switch (result) {
                        case 0:
                        case 1:
                        case 4:
                            GameSpStore.getInstance(Add10Activity.this).setGameUnlocked("add_100_lx",true);
                            refreshLocks();
                            afterUnlock.run();
                            break;
                        case 2:
                        case 3:
                        case 5:
                            setPendingAction(new Runnable() {
                                @Override
                                public void run() {
                                    floatLayer.setVisibility(View.GONE);
                                    floatLayer.removeAllViews();
                                    GameSpStore.getInstance(Add10Activity.this).setGameUnlocked("add_100_lx",true);
                                    refreshLocks();
                                    afterUnlock.run();
                                }
                            });
                            break;
                    }
                }
            });
        } else if (viewId == R.id.fl_grx_num1) {
            // Each option passes its own layout so onAnswerChosen can read the matching text and
            // shake the right view.
            onAnswerChosen(grxNum1Layout);
        } else if (viewId == R.id.fl_grx_num2) {
            onAnswerChosen(grxNum2Layout);
        } else if (viewId == R.id.fl_grx_num3) {
            onAnswerChosen(grxNum3Layout);
        }
    }
    // 动态展示题目
    private void showQuestion(String showTestData) {
        // Restores the question from showTestData when it is non-empty, or else builds and saves a
        // new one, then shows it while its level is at most 10 and ends the round otherwise. Input
        // stays blocked and answer stays empty until the views are filled.
        inputEnabled = false;
        answer = "";

        //取出题目，或者生成题目
        if(!TextUtils.isEmpty(showTestData)) {
            // Resuming keeps the saved numbers, options and level, so the same question reappears
            // and the level does not advance.
            curTm = gson.fromJson(showTestData, TmBean.class);
            level = curTm.getLevel();
        } else {
            curTm = new TmBean();
            // 生成题目
            int allNum = 10;
            // Upper bound of the number range: 10 for modes 1 and 2, then 20, 50 and 100 for modes
            // 3, 4 and 5.
            if(mode == 3) {
                allNum = 20;
            }else if(mode == 4) {
                allNum = 50;
            }else if(mode == 5) {
                allNum = 100;
            }
            // 随机一个数字
            int num1 = RandomUtil.randomInt(1, allNum - 1);
            int num2 = RandomUtil.randomInt(1, allNum - num1);
            // This local sum is stored in curTm; the answer field is filled later from
            // curTm.getAnswer().
            int answer = num1 + num2;
            curTm.setNum1(num1);
            curTm.setNum2(num2);
            // 随机加减风火此
            List<Integer> iconTypes = new ArrayList<>();
            // Picture types 1 to 7 are shuffled and the first two taken, so the two addends always
            // use different pictures.
            for (int i = 1; i <= 7; i++) {
                iconTypes.add(i);
            }
            Collections.shuffle(iconTypes);
            curTm.setSdfhIconType1(iconTypes.get(0));
            curTm.setSdfhIconType2(iconTypes.get(1));

            // 随机生成第一个题库答案
            List<Integer> grxNumList = new ArrayList<>();
            curTm.setAnswer(answer);
            grxNumList.add(answer);
            // Wrong options come from 1 to allNum with the answer skipped; after shuffling, the
            // first two are taken, so the three options are distinct. With allNum 10 and answer 7,
            // numL holds nine numbers and two of them join 7.
            List<Integer> numL = new ArrayList<>();
            for (int i = 1; i <= allNum; i++) {
                if(i == answer) {
                    continue;
                }
                numL.add(i);
            }
            Collections.shuffle(numL);
            grxNumList.add(numL.get(0));
            grxNumList.add(numL.get(1));
            // A second shuffle puts the correct option at a random one of the three positions.
            Collections.shuffle(grxNumList);

            curTm.setGrxNum1(grxNumList.get(0));
            curTm.setGrxNum2(grxNumList.get(1));
            curTm.setGrxNum3(grxNumList.get(2));

            // Only new questions advance the level: the first new question after a reset gets
            // level 1, and the eleventh gets 11, which ends the round.
            level = level + 1;
            curTm.setLevel(level);
            // Saved before it is shown, so leaving mid-round and reopening the mode brings back
            // this same question.
            GameSpStore.getInstance(Add10Activity.this).saveGameTime(pointKey, gson.toJson(curTm));
        }
        //设置题目
        int curLevel = curTm.getLevel();
        // Levels 1 to 10 are shown; a level above 10 ends the round, whether the question was just
        // built or restored.
        if (curLevel <= 10) {
            //题目
            answer = curTm.getAnswer() + "";
            progressView.setCur(curLevel);
            if(mode == 2 || mode == 3 || mode == 4 || mode == 5) {
                lxNum1Text.setText(curTm.getNum1() + "");
                lxNum2Text.setText(curTm.getNum2() + "");
                // Resets the size that onAnswerChosen may have shrunk for a longer answer on the
                // previous question.
                lxResultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,43);
                lxResultText.setText("?");
                lxResultText.setTextColor(Color.parseColor("#feab49"));
                lxRightIcon.setVisibility(View.GONE);
            } else {
                ktNum1Text.setText(curTm.getNum1() + "");
                ktNum2Text.setText(curTm.getNum2() + "");
                ktResultText.setText("?");
                ktResultText.setTextColor(Color.parseColor("#ff8a00"));
                ktResultText.setBackgroundColor(Color.parseColor("#ffffff"));
                ktRightIcon.setVisibility(View.GONE);
                int sdfhIconType1 = curTm.getSdfhIconType1();
                int sdfhIconType2 = curTm.getSdfhIconType2();
                // Type 1 and any value outside 2 to 7 fall back to this default picture; the
                // second switch below uses the same mapping.
                int sdfhImgR1 = R.mipmap.jiajian_img_cm;
                switch (sdfhIconType1) {
                    case 2:
                        sdfhImgR1 = R.mipmap.jiajian_img_cz;
                        break;
                    case 3:
                        sdfhImgR1 = R.mipmap.jiajian_img_hmg;
                        break;
                    case 4:
                        sdfhImgR1 = R.mipmap.jiajian_img_jz;
                        break;
                    case 5:
                        sdfhImgR1 = R.mipmap.jiajian_img_mht;
                        break;
                    case 6:
                        sdfhImgR1 = R.mipmap.jiajian_img_pg;
                        break;
                    case 7:
                        sdfhImgR1 = R.mipmap.jiajian_img_xg;
                        break;
                }
                int sdfhImgR2 = R.mipmap.jiajian_img_cm;
                switch (sdfhIconType2) {
                    case 2:
                        sdfhImgR2 = R.mipmap.jiajian_img_cz;
                        break;
                    case 3:
                        sdfhImgR2 = R.mipmap.jiajian_img_hmg;
                        break;
                    case 4:
                        sdfhImgR2 = R.mipmap.jiajian_img_jz;
                        break;
                    case 5:
                        sdfhImgR2 = R.mipmap.jiajian_img_mht;
                        break;
                    case 6:
                        sdfhImgR2 = R.mipmap.jiajian_img_pg;
                        break;
                    case 7:
                        sdfhImgR2 = R.mipmap.jiajian_img_xg;
                        break;
                }

                // 处理控件显示
                for (int i = 0; i < ktIconViews.size(); i++) {
                    ImageView imageView = ktIconViews.get(i);
                    FrameLayout frameLayout = ktIconLayouts.get(i);

                    // Slot i shows for i below num1: num1 3 shows slots 0 to 2 and hides 3 to 8.
                    // INVISIBLE keeps each hidden slot's space, so the visible pictures do not
                    // shift.
                    if(i <= curTm.getNum1() - 1) {
                        frameLayout.setVisibility(View.VISIBLE);
                        imageView.setImageResource(sdfhImgR1);
                    } else {
                        frameLayout.setVisibility(View.INVISIBLE);
                    }
                }
                for (int i = 0; i < ktNum2IconViews.size(); i++) {
                    ImageView imageView = ktNum2IconViews.get(i);
                    FrameLayout frameLayout = ktNum2IconLayouts.get(i);

                    if(i <= curTm.getNum2() - 1) {
                        frameLayout.setVisibility(View.VISIBLE);
                        imageView.setImageResource(sdfhImgR2);
                    } else {
                        frameLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }

            //选项
            grxNum1Text.setText(curTm.getGrxNum1() + "");
            grxNum2Text.setText(curTm.getGrxNum2() + "");
            grxNum3Text.setText(curTm.getGrxNum3() + "");

            // Input reopens only after every view of the question is set.
            inputEnabled = true;
       } else {
            // 关卡结束
            onLevelsFinished();
       }
    }
    // 完成关卡
    private void onLevelsFinished() {
        //暂停音乐，防止重复播放
        AdManager.getInstance().stop();
        // Ends a round. The saved question is cleared first, so the next entry to this mode starts
        // a new round instead of restoring the finished one, and one unit of stamina is then spent
        // under tlKey.
        GameSpStore.getInstance(this).saveGameTime(pointKey, "");
        //标记完成一组
        TiliManager.consumeTili(this, tlKey);
        //弹窗
        if (TiliManager.hasTili(this, tlKey)) {
            // With stamina left, popup code 0 returns to the menu and code 1 restarts at level 0
            // with a new question; any other code or an empty argument list does nothing.
            FloatViewHelper.showNextTimeFloat(this, floatLayer, pointKey, new FloatActionListener() {
                @Override
                public void onAction(Object... args) {
                    if(args == null || args.length <= 0) {
                        return;
                    }
                    int code = (int)args[0];
                    if(code == 0) {
                        //返回关卡选择页面
                        setMode(0);
                        inputEnabled = true;
                    } else if(code == 1) {
                        //重新出题
                        level = 0;
                        showQuestion("");
                    }
                }
            });
        } else {
            // Without stamina the popup's actions go to AdRewardHandler, which can refill stamina
            // through a reward ad or open the VIP payment page.
            FloatViewHelper.showNoTiliFloat(this, floatLayer, pointKey, tlKey, false, true, new AdRewardHandler(this));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Stopping AdManager and clearing handler keeps a queued showQuestion from running while
        // the activity finishes.
        AdManager.getInstance().stop();
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }
        // Only request code 1 with result -1 (Activity.RESULT_OK) and a true paysuccess extra run
        // the pending action, which then runs once and is cleared; any other result leaves it
        // stored for a later payment.
        if (1 == requestCode && -1 == resultCode) {
            boolean paysuccess = data.getBooleanExtra("paysuccess", false);
            if (paysuccess) {
                if(pendingAction != null) {
                    pendingAction.run();
                    pendingAction = null;
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉顶部状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before initViews, whose lookups read views from it.
        setContentView(R.layout.activity_add_10);

        initViews();
    }

    // 刷新五个可解锁操作
    private void refreshLocks() {
        // For each of the five keys, an unlocked point hides its overlay; a locked one shows it
        // with gn_vip when getLocktype() equals the string "2" and gn_sps for any other value,
        // null included.
        LockPointBean bean1 = LockHelper.checkLockPoint("add_10_kt");
        if(bean1.isUnlock()) {
            ktLockLayout.setVisibility(View.GONE);
        } else {
            ktLockLayout.setVisibility(View.VISIBLE);
            if("2".equals(bean1.getLocktype())) {
                ktLockIcon.setImageResource(R.mipmap.gn_vip);
            } else {
                ktLockIcon.setImageResource(R.mipmap.gn_sps);
            }
        }

        LockPointBean bean2 = LockHelper.checkLockPoint("add_10_lx");
        if(bean2.isUnlock()) {
            lxLockLayout.setVisibility(View.GONE);
        } else {
            lxLockLayout.setVisibility(View.VISIBLE);
            if("2".equals(bean2.getLocktype())) {
                lxLockIcon.setImageResource(R.mipmap.gn_vip);
            } else {
                lxLockIcon.setImageResource(R.mipmap.gn_sps);
            }
        }

        LockPointBean bean3 = LockHelper.checkLockPoint("add_20_lx");
        if(bean3.isUnlock()) {
            lx20LockLayout.setVisibility(View.GONE);
        } else {
            lx20LockLayout.setVisibility(View.VISIBLE);
            if("2".equals(bean3.getLocktype())) {
                lx20LockIcon.setImageResource(R.mipmap.gn_vip);
            } else {
                lx20LockIcon.setImageResource(R.mipmap.gn_sps);
            }
        }

        LockPointBean bean4 = LockHelper.checkLockPoint("add_50_lx");
        if(bean4.isUnlock()) {
            lx50LockLayout.setVisibility(View.GONE);
        } else {
            lx50LockLayout.setVisibility(View.VISIBLE);
            if("2".equals(bean4.getLocktype())) {
                lx50LockIcon.setImageResource(R.mipmap.gn_vip);
            } else {
                lx50LockIcon.setImageResource(R.mipmap.gn_sps);
            }
        }

        LockPointBean bean5 = LockHelper.checkLockPoint("add_100_lx");
         if(bean5.isUnlock()) {
            lx100LockLayout.setVisibility(View.GONE);
        } else {
            lx100LockLayout.setVisibility(View.VISIBLE);
            if("2".equals(bean5.getLocktype())) {
                lx100LockIcon.setImageResource(R.mipmap.gn_vip);
            } else {
                lx100LockIcon.setImageResource(R.mipmap.gn_sps);
            }
        }
    }

    public void setPendingAction(Runnable runnable) {
        // Keeps only the latest action; an earlier one that has not run is dropped.
        pendingAction = runnable;
    }

    /**
     * This handles the float shown when the tili check fails. It holds the activity explicitly so
     * that the static ClearFloatTask and AdLoadCallback can reach it through rewardHandler.activity.
     */
    private class AdRewardHandler implements FloatActionListener {
        private final Add10Activity activity;
        /**
         * True while a reward ad request is outstanding; AdLoadCallback clears it on success or
         * error so the ad can be requested again.
         */
        private boolean requested;

        AdRewardHandler(Add10Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAction(Object... args) {
            // Popup codes: 0 requests a reward ad, once until its callback; 1 and 2 store
            // ClearFloatTask as the pending action and open the VIP payment page through
            // WebJumper; -1 returns to the menu. Other codes and empty arguments do nothing.
            if (args == null || args.length <= 0) return;
            int code = (int) args[0];
            if (code == 0) {
                //看广告，防止重复请求
                if (requested) return;
                requested = true;
                //请求广告
                AdManager.getInstance(activity).showRewardAd(activity, activity.tlKey, new AdLoadCallback(this));
            } else if (code == 1 || code == 2) {//开通vip
                // Stored before the jump, so a successful payment reported to onActivityResult
                // closes the popup and restarts the round.
                activity.setPendingAction(new ClearFloatTask(this));
                //跳转到vip开通支付
                ClickBean clickBean = new ClickBean();
                clickBean.setMethod("czVip");
                WebJumper.jump(activity, clickBean);
            } else if (code == -1) {//返回界面
                activity.setMode(0);
                activity.inputEnabled = true;
            }
        }
    }

    /**
     * Closes the popup and restarts the current mode from level 0 with a new question; unlike
     * onAdSuccess, it does not change stamina.
     */
    private static class ClearFloatTask implements Runnable {
        private final AdRewardHandler rewardHandler;
        ClearFloatTask(AdRewardHandler rewardHandler) {
            this.rewardHandler = rewardHandler;
        }

        @Override
        public void run() {
            rewardHandler.activity.floatLayer.setVisibility(View.GONE);
            rewardHandler.activity.floatLayer.removeAllViews();
            rewardHandler.activity.level = 0;
            rewardHandler.activity.showQuestion("");
        }
    }
    // 广告结果回调-查看广告获得奖励
    private static class AdLoadCallback implements AdManager.SplashAdListener {
        /**
         * Holds the handler so that both success and error can clear its requested flag and reach
         * the activity.
         */
        private final AdRewardHandler rewardHandler;
        AdLoadCallback(AdRewardHandler rewardHandler) {
            this.rewardHandler = rewardHandler;
        }

        @Override
        public void onAdSuccess(AdSuccessBean adSuccessBean) {
            // 记下看过的广告
            TiliManager.addTili(rewardHandler.activity, rewardHandler.activity.tlKey);
            // After stamina is added, the popup is closed and TiliManager.resetSpend runs for the
            // same tlKey before the round restarts at level 0.
            rewardHandler.activity.floatLayer.setVisibility(View.GONE);
            rewardHandler.activity.floatLayer.removeAllViews();
            TiliManager.resetSpend(rewardHandler.activity, rewardHandler.activity.tlKey);
            rewardHandler.activity.level = 0;
            rewardHandler.activity.showQuestion("");
            rewardHandler.requested = false;

            // The report tag is the stamina key with a tili_ prefix, for example
            // tili_tl_add_10_kt; a null bean skips the report.
            if(adSuccessBean != null) {
                String codeid = adSuccessBean.getCodeid();
                String type = adSuccessBean.getType();
                int clickCnt = adSuccessBean.getClickCnt();
                AdReporter.report(rewardHandler.activity,
                        "tili_"+rewardHandler.activity.tlKey, type, codeid, clickCnt);
            }
        }

        @Override
        public void onAdError(AdErrorBean adErrorBean) {
            // Clearing requested lets the user ask for another ad; a null bean or error code -1
            // shows no toast.
            rewardHandler.requested = false;
            if(adErrorBean != null && adErrorBean.getErrorCode() != -1) {
                ToastUtil.show("\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25");
            }
        }

        @Override
        public void onAdShow(AdShowBean adShowBean) {
        }
    }
}
