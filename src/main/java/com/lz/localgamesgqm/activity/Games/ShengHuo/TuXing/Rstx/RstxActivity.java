/*
 * Runs one round of a picture-choice quiz and then offers another round. resetRound refills a
 * shuffled key list and shows the question at questionIndex in the RtxGameView. The view reports
 * back through a GameCallback. A right answer moves the navigation progress and the index forward.
 * Wrong answers add to errorCount, at most once per question. After the last question,
 * advanceQuestion consumes a TiliManager unit for gameTag, shows an interstitial and puts a finish
 * panel into floatContainer. From that panel the next round starts only when TiliManager still
 * reports tili, or after the NoTiliFloatView completes.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Rstx;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.activity.Games.Com.ComNavView;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;
import com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Rstx.Rtx.RtxGameView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.ClickCallback;
import unnamed.ClickFilter;
import unnamed.DialogHelper;
import unnamed.FloatViewHelper;
import unnamed.GameCallback;
import unnamed.GameScene;
import unnamed.SoundPlayer;
import unnamed.TiliManager;

public class RstxActivity extends BaseActivity {

    private ComNavView navView;

    private FrameLayout floatContainer;

    private RtxGameView gameView;

    /**
     * 1-based position in the round. showQuestion reads questionKeys at questionIndex-1, so valid
     * values run from 1 to totalQuestions.
     */
    private int questionIndex;

    //保存答错的题目数量
    private int errorCount;

    /**
     * Holds the questionIndex last counted in errorCount. 0 means none yet, since questionIndex
     * starts at 1.
     */
    private int wrongIndex;

    private ClickCallback clickCallback = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            onViewClicked(v);
        }
    };

    private String gameName;

    private String gameTag;

    /**
     * Fast repeat clicks are dropped by ClickFilter before the id switch is reached.
     */
    public void onViewClicked(View v){
        if (ClickFilter.isFastClick(v)){
            return;
        }
        switch (v.getId()){

            default:break;
        }
    }

    /**
     * 题目关键词集合
     */
    private List<String> questionKeys = new ArrayList<>();

    /**
     * Length of a round. It must stay at or below the 14 keys that shuffleQuestionKeys builds, or
     * showQuestion indexes past the end of the list.
     */
    private int totalQuestions = 10;

    /**
     * Maps the 1-based index to the list, for example questionIndex 3 loads questionKeys.get(2),
     * then makes the game view visible.
     */
    private void showQuestion(){
        String key = questionKeys.get(questionIndex-1);
        gameView.loadQuestion(key);
        gameView.setVisibility(View.VISIBLE);
    }

    /**
     * Refills the list with the seven keys in random order, then a separately shuffled copy, so it
     * holds 14 entries. A 10-question round may repeat a key but stays inside the list.
     */
    private void shuffleQuestionKeys(){
        questionKeys.clear();
        questionKeys.add("zfx");
        questionKeys.add("cfx");
        questionKeys.add("sjx");
        questionKeys.add("yx");
        questionKeys.add("xx");
        questionKeys.add("pxsbx");
        questionKeys.add("tx");
        Collections.shuffle(questionKeys);

        List<String> backups = new ArrayList<>();
        backups.addAll(questionKeys);
        Collections.shuffle(backups);
        questionKeys.addAll(backups);
    }

    /**
     * Keys are rebuilt before showQuestion reads them. The progress display is reset to 0, and
     * wrongIndex goes back to 0 so that a wrong tap on question 1 is counted.
     */
    private void resetRound(){
        shuffleQuestionKeys();
        navView.setTotal(totalQuestions);
        navView.setTimuXh(0);

        questionIndex = 1;
        errorCount = 0;
        wrongIndex = 0;
        showQuestion();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rstx);
        // Must follow setContentView, because initViews looks up navView, rtxGameView and fl_float
        // in that layout.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SoundPlayer instance is released together with this screen.
        SoundPlayer.getInstance(this).release();
    }

    private void initViews(){
        gameName = "rstx";
        gameTag = "tl_rstx";
        AnalyticsManager.get(this).trackMtype(gameName);

        navView = findViewById(R.id.navView);
        gameView = findViewById(R.id.rtxGameView);
        floatContainer = findViewById(R.id.fl_float);

        // This callback is the only route by which the game view's results reach the round state.
        GameCallback callback = new GameCallback() {
            @Override
            public void onQuestion(String title, int audioId) {
                navView.setTitle(title);
                navView.setRawId(audioId);
            }

            @Override
            public void onAnswerRight() {
                // Progress shows the number of the question just solved before the index moves on.
                navView.setTimuXh(questionIndex);
                advanceQuestion();
            }

            @Override
            public void onAnswerWrong(){
                //每道题只记录一次答错
                if (wrongIndex != questionIndex){
                    // Two wrong taps on question 4 set wrongIndex to 4 and raise errorCount once;
                    // the second tap finds wrongIndex equal to 4 and is ignored.
                    wrongIndex = questionIndex;
                    errorCount++;
                }
            }
        };

        gameView.setDelegate(callback);
        // In the Normal scene the game view unlocks the options after a wrong answer, so only a
        // right answer ever calls onAnswerRight and advances.
        gameView.setGameOriginScene(GameScene.Normal);

        // Runs after setDelegate, so the first question's onQuestion already reaches navView.
        resetRound();
    }

    /**
     * With totalQuestions 10, a call at questionIndex 9 moves to question 10, and a call at
     * questionIndex 10 ends the round.
     */
    private void advanceQuestion(){
        if (questionIndex >= totalQuestions){
            TiliManager.consumeTili(this,gameTag);
            AdManager.getInstance().showInterstitial(this);

            final RoundFinishFloatView finishView = new RoundFinishFloatView(this);
            // The finish panel receives the round length and the number of questions that had at
            // least one wrong answer.
            finishView.showResult(totalQuestions,errorCount);
            finishView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                @Override
                public void next() {
                    // A new round needs tili for gameTag. Without it, the NoTiliFloatView either
                    // restarts the round through onComplete or closes the screen.
                    if (TiliManager.hasTili(RstxActivity.this,gameTag)){
                        resetRound();
                    }else{
                        NoTiliFloatView noTiliView = new NoTiliFloatView(RstxActivity.this);
                        noTiliView.showView(gameName,gameTag,true);
                        noTiliView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                            @Override
                            public void onComplete() {
                                resetRound();
                            }

                            @Override
                            public void close() {
                                finish();
                            }
                        });
                        FloatViewHelper.addViewIfEmpty(floatContainer,noTiliView);
                    }
                }

                @Override
                public void onIndex() {
                    DialogHelper.show(RstxActivity.this,"","");
                }

                @Override
                public void close() {
                    finish();
                }
            });
            FloatViewHelper.addViewIfEmpty(floatContainer,finishView);

            // The return leaves questionIndex at totalQuestions, so no question beyond the round
            // is shown.
            return;
        }
        questionIndex++;
        showQuestion();
    }

}
