/*
 * Runs an addition quiz with a start page of five lockable modes and a question page that is
 * either the sxfh layout with counting icons (pageState 1) or the szfh layout of plain numbers
 * (pageState 2 to 5, which differ only in number range). Choosing a mode goes through
 * LockPointManager.checkLock, and on success the mode's keys are set and loadLevel either restores
 * the saved question JSON or generates, saves and shows a new one. Tapping one of three candidate
 * numbers calls fillSelectedNumber, which on a match shows the answer and posts the next loadLevel
 * after 1300 ms. After level 5, showRewardAd erases the saved question and opens a finish or
 * unlock dialog in floatLayer. The inputEnabled flag gates the sound, mode and candidate taps and
 * is held false while a level loads.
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
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.LockPointBean;
import com.lz.localgamesgqm.bean.TmBean;
import com.lz.localgamesgqm.view.FitSizeTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdManager;
import unnamed.AdPrefs;
import unnamed.AdCallback;
import unnamed.LocalStore;
import unnamed.LockCheckCallback;
import unnamed.LockPointManager;
import unnamed.OnClickListenerAdapter;
import unnamed.RandomUtil;
import unnamed.ScreenUtils;
import unnamed.ScrollViewHelper;
import unnamed.SoundManager;

/**
 * The gson used by loadLevel is not declared here, so it comes from BaseActivity.
 */
public class SdfhActivity extends BaseActivity {

    /**
     * Host for the dialogs drawn by LockPointManager and AdManager; the pay-success actions hide
     * it and remove its children before starting a mode.
     */
    public FrameLayout floatLayer; //浮动层

    /**
     * Every clickable view bound in initViews shares this one listener, so handleClick has to tell
     * them apart by view id.
     */
    public OnClickListenerAdapter clickListener = new OnClickListenerAdapter() {
        @Override
        public void onViewClick(View v) {
            handleClick(v);
        }
    };

    public RelativeLayout titleDesLayout;

    public FrameLayout titleIndicator; //level和指示器根布局
    public TextView levelText; //关卡
    /**
     * Five step markers; loadLevel shows as many of them as the current level, e.g. level 3 shows
     * the first three and hides the last two.
     */
    public View indicator1;
    public View indicator2;
    public View indicator3;
    public View indicator4;
    public View indicator5;

    /**
     * setPageState shows startPageBg only on the start page and dtPageBg on every question page.
     */
    public FrameLayout startPageBg;
    public FrameLayout dtPageBg;

    public HorizontalScrollView startScrollView;

    /**
     * Each overlay and icon pair mirrors one lock point; refreshLockIcons hides the overlay once
     * its point reports unlocked.
     */
    public FrameLayout sxfhLockLayout; //锁
    public FrameLayout szfhLockLayout;
    public FrameLayout szfhLock11To20Layout;
    public FrameLayout szfhLock21To50Layout;
    public FrameLayout szfhLock51To100Layout;
    public ImageView sxfhLockIcon;
    public ImageView szfhLockIcon;
    public ImageView szfhLock11To20Icon;
    public ImageView szfhLock21To50Icon;
    public ImageView szfhLock51To100Icon;

    public LinearLayout dtPage;

    public LinearLayout sxfhPage;

    /**
     * For the result, num1 and num2 the sxfh page has a fill box, shown only for the blank slot,
     * and a plain text shown otherwise, plus a row of icons.
     */
    public FrameLayout sxfhResultFillMode;
    public FitSizeTextView sxfhResultFillText;
    public ImageView sxfhResultFillIcon;
    public TextView sxfhResultText;
    /**
     * Ten result icons against nine per addend; loadLevel shows only the first num1 + num2 of
     * these.
     */
    public List<ImageView> sxfhResultIcons;

    public FrameLayout sxfhNum1FillMode;
    public FitSizeTextView sxfhNum1FillText;
    public ImageView sxfhNum1FillIcon;
    public TextView sxfhNum1Text;
    public List<ImageView> sxfhNum1Icons;

    public FrameLayout sxfhNum2FillMode;
    public FitSizeTextView sxfhNum2FillText;
    public ImageView sxfhNum2FillIcon;
    public TextView sxfhNum2Text;
    public List<ImageView> sxfhNum2Icons;

    /**
     * Sized and placed by the layout check in loadLevel from the measured widths of sxfhNumContent
     * and sxfhNum1Content.
     */
    public LinearLayout sxfhMidLine;
    public LinearLayout sxfhNumContent;
    public FrameLayout sxfhNum1Content;

    public LinearLayout szfhPage;

    /**
     * On the szfh page each slot has a fill mode for the blank and a default mode showing its
     * number; loadLevel makes exactly one of the two visible per slot.
     */
    public FrameLayout szfhResultFillMode;
    public FrameLayout szfhNum1FillMode;
    public FrameLayout szfhNum2FillMode;

    public FrameLayout szfhResultDefaultMode;
    public FrameLayout szfhNum1DefaultMode;
    public FrameLayout szfhNum2DefaultMode;

    public FitSizeTextView szfhResultFillText;
    public FitSizeTextView szfhNum1FillText;
    public FitSizeTextView szfhNum2FillText;

    public TextView szfhResultDefaultText;
    public TextView szfhNum1DefaultText;
    public TextView szfhNum2DefaultText;

    /**
     * Check icons shown beside a slot once it is answered correctly.
     */
    public ImageView szfhRightIcon;
    public ImageView szfhNum1Icon;
    public ImageView szfhNum2Icon;

    /**
     * The three candidate answers; fillSelectedNumber compares their displayed text with
     * answerText.
     */
    public FrameLayout grxNum1Layout;
    public FrameLayout grxNum2Layout;
    public FrameLayout grxNum3Layout;
    public TextView grxNum1Text;
    public TextView grxNum2Text;
    public TextView grxNum3Text;


    /**
     * Emptied at the start of loadLevel, so fillSelectedNumber ignores taps until a new question
     * sets it again.
     */
    public String answerText; //当前答案

    /**
     * Question number within the current round; 0 before the first, and any value over 5 makes
     * loadLevel end the round.
     */
    public int level;
    public int pageState; //0首页,1为sxfh页,2~5为szfh页
    public boolean inputEnabled; //是否允许用户输入
    /**
     * Carries the delayed next-level post; finish and the back button remove all its callbacks so
     * no load runs after leaving the page.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    //关卡数据存储key
    public String sdfhKey;

    /**
     * AdPrefs key for the current mode, also handed to the unlock dialog.
     */
    public String tlKey;

    /**
     * Set when a mode starts and when a round ends; the next loadLevel that runs to its end clears
     * it and plays the question audio once.
     */
    public boolean adPending;
    /**
     * The generation branch of loadLevel declares a local with this name, so only the later read
     * of the saved bean sets this field.
     */
    public int fillNumType; //-1无，0结果，1加数1，2加数2
    public Runnable pendingAction; //支付成功后执行

