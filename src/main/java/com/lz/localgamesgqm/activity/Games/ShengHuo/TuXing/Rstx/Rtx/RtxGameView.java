/*
 * Shows one picture question with four tappable options and reports the outcome to a GameCallback.
 * loadQuestion makes a random picture of the key the answer and adds one picture from each of
 * three shuffled LevelConfig entries. It shuffles the four pictures into the options and sends the
 * title and audio id to the delegate. Clicks pass through clickGuard to checkAnswer, which locks
 * every option, plays a sound, marks the tapped option, and informs the delegate 1500 ms later on
 * the main thread. In the Exam scene a wrong answer leaves the options locked; in any other scene
 * they are unlocked and reset for a retry. The hosting context must be an Activity, since
 * loadQuestion casts it.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Rstx.Rtx;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.GameScene;
import unnamed.LevelConfig;
import unnamed.OptionStatus;
import unnamed.RandomUtil;
import unnamed.ResourceManager;
import unnamed.ScreenUtil;
import unnamed.SoundPlayer;

public class RtxGameView extends FrameLayout {

    private GameCallback delegate;

    private GameScene gameScene;

    private RtxOptionView optionA, optionB, optionC, optionD;
    private RtxOptionView[] options;

    /**
     * Resource id of the correct picture, set by loadQuestion and compared against the tapped
     * option's picId.
     */
    private int answerPicId;

    /**
     * Bound to the main looper, so the delayed results run on the UI thread where views may be
     * changed.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private boolean answering = false;

    private ClickFilter clickGuard;

    private OnClickListener optionClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            handleClick(v);
        }
    };

    /**
     * Only views whose class is exactly RtxOptionView reach checkAnswer.
     */
    private void handleClick(View v){
        if (clickGuard.isFastClick(v)){
            return;
        }
       switch (v.getId()){

           default:break;
       }
       if (v.getClass() == RtxOptionView.class){
           checkAnswer((RtxOptionView)v);
       }
    }

    public RtxGameView(@NonNull Context context) {
        this(context, null);
    }

    public RtxGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RtxGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = View.inflate(context, R.layout.view_rsxz_rtx, null);
        // The layout is inflated without a root, so it is added here with MATCH_PARENT to fill
        // this view.
        addView(v,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        clickGuard = new ClickFilter();

        optionA = findViewById(R.id.optionview_0);
        optionB = findViewById(R.id.optionview_1);
        optionC = findViewById(R.id.optionview_2);
        optionD = findViewById(R.id.optionview_3);
        options = new RtxOptionView[]{optionA,optionB,optionC,optionD};
        for (RtxOptionView o : options){
            o.setOnClickListener(optionClickListener);
        }

        final LinearLayout container = findViewById(R.id.ll_container);
        // Posted so that it runs after layout, when getWidth returns the measured width. For
        // example, on a 1000 px screen the limit is 900; a 1200 px container is scaled by 0.75 on
        // both axes, and a narrower one is left unscaled.
        container.post(new Runnable() {
            @Override
            public void run() {
                float width = container.getWidth();
                float maxWidth = ScreenUtil.getScreenWidth(getContext()) * 0.9f;
                if (width > maxWidth){
                    float scale = maxWidth / width;
                    container.setScaleX(scale);
                    container.setScaleY(scale);
                }
            }
        });
    }

    /**
     * All options are locked first, so no second tap can be judged during the 1500 ms delay.
     */
    private void checkAnswer(final RtxOptionView option){
        for (RtxOptionView p : options){
            p.setClickable(false);
        }
        if (option.getPicId() == answerPicId){
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_right);
            option.setOptionStatus(OptionStatus.Right);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null){
                        delegate.onAnswerRight();
                    }
                }
            },1500);
        }else{
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_error);
            option.setOptionStatus(OptionStatus.Wrong);
            YoYo.with(Techniques.Shake).duration(100).playOn(option);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // In Exam the wrong option keeps its Wrong look and every option stays
                    // unclickable until the next loadQuestion unlocks them.
                    if (gameScene == GameScene.Exam){
                        if (delegate != null){
                            delegate.onAnswerWrong();
                        }
                    }else{
                        // Outside Exam the options are unlocked and the wrong mark is cleared
                        // before the delegate hears of the error, so the player can try again.
                        for (RtxOptionView p : options){
                            p.setClickable(true);
                        }
                        option.setOptionStatus(OptionStatus.Normal);
                        if (delegate != null){
                            delegate.onAnswerWrong();
                        }
                    }
                }
            },1500);
        }
    }

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public void setGameOriginScene(GameScene gameScene) {
        this.gameScene = gameScene;
    }

    public void loadQuestion(String key){
        String title = LevelConfig.getName(key);
        // The prompt audio is the raw resource named by the key followed by "1". Its id is both
        // played here and passed to the delegate.
        int audioId = ((Activity)getContext()).getResources()
                .getIdentifier(key+"1","raw",((Activity)getContext()).getPackageName());
        SoundPlayer.getInstance(getContext()).play(audioId);
        if (delegate != null){
            // The prompt asks which option is the named item, using LevelConfig.getName for the
            // key.
            delegate.onQuestion("哪个是"+title+"？",audioId);
        }
        List<Integer> ids = ResourceManager.getInstance((Activity) getContext()).getPicList(key).getPicIds();
        // The answer is one random picture of the key's own list, at an index between 0 and
        // size-1.
        int rightIndex = RandomUtil.randomInt(0,ids.size()-1);
        answerPicId = ids.get(rightIndex);

        List<Integer> pickIds = new ArrayList<>();

        //其他三个图片
        List<LevelConfig> levels = ResourceManager.getInstance((Activity) getContext()).getLevels(key);
        // Shuffling changes which LevelConfig entries supply the three other pictures. The list
        // needs at least three entries or levels.get fails.
        Collections.shuffle(levels);

        pickIds.add(answerPicId);
        for (int i = 0;i < 3;i++){
            LevelConfig level = levels.get(i);
            List<Integer> pool = level.getPicIds();
            // Shuffling each pool and taking its first entry yields a random picture from that
            // level.
            Collections.shuffle(pool);
            pickIds.add(pool.get(0));
        }
        // Shuffles the answer together with the three others so it does not always land on
        // optionA.
        Collections.shuffle(pickIds);

        // Each option gets its picture, a Normal look and clickability back, undoing the lock left
        // by the previous checkAnswer.
        for (int i = 0;i < options.length;i++){
                RtxOptionView p = options[i];
                p.setPicId(pickIds.get(i));
                p.setOptionStatus(OptionStatus.Normal);
                p.setClickable(true);
        }
    }

}
