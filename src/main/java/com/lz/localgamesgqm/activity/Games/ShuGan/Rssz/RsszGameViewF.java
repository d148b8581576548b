/*
 * Runs one round of a number-matching game: the player taps every shown option that carries the
 * spoken and displayed number. The constructor collects the option views and builds the
 * shape-picture catalogue. loadLevel, or buildRandomBean when no level is given, yields a TmBean
 * of numbers plus an answer. applyTmBean turns that bean into visible options, using pickPicCfg to
 * choose their pictures. Taps reach onClick through clickListener, and checkOption marks matches.
 * The round ends only when every shown option holding the answer is marked right. answer,
 * shownOptions and finished are the state these methods share, and applyTmBean must run before
 * taps can score.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rssz;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.bean.LevelBean;
import com.lz.localgamesgqm.bean.RsszFPicCfgBean;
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
 * 认识数字
 */
public class RsszGameViewF extends FrameLayout {

    /**
     * Picture catalogue in four shape groups of 8, 8, 7 and 8 entries, built once in the
     * constructor; applyTmBean shuffles this list in place each round, so its order changes
     * between rounds.
     */
    public List<RsszFPicCfgBean> picCfgs = new ArrayList<>();
    /**
     * Every option view found under fl_options; applyTmBean shuffles it so each round uses a
     * different subset of slots.
     */
    public List<RsszOptionViewF> options = new ArrayList<>();
    /**
     * The first n entries of the shuffled options for the current round, where n is the number
     * count; checkOption scans only these to decide whether every copy of the answer has been
     * found.
     */
    public List<RsszOptionViewF> shownOptions = new ArrayList<>();

    public Handler handler;
    public String answer;

    public TextView answerText;
    public ClickFilter clickFilter;
    /**
     * Set once all answer copies are marked right, blocking further scoring until applyTmBean
     * clears it for the next round.
     */
    public boolean finished = false;

    public GameCallback delegate;

    /**
     * Selects the number range in buildRandomBean; any value other than the three tested strings,
     * null included, falls through to 51–100.
     */
    public String mType;

    public RsszGameViewF(@NonNull Context context) {
        this(context, null);
    }

