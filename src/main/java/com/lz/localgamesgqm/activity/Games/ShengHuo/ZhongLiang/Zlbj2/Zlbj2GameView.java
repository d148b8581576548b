/*
 * Runs one two-choice round: out of two pictures, the player must tap the one from the "hevey"
 * pool. The constructor builds two pools of mipmap ids by looking up names hevey1 to hevey24 and
 * light1 to light30. Each shuffleOptions call draws one picture from each pool as the answer and
 * the distractor, then places them on the two option views in random order. A tap locks both
 * options and shows right or wrong, and after 1.5 s it reports to the delegate. After a wrong tap
 * the same pair is unlocked for another try.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang.Zlbj2;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lz.localgamesgqm.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.OptionStatus;
import unnamed.SoundPlayer;

public class Zlbj2GameView extends FrameLayout {
    public List<Integer> heveyPicIds;
    public List<Integer> lightPicIds;

    public Zlbj2OptionView option0;
    public Zlbj2OptionView option1;
    public Zlbj2OptionView[] options;
    /**
     * Resource id of the correct picture for the current round; the tapped option's picId is
     * compared against it.
     */
    public int answerPicId = 0;
    public boolean busy = false;
    public ClickFilter clickGuard;
    public GameCallback delegate;

    public Zlbj2GameView(@NonNull Context context) {
        this(context, null);
    }

    public View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onOptionClick(view);
        }
    };

    public Zlbj2GameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Zlbj2GameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.view_zlbj2, null);
        addView(view, new FrameLayout.LayoutParams(-1, -1));
        setClipChildren(false);

        // Any tap for which clickGuard.isFastClick returns true is dropped before the answer is
        // checked.
        clickGuard = new ClickFilter();


        option0 = findViewById(R.id.optionview_0);
        option1 = findViewById(R.id.optionview_1);


        options = new Zlbj2OptionView[]{option0, option1};

        for (Zlbj2OptionView opt : options) {
            opt.setOnClickListener(optionClickListener);
        }

        // The cast requires this view to be created with an Activity as its context; any other
        // context makes it throw.
        Activity activity = (Activity) getContext();
        heveyPicIds = new ArrayList<>();
        for(int i=1;i<=24;i++) {
            // getIdentifier returns 0 when no mipmap has that name, and such a 0 is still added to
            // the pool.
            int picId = activity.getResources().getIdentifier("hevey"+i,"mipmap",activity.getPackageName());
            heveyPicIds.add(picId);
        }

        lightPicIds = new ArrayList<>();
        for(int i=1;i<=30;i++) {
            int picId = activity.getResources().getIdentifier("light"+i,"mipmap",activity.getPackageName());
            lightPicIds.add(picId);
        }

    }

    public void shuffleOptions(){
        // Each call reshuffles the whole pool, so a picture can come back in later rounds.
        Collections.shuffle(heveyPicIds);
        Collections.shuffle(lightPicIds);

        if (delegate != null) {
            delegate.onQuestion("比一比哪个更重？", R.raw.zlbj2);
        }

        // After the shuffle, index 0 of each pool is a random pick: the first from the hevey pool
        // is always the answer, and the first from the light pool is always the distractor.
        answerPicId = heveyPicIds.get(0);

        List<Integer> optionPicIds = new ArrayList<>();
        optionPicIds.add(answerPicId);
        optionPicIds.add(lightPicIds.get(0));

        // Without this shuffle the answer would always land on option0.
        Collections.shuffle(optionPicIds);

        for(int i=0;i<options.length;i++){
            Zlbj2OptionView option = options[i];
            option.setPicId(optionPicIds.get(i));
            option.setOptionStatus(OptionStatus.Normal);
            // Reset to Normal and clickable here, because checkAnswer left both options locked
            // after a right answer.
            option.setClickable(true);
        }
    }

    public final void onOptionClick(View view) {
        if (this.clickGuard.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        // Only an exact Zlbj2OptionView class gets checked; subclasses are ignored.
        if (view.getClass() == Zlbj2OptionView.class) {
            checkAnswer((Zlbj2OptionView) view);
        }
    }

    public final void checkAnswer(final Zlbj2OptionView opt) {
        // Both options stay locked for the 1.5 s feedback, so a second tap cannot report again.
        for (Zlbj2OptionView option : options) {
            option.setClickable(false);
        }

        if (opt.getPicId() == answerPicId) {
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_right);
            opt.setOptionStatus(OptionStatus.Right);
            // The delay lets the right mark show before the delegate advances, which replaces the
            // pair through shuffleOptions.
            option0.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) {
                        delegate.onAnswerRight();
                    }
                }
            }, 1500L);
        } else {
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_error);
            opt.setOptionStatus(OptionStatus.Wrong);
            option0.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A wrong tap keeps the same pair: the mark is cleared and both options
                    // unlocked before the delegate is told.
                    opt.setOptionStatus(OptionStatus.Normal);
                    for (Zlbj2OptionView option : options) {
                        option.setClickable(true);
                    }
                    if (delegate != null) {
                        delegate.onAnswerWrong();
                    }
                }
            }, 1500L);
        }
    }

    /**
     * Used to begin a run; later rounds call shuffleOptions directly, without the sound.
     */
    public void startRound() {
        this.shuffleOptions();
        SoundPlayer.getInstance(getContext()).play(R.raw.zlbj2);
    }

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }
}
