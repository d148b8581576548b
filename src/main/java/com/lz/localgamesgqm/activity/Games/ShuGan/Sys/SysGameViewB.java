/*
 * Runs one round of a dot-counting quiz: a number is asked for, and the player picks the option
 * whose dots show it. The constructor collects the SysOptionViewB children of ll_options, wires
 * their clicks and schedules a post-layout shrink of the row. loadLevel builds a TmBean from a
 * LevelBean or from generateBean and passes it to showBean, which fills each option and sends the
 * prompt. Clicks flow through dispatchClick and handleClick to checkOption, where each option's
 * status both marks the result and blocks further clicks.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Sys;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.LevelBean;
import com.lz.localgamesgqm.bean.TmBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdManager;
import unnamed.ChildFinder;
import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.OptionStatus;
import unnamed.RandomUtil;
import unnamed.ScreenUtil;

/**
 * 自定义view：数感游戏
 */
public class SysGameViewB extends FrameLayout {

    /**
     * Every use is null-checked; without it, the round still works but no prompt or result is
     * reported.
     */
    public GameCallback callback;
    public ClickFilter clickFilter;
    public String type;//10以内或20以内的
    /**
     * Compared by value with each option's number in checkOption.
     */
    public int answer;//正确答案

    /**
     * Filled once in the constructor; showBean indexes both the bean's numbers and dotColors by
     * position in this list.
     */
    public List<SysOptionViewB> options = new ArrayList<>();
    /**
     * Eight colours, shuffled for each question so that options get distinct colours, provided
     * there are no more than eight options.
     */
    public List<Integer> dotColors = new ArrayList<>();

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            dispatchClick(SysGameViewB.this, view);
        }
    };

    public SysGameViewB(@NonNull Context context) {
        this(context, null);
    }

    public SysGameViewB(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SysGameViewB(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //布局加载
        View view = View.inflate(context, R.layout.view_sys_b, null);
        this.addView(view, new LayoutParams(-1, -1));

        clickFilter = new ClickFilter();

        LinearLayout llOptions = findViewById(R.id.ll_options);
        // Each option found becomes a list entry and gets the shared listener; the order of this
        // list decides which number each option receives.
        List<SysOptionViewB> childAll = ChildFinder.findChildren(llOptions, SysOptionViewB.class);
        for (SysOptionViewB opt : childAll) {
            options.add(opt);//选项集合
            opt.setOnClickListener(clickListener);
        }

        dotColors.add(Color.parseColor("#7676BF"));
        dotColors.add(Color.parseColor("#FBBF24"));
        dotColors.add(Color.parseColor("#FD8E4A"));
        dotColors.add(Color.parseColor("#797979"));
        dotColors.add(Color.parseColor("#60C895"));
        dotColors.add(Color.parseColor("#7FC1F6"));
        dotColors.add(Color.parseColor("#FFB0A5"));
        dotColors.add(Color.parseColor("#BA93E3"));

        //布局完成后，选项区超过屏幕宽度的90%时按比例缩小
        llOptions.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, so getWidth is measured. Example: a 1000 px screen gives maxW
                // 900; a row 1200 px wide is scaled by 900 / 1200 = 0.75 on both axes. Scaling
                // changes only the drawing, not the measured width.
                int screenWidth = ScreenUtil.getScreenWidth(getContext());
                int visibleW = llOptions.getWidth();//可视区域
                float maxW = (float) (screenWidth * 0.9);
                if (visibleW > maxW) {
                    float scale = maxW / visibleW;
                    llOptions.setScaleX(scale);
                    llOptions.setScaleY(scale);
                }
            }
        });
    }

    /**
     * 加载关卡数据，为空时随机生成
     */
    public void loadLevel(LevelBean levelBean) {
        TmBean tmBean = null;
        if (levelBean != null) {
            tmBean = new TmBean();
            // Copies at most one number per option view into a new list and shuffles that copy, so
            // the level's own list keeps its order; showBean needs at least as many numbers as
            // there are options.
            List<Integer> nums = new ArrayList<>();
            for (int i = 0; i < options.size(); i++) {//options集合存放view
                if (i < levelBean.getOptions().size()) {
                    nums.add(levelBean.getOptions().get(i));
                }
            }
            Collections.shuffle(nums);
            tmBean.setListNums(nums);
            tmBean.setAnswer(levelBean.getRightNum());//正确答案
        } else {
            tmBean = generateBean();
        }
        showBean(tmBean);
    }

    public static void dispatchClick(SysGameViewB gameView, View view) {
        gameView.handleClick(view);
    }

    public final void handleClick(View view) {
        if (clickFilter.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        // Only option views are handled; any other clicked view is ignored.
        if (view instanceof SysOptionViewB) {
            checkOption((SysOptionViewB) view);
        }
    }

    /**
     * 生成游戏数据
     *
     * @return TmBean 对象
     */
    public final TmBean generateBean() {
        // Any type other than "sys", null included, uses 11–20. Ten numbers are shuffled and the
        // first four become distinct options; the answer is taken from those four at the index
        // RandomUtil.randomInt(0, 3) returns.
        int start = 1;
        int end = 10;
        TmBean bean = new TmBean();
        //type="sys"-----小于等于10;  其他----大于等于11,小于等于20
        if ("sys".equals(type)) {
            start = 1;
            end = 10;
        } else {
            start = 11;
            end = 20;
        }
        List<Integer> items = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            items.add(i);
        }
        Collections.shuffle(items);//1-10（11-20）范围内的数字全部随机重置
        List<Integer> listNums = new ArrayList<>();
        listNums.add(items.get(0));
        listNums.add(items.get(1));
        listNums.add(items.get(2));
        listNums.add(items.get(3));
        bean.setListNums(listNums);//随机生成的4个选项
        //从4个选项里随机选一个作为正确答案
        bean.setAnswer(listNums.get(RandomUtil.randomInt(0, 3)));
        return bean;
    }

    public final void showBean(TmBean bean) {
        answer = bean.getAnswer();
        // Reshuffled for each question, so colours vary; dotColors.get(i) requires no more than
        // eight options.
        Collections.shuffle(dotColors);//集合里面的颜色全部随机重置
        int rawId = 0;
        for (int i = 0; i < options.size(); i++) {
            SysOptionViewB opt = options.get(i);
            opt.setNum(bean.getListNums().get(i));
            // Setting the status to Normal reopens every option that the last right answer set to
            // Right or Disabled.
            opt.setOptionStatus(OptionStatus.Normal);
            opt.setDotColor(dotColors.get(i));
        }

        if (null != callback) {
            // Only answers 1–10 have a prompt clip; for 11–20 rawId stays 0 and is still passed
            // along with the text.
            switch (answer) {
                case 1:
                    rawId = R.raw.sys_b_1;
                    break;
                case 2:
                    rawId = R.raw.sys_b_2;
                    break;
                case 3:
                    rawId = R.raw.sys_b_3;
                    break;
                case 4:
                    rawId = R.raw.sys_b_4;
                    break;
                case 5:
                    rawId = R.raw.sys_b_5;
                    break;
                case 6:
                    rawId = R.raw.sys_b_6;
                    break;
                case 7:
                    rawId = R.raw.sys_b_7;
                    break;
                case 8:
                    rawId = R.raw.sys_b_8;
                    break;
                case 9:
                    rawId = R.raw.sys_b_9;
                    break;
                case 10:
                    rawId = R.raw.sys_b_10;
                    break;
            }
            callback.onQuestion("哪个点数表示数字" + answer + "?", rawId);
        }
    }

    public void setDelegate(GameCallback callback) {
        this.callback = callback;
    }

    public void setMtype(String type) {
        this.type = type;
    }

    /**
     * The status is the guard: only Normal options react. After a right answer (one Right, the
     * rest Disabled), every further click returns early, while a wrong pick stays Normal and can
     * be retried after its 100 ms shake.
     */
    public final void checkOption(SysOptionViewB opt) {
        if (opt.getOptionStatus() != OptionStatus.Normal) {
            return;
        }

        if (answer == opt.getNum()) {
            opt.setOptionStatus(OptionStatus.Right);

            AdManager.getInstance().onAnswerRight(getContext());

            // The other options are disabled before the callback runs, so a callback that loads
            // the next question resets them to Normal afterwards.
            for (int i = 0; i < options.size(); i++) {
                SysOptionViewB item = options.get(i);
                if (item != opt) {
                    item.setOptionStatus(OptionStatus.Disabled);//未选中效果
                }
            }
            if (null != callback) {
                callback.onAnswerRight();
            }
        } else {
            //播放错误响应并伴随抖动--------------
            AdManager.getInstance().onAnswerWrong(getContext());
            //抖动一下
            YoYo.with(Techniques.Shake).duration(100).playOn(opt);
            if (null != callback) {
                callback.onAnswerWrong();
            }
        }
    }

}