    public RsszGameViewF(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RsszGameViewF(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 is MATCH_PARENT, so the inflated layout fills this frame in both directions.
        addView(View.inflate(context, R.layout.view_rssz_f, null), new LayoutParams(-1, -1));
        this.clickFilter = new ClickFilter();

        findViewById(R.id.iv_play_sound).setOnClickListener(clickListener);
        answerText = findViewById(R.id.tv_answer_num);

        FrameLayout optionsLayout = findViewById(R.id.fl_options);
        // Each found option shares the one listener, so option taps and the sound button all route
        // through onClick.
        List<View> views = ChildFinder.findChildren(optionsLayout, RsszOptionViewF.class);
        for (View v : views) {
            RsszOptionViewF tempView = (RsszOptionViewF) v;
            options.add(tempView);
            tempView.setOnClickListener(clickListener);
        }

        //1圆形8个
        picCfgs.add(new RsszFPicCfgBean(1, R.mipmap.rssz_img_circle1, 1));
        picCfgs.add(new RsszFPicCfgBean(1, R.mipmap.rssz_img_circle2, 2));
        picCfgs.add(new RsszFPicCfgBean(1, R.mipmap.rssz_img_circle3, 3));
        picCfgs.add(new RsszFPicCfgBean(1, R.mipmap.rssz_img_circle4, 4));
        picCfgs.add(new RsszFPicCfgBean(1, R.mipmap.rssz_img_circle5, 5));
        picCfgs.add(new RsszFPicCfgBean(1, R.mipmap.rssz_img_circle6, 6));
        picCfgs.add(new RsszFPicCfgBean(1, R.mipmap.rssz_img_circle7, 7));
        picCfgs.add(new RsszFPicCfgBean(1, R.mipmap.rssz_img_circle8, 8));
        //2矩形8个
        picCfgs.add(new RsszFPicCfgBean(2, R.mipmap.rssz_img_rectangele1, 1));
        picCfgs.add(new RsszFPicCfgBean(2, R.mipmap.rssz_img_rectangele2, 2));
        picCfgs.add(new RsszFPicCfgBean(2, R.mipmap.rssz_img_rectangele3, 3));
        picCfgs.add(new RsszFPicCfgBean(2, R.mipmap.rssz_img_rectangele4, 4));
        picCfgs.add(new RsszFPicCfgBean(2, R.mipmap.rssz_img_rectangele5, 5));
        picCfgs.add(new RsszFPicCfgBean(2, R.mipmap.rssz_img_rectangele6, 6));
        picCfgs.add(new RsszFPicCfgBean(2, R.mipmap.rssz_img_rectangele7, 7));
        picCfgs.add(new RsszFPicCfgBean(2, R.mipmap.rssz_img_rectangele8, 8));
        //3正方形7个
        picCfgs.add(new RsszFPicCfgBean(3, R.mipmap.rssz_img_squar1, 1));
        picCfgs.add(new RsszFPicCfgBean(3, R.mipmap.rssz_img_squar2, 2));
        picCfgs.add(new RsszFPicCfgBean(3, R.mipmap.rssz_img_squar3, 3));
        picCfgs.add(new RsszFPicCfgBean(3, R.mipmap.rssz_img_squar4, 4));
        picCfgs.add(new RsszFPicCfgBean(3, R.mipmap.rssz_img_squar5, 5));
        picCfgs.add(new RsszFPicCfgBean(3, R.mipmap.rssz_img_squar6, 6));
        picCfgs.add(new RsszFPicCfgBean(3, R.mipmap.rssz_img_squar7, 7));
        //4三角形8个
        picCfgs.add(new RsszFPicCfgBean(4, R.mipmap.rssz_img_straingle1, 1));
        picCfgs.add(new RsszFPicCfgBean(4, R.mipmap.rssz_img_straingle2, 2));
        picCfgs.add(new RsszFPicCfgBean(4, R.mipmap.rssz_img_straingle3, 3));
        picCfgs.add(new RsszFPicCfgBean(4, R.mipmap.rssz_img_straingle4, 4));
        picCfgs.add(new RsszFPicCfgBean(4, R.mipmap.rssz_img_straingle5, 5));
        picCfgs.add(new RsszFPicCfgBean(4, R.mipmap.rssz_img_straingle6, 6));
        picCfgs.add(new RsszFPicCfgBean(4, R.mipmap.rssz_img_straingle7, 7));
        picCfgs.add(new RsszFPicCfgBean(4, R.mipmap.rssz_img_straingle8, 8));

        ImageView iv_bird = findViewById(R.id.iv_bird);
        RotateAnimation animation = new RotateAnimation(0, 5, RotateAnimation.RELATIVE_TO_SELF,0.5f,
                RotateAnimation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(2000);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        iv_bird.startAnimation(animation);

        // Reusing the activity's handler puts the delayed replay on that activity's queue; any
        // other context gets a main-thread handler, so replay always runs on the UI thread.
        if (context instanceof BaseActivity) {
            this.handler = ((BaseActivity)context).handler;
        } else {
            this.handler = new Handler(Looper.getMainLooper());
        }

        // Posting defers the check until layout has measured the container. Wider than 90% of the
        // screen is scaled down uniformly, e.g. width 1200 on a 1080 screen gives a limit of 972
        // and a scale of 0.81.
        optionsLayout.post(new Runnable() {
            @Override
            public void run() {
                int width = optionsLayout.getWidth();
                float maxWidth = (float) (ScreenUtil.getScreenWidth(getContext())*0.9);
                if(width>maxWidth){
                    optionsLayout.setScaleX(maxWidth/width);
                    optionsLayout.setScaleY(maxWidth/width);

                }
            }
        });
    }

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            RsszGameViewF.this.onClick(view);
        }
    };

    public final void onClick(View view) {
        // Rapid repeat taps are dropped before either branch runs.
        if (clickFilter.isFastClick(view)){
            return;
        }

        if (view.getId() == R.id.iv_play_sound) {
            // Before the first round is applied there is no answer to speak, so the tap is
            // ignored.
            if (TextUtils.isEmpty(answer)) {
                return;
            }
            AdManager.getInstance().speakNumber(getContext(), answer);
        } else {
            if (view instanceof RsszOptionViewF) {
                checkOption((RsszOptionViewF)view);
            }
        }
    }

