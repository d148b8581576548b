/*
 * Runs a quiz screen for one of seven arithmetic game views, chosen by the "mtype" extra, in
 * rounds of ten questions. initViews reads the extras and gives one shared GameCallback and the
 * mtype to every game view. It then posts initGame, which resets the counters and lets
 * showGameView reveal the matching view. Each right answer schedules nextQuestion on handler after
 * Config.Next_Level_Delay, which either loads the next question or, after the last one, consumes
 * tili and overlays a result view. That view's buttons restart the round, ask for more tili or
 * close the screen, while wrong answers are tallied at most once per question in errorCount.
 */
package com.lz.localgamesgqm.activity.Games.JiaJian;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lz.localgamesgqm.bean.Config;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.activity.Games.Com.ComNavView;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;
import com.lz.localgamesgqm.bean.LevelBean;

import unnamed.AnalyticsManager;
import unnamed.ClickCallback;
import unnamed.ClickFilter;
import unnamed.AdManager;
import unnamed.DialogHelper;
import unnamed.FloatViewHelper;
import unnamed.GameCallback;
import unnamed.SoundPlayer;
import unnamed.TiliManager;

public class JjjsActivity extends BaseActivity {

    /**
     * Game type key from the intent. It selects the visible game view in showGameView and is
     * handed to every view, whose createQuestion reads it to set the number range.
     */
    public String mtype;
    /**
     * Scene key passed to TiliManager when a finished round consumes tili and when the next round
     * checks for it, and also passed to the no-tili view.
     */
    public String tiliScene;
    /**
     * A positive value from the intent keeps initGame and nextQuestion from doing anything;
     * initGame sets it back to 0.
     */
    public int levelNo;
    public int levelStars;

    /**
     * Holds the round-finish and no-tili overlay views.
     */
    public FrameLayout floatContainer;

    public ComNavView navView;
    public JiaflxGameView jiaflxGameView;
    public JianflxGameView jianflxGameView;
    public JjhhGameView jjhhGameView;
    public LjqhGameView ljqhGameView;
    public LjqcGameView ljqcGameView;
    public CsfGameView csfGameView;
    public PsfGameView psfGameView;

