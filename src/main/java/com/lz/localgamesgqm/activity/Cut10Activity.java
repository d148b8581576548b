/*
 * Runs a subtraction quiz whose start page offers five modes: one picture mode (mode 1) and four
 * number modes (modes 2 to 5). One shared click listener handles the back button, the mode tiles,
 * which go through LockHelper before starting, and the three answer frames, which go to
 * checkAnswer. applyMode swaps the visible pages. setupQuestion either restores a question saved
 * as JSON under pointKey or generates and saves a new one, and it ends the round once the level
 * passes 10. canClick gates input across these steps. pendingAction holds work that
 * onActivityResult runs after a successful pay result.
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
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.Com.DatiProgressView;
import com.lz.localgamesgqm.bean.LockPointBean;
import com.lz.localgamesgqm.bean.TmBean;
import com.lz.localgamesgqm.view.FitSizeTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
import unnamed.UnlockCallback;

/**
 * The static accessors at the end let ActionCallback and AdCallback read and change this
 * activity's fields from outside.
 */
public class Cut10Activity extends BaseActivity {

    /**
     * Input gate for the mode tiles and answer frames. It is false while a question is being built
     * or a correct answer waits for the next question. It becomes true once the choices are shown,
     * after a wrong answer, or on return to the start page.
     */
    public boolean canClick;
    public ClickCallback clickListener=new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            // Clicks that clickFilter reports as fast are dropped before any case runs.
            if (Cut10Activity.this.clickFilter.isFastClick(v)) {
                return;
            }

