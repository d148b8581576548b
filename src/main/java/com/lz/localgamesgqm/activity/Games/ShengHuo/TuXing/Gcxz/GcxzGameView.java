/*
 * Runs one shape-matching question at a time. setupRound picks a random shape, shows one image of
 * it as the target, and places a second image of that shape among three images of other shapes in
 * four option views. A tap goes through onOptionClicked to checkAnswer, which locks all options,
 * marks the pick and, after 1500 ms, reports to the GameCallback delegate. Callbacks are skipped
 * while no delegate is set, so setDelegate belongs before startGame. startGame runs the first
 * round, and the caller drives later rounds by calling setupRound.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Gcxz;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.OptionStatus;
import unnamed.ResourceManager;
import unnamed.SoundPlayer;

/**
 * GcxzGameView shows one target shape image and four option images,
 * one of which has the same shape as the target.
 */
public class GcxzGameView extends FrameLayout {

    /**
     * Used by onOptionClicked to ignore taps that isFastClick reports as too quick.
     */
    public ClickFilter clickFilter;
    /**
     * Shape keys are shuffled each round, and the first entry picks the target shape; setupRound
     * compares against these same literals.
     */
    public List<String> shapeNames = new ArrayList<>();
    public List<Integer> circleIds;
    public List<Integer> rectangleIds;
    public List<Integer> squareIds;
    public List<Integer> starIds;
    public List<Integer> triangleIds;

    public ImageView picView;
    public GcxzOptionView optionView0;
    public GcxzOptionView optionView1;
    public GcxzOptionView optionView2;
    public GcxzOptionView optionView3;
    public GcxzOptionView[] optionViews;

    /**
     * Image of the correct option for the current round; checkAnswer compares the tapped option's
     * picResId with it.
     */
    public int answerResId = 0;
    /**
     * Limits the rule audio to the first startGame call on this view instance.
     */
    public boolean ruleShown = false;

    public GameCallback delegate;