    public final void checkOption(RsszOptionViewF view) {
        // An option already marked right, or any tap after the round is finished, is ignored, so a
        // double tap cannot score a correct option twice.
        if (view.getOptionStatus() == OptionStatus.Right || finished) {
            return;
        }

        if (TextUtils.isEmpty(answer)) {
            return;
        }

        // The answer is kept as text, so the option's int is turned into a string before
        // comparing.
        String num = view.getNum()+"";
        if (answer.equals(num)) {
            view.setOptionStatus(OptionStatus.Right);
            boolean canFinish = true;
            // For example, if three shown options carry 7 and two are already right, the third
            // keeps canFinish false and the round continues.
            for (RsszOptionViewF temp : shownOptions) {
                if (answer.equals(temp.getNum()+"") && temp.getOptionStatus() != OptionStatus.Right) {
                    canFinish = false;
                    break;
                }
            }

            // Any pending replay is cancelled first, so at most one delayed replay is queued at a
            // time.
            handler.removeCallbacks(replayRunnable);
            if (canFinish) {
                finished = true;
                AdManager.getInstance().onAnswerRight(getContext());
                if (delegate != null) {
                    delegate.onAnswerRight();
                }
            } else {
                AdManager.getInstance().playSound(getContext(), R.raw.answer_right);
                // While copies of the answer remain, the sound replays after 5 seconds unless
                // another correct tap cancels it.
                handler.postDelayed(replayRunnable, 5000);
            }
        } else {
            // A wrong tap leaves the option's status unchanged, so it can be tapped again; it only
            // shakes for 100 ms and notifies the delegate.
            AdManager.getInstance().onAnswerWrong(getContext());
            YoYo.with(Techniques.Shake).duration(100).playOn(view);
            if (delegate != null) {
                delegate.onAnswerWrong();
            }
        }
    }

    public Runnable replayRunnable = new Runnable() {
        @Override
        public void run() {
            AdManager.getInstance().replaySound(getContext());
        }
    };

    public void setMtype(String type){
        this.mType = type;
    }

    /**
     * A null level builds a random round; otherwise the level's numbers are copied, capped at the
     * number of option views, and at least two of them are forced to equal the right number.
     */
    public void loadLevel(LevelBean bean) {
        TmBean tmBean;
        if (bean == null) {
            tmBean = buildRandomBean();
        } else {
            tmBean = new TmBean();
            List<Integer> temps = new ArrayList<>();
            for (int i = 0; i < options.size() && i < bean.getOptions().size(); i++) {
                temps.add(bean.getOptions().get(i));
            }

            int hasRightCount = 0;
            for (Integer temp : temps) {
                if (temp == bean.getRightNum()) {
                    hasRightCount++;
                }
            }

            //正确选项至少2个
            if (hasRightCount < 2) {
                // Example: numbers [3,5,6,8] with right number 3 give a count of 1; i=0 already
                // matches, i=1 becomes 3 and the count reaches 2, giving [3,3,6,8]. With fewer
                // than two numbers the count stays below 2.
                for (int i = 0; i < temps.size(); i++) {
                    if (temps.get(i) != bean.getRightNum()) {
                        temps.set(i, bean.getRightNum());
                        hasRightCount++;
                    }

                    if (hasRightCount >= 2) {
                        break;
                    }
                }
            }
            // Shuffling moves the forced copies away from the front of the list.
            Collections.shuffle(temps);

            tmBean.setListNums(temps);
            tmBean.setAnswer(bean.getRightNum());
        }
        applyTmBean(tmBean);

    }

    /**
     * 生成一组随机题目
     */
    public final TmBean buildRandomBean() {
        TmBean bean = new TmBean();

        int min = 0;
        int max = 0;
        // Each known type maps to an inclusive range; the comparisons are null-safe because the
        // literal is the receiver.
        if ("rssz".equals(mType)) { //1-10
            min = 1;
            max = 10;
        } else if ("rssz_11_20".equals(mType)) { //11-20
            min = 11;
            max = 20;
        } else if ("rssz_21_50".equals(mType)) { //21-50
            min = 21;
            max = 50;
        } else {  //51-100
            min = 51;
            max = 100;
        }
        //随机生成答案
        int rightNum = RandomUtil.randomInt(min, max);

        //生成总选项个数
        int optionCount = RandomUtil.randomInt(6, 9);
        //生成正确个数
        int rightCount = RandomUtil.randomInt(2, 3);

        // The answer is added rightCount times first, then the distractors follow; the list is
        // left unshuffled because applyTmBean pairs it with options it has just shuffled.
        List<Integer> tempNums = new ArrayList<>();
        for (int i = 0; i < rightCount; i++) {
            tempNums.add(rightNum);
        }

        // The distractor pool is the whole range minus the answer, e.g. 11–20 with answer 14 gives
        // nine values.
        List<Integer> tempValuesNums = new ArrayList<>();
        for (int i = min; i <=max; i++) {
            if (i != rightNum) {
                tempValuesNums.add(i);
            }
        }

        // Distractors are drawn with replacement, so they may repeat; e.g. 8 options with 2 right
        // ones draw 6 distractors.
        for (int i = 0; i < optionCount-rightCount; i++) {
            int randomIndex = RandomUtil.randomInt(0, tempValuesNums.size()-1);
            tempNums.add(tempValuesNums.get(randomIndex));
        }

        bean.setListNums(tempNums);
        bean.setAnswer(rightNum);
        return bean;
    }


