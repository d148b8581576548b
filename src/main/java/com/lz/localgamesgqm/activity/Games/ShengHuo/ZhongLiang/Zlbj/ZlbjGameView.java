/*
 * Draws one weighing question on a balance and checks which picture option the child picks.
 * setupRound shuffles five picture ids, loads the first two onto the left balance with a random
 * outcome, fills the option tiles with them in random order, and records the heavier one as
 * correctPicId. A tap passes the click guard to checkAnswer. A wrong pick shakes the tile and
 * reports it to the delegate; a right pick locks all tiles and reports after a delay. startRound
 * sets the balances' pivots once they are laid out and only then builds question 1.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang.Zlbj;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.OptionStatus;
import unnamed.RandomUtil;
import unnamed.SoundPlayer;

public class ZlbjGameView extends FrameLayout {
    public GameCallback delegate;
    /**
     * Picture id of the heavier item for the current question, set at the end of setupRound and
     * compared with the tapped option's picId.
     */
    public int correctPicId = 0;
    public boolean answerLocked = false;
    /**
     * Five picture ids; each question reshuffles them and uses the first two, so the weighed pair
     * is drawn at random.
     */
    public List<Integer> imagePool;
    public ZlbjTianPingView tianPingLeft, tianPingRight;
    public FrameLayout tianPingRightContainer;
    public ZlbjOptionView optionView0, optionView1, optionView2;
    /**
     * Option tiles in fixed order; setupRound fills them from index 0 and hides any tile beyond
     * the number of pictures.
     */
    public ZlbjOptionView[] optionViews;
    public ClickFilter clickGuard;
    public OnClickListener optionClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onOptionClick(v);
        }
    };

    public ZlbjGameView(@NonNull Context context) {
        this(context, null);
    }

    public void startRound() {
        // Both posts run after layout, when getHeight is known. A pivot at the full height makes
        // each balance scale from its bottom edge, and question 1 is set up only after both pivots
        // are set.
        tianPingRight.post(new Runnable() {
            @Override
            public void run() {
                getRightTianPing(ZlbjGameView.this).setPivotY(getRightTianPing(ZlbjGameView.this).getHeight());
                getLeftTianPing(ZlbjGameView.this).post(new Runnable() {
                    @Override
                    public void run() {
                        getLeftTianPing(ZlbjGameView.this).setPivotY(getLeftTianPing(ZlbjGameView.this).getHeight());
                        setupRound(1);
                        SoundPlayer.getInstance(getContext()).play(R.raw.zlbj1);
                    }
                });
            }

        });
    }

    public ZlbjGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZlbjGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout fills this view (-1 is MATCH_PARENT for both sizes), and clipping is turned
        // off so children may draw past its bounds.
        addView(inflate(context, R.layout.view_zlbj, null), new LayoutParams(-1, -1));
        setClipChildren(false);
        clickGuard = new ClickFilter();

        tianPingLeft = findViewById(R.id.tianpingView_0);
        tianPingRight = findViewById(R.id.tianpingView_1);
        tianPingRightContainer = findViewById(R.id.fl_tianping_1);

        optionView0 = findViewById(R.id.optionview_0);
        optionView1 = findViewById(R.id.optionview_1);
        optionView2 = findViewById(R.id.optionview_2);

        optionViews = new ZlbjOptionView[]{ optionView0, optionView1, optionView2 };
        for (ZlbjOptionView optionView : optionViews) {
            optionView.setOnClickListener(optionClickListener);
        }

        imagePool = new ArrayList<>();
        imagePool.add(R.mipmap.zlbj_img_dg1);
        imagePool.add(R.mipmap.zlbj_img_dg2);
        imagePool.add(R.mipmap.zlbj_img_dg3);
        imagePool.add(R.mipmap.zlbj_img_dg4);
        imagePool.add(R.mipmap.zlbj_img_dg5);
    }

    public void setupRound(int round) {
        // Reshuffled for every question so imagePool.get(0) and get(1) form a new random pair.
        Collections.shuffle(imagePool);
        GameCallback callback = delegate;
        if (callback != null) {
            callback.onQuestion("比一比，哪个更重呢？", R.raw.zlbj1);
        }
        // Each question starts with the right balance hidden and the left balance at full scale.
        tianPingRightContainer.setVisibility(View.GONE);
        tianPingLeft.setScaleX(1.0f);
        tianPingLeft.setScaleY(1.0f);
        List optionPics = new ArrayList();
        ZlbjTianPingView tianPingView = null;
        for (int i = 0; i < 1; i++) {
            if (i == 0) {
                // The left balance weighs the first two pictures with outcomes {1, -1}, so one of
                // them is always heavier, never an equal-count tie. Both pictures become options.
                int firstPic = this.imagePool.get(0);
                int secondPic = this.imagePool.get(1);
                setupWeighing(this.tianPingLeft, firstPic, secondPic, new int[]{1, -1}, round);
                tianPingView = this.tianPingLeft;
                optionPics.add(Integer.valueOf(firstPic));
                optionPics.add(Integer.valueOf(secondPic));
            }
            if (i == 1) {
                int sharedPic;
                if (RandomUtil.randomInt(1, 2) == 1) {
                    sharedPic = ((Integer) tianPingView.getLeftPics().get(0)).intValue();
                } else {
                    sharedPic = ((Integer) tianPingView.getRightPics().get(0)).intValue();
                }
                int[] outcomes = sharedPic == getAnswerPic(this.tianPingLeft) ? new int[]{1, -1} : new int[]{1, 0};
                setupWeighing(this.tianPingRight, sharedPic, this.imagePool.get(2), outcomes, round);
                optionPics.add(this.imagePool.get(2));
            }
        }
        // Shuffling places the correct picture at a random option. With two pictures the third
        // option view is hidden.
        Collections.shuffle(optionPics);
        // With optionPics [B, A], tile 0 shows B and tile 1 shows A, and tile 2 is hidden. Shown
        // tiles are reset to Normal and made clickable again, since the previous right answer
        // locked them.
        int i = 0;
        while (true) {
            ZlbjOptionView[] zlbjOptionViewArr = this.optionViews;
            if (i < zlbjOptionViewArr.length) {
                ZlbjOptionView zlbjOptionView = zlbjOptionViewArr[i];
                if (optionPics.size() > i) {
                    zlbjOptionView.setPicId(((Integer) optionPics.get(i)).intValue());
                    zlbjOptionView.setOptionStatus(OptionStatus.Normal);
                    zlbjOptionView.setClickable(true);
                    zlbjOptionView.setVisibility(View.VISIBLE);
                } else {
                    zlbjOptionView.setVisibility(View.GONE);
                }
                i++;
            } else {
                // The answer comes from the left balance; the other left-balance picture is kept
                // in otherPic.
                int answerPic = getAnswerPic(this.tianPingLeft);
                int otherPic;
                if (answerPic == ((Integer) this.tianPingLeft.getLeftPics().get(0)).intValue()) {
                    otherPic = ((Integer) this.tianPingLeft.getRightPics().get(0)).intValue();
                } else {
                    otherPic = ((Integer) this.tianPingLeft.getLeftPics().get(0)).intValue();
                }
                // By default the heavier picture of the left balance is the answer.
                this.correctPicId = answerPic;
                // When the right balance is shown and its lighter picture is the left answer, the
                // right balance's heavier picture outweighs both and becomes the answer; otherwise
                // the left answer stands.
                if (this.tianPingRightContainer.getVisibility() == View.VISIBLE) {
                    int rightOtherPic;
                    int rightAnswerPic = getAnswerPic(this.tianPingRight);
                    if (rightAnswerPic == ((Integer) this.tianPingRight.getLeftPics().get(0)).intValue()) {
                        rightOtherPic = ((Integer) this.tianPingRight.getRightPics().get(0)).intValue();
                    } else {
                        rightOtherPic = ((Integer) this.tianPingRight.getLeftPics().get(0)).intValue();
                    }
                    if (rightOtherPic == answerPic) {
                        this.correctPicId = rightAnswerPic;
                        return;
                    } else if (rightAnswerPic == otherPic) {
                        this.correctPicId = answerPic;
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * A wrong pick leaves every tile clickable so the child can try again. Each wrong tap reaches
     * onAnswerWrong, which the activity counts at most once per question.
     */
    public final void checkAnswer(final ZlbjOptionView zlbjOptionView) {
        if (zlbjOptionView.getPicId() != this.correctPicId) {
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_error);
            YoYo.with(Techniques.Shake).duration(100).playOn(zlbjOptionView);
            GameCallback callback = this.delegate;
            if (callback != null) {
                callback.onAnswerWrong();
                return;
            }
            return;
        }
        SoundPlayer.getInstance(getContext()).play(R.raw.answer_right);
        // All tiles become unclickable before the delay, so no second tap can report another right
        // answer for the same question. The chosen tile shows its mark and the others get Hide.
        for (ZlbjOptionView option : this.optionViews) {
            option.setClickable(false);
            if (option == zlbjOptionView) {
                option.setOptionStatus(OptionStatus.Right);
            } else {
                option.setOptionStatus(OptionStatus.Hide);
            }
        }
        // onAnswerRight arrives 1500 ms later, leaving the result on screen before the next
        // question is built.
        this.tianPingLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getDelegate(ZlbjGameView.this) != null) {
                    getDelegate(ZlbjGameView.this).onAnswerRight();
                }
            }
        }, 1500);
    }

    // The heavier picture: the one on the lower side, or the side with fewer items when balanced
    public final int getAnswerPic(ZlbjTianPingView zlbjTianPingView) {
        if (zlbjTianPingView.getTianPingType() == ZlbjTianPingView.TianPingType.LeftHeavier) {
            return ((Integer) zlbjTianPingView.getLeftPics().get(0)).intValue();
        }
        if (zlbjTianPingView.getTianPingType() == ZlbjTianPingView.TianPingType.SameHeavier) {
            // With equal counts the left size is not smaller, so the right picture is returned.
            if (zlbjTianPingView.getLeftPics().size() < zlbjTianPingView.getRightPics().size()) {
                return ((Integer) zlbjTianPingView.getLeftPics().get(0)).intValue();
            }
            return ((Integer) zlbjTianPingView.getRightPics().get(0)).intValue();
        } else if (zlbjTianPingView.getTianPingType() != ZlbjTianPingView.TianPingType.RightHeavier) {
            // Any other type gives 0, which is not one of the picture ids in imagePool.
            return 0;
        } else {
            return ((Integer) zlbjTianPingView.getRightPics().get(0)).intValue();
        }
    }

    // Picks one of the given outcomes (1 left heavier, 0 balanced, -1 right heavier) and fills both pans
    public final void setupWeighing(ZlbjTianPingView tianPing, int leftPic, int rightPic, int[] outcomes, int currentRound) {
        // LeftHeavier is the starting type, and every branch that needs another type replaces it.
        ZlbjTianPingView.TianPingType tianPingType = ZlbjTianPingView.TianPingType.LeftHeavier;
        int outcome = outcomes[RandomUtil.randomInt(0, outcomes.length - 1)];
        int leftCount;
        int rightCount;
        if (outcome == 1) {
            // On rounds 1 to 3 the heavier side always holds exactly one item.
            leftCount = RandomUtil.randomInt(1, 2);
            if (currentRound <= 3) {
                leftCount = 1;
            }
            // Either the left pan sinks while the right pan holds at least as many items, or the
            // pans balance with strictly more items on the right. For example, 1 left item
            // balancing 3 right items is SameHeavier, and getAnswerPic picks the left picture
            // because 1 < 3.
            if (RandomUtil.randomInt(1, 2) == 1) {
                rightCount = RandomUtil.randomInt(leftCount, 3);
            } else {
                tianPingType = ZlbjTianPingView.TianPingType.SameHeavier;
                rightCount = RandomUtil.randomInt(leftCount + 1, 3);
            }
        } else if (outcome == 0) {
            // Equal counts on both sides, and one item each on rounds 1 to 3.
            tianPingType = ZlbjTianPingView.TianPingType.SameHeavier;
            int count = RandomUtil.randomInt(1, 3);
            leftCount = currentRound > 3 ? count : 1;
            rightCount = leftCount;
        } else if (outcome == -1) {
            // Mirrors outcome 1 with the right pan as the heavier side: RightHeavier with at least
            // as many left items, or a balance with strictly more items on the left.
            rightCount = RandomUtil.randomInt(1, 2);
            if (currentRound <= 3) {
                rightCount = 1;
            }
            if (RandomUtil.randomInt(1, 2) == 1) {
                tianPingType = ZlbjTianPingView.TianPingType.RightHeavier;
                leftCount = RandomUtil.randomInt(rightCount, 3);
            } else {
                tianPingType = ZlbjTianPingView.TianPingType.SameHeavier;
                leftCount = RandomUtil.randomInt(rightCount + 1, 3);
            }
        } else {
            // Any other outcome value leaves both pans empty.
            leftCount = 0;
            rightCount = 0;
        }
        // Each pan gets its picture repeated count times; counts 1 and 3 give [A] and [B, B, B],
        // and setPics receives both lists with the chosen type.
        List<Integer> leftPics = new ArrayList<>();
        for (int i = 0; i < leftCount; i++) {
            leftPics.add(Integer.valueOf(leftPic));
        }
        List<Integer> rightPics = new ArrayList<>();
        for (int i = 0; i < rightCount; i++) {
            rightPics.add(Integer.valueOf(rightPic));
        }
        tianPing.setPics(leftPics, rightPics, tianPingType);
    }

    public final void onOptionClick(View view) {
        // Quick repeated taps are dropped by clickGuard, and only views whose class is exactly
        // ZlbjOptionView are checked.
        if (!this.clickGuard.isFastClick(view)) {
            view.getId();
            if (view.getClass() == ZlbjOptionView.class) {
                checkAnswer((ZlbjOptionView) view);
            }
        }
    }

    public void setDelegate(GameCallback gameCallback) {
        this.delegate = gameCallback;
    }

    /**
     * These static accessors let the posted runnables in startRound and checkAnswer reach the
     * balances and the delegate. dispatchOptionClick forwards to onOptionClick.
     */
    public static ZlbjTianPingView getRightTianPing(ZlbjGameView view) {
        return view.tianPingRight;
    }

    public static ZlbjTianPingView getLeftTianPing(ZlbjGameView view) {
        return view.tianPingLeft;
    }

    public static GameCallback getDelegate(ZlbjGameView view) {
        return view.delegate;
    }

    public static void dispatchOptionClick(ZlbjGameView gameView, View view) {
        gameView.onOptionClick(view);
    }
}