    /**
     * 1-based index of the question on screen within the current round, running from 1 to total.
     */
    public int round;
    /**
     * Questions per round; initGame sets it to 10.
     */
    public int total;
    /**
     * Number of questions in the round that drew at least one wrong tap. It is shown on the result
     * view and cleared by resetRound.
     */
    public int errorCount;
    /**
     * The round value at the last counted wrong tap, so repeated wrong taps on one question add 1
     * to errorCount and no more.
     */
    public int lastQuestion;
    /**
     * Raw id of the hint sound last played. 0 means none yet, so the next hint sound will play.
     */
    public int playedSoundRawId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before the layout is inflated so the game fills the whole
        // display.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_jjjs);
        initViews();
    }

    public final void initViews() {
        Intent intent = getIntent();
        // Both string extras are required. levelNo defaults to 0, which leads to the
        // generated-question path below.
        this.mtype = intent.getStringExtra("mtype");
        this.tiliScene = intent.getStringExtra("tiliScene");
        this.levelNo = intent.getIntExtra("levelNo", 0);
        this.levelStars = intent.getIntExtra("levelStars", 1);

        // Without a type or scene nothing can be shown or charged, so the screen closes before any
        // view is wired or the game is posted.
        if (TextUtils.isEmpty(this.mtype) || TextUtils.isEmpty(this.tiliScene)) {
            finish();
            return;
        }

        AnalyticsManager.get(this).trackMtype(this.mtype);

        this.floatContainer = findViewById(R.id.fl_float);

        // Taps go through backClickListener to backClick, which drops fast repeats.
        findViewById(R.id.iv_back).setOnClickListener(backClickListener);

        // One callback instance serves all seven game views. Only the visible view produces
        // questions, so the round state here sees a single stream of events.
        GameCallback gameDelegate = new GameCallback() {

            @Override
            public void onQuestion(String hint, int soundRawId) {
                // The navigation bar shows the hint text and is also given the sound id.
                navView.setTitle(hint);
                navView.setRawId(soundRawId);

                // The sound plays only when the raw id changes. The game views pass the same id
                // for every question, so it plays for the first question after initGame resets
                // playedSoundRawId to 0, and not again on later questions or rounds.
                if (soundRawId > 0) {
                    if (soundRawId != playedSoundRawId) {
                        playedSoundRawId = soundRawId;
                        SoundPlayer.getInstance(JjjsActivity.this).play(soundRawId);
                    }
                }
            }

            // lastQuestion starts at 0 and round starts at 1, so the first wrong tap in round 1
            // counts. errorCount is the second figure shown on the round-finish view.
            @Override
            public void onAnswerWrong() {
                // count each round with a wrong answer only once
                if (lastQuestion != round) {
                    lastQuestion = round;
                    errorCount++;
                }
            }

            @Override
            public void onAnswerRight() {
                // Advancing is delayed so the filled-in answer and tick stay visible first.
                // setTimuXh(round) shows how many questions are done before nextQuestion moves on:
                // after a right answer to question 3, progress reads 3 and round becomes 4.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navView.setTimuXh(round);
                        nextQuestion();
                    }
                }, Config.Next_Level_Delay);
            }
        };

        {
            // Every view gets the delegate and mtype here, before any question is built, because
            // createQuestion reads mtype and answer events go to the delegate.
            navView = findViewById(R.id.navView);

            jiaflxGameView = findViewById(R.id.gameView_jiaflx);
            jiaflxGameView.setDelegate(gameDelegate);
            jiaflxGameView.setMtype(mtype);

            jianflxGameView = findViewById(R.id.gameView_jianflx);
            jianflxGameView.setDelegate(gameDelegate);
            jianflxGameView.setMtype(mtype);

            jjhhGameView = findViewById(R.id.gameView_jjhh);
            jjhhGameView.setDelegate(gameDelegate);
            jjhhGameView.setMtype(mtype);

            ljqhGameView = findViewById(R.id.gameView_ljqh);
            ljqhGameView.setDelegate(gameDelegate);
            ljqhGameView.setMtype(mtype);

            ljqcGameView = findViewById(R.id.gameView_ljqc);
            ljqcGameView.setDelegate(gameDelegate);
            ljqcGameView.setMtype(mtype);

            csfGameView = findViewById(R.id.gameView_csf);
            csfGameView.setDelegate(gameDelegate);
            csfGameView.setMtype(mtype);

            psfGameView = findViewById(R.id.gameView_psf);
            psfGameView.setDelegate(gameDelegate);
            psfGameView.setMtype(mtype);
        }


        final FrameLayout fl_container = findViewById(R.id.fl_container);
        // Posting defers initGame until the container is attached and onCreate has returned, so
        // all views are wired before the first question is generated.
        fl_container.post(new Runnable() {
            @Override
            public void run() {
                // With a positive levelNo from the intent, no question is ever shown on this
                // screen.
                if (levelNo <= 0) {
                    // 处理加减乘除游戏相关内容
                    initGame();
                }
            }
        });
    }

    /**
     * Starts the first round. errorCount and lastQuestion are not touched here; they are still 0
     * on first start, and resetRound clears them for later rounds.
     */
    public final void initGame() {
        this.round = 1;
        this.total = 10;
        this.levelNo = 0;
        // Clearing this lets the hint sound play again for the new game's first question.
        this.playedSoundRawId = 0;

        navView.setTotal(total);
        // Progress starts at 0 answered questions out of total.
        navView.setTimuXh(0);
        navView.setLevelNo(levelNo);

        // Passing null selects the generated-question branch, the only one showGameView acts on.
        showGameView(null);
    }

    /**
     * Run once when a result with request code 1 reports a successful payment, then cleared; see
     * onActivityResult.
     */
    public Runnable pendingPayAction;

    /**
     * Called after each right answer once the delay has passed. Round numbers below total move on
     * to a new question; at total the round ends.
     */
    public final void nextQuestion() {
        if (this.levelNo <= 0) {
            // With total 10, right answers to questions 1 to 9 raise round to 2 through 10. The
            // right answer to question 10 finds round == 10 and ends the round.
            if (this.round >= this.total) {
                // Tili is charged once per finished round, before the result is shown, whatever
                // the player taps next.
                TiliManager.consumeTili(this, this.tiliScene);

                // Shared by the "has tili" path and the no-tili completion path. It resets
                // progress, round and the mistake count.
                final Runnable resetRound = new Runnable() {
                    @Override
                    public void run() {
                        navView.setTimuXh(0);
                        round = 1;
                        errorCount = 0;
                        lastQuestion = 0;
                        showGameView(null);
                    }
                };

                // Shows the question count and the mistake count, e.g. 10 and 2 if two questions
                // drew wrong taps.
                RoundFinishFloatView roundFinishFloatView = new RoundFinishFloatView(this);
                roundFinishFloatView.showResult(total, errorCount);
                roundFinishFloatView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
                    @Override
                    public void next() {
                        // Tili is checked again before the next round. If it has run out, the
                        // no-tili view decides between restarting and leaving.
                        if (TiliManager.hasTili(JjjsActivity.this, JjjsActivity.this.tiliScene)) {
                            resetRound.run();
                        } else {
                            NoTiliFloatView noTiliView = new NoTiliFloatView(JjjsActivity.this);
                            noTiliView.showView(JjjsActivity.this.mtype, JjjsActivity.this.tiliScene, true);
                            noTiliView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                                @Override
                                public void onComplete() {
                                    resetRound.run();
                                }

                                @Override
                                public void close() {
                                    // Closing the no-tili view leaves the screen instead of
                                    // starting a round.
                                    finish();
                                }
                            });
                            FloatViewHelper.addViewIfEmpty(floatContainer, noTiliView);
                        }
                    }

                    @Override
                    public void onIndex() {
                        DialogHelper.show(JjjsActivity.this, "", "");
                    }

                    @Override
                    public void close() {
                        finish();
                    }
                });
                FloatViewHelper.addViewIfEmpty(floatContainer, roundFinishFloatView);
            } else {
                round += 1;
                showGameView(null);
            }
        }
    }

    /**
     * Finishes the screen for the back button only, after fast repeated taps are dropped.
     */
    public final void backClick(View view) {
        if (ClickFilter.isFastClick(view)) {
            return;
        }
        final int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * After the normal finish, it releases the ad manager and drops every pending runnable and
     * message on handler. This stops a delayed nextQuestion from firing and showing a result view
     * on a finishing screen.
     */
    @Override
    public void finish() {
        super.finish();
        AdManager.getInstance().release();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Hides all seven game views, then shows the one whose family matches mtype and has it build a
     * question. Five families accept the 10, 20, 50 and 100 ranges; csf and psf only take 20. A
     * non-null levelBean or an unmatched mtype leaves every view hidden.
     */
    public final void showGameView(LevelBean levelBean) {
        jiaflxGameView.setVisibility(View.GONE);
        jianflxGameView.setVisibility(View.GONE);
        jjhhGameView.setVisibility(View.GONE);
        ljqhGameView.setVisibility(View.GONE);
        ljqcGameView.setVisibility(View.GONE);
        csfGameView.setVisibility(View.GONE);
        psfGameView.setVisibility(View.GONE);

        if (levelBean == null) {
            // 处理加减乘除游戏相关内容
            if ("jjjs_10_jiaflx".equals(mtype)
                    || "jjjs_20_jiaflx".equals(mtype)
                    || "jjjs_50_jiaflx".equals(mtype)
                    || "jjjs_100_jiaflx".equals(mtype)) {
                jiaflxGameView.setVisibility(View.VISIBLE);
                jiaflxGameView.setLevel(levelBean);
            } else if ("jjjs_10_jianflx".equals(mtype)
                    || "jjjs_20_jianflx".equals(mtype)
                    || "jjjs_50_jianflx".equals(mtype)
                    || "jjjs_100_jianflx".equals(mtype)) {
                jianflxGameView.setVisibility(View.VISIBLE);
                jianflxGameView.setLevel(levelBean);
            } else if ("jjjs_10_jjhh".equals(mtype)
                    || "jjjs_20_jjhh".equals(mtype)
                    || "jjjs_50_jjhh".equals(mtype)
                    || "jjjs_100_jjhh".equals(mtype)) {
                jjhhGameView.setVisibility(View.VISIBLE);
                jjhhGameView.setLevel(levelBean);
            } else if ("jjjs_10_ljqh".equals(mtype)
                    || "jjjs_20_ljqh".equals(mtype)
                    || "jjjs_50_ljqh".equals(mtype)
                    || "jjjs_100_ljqh".equals(mtype)) {
                ljqhGameView.setVisibility(View.VISIBLE);
                ljqhGameView.loadLevel(levelBean);
            } else if ("jjjs_10_ljqc".equals(mtype)
                    || "jjjs_20_ljqc".equals(mtype)
                    || "jjjs_50_ljqc".equals(mtype)
                    || "jjjs_100_ljqc".equals(mtype)) {
                ljqcGameView.setVisibility(View.VISIBLE);
                ljqcGameView.loadLevel(levelBean);
            } else if ("jjjs_20_csf".equals(mtype)) {
                navView.hideIcons();
                csfGameView.setVisibility(View.VISIBLE);
                csfGameView.loadLevel(levelBean);
            } else if ("jjjs_20_psf".equals(mtype)) {
                navView.hideIcons();
                psfGameView.setVisibility(View.VISIBLE);
                psfGameView.loadLevel(levelBean);
            }
        }
    }

    /**
     * The field initializer runs during construction, so the listener exists before initViews
     * attaches it in onCreate.
     */
    public ClickCallback backClickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            backClick(v);
        }
    };

    /**
     * Only a result with request code 1, RESULT_OK and a true "paysuccess" extra runs
     * pendingPayAction. A null intent or any other result leaves it pending.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (1 == requestCode && RESULT_OK == resultCode) {
            boolean paysuccess = data.getBooleanExtra("paysuccess", false);
            if (paysuccess && pendingPayAction != null) {
                pendingPayAction.run();
                // Clearing after the run makes the action one-shot.
                pendingPayAction = null;
            }
        }
    }
}
