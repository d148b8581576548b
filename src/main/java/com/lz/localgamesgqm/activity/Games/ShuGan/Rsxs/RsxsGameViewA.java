/*
 * Hosts one five-icon round inside a FrameLayout: loadLevel builds an RsxsTmBean from a LevelBean
 * or at random, then showLevel puts it on screen. Two RsxsTm5View copies share the work. mainView
 * takes answers and forwards right or wrong results to the GameCallback delegate. forbiddenView
 * ignores clicks and carries the new question in during the slide between levels. Five backgrounds
 * rotate by level, and mainView gets the new data only when its out animation ends, while the
 * delegate hears the question at once.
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

public class RsxsGameViewA extends FrameLayout implements IOnRsxsAnswerStatus {
    /**
     * Receives question, right and wrong events; while it is null each event is skipped.
     */
    public GameCallback delegate;
    public ClickFilter clickFilter;
    /**
     * Background pages used in turn: page N of 1–5 shows bgLayoutN, and showLevel slides from the
     * previous page to it.
     */
    public FrameLayout bgLayout1;
    public FrameLayout bgLayout2;
    public FrameLayout bgLayout3;
    public FrameLayout bgLayout4;
    public FrameLayout bgLayout5;

    /**
     * Live board that takes answers; for levels after 1 it gets its data only once the transition
     * ends.
     */
    public RsxsTm5View mainView;
    /**
     * Click-disabled twin of mainView that shows the incoming level during the slide and is hidden
     * again at the end.
     */
    public RsxsTm5View forbiddenView;

    public String mtype;

    public RsxsGameViewA(@NonNull Context context) {
        this(context, null);
    }

    public RsxsGameViewA(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RsxsGameViewA(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent and added with MATCH_PARENT so it fills this view; the
        // findViewById calls below search the added tree.
        View contentView = View.inflate(context, R.layout.view_rsxs_a, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(contentView, params);

        clickFilter = new ClickFilter();

        bgLayout1 = findViewById(R.id.fl_bg1);
        bgLayout2 = findViewById(R.id.fl_bg2);
        bgLayout3 = findViewById(R.id.fl_bg3);
        bgLayout4 = findViewById(R.id.fl_bg4);
        bgLayout5 = findViewById(R.id.fl_bg5);

        mainView = findViewById(R.id.view_dt_5);
        forbiddenView = findViewById(R.id.view_dt_5_forbidden);
        forbiddenView.setClickForbidden(true);
        mainView.setAnswerListener(this);

        // 布局宽度超过屏幕宽度的0.9时按比例缩小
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
                    mainView.setPivotY(ScreenUtil.dp2px(getContext(), 155.0F));
                    forbiddenView.setScaleX(scale);
                    forbiddenView.setScaleY(scale);
                    forbiddenView.setPivotX((float) viewWidth * 0.5f);
                    forbiddenView.setPivotY(ScreenUtil.dp2px(getContext(), 155.0F));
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
     * Method reference to onViewClicked, ready to hand to views as a click listener.
     */
    public View.OnClickListener clickListener = this::onViewClicked;

    /**
     * 随机实体bean
     */
    public final RsxsTmBean createRandomBean() {
        RsxsTmBean bean = new RsxsTmBean();

        // The sound type picks the question; the answer is looked up from it in RsxsTmBean, not
        // computed here.
        int soundType = RandomUtil.randomInt(0, 9);
        bean.setSoundType(soundType);
        int answer = RsxsTmBean.getAnswerBySoundType5YiNei(soundType);
        bean.setAnswer(answer);

        // Shuffle icon ids 0–11 and take the first five, so the five animals are always distinct.
        List<Integer> iconPool = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            iconPool.add(i);
        }
        Collections.shuffle(iconPool);

        List<Integer> anilmalList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            anilmalList.add(iconPool.get(i));
        }
        bean.setAnimalList(anilmalList);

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
            int soundType;
            // fx picks the direction: fx 1 gives type rightNum − 1, otherwise 10 − rightNum.
            // Example: rightNum 3 gives type 2 or type 7. The answer then comes from the
            // sound-type lookup, not from rightNum.
            if (bean.getFx() == 1) {
                soundType = bean.getRightNum() - 1;
            } else {
                soundType = 10 - bean.getRightNum();
            }
            levelData.setSoundType(soundType);
            levelData.setAnswer(RsxsTmBean.getAnswerBySoundType5YiNei(soundType));
            // Icons stay random even for a preset level; only the sound type comes from the
            // LevelBean.
            List<Integer> iconPool = new ArrayList<>();
            for (int i = 0; i < 12; i++) {
                iconPool.add(i);
            }
            Collections.shuffle(iconPool);
            List<Integer> anilmalList = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                anilmalList.add(iconPool.get(i));
            }
            levelData.setAnimalList(anilmalList);
        } else {
            levelData = createRandomBean();
        }

        // indexPage replaces any level value; showLevel keys the level-1 shortcut and the
        // background choice on it.
        levelData.setLevel(indexPage);

        showLevel(levelData);
    }

    public final void onViewClicked(View view) {
        // Taps arriving too quickly on the same view are dropped by ClickFilter.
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
        // Reset to a known state so nothing from the last transition stays on screen.
        mainView.setVisibility(VISIBLE);
        forbiddenView.setVisibility(GONE);
        bgLayout1.setVisibility(GONE);
        bgLayout2.setVisibility(GONE);
        bgLayout3.setVisibility(GONE);
        bgLayout4.setVisibility(GONE);
        bgLayout5.setVisibility(GONE);

        // Level 1 skips the transition: bgLayout1 shows and mainView gets the data directly.
        if (data.getLevel() == 1) {
            bgLayout1.setVisibility(VISIBLE);
            mainView.setTranslationX(0f);
            mainView.setLevelData(data);
        } else {
            int currentIndex = data.getLevel();
            // Levels above 5 lose 5 once, e.g. level 7 uses page 2; level 12 gives 7, and it or
            // any page outside 1–4, including 0, falls to the bgLayout5 branch.
            int indexPage = currentIndex > 5 ? currentIndex - 5 : currentIndex;

            FrameLayout leftBg = null;
            FrameLayout rightBg = null;

            Runnable showOldBg = null;
            Runnable hideOldBg = null;

            // Each branch shows the new page as leftBg and takes the previous page (1 wraps to 5)
            // as rightBg; the runnables show that old page for the slide and set it INVISIBLE
            // afterwards.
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
            // The twin slides in with the new data while mainView, still holding the old question,
            // slides out.
            forbiddenView.setVisibility(VISIBLE);

            // 组合动画
            AnimationSet set = new AnimationSet(true);

            Animation inAnim1 = AnimationUtils.loadAnimation(getContext(), R.anim.rsxs_in);
            if (leftBg != null) {
                leftBg.setAnimation(inAnim1);
            }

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

            // outAnim2, mainView's out animation, is last because it was added last; reordering
            // the addAnimation calls moves the listener.
            Animation lastAnim = sets.get(sets.size() - 1);
            // The old page is made visible before start so it can be seen sliding out.
            showOldBg.run();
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

        // Reported straight away for every level, before any transition ends; description and raw
        // resource both come from RsxsTmBean lookups on the sound type.
        if (delegate != null) {
            delegate.onQuestion(RsxsTmBean.getSoundDes5YiNei(data.getSoundType()), RsxsTmBean.getRawBySoundType5YiNei(data.getSoundType()));
        }
    }


    /**
     * Set before loadLevel so the first question event reaches the callback.
     */
    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }
}
