/*
 * Builds and judges one counting question. loadQuestion fills six picture slots with a random mix
 * of matching and other images, then offers three numbers, one of which is the count of matching
 * images. A tap on a number goes through optionClickListener and onViewClick to handleAnswer.
 * handleAnswer marks the option right or wrong and, 1.5 s later, reports to the GameCallback
 * delegate so the activity can advance or record an error. The image pools are read once in the
 * constructor, and answerNum carries the correct count from loadQuestion to handleAnswer.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Txjs;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
import unnamed.LevelConfig;
import unnamed.OptionStatus;
import unnamed.RandomUtil;
import unnamed.ResourceManager;
import unnamed.SoundPlayer;

public class TxjsGameView extends FrameLayout {

    // View
    public TxjsPicView picView0;
    public TxjsPicView picView1;
    public TxjsPicView picView2;
    public TxjsPicView picView3;
    public TxjsPicView picView4;
    public TxjsPicView picView5;
    /**
     * Six slots, and loadQuestion fills exactly this many, so the matching and other pools
     * together must supply six ids.
     */
    public TxjsPicView[] picViews;

    public TxjsOptionView optionView0;
    public TxjsOptionView optionView1;
    public TxjsOptionView optionView2;
    public TxjsOptionView[] optionViews;

    // data
    public List<LevelConfig> categories;

    /**
     * Bound to the main looper, so the delayed feedback runnables change views on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by loadQuestion and compared with the tapped option's number in handleAnswer.
     */
    public int answerNum;                          // 答案
    public List<Integer> answerPicIds = new ArrayList<>();      // 正确图片的id

    // click
    public boolean busy = false;
    public ClickFilter clickGuard;

    // callback
    public GameCallback delegate;

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public TxjsGameView(@NonNull Context context) {
        this(context, null);
    }

    public TxjsGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an Activity, because both the config lookup here and loadQuestion cast
     * getContext() to Activity.
     */
    public TxjsGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        addView(View.inflate(context, R.layout.view_txjs, null), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        clickGuard = new ClickFilter();

        // view
        picView0 = findViewById(R.id.iv_pic_0);
        picView1 = findViewById(R.id.iv_pic_1);
        picView2 = findViewById(R.id.iv_pic_2);
        picView3 = findViewById(R.id.iv_pic_3);
        picView4 = findViewById(R.id.iv_pic_4);
        picView5 = findViewById(R.id.iv_pic_5);
        picViews = new TxjsPicView[] {picView0, picView1, picView2, picView3, picView4, picView5};

        optionView0 = findViewById(R.id.optionview_0);
        optionView1 = findViewById(R.id.optionview_1);
        optionView2 = findViewById(R.id.optionview_2);
        optionViews = new TxjsOptionView[] {optionView0, optionView1, optionView2};
        // Only the option views get the listener; loadQuestion makes the picture views
        // non-clickable.
        for (TxjsOptionView view : optionViews) {
            view.setOnClickListener(optionClickListener);
        }

        // 读取配置
        categories = ResourceManager.getInstance((Activity) getContext()).getTxjsConfigs();
    }

    public void loadQuestion(String question) {

        String keyword = LevelConfig.getName(question);
        Activity activity = (Activity) getContext();
        // Builds the sound name by appending 3 to the key, e.g. "zfx" becomes "zfx3";
        // getIdentifier returns 0 when no raw resource has that name.
        int rawId = activity.getResources().getIdentifier(question + 3, "raw", activity.getPackageName());
        SoundPlayer.getInstance(getContext()).play(rawId);

        if (delegate != null) {
            delegate.onQuestion("数一数下面有几个" + keyword + "？", rawId);
        }

        // 答案
        answerPicIds.clear();

        // 其他图片
        List<Integer> othersList = new ArrayList<>();

        // Splits all categories into the matching pool and the other pool; a key that matches no
        // category leaves answerPicIds empty, and the loop below then throws.
        for (LevelConfig category : categories) {
            if (category.getKey().equals(question)) {
                answerPicIds.addAll(category.getPicIds());
            } else {

                // pxsbx 题目不混入 zfx、cfx 的图片
                if ("pxsbx".equals(question) &&
                        ("zfx".equals(category.getKey()) ||
                        "cfx".equals(category.getKey()))) {
                    continue;
                }

                othersList.addAll(category.getPicIds());
            }
        }

        // 打乱顺序
        Collections.shuffle(answerPicIds);
        Collections.shuffle(othersList);

        // 正确答案，在1-4个（不定）
        answerNum = RandomUtil.randomInt(1, 4);

        // 装图片id（包括正确的和其他）
        List<Integer> shownPicIds = new ArrayList<>();

        // 正确答案的图片
        for (int i = 0; i < answerNum; i++) {
            // Needs at least answerNum matching ids and at least 6 - answerNum other ids; with
            // answerNum 2, two matching and four other images are taken.
            shownPicIds.add(answerPicIds.get(i));
        }

        // 其他的图片
        for (int i = 0; i < picViews.length - answerNum; i++) {
            shownPicIds.add(othersList.get(i));
        }

        // Shuffling the combined list puts the matching images in random slots, so their position
        // gives no hint.
        Collections.shuffle(shownPicIds);

        // 赋值图片
        for (int i = 0; i < picViews.length; i++) {
            TxjsPicView picView = picViews[i];
            picView.setPicId(shownPicIds.get(i));
            picView.setOptionStatus(OptionStatus.Normal);
            // Pictures are for display only; only the option numbers take taps.
            picView.setClickable(false);
        }

        // 装图片框（包括正确和其他）
        List<Integer> shownOptionNums = new ArrayList<>();
        shownOptionNums.add(answerNum);
        List<Integer> otherOptions = new ArrayList<>();
        // Collects the wrong choices from 1 to 4. For answerNum 3 the pool is [1, 2, 4]; after
        // shuffling, its first two entries (say 4 and 1) join 3 as the options.
        for (int i = 1; i <= 4; i++) {
            if (i == answerNum) {
                continue;
            }

            otherOptions.add(i);
        }
        Collections.shuffle(otherOptions);
        shownOptionNums.add(otherOptions.get(0));
        shownOptionNums.add(otherOptions.get(1));

        // Shuffled again so the correct number is not always in the first option.
        Collections.shuffle(shownOptionNums);

        // 赋值图片框
        for (int i = 0; i < optionViews.length; i++) {
            TxjsOptionView optionView = optionViews[i];
            optionView.setNum(shownOptionNums.get(i));
            optionView.setOptionStatus(OptionStatus.Normal);
            // Turns taps back on after handleAnswer disabled them for the previous question.
            optionView.setClickable(true);
        }
    }


    /**
     * 用户点击答案
     */
    public final void handleAnswer(final TxjsOptionView optionView) {

        // Disabling all three first keeps a second tap from being judged while the 1.5 s feedback
        // runs.
        for (TxjsOptionView view : optionViews) {
            view.setClickable(false);
        }

        if (optionView.getNum() == answerNum) {

            // 答对了
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_right);

            // On this path the options stay disabled until loadQuestion runs for the next question
            // or a new round.
            optionView.setOptionStatus(OptionStatus.Right);

            // 过1.5s，通知进入下一题
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) {
                        delegate.onAnswerRight();
                    }
                }
            }, 1500);


        } else {

            // 答错了
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_error);

            optionView.setOptionStatus(OptionStatus.Wrong);

            YoYo.with(Techniques.Shake)
                    .duration(100)
                    .playOn(optionView);

            // After the same delay the wrong mark is cleared and the options can be tapped again,
            // so the player retries the same question; only then is the error reported.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // 闪烁一段时间后会反选
                    optionView.setOptionStatus(OptionStatus.Normal);

                    for (TxjsOptionView view : optionViews) {
                        view.setClickable(true);
                    }

                    // 不进入下一题
                    if (delegate != null) {
                        delegate.onAnswerWrong();
                    }

                }
            }, 1500);

        }

    }


    public OnClickListener optionClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            onViewClick(view);
        }
    };
    public final void onViewClick(View view) {
        if (clickGuard.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {

            default:
                break;
        }

        // Exact class comparison, so only a TxjsOptionView itself is judged and a subclass would
        // not be.
        if(view.getClass() == TxjsOptionView.class)
            handleAnswer((TxjsOptionView) view);
    }
}
