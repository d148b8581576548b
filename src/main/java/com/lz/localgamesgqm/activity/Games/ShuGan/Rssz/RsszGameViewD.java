/*
 * A find-every-copy number round. The view shows a target number and a varying set of option
 * views, several of which carry that number. The player must tap every copy, and the round ends
 * only when all copies are marked right. Option views are gathered once from the layout and
 * reshuffled on each showQuestion, so the numbers land in random positions. After a partial
 * success the answer sound is replayed after a delay through a shared Handler, and each new right
 * tap cancels any replay still pending.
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
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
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

public class RsszGameViewD extends FrameLayout {
    public GameCallback delegate;
    /**
     * All option views found in the layout. The order is shuffled on each showQuestion.
     */
    public List<RsszOptionViewD> optionViews = new ArrayList<>();
    /**
     * The subset shown this round, one per number in the question, in the order the numbers were
     * assigned.
     */
    public List<RsszOptionViewD> activeOptions = new ArrayList<>();
    /**
     * Set once every copy of the answer is marked right; after that, all option taps are ignored
     * until the next showQuestion.
     */
    public boolean solved = false;
    public String answerText;//正确答案文本

    public ClickFilter clickGuard;
    public TextView answerNumView;
    /**
     * Posts the delayed sound replay. It is the activity's main handler when one exists, otherwise
     * a new handler on the main looper, so the task always runs on the UI thread.
     */
    public Handler handler;


    public String mtype;

    public RsszGameViewD(@NonNull Context context) {
        this(context, null);
    }

    public RsszGameViewD(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RsszGameViewD(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(inflate(context, R.layout.view_rssz_d, null), new LayoutParams(-1, -1));
        clickGuard = new ClickFilter();
        findViewById(R.id.iv_play_sound).setOnClickListener(clickListener);
        answerNumView = findViewById(R.id.tv_answer_num);
        final FrameLayout optionsLayout = findViewById(R.id.fl_options);
        for (View optionView : ChildFinder.findChildren(optionsLayout, RsszOptionViewD.class)) {
            RsszOptionViewD option = (RsszOptionViewD) optionView;
            optionViews.add(option);
            option.setOnClickListener(clickListener);
        }

        // Reusing the activity's handler ties the replay to the same message queue the activity
        // uses.
        if (context instanceof BaseActivity) {
            this.handler = ((BaseActivity) context).mainHandler;
        } else {
            this.handler = new Handler(Looper.getMainLooper());
        }

        //选项区域宽度超过屏幕宽度的90%时按比例缩小
        optionsLayout.post(new Runnable() {
            @Override
            public void run() {
                // This runs after layout so the real width is known. Example: with a 1000 px
                // screen the limit is 900; an area 1200 px wide is scaled by 0.75 on both axes,
                // which keeps its proportions.
                int w = optionsLayout.getWidth();
                float maxWidth = (float) (ScreenUtil.getScreenWidth(getContext()) * 0.9);
                if (w > maxWidth) {
                    float scale = maxWidth / (float) w;
                    optionsLayout.setScaleX(scale);
                    optionsLayout.setScaleY(scale);
                }
            }
        });
    }

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    /**
     * Replays the answer sound. onOptionChosen cancels it before reposting, so at most one replay
     * is pending at a time.
     */
    public Runnable replaySoundTask = new Runnable() {

        @Override
        public void run() {
            AdManager.getInstance().replaySound(getContext());
        }
    };

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    /**
     * Picks a random answer in the range set by mtype, adds two or three copies of it, then fills
     * up to the chosen total with other numbers from the range.
     */
    public final TmBean createQuestion() {
        TmBean question = new TmBean();
        //根据类型确定数字范围
        int min = 1;
        int max = 10;

        if ("rssz".equals(mtype)) {
            min = 1;
            max = 10;
        } else if ("rssz_11_20".equals(mtype)) {
            min = 11;
            max = 20;
        } else if ("rssz_21_50".equals(mtype)) {
            min = 21;
            max = 50;
        } else {
            min = 51;
            max = 100;
        }

        int answer = RandomUtil.randomInt(min, max);
        //所有的选项数字（包括正确答案和重复干扰项）
        int totalNum = RandomUtil.randomInt(6, 9);
        //正确答案重复几次
        int numRepeatNum = RandomUtil.randomInt(2, 3);
        // Example: the answer is 7, the repeat count is 2 and the total is 6, so the list starts
        // [7, 7] and four more numbers follow.
        List<Integer> options = new ArrayList<>();
        for (int j = 0; j < numRepeatNum; j++) {
            options.add(answer);
        }
        //除正确答案外的数字
        List<Integer> restOptions = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            if (i != answer) {
                restOptions.add(i);
            }
        }

        // Each filler is drawn independently from the range minus the answer, so fillers may
        // repeat one another but never equal the answer, and the answer count stays exactly the
        // repeat count.
        for (int k = 0; k < totalNum - numRepeatNum; k++) {
            options.add(restOptions.get(RandomUtil.randomInt(0, restOptions.size() - 1)));
        }


        // The list is left in order, with the answer copies first; showQuestion's shuffle of the
        // views is what scatters them.
        question.setListNums(options);

        //设置答案
        question.setAnswer(answer);

        return question;
    }

    /**
     * Builds a question from a level or generates one. Level options are cut to the number of
     * option views, at least two copies of the right number are enforced, and the list is
     * shuffled.
     */
    public void loadLevel(@Nullable LevelBean levelBean) {
        TmBean tmBean;
        if (levelBean != null) {
            tmBean = new TmBean();
            List<Integer> options = new ArrayList<>();

            // Entries beyond the available option views are dropped, so showQuestion never runs
            // out of views.
            for (int i = 0; i < optionViews.size(); i++) {
                if (i < levelBean.getOptions().size()) {
                    options.add(levelBean.getOptions().get(i));
                }
            }
            int repeatCount = 0;
            for (Integer option : options) {
                if (option == levelBean.getRightNum()) {
                    repeatCount++;
                }
            }
            // Example: options [3, 5, 8, 2] with right number 5 give a count of 1. The first entry
            // that is not 5 becomes 5, which gives [5, 5, 8, 2], and the count of 2 stops the
            // loop.
            if (repeatCount < 2) {
                //至少两个正确答案
                for (int i = 0; i < options.size(); i++) {
                    int option = options.get(i);
                    if(option != levelBean.getRightNum()){
                        options.set(i, levelBean.getRightNum());
                        repeatCount++;
                        if (repeatCount >= 2) {
                            break;
                        }
                    }
                }
            }

            Collections.shuffle(options);
            tmBean.setListNums(options);
            tmBean.setAnswer(levelBean.getRightNum());
        } else {
            tmBean = createQuestion();
        }

        showQuestion(tmBean);
    }

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onViewClicked(v);
        }
    };

    public final void onViewClicked(View v) {
        if (clickGuard.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_play_sound) {
            if (TextUtils.isEmpty(answerText)) {
                return;
            }
            AdManager.getInstance().speakNumber(getContext(), answerText);
        } else if (v instanceof RsszOptionViewD) {
            RsszOptionViewD view = (RsszOptionViewD) v;
            onOptionChosen(view);
        }
    }

    /**
     * Shows a new round: it resets solved, shows and speaks the target, then places each number on
     * a randomly chosen option view. It needs at least as many option views as numbers.
     */
    public final void showQuestion(TmBean question) {

        solved = false;
        //设置题目
        answerText = question.getAnswer() + "";
        answerNumView.setText(answerText);

        AdManager.getInstance().speakNumber(getContext(), answerText);


        // Shuffling the views rather than the numbers randomizes where each number appears.
        Collections.shuffle(optionViews);

        activeOptions.clear();
        for (int i = 0; i < question.getListNums().size(); i++) {
            activeOptions.add(optionViews.get(i));
        }

        // Every view is hidden and its animation cleared first, so views unused this round do not
        // linger from the last one.
        for (RsszOptionViewD option : optionViews) {
            option.clearAnimation();
            option.setVisibility(GONE);
        }

        for (int i = 0; i < activeOptions.size(); i++) {
            RsszOptionViewD option = activeOptions.get(i);
            option.setNum(question.getListNums().get(i));
            option.setOptionStatus(OptionStatus.Normal);
            option.setVisibility(VISIBLE);

            // Each shown option grows from 75% to full size around its centre over 800 ms;
            // fillAfter keeps the final scale.
            float startScale = 0.75f;
            ScaleAnimation animation = new ScaleAnimation(startScale, 1.0f, startScale, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(800);
            animation.setFillAfter(true);
            option.startAnimation(animation);
        }
    }

    /**
     * Handles a tap on one option. Right taps mark that option and end the round once every copy
     * is marked; wrong taps shake the option and notify the delegate.
     */
    public final void onOptionChosen(RsszOptionViewD option) {
        // Re-tapping an option already marked right, or tapping anything once the round is solved,
        // does nothing, so one copy cannot count twice.
        if (option.getOptionStatus() == OptionStatus.Right || solved) {
            return;
        }

        if (TextUtils.isEmpty(answerText)) {
            return;
        }
        String optionNum = "" + option.getNum();
        if (answerText.equals(optionNum)) {
            option.setOptionStatus(OptionStatus.Right);
            boolean isOver = true;
            // The round is over only when every active option showing the answer is marked right.
            for (RsszOptionViewD optionViewD: activeOptions) {
                if(answerText.equals(""+optionViewD.getNum())){
                    if(optionViewD.getOptionStatus() != OptionStatus.Right){
                        isOver = false;
                        break;
                    }
                }
            }

            // Cancels any pending replay before deciding, so a finished round leaves none queued
            // and a partial one restarts the delay.
            handler.removeCallbacks(replaySoundTask);
            if (isOver) {
                solved = true;
                AdManager.getInstance().onAnswerRight(getContext());
                if (delegate != null) {
                    delegate.onAnswerRight();
                }
            } else {
                AdManager.getInstance().playSound(getContext(), R.raw.answer_right);
                // After a partial success the answer sound is replayed 5 seconds later, unless
                // another right tap comes first.
                handler.postDelayed(replaySoundTask, 5 * 1000L);
            }
            return;
        }

        // A wrong tap does not change solved or any option status, so the round stays open.
        AdManager.getInstance().onAnswerWrong(getContext());
        YoYo.with(Techniques.Shake).duration(100).playOn(option);
        if (delegate != null) {
            delegate.onAnswerWrong();
        }

    }
}
