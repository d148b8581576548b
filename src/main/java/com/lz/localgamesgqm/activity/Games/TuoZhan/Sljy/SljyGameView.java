/*
 * Runs the rounds of a memory game. startRound scatters pattern images over up to eight boxes. A
 * main-thread handler then counts down 20 one-second ticks, and a tap on the memo panel cuts this
 * short. After that, showAnswerPhase hides the images and asks how many copies of one pattern were
 * shown. Three option views hold the right count and two wrong ones, and checkAnswer reports the
 * outcome to the delegate after 1.5 s. ImageViews are reused between rounds through activeImages
 * and imagePool, and the delegate decides when the next startRound happens.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Sljy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ClickFilter;
import unnamed.ChildFinder;
import unnamed.GameCallback;
import unnamed.RandomUtil;
import unnamed.ResourceManager;
import unnamed.ScreenUtil;
import unnamed.SoundPlayer;

public class SljyGameView extends FrameLayout {
    public int answerImageRes;
    public FrameLayout answerPanel;
    public FrameLayout box1;
    public FrameLayout box2;
    public FrameLayout box3;
    public FrameLayout box4;
    public FrameLayout box5;
    public FrameLayout box6;
    public FrameLayout box7;
    public FrameLayout box8;
    public FrameLayout[] boxes;
    public ClickFilter clickThrottle;
    /**
     * Count of the asked pattern in the current round; an option is right when its number equals
     * this.
     */
    public int correctOption;
    /**
     * Seconds left in the memorise phase; startRound sets it to 20 and each handler tick lowers it
     * by one.
     */
    public int countdown;
    public GameCallback delegate;
    /**
     * ImageViews not shown at the moment; startRound refills it from activeImages, so views are
     * reused rather than recreated each round.
     */
    public List<ImageView> imagePool = new ArrayList();
    /**
     * ImageViews placed in boxes this round, kept so the next round can detach them.
     */
    public List<ImageView> activeImages = new ArrayList();
    /**
     * Pattern drawable ids; after each shuffle, the first three are the round's patterns.
     */
    public List<Integer> imageIds;
    public FrameLayout memoPanel;
    public SljyOptionView optionView0;
    public SljyOptionView optionView1;
    public SljyOptionView optionView2;
    public ImageView picView;
    /**
     * Becomes true at the first answer phase. Until then, startGame plays the rule sound, and
     * showAnswerPhase plays its own sound only that first time.
     */
    public boolean ruleShown = false;
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick lowers countdown. At 0 it switches to answering; otherwise it refreshes
            // the title with the seconds left and posts the next tick. From 20, the titles show 19
            // down to 1, and the 20th tick opens the answer phase.
            if (msg.what == 102) {
                SljyGameView.this.countdown--;
                if (SljyGameView.this.countdown <= 0) {
                    SljyGameView.this.showAnswerPhase();
                    return;
                }
                if (SljyGameView.this.delegate != null) {
                    SljyGameView.this.delegate.onQuestion("记忆图案数量， <b><font color=#fffc00>" + SljyGameView.this.countdown + "秒</font></b>后开始答题", R.raw.sljy_rule);
                }
                SljyGameView.this.scheduleCountdown();
            }
        }
    };
    public android.view.View.OnClickListener clickListener = new android.view.View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SljyGameView.this.onOptionClick(v);
        }
    };

    /**
     * Starts a round and, until the first answer phase has been reached, also plays the rule
     * sound.
     */
    public void startGame() {
        startRound();
        if (!this.ruleShown) {
            SoundPlayer.getInstance(getContext()).play(R.raw.sljy_rule);
        }
    }

    public SljyGameView(@NonNull Context context) {
        this(context, null);
    }

    public SljyGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SljyGameView(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(View.inflate(context, R.layout.view_sljy, null), new FrameLayout.LayoutParams(-1, -1));
        this.clickThrottle = new ClickFilter();
        this.box1 = findViewById(R.id.fl_box_1);
        this.box2 = findViewById(R.id.fl_box_2);
        this.box3 = findViewById(R.id.fl_box_3);
        this.box4 = findViewById(R.id.fl_box_4);
        this.box5 = findViewById(R.id.fl_box_5);
        this.box6 = findViewById(R.id.fl_box_6);
        this.box7 = findViewById(R.id.fl_box_7);
        this.box8 = findViewById(R.id.fl_box_8);
        // Boxes are filled in this array order, so a round uses the first count entries; the
        // parent visibility checks in startRound rely on entries 0, 2, 4 and 6.
        this.boxes = new FrameLayout[]{this.box2, this.box6, this.box3, this.box7, this.box5, this.box1, this.box8, this.box4};
        this.memoPanel = findViewById(R.id.fl_timu_jiyi);
        this.memoPanel.setOnClickListener(this.clickListener);
        this.answerPanel = findViewById(R.id.fl_timu_dati);
        this.picView = findViewById(R.id.iv_timu_pic);
        this.optionView0 = findViewById(R.id.optionview_0);
        this.optionView1 = findViewById(R.id.optionview_1);
        this.optionView2 = findViewById(R.id.optionview_2);
        this.optionView0.setOnClickListener(this.clickListener);
        this.optionView1.setOnClickListener(this.clickListener);
        this.optionView2.setOnClickListener(this.clickListener);
        // The cast needs the view to be created with an Activity context.
        this.imageIds = ResourceManager.getInstance((Activity) context).getPatternImageIds();
        final FrameLayout container = findViewById(R.id.fl_container);
        final FrameLayout container2 = findViewById(R.id.fl_container2);
        // Posted so the measured width is known. If the container is wider than 60% of the screen,
        // both containers shrink by the same factor; e.g. a 1080 px screen allows 648 px, so an
        // 810 px container is scaled by 0.8.
        container.post(new Runnable() {
            @Override
            public void run() {
                float width = container.getWidth();
                float maxWidth = ScreenUtil.getScreenWidth(SljyGameView.this.getContext()) * 0.6f;
                if (width > maxWidth) {
                    float rate = maxWidth / width;
                    container.setScaleX(rate);
                    container.setScaleY(rate);
                    container2.setScaleX(rate);
                    container2.setScaleY(rate);
                }
            }
        });
    }

    public void startRound() {
        if (this.delegate != null) {
            this.delegate.onQuestion("记忆图案数量， <b><font color=#fffc00>20秒</font></b>后开始答题", R.raw.sljy_rule);
        }
        int count = RandomUtil.randomInt(4, this.boxes.length);
        // Shuffling in place picks which three patterns this round uses.
        Collections.shuffle(this.imageIds);
        int[] counts = {0, 0, 0};
        final int imageW = ScreenUtil.dp2px(getContext(), 68.0f);
        // Images from the previous round are detached and returned to the pool before new ones are
        // placed.
        for (ImageView v : this.activeImages) {
            ChildFinder.removeFromParent(v);
            this.imagePool.add(v);
        }
        this.activeImages.clear();
        for (int i = 0; i < count; i++) {
            final FrameLayout box = this.boxes[i];
            box.setVisibility(View.VISIBLE);
            int imageId = 0;
            // The first three boxes take patterns 0, 1 and 2 once each, so with three or more
            // boxes every pattern shows at least once. Later boxes pick one of the three at
            // random, and counts holds each pattern's total.
            if (i < 3) {
                imageId = this.imageIds.get(i).intValue();
                counts[i] = counts[i] + 1;
            } else {
                int rand = RandomUtil.randomInt(0, 100);
                int patternIdx = rand % 3;
                counts[patternIdx] = counts[patternIdx] + 1;
                imageId = this.imageIds.get(patternIdx).intValue();
            }
            final int imageRes = imageId;
            // Posted so the box has been laid out; the random margins keep the 68 dp image within
            // the box's measured size.
            box.post(new Runnable() {
                @Override
                public void run() {
                    ImageView imageView = SljyGameView.this.getImageViewFromPool();
                    imageView.setImageResource(imageRes);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(imageW, imageW);
                    lp.topMargin = RandomUtil.randomInt(0, box.getHeight() - imageW);
                    lp.leftMargin = RandomUtil.randomInt(0, box.getWidth() - imageW);
                    box.addView(imageView, lp);
                }
            });
        }
        // Unused boxes are hidden, and the parent of boxes[k] for k = 0, 2, 4, 6 shows only when
        // count exceeds k; e.g. count 5 shows the parents of entries 0, 2 and 4.
        for (int i = count; i < this.boxes.length; i++) {
            this.boxes[i].setVisibility(View.GONE);
        }
        ((ViewGroup) this.boxes[0].getParent()).setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        ((ViewGroup) this.boxes[2].getParent()).setVisibility(count > 2 ? View.VISIBLE : View.GONE);
        ((ViewGroup) this.boxes[4].getParent()).setVisibility(count > 4 ? View.VISIBLE : View.GONE);
        ((ViewGroup) this.boxes[6].getParent()).setVisibility(count > 6 ? View.VISIBLE : View.GONE);
        // The asked pattern is one of the round's patterns. Its image goes to picView and its
        // total becomes the right answer.
        int rightIdx = RandomUtil.randomInt(0, 2);
        this.answerImageRes = this.imageIds.get(rightIdx).intValue();
        this.correctOption = counts[rightIdx];
        List<Integer> optionValues = new ArrayList<>();
        optionValues.add(Integer.valueOf(this.correctOption));
        // Candidate wrong answers for the other two options
        List<Integer> others = new ArrayList<>();
        // Wrong candidates run from 1 to count - 2 when count exceeds 4, because the other two
        // patterns hold at least one box each, or to count - 1 otherwise, skipping the right
        // value. Example: count 6 with counts {2, 3, 1} and rightIdx 1 gives answer 3 and
        // candidates {1, 2, 4}.
        if (count > 4) {
            for (int value = 1; value <= count - 3 + 1; value++) {
                if (value != this.correctOption) {
                    others.add(Integer.valueOf(value));
                }
            }
        } else {
            for (int value = 1; value <= count - 1; value++) {
                if (value != this.correctOption) {
                    others.add(Integer.valueOf(value));
                }
            }
        }
        // Two shuffled candidates join the right value, and the final shuffle puts the right value
        // at a random option.
        Collections.shuffle(others);
        optionValues.add(others.get(0));
        optionValues.add(others.get(1));
        Collections.shuffle(optionValues);
        this.optionView0.setNum(optionValues.get(0).intValue());
        this.optionView1.setNum(optionValues.get(1).intValue());
        this.optionView2.setNum(optionValues.get(2).intValue());
        // Options get their normal look back; they become clickable again only in showAnswerPhase.
        this.optionView0.setOptionStatus(SljyOptionView.OptionStatus.Normal);
        this.optionView1.setOptionStatus(SljyOptionView.OptionStatus.Normal);
        this.optionView2.setOptionStatus(SljyOptionView.OptionStatus.Normal);
        // Starting at 20 with one tick per second gives the 20 seconds named in the first title.
        this.countdown = 20;
        scheduleCountdown();
        this.memoPanel.setVisibility(View.VISIBLE);
        this.answerPanel.setVisibility(View.GONE);
    }

    /**
     * Takes the front of the pool or creates a new view. Either way the view is recorded as
     * active, so the next startRound can take it back.
     */
    private ImageView getImageViewFromPool() {
        if (this.imagePool.size() > 0) {
            ImageView imageView = this.imagePool.get(0);
            this.activeImages.add(imageView);
            this.imagePool.remove(0);
            return imageView;
        }
        ImageView imageView = new ImageView(getContext());
        this.activeImages.add(imageView);
        return imageView;
    }

    public final void showAnswerPhase() {
        // Needed when a memo-panel tap opens this phase early; a pending tick would otherwise put
        // the countdown title back and later open this phase again.
        cancelCountdown();
        this.memoPanel.setVisibility(View.GONE);
        this.answerPanel.setVisibility(View.VISIBLE);
        this.picView.setImageResource(this.answerImageRes);
        // Options are enabled here rather than in startRound, so after a right answer they stay
        // unclickable until the next answer phase.
        this.optionView0.setClickable(true);
        this.optionView1.setClickable(true);
        this.optionView2.setClickable(true);
        if (!this.ruleShown) {
            this.ruleShown = true;
            SoundPlayer.getInstance(getContext()).play(R.raw.sljy_dati);
        }
        GameCallback gameCallback = this.delegate;
        if (gameCallback != null) {
            gameCallback.onQuestion("请选出以下图案的正确数量", R.raw.sljy_dati);
        }
    }

    public final void onOptionClick(View v) {
        // Repeated taps that clickThrottle filters out are ignored.
        if (this.clickThrottle.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        // A tap on the memo panel skips the rest of the countdown.
        if (id == R.id.fl_timu_jiyi) {
            showAnswerPhase();
        } else if (id == R.id.optionview_0) {
            checkAnswer(this.optionView0);
        } else if (id == R.id.optionview_1) {
            checkAnswer(this.optionView1);
        } else if (id == R.id.optionview_2) {
            checkAnswer(this.optionView2);
        }
    }

    /**
     * All options are disabled at once so no second answer lands during the 1.5 s feedback. A
     * correct pick ends the round via onAnswerRight. A wrong pick resets the option, re-enables
     * all three and reports onAnswerWrong, so the round can be retried until it is answered
     * correctly.
     */
    public final void checkAnswer(final SljyOptionView option) {
        this.optionView0.setClickable(false);
        this.optionView1.setClickable(false);
        this.optionView2.setClickable(false);
        // A right pick leaves all options disabled; they are enabled again only in the next answer
        // phase.
        if (option.getNum() == this.correctOption) {
            option.setOptionStatus(SljyOptionView.OptionStatus.Right);
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_right);
            this.answerPanel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SljyGameView.this.delegate != null) {
                        SljyGameView.this.delegate.onAnswerRight();
                    }
                }
            }, 1500L);
            return;
        }
        option.setOptionStatus(SljyOptionView.OptionStatus.Wrong);
        SoundPlayer.getInstance(getContext()).play(R.raw.answer_error);
        YoYo.with(Techniques.Shake).duration(100L).playOn(option);
        this.answerPanel.postDelayed(new Runnable() {
            @Override
            public void run() {
                option.setOptionStatus(SljyOptionView.OptionStatus.Normal);
                SljyGameView.this.optionView0.setClickable(true);
                SljyGameView.this.optionView1.setClickable(true);
                SljyGameView.this.optionView2.setClickable(true);
                if (SljyGameView.this.delegate != null) {
                    SljyGameView.this.delegate.onAnswerWrong();
                }
            }
        }, 1500L);
    }

    /**
     * Removing any pending tick before posting keeps at most one tick queued, so a round restarted
     * mid-countdown does not count down twice as fast.
     */
    public final void scheduleCountdown() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeMessages(102);
            this.handler.sendEmptyMessageDelayed(102, 1000L);
        }
    }

    /**
     * The host activity also calls this on destroy, so no tick fires afterwards.
     */
    public void cancelCountdown() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeMessages(102);
        }
    }

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }
}