    /**
     * Each call to pickPicCfg adds at most one picture. The four shape passes give one picture of
     * each shape, then the fill passes add one more each. The per-shape cap maxPerShape = n/4+1
     * keeps 4·maxPerShape above n, e.g. 9 numbers → 3 per shape, up to 12 slots.
     */
    public final void applyTmBean(TmBean bean) {
        // Reopens scoring for the new round before anything else changes.
        finished = false;

        List<RsszFPicCfgBean> selPics = new ArrayList<>();

        List<RsszFPicCfgBean> tempPics = new ArrayList<>();
        // Shuffling the catalogue in place makes pickPicCfg's first-match choice differ between
        // rounds.
        Collections.shuffle(picCfgs);
        tempPics.addAll(picCfgs);

        //每种形状图片个数
        int maxPerShape = bean.getListNums().size()/4 + 1;

        //选中1形
        pickPicCfg(1, selPics, tempPics, maxPerShape);
        //选中2形
        pickPicCfg(2, selPics, tempPics, maxPerShape);
        //选中3形
        pickPicCfg(3, selPics, tempPics, maxPerShape);
        //选中4形
        pickPicCfg(4, selPics, tempPics, maxPerShape);

        //填充不足的img
        int diffCount = bean.getListNums().size() - selPics.size();
        // Fill passes use shape 0, meaning any shape; each pass adds at most one picture, so
        // selPics can still end up shorter than the number list.
        for (int i = 0; i < diffCount; i++) {
            pickPicCfg(0, selPics, tempPics, maxPerShape);
        }

        Collections.shuffle(selPics);

        // Stored as a string because checkOption and the sound button compare and speak text.
        this.answer = bean.getAnswer() + "";
        answerText.setText(this.answer);
        AdManager.getInstance().speakNumber(getContext(), answer);

        // get(i) below needs at least as many option views as numbers in the bean.
        Collections.shuffle(options);
        shownOptions.clear();
        for (int i = 0; i < bean.getListNums().size(); i++) {
            shownOptions.add(options.get(i));
        }

        // Every option is hidden and its previous scale animation cleared, so views from the last
        // round that are not reused stay out of sight.
        for (RsszOptionViewF temp : options) {
            temp.clearAnimation();
            temp.setVisibility(View.GONE);
        }

        for (int i = 0; i < shownOptions.size(); i++) {
            RsszOptionViewF view = shownOptions.get(i);
            view.setNum(bean.getListNums().get(i));
            view.setOptionStatus(OptionStatus.Normal);
            view.setVisibility(View.VISIBLE);
            // When pictures run short, later options reuse the first picture, which needs selPics
            // to hold at least one entry.
            if (i < selPics.size()) {
                view.setPicCfgBean(selPics.get(i));
            } else {
                view.setPicCfgBean(selPics.get(0));
            }

            // Each shown option grows from 75% to full size about its centre over 800 ms, and
            // fillAfter keeps the final size.
            ScaleAnimation animation = new ScaleAnimation(0.75f, 1, 0.75f, 1, ScaleAnimation.RELATIVE_TO_SELF,0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF,0.5f);
            animation.setDuration(800);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }

    }


    /**
     * 选中图片cfg
     */
    public final void pickPicCfg(int picType, List<RsszFPicCfgBean> selPics, List<RsszFPicCfgBean> tempPics, int maxCount) {
        // Walks tempPics in its shuffled order and takes the first picture that matches the
        // requested shape (0 matches any) and whose shape count is still below maxCount. Once
        // seven or more pictures are chosen, its color must also be unused. tempPics itself is
        // never modified.
        for (RsszFPicCfgBean temp : tempPics) {
            if (picType > 0 && temp.getShape() != picType) {
                continue;
            }
            int shapeCount = 0;
            for (RsszFPicCfgBean selTemp : selPics) {
                if (selTemp.getShape() == temp.getShape()) {
                    shapeCount++;
                }
            }

            //该类型超过最大允许个数
            if (shapeCount >= maxCount) {
                continue;
            }

            //没有相同颜色
            if (selPics.size() >= 7) {
                //判断是否重复
                boolean needSkip = false;
                // Any already chosen picture with the same color rules this candidate out.
                for (RsszFPicCfgBean selTemp : selPics) {
                    if (selTemp.getColor() == temp.getColor()) {
                        needSkip = true;
                        break;
                    }
                }

                if (needSkip) {
                    continue;
                }
            }

            //选中
            selPics.add(temp);
            // Stopping at the first accepted picture is what limits each call to one addition.
            break;
        }
    }

}
