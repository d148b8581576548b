/*
 * Runs a number-comparison game: a list of five lockable modes, then question pages where the
 * player taps one of three symbol buttons to say whether the left number is greater than, equal to
 * or smaller than the right one. Every click goes through clickLis. For a mode tile it checks the
 * lock, sets the progress key, ad position and page, then calls loadLevelOf. choiceRight judges
 * each answer and, after a correct one, schedules the next loadLevelOf. Each generated question is
 * saved as JSON under the progress key, so a mode resumes where it stopped. Once the level passes
 * 5, showAd ends the round. The inputAble, page and level fields are shared by all of these paths
 * and gate input.
 */
package com.lz.localgamesgqm.activity;

import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.LockPointBean;
import com.lz.localgamesgqm.bean.TmBean;
import com.lz.localgamesgqm.view.FitSizeTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdCallback;
import unnamed.LockCheckCallback;
import unnamed.AdManager;
import unnamed.LocalStore;
import unnamed.LockPointManager;
import unnamed.OnClickListenerAdapter;
import unnamed.RandomUtil;
import unnamed.ScreenUtils;
import unnamed.AdPrefs;
import unnamed.ScrollViewHelper;
import unnamed.SoundManager;

/**
 * 比较数字大小
 */
public class BdxActivity extends BaseActivity {

    private RelativeLayout rl_title_des;
    /**
     * Bottom backgrounds: the dark one shows on the mode list and on pages 2 to 5, the light one
     * only on page 1.
     */
    private ImageView iv_bottom_shense_bg, iv_bottom_qianse_bg;
    /**
     * Mode-list container, plus the lock overlay over the page-1 mode tile that toggleLocks shows
     * or hides.
     */
    private FrameLayout fl_start_page, fl_lock_bdx_kt;
    private LinearLayout ll_start_page_bg, ll_dt_page_bg, ll_dt_mode_page, ll_kt_page, ll_sz_page;
    private FrameLayout fl_float;

    //点题阶段
    private FrameLayout fl_title_indicator, fl_lock_bdx_sz, fl_lock_bdx_sz_11_20, fl_lock_bdx_sz_21_50, fl_lock_bdx_sz_51_100;
    /**
     * Shows the current level number, written by loadLevelOf for levels 1 to 5.
     */
    private TextView tv_level;
    /**
     * Progress dots: loadLevelOf shows the first N for level N, so level 3 shows dots 1 to 3 and
     * hides 4 and 5.
     */
    private View view_indicator1, view_indicator2, view_indicator3, view_indicator4, view_indicator5;
    /**
     * Lock badge images: toggleLocks picks one image when the lock type is "2" and the other image
     * for any other type.
     */
    private ImageView iv_lock_bdx_kt, iv_lock_bdx_sz, iv_lock_bdx_sz_11_20, iv_lock_bdx_sz_21_50, iv_lock_bdx_sz_51_100;

    //口算
    private List<ImageView> bdList1, bdList2;
    /**
     * Page-1 numbers. choiceRight parses them back with Integer.parseInt, so they must hold only
     * the digits written by loadLevelOf.
     */
    private TextView tv_kt_num1, tv_kt_num2;
    /**
     * Numbers for pages 2 to 5, also parsed back by choiceRight. Their text size drops for values
     * of 100 or more.
     */
    private FitSizeTextView tv_sz_num1, tv_sz_num2;
    /**
     * Page-1 answer slot: a placeholder, the symbol image that loadLevelOf resets and a right
     * answer replaces, and the check icon shown after a right answer.
     */
    private ImageView iv_kt_fuhao_qq, iv_kt_fuhao, iv_kt_right_icon;
    private ImageView iv_sz_fuhao_qq, iv_sz_fuhao, iv_sz_right_icon;
    /**
     * The three answer buttons shared by all question pages. clickLis passes them to choiceRight
     * as codes 1, 2 and 3, in this order.
     */
    private ImageView iv_dayu, iv_dengyu, iv_xiaoyu;

    /**
     * Gate for answering, replaying the sound and choosing a mode. It is false while a question
     * loads and after a right answer until the next question is drawn.
     */
    private boolean inputAble;

    //页面标识 0开始页面 1口算页面
    private int page;

    /**
     * Float layer passed to the lock, finish and ad dialogs. Pending actions hide and empty it
     * before entering or restarting a level.
     */
    private FrameLayout fl_float_ad;

    /**
     * Count of questions generated in the current round. It is reset to 0 on mode entry or restart
     * and raised once per new question, so a value above 5 ends the round.
     */
    private int level;

    /**
     * When true, the next drawn question plays its question sound once and then the flag clears.
     */
    private boolean isFirst;

    /**
     * LocalStore key for the current mode's saved question JSON. It is the same string as the
     * mode's lock point name.
     */
    private String progressKey;

    /**
     * Ad position name for the current mode, used for play counts and for reward statistics.
     */
    private String adPosition;

    /**
     * Action deferred until onActivityResult sees a successful paysuccess result. It runs once and
     * is then cleared.
     */
    private Runnable payAction;