            switch (v.getId()) {
                case R.id.iv_back:
                    // Inside a quiz the back button releases the ad manager, drops delayed posts
                    // and returns to the start page; only on the start page does it finish the
                    // activity. The saved question stays in GameSpStore, so entering the same mode
                    // again resumes it.
                    if (mode!=0){
                        AdManager.getInstance().release();
                        // Without this, a pending next-question post would still run setupQuestion
                        // after leaving, generating and saving a new question for the mode just
                        // left.
                        handler.removeCallbacksAndMessages(null);
                        applyMode(0);
                        canClick=true;
                    }else {
                        finish();
                    }
                    break;

                case R.id.fl_kt_mode:
                    if (!canClick) {
                        return;
                    }
                    // The lock point for this mode's key is handed to LockHelper.handleScene,
                    // which reports back through UnlockCallback.onSuccess with a type.
                    final LockPointBean ktLock = LockHelper.checkLockPoint("cut_10_kt");
                    // Starts the picture mode. It sets the key used for saved progress and the
                    // Tili position, zeroes level, switches views to mode 1 and resumes any
                    // question saved under the key.
                    final Runnable ktAction=new Runnable() {
                        @Override
                        public void run() {
                            canClick=false;
                            pointKey="cut_10_kt";
                            adPosition="tl_cut_10_kt";
                            // Zeroed so that a fresh start reaches level 1 after setupQuestion
                            // increments it; restored JSON overwrites it with the saved level.
                            level=0;
                            applyMode(1);
                            String gameTime= GameSpStore.getInstance(Cut10Activity.this).getGameTime(pointKey);
                            setupQuestion(gameTime);
                        }
                    };

                    LockHelper.handleScene(Cut10Activity.this, floatLayout, ktLock, new UnlockCallback() {
                        @Override
                        public void onSuccess(int type) {
                            // Types 0, 1 and 4 mark the key unlocked and start the mode at once.
                            // Types 2, 3 and 5 defer the same steps into pendingAction, which runs
                            // only when request 1 returns RESULT_OK with paysuccess true. Any
                            // other type does nothing.
                            switch (type) {
                                case 0:
                                case 1:
                                case 4:
                                    GameSpStore.getInstance(Cut10Activity.this).setGameUnlocked("cut_10_kt",true);
                                    refreshLocks();
                                    ktAction.run();
                                    break;
                                case 2:
                                case 3:
                                case 5:
                                    setPendingAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the deferred path hides and clears floatLayout;
                                            // the immediate path leaves it as it is.
                                            floatLayout.setVisibility(View.GONE);
                                            floatLayout.removeAllViews();
                                            GameSpStore.getInstance(Cut10Activity.this).setGameUnlocked("cut_10_kt",true);
                                            refreshLocks();
                                            ktAction.run();
                                        }
                                    });
                                    break;
                            }
                        }
                    });
                    break;

                // Same flow as the picture tile, with key cut_10_lx, position tl_cut_10_lx and
                // mode 2.
                case R.id.fl_lx_mode:
                    if (!canClick) {
                        return;
                    }
                    final LockPointBean lxLock = LockHelper.checkLockPoint("cut_10_lx");

                    final Runnable lxAction=new Runnable() {
                        @Override
                        public void run() {
                            canClick=false;
                            pointKey="cut_10_lx";
                            adPosition="tl_cut_10_lx";
                            level=0;
                            applyMode(2);
                            String gameTime= GameSpStore.getInstance(Cut10Activity.this).getGameTime(pointKey);
                            setupQuestion(gameTime);
                        }
                    };

                    LockHelper.handleScene(Cut10Activity.this, floatLayout, lxLock, new UnlockCallback() {
                        @Override
                        public void onSuccess(int type) {
                            switch (type) {
                                case 0:
                                case 1:
                                case 4:
                                    GameSpStore.getInstance(Cut10Activity.this).setGameUnlocked("cut_10_lx",true);
                                    refreshLocks();
                                    lxAction.run();
                                    break;
                                case 2:
                                case 3:
                                case 5:
                                    setPendingAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            floatLayout.setVisibility(View.GONE);
                                            floatLayout.removeAllViews();
                                            GameSpStore.getInstance(Cut10Activity.this).setGameUnlocked("cut_10_lx",true);
                                            refreshLocks();
                                            lxAction.run();
                                        }
                                    });
                                    break;
                            }
                        }
                    });
                    break;

                // Same flow, with key cut_20_lx, position tl_cut_20_lx and mode 3, whose numbers
                // go up to 20.
                case R.id.fl_lx_mode_20:
                    if (!canClick) {
                        return;
                    }
                    final LockPointBean lxLock20 = LockHelper.checkLockPoint("cut_20_lx");
                    final Runnable lx20Action=new Runnable() {
                        @Override
                        public void run() {
                            canClick=false;
                            pointKey="cut_20_lx";
                            adPosition="tl_cut_20_lx";
                            level=0;
                            applyMode(3);
                            String gameTime= GameSpStore.getInstance(Cut10Activity.this).getGameTime(pointKey);
                            setupQuestion(gameTime);
                        }
                    };

                    LockHelper.handleScene(Cut10Activity.this, floatLayout, lxLock20, new UnlockCallback() {
                        @Override
                        public void onSuccess(int type) {
                            switch (type) {
                                case 0:
                                case 1:
                                case 4:
                                    GameSpStore.getInstance(Cut10Activity.this).setGameUnlocked("cut_20_lx",true);
                                    refreshLocks();
                                    lx20Action.run();
                                    break;
                                case 2:
                                case 3:
                                case 5:
                                    setPendingAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            floatLayout.setVisibility(View.GONE);
                                            floatLayout.removeAllViews();
                                            GameSpStore.getInstance(Cut10Activity.this).setGameUnlocked("cut_20_lx",true);
                                            refreshLocks();
                                            lx20Action.run();
                                        }
                                    });
                                    break;
                            }
                        }
                    });
                    break;
                // Same flow, with key cut_50_lx, position tl_cut_50_lx and mode 4, whose numbers
                // go up to 50.
                case R.id.fl_lx_mode_50:
                    if (!canClick) {
                        return;
                    }
                    final LockPointBean lxLock50 = LockHelper.checkLockPoint("cut_50_lx");
                    final Runnable lx50Action=new Runnable() {
                        @Override
                        public void run() {
                            canClick=false;
                            pointKey="cut_50_lx";
                            adPosition="tl_cut_50_lx";
                            level=0;
                            applyMode(4);
                            String gameTime= GameSpStore.getInstance(Cut10Activity.this).getGameTime(pointKey);
                            setupQuestion(gameTime);
                        }
                    };

                    LockHelper.handleScene(Cut10Activity.this, floatLayout, lxLock50, new UnlockCallback() {
                        @Override
                        public void onSuccess(int type) {
                            switch (type) {
                                case 0:
                                case 1:
                                case 4:
                                    GameSpStore.getInstance(Cut10Activity.this).setGameUnlocked("cut_50_lx",true);
                                    refreshLocks();
                                    lx50Action.run();
                                    break;
                                case 2:
                                case 3:
                                case 5:
                                    setPendingAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            floatLayout.setVisibility(View.GONE);
                                            floatLayout.removeAllViews();
                                            GameSpStore.getInstance(Cut10Activity.this).setGameUnlocked("cut_50_lx",true);
                                            refreshLocks();
                                            lx50Action.run();
                                        }
                                    });
                                    break;
                            }
                        }
                    });
                    break;
                // Same flow, with key cut_100_lx, position tl_cut_100_lx and mode 5, whose numbers
                // go up to 100.
                case R.id.fl_lx_mode_100:

                    if (!canClick) {
                        return;
                    }
                    final LockPointBean lxLock100 = LockHelper.checkLockPoint("cut_100_lx");
                    final Runnable lx100Action=new Runnable() {
                        @Override
                        public void run() {
                            canClick=false;
                            pointKey="cut_100_lx";
                            adPosition="tl_cut_100_lx";
                            level=0;
                            applyMode(5);
                            String gameTime= GameSpStore.getInstance(Cut10Activity.this).getGameTime(pointKey);
                            setupQuestion(gameTime);
                        }
                    };

                    LockHelper.handleScene(Cut10Activity.this, floatLayout, lxLock100, new UnlockCallback() {
                        @Override
                        public void onSuccess(int type) {
                            switch (type) {
                                case 0:
                                case 1:
                                case 4:
                                    GameSpStore.getInstance(Cut10Activity.this).setGameUnlocked("cut_100_lx",true);
                                    refreshLocks();
                                    lx100Action.run();
                                    break;
                                case 2:
                                case 3:
                                case 5:
                                    setPendingAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            floatLayout.setVisibility(View.GONE);
                                            floatLayout.removeAllViews();
                                            GameSpStore.getInstance(Cut10Activity.this).setGameUnlocked("cut_100_lx",true);
                                            refreshLocks();
                                            lx100Action.run();
                                        }
                                    });
                                    break;
                            }
                        }
                    });

                    break;



                // Each answer frame passes itself so that checkAnswer can pick the matching text
                // view; the canClick gate is checked there, not here.
                case R.id.fl_grx_num1:
                    checkAnswer(grxNum1Layout);
                    break;
                case R.id.fl_grx_num2:
                    checkAnswer(grxNum2Layout);
                    break;
                case R.id.fl_grx_num3:
                    checkAnswer(grxNum3Layout);
                    break;

            }
        }
    };

    /**
     * Overlay container that LockHelper and FloatViewHelper draw into; AdCallback hides and clears
     * it through getFloatLayout.
     */
    public FrameLayout floatLayout;
    /**
     * Main-looper handler that delays the next question; its callbacks are removed on back and in
     * finish.
     */
    public Handler handler;
    public ImageView bgImage;
    public ImageView startBgImage;
    public ImageView lxBgImage;
    public ImageView ktBgImage;
    public HorizontalScrollView scrollView;
    //start page
    public FrameLayout ktLockLayout;
    public FrameLayout lxLockLayout;
    public FrameLayout lxLockLayout20;
    public FrameLayout lxLockLayout50;
    public FrameLayout lxLockLayout100;
    public ImageView ktLockIcon;
    public ImageView lxLockIcon;
    public ImageView lxLockIcon20;
    public ImageView lxLockIcon50;
    public ImageView lxLockIcon100;

    public LinearLayout dtPage;

    /**
     * 0 is the start page, 1 the picture mode, 2 to 5 the number modes; only applyMode writes it.
     */
    public int mode;
    /**
     * Key under which the current mode's question is saved in GameSpStore; it is also passed to
     * LockHelper's unlock state and to the end-of-round floats.
     */
    public String pointKey;
    /**
     * Tili position for the current mode, used by TiliManager and in the report tag built by
     * AdCallback.
     */
    public String adPosition;
    /**
     * Question number within a round: 1 to 10 while playing. A value above 10 ends the round.
     */
    public int level;
    //lx数学
    public LinearLayout lxPage;
    public TextView lxNum1;
    public TextView lxNum2;
    public TextView lxResult;
    public ImageView lxRightIcon;
    //grx数学
    public FrameLayout grxNum1Layout;
    public FrameLayout grxNum2Layout;
    public FrameLayout grxNum3Layout;
    public TextView grxNum1Text;
    public TextView grxNum2Text;
    public TextView grxNum3Text;

    /**
     * Correct result as decimal text, empty while no question is ready; checkAnswer compares it
     * with the chosen frame's text.
     */
    public String answer;

    //kt数学
    public LinearLayout ktPage;
    public TextView ktNum1;
    public TextView ktNum2;
    public FitSizeTextView ktResult;
    public ImageView ktRightIcon;
    /**
     * The three picture lists are parallel: index i holds the i-th slot's frame, its picture and
     * its cut mark, and each list has ten entries.
     */
    public List<FrameLayout> ktIconLayouts;
    public List<ImageView> ktIconViews;
    public List<ImageView> ktCutViews;
    public DatiProgressView progressView;
    /**
     * At most one deferred action is held; setPendingAction replaces it and onActivityResult
     * clears it after running it.
     */
    public Runnable pendingAction;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cut_10);
        // Created before any question is shown, because checkAnswer posts to it.
        handler = new Handler(Looper.getMainLooper());
        initViews();
    }

    /**
     * Only request code 1 with RESULT_OK and a paysuccess extra of true runs pendingAction, which
     * is then cleared so that a later result cannot run it twice. A null intent or a failed result
     * keeps the action for another attempt.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(null == data){
            return;
        }
        if(1 == requestCode && RESULT_OK == resultCode){
            boolean success = data.getBooleanExtra("paysuccess",false);
            if(success && pendingAction!=null){
                pendingAction.run();
                pendingAction=null;
            }
        }
    }

    public final void initViews() {
        floatLayout = findViewById(R.id.fl_float);
        ImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(clickListener);

        progressView = findViewById(R.id.progressV);
        // Ten steps match the round length, since setupQuestion ends the round when the level
        // exceeds 10.
        progressView.setTotal(10);
        progressView.setCur(0);
        progressView.setLevel(0);

        bgImage = findViewById(R.id.iv_bg_xiangce);
        startBgImage = findViewById(R.id.iv_start_bg);
        lxBgImage = findViewById(R.id.iv_lx_bg);
        ktBgImage = findViewById(R.id.iv_kt_bg);

        ktLockLayout = findViewById(R.id.fl_lock_kt);
        lxLockLayout = findViewById(R.id.fl_lock_lx);
        lxLockLayout20 = findViewById(R.id.fl_lock_lx_20);
        lxLockLayout50 = findViewById(R.id.fl_lock_lx_50);
        lxLockLayout100 = findViewById(R.id.fl_lock_lx_100);
        ktLockIcon = findViewById(R.id.iv_lock_kt);
        lxLockIcon = findViewById(R.id.iv_lock_lx);
        lxLockIcon20 = findViewById(R.id.iv_lock_lx_20);
        lxLockIcon50 = findViewById(R.id.iv_lock_lx_50);
        lxLockIcon100 = findViewById(R.id.iv_lock_lx_100);
        FrameLayout ktModeLayout = findViewById(R.id.fl_kt_mode);
        FrameLayout lxModeLayout = findViewById(R.id.fl_lx_mode);
        FrameLayout lxModeLayout20 = findViewById(R.id.fl_lx_mode_20);
        FrameLayout lxModeLayout50 = findViewById(R.id.fl_lx_mode_50);
        FrameLayout lxModeLayout100 = findViewById(R.id.fl_lx_mode_100);
        ktModeLayout.setOnClickListener(clickListener);
        lxModeLayout.setOnClickListener(clickListener);
        lxModeLayout20.setOnClickListener(clickListener);
        lxModeLayout50.setOnClickListener(clickListener);
        lxModeLayout100.setOnClickListener(clickListener);

        scrollView = findViewById(R.id.scrollview_start_page);
        ScrollUtil.setUp(scrollView);
        dtPage = findViewById(R.id.ll_dt_page);
        //kt
        ktPage = findViewById(R.id.ll_kt_page);
        ktNum1 = findViewById(R.id.tv_kt_num1);
        ktNum2 = findViewById(R.id.tv_kt_num2);
        ktResult = findViewById(R.id.tv_kt_result);
        ktRightIcon = findViewById(R.id.iv_kt_right_icon);

        ktIconLayouts=new ArrayList<>();
        FrameLayout ktIconLayout1 = findViewById(R.id.fl_kt_icon1);
        FrameLayout ktIconLayout2 = findViewById(R.id.fl_kt_icon2);
        FrameLayout ktIconLayout3 = findViewById(R.id.fl_kt_icon3);
        FrameLayout ktIconLayout4 = findViewById(R.id.fl_kt_icon4);
        FrameLayout ktIconLayout5 = findViewById(R.id.fl_kt_icon5);
        FrameLayout ktIconLayout6 = findViewById(R.id.fl_kt_icon6);
        FrameLayout ktIconLayout7 = findViewById(R.id.fl_kt_icon7);
        FrameLayout ktIconLayout8 = findViewById(R.id.fl_kt_icon8);
        FrameLayout ktIconLayout9 = findViewById(R.id.fl_kt_icon9);
        FrameLayout ktIconLayout10 = findViewById(R.id.fl_kt_icon10);
        ktIconLayouts.add(ktIconLayout1);
        ktIconLayouts.add(ktIconLayout2);
        ktIconLayouts.add(ktIconLayout3);
        ktIconLayouts.add(ktIconLayout4);
        ktIconLayouts.add(ktIconLayout5);
        ktIconLayouts.add(ktIconLayout6);
        ktIconLayouts.add(ktIconLayout7);
        ktIconLayouts.add(ktIconLayout8);
        ktIconLayouts.add(ktIconLayout9);
        ktIconLayouts.add(ktIconLayout10);
        
        ktIconViews = new ArrayList<>();
        ImageView ktIcon1 = findViewById(R.id.iv_kt_icon1);
        ImageView ktIcon2 = findViewById(R.id.iv_kt_icon2);
        ImageView ktIcon3 = findViewById(R.id.iv_kt_icon3);
        ImageView ktIcon4 = findViewById(R.id.iv_kt_icon4);
        ImageView ktIcon5 = findViewById(R.id.iv_kt_icon5);
        ImageView ktIcon6 = findViewById(R.id.iv_kt_icon6);
        ImageView ktIcon7 = findViewById(R.id.iv_kt_icon7);
        ImageView ktIcon8 = findViewById(R.id.iv_kt_icon8);
        ImageView ktIcon9 = findViewById(R.id.iv_kt_icon9);
        ImageView ktIcon10 = findViewById(R.id.iv_kt_icon10);
        ktIconViews.add(ktIcon1);
        ktIconViews.add(ktIcon2);
        ktIconViews.add(ktIcon3);
        ktIconViews.add(ktIcon4);
        ktIconViews.add(ktIcon5);
        ktIconViews.add(ktIcon6);
        ktIconViews.add(ktIcon7);
        ktIconViews.add(ktIcon8);
        ktIconViews.add(ktIcon9);
        ktIconViews.add(ktIcon10);
        ktCutViews=new ArrayList<>();
        ImageView ktCut1 = findViewById(R.id.iv_kt_cut1);
        ImageView ktCut2 = findViewById(R.id.iv_kt_cut2);
        ImageView ktCut3 = findViewById(R.id.iv_kt_cut3);
        ImageView ktCut4 = findViewById(R.id.iv_kt_cut4);
        ImageView ktCut5 = findViewById(R.id.iv_kt_cut5);
        ImageView ktCut6 = findViewById(R.id.iv_kt_cut6);
        ImageView ktCut7 = findViewById(R.id.iv_kt_cut7);
        ImageView ktCut8 = findViewById(R.id.iv_kt_cut8);
        ImageView ktCut9 = findViewById(R.id.iv_kt_cut9);
        ImageView ktCut10 = findViewById(R.id.iv_kt_cut10);
        ktCutViews.add(ktCut1);
        ktCutViews.add(ktCut2);
        ktCutViews.add(ktCut3);
        ktCutViews.add(ktCut4);
        ktCutViews.add(ktCut5);
        ktCutViews.add(ktCut6);
        ktCutViews.add(ktCut7);
        ktCutViews.add(ktCut8);
        ktCutViews.add(ktCut9);
        ktCutViews.add(ktCut10);
        lxPage = findViewById(R.id.ll_lx_page);
        lxNum1 = findViewById(R.id.tv_lx_num1);
        lxNum2 = findViewById(R.id.tv_lx_num2);
        lxResult = findViewById(R.id.tv_lx_result);
        lxRightIcon = findViewById(R.id.iv_lx_right_icon);
        grxNum1Layout = findViewById(R.id.fl_grx_num1);
        grxNum2Layout = findViewById(R.id.fl_grx_num2);
        grxNum3Layout = findViewById(R.id.fl_grx_num3);
        grxNum1Text = findViewById(R.id.tv_grx_num1);
        grxNum2Text = findViewById(R.id.tv_grx_num2);
        grxNum3Text = findViewById(R.id.tv_grx_num3);
        grxNum1Layout.setOnClickListener(clickListener);
        grxNum2Layout.setOnClickListener(clickListener);
        grxNum3Layout.setOnClickListener(clickListener);

        // Called only after every view is bound, because mode 0 touches the progress view, the
        // pages and, through refreshLocks, all lock views.
        applyMode(0);
        canClick=true;
        final LinearLayout listLayout = findViewById(R.id.ll_list);
        listLayout.setMinimumWidth(ScreenUtil.getScreenWidth(this));
        // scale the mode list to 90% and shrink its scroll container to match
        listLayout.post(new Runnable() {
            @Override
            public void run() {
                // Read inside post so the width comes after the layout pass; before the first
                // layout getWidth returns 0.
                int measuredWidth = listLayout.getWidth();

                FrameLayout frameLayout = findViewById(R.id.fl_scroll_con);
                ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                // The container and the list are first pinned to the list's full measured width.
                layoutParams.width = measuredWidth;
                frameLayout.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams listLayoutParams = listLayout.getLayoutParams();
                listLayoutParams.width = measuredWidth;
                listLayout.setLayoutParams(listLayoutParams);

                listLayout.setScaleX(0.9f);
                listLayout.setScaleY(0.9f);

                // With the pivot at the left edge and vertical centre, the scaled list stays flush
                // left and vertically centred.
                listLayout.setPivotY(listLayout.getHeight()/2);
                listLayout.setPivotX(0);

                ViewGroup.LayoutParams layoutParams2 = frameLayout.getLayoutParams();
                // The list draws at 0.9 of its layout width, so the container shrinks to match.
                // For example, a measured width of 1200 px gives a container 1080 px wide.
                layoutParams2.width = (int) (measuredWidth * 0.9f);
                frameLayout.setLayoutParams(layoutParams2);

            }
        });
    }

    // 0: start page, 1: kt, 2-5: lx with answers up to 10/20/50/100
    public final void applyMode(int mode) {

        // The mode key is recorded each time a quiz mode is entered; mode 0 records nothing.
        if (mode==1){
            AnalyticsManager.get(this).trackMtype("cut_10_kt");
        }else if (mode==2){
            AnalyticsManager.get(this).trackMtype("cut_10_lx");
        }else if (mode==3){
            AnalyticsManager.get(this).trackMtype("cut_20_lx");
        }else if (mode==4){
            AnalyticsManager.get(this).trackMtype("cut_50_lx");
        }else if (mode==5){
            AnalyticsManager.get(this).trackMtype("cut_100_lx");
        }


        // Stored before the view branches; setupQuestion and checkAnswer read this field to pick
        // their layout and number range.
        this.mode=mode;
        // The start page also refreshes the lock badges so that unlocks made while playing show
        // up.
        if (mode==0){
            progressView.setVisibility(View.GONE);
            bgImage.setImageResource(R.mipmap.jian_bg_lpic1);
            startBgImage.setVisibility(View.VISIBLE);
            lxBgImage.setVisibility(View.GONE);
            ktBgImage.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            dtPage.setVisibility(View.GONE);
            refreshLocks();
        }else if (mode==1){
            progressView.setVisibility(View.VISIBLE);
            bgImage.setImageResource(R.mipmap.jian_bg_lpic);
            startBgImage.setVisibility(View.GONE);
            lxBgImage.setVisibility(View.GONE);
            ktBgImage.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            dtPage.setVisibility(View.VISIBLE);
            ktPage.setVisibility(View.VISIBLE);
            lxPage.setVisibility(View.GONE);
        }else if (mode==2||mode==3||mode==4||mode==5){
            progressView.setVisibility(View.VISIBLE);
            bgImage.setImageResource(R.mipmap.jian_bg_lpic1);
            startBgImage.setVisibility(View.GONE);
            lxBgImage.setVisibility(View.VISIBLE);
            ktBgImage.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            dtPage.setVisibility(View.VISIBLE);
            ktPage.setVisibility(View.GONE);
            lxPage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows one question, restored from gameTime JSON or newly generated. A generated question is
     * saved under pointKey before it is shown, so leaving and re-entering the mode brings back the
     * same question.
     */
    public final void setupQuestion(String gameTime) {
        canClick=false;
        // Cleared first so that checkAnswer ignores taps until the new choices are in place.
        answer="";
        TmBean bean;
        if (!TextUtils.isEmpty(gameTime)){
            bean= gson.fromJson(gameTime, TmBean.class);
            // Restored JSON supplies the level, overriding the 0 that the mode runnable wrote.
            level = bean.getLevel();
        }else {
            bean=new TmBean();
            int grxNum;
            // Upper bound of the numbers: mode 3 gives 20, mode 4 gives 50, mode 5 gives 100, and
            // modes 1 and 2 give 10.
            if (mode==3){
                grxNum=20;
            }else if (mode==4){
                grxNum=50;
            }else if (mode==5){
                grxNum=100;
            }else {
                grxNum=10;
            }
            int num1 = RandomUtil.randomInt(2, grxNum);
            // num2's range ends at num1 - 1, so the difference is at least 1. For example, num1 7
            // and num2 3 give an answer of 4.
            int num2 = RandomUtil.randomInt(1, num1-1);
            int answerNum = num1 - num2;
            bean.setNum1(num1);
            bean.setNum2(num2);
            // Picks the picture for the picture mode; the switch below maps 2 to 7 to their own
            // images and any other value to the default image.
            bean.setSysIconType(RandomUtil.randomInt(1,7));

            List<Integer> numbers = new ArrayList<>();
            bean.setAnswer(answerNum);
            numbers.add(answerNum);
            // The other choices come from 1..grxNum without the answer, so all three choices
            // differ. With a range of 10 there are always at least nine candidates, so get(0) and
            // get(1) exist.
            List<Integer> leftNumbers = new ArrayList<>();
            for (int i = 1; i <= grxNum; i++) {
                if (i != answerNum){
                    leftNumbers.add(i);
                }
            }
            Collections.shuffle(leftNumbers);
            numbers.add(leftNumbers.get(0));
            numbers.add(leftNumbers.get(1));
            // Shuffling moves the answer to a random frame. For example, answer 4 with drawn
            // values 9 and 2 might come out as 2, 4, 9.
            Collections.shuffle(numbers);

            bean.setGrxNum1(numbers.get(0));
            bean.setGrxNum2(numbers.get(1));
            bean.setGrxNum3(numbers.get(2));
            // Only generated questions advance the level; a restored question keeps its saved
            // level.
            level++;
            bean.setLevel(level);
            // Saved at once, so the same question comes back on re-entry until a correct answer
            // generates the next one and overwrites it.
            GameSpStore.getInstance(this).saveGameTime(pointKey, gson.toJson(bean));
        }

        int cLevel = bean.getLevel();
        // The eleventh generation (level 11) ends the round. The saved question is cleared so the
        // next entry starts fresh, consumeTili is called for the position, and hasTili then
        // chooses between the next-time float and the no-Tili float.
        if (cLevel>10){
            AdManager.getInstance().onRoundFinish(this);
            GameSpStore.getInstance(this).saveGameTime(pointKey,"");
            TiliManager.consumeTili(this,adPosition);
            if (TiliManager.hasTili(this,adPosition)){
                FloatViewHelper.showNextTimeFloat(this, floatLayout, pointKey, new FloatActionListener() {
                    @Override
                    public void onAction(Object... args) {
                        if (args!=null&&args.length>0){
                            int actionType= (int) args[0];
                            // Action 0 returns to the start page. Action 1 restarts at once: level
                            // 0 plus an empty gameTime makes the new round begin at level 1.
                            if (actionType==0){
                                applyMode(0);
                                canClick=true;
                            }else if (actionType==1){
                                level=0;
                                setupQuestion("");
                            }
                        }
                    }
                });
            }else {
               // Without Tili, ActionCallback handles this float's actions, including the ad path
               // that AdCallback finishes.
               FloatViewHelper.showNoTiliFloat(this, floatLayout, pointKey, adPosition, false, true, new ActionCallback(this));
            }
            return;
        }

        // Stored as text in the same form the choices are written into their views, so checkAnswer
        // can compare strings.
        answer=bean.getAnswer()+"";
        // The progress bar shows the level, from 1 to 10.
        progressView.setCur(cLevel);
        if (mode==2||mode==3||mode==4||mode==5){
            lxNum1.setText(bean.getNum1()+"");
            lxNum2.setText(bean.getNum2()+"");
            // The size is reset to 43 because checkAnswer may shrink it for longer answers.
            lxResult.setTextSize(TypedValue.COMPLEX_UNIT_DIP,43);
            lxResult.setText("?");
            lxResult.setTextColor(Color.parseColor("#feab49"));
            lxRightIcon.setVisibility(View.GONE);
        }else {
            ktNum1.setText(bean.getNum1()+"");
            ktNum2.setText(bean.getNum2()+"");
            ktResult.setText("?");
            ktResult.setTextColor(Color.parseColor("#ff8a00"));
            ktResult.setBackgroundColor(Color.parseColor("#ffffff"));
            ktRightIcon.setVisibility(View.GONE);

            int picId;
            switch (bean.getSysIconType()){
                case 2:
                    picId = R.mipmap.jiajian_img_cz;
                    break;
                case 3:
                    picId = R.mipmap.jiajian_img_hmg;
                    break;
                case 4:
                    picId = R.mipmap.jiajian_img_jz;
                    break;
                case 5:
                    picId = R.mipmap.jiajian_img_mht;
                    break;
                case 6:
                    picId = R.mipmap.jiajian_img_pg;
                    break;
                case 7:
                    picId = R.mipmap.jiajian_img_xg;
                    break;
                default:
                    picId = R.mipmap.jiajian_img_cm;
                    break;
            }

            // Slots 0 to num1 - 1 show the picture, and slots from index answer onward also get
            // the cut mark. Slots past num1 are set to INVISIBLE, which keeps their space in the
            // layout. For example, num1 7 and answer 4 give slots 0 to 3 plain, 4 to 6 cut, and 7
            // to 9 invisible.
            for (int i = 0; i < ktIconViews.size(); i++) {
                ImageView iconView = ktIconViews.get(i);
                ImageView cutView = ktCutViews.get(i);
                FrameLayout iconLayout = ktIconLayouts.get(i);
                if (i<=bean.getNum1()-1){
                    iconLayout.setVisibility(View.VISIBLE);
                    iconView.setImageResource(picId);
                    if (i<=bean.getAnswer()-1){
                        cutView.setVisibility(View.GONE);
                    }else {
                        cutView.setVisibility(View.VISIBLE);
                    }
                }else {
                    iconLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
        grxNum1Text.setText(bean.getGrxNum1()+"");
        grxNum2Text.setText(bean.getGrxNum2()+"");
        grxNum3Text.setText(bean.getGrxNum3()+"");

        // Input opens only after all three choices are written.
        canClick=true;
    }

    /**
     * For each of the five keys, the lock frame is hidden when the key is unlocked. Otherwise the
     * frame is shown with one icon when the lock type is "2" and another for any other type. A
     * null type falls to the second icon, since equals is called on the literal.
     */
    public final void refreshLocks() {

        LockPointBean ktPoint = LockHelper.checkLockPoint("cut_10_kt");
        if (ktPoint.isUnlock()){
            ktLockLayout.setVisibility(View.GONE);
        }else {
            ktLockLayout.setVisibility(View.VISIBLE);
            if ("2".equals(ktPoint.getLocktype())){
                ktLockIcon.setImageResource(R.mipmap.gn_vip);
            }else {
                ktLockIcon.setImageResource(R.mipmap.gn_sps);
            }
        }

        LockPointBean lxPoint = LockHelper.checkLockPoint("cut_10_lx");
        if (lxPoint.isUnlock()){
            lxLockLayout.setVisibility(View.GONE);
        }else {
            lxLockLayout.setVisibility(View.VISIBLE);
            if ("2".equals(lxPoint.getLocktype())){
                lxLockIcon.setImageResource(R.mipmap.gn_vip);
            }else {
                lxLockIcon.setImageResource(R.mipmap.gn_sps);
            }
        }

        LockPointBean lx20Point = LockHelper.checkLockPoint("cut_20_lx");
        if (lx20Point.isUnlock()){
            lxLockLayout20.setVisibility(View.GONE);
        }else {
            lxLockLayout20.setVisibility(View.VISIBLE);
            if ("2".equals(lx20Point.getLocktype())){
                lxLockIcon20.setImageResource(R.mipmap.gn_vip);
            }else {
                lxLockIcon20.setImageResource(R.mipmap.gn_sps);
            }
        }

        LockPointBean lx50Point = LockHelper.checkLockPoint("cut_50_lx");
        if (lx50Point.isUnlock()){
            lxLockLayout50.setVisibility(View.GONE);
        }else {
            lxLockLayout50.setVisibility(View.VISIBLE);
            if ("2".equals(lx50Point.getLocktype())){
                lxLockIcon50.setImageResource(R.mipmap.gn_vip);
            }else {
                lxLockIcon50.setImageResource(R.mipmap.gn_sps);
            }
        }

        LockPointBean lx100Point = LockHelper.checkLockPoint("cut_100_lx");
        if (lx100Point.isUnlock()){
            lxLockLayout100.setVisibility(View.GONE);
        }else {
            lxLockLayout100.setVisibility(View.VISIBLE);
            if ("2".equals(lx100Point.getLocktype())){
                lxLockIcon100.setImageResource(R.mipmap.gn_vip);
            }else {
                lxLockIcon100.setImageResource(R.mipmap.gn_sps);
            }
        }

    }

    /**
     * Release and handler cleanup run after super.finish, so a delayed next-question post cannot
     * fire once finishing has begun.
     */
    @Override
    public void finish() {
        super.finish();
        AdManager.getInstance().release();
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final void checkAnswer(FrameLayout layout) {
        // Taps are ignored while input is closed and before any question has set answer.
        if (!canClick){
            return ;
        }
        if (TextUtils.isEmpty(answer)){
            return ;
        }
        // Input closes before the comparison, so a second tap during the 1300 ms wait is ignored;
        // the wrong-answer branch reopens it.
        canClick=false;
        // A layout that matches none of the three frames leaves number empty, which never equals
        // the non-empty answer.
        String number="";
        if (layout==grxNum1Layout){
            number=grxNum1Text.getText().toString();
        }else if (layout==grxNum2Layout){
            number=grxNum2Text.getText().toString();
        }else if (layout==grxNum3Layout){
            number=grxNum3Text.getText().toString();
        }
        if (answer.equals(number)){
            if (mode==2||mode==3||mode==4||mode==5){
                // The font size shrinks with the digit count: 43 dip for one digit, 41 for two,
                // and 30 for anything longer.
                if (answer.length()==1){
                    lxResult.setTextSize(TypedValue.COMPLEX_UNIT_DIP,43);
                }else if (answer.length()==2){
                    lxResult.setTextSize(TypedValue.COMPLEX_UNIT_DIP,41);
                }else {
                    lxResult.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30);
                }
                lxResult.setText(answer);
                lxResult.setTextColor(Color.parseColor("#ffffff"));
                lxRightIcon.setVisibility(View.VISIBLE);
            }else {
                ktResult.setText(answer);
                ktResult.setTextColor(Color.parseColor("#3e406c"));
                ktResult.setBackgroundColor(Color.parseColor("#bcf0ff"));
                ktRightIcon.setVisibility(View.VISIBLE);
            }

            AdManager.getInstance().onAnswerRight(this);
            // The 1300 ms delay keeps the correct answer on screen before setupQuestion generates
            // and saves the next question.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setupQuestion("");
                }
            },1300L);
        }else {
            AdManager.getInstance().onAnswerWrong(this);
            // A wrong choice shakes the tapped frame and reopens input, so the same question stays
            // until it is answered correctly.
            YoYo.with(Techniques.Shake).duration(100).playOn(layout);
            canClick=true;
        }
    }

    /**
     * Static accessors used by ActionCallback and AdCallback; each setter returns the value it
     * wrote.
     */
    public static boolean setCanClick(Cut10Activity activity, boolean canClick) {
        activity.canClick = canClick;
        return canClick;
    }

    public static String getAdPosition(Cut10Activity activity) {
        return activity.adPosition;
    }

    public static int setLevel(Cut10Activity activity, int level) {
        activity.level = level;
        return level;
    }

    /**
     * Goes through applyMode, so the page views and analytics change along with the field.
     */
    public static void setMode(Cut10Activity activity, int mode) {
        activity.applyMode(mode);
    }

    /**
     * An empty gameTime always generates a new question; AdCallback sets level to 0 before calling
     * this.
     */
    public static void loadLevel(Cut10Activity activity, String gameTime) {
        activity.setupQuestion(gameTime);
    }

    public static FrameLayout getFloatLayout(Cut10Activity activity) {
        return activity.floatLayout;
    }

    /**
     * Replaces any earlier pending action; only the latest one runs in onActivityResult.
     */
    public void setPendingAction(Runnable runnable) {
        pendingAction = runnable;
    }
}