    public OnClickListener optionClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onOptionClicked(v);
        }
    };

    public GcxzGameView(@NonNull Context context) {
        this(context, null);
    }

    public GcxzGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GcxzGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated without a parent, then added with match-parent params so the layout fills this
        // view.
        View contentView = inflate(context, R.layout.view_gcxz, null);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        clickFilter = new ClickFilter();

        picView = findViewById(R.id.iv_pic);
        optionView0 = findViewById(R.id.optionview_0);
        optionView1 = findViewById(R.id.optionview_1);
        optionView2 = findViewById(R.id.optionview_2);
        optionView3 = findViewById(R.id.optionview_3);
        optionViews = new GcxzOptionView[]{
                optionView0, optionView1, optionView2, optionView3,
        };

        for (GcxzOptionView view : optionViews) {
            view.setOnClickListener(optionClickListener);
        }

        // The context must be an Activity, otherwise this cast throws ClassCastException.
        Activity activity = (Activity)context;
        circleIds = ResourceManager.getInstance(activity).getCircleIds();
        rectangleIds = ResourceManager.getInstance(activity).getRectangleIds();
        squareIds = ResourceManager.getInstance(activity).getSquareIds();
        starIds = ResourceManager.getInstance(activity).getStarIds();
        triangleIds = ResourceManager.getInstance(activity).getTriangleIds();

        shapeNames.add("circle");
        shapeNames.add("rectangle");
        shapeNames.add("square");
        shapeNames.add("star");
        shapeNames.add("triangle");
    }

    public void setupRound() {
        // Every list is reordered in place, so indexes 0 and 1 of each give a fresh random pick
        // each round.
        Collections.shuffle(shapeNames);
        Collections.shuffle(circleIds);
        Collections.shuffle(rectangleIds);
        Collections.shuffle(squareIds);
        Collections.shuffle(starIds);
        Collections.shuffle(triangleIds);

        int answerShapeId = 0;

        // The target is image 0 of the chosen shape and the correct option is image 1, so each
        // shape list needs at least two entries or get(1) throws. For "star", the target is
        // starIds[0] and the answer is starIds[1].
        String shapeName = shapeNames.get(0);
        if (shapeName == "circle") {
            answerShapeId = circleIds.get(0);
            answerResId = circleIds.get(1);
        } else if (shapeName == "rectangle") {
            answerShapeId = rectangleIds.get(0);
            answerResId = rectangleIds.get(1);
        } else if (shapeName == "square") {
            answerShapeId = squareIds.get(0);
            answerResId = squareIds.get(1);
        } else if (shapeName == "star") {
            answerShapeId = starIds.get(0);
            answerResId = starIds.get(1);
        } else if (shapeName == "triangle") {
            answerShapeId = triangleIds.get(0);
            answerResId = triangleIds.get(1);
        }

        picView.setImageResource(answerShapeId);

        // Wrong options use image 0 of each other shape. The four candidates are shuffled and
        // three are kept, so one non-target shape is left out each round.
        List<Integer> answerList = new ArrayList<>();
        List<Integer> wrongList = new ArrayList<>();
        if (shapeName != "circle") {
            wrongList.add(circleIds.get(0));
        }
        if (shapeName != "rectangle") {
            wrongList.add(rectangleIds.get(0));
        }
        if (shapeName != "square") {
            wrongList.add(squareIds.get(0));
        }
        if (shapeName != "star") {
            wrongList.add(starIds.get(0));
        }
        if (shapeName != "triangle") {
            wrongList.add(triangleIds.get(0));
        }

        Collections.shuffle(wrongList);
        answerList.add(answerResId);
        answerList.add(wrongList.get(0));
        answerList.add(wrongList.get(1));
        answerList.add(wrongList.get(2));
        // This shuffle spreads the answer over the four slots; the loop below needs exactly as
        // many entries as there are option views.
        Collections.shuffle(answerList);

        for (int i = 0;i < optionViews.length;i++) {
            GcxzOptionView view = optionViews[i];

            view.setPicResId(answerList.get(i));

            // Clears marks and re-enables taps left over from the previous round.
            view.setOptionStatus(OptionStatus.Normal);

            view.setClickable(true);
        }
    }

    public final void onOptionClicked(View view) {
        if (clickFilter.isFastClick(view)) {
            return;
        }

        int id = view.getId();

        // Exact class match, so a subclass of GcxzOptionView would be ignored.
        if (view.getClass() == GcxzOptionView.class) {
            checkAnswer((GcxzOptionView)view);
        }
    }

    public final void checkAnswer(final GcxzOptionView optionView) {
        // Locking every option first blocks further taps during the 1500 ms feedback delay.
        for (GcxzOptionView view : optionViews) {
            view.setClickable(false);
        }

        if (optionView.getPicResId() ==  answerResId) {
            //Answer Right
            optionView.setOptionStatus(OptionStatus.Right);

            SoundPlayer.getInstance(getContext()).play(R.raw.answer_right);

            // After a right answer the options stay locked until the next setupRound re-enables
            // them.
            picView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) {
                        delegate.onAnswerRight();
                    }
                }
            }, 1500);
        } else {
            //Answer Wrong
            optionView.setOptionStatus(OptionStatus.Wrong);

            SoundPlayer.getInstance(getContext()).play(R.raw.answer_error);

            YoYo.with(Techniques.Shake).duration(100).playOn(optionView);

            // After a wrong pick the mark is cleared and the options are unlocked before the
            // delegate is told, so the same question can be retried.
            picView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    optionView.setOptionStatus(OptionStatus.Normal);

                    for (GcxzOptionView view : optionViews) {
                        view.setClickable(true);
                    }

                    if (delegate != null) {
                        delegate.onAnswerWrong();
                    }
                }
            }, 1500);
        }
    }

    public void setDelegate(GameCallback callback) {
        this.delegate = callback;
    }

    public void startGame() {
        setupRound();

        if (!ruleShown) {
            ruleShown = true;

            SoundPlayer.getInstance(getContext()).play(R.raw.gcxz_rule);
        }

        // The same rule audio id goes to the delegate on every call, even when the rule sound
        // itself was skipped.
        if (delegate != null) {
            delegate.onQuestion("观察一下，与目标图案形状一样的是哪个呢？", R.raw.gcxz_rule);
        }
    }

}