    /**
     * Replaces any earlier action, so only the most recent one runs on payment success.
     */
    public void setPendingAction(Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView so the first layout already fills the screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sdfh);
        // initViews has to follow setContentView because it looks up views in activity_sdfh.
        initViews();
    }

    @Override
    public void finish() {
        // Stops audio and drops delayed posts so a queued loadLevel cannot touch views after the
        // screen closes.
        super.finish();
        SoundManager.getInstance().stop();
        if(mainHandler != null){
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With no Intent there is no pay flag to read, so any pending action stays queued.
        if (data == null) return;
        // Only request code 1 with RESULT_OK and a true paysuccess extra runs the action, and it
        // is cleared right after so it runs once.
        if (1 == requestCode) {
            if (RESULT_OK == resultCode) {
                boolean success = data.getBooleanExtra("paysuccess", false);
                if(success){
                    if(pendingAction != null){
                        pendingAction.run();
                        pendingAction = null;
                    }
                }
            }
        }
    }

    /**
     * Repeats one check per lock point: sdfh_sx, sdfh_sz, sdfh_sz_11_20, sdfh_sz_21_50 and
     * sdfh_sz_51_100, each tied to its own overlay and icon.
     */
    public final void refreshLockIcons(){
        LockPointBean sxBean = LockPointManager.getLockPoint("sdfh_sx");
        if(sxBean.isUnlock()){
            sxfhLockLayout.setVisibility(View.GONE);
        }else{
            sxfhLockLayout.setVisibility(View.VISIBLE);
            String locktype = sxBean.getLocktype();
            // Comparing from the literal keeps a null lock type on the gn_sps branch instead of
            // throwing; only the exact string "2" gets gn_vip.
            if("2".equals(locktype)){
                sxfhLockIcon.setImageResource(R.mipmap.gn_vip);
            }else{
                sxfhLockIcon.setImageResource(R.mipmap.gn_sps);
            }
        }

        LockPointBean szBean = LockPointManager.getLockPoint("sdfh_sz");
        if(szBean.isUnlock()){
            szfhLockLayout.setVisibility(View.GONE);
        }else{
            szfhLockLayout.setVisibility(View.VISIBLE);
            String locktype = szBean.getLocktype();
            if("2".equals(locktype)){
                szfhLockIcon.setImageResource(R.mipmap.gn_vip);
            }else{
                szfhLockIcon.setImageResource(R.mipmap.gn_sps);
            }
        }

        LockPointBean szBean11To20 = LockPointManager.getLockPoint("sdfh_sz_11_20");
        if(szBean11To20.isUnlock()){
            szfhLock11To20Layout.setVisibility(View.GONE);
        }else{
            szfhLock11To20Layout.setVisibility(View.VISIBLE);
            String locktype = szBean11To20.getLocktype();
            if("2".equals(locktype)){
                szfhLock11To20Icon.setImageResource(R.mipmap.gn_vip);
            }else{
                szfhLock11To20Icon.setImageResource(R.mipmap.gn_sps);
            }
        }

        LockPointBean szBean21To50 = LockPointManager.getLockPoint("sdfh_sz_21_50");
        if(szBean21To50.isUnlock()){
            szfhLock21To50Layout.setVisibility(View.GONE);
        }else{
            szfhLock21To50Layout.setVisibility(View.VISIBLE);
            String locktype = szBean21To50.getLocktype();
            if("2".equals(locktype)){
                szfhLock21To50Icon.setImageResource(R.mipmap.gn_vip);
            }else{
                szfhLock21To50Icon.setImageResource(R.mipmap.gn_sps);
            }
        }

        LockPointBean szBean51To100 = LockPointManager.getLockPoint("sdfh_sz_51_100");
        if(szBean51To100.isUnlock()){
            szfhLock51To100Layout.setVisibility(View.GONE);
        }else{
            szfhLock51To100Layout.setVisibility(View.VISIBLE);
            String locktype = szBean51To100.getLocktype();
            if("2".equals(locktype)){
                szfhLock51To100Icon.setImageResource(R.mipmap.gn_vip);
            }else{
                szfhLock51To100Icon.setImageResource(R.mipmap.gn_sps);
            }
        }
    }

    /**
     * Binds every view field, attaches clickListener to the back, sound, five mode and three
     * candidate views, shows the start page, and fixes the start list's width after the first
     * layout.
     */
    public final void initViews() {
        floatLayer = (FrameLayout) findViewById(R.id.fl_float);

        ImageView backIcon = (ImageView) findViewById(R.id.iv_back);
        backIcon.setOnClickListener(clickListener);

        ImageView playIcon = (ImageView) findViewById(R.id.iv_play_sound);
        playIcon.setOnClickListener(clickListener);

        titleDesLayout = (RelativeLayout) findViewById(R.id.rl_title_des);
        titleIndicator = (FrameLayout) findViewById(R.id.fl_title_indicator);

        levelText = (TextView) findViewById(R.id.tv_level);
        indicator1 = (View) findViewById(R.id.view_indicator1);
        indicator2 = (View) findViewById(R.id.view_indicator2);
        indicator3 = (View) findViewById(R.id.view_indicator3);
        indicator4 = (View) findViewById(R.id.view_indicator4);
        indicator5 = (View) findViewById(R.id.view_indicator5);

        startPageBg = (FrameLayout) findViewById(R.id.fl_start_page_bg);
        dtPageBg = (FrameLayout) findViewById(R.id.fl_dt_page_bg);

        //锁布局
        sxfhLockLayout = (FrameLayout) findViewById(R.id.fl_lock_sxfh);
        szfhLockLayout = (FrameLayout) findViewById(R.id.fl_lock_szfh);
        szfhLock11To20Layout = (FrameLayout) findViewById(R.id.fl_lock_szfh_11_20);
        szfhLock21To50Layout = (FrameLayout) findViewById(R.id.fl_lock_szfh_21_50);
        szfhLock51To100Layout = (FrameLayout) findViewById(R.id.fl_lock_szfh_51_100);
        sxfhLockIcon = (ImageView) findViewById(R.id.iv_lock_sxfh);
        szfhLockIcon = (ImageView) findViewById(R.id.iv_lock_szfh);
        szfhLock11To20Icon = (ImageView)findViewById(R.id.iv_lock_szfh_11_20);
        szfhLock21To50Icon = (ImageView)findViewById(R.id.iv_lock_szfh_51_100);
        szfhLock51To100Icon = (ImageView)findViewById(R.id.iv_lock_szfh_51_100);

        FrameLayout sxfhModeLayout = (FrameLayout) findViewById(R.id.fl_sxfh_mode);
        FrameLayout szfhModeLayout = (FrameLayout) findViewById(R.id.fl_szfh_mode);
        FrameLayout szfhModeLayout11To20 = (FrameLayout) findViewById(R.id.fl_szfh_mode_11_20);
        FrameLayout szfhModeLayout21To50 = (FrameLayout) findViewById(R.id.fl_szfh_mode_21_50);
        FrameLayout szfhModeLayout51To100 = (FrameLayout) findViewById(R.id.fl_szfh_mode_51_100);
        sxfhModeLayout.setOnClickListener(clickListener);
        szfhModeLayout.setOnClickListener(clickListener);
        szfhModeLayout11To20.setOnClickListener(clickListener);
        szfhModeLayout21To50.setOnClickListener(clickListener);
        szfhModeLayout51To100.setOnClickListener(clickListener);
        startScrollView = (HorizontalScrollView)findViewById(R.id.scrollview_start_page);
        ScrollViewHelper.init(startScrollView);

        dtPage = (LinearLayout) findViewById(R.id.ll_dt_page);

        sxfhPage = (LinearLayout) findViewById(R.id.ll_sxfh_page);

        sxfhResultFillMode = (FrameLayout) findViewById(R.id.fl_result_fill_mode_sxfh);
        sxfhResultFillText = (FitSizeTextView) findViewById(R.id.tv_result_fill_mode_sxfh);
        sxfhResultFillIcon = (ImageView)findViewById(R.id.iv_result_fill_mode_sxfh);
        sxfhResultText = (TextView) findViewById(R.id.tv_result_sxfh);
        // Icons are added in on-screen order, and loadLevel shows a prefix of each list, so this
        // order decides which icons stay visible.
        sxfhResultIcons = new ArrayList<>();
        final ImageView resultIcon1 = (ImageView) findViewById(R.id.iv_result_sxfh_icon1);
        final ImageView resultIcon2 = (ImageView) findViewById(R.id.iv_result_sxfh_icon2);
        final ImageView resultIcon3 = (ImageView) findViewById(R.id.iv_result_sxfh_icon3);
        final ImageView resultIcon4 = (ImageView) findViewById(R.id.iv_result_sxfh_icon4);
        final ImageView resultIcon5 = (ImageView) findViewById(R.id.iv_result_sxfh_icon5);
        final ImageView resultIcon6 = (ImageView) findViewById(R.id.iv_result_sxfh_icon6);
        final ImageView resultIcon7 = (ImageView) findViewById(R.id.iv_result_sxfh_icon7);
        final ImageView resultIcon8 = (ImageView) findViewById(R.id.iv_result_sxfh_icon8);
        final ImageView resultIcon9 = (ImageView) findViewById(R.id.iv_result_sxfh_icon9);
        final ImageView resultIcon10 = (ImageView) findViewById(R.id.iv_result_sxfh_icon10);
        sxfhResultIcons.add(resultIcon1);
        sxfhResultIcons.add(resultIcon2);
        sxfhResultIcons.add(resultIcon3);
        sxfhResultIcons.add(resultIcon4);
        sxfhResultIcons.add(resultIcon5);
        sxfhResultIcons.add(resultIcon6);
        sxfhResultIcons.add(resultIcon7);
        sxfhResultIcons.add(resultIcon8);
        sxfhResultIcons.add(resultIcon9);
        sxfhResultIcons.add(resultIcon10);

        sxfhNum1FillMode = (FrameLayout) findViewById(R.id.fl_num1_fill_mode_sxfh);
        sxfhNum1FillText = (FitSizeTextView) findViewById(R.id.tv_num1_fill_mode_sxfh);
        sxfhNum1FillIcon = (ImageView)findViewById(R.id.iv_num1_fill_mode_sxfh);
        sxfhNum1Text = (TextView) findViewById(R.id.tv_num1_sxfh);
        // In the 1 to 10 range, if RandomUtil.nextInt stays within its bounds, num1 is at most 9
        // and num1 + num2 at most 10, which fits these nine icons and the result row's ten.
        sxfhNum1Icons = new ArrayList<>();
        final ImageView num1Icon1 = (ImageView) findViewById(R.id.iv_num1_sxfh_icon1);
        final ImageView num1Icon2 = (ImageView) findViewById(R.id.iv_num1_sxfh_icon2);
        final ImageView num1Icon3 = (ImageView) findViewById(R.id.iv_num1_sxfh_icon3);
        final ImageView num1Icon4 = (ImageView) findViewById(R.id.iv_num1_sxfh_icon4);
        final ImageView num1Icon5 = (ImageView) findViewById(R.id.iv_num1_sxfh_icon5);
        final ImageView num1Icon6 = (ImageView) findViewById(R.id.iv_num1_sxfh_icon6);
        final ImageView num1Icon7 = (ImageView) findViewById(R.id.iv_num1_sxfh_icon7);
        final ImageView num1Icon8 = (ImageView) findViewById(R.id.iv_num1_sxfh_icon8);
        final ImageView num1Icon9 = (ImageView) findViewById(R.id.iv_num1_sxfh_icon9);
        sxfhNum1Icons.add(num1Icon1);
        sxfhNum1Icons.add(num1Icon2);
        sxfhNum1Icons.add(num1Icon3);
        sxfhNum1Icons.add(num1Icon4);
        sxfhNum1Icons.add(num1Icon5);
        sxfhNum1Icons.add(num1Icon6);
        sxfhNum1Icons.add(num1Icon7);
        sxfhNum1Icons.add(num1Icon8);
        sxfhNum1Icons.add(num1Icon9);

        sxfhNum2FillMode = (FrameLayout) findViewById(R.id.fl_num2_fill_mode_sxfh);
        sxfhNum2FillText = (FitSizeTextView) findViewById(R.id.tv_num2_fill_mode_sxfh);
        sxfhNum2FillIcon = (ImageView)findViewById(R.id.iv_num2_fill_mode_sxfh);
        sxfhNum2Text = (TextView) findViewById(R.id.tv_num2_sxfh);
        sxfhNum2Icons = new ArrayList<>();
        final ImageView num2Icon1 = (ImageView) findViewById(R.id.iv_num2_sxfh_icon1);
        final ImageView num2Icon2 = (ImageView) findViewById(R.id.iv_num2_sxfh_icon2);
        final ImageView num2Icon3 = (ImageView) findViewById(R.id.iv_num2_sxfh_icon3);
        final ImageView num2Icon4 = (ImageView) findViewById(R.id.iv_num2_sxfh_icon4);
        final ImageView num2Icon5 = (ImageView) findViewById(R.id.iv_num2_sxfh_icon5);
        final ImageView num2Icon6 = (ImageView) findViewById(R.id.iv_num2_sxfh_icon6);
        final ImageView num2Icon7 = (ImageView) findViewById(R.id.iv_num2_sxfh_icon7);
        final ImageView num2Icon8 = (ImageView) findViewById(R.id.iv_num2_sxfh_icon8);
        final ImageView num2Icon9 = (ImageView) findViewById(R.id.iv_num2_sxfh_icon9);
        sxfhNum2Icons.add(num2Icon1);
        sxfhNum2Icons.add(num2Icon2);
        sxfhNum2Icons.add(num2Icon3);
        sxfhNum2Icons.add(num2Icon4);
        sxfhNum2Icons.add(num2Icon5);
        sxfhNum2Icons.add(num2Icon6);
        sxfhNum2Icons.add(num2Icon7);
        sxfhNum2Icons.add(num2Icon8);
        sxfhNum2Icons.add(num2Icon9);

        sxfhMidLine = (LinearLayout) findViewById(R.id.ll_sxfh_mid_xian);
        sxfhNumContent = (LinearLayout)findViewById(R.id.ll_sxfh_num_content);
        sxfhNum1Content = (FrameLayout) findViewById(R.id.fl_sxfh_num1_content);

        szfhPage = (LinearLayout) findViewById(R.id.ll_szfh_page);

        szfhResultFillMode = (FrameLayout) findViewById(R.id.fl_result_fill_mode_szfh);
        szfhNum1FillMode = (FrameLayout) findViewById(R.id.fl_num1_fill_mode_szfh);
        szfhNum2FillMode = (FrameLayout) findViewById(R.id.fl_num2_fill_mode_szfh);

        szfhResultDefaultMode = (FrameLayout) findViewById(R.id.fl_result_default_mode_szfh);
        szfhNum1DefaultMode = (FrameLayout) findViewById(R.id.fl_num1_default_mode_szfh);
        szfhNum2DefaultMode = (FrameLayout) findViewById(R.id.fl_num2_default_mode_szfh);

        szfhResultFillText = (FitSizeTextView) findViewById(R.id.tv_result_fill_szfh);
        szfhNum1FillText = (FitSizeTextView) findViewById(R.id.tv_num1_fill_szfh);
        szfhNum2FillText = (FitSizeTextView) findViewById(R.id.tv_num2_fill_szfh);

        szfhResultDefaultText = (TextView) findViewById(R.id.tv_result_default_szfh);
        szfhNum1DefaultText = (TextView) findViewById(R.id.tv_num1_default_szfh);
        szfhNum2DefaultText = (TextView) findViewById(R.id.tv_num2_default_szfh);

        szfhRightIcon = (ImageView) findViewById(R.id.iv_right_icon_szfh);
        szfhNum1Icon = (ImageView)findViewById(R.id.iv_num1_icon_szfh);
        szfhNum2Icon = (ImageView)findViewById(R.id.iv_num2_icon_szfh);

        grxNum1Layout = (FrameLayout) findViewById(R.id.fl_grx_num1);
        grxNum2Layout = (FrameLayout) findViewById(R.id.fl_grx_num2);
        grxNum3Layout = (FrameLayout) findViewById(R.id.fl_grx_num3);
        grxNum1Text = (TextView) findViewById(R.id.tv_grx_num1);
        grxNum2Text = (TextView) findViewById(R.id.tv_grx_num2);
        grxNum3Text = (TextView) findViewById(R.id.tv_grx_num3);

        grxNum1Layout.setOnClickListener(clickListener);
        grxNum2Layout.setOnClickListener(clickListener);
        grxNum3Layout.setOnClickListener(clickListener);

        // setPageState(0) calls refreshLockIcons, so the lock views bound above must already be
        // set.
        setPageState(0);
        inputEnabled = true;

        final LinearLayout listLayout = (LinearLayout) findViewById(R.id.ll_list);
        // At least one screen wide even before the post below measures the real width.
        listLayout.setMinimumWidth(ScreenUtils.getScreenWidth(this));

        // Posted so it runs after the first layout pass, when listLayout has a measured width to
        // copy.
        listLayout.post(new Runnable() {

            @Override
            public void run() {
                final int width = listLayout.getWidth();
                final FrameLayout scrollContent = (FrameLayout) findViewById(R.id.fl_scroll_con);
                ViewGroup.LayoutParams scrollLP = scrollContent.getLayoutParams();
                // The scroll content and the list are pinned to that measured width before
                // scaling.
                scrollLP.width = width;
                scrollContent.setLayoutParams(scrollLP);

                ViewGroup.LayoutParams viewGroup = listLayout.getLayoutParams();
                viewGroup.width = width;
                listLayout.setLayoutParams(viewGroup);

                // Scales the list to 90% from its left edge and vertical middle, then shrinks the
                // scroll content to match so the scroll range fits the drawn size; e.g. a 1000 px
                // list leaves 900 px of content.
                listLayout.setScaleX(0.9f);
                listLayout.setScaleY(0.9f);
                listLayout.setPivotY(listLayout.getHeight() / 2);
                listLayout.setPivotX(0.0f);
                scrollLP.width = (int) (width * 0.9f);
                scrollContent.setLayoutParams(scrollLP);
            }
        });
    }


    /**
     * Stores the page and toggles the title, backgrounds, start scroller and question pages; a
     * value outside 0 to 5 only stores pageState and changes no views.
     */
    public final void setPageState(int pageState) {
        this.pageState = pageState;
        if(pageState == 0){ //首页
            titleDesLayout.setVisibility(View.GONE);
            titleIndicator.setVisibility(View.GONE);

            startPageBg.setVisibility(View.VISIBLE);
            dtPageBg.setVisibility(View.GONE);

            startScrollView.setVisibility(View.VISIBLE);
            dtPage.setVisibility(View.GONE);

            // Refreshed on each return to the start page so an unlock made meanwhile is reflected
            // in the overlays.
            refreshLockIcons();
        }else if(pageState == 1){
            titleDesLayout.setVisibility(View.VISIBLE);
            titleIndicator.setVisibility(View.VISIBLE);

            startPageBg.setVisibility(View.GONE);
            dtPageBg.setVisibility(View.VISIBLE);

            startScrollView.setVisibility(View.GONE);
            dtPage.setVisibility(View.VISIBLE);
            sxfhPage.setVisibility(View.VISIBLE);
            szfhPage.setVisibility(View.GONE);
        }else if(pageState == 2 || pageState == 3 || pageState == 4 || pageState == 5){
            titleDesLayout.setVisibility(View.VISIBLE);
            titleIndicator.setVisibility(View.VISIBLE);

            startPageBg.setVisibility(View.GONE);
            dtPageBg.setVisibility(View.VISIBLE);

            startScrollView.setVisibility(View.GONE);
            dtPage.setVisibility(View.VISIBLE);
            sxfhPage.setVisibility(View.GONE);
            szfhPage.setVisibility(View.VISIBLE);
        }
    }

    public final void handleClick(View v){
        // Taps that ClickFilter.isFastClick flags are dropped before any id is checked, including
        // the back icon.
        if(ClickFilter.isFastClick(v)){
            return;
        }

        int id = v.getId();
        if(id == R.id.iv_play_sound){ //朗读
            if(!inputEnabled){
                return;
            }

            inputEnabled = false;
            SoundManager.getInstance().playQuestion(this);
            inputEnabled = true;
        }else if(id == R.id.iv_back){
            if(pageState != 0){
                SoundManager.getInstance().stop();
                mainHandler.removeCallbacksAndMessages(null);
                setPageState(0);
                inputEnabled = true;
            }else{
                finish();
            }
        }else if(id == R.id.fl_sxfh_mode) {
            if(!inputEnabled){
                return;
            }
            // The lock point is read first; LockPointManager.checkLock decides from it and answers
            // through lockCallback.
            LockPointBean bean = LockPointManager.getLockPoint("sdfh_sx");
            // Starts a round: blocks input, marks the question audio to play, sets this mode's
            // keys, resets level to 0 and opens page 1 before loadLevel, which needs pageState and
            // sdfhKey already set.
            final Runnable action = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false;
                    adPending = true;

                    sdfhKey = "sdfh_sx";
                    tlKey = "tl_sdfh_sx";
                    level = 0;
                    setPageState(1);

                    // A saved question resumes the round at its stored level; an empty or null
                    // value makes loadLevel generate a fresh one.
                    String json = LocalStore.getInstance(SdfhActivity.this).getString(sdfhKey);
                    loadLevel(json);
                }
            };

            LockCheckCallback lockCallback = new LockCheckCallback() {
                @Override
                public void onSuccess(int type) {
                    // Types 0, 1 and 4 store true under the mode's key, refresh the overlays and
                    // start at once; types 2, 3 and 5 wait for payment; any other type does
                    // nothing.
                    if (type == 0 || type == 1 || type == 4) {
                        LocalStore.getInstance(SdfhActivity.this).putBoolean("sdfh_sx", true);
                        refreshLockIcons();
                        action.run();
                    } else if (type == 2 || type == 3 || type == 5) {
                        // 支付成功后再解锁进入
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                // 关闭对话框
                                floatLayer.setVisibility(View.GONE);
                                floatLayer.removeAllViews();
                                // 标记已解锁
                                LocalStore.getInstance(SdfhActivity.this).putBoolean("sdfh_sx", true);
                                refreshLockIcons();
                                action.run();
                            }
                        });
                    }
                }
            };

            // floatLayer is passed as the place for any lock dialog the check needs to show.
            LockPointManager.checkLock(this, floatLayer, bean, lockCallback);
        }else if(id == R.id.fl_szfh_mode){
            if(!inputEnabled){
                return;
            }

            LockPointBean bean = LockPointManager.getLockPoint("sdfh_sz");
            final Runnable action = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false;
                    adPending = true;

                    sdfhKey = "sdfh_sz";
                    tlKey = "tl_sdfh_sz";
                    level = 0;
                    setPageState(2);

                    String json = LocalStore.getInstance(SdfhActivity.this).getString(sdfhKey);
                    loadLevel(json);
                }
            };

            LockCheckCallback lockCallback = new LockCheckCallback() {
                @Override
                public void onSuccess(int type) {
                    if (type == 0 || type == 1 || type == 4) {
                        LocalStore.getInstance(SdfhActivity.this).putBoolean("sdfh_sz", true);
                        refreshLockIcons();
                        action.run();
                    } else if (type == 2 || type == 3 || type == 5) {
                        // 支付成功后再解锁进入
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                // 关闭对话框
                                floatLayer.setVisibility(View.GONE);
                                floatLayer.removeAllViews();
                                // 标记已解锁
                                LocalStore.getInstance(SdfhActivity.this).putBoolean("sdfh_sz", true);
                                refreshLockIcons();
                                action.run();
                            }
                        });
                    }
                }
            };

            LockPointManager.checkLock(this, floatLayer, bean, lockCallback);
        }else if(id == R.id.fl_szfh_mode_11_20){
            if(!inputEnabled){
                return;
            }

            LockPointBean bean = LockPointManager.getLockPoint("sdfh_sz_11_20");
            final Runnable action = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false;
                    adPending = true;

                    sdfhKey = "sdfh_sz_11_20";
                    tlKey = "tl_sdfh_sz_11_20";
                    level = 0;
                    setPageState(3);

                    String json = LocalStore.getInstance(SdfhActivity.this).getString(sdfhKey);
                    loadLevel(json);
                }
            };

            LockCheckCallback lockCallback = new LockCheckCallback() {
                @Override
                public void onSuccess(int type) {
                    if (type == 0 || type == 1 || type == 4) {
                        LocalStore.getInstance(SdfhActivity.this).putBoolean("sdfh_sz_11_20", true);
                        refreshLockIcons();
                        action.run();
                    } else if (type == 2 || type == 3 || type == 5) {
                        // 支付成功后再解锁进入
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                // 关闭对话框
                                floatLayer.setVisibility(View.GONE);
                                floatLayer.removeAllViews();
                                // 标记已解锁
                                LocalStore.getInstance(SdfhActivity.this).putBoolean("sdfh_sz_11_20", true);
                                refreshLockIcons();
                                action.run();
                            }
                        });
                    }
                }
            };

            LockPointManager.checkLock(this, floatLayer, bean, lockCallback);
        }else if(id == R.id.fl_szfh_mode_21_50){
            if(!inputEnabled){
                return;
            }

            LockPointBean bean = LockPointManager.getLockPoint("sdfh_sz_21_50");
            final Runnable action = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false;
                    adPending = true;

                    sdfhKey = "sdfh_sz_21_50";
                    tlKey = "tl_sdfh_sz_21_50";
                    level = 0;
                    setPageState(4);

                    String json = LocalStore.getInstance(SdfhActivity.this).getString(sdfhKey);
                    loadLevel(json);
                }
            };

            LockCheckCallback lockCallback = new LockCheckCallback() {
                @Override
                public void onSuccess(int type) {
                    if (type == 0 || type == 1 || type == 4) {
                        LocalStore.getInstance(SdfhActivity.this).putBoolean("sdfh_sz_21_50", true);
                        refreshLockIcons();
                        action.run();
                    } else if (type == 2 || type == 3 || type == 5) {
                        // 支付成功后再解锁进入
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                // 关闭对话框
                                floatLayer.setVisibility(View.GONE);
                                floatLayer.removeAllViews();
                                // 标记已解锁
                                LocalStore.getInstance(SdfhActivity.this).putBoolean("sdfh_sz_21_50", true);
                                refreshLockIcons();
                                action.run();
                            }
                        });
                    }
                }
            };

            LockPointManager.checkLock(this, floatLayer, bean, lockCallback);
        }else if(id == R.id.fl_szfh_mode_51_100){
            if(!inputEnabled){
                return;
            }

            LockPointBean bean = LockPointManager.getLockPoint("sdfh_sz_51_100");
            final Runnable action = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false;
                    adPending = true;

                    sdfhKey = "sdfh_sz_51_100";
                    tlKey = "tl_sdfh_sz_51_100";
                    level = 0;
                    setPageState(5);

                    String json = LocalStore.getInstance(SdfhActivity.this).getString(sdfhKey);
                    loadLevel(json);
                }
            };

            LockCheckCallback lockCallback = new LockCheckCallback() {
                @Override
                public void onSuccess(int type) {
                    if (type == 0 || type == 1 || type == 4) {
                        LocalStore.getInstance(SdfhActivity.this).putBoolean("sdfh_sz_51_100", true);
                        refreshLockIcons();
                        action.run();
                    } else if (type == 2 || type == 3 || type == 5) {
                        // 支付成功后再解锁进入
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                // 关闭对话框
                                floatLayer.setVisibility(View.GONE);
                                floatLayer.removeAllViews();
                                // 标记已解锁
                                LocalStore.getInstance(SdfhActivity.this).putBoolean("sdfh_sz_51_100", true);
                                refreshLockIcons();
                                action.run();
                            }
                        });
                    }
                }
            };

            LockPointManager.checkLock(this, floatLayer, bean, lockCallback);
        }else if(id == R.id.fl_grx_num1){
            fillSelectedNumber(grxNum1Layout);
        }else if(id == R.id.fl_grx_num2){
            fillSelectedNumber(grxNum2Layout);
        }else if(id == R.id.fl_grx_num3){
            fillSelectedNumber(grxNum3Layout);
        }
    }

    /**
     * Checks a tapped candidate against answerText; on a match it writes the answer into the slot
     * fillNumType names on the current page and schedules the next level, on a miss it shakes the
     * candidate and reopens input.
     */
    public final void fillSelectedNumber(FrameLayout numLayout){
        // Ignored while input is blocked, before a question has set answerText, or while no slot
        // is chosen (fillNumType -1).
        if(!inputEnabled || TextUtils.isEmpty(answerText) || fillNumType < 0){
            return;
        }

        // Blocked from here until the posted loadLevel ends, so a second tap on a correct answer
        // cannot count twice.
        inputEnabled = false;
        String selectedNum;
        if(numLayout == grxNum1Layout){
            selectedNum = grxNum1Text.getText().toString();
        }else if(numLayout == grxNum2Layout){
            selectedNum = grxNum2Text.getText().toString();
        }else if(numLayout == grxNum3Layout){
            selectedNum = grxNum3Text.getText().toString();
        }else{
            // An unknown layout yields an empty string, which never equals the non-empty
            // answerText and so counts as wrong.
            selectedNum = "";
        }
        // Compared as text, so the match depends on the candidate showing exactly the answer's
        // digits.
        if(answerText.equals(selectedNum)){
            if(pageState == 2 || pageState == 3 || pageState == 4 || pageState == 5){
                if(fillNumType == 1){
                    if(pageState == 3 || pageState == 4 || pageState == 5){
                        // On pages 3 to 5 long answers get a smaller font; e.g. 100 is set at 33
                        // dip and 57 at 41, while page 2 keeps the 45 dip loadLevel set.
                        if(answerText.length() >= 3){
                            szfhNum1FillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33);
                        }else{
                            szfhNum1FillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 41);
                        }
                    }
                    // The filled slot switches from the question colours to the answered ones and
                    // shows its check icon.
                    szfhNum1FillText.setText(answerText);
                    szfhNum1FillText.setTextColor(Color.parseColor("#ffffff"));
                    szfhNum1FillText.setBackgroundColor(Color.parseColor("#393974"));
                    szfhNum1Icon.setVisibility(View.VISIBLE);
                }else if(fillNumType == 2){
                    if(pageState == 3 || pageState == 4 || pageState == 5){
                        if(answerText.length() >= 3){
                            szfhNum2FillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33);
                        }else{
                            szfhNum2FillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 41);
                        }
                    }
                    szfhNum2FillText.setText(answerText);
                    szfhNum2FillText.setTextColor(Color.parseColor("#ffffff"));
                    szfhNum2FillText.setBackgroundColor(Color.parseColor("#393974"));
                    szfhNum2Icon.setVisibility(View.VISIBLE);
                }else{
                    if(pageState == 3 || pageState == 4 || pageState == 5){
                        if(answerText.length() >= 3){
                            szfhResultFillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33);
                        }else{
                            szfhResultFillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 41);
                        }
                    }
                    szfhResultFillText.setText(answerText);
                    szfhResultFillText.setTextColor(Color.parseColor("#ffffff"));
                    szfhResultFillText.setBackgroundColor(Color.parseColor("#393974"));
                    szfhRightIcon.setVisibility(View.VISIBLE);
                }
            }else{
                if(fillNumType == 1){
                    sxfhNum1FillText.setText(answerText);
                    sxfhNum1FillText.setTextColor(Color.parseColor("#ffffff"));
                    sxfhNum1FillText.setBackgroundColor(Color.parseColor("#393974"));
                    sxfhNum1FillIcon.setVisibility(View.VISIBLE);
                }else if(fillNumType == 2){
                    sxfhNum2FillText.setText(answerText);
                    sxfhNum2FillText.setTextColor(Color.parseColor("#ffffff"));
                    sxfhNum2FillText.setBackgroundColor(Color.parseColor("#393974"));
                    sxfhNum2FillIcon.setVisibility(View.VISIBLE);
                }else{
                    sxfhResultFillText.setText(answerText);
                    sxfhResultFillText.setTextColor(Color.parseColor("#ffffff"));
                    sxfhResultFillText.setBackgroundColor(Color.parseColor("#393974"));
                    sxfhResultFillIcon.setVisibility(View.VISIBLE);
                }
            }

            SoundManager.getInstance().playRight(this);

            // The 1300 ms delay keeps the filled answer and the right sound on screen before
            // loadLevel("") generates the next question; back and finish cancel this post.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadLevel("");
                }
            }, 1300);
        }else{
            // A wrong tap reopens input straight away so the user can try another candidate.
            SoundManager.getInstance().playWrong(this);
            YoYo.with(Techniques.Shake).duration(100).playOn(numLayout);
            inputEnabled = true;
        }
    }

    /**
     * Shows one question: restores it from json when given, otherwise generates one for
     * pageState's range, raises level and saves it under sdfhKey; past level 5 it hands over to
     * showRewardAd, else it fills the indicators, slots, icons and candidates and reopens input.
     */
    public final void loadLevel(String json){
        inputEnabled = false;

        // Cleared first so fillSelectedNumber ignores taps until this call sets the new answer.
        answerText = "";
        fillNumType = -1;
        TmBean bean;
        if(!TextUtils.isEmpty(json)){
            bean = gson.fromJson(json, TmBean.class);
            // A restored question also restores its level, so a resumed round keeps its place.
            level = bean.getLevel();
        }else{
            bean = new TmBean();

            int minNum;
            int maxNum;
            // Page 3, 4 and 5 pick their own ranges; pages 1 and 2, and any other state, use 1 to
            // 10.
            if(pageState == 3){ //11 ~ 20
                minNum = 11;
                maxNum = 20;
            }else if(pageState == 4){ //21 ~ 50
                minNum = 21;
                maxNum = 50;
            }else if(pageState == 5){ //51 ~ 100
                minNum = 51;
                maxNum = 100;
            }else{ //1 ~ 10
                minNum = 1;
                maxNum = 10;
            }

            // num1 is drawn below maxNum and num2 from 1 to maxNum - num1, so if
            // RandomUtil.nextInt stays within its bounds the sum never exceeds maxNum; e.g. for 11
            // to 20, num1 = 15 leaves num2 in 1 to 5 and a sum of at most 20.
            int num1 = RandomUtil.nextInt(minNum, maxNum - 1);
            int num2 = RandomUtil.nextInt(1, maxNum - num1);
            int result = num1 + num2;

            bean.setNum1(num1);
            bean.setNum2(num2);

            // Shuffling 1 to 7 and taking the first two gives the two addends different icon
            // types.
            List<Integer> iconTypes = new ArrayList<>();
            for (int i = 1; i <= 7; i++) {
                iconTypes.add(i);
            }
            Collections.shuffle(iconTypes);

            bean.setSdfhIconType1(iconTypes.get(0));
            bean.setSdfhIconType2(iconTypes.get(1));

            List<Integer> numList = new ArrayList<>();

            // Chooses the blank slot: 0 hides the result, 1 hides num1, 2 hides num2, and the
            // answer is the value that slot hides.
            int fillNumType = RandomUtil.nextInt(0, 2);
            int answer = result;
            if(fillNumType == 1){
                answer = num1;
            }else if(fillNumType == 2){
                answer = num2;
            }
            bean.setAnswer(answer);
            bean.setSdfhFillNumType(fillNumType);

            numList.add(answer);

            // Wrong choices come from 1 to maxNum minus the answer, so all three candidates
            // differ; e.g. answer 7 in 1 to 10 leaves nine others and two are taken.
            List<Integer> okNum = new ArrayList<>();
            for(int i = 1; i <= maxNum; i++){
                if(i != answer){
                    okNum.add(i);
                }
            }
            Collections.shuffle(okNum);

            numList.add(okNum.get(0));
            numList.add(okNum.get(1));

            // Shuffled again so the answer's button position varies between questions.
            Collections.shuffle(numList);

            bean.setGrxNum1(numList.get(0));
            bean.setGrxNum2(numList.get(1));
            bean.setGrxNum3(numList.get(2));

            // Only generated questions raise level; the saved bean carries it so a resumed round
            // shows the same number.
            level++;
            bean.setLevel(level);

            // Saved before display so leaving and re-entering the mode brings back this exact
            // question.
            LocalStore.getInstance(SdfhActivity.this).putString(sdfhKey, gson.toJson(bean));
        }

        // At level 6 the question just generated and saved is discarded, since showRewardAd
        // overwrites sdfhKey with an empty string; the early return leaves input disabled until a
        // dialog choice.
        if(level > 5){
            //展示广告
            showRewardAd();
            return;
        }else{
            answerText = bean.getAnswer() + "";

            levelText.setText(level + "");
            // Levels 1 to 5 light that many indicators; any other level leaves them as they were.
            if(level == 1){
                indicator1.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.GONE);
                indicator3.setVisibility(View.GONE);
                indicator4.setVisibility(View.GONE);
                indicator5.setVisibility(View.GONE);
            }else if(level == 2){
                indicator1.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.VISIBLE);
                indicator3.setVisibility(View.GONE);
                indicator4.setVisibility(View.GONE);
                indicator5.setVisibility(View.GONE);
            }else if(level == 3){
                indicator1.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.VISIBLE);
                indicator3.setVisibility(View.VISIBLE);
                indicator4.setVisibility(View.GONE);
                indicator5.setVisibility(View.GONE);
            }else if(level == 4){
                indicator1.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.VISIBLE);
                indicator3.setVisibility(View.VISIBLE);
                indicator4.setVisibility(View.VISIBLE);
                indicator5.setVisibility(View.GONE);
            }else if(level == 5){
                indicator1.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.VISIBLE);
                indicator3.setVisibility(View.VISIBLE);
                indicator4.setVisibility(View.VISIBLE);
                indicator5.setVisibility(View.VISIBLE);
            }

            // fillSelectedNumber reads this field to decide which slot receives a correct answer.
            fillNumType = bean.getSdfhFillNumType();
            if(pageState == 2 || pageState == 3 || pageState == 4 || pageState == 5){
                // Reset to 45 dip every level, undoing the 33 or 41 dip a previous correct answer
                // may have set.
                szfhResultFillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 45);
                szfhNum1FillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 45);
                szfhNum2FillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 45);
                // The blank slot shows its fill view with a "?", the other two show their numbers
                // in default mode; every branch also resets all three fill views and hides the
                // check icons so nothing carries over from the last question.
                if(fillNumType == 1){
                    szfhResultFillMode.setVisibility(View.GONE);
                    szfhResultDefaultMode.setVisibility(View.VISIBLE);

                    szfhResultFillText.setText("?");
                    szfhResultFillText.setTextColor(Color.parseColor("#1eaa4f"));
                    szfhResultFillText.setBackgroundColor(Color.parseColor("#ffffff"));
                    // The default texts are written for all slots, even the hidden one, so every
                    // branch leaves the same numbers behind.
                    szfhResultDefaultText.setText((bean.getNum1() + bean.getNum2()) + "");
                    szfhRightIcon.setVisibility(View.GONE);

                    szfhNum1FillMode.setVisibility(View.VISIBLE);
                    szfhNum1DefaultMode.setVisibility(View.GONE);
                    szfhNum1FillText.setText("?");
                    szfhNum1FillText.setTextColor(Color.parseColor("#1eaa4f"));
                    szfhNum1FillText.setBackgroundColor(Color.parseColor("#ffffff"));
                    szfhNum1DefaultText.setText(bean.getNum1() + "");
                    szfhNum1Icon.setVisibility(View.GONE);

                    szfhNum2FillMode.setVisibility(View.GONE);
                    szfhNum2DefaultMode.setVisibility(View.VISIBLE);
                    szfhNum2FillText.setText("?");
                    szfhNum2FillText.setTextColor(Color.parseColor("#1eaa4f"));
                    szfhNum2FillText.setBackgroundColor(Color.parseColor("#ffffff"));
                    szfhNum2DefaultText.setText(bean.getNum2() + "");
                    szfhNum2Icon.setVisibility(View.GONE);
                }else if(fillNumType == 2){
                    szfhResultFillMode.setVisibility(View.GONE);
                    szfhResultDefaultMode.setVisibility(View.VISIBLE);

                    szfhResultFillText.setText("?");
                    szfhResultFillText.setTextColor(Color.parseColor("#1eaa4f"));
                    szfhResultFillText.setBackgroundColor(Color.parseColor("#ffffff"));
                    szfhResultDefaultText.setText((bean.getNum1() + bean.getNum2()) + "");
                    szfhRightIcon.setVisibility(View.GONE);

                    szfhNum1FillMode.setVisibility(View.GONE);
                    szfhNum1DefaultMode.setVisibility(View.VISIBLE);
                    szfhNum1FillText.setText("?");
                    szfhNum1FillText.setTextColor(Color.parseColor("#1eaa4f"));
                    szfhNum1FillText.setBackgroundColor(Color.parseColor("#ffffff"));
                    szfhNum1DefaultText.setText(bean.getNum1() + "");
                    szfhNum1Icon.setVisibility(View.GONE);

                    szfhNum2FillMode.setVisibility(View.VISIBLE);
                    szfhNum2DefaultMode.setVisibility(View.GONE);
                    szfhNum2FillText.setText("?");
                    szfhNum2FillText.setTextColor(Color.parseColor("#1eaa4f"));
                    szfhNum2FillText.setBackgroundColor(Color.parseColor("#ffffff"));
                    szfhNum2DefaultText.setText(bean.getNum2() + "");
                    szfhNum2Icon.setVisibility(View.GONE);
                }else{
                    szfhResultFillMode.setVisibility(View.VISIBLE);
                    szfhResultDefaultMode.setVisibility(View.GONE);
                    szfhResultFillText.setText("?");
                    szfhResultFillText.setTextColor(Color.parseColor("#1eaa4f"));
                    szfhResultFillText.setBackgroundColor(Color.parseColor("#ffffff"));
                    szfhResultDefaultText.setText((bean.getNum1() + bean.getNum2()) + "");
                    szfhRightIcon.setVisibility(View.GONE);

                    szfhNum1FillMode.setVisibility(View.GONE);
                    szfhNum1DefaultMode.setVisibility(View.VISIBLE);
                    szfhNum1FillText.setText("?");
                    szfhNum1FillText.setTextColor(Color.parseColor("#1eaa4f"));
                    szfhNum1FillText.setBackgroundColor(Color.parseColor("#ffffff"));
                    szfhNum1DefaultText.setText(bean.getNum1() + "");
                    szfhNum1Icon.setVisibility(View.GONE);

                    szfhNum2FillMode.setVisibility(View.GONE);
                    szfhNum2DefaultMode.setVisibility(View.VISIBLE);
                    szfhNum2FillText.setText("?");
                    szfhNum2FillText.setTextColor(Color.parseColor("#1eaa4f"));
                    szfhNum2FillText.setBackgroundColor(Color.parseColor("#ffffff"));
                    szfhNum2DefaultText.setText(bean.getNum2() + "");
                    szfhNum2Icon.setVisibility(View.GONE);
                }
            }else{
                // Same slot switching on the sxfh page, using a plain text view instead of a
                // default mode for the shown numbers.
                if(fillNumType == 1){
                    sxfhResultFillMode.setVisibility(View.GONE);
                    sxfhResultText.setVisibility(View.VISIBLE);
                    sxfhResultText.setText((bean.getNum1() + bean.getNum2()) + "");
                    sxfhResultFillText.setText("?");
                    sxfhResultFillText.setTextColor(Color.parseColor("#1eaa4f"));
                    sxfhResultFillText.setBackgroundColor(Color.parseColor("#ffffff"));
                    sxfhResultFillIcon.setVisibility(View.GONE);

                    sxfhNum1FillMode.setVisibility(View.VISIBLE);
                    sxfhNum1Text.setVisibility(View.GONE);
                    sxfhNum1Text.setText(bean.getNum1() + "");
                    sxfhNum1FillText.setText("?");
                    sxfhNum1FillText.setTextColor(Color.parseColor("#1eaa4f"));
                    sxfhNum1FillText.setBackgroundColor(Color.parseColor("#ffffff"));
                    sxfhNum1FillIcon.setVisibility(View.GONE);

                    sxfhNum2FillMode.setVisibility(View.GONE);
                    sxfhNum2Text.setVisibility(View.VISIBLE);
                    sxfhNum2Text.setText(bean.getNum2() + "");
                    sxfhNum2FillText.setText("?");
                    sxfhNum2FillText.setTextColor(Color.parseColor("#1eaa4f"));
                    sxfhNum2FillText.setBackgroundColor(Color.parseColor("#ffffff"));
                    sxfhNum2FillIcon.setVisibility(View.GONE);
                }else if(fillNumType == 2){
                    sxfhResultFillMode.setVisibility(View.GONE);
                    sxfhResultText.setVisibility(View.VISIBLE);
                    sxfhResultText.setText((bean.getNum1() + bean.getNum2()) + "");
                    sxfhResultFillText.setText("?");
                    sxfhResultFillText.setTextColor(Color.parseColor("#1eaa4f"));
                    sxfhResultFillText.setBackgroundColor(Color.parseColor("#ffffff"));
                    sxfhResultFillIcon.setVisibility(View.GONE);

                    sxfhNum1FillMode.setVisibility(View.GONE);
                    sxfhNum1Text.setVisibility(View.VISIBLE);
                    sxfhNum1Text.setText(bean.getNum1() + "");
                    sxfhNum1FillText.setText("?");
                    sxfhNum1FillText.setTextColor(Color.parseColor("#1eaa4f"));
                    sxfhNum1FillText.setBackgroundColor(Color.parseColor("#ffffff"));
                    sxfhNum1FillIcon.setVisibility(View.GONE);

                    sxfhNum2FillMode.setVisibility(View.VISIBLE);
                    sxfhNum2Text.setVisibility(View.GONE);
                    sxfhNum2Text.setText(bean.getNum2() + "");
                    sxfhNum2FillText.setText("?");
                    sxfhNum2FillText.setTextColor(Color.parseColor("#1eaa4f"));
                    sxfhNum2FillText.setBackgroundColor(Color.parseColor("#ffffff"));
                    sxfhNum2FillIcon.setVisibility(View.GONE);
                }else{
                    sxfhResultFillMode.setVisibility(View.VISIBLE);
                    sxfhResultText.setVisibility(View.GONE);
                    sxfhResultText.setText((bean.getNum1() + bean.getNum2()) + "");
                    sxfhResultFillText.setText("?");
                    sxfhResultFillText.setTextColor(Color.parseColor("#1eaa4f"));
                    sxfhResultFillText.setBackgroundColor(Color.parseColor("#ffffff"));
                    sxfhResultFillIcon.setVisibility(View.GONE);

                    sxfhNum1FillMode.setVisibility(View.GONE);
                    sxfhNum1Text.setVisibility(View.VISIBLE);
                    sxfhNum1Text.setText(bean.getNum1() + "");
                    sxfhNum1FillText.setText("?");
                    sxfhNum1FillText.setTextColor(Color.parseColor("#1eaa4f"));
                    sxfhNum1FillText.setBackgroundColor(Color.parseColor("#ffffff"));
                    sxfhNum1FillIcon.setVisibility(View.GONE);

                    sxfhNum2FillMode.setVisibility(View.GONE);
                    sxfhNum2Text.setVisibility(View.VISIBLE);
                    sxfhNum2Text.setText(bean.getNum2() + "");
                    sxfhNum2FillText.setText("?");
                    sxfhNum2FillText.setTextColor(Color.parseColor("#1eaa4f"));
                    sxfhNum2FillText.setBackgroundColor(Color.parseColor("#ffffff"));
                    sxfhNum2FillIcon.setVisibility(View.GONE);
                }

                // Icon types map to the seven sxfh_icon_ice images; a value outside 1 to 7, such
                // as 0 from an older saved bean, falls back to the first.
                int icon1 = bean.getSdfhIconType1();
                int icon2 = bean.getSdfhIconType2();
                int icon1ResId;
                int icon2ResId;
                switch (icon1) {
                    case 1:
                        icon1ResId = R.mipmap.sxfh_icon_ice1;
                        break;
                    case 2:
                        icon1ResId = R.mipmap.sxfh_icon_ice2;
                        break;
                    case 3:
                        icon1ResId = R.mipmap.sxfh_icon_ice3;
                        break;
                    case 4:
                        icon1ResId = R.mipmap.sxfh_icon_ice4;
                        break;
                    case 5:
                        icon1ResId = R.mipmap.sxfh_icon_ice5;
                        break;
                    case 6:
                        icon1ResId = R.mipmap.sxfh_icon_ice6;
                        break;
                    case 7:
                        icon1ResId = R.mipmap.sxfh_icon_ice7;
                        break;
                    default:
                        icon1ResId = R.mipmap.sxfh_icon_ice1;
                }
                switch (icon2) {
                    case 1:
                        icon2ResId = R.mipmap.sxfh_icon_ice1;
                        break;
                    case 2:
                        icon2ResId = R.mipmap.sxfh_icon_ice2;
                        break;
                    case 3:
                        icon2ResId = R.mipmap.sxfh_icon_ice3;
                        break;
                    case 4:
                        icon2ResId = R.mipmap.sxfh_icon_ice4;
                        break;
                    case 5:
                        icon2ResId = R.mipmap.sxfh_icon_ice5;
                        break;
                    case 6:
                        icon2ResId = R.mipmap.sxfh_icon_ice6;
                        break;
                    case 7:
                        icon2ResId = R.mipmap.sxfh_icon_ice7;
                        break;
                    default:
                        icon2ResId = R.mipmap.sxfh_icon_ice1;
                }

                // The result row shows num1 + num2 icons, the first num1 in icon1 and the rest in
                // icon2; e.g. 3 + 4 shows three of the first type, four of the second, and hides
                // the other three.
                for(int i = 0;i < sxfhResultIcons.size(); i++){
                    ImageView icon = sxfhResultIcons.get(i);
                    if(i <= bean.getNum1() + bean.getNum2() - 1){
                        icon.setVisibility(View.VISIBLE);
                        if(i <= bean.getNum1() - 1){
                            icon.setImageResource(icon1ResId);
                        }else{
                            icon.setImageResource(icon2ResId);
                        }
                    }else{
                        icon.setVisibility(View.GONE);
                    }
                }

                // The num1 row shows num1 icons of the first type and hides the rest.
                for(int i = 0;i < sxfhNum1Icons.size(); i++){
                    ImageView icon = sxfhNum1Icons.get(i);
                    if(i <= bean.getNum1() - 1){
                        icon.setVisibility(View.VISIBLE);
                        icon.setImageResource(icon1ResId);
                    }else{
                        icon.setVisibility(View.GONE);
                    }
                }

                // The num2 row shows num2 icons of the second type and hides the rest.
                for(int i = 0;i < sxfhNum2Icons.size(); i++){
                    ImageView icon = sxfhNum2Icons.get(i);
                    if(i <= bean.getNum2() - 1){
                        icon.setVisibility(View.VISIBLE);
                        icon.setImageResource(icon2ResId);
                    }else{
                        icon.setVisibility(View.GONE);
                    }
                }

                // Each of the two one-shot listeners below adds one entry, and layoutCheck
                // positions the line only once both containers have reported a layout.
                final List<Integer> layoutEvents = new ArrayList<>();

                final Runnable layoutCheck = new Runnable() {
                    @Override
                    public void run() {
                        // The first listener to fire finds one entry and returns; the second finds
                        // two and does the work.
                        if(layoutEvents == null || layoutEvents.size() != 2){
                            return;
                        }

                        // The line width is 88 dp plus half of the remaining width; e.g. a 600 px
                        // container where 88 dp is 264 px gives 264 + 168 = 432 px.
                        int totalWidth = sxfhNumContent.getWidth();
                        int contentX = sxfhNumContent.getLeft();
                        int totalMinWidth = ScreenUtils.dp2px(SdfhActivity.this, 88);
                        //计算中线宽度
                        int lineTotalWidth = (int) (totalMinWidth + (totalWidth - totalMinWidth) * 1.0f / 2.0f);
                        //计算中心线位置
                        int lineLeft = (int) (contentX + sxfhNum1Content.getWidth() * 1.0f / 2.0f);

                        // The line starts at the middle of the first addend block, offset by the
                        // container's left; e.g. left 40 px and block width 200 px give a
                        // leftMargin of 140 px.
                        FrameLayout.LayoutParams lineLP = (FrameLayout.LayoutParams) sxfhMidLine.getLayoutParams();
                        lineLP.width = lineTotalWidth;
                        lineLP.leftMargin = lineLeft;
                        sxfhMidLine.setLayoutParams(lineLP);
                    }
                };

                // Added after the visibility and text changes above, so the listener reports the
                // layout pass that measures the new content.
                sxfhNum1Content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on first call so each listener adds exactly one entry for this
                        // question.
                        sxfhNum1Content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        layoutEvents.add(0);
                        layoutCheck.run();
                    }
                });

                sxfhNumContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        sxfhNumContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        layoutEvents.add(1);
                        layoutCheck.run();
                    }
                });
            }
        }

        // The candidates are written on both page types, for restored and generated questions
        // alike.
        int grxNum1 = bean.getGrxNum1();
        int grxNum2 = bean.getGrxNum2();
        int grxNum3 = bean.getGrxNum3();

        grxNum1Text.setText(grxNum1 + "");
        grxNum2Text.setText(grxNum2 + "");
        grxNum3Text.setText(grxNum3 + "");

        // Only the first question after entering a mode or after a round ends plays its audio
        // without a tap.
        if(adPending){
            adPending = false;
            SoundManager.getInstance().playQuestion(this);
        }

        // Reached only when the level check did not return, after answerText and the candidates
        // are in place.
        inputEnabled = true;
    }

    // 展示广告
    public final void showRewardAd() {
        //展示广告
        adPending = true;
        // Ends the round: plays the finish sound, erases the saved question so the mode starts
        // over, and calls AdPrefs.consume before AdPrefs.hasChance picks the dialog.
        SoundManager.getInstance().playFinish(this);
        // With the stored value empty, re-entering the mode generates a new first question instead
        // of restoring the sixth.
        LocalStore.getInstance(SdfhActivity.this).putString(sdfhKey, "");
        AdPrefs.consume(this, tlKey);
        // With a chance left the finish dialog offers back (0) or restart (1); otherwise the
        // unlock dialog answers through AdRewardCallback.
        if(AdPrefs.hasChance(this, tlKey)){
            AdManager.showFinishDialog(this, floatLayer, sdfhKey, new AdCallback() {
                @Override
                public void onResult(Object... objs) {
                    if(objs != null && objs.length > 0){
                        int clickType = (int)objs[0];
                        // Back reopens input, which loadLevel left disabled at the round end.
                        if(clickType == 0){ //返回
                            setPageState(0);
                            inputEnabled = true;
                        }else if(clickType == 1){ //重新开始
                            // Resetting level makes the generated question level 1, and adPending
                            // set above makes it play its audio.
                            level = 0;
                            loadLevel("");
                        }
                    }
                }
            });
        }else {
            // AdRewardCallback gets the dialog's button code and may queue a pending action that
            // onActivityResult runs after payment.
            AdManager.showUnlockDialog(SdfhActivity.this, floatLayer, sdfhKey, tlKey,
                    false, true, new AdRewardCallback(SdfhActivity.this));
        }
    }
}