    /**
     * Main-thread handler for the delayed next question. It is cleared on back and in finish, so a
     * queued load does not fire after leaving the question page.
     */
    private Handler delayHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bdx);
        // initView must follow setContentView, because it looks up views from activity_bdx.
        initView();
    }

    /**
     * Binds views and listeners, opens the mode list with locks refreshed, and sizes the scrolling
     * strip of mode tiles once it has been laid out.
     */
    private void initView() {
        // The float layer that every dialog, lock check and pending action in this class works
        // through.
        fl_float_ad = findViewById(R.id.fl_float);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(clickLis);
        ImageView iv_play_sound = findViewById(R.id.iv_play_sound);
        iv_play_sound.setOnClickListener(clickLis);
        rl_title_des = findViewById(R.id.rl_title_des);
        iv_bottom_shense_bg = findViewById(R.id.iv_bottom_shense_bg);
        iv_bottom_qianse_bg = findViewById(R.id.iv_bottom_qianse_bg);
        ll_start_page_bg = findViewById(R.id.ll_start_page_bg);
        ll_dt_page_bg = findViewById(R.id.ll_dt_page_bg);
        //开始页面
        fl_start_page = findViewById(R.id.fl_start_page);
        fl_lock_bdx_kt = findViewById(R.id.fl_lock_bdx_kt);
        iv_lock_bdx_kt = findViewById(R.id.iv_lock_bdx_kt);
        fl_lock_bdx_sz = findViewById(R.id.fl_lock_bdx_sz);
        iv_lock_bdx_sz = findViewById(R.id.iv_lock_bdx_sz);
        fl_lock_bdx_sz_11_20 = findViewById(R.id.fl_lock_bdx_sz_11_20);
        iv_lock_bdx_sz_11_20 = findViewById(R.id.iv_lock_bdx_sz_11_20);
        fl_lock_bdx_sz_21_50 = findViewById(R.id.fl_lock_bdx_sz_21_50);
        iv_lock_bdx_sz_21_50 = findViewById(R.id.iv_lock_bdx_sz_21_50);
        fl_lock_bdx_sz_51_100 = findViewById(R.id.fl_lock_bdx_sz_51_100);
        iv_lock_bdx_sz_51_100 = findViewById(R.id.iv_lock_bdx_sz_51_100);

        FrameLayout fl_select_bdx_kt = findViewById(R.id.fl_select_bdx_kt);
        fl_select_bdx_kt.setOnClickListener(clickLis);
        FrameLayout fl_select_bdx_sz = findViewById(R.id.fl_select_bdx_sz);
        fl_select_bdx_sz.setOnClickListener(clickLis);
        FrameLayout fl_select_bdx_sz_11_20 = findViewById(R.id.fl_select_bdx_sz_11_20);
        fl_select_bdx_sz_11_20.setOnClickListener(clickLis);
        FrameLayout fl_select_bdx_sz_21_50 = findViewById(R.id.fl_select_bdx_sz_21_50);
        fl_select_bdx_sz_21_50.setOnClickListener(clickLis);
        FrameLayout fl_select_bdx_sz_51_100 = findViewById(R.id.fl_select_bdx_sz_51_100);
        fl_select_bdx_sz_51_100.setOnClickListener(clickLis);

        ScrollViewHelper.init((HorizontalScrollView) findViewById(R.id.scrollview_start_page));

        //点题阶段
        fl_title_indicator = findViewById(R.id.fl_title_indicator);
        tv_level = findViewById(R.id.tv_level);
        view_indicator1 = findViewById(R.id.view_indicator1);
        view_indicator2 = findViewById(R.id.view_indicator2);
        view_indicator3 = findViewById(R.id.view_indicator3);
        view_indicator4 = findViewById(R.id.view_indicator4);
        view_indicator5 = findViewById(R.id.view_indicator5);

        //点题模式阶段
        ll_dt_mode_page = findViewById(R.id.ll_dt_mode_page);
        //口算页面
        ll_kt_page = findViewById(R.id.ll_kt_page);
        // Ten icons per side, in order. loadLevelOf shows the first num1 of them (num2 on the
        // right), so page 1 draws counts of up to ten.
        bdList1 = new ArrayList<>();
        ImageView iv_kt_num1_1 = findViewById(R.id.iv_kt_num1_1);
        ImageView iv_kt_num1_2 = findViewById(R.id.iv_kt_num1_2);
        ImageView iv_kt_num1_3 = findViewById(R.id.iv_kt_num1_3);
        ImageView iv_kt_num1_4 = findViewById(R.id.iv_kt_num1_4);
        ImageView iv_kt_num1_5 = findViewById(R.id.iv_kt_num1_5);
        ImageView iv_kt_num1_6 = findViewById(R.id.iv_kt_num1_6);
        ImageView iv_kt_num1_7 = findViewById(R.id.iv_kt_num1_7);
        ImageView iv_kt_num1_8 = findViewById(R.id.iv_kt_num1_8);
        ImageView iv_kt_num1_9 = findViewById(R.id.iv_kt_num1_9);
        ImageView iv_kt_num1_10 = findViewById(R.id.iv_kt_num1_10);
        bdList1.add(iv_kt_num1_1);
        bdList1.add(iv_kt_num1_2);
        bdList1.add(iv_kt_num1_3);
        bdList1.add(iv_kt_num1_4);
        bdList1.add(iv_kt_num1_5);
        bdList1.add(iv_kt_num1_6);
        bdList1.add(iv_kt_num1_7);
        bdList1.add(iv_kt_num1_8);
        bdList1.add(iv_kt_num1_9);
        bdList1.add(iv_kt_num1_10);
        tv_kt_num1 = findViewById(R.id.tv_kt_num1);
        bdList2 = new ArrayList<>();
        ImageView iv_kt_num2_1 = findViewById(R.id.iv_kt_num2_1);
        ImageView iv_kt_num2_2 = findViewById(R.id.iv_kt_num2_2);
        ImageView iv_kt_num2_3 = findViewById(R.id.iv_kt_num2_3);
        ImageView iv_kt_num2_4 = findViewById(R.id.iv_kt_num2_4);
        ImageView iv_kt_num2_5 = findViewById(R.id.iv_kt_num2_5);
        ImageView iv_kt_num2_6 = findViewById(R.id.iv_kt_num2_6);
        ImageView iv_kt_num2_7 = findViewById(R.id.iv_kt_num2_7);
        ImageView iv_kt_num2_8 = findViewById(R.id.iv_kt_num2_8);
        ImageView iv_kt_num2_9 = findViewById(R.id.iv_kt_num2_9);
        ImageView iv_kt_num2_10 = findViewById(R.id.iv_kt_num2_10);
        bdList2.add(iv_kt_num2_1);
        bdList2.add(iv_kt_num2_2);
        bdList2.add(iv_kt_num2_3);
        bdList2.add(iv_kt_num2_4);
        bdList2.add(iv_kt_num2_5);
        bdList2.add(iv_kt_num2_6);
        bdList2.add(iv_kt_num2_7);
        bdList2.add(iv_kt_num2_8);
        bdList2.add(iv_kt_num2_9);
        bdList2.add(iv_kt_num2_10);
        tv_kt_num2 = findViewById(R.id.tv_kt_num2);
        iv_kt_fuhao_qq = findViewById(R.id.iv_kt_fuhao_qq);
        iv_kt_fuhao = findViewById(R.id.iv_kt_fuhao);
        iv_kt_right_icon = findViewById(R.id.iv_kt_right_icon);
        //数字页面
        ll_sz_page = findViewById(R.id.ll_sz_page);
        tv_sz_num1 = findViewById(R.id.tv_sz_num1);
        tv_sz_num2 = findViewById(R.id.tv_sz_num2);
        iv_sz_fuhao_qq = findViewById(R.id.iv_sz_fuhao_qq);
        iv_sz_fuhao = findViewById(R.id.iv_sz_fuhao);
        iv_sz_right_icon = findViewById(R.id.iv_sz_right_icon);
        iv_dayu = findViewById(R.id.iv_dayu);
        iv_dengyu = findViewById(R.id.iv_dengyu);
        iv_xiaoyu = findViewById(R.id.iv_xiaoyu);

        // All three buttons share clickLis, which turns them into choice codes for choiceRight.
        iv_dayu.setOnClickListener(clickLis);
        iv_dengyu.setOnClickListener(clickLis);
        iv_xiaoyu.setOnClickListener(clickLis);

        // Start on the mode list; setPageState(0) also refreshes the lock overlays.
        setPageState(0);
        this.inputAble = true;


        final LinearLayout scrollLayout = findViewById(R.id.ll_list);
        // At least screen-wide, so a short list still fills the scroller.
        scrollLayout.setMinimumWidth(ScreenUtils.getScreenWidth(this));
        // 获取可滑动区域总宽度
        scrollLayout.post(new Runnable() {

            @Override
            public void run() {
                // Runs after layout, when getWidth returns the real width. The frame and the strip
                // both take that width. The strip is then scaled to 90% around its left edge and
                // vertical centre, and the frame is cut to 90% so the scroll range matches the
                // shrunken strip: a 1200 px strip leaves a 1080 px frame.
                int layoutWidth = scrollLayout.getWidth();
                FrameLayout scrollContentLayout = findViewById(R.id.fl_scroll_con);
                ViewGroup.LayoutParams frameLayoutParams = scrollContentLayout.getLayoutParams();
                frameLayoutParams.width = layoutWidth;
                scrollContentLayout.setLayoutParams(frameLayoutParams);

                ViewGroup.LayoutParams llParams = scrollLayout.getLayoutParams();
                llParams.width = layoutWidth;
                scrollLayout.setLayoutParams(llParams);
                scrollLayout.setScaleX(0.9f);
                scrollLayout.setScaleY(0.9f);
                scrollLayout.setPivotY(scrollLayout.getHeight() / 2);
                scrollLayout.setPivotX(0);
                frameLayoutParams.width = (int) (layoutWidth * 0.9f);
                scrollContentLayout.setLayoutParams(frameLayoutParams);
            }
        });

    }

    /**
     * Ends a round after level 5. It sets isFirst so the next question plays its sound, clears the
     * saved question so the mode starts fresh, and records the play. It then shows the finish
     * dialog when AdPrefs reports a free play left, and otherwise the ad dialog handled by
     * LevelAdCallback.
     */
    private void showAd() {
        this.isFirst = true;
        SoundManager.getInstance().playCompleteSound(this);
        //数据恢复到初始值
        LocalStore.getInstance(this).putProgress(progressKey, "");
        AdPrefs.recordPlay(this, adPosition);
        LevelAdCallback adCallback = new LevelAdCallback(this);
        if (AdPrefs.hasFreePlay(this, adPosition)) {
            AdManager.showFinishDialog(this, fl_float_ad, progressKey, new AdCallback() {
                @Override
                public void onResult(Object... values) {
                    // Result 0 returns to the mode list with input on. Result 1 restarts at level
                    // 0 with a new question. Other codes and empty results do nothing.
                    if (values != null && values.length > 0) {
                        int type = (int) values[0];
                        if (type == 0) { //返回
                            setPageState(0);
                            setInputEnabled(true);
                        } else if (type == 1) { //重置
                            setLevel(0);
                            loadLevelOf("");
                        }
                    }
                }
            });
        } else {
            AdManager.showAdDialog(this, fl_float_ad, progressKey,
                    adPosition, false, true, adCallback);
        }
    }

    //加载锁
    private void toggleLocks() {
        //口算
        LockPointBean bdx_kt_lock = LockPointManager.getLockPoint("bdx_kt");
        // An unlocked mode loses its overlay. A locked one shows the overlay with a badge chosen
        // by lock type "2" versus any other type. The four blocks below repeat this for the other
        // modes.
        if (bdx_kt_lock.isUnlock()) {
            fl_lock_bdx_kt.setVisibility(View.GONE);
        } else {
            fl_lock_bdx_kt.setVisibility(View.VISIBLE);
            if ("2".equals(bdx_kt_lock.getLocktype())) {
                iv_lock_bdx_kt.setImageResource(R.mipmap.gn_vip);
            } else {
                iv_lock_bdx_kt.setImageResource(R.mipmap.gn_sps);
            }
        }
        //数字
        LockPointBean bdx_sz_lock = LockPointManager.getLockPoint("bdx_sz");
        if (bdx_sz_lock.isUnlock()) {
            fl_lock_bdx_sz.setVisibility(View.GONE);
        } else {
            fl_lock_bdx_sz.setVisibility(View.VISIBLE);
            if ("2".equals(bdx_sz_lock.getLocktype())) {
                iv_lock_bdx_sz.setImageResource(R.mipmap.gn_vip);
            } else {
                iv_lock_bdx_sz.setImageResource(R.mipmap.gn_sps);
            }
        }
        //11~20
        LockPointBean szlock1120 = LockPointManager.getLockPoint("bdx_sz_11_20");
        if (szlock1120.isUnlock()) {
            fl_lock_bdx_sz_11_20.setVisibility(View.GONE);
        } else {
            fl_lock_bdx_sz_11_20.setVisibility(View.VISIBLE);
            if ("2".equals(szlock1120.getLocktype())) {
                iv_lock_bdx_sz_11_20.setImageResource(R.mipmap.gn_vip);
            } else {
                iv_lock_bdx_sz_11_20.setImageResource(R.mipmap.gn_sps);
            }
        }
        //21~50
        LockPointBean szlock2150 = LockPointManager.getLockPoint("bdx_sz_21_50");
        if (szlock2150.isUnlock()) {
            fl_lock_bdx_sz_21_50.setVisibility(View.GONE);
        } else {
            fl_lock_bdx_sz_21_50.setVisibility(View.VISIBLE);
            if ("2".equals(szlock2150.getLocktype())) {
                iv_lock_bdx_sz_21_50.setImageResource(R.mipmap.gn_vip);
            } else {
                iv_lock_bdx_sz_21_50.setImageResource(R.mipmap.gn_sps);
            }
        }
        //51~100
        LockPointBean szlock50100 = LockPointManager.getLockPoint("bdx_sz_51_100");
        if (szlock50100.isUnlock()) {
            fl_lock_bdx_sz_51_100.setVisibility(View.GONE);
        } else {
            fl_lock_bdx_sz_51_100.setVisibility(View.VISIBLE);
            if ("2".equals(szlock50100.getLocktype())) {
                iv_lock_bdx_sz_51_100.setImageResource(R.mipmap.gn_vip);
            } else {
                iv_lock_bdx_sz_51_100.setImageResource(R.mipmap.gn_sps);
            }
        }
    }

    /**
     * Judges an answer. Choice 1 is right when the left number is larger, 2 when both are equal,
     * and 3 when the left is smaller: for 7 vs 3, only 1 is accepted. Page 1 reads the icon-count
     * texts; every other page reads the number texts.
     */
    private void choiceRight(final ImageView choiceView, int choice) {
        if (!inputAble) {
            return;
        }
        // Cleared at once so repeated taps are ignored. A wrong answer turns it back on; a right
        // one leaves it off until loadLevelOf has drawn the next question.
        inputAble = false;
        if (page == 1) {
            int value1 = Integer.parseInt(tv_kt_num1.getText().toString());
            int value2 = Integer.parseInt(tv_kt_num2.getText().toString());
            boolean isRight = (choice == 1 && value1 > value2)
                    || (choice == 2 && value1 == value2)
                    || (choice == 3 && value1 < value2);
            if (isRight) {
                if (choice == 1) {
                    iv_kt_fuhao.setImageResource(R.mipmap.byb_kt_dy);
                } else if (choice == 2) {
                    iv_kt_fuhao.setImageResource(R.mipmap.byb_kt_equ);
                } else if (choice == 3) {
                    iv_kt_fuhao.setImageResource(R.mipmap.byb_kt_xy);
                }
                // Hide the buttons and the placeholder so the chosen symbol and the check icon
                // stand alone; loadLevelOf shows the buttons again.
                iv_dayu.setVisibility(View.GONE);
                iv_dengyu.setVisibility(View.GONE);
                iv_xiaoyu.setVisibility(View.GONE);
                iv_kt_fuhao_qq.setVisibility(View.GONE);
                iv_kt_right_icon.setVisibility(View.VISIBLE);
                SoundManager.getInstance().playRightSound(this);
                //加载下一关
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Empty data makes loadLevelOf generate a fresh question and raise the
                        // level. Past level 5 this becomes showAd.
                        loadLevelOf("");
                    }
                }, 1300);
            } else {
                SoundManager.getInstance().playWrongSound(this);
                // Shake the tapped button briefly, then let the player try again.
                YoYo.with(Techniques.Shake)
                        .duration(100)
                        .playOn(choiceView);
                inputAble = true;
            }
        } else {
            // Same rules as on page 1, applied to the number page used by pages 2 to 5.
            int value1 = Integer.parseInt(tv_sz_num1.getText().toString());
            int value2 = Integer.parseInt(tv_sz_num2.getText().toString());
            boolean isRight = (choice == 1 && value1 > value2)
                    || (choice == 2 && value1 == value2)
                    || (choice == 3 && value1 < value2);
            if (isRight) {
                if (choice == 1) {
                    iv_sz_fuhao.setImageResource(R.mipmap.byb_kt_dy);
                } else if (choice == 2) {
                    iv_sz_fuhao.setImageResource(R.mipmap.byb_kt_equ);
                } else if (choice == 3) {
                    iv_sz_fuhao.setImageResource(R.mipmap.byb_kt_xy);
                }
                iv_dayu.setVisibility(View.GONE);
                iv_dengyu.setVisibility(View.GONE);
                iv_xiaoyu.setVisibility(View.GONE);
                iv_sz_fuhao_qq.setVisibility(View.GONE);
                iv_sz_right_icon.setVisibility(View.VISIBLE);
                SoundManager.getInstance().playRightSound(this);
                //加载下一关
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadLevelOf("");
                    }
                }, 1300);
            } else {
                SoundManager.getInstance().playWrongSound(this);
                YoYo.with(Techniques.Shake)
                        .duration(100)
                        .playOn(choiceView);
                inputAble = true;
            }
        }
    }


    /**
     * Single listener for every clickable view. Clicks that clickFilter.isFastClick flags are
     * dropped first, then the view id picks the action.
     */
    private OnClickListenerAdapter clickLis = new OnClickListenerAdapter() {
        @Override
        public void onViewClick(View v) {
            if (clickFilter.isFastClick(v)) {
                return;
            }
            int id = v.getId();
            if (id == R.id.iv_play_sound) { //播放声音
                // Replay is refused while input is off, for example during the 1300 ms wait after
                // a right answer.
                if (!inputAble) {
                    return;
                }
                inputAble = false;
                SoundManager.getInstance().playQuestionSound(BdxActivity.this);
                inputAble = true;
            } else if (id == R.id.iv_back) {
                // On a question page: stop the sound, drop the queued next-question load and
                // return to the list. On the list itself: close the activity. The current question
                // stays saved, so re-entering the mode shows it again.
                if (page != 0) {
                    SoundManager.getInstance().stop();
                    delayHandler.removeCallbacksAndMessages(null);
                    setPageState(0);
                    inputAble = true;
                } else {
                    finish();
                }
            } else if (id == R.id.fl_select_bdx_kt) {
                if (!inputAble) {
                    return;
                }
                // Each mode tile follows the same steps: fetch its lock point, check it, then
                // enter through enterLevel.
                final LockPointBean lockPointBean = LockPointManager.getLockPoint("bdx_kt");
                // Prepares the mode before loading. Level, progress key, ad position and page must
                // be set first, because loadLevelOf reads page and progressKey. With saved JSON,
                // the saved level replaces the 0; with none, the first question becomes level 1.
                final Runnable enterLevel = new Runnable() {
                    @Override
                    public void run() {
                        setInputEnabled(false);
                        setFirstLoad(true);
                        setProgressKey("bdx_kt");
                        setAdPosition("tl_bdx_kt");
                        setLevel(0);
                        //跳转到具体页面
                        setPageState(1);
                        String tempString = LocalStore.getInstance(BdxActivity.this)
                                .getProgress(getProgressKey());
                        loadLevelOf(tempString);
                    }
                };
                // checkUnlock works through the float layer. Results 0, 1 and 4 store the unlock
                // and enter at once. Results 2, 3 and 5 park the same steps in payAction for
                // onActivityResult. Any other result does nothing.
                LockPointManager.checkUnlock(BdxActivity.this, fl_float_ad,
                        lockPointBean, new LockCheckCallback() {
                    @Override
                    public void onSuccess(int result) {
                        switch (result) {
                            case 0:
                            case 1:
                            case 4:
                                LocalStore.getInstance(BdxActivity.this)
                                        .setUnlocked("bdx_kt", true);
                                refreshLocksOf(BdxActivity.this);
                                enterLevel.run();
                                break;
                            case 2:
                            case 3:
                            case 5:
                                // Runs only when onActivityResult gets request code 1, RESULT_OK
                                // and a true paysuccess extra. It first hides and empties the
                                // float layer.
                                setPendingAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        getFloatLayer(BdxActivity.this).setVisibility(View.GONE);
                                        getFloatLayer(BdxActivity.this).removeAllViews();
                                        LocalStore.getInstance(BdxActivity.this
                                        ).setUnlocked("bdx_kt", true);
                                        refreshLocksOf(BdxActivity.this);
                                        enterLevel.run();
                                    }
                                });
                                break;
                        }
                    }
                });
            } else if (id == R.id.fl_select_bdx_sz) {
                if (!inputAble) {
                    return;
                }
                // Same flow as the tile above, using page 2 and the bdx_sz keys.
                final LockPointBean lockPointBean = LockPointManager.getLockPoint("bdx_sz");
                final Runnable enterLevel = new Runnable() {
                    @Override
                    public void run() {
                        setInputEnabled(false);
                        setFirstLoad(true);
                        setProgressKey("bdx_sz");
                        setAdPosition("tl_bdx_sz");
                        setLevel(0);
                        //跳转到具体页面
                        setPageState(2);
                        String tempString = LocalStore.getInstance(BdxActivity.this)
                                .getProgress(getProgressKey());
                        loadLevelOf(tempString);
                    }
                };
                LockPointManager.checkUnlock(BdxActivity.this, fl_float_ad,
                        lockPointBean, new LockCheckCallback() {
                    @Override
                    public void onSuccess(int result) {
                        switch (result) {
                            case 0:
                            case 1:
                            case 4:
                                LocalStore.getInstance(BdxActivity.this)
                                        .setUnlocked("bdx_sz", true);
                                refreshLocksOf(BdxActivity.this);
                                enterLevel.run();
                                break;
                            case 2:
                            case 3:
                            case 5:
                                setPendingAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        getFloatLayer(BdxActivity.this).setVisibility(View.GONE);
                                        getFloatLayer(BdxActivity.this).removeAllViews();
                                        LocalStore.getInstance(BdxActivity.this
                                        ).setUnlocked("bdx_sz", true);
                                        refreshLocksOf(BdxActivity.this);
                                        enterLevel.run();
                                    }
                                });
                                break;
                        }
                    }
                });
            } else if (id == R.id.fl_select_bdx_sz_11_20) {
                if (!inputAble) {
                    return;
                }
                // Same flow, using page 3, whose numbers come from randomInt(11, 20).
                final LockPointBean lockPointBean = LockPointManager.getLockPoint("bdx_sz_11_20");
                final Runnable enterLevel = new Runnable() {
                    @Override
                    public void run() {
                        setInputEnabled(false);
                        setFirstLoad(true);
                        setProgressKey("bdx_sz_11_20");
                        setAdPosition("tl_bdx_sz_11_20");
                        setLevel(0);
                        //跳转到具体页面
                        setPageState(3);
                        String tempString = LocalStore.getInstance(BdxActivity.this)
                                .getProgress(getProgressKey());
                        loadLevelOf(tempString);
                    }
                };
                LockPointManager.checkUnlock(BdxActivity.this, fl_float_ad,
                        lockPointBean, new LockCheckCallback() {
                    @Override
                    public void onSuccess(int result) {
                        switch (result) {
                            case 0:
                            case 1:
                            case 4:
                                LocalStore.getInstance(BdxActivity.this)
                                        .setUnlocked("bdx_sz_11_20", true);
                                refreshLocksOf(BdxActivity.this);
                                enterLevel.run();
                                break;
                            case 2:
                            case 3:
                            case 5:
                                setPendingAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        getFloatLayer(BdxActivity.this).setVisibility(View.GONE);
                                        getFloatLayer(BdxActivity.this).removeAllViews();
                                        LocalStore.getInstance(BdxActivity.this
                                        ).setUnlocked("bdx_sz_11_20", true);
                                        refreshLocksOf(BdxActivity.this);
                                        enterLevel.run();
                                    }
                                });
                                break;
                        }
                    }
                });
            } else if (id == R.id.fl_select_bdx_sz_21_50) {
                if (!inputAble) {
                    return;
                }
                // Same flow, using page 4, whose numbers come from randomInt(21, 50).
                final LockPointBean lockPointBean = LockPointManager.getLockPoint("bdx_sz_21_50");
                final Runnable enterLevel = new Runnable() {
                    @Override
                    public void run() {
                        setInputEnabled(false);
                        setFirstLoad(true);
                        setProgressKey("bdx_sz_21_50");
                        setAdPosition("tl_bdx_sz_21_50");
                        setLevel(0);
                        //跳转到具体页面
                        setPageState(4);
                        String tempString = LocalStore.getInstance(BdxActivity.this)
                                .getProgress(getProgressKey());
                        loadLevelOf(tempString);
                    }
                };
                LockPointManager.checkUnlock(BdxActivity.this, fl_float_ad,
                        lockPointBean, new LockCheckCallback() {
                    @Override
                    public void onSuccess(int result) {
                        switch (result) {
                            case 0:
                            case 1:
                            case 4:
                                LocalStore.getInstance(BdxActivity.this)
                                        .setUnlocked("bdx_sz_21_50", true);
                                refreshLocksOf(BdxActivity.this);
                                enterLevel.run();
                                break;
                            case 2:
                            case 3:
                            case 5:
                                setPendingAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        getFloatLayer(BdxActivity.this).setVisibility(View.GONE);
                                        getFloatLayer(BdxActivity.this).removeAllViews();
                                        LocalStore.getInstance(BdxActivity.this
                                        ).setUnlocked("bdx_sz_21_50", true);
                                        refreshLocksOf(BdxActivity.this);
                                        enterLevel.run();
                                    }
                                });
                                break;
                        }
                    }
                });
            } else if (id == R.id.fl_select_bdx_sz_51_100) {
                if (!inputAble) {
                    return;
                }
                // Same flow, using page 5, whose numbers come from randomInt(51, 100).
                final LockPointBean lockPointBean = LockPointManager.getLockPoint("bdx_sz_51_100");
                final Runnable enterLevel = new Runnable() {
                    @Override
                    public void run() {
                        setInputEnabled(false);
                        setFirstLoad(true);
                        setProgressKey("bdx_sz_51_100");
                        setAdPosition("tl_bdx_sz_51_100");
                        setLevel(0);
                        //跳转到具体页面
                        setPageState(5);
                        String tempString = LocalStore.getInstance(BdxActivity.this)
                                .getProgress(getProgressKey());
                        loadLevelOf(tempString);
                    }
                };
                LockPointManager.checkUnlock(BdxActivity.this, fl_float_ad,
                        lockPointBean, new LockCheckCallback() {
                    @Override
                    public void onSuccess(int result) {
                        switch (result) {
                            case 0:
                            case 1:
                            case 4:
                                LocalStore.getInstance(BdxActivity.this)
                                        .setUnlocked("bdx_sz_51_100", true);
                                refreshLocksOf(BdxActivity.this);
                                enterLevel.run();
                                break;
                            case 2:
                            case 3:
                            case 5:
                                setPendingAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        getFloatLayer(BdxActivity.this).setVisibility(View.GONE);
                                        getFloatLayer(BdxActivity.this).removeAllViews();
                                        LocalStore.getInstance(BdxActivity.this
                                        ).setUnlocked("bdx_sz_51_100", true);
                                        refreshLocksOf(BdxActivity.this);
                                        enterLevel.run();
                                    }
                                });
                                break;
                        }
                    }
                });
            } else if (id == R.id.iv_dayu) {
                // These codes must match choiceRight: 1 is greater, 2 is equal, 3 is smaller.
                choiceRight(iv_dayu, 1);
            } else if (id == R.id.iv_dengyu) {
                choiceRight(iv_dengyu, 2);
            } else if (id == R.id.iv_xiaoyu) {
                choiceRight(iv_xiaoyu, 3);
            }
        }
    };

    /**
     * Shows the views for a page: 0 is the mode list, 1 the icon-count question page, and 2 to 5
     * the number question page. Any other value only updates page. Going to 0 also refreshes the
     * lock overlays, since a mode may have been unlocked on a question page.
     */
    private void setPageState(int state) {
        this.page = state;
        if (page == 0) { //开始页面
            rl_title_des.setVisibility(View.GONE);
            fl_title_indicator.setVisibility(View.GONE);
            iv_bottom_shense_bg.setVisibility(View.VISIBLE);
            iv_bottom_qianse_bg.setVisibility(View.GONE);
            ll_start_page_bg.setVisibility(View.VISIBLE);
            ll_dt_page_bg.setVisibility(View.GONE);
            fl_start_page.setVisibility(View.VISIBLE);
            ll_dt_mode_page.setVisibility(View.GONE);
            ll_kt_page.setVisibility(View.GONE);
            ll_sz_page.setVisibility(View.GONE);

            toggleLocks();
        } else if (page == 1) { //口算页面
            rl_title_des.setVisibility(View.VISIBLE);
            fl_title_indicator.setVisibility(View.VISIBLE);
            iv_bottom_shense_bg.setVisibility(View.GONE);
            iv_bottom_qianse_bg.setVisibility(View.VISIBLE);
            ll_start_page_bg.setVisibility(View.GONE);
            ll_dt_page_bg.setVisibility(View.VISIBLE);
            fl_start_page.setVisibility(View.GONE);
            ll_dt_mode_page.setVisibility(View.VISIBLE);
            ll_kt_page.setVisibility(View.VISIBLE);
            ll_sz_page.setVisibility(View.GONE);
        } else if (page == 2 || page == 3 || page == 4 || page == 5) {
            rl_title_des.setVisibility(View.VISIBLE);
            fl_title_indicator.setVisibility(View.VISIBLE);
            iv_bottom_shense_bg.setVisibility(View.VISIBLE);
            iv_bottom_qianse_bg.setVisibility(View.GONE);
            ll_start_page_bg.setVisibility(View.GONE);
            ll_dt_page_bg.setVisibility(View.VISIBLE);
            fl_start_page.setVisibility(View.GONE);
            ll_dt_mode_page.setVisibility(View.VISIBLE);
            ll_kt_page.setVisibility(View.GONE);
            ll_sz_page.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows one question. Non-empty data restores it from JSON. Otherwise a question is generated
     * for the current page, the level is raised, and the question is saved under progressKey. Past
     * level 5 it calls showAd instead. Otherwise it draws the level, dots and numbers, resets the
     * answer slot, and turns input back on.
     */
    void loadLevelOf(String data) {
        this.inputAble = false;
        TmBean tmBean = null;
        // Saved data carries its own level, which replaces the field so the next generated
        // question continues from it: a saved level 3 resumes at 3, and the next question is 4.
        if (!TextUtils.isEmpty(data)) {
            tmBean = gson.fromJson(data, TmBean.class);
            level = tmBean.getLevel();
        } else {
            tmBean = new TmBean();
            //生成随机题目数字
            if (page == 1 || page == 2) {
                // Pages 1 and 2 share the 1 to 10 range. Page 5 and any other page fall to the
                // final 51 to 100 branch.
                tmBean.setNum1(RandomUtil.randomInt(1, 10));
                tmBean.setNum2(RandomUtil.randomInt(1, 10));
            } else if (page == 3) {
                tmBean.setNum1(RandomUtil.randomInt(11, 20));
                tmBean.setNum2(RandomUtil.randomInt(11, 20));
            } else if (page == 4) {
                tmBean.setNum1(RandomUtil.randomInt(21, 50));
                tmBean.setNum2(RandomUtil.randomInt(21, 50));
            } else {
                tmBean.setNum1(RandomUtil.randomInt(51, 100));
                tmBean.setNum2(RandomUtil.randomInt(51, 100));
            }
            // Icon style for page 1, mapped to one of five images further down.
            tmBean.setBdxIconType(RandomUtil.randomInt(1, 5));
            // The level rises before saving, so the stored JSON holds the level being shown.
            level++;
            tmBean.setLevel(level);
            LocalStore.getInstance(this).putProgress(progressKey,
                    gson.toJson(tmBean));
        }
        int current = tmBean.getLevel();
        // Level 6 is reached only after the fifth right answer, so the round ends instead of
        // showing a sixth question.
        if (current > 5) {
            showAd();
            return;
        }
        //加载关卡
        tv_level.setText(current + "");
        // One dot per level reached: level 2 shows dots 1 and 2.
        switch (current) {
            case 5:
                view_indicator1.setVisibility(View.VISIBLE);
                view_indicator2.setVisibility(View.VISIBLE);
                view_indicator3.setVisibility(View.VISIBLE);
                view_indicator4.setVisibility(View.VISIBLE);
                view_indicator5.setVisibility(View.VISIBLE);
                break;
            case 4:
                view_indicator1.setVisibility(View.VISIBLE);
                view_indicator2.setVisibility(View.VISIBLE);
                view_indicator3.setVisibility(View.VISIBLE);
                view_indicator4.setVisibility(View.VISIBLE);
                view_indicator5.setVisibility(View.GONE);
                break;
            case 3:
                view_indicator1.setVisibility(View.VISIBLE);
                view_indicator2.setVisibility(View.VISIBLE);
                view_indicator3.setVisibility(View.VISIBLE);
                view_indicator4.setVisibility(View.GONE);
                view_indicator5.setVisibility(View.GONE);
                break;
            case 2:
                view_indicator1.setVisibility(View.VISIBLE);
                view_indicator2.setVisibility(View.VISIBLE);
                view_indicator3.setVisibility(View.GONE);
                view_indicator4.setVisibility(View.GONE);
                view_indicator5.setVisibility(View.GONE);
                break;
            case 1:
                view_indicator1.setVisibility(View.VISIBLE);
                view_indicator2.setVisibility(View.GONE);
                view_indicator3.setVisibility(View.GONE);
                view_indicator4.setVisibility(View.GONE);
                view_indicator5.setVisibility(View.GONE);
                break;
        }

        //显示题目区域
        iv_dayu.setVisibility(View.VISIBLE);
        iv_dengyu.setVisibility(View.VISIBLE);
        iv_xiaoyu.setVisibility(View.VISIBLE);
        if (page == 1) { //口算
            tv_kt_num1.setText(tmBean.getNum1() + "");
            tv_kt_num2.setText(tmBean.getNum2() + "");
            //切换图标
            int iconType = tmBean.getBdxIconType();
            int iconRes = R.mipmap.byb_icon_1;
            // Type 1 and any unexpected value fall to the first icon.
            switch (iconType) {
                case 1:
                default:
                    iconRes = R.mipmap.byb_icon_1;
                    break;
                case 2:
                    iconRes = R.mipmap.byb_icon_2;
                    break;
                case 3:
                    iconRes = R.mipmap.byb_icon_3;
                    break;
                case 4:
                    iconRes = R.mipmap.byb_icon_4;
                    break;
                case 5:
                    iconRes = R.mipmap.byb_icon_5;
                    break;
            }
            // Show the first num1 icons: with num1 = 4, indexes 0 to 3 are visible and 4 to 9 are
            // hidden.
            for (int i = 0; i < bdList1.size(); i++) {
                ImageView item = bdList1.get(i);
                if (i <= tmBean.getNum1() - 1) {
                    item.setVisibility(View.VISIBLE);
                    item.setImageResource(iconRes);
                } else {
                    item.setVisibility(View.GONE);
                }
            }
            // Same for the right side, using num2.
            for (int i = 0; i < bdList2.size(); i++) {
                ImageView item = bdList2.get(i);
                if (i <= tmBean.getNum2() - 1) {
                    item.setVisibility(View.VISIBLE);
                    item.setImageResource(iconRes);
                } else {
                    item.setVisibility(View.GONE);
                }
            }
            // Restore the answer slot that the previous right answer changed.
            iv_kt_fuhao_qq.setVisibility(View.VISIBLE);
            iv_kt_fuhao.setImageResource(R.mipmap.byb_kt_wh);
            iv_kt_right_icon.setVisibility(View.GONE);
        } else {
            // Three-digit values get the smaller size: 100 uses 47 dip, 99 uses 58.
            if (tmBean.getNum1() >= 100) {
                tv_sz_num1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 47);
            } else {
                tv_sz_num1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 58);
            }
            tv_sz_num1.setText(tmBean.getNum1() + "");
            if (tmBean.getNum2() >= 100) {
                tv_sz_num2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 47);
            } else {
                tv_sz_num2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 58);
            }
            tv_sz_num2.setText(tmBean.getNum2() + "");
            iv_sz_fuhao_qq.setVisibility(View.VISIBLE);
            iv_sz_fuhao.setImageResource(R.mipmap.byb_kt_wh);
            iv_sz_right_icon.setVisibility(View.GONE);
        }
        // The question sound plays only for the first question after entering a mode or ending a
        // round.
        if (isFirst) {
            this.isFirst = false;
            SoundManager.getInstance().playQuestionSound(this);
        }
        // Input opens only here, after the question is fully drawn.
        this.inputAble = true;
    }

    /**
     * Redraws the lock overlays; called right after an unlock is stored.
     */
    private void refreshLocksOf(BdxActivity activity) {
        activity.toggleLocks();
    }

    private void setFirstLoad(boolean value) {
        this.isFirst = value;
    }

    void setInputEnabled(boolean value) {
        this.inputAble = value;
    }

    private String getProgressKey() {
        return progressKey;
    }

    private String setProgressKey(String key) {
        this.progressKey = key;
        return key;
    }

    String getAdPosition() {
        return adPosition;
    }

    private String setAdPosition(String position) {
        this.adPosition = position;
        return position;
    }

    /**
     * Only sets the counter; the next generated question gets value + 1.
     */
    int setLevel(int value) {
        this.level = value;
        return value;
    }

    /**
     * Lets the helper classes in this package switch pages.
     */
    void setPageState(BdxActivity activity, int state) {
        activity.setPageState(state);
    }

    /**
     * Float layer hosting the dialogs; the helper classes hide and empty it before restarting a
     * round.
     */
    FrameLayout getFloatLayer(BdxActivity activity) {
        return activity.fl_float_ad;
    }

    /**
     * Replaces any earlier pending action, so only the latest one runs.
     */
    void setPendingAction(Runnable action) {
        this.payAction = action;
    }

    /**
     * Stops the sound and drops queued next-question loads, so nothing runs after the activity
     * closes.
     */
    @Override
    public void finish() {
        super.finish();
        SoundManager.getInstance().stop();
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Runs the pending action only for request code 1 with RESULT_OK and paysuccess true. Clearing
     * it afterwards keeps a later result from running it again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data there is no paysuccess flag, so nothing runs.
        if (data == null) {
            return;
        }
        if (1 == requestCode &&
                RESULT_OK == resultCode) {
            if (data.getBooleanExtra("paysuccess", false)) {
                if (payAction != null) {
                    payAction.run();
                    payAction = null;
                }
            }
        }
    }


}
