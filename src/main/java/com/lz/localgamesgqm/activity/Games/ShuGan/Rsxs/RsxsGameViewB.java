/*
 * Runs one ten-icon position round inside a FrameLayout: loadLevel builds an RsxsTmBean from a
 * LevelBean or at random and showLevel displays it. Each round places one target icon among ten
 * distinct icons and stores its 1-based place, counted from the start or the end, as the answer.
 * It also offers three numeric choices. mainView, an RsxsTm10View, takes answers and forwards them
 * to the GameCallback delegate; a click-disabled twin carries the new level in while mainView
 * slides out. Five backgrounds rotate by level, and mainView gets new data only when its out
 * animation ends.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rsxs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.LevelBean;
import com.lz.localgamesgqm.bean.RsxsTmBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.IOnRsxsAnswerStatus;
import unnamed.RandomUtil;
import unnamed.ScreenUtil;

public class RsxsGameViewB extends FrameLayout implements IOnRsxsAnswerStatus {
    /**
     * Receives question, right and wrong events; each is skipped while it is null.
     */
    public GameCallback delegate;
    public ClickFilter clickFilter;
    /**
     * Background pages cycle by level: page N of 1–5 shows bgLayoutN.
     */
    public FrameLayout bgLayout1;
    public FrameLayout bgLayout2;
    public FrameLayout bgLayout3;
    public FrameLayout bgLayout4;
    public FrameLayout bgLayout5;

    /**
     * Answer-taking board; receives each level's data after the transition, or at once for level
     * 1.
     */
    public RsxsTm10View mainView;
    /**
     * Same board with clicks disabled, used only to show the incoming level during the slide.
     */
    public RsxsTm10View forbiddenView;

    public String mtype;

    public RsxsGameViewB(@NonNull Context context) {
        this(context, null);
    }

    public RsxsGameViewB(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RsxsGameViewB(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View contentView = View.inflate(context, R.layout.view_rsxs_b, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(contentView, params);

        clickFilter = new ClickFilter();

        bgLayout1 = findViewById(R.id.fl_bg1);
        bgLayout2 = findViewById(R.id.fl_bg2);
        bgLayout3 = findViewById(R.id.fl_bg3);
        bgLayout4 = findViewById(R.id.fl_bg4);
        bgLayout5 = findViewById(R.id.fl_bg5);

        mainView = findViewById(R.id.view_dt_10);
        forbiddenView = findViewById(R.id.view_dt_10_forbidden);
        forbiddenView.setClickForbidden(true);
        mainView.setAnswerListener(this);

        // 根据当前布局测出的宽度值，设定缩放值，以达到0.9屏幕宽度
        mainView.post(new Runnable() {
            @Override
            public void run() {
                int viewWidth = mainView.getWidth();
                float maxWidth = (float) (ScreenUtil.getScreenWidth(getContext()) * 0.9);
                if ((float) viewWidth > maxWidth) {
                    float scale = maxWidth / (float) viewWidth;
                    mainView.setScaleX(scale);
                    mainView.setScaleY(scale);
                    mainView.setPivotX((float) viewWidth * 0.5f);
                    mainView.setPivotY(ScreenUtil.dp2px(getContext(), 110.0F));
                    forbiddenView.setScaleX(scale);
                    forbiddenView.setScaleY(scale);
                    forbiddenView.setPivotX((float) viewWidth * 0.5f);
                    forbiddenView.setPivotY(ScreenUtil.dp2px(getContext(), 110.0F));
                }
            }
        });

    }


    @Override
    public void onAnswerRight(RsxsTmBean bean) {
        if (delegate != null) {
            delegate.onAnswerRight();
        }
    }

    @Override
    public void onAnswerWrong(RsxsTmBean bean) {
        if (delegate != null) {
            delegate.onAnswerWrong();
        }
    }

    /**
     * Method reference to onViewClicked for use as a click listener.
     */
    public View.OnClickListener clickListener = this::onViewClicked;


    /**
     * 随机实体bean
     */
    public final RsxsTmBean createRandomBean() {
        RsxsTmBean bean = new RsxsTmBean();

        // Sound types fall in two ranges: up to 11 the position counts from the start, above 11
        // from the end (see the answer calculation below).
        int soundType = RandomUtil.randomInt(0, 23);
        bean.setSoundType(soundType);
        // The target icon id is fixed by the sound type, so it goes in first and the nine others
        // come from the remaining eleven ids; all ten are distinct.
        int rightIndex = RsxsTmBean.getRightIconIndexBySoundType10YiNei(soundType);
        int answer;

        List<Integer> animals = new ArrayList<>();
        animals.add(rightIndex);

        List<Integer> otherIcons = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            if (rightIndex != i) {
                otherIcons.add(i);
            }
        }
        Collections.shuffle(otherIcons);
        for (int i = 0; i < 9; i++) {
            animals.add(otherIcons.get(i));
        }


        // Shuffling after insertion puts the target at a random index.
        Collections.shuffle(animals);

        // Example with the target at index 3: type 5 gives 3 + 1 = 4, fourth from the start; type
        // 15 gives 10 − 3 = 7, its place counted from the end.
        if (soundType <= 11) {
            answer = animals.indexOf(rightIndex);
            answer = answer + 1;
        } else {
            answer = 10 - animals.indexOf(rightIndex);
        }
        bean.setAnswer(answer);

        // The answer plus two different values from 1–10, shuffled so the answer's slot varies.
        List<Integer> choices = new ArrayList<>();
        choices.add(answer);
        List<Integer> otherAnswers = new ArrayList<>();
        for (int i = 1; i < 11; i++) {
            if (answer != i) {
                otherAnswers.add(i);
            }
        }
        Collections.shuffle(otherAnswers);
        choices.add(otherAnswers.get(0));
        choices.add(otherAnswers.get(1));
        Collections.shuffle(choices);
        bean.setGrxList(choices);
        bean.setAnimalList(animals);

        return bean;
    }

    /**
     * 加载关卡数据
     *
     * @param bean      关卡数据，为空时随机生成
     * @param indexPage 当前关卡
     */
    public void loadLevel(LevelBean bean, int indexPage) {
        RsxsTmBean levelData;
        if (bean != null) {
            levelData = new RsxsTmBean();
            // Unlike the random path, the answer is rightNum itself and the options come from the
            // LevelBean.
            levelData.setAnswer(bean.getRightNum());
            // Shuffles the LevelBean's own options list in place and passes that same list on;
            // getOptions() must not return null or Collections.shuffle throws.
            Collections.shuffle(bean.getOptions());
            levelData.setGrxList(bean.getOptions());

            int soundType;
            // For rightNum 1–10, fx 1 gives types 0–9 (from-start range), otherwise 24 − rightNum
            // gives 14–23 (from-end range). Example: rightNum 4 gives type 3 or 20.
            if (bean.getFx() == 1) {
                soundType = bean.getRightNum() - 1;
            } else {
                soundType = 24 - bean.getRightNum();
            }
            levelData.setSoundType(soundType);
            int rightIndex = RsxsTmBean.getRightIconIndexBySoundType10YiNei(soundType);

            // Nine non-target icons are chosen and shuffled first; the target is then inserted at
            // a fixed index instead of being shuffled in.
            List<Integer> animals = new ArrayList<>();
            List<Integer> otherIcons = new ArrayList<>();
            for (int i = 0; i < 12; i++) {
                if (rightIndex != i) {
                    otherIcons.add(i);
                }
            }

            Collections.shuffle(otherIcons);
            for (int i = 0; i < 9; i++) {
                animals.add(otherIcons.get(i));
            }

            Collections.shuffle(animals);

            // 把正确图标插入到答案对应的位置
            if (bean.getFx() == 1) {
                // With nine items the insert index must be 0–9, so rightNum outside 1–10 throws
                // IndexOutOfBoundsException. Example rightNum 4: fx 1 inserts at index 3, fourth
                // from the start; otherwise at index 6, matching the random path's 10 − 6 = 4.
                animals.add(bean.getRightNum() - 1, rightIndex);
            } else {
                animals.add(10 - bean.getRightNum(), rightIndex);
            }

            levelData.setAnimalList(animals);
        } else {
            levelData = createRandomBean();
        }

        // indexPage replaces the level, driving the level-1 shortcut and the background choice in
        // showLevel.
        levelData.setLevel(indexPage);

        showLevel(levelData);
    }

    public final void onViewClicked(View view) {
        // Fast repeated taps are filtered out by ClickFilter.
        if (clickFilter.isFastClick(view)) {
            return;
        }
        view.getId();
    }

    /**
     * 显示关卡
     *
     * @param data 题目数据
     */
    public final void showLevel(final RsxsTmBean data) {
        // Reset so only mainView is visible, clearing leftovers from the last transition.
        mainView.setVisibility(VISIBLE);
        forbiddenView.setVisibility(GONE);
        bgLayout1.setVisibility(GONE);
        bgLayout2.setVisibility(GONE);
        bgLayout3.setVisibility(GONE);
        bgLayout4.setVisibility(GONE);
        bgLayout5.setVisibility(GONE);

        // Level 1 skips the transition and loads mainView directly over bgLayout1.
        if (data.getLevel() == 1) {
            bgLayout1.setVisibility(VISIBLE);
            mainView.setTranslationX(0f);
            mainView.setLevelData(data);
        } else {
            int currentIndex = data.getLevel();
            // Levels 6–10 map back to pages 1–5; 5 is taken off only once, so any page outside
            // 1–4, such as from level 0 or 12, uses the bgLayout5 branch.
            int indexPage = currentIndex > 5 ? currentIndex - 5 : currentIndex;

            FrameLayout leftBg = null;
            FrameLayout rightBg = null;

            Runnable showOldBg = null;
            Runnable hideOldBg = null;

            // Each branch shows the new page as leftBg and takes the previous page (1 wraps to 5)
            // as rightBg; the runnables show that old page for the slide and make it INVISIBLE at
            // the end.
            if (indexPage == 1) {
                bgLayout1.setVisibility(VISIBLE);
                leftBg = bgLayout1;
                rightBg = bgLayout5;
                showOldBg = new Runnable() {
                    @Override
                    public void run() {
                        bgLayout5.setVisibility(VISIBLE);
                    }
                };
                hideOldBg = new Runnable() {
                    @Override
                    public void run() {
                        bgLayout5.setVisibility(INVISIBLE);
                    }
                };
            } else if (indexPage == 2) {
                bgLayout2.setVisibility(VISIBLE);
                leftBg = bgLayout2;
                rightBg = bgLayout1;
                showOldBg = new Runnable() {
                    @Override
                    public void run() {
                        bgLayout1.setVisibility(VISIBLE);
                    }
                };
                hideOldBg = new Runnable() {
                    @Override
                    public void run() {
                        bgLayout1.setVisibility(INVISIBLE);
                    }
                };
            } else if (indexPage == 3) {
                bgLayout3.setVisibility(VISIBLE);
                leftBg = bgLayout3;
                rightBg = bgLayout2;
                showOldBg = new Runnable() {
                    @Override
                    public void run() {
                        bgLayout2.setVisibility(VISIBLE);
                    }
                };
                hideOldBg = new Runnable() {
                    @Override
                    public void run() {
                        bgLayout2.setVisibility(INVISIBLE);
                    }
                };
            } else if (indexPage == 4) {
                bgLayout4.setVisibility(VISIBLE);
                leftBg = bgLayout4;
                rightBg = bgLayout3;
                showOldBg = new Runnable() {
                    @Override
                    public void run() {
                        bgLayout3.setVisibility(VISIBLE);
                    }
                };
                hideOldBg = new Runnable() {
                    @Override
                    public void run() {
                        bgLayout3.setVisibility(INVISIBLE);
                    }
                };
            } else {
                bgLayout5.setVisibility(VISIBLE);
                leftBg = bgLayout5;
                rightBg = bgLayout4;
                showOldBg = new Runnable() {
                    @Override
                    public void run() {
                        bgLayout4.setVisibility(VISIBLE);
                    }
                };
                hideOldBg = new Runnable() {
                    @Override
                    public void run() {
                        bgLayout4.setVisibility(INVISIBLE);
                    }
                };
            }
            forbiddenView.setVisibility(VISIBLE);
            // The old page is shown before the animations are built and started, so it is on
            // screen while sliding out.
            showOldBg.run();

            // 组合动画
            AnimationSet set = new AnimationSet(true);

            Animation inAnim1 = AnimationUtils.loadAnimation(getContext(), R.anim.rsxs_in);
            if (leftBg != null) {
                leftBg.setAnimation(inAnim1);
            }

            // The twin slides in already holding the new data while mainView slides out with the
            // old one.
            Animation inAnim2 = AnimationUtils.loadAnimation(getContext(), R.anim.rsxs_in);
            forbiddenView.setAnimation(inAnim2);
            forbiddenView.setLevelData(data);


            Animation outAnim1 = AnimationUtils.loadAnimation(getContext(), R.anim.rsxs_out);
            if (rightBg != null) {
                rightBg.setAnimation(outAnim1);
            }

            Animation outAnim2 = AnimationUtils.loadAnimation(getContext(), R.anim.rsxs_out);
            mainView.setAnimation(outAnim2);

            set.addAnimation(inAnim2);
            set.addAnimation(inAnim1);
            set.addAnimation(outAnim1);
            set.addAnimation(outAnim2);


            List<Animation> sets = set.getAnimations();

            // The last animation added is outAnim2 on mainView, so the listener fires when the old
            // board finishes leaving; changing the addAnimation order changes which end is caught.
            Animation lastAnim = sets.get(sets.size() - 1);
            final Runnable finalHideOldBg = hideOldBg;
            lastAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (finalHideOldBg != null) {
                        finalHideOldBg.run();
                    }
                    forbiddenView.setVisibility(GONE);

                    mainView.setTranslationX(0f);
                    mainView.setLevelData(data);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            set.setInterpolator(new LinearInterpolator());
            set.setFillAfter(true);
            set.start();
        }

        // Reported straight away for every level, before any transition ends, using RsxsTmBean's
        // 10YiNei lookups on the sound type.
        if (delegate != null) {
            delegate.onQuestion(RsxsTmBean.getSoundDes10YiNei(data.getSoundType()), RsxsTmBean.getRawBySoundType10YiNei(data.getSoundType()));
        }
    }

    /**
     * Set before loadLevel so the first question reaches the callback.
     */
    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }
}
