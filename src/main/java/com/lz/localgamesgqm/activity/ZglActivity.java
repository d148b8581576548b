/*
 * Runs a number-sequence quiz with a start page of eight lockable mode tiles. Each mode shows four
 * numbers from a fixed range with one hidden, to be picked from three options. A tile tap passes
 * LockPointManager.checkUnlock, then calls setMode, buildQuestions and showQuestion in that order:
 * questions are generated from mode, and showQuestion indexes the filled lists. Progress is saved
 * per gameKey as JSON. Once level passes 5, unlockAndStart consumes a chance under lockTag.
 * inputEnabled gates taps while a question is being set up or an answer is settling.
 */
package com.lz.localgamesgqm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.LockPointBean;
import com.lz.localgamesgqm.bean.TmBean;
import com.lz.localgamesgqm.view.FitSizeTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AdCallback;
import unnamed.AdManager;
import unnamed.AdPrefs;
import unnamed.LocalStore;
import unnamed.LockCheckCallback;
import unnamed.LockPointManager;
import unnamed.OnClickListenerAdapter;
import unnamed.RandomUtil;
import unnamed.ScreenUtils;
import unnamed.ScrollViewHelper;
import unnamed.SoundManager;

/**
 * Extends BaseActivity, which supplies the clickFilter and gson used below.
 */
public class ZglActivity extends BaseActivity {

    public RelativeLayout titleBar;
    public FrameLayout titleIndicator;
    public TextView levelText;
    /**
     * The number shown equals the current level, 1 to 5, and is set by the switch in showQuestion.
     */
    public View indicator1, indicator2, indicator3, indicator4, indicator5;
    /**
     * Start page holding the eight mode tiles; it is visible only in mode 0.
     */
    public HorizontalScrollView startScroll;

    /**
     * Lock overlays, one per mode tile; refreshLocks hides each one once its lock point reports
     * unlocked.
     */
    public FrameLayout lockContainerXls1_10, lockContainerTs1_10;
    public ImageView lockIconXls1_10, lockIconTs1_10;
    public FrameLayout lockContainerXls11_20, lockContainerTs11_20;
    public ImageView lockIconXls11_20, lockIconTs11_20;
    public FrameLayout lockContainerXls21_50, lockContainerTs21_50;
    public ImageView lockIconXls21_50, lockIconTs21_50;
    public FrameLayout lockContainerXls51_100, lockContainerTs51_100;
    public ImageView lockIconXls51_100, lockIconTs51_100;

    /**
     * 0 is the start page and 1 to 8 are quiz modes. Odd values build consecutive runs and even
     * values build stepped runs, and each odd/even pair shares one number range.
     */
    public int mode;
    /**
     * Questions shown in the current round, 0 before the first. showQuestion increments it on each
     * fresh draw, and a value above 5 ends the round.
     */
    public int level;
    /**
     * Quiz page, shown for modes 1 to 8 and hidden on the start page.
     */
    public LinearLayout digitPanel;
    /**
     * Frame images behind the four number slots; only the slot holding the hidden number shows
     * one.
     */
    public ImageView answerMark1, answerMark2, answerMark3, answerMark4;
    /**
     * Shown on the filled slot after a correct answer and hidden again when the next question is
     * drawn.
     */
    public ImageView rightIcon1, rightIcon2, rightIcon3, rightIcon4;
    public FitSizeTextView numText1, numText2, numText3, numText4;
    /**
     * The three option tiles. handleClick passes the tapped tile to checkGrxAnswer, which reads
     * the matching text view.
     */
    public FrameLayout grxFrame1, grxFrame2, grxFrame3;
    public TextView grxText1, grxText2, grxText3;

    /**
     * Text of the hidden number for the current question. It is empty while no question is active,
     * and checkGrxAnswer ignores taps in that state.
     */
    public String expectedAnswer;
    /**
     * Input gate checked by the mode tiles, the sound button and the option tiles. It is off while
     * a question is being set up or a correct answer waits for the next question.
     */
    public boolean inputEnabled;
    /**
     * When set, the next question displayed plays the title sound once and clears the flag. It is
     * set on entering a mode and at the end of each round.
     */
    public boolean pendingUnlock;

    /**
     * Host view handed to lock checks and dialogs. It is emptied and hidden when a deferred unlock
     * completes or a reward ad succeeds.
     */
    public FrameLayout floatContainer;
    /**
     * Deferred mode start, stored when a lock check waits for a payment result. onActivityResult
     * runs it once and then sets it to null.
     */
    public Runnable pendingAction;
    /**
     * Key under which AdPrefs counts chances for the current mode, for example tl_zgl_jd for mode
     * 1.
     */
    public String lockTag;
    /**
     * Lock point id of the current mode, also used as the LocalStore key for saved progress.
     */
    public String gameKey;

    /**
     * Main-thread handler for the delayed next-question post. Its callbacks are removed on back
     * and on finish, so a pending question never redraws after leaving.
     */
    public Handler mainHandler;

    /**
     * Questions for odd modes, rebuilt by buildQuestions. setLevel mutates the entries in place.
     */
    public List<TmBean> easyQuestions;
    /**
     * Questions for even modes, with the same lifecycle as easyQuestions.
     */
    public List<TmBean> hardQuestions;


    /**
     * Creates the handler and both lists before any view code runs, so buildQuestions can clear
     * the lists unconditionally.
     */
    public ZglActivity() {
        mainHandler=new Handler(Looper.getMainLooper());
        easyQuestions = new ArrayList<>();
        hardQuestions = new ArrayList<>();
    }

    /**
     * Syncs the eight lock overlays with LockPointManager. An unlocked point hides its overlay. A
     * locked point shows its overlay with gn_vip when the lock type is "2", and with gn_sps for
     * any other type, including null. It runs on every return to mode 0 and after each successful
     * unlock.
     */
    public final void refreshLocks() {
        LockPointBean lockBean1 = LockPointManager.getLockPoint("zgl_jd");
        if (lockBean1.isUnlock()) lockContainerXls1_10.setVisibility(View.GONE);
        else {
            lockContainerXls1_10.setVisibility(View.VISIBLE);
            if ("2".equals(lockBean1.getLocktype())) lockIconXls1_10.setImageResource(R.mipmap.gn_vip);
            else lockIconXls1_10.setImageResource(R.mipmap.gn_sps);
        }

        // The same rule repeats for each of the remaining lock points.
        LockPointBean lockBean2 = LockPointManager.getLockPoint("zgl_kn");
        if (lockBean2.isUnlock()) lockContainerTs1_10.setVisibility(View.GONE);
        else {
            lockContainerTs1_10.setVisibility(View.VISIBLE);
            if ("2".equals(lockBean2.getLocktype())) lockIconTs1_10.setImageResource(R.mipmap.gn_vip);
            else lockIconTs1_10.setImageResource(R.mipmap.gn_sps);
        }

        LockPointBean lockBean3 = LockPointManager.getLockPoint("zgl_xls_11_20");
        if (lockBean3.isUnlock()) lockContainerXls11_20.setVisibility(View.GONE);
        else {
            lockContainerXls11_20.setVisibility(View.VISIBLE);
            if ("2".equals(lockBean3.getLocktype())) lockIconXls11_20.setImageResource(R.mipmap.gn_vip);
            else lockIconXls11_20.setImageResource(R.mipmap.gn_sps);
        }

        LockPointBean lockBean4 = LockPointManager.getLockPoint("zgl_ts_11_20");
        if (lockBean4.isUnlock()) lockContainerTs11_20.setVisibility(View.GONE);
        else {
            lockContainerTs11_20.setVisibility(View.VISIBLE);
            if ("2".equals(lockBean4.getLocktype())) lockIconTs11_20.setImageResource(R.mipmap.gn_vip);
            else lockIconTs11_20.setImageResource(R.mipmap.gn_sps);
        }

        LockPointBean lockBean5 = LockPointManager.getLockPoint("zgl_xls_21_50");
        if (lockBean5.isUnlock()) lockContainerXls21_50.setVisibility(View.GONE);
        else {
            lockContainerXls21_50.setVisibility(View.VISIBLE);
            if ("2".equals(lockBean5.getLocktype())) lockIconXls21_50.setImageResource(R.mipmap.gn_vip);
            else lockIconXls21_50.setImageResource(R.mipmap.gn_sps);
        }

        LockPointBean lockBean6 = LockPointManager.getLockPoint("zgl_ts_21_50");
        if (lockBean6.isUnlock()) lockContainerTs21_50.setVisibility(View.GONE);
        else {
            lockContainerTs21_50.setVisibility(View.VISIBLE);
            if ("2".equals(lockBean6.getLocktype())) lockIconTs21_50.setImageResource(R.mipmap.gn_vip);
            else lockIconTs21_50.setImageResource(R.mipmap.gn_sps);
        }

        LockPointBean lockBean7 = LockPointManager.getLockPoint("zgl_xls_51_100");
        if (lockBean7.isUnlock()) lockContainerXls51_100.setVisibility(View.GONE);
        else {
            lockContainerXls51_100.setVisibility(View.VISIBLE);
            if ("2".equals(lockBean7.getLocktype())) lockIconXls51_100.setImageResource(R.mipmap.gn_vip);
            else lockIconXls51_100.setImageResource(R.mipmap.gn_sps);
        }

        LockPointBean lockBean8 = LockPointManager.getLockPoint("zgl_ts_51_100");
        if (lockBean8.isUnlock()) lockContainerTs51_100.setVisibility(View.GONE);
        else {
            lockContainerTs51_100.setVisibility(View.VISIBLE);
            if ("2".equals(lockBean8.getLocktype())) lockIconTs51_100.setImageResource(R.mipmap.gn_vip);
            else lockIconTs51_100.setImageResource(R.mipmap.gn_sps);
        }
    }

    /**
     * Forwards single-click events from every registered view to handleClick.
     */
    public OnClickListenerAdapter clickListener = new OnClickListenerAdapter() {
        @Override
        public void onSingleClick(View v) { handleClick(v); }
    };

    /**
     * Dispatches by view id: sound, back, the eight mode tiles and the three options. Each branch
     * returns, so at most one action runs per tap, and unlisted ids have no effect.
     */
    public final void handleClick(final View v) {
        // Taps that clickFilter flags as too fast are dropped before any branch runs.
        if (clickFilter.isFastClick(v)) return;
        int id = v.getId();

        if (id == R.id.iv_play_sound) {
            // Ignored while input is off. The gate is cleared and set again around the call, so an
            // enabled gate ends enabled.
            if (!inputEnabled) return;
            inputEnabled = false;
            SoundManager.getInstance().playTitleSound(ZglActivity.this);
            inputEnabled = true;
            return;
        }

        // On the start page back closes the activity; inside a mode it returns to the start page
        // instead.
        if (id == R.id.iv_back) {
            if (mode == 0) finish();
            else {
                SoundManager.getInstance().stop();
                // Removes a pending delayed showQuestion so it cannot redraw a question after the
                // mode is left.
                mainHandler.removeCallbacksAndMessages(null);
                setMode(0);
                // Re-enabled explicitly, because back may be pressed while an answer is settling
                // with input off.
                inputEnabled = true;
            }
            return;
        }

        // Mode 1 tile. The other seven tile branches repeat this flow, each with its own lock
        // point, lockTag and mode.
        if (id == R.id.fl_xls_mode_1_10) {
            if (!inputEnabled) return;
            final LockPointBean lockBean = LockPointManager.getLockPoint("zgl_jd");
            // Starts the mode. setMode must run before buildQuestions because the number range
            // comes from mode. buildQuestions must run before showQuestion because showQuestion
            // takes the list size as a modulus, which fails on empty lists.
            final Runnable unlockTask = new Runnable() {
                @Override
                public void run() {
                    // Input stays off until showQuestion finishes, and pendingUnlock makes the
                    // first question play the title sound.
                    inputEnabled = false; pendingUnlock = true;
                    gameKey = "zgl_jd";
                    lockTag = "tl_zgl_jd"; level = 0;
                    setMode(1);
                    buildQuestions();
                    // A null or empty value makes showQuestion draw a fresh question; otherwise it
                    // resumes the saved question together with its level.
                    String tmJson = LocalStore.getInstance(ZglActivity.this).getGameProgress(gameKey);
                    showQuestion(tmJson);
                }
            };
            LockPointManager.checkUnlock(this, floatContainer, lockBean, new LockCheckCallback() {
                @Override
                public void onSuccess(int checkState) {
                    // States 0, 1 and 4 record the unlock and start the mode at once. States 2, 3
                    // and 5 defer the start until a payment result arrives. Any other state does
                    // nothing.
                    if (checkState == 0 || checkState == 1 || checkState == 4) {
                        LocalStore.getInstance(ZglActivity.this).setUnlocked("zgl_jd", true);
                        refreshLocks();
                        unlockTask.run();
                    } else if (checkState == 2 || checkState == 3 || checkState == 5) {
                        // Runs from onActivityResult once the payment has succeeded
                        pendingAction = new Runnable() {
                            @Override
                            public void run() {
                                // Clears whatever the lock check placed in floatContainer before
                                // the mode starts.
                                floatContainer.setVisibility(View.GONE);
                                floatContainer.removeAllViews();
                                LocalStore.getInstance(ZglActivity.this).setUnlocked("zgl_jd", true);
                                refreshLocks();
                                unlockTask.run();
                            }
                        };
                    }
                }
            });
            return;
        }

        // Mode 2, range 1 to 10 with stepped runs, lock point zgl_kn.
        if (id == R.id.fl_ts_mode_1_10) {
            if (!inputEnabled) return;
            final LockPointBean lockBean = LockPointManager.getLockPoint("zgl_kn");
            final Runnable unlockTask = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false; pendingUnlock = true;
                    gameKey = "zgl_kn";
                    lockTag = "tl_zgl_kn"; level = 0;
                    setMode(2);
                    buildQuestions();
                    String tmJson = LocalStore.getInstance(ZglActivity.this).getGameProgress(gameKey);
                    showQuestion(tmJson);
                }
            };
            LockPointManager.checkUnlock(this, floatContainer, lockBean, new LockCheckCallback() {
                @Override
                public void onSuccess(int checkState) {
                    if (checkState == 0 || checkState == 1 || checkState == 4) {
                        LocalStore.getInstance(ZglActivity.this).setUnlocked("zgl_kn", true);
                        refreshLocks();
                        unlockTask.run();
                    } else if (checkState == 2 || checkState == 3 || checkState == 5) {
                        // Only one deferred start is kept, so a later deferred tile replaces this
                        // one.
                        pendingAction = new Runnable() {
                            @Override
                            public void run() {
                                floatContainer.setVisibility(View.GONE);
                                floatContainer.removeAllViews();
                                LocalStore.getInstance(ZglActivity.this).setUnlocked("zgl_kn", true);
                                refreshLocks();
                                unlockTask.run();
                            }
                        };
                    }
                }
            });
            return;
        }

        // Mode 3, range 11 to 20 with consecutive runs.
        if (id == R.id.fl_xls_mode_11_20) {
            if (!inputEnabled) return;
            final LockPointBean lockBean = LockPointManager.getLockPoint("zgl_xls_11_20");
            final Runnable unlockTask = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false; pendingUnlock = true;
                    gameKey = "zgl_xls_11_20";
                    lockTag = "tl_zgl_xls_11_20"; level = 0;
                    setMode(3);
                    buildQuestions();
                    String tmJson = LocalStore.getInstance(ZglActivity.this).getGameProgress(gameKey);
                    showQuestion(tmJson);
                }
            };
            LockPointManager.checkUnlock(this, floatContainer, lockBean, new LockCheckCallback() {
                @Override
                public void onSuccess(int checkState) {
                    if (checkState == 0 || checkState == 1 || checkState == 4) {
                        LocalStore.getInstance(ZglActivity.this).setUnlocked("zgl_xls_11_20", true);
                        refreshLocks();
                        unlockTask.run();
                    } else if (checkState == 2 || checkState == 3 || checkState == 5) {
                        pendingAction = new Runnable() {
                            @Override
                            public void run() {
                                floatContainer.setVisibility(View.GONE);
                                floatContainer.removeAllViews();
                                LocalStore.getInstance(ZglActivity.this).setUnlocked("zgl_xls_11_20", true);
                                refreshLocks();
                                unlockTask.run();
                            }
                        };
                    }
                }
            });
            return;
        }

        // Mode 4, range 11 to 20 with stepped runs.
        if (id == R.id.fl_ts_mode_11_20) {
            if (!inputEnabled) return;
            final LockPointBean lockBean = LockPointManager.getLockPoint("zgl_ts_11_20");
            final Runnable unlockTask = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false; pendingUnlock = true;
                    gameKey = "zgl_ts_11_20";
                    lockTag = "tl_zgl_ts_11_20"; level = 0;
                    setMode(4);
                    buildQuestions();
                    String tmJson = LocalStore.getInstance(ZglActivity.this).getGameProgress(gameKey);
                    showQuestion(tmJson);
                }
            };
            LockPointManager.checkUnlock(this, floatContainer, lockBean, new LockCheckCallback() {
                @Override
                public void onSuccess(int checkState) {
                    if (checkState == 0 || checkState == 1 || checkState == 4) {
                        LocalStore.getInstance(ZglActivity.this).setUnlocked("zgl_ts_11_20", true);
                        refreshLocks();
                        unlockTask.run();
                    } else if (checkState == 2 || checkState == 3 || checkState == 5) {
                        pendingAction = new Runnable() {
                            @Override
                            public void run() {
                                floatContainer.setVisibility(View.GONE);
                                floatContainer.removeAllViews();
                                LocalStore.getInstance(ZglActivity.this).setUnlocked("zgl_ts_11_20", true);
                                refreshLocks();
                                unlockTask.run();
                            }
                        };
                    }
                }
            });
            return;
        }

        // Mode 5, range 21 to 50 with consecutive runs.
        if (id == R.id.fl_xls_mode_21_50) {
            if (!inputEnabled) return;
            final LockPointBean lockBean = LockPointManager.getLockPoint("zgl_xls_21_50");
            final Runnable unlockTask = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false; pendingUnlock = true;
                    gameKey = "zgl_xls_21_50";
                    lockTag = "tl_zgl_xls_21_50"; level = 0;
                    setMode(5);
                    buildQuestions();
                    String tmJson = LocalStore.getInstance(ZglActivity.this).getGameProgress(gameKey);
                    showQuestion(tmJson);
                }
            };
            LockPointManager.checkUnlock(this, floatContainer, lockBean, new LockCheckCallback() {
                @Override
                public void onSuccess(int checkState) {
                    if (checkState == 0 || checkState == 1 || checkState == 4) {
                        LocalStore.getInstance(ZglActivity.this).setUnlocked("zgl_xls_21_50", true);
                        refreshLocks();
                        unlockTask.run();
                    } else if (checkState == 2 || checkState == 3 || checkState == 5) {
                        pendingAction = new Runnable() {
                            @Override
                            public void run() {
                                floatContainer.setVisibility(View.GONE);
                                floatContainer.removeAllViews();
                                LocalStore.getInstance(ZglActivity.this).setUnlocked("zgl_xls_21_50", true);
                                refreshLocks();
                                unlockTask.run();
                            }
                        };
                    }
                }
            });
            return;
        }

        // Mode 6, range 21 to 50 with stepped runs.
        if (id == R.id.fl_ts_mode_21_50) {
            if (!inputEnabled) return;
            final LockPointBean lockBean = LockPointManager.getLockPoint("zgl_ts_21_50");
            final Runnable unlockTask = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false; pendingUnlock = true;
                    gameKey = "zgl_ts_21_50";
                    lockTag = "tl_zgl_ts_21_50"; level = 0;
                    setMode(6);
                    buildQuestions();
                    String tmJson = LocalStore.getInstance(ZglActivity.this).getGameProgress(gameKey);
                    showQuestion(tmJson);
                }
            };
            LockPointManager.checkUnlock(this, floatContainer, lockBean, new LockCheckCallback() {
                @Override
                public void onSuccess(int checkState) {
                    if (checkState == 0 || checkState == 1 || checkState == 4) {
                        LocalStore.getInstance(ZglActivity.this).setUnlocked("zgl_ts_21_50", true);
                        refreshLocks();
                        unlockTask.run();
                    } else if (checkState == 2 || checkState == 3 || checkState == 5) {
                        pendingAction = new Runnable() {
                            @Override
                            public void run() {
                                floatContainer.setVisibility(View.GONE);
                                floatContainer.removeAllViews();
                                LocalStore.getInstance(ZglActivity.this).setUnlocked("zgl_ts_21_50", true);
                                refreshLocks();
                                unlockTask.run();
                            }
                        };
                    }
                }
            });
            return;
        }

        // Mode 7, range 51 to 100 with consecutive runs.
        if (id == R.id.fl_xls_mode_51_100) {
            if (!inputEnabled) return;
            final LockPointBean lockBean = LockPointManager.getLockPoint("zgl_xls_51_100");
            final Runnable unlockTask = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false; pendingUnlock = true;
                    gameKey = "zgl_xls_51_100";
                    lockTag = "tl_zgl_xls_51_100"; level = 0;
                    setMode(7);
                    buildQuestions();
                    String tmJson = LocalStore.getInstance(ZglActivity.this).getGameProgress(gameKey);
                    showQuestion(tmJson);
                }
            };
            LockPointManager.checkUnlock(this, floatContainer, lockBean, new LockCheckCallback() {
                @Override
                public void onSuccess(int checkState) {
                    if (checkState == 0 || checkState == 1 || checkState == 4) {
                        LocalStore.getInstance(ZglActivity.this).setUnlocked("zgl_xls_51_100", true);
                        refreshLocks();
                        unlockTask.run();
                    } else if (checkState == 2 || checkState == 3 || checkState == 5) {
                        pendingAction = new Runnable() {
                            @Override
                            public void run() {
                                floatContainer.setVisibility(View.GONE);
                                floatContainer.removeAllViews();
                                LocalStore.getInstance(ZglActivity.this).setUnlocked("zgl_xls_51_100", true);
                                refreshLocks();
                                unlockTask.run();
                            }
                        };
                    }
                }
            });
            return;
        }

        // Mode 8, range 51 to 100 with stepped runs.
        if (id == R.id.fl_ts_mode_51_100) {
            if (!inputEnabled) return;
            final LockPointBean lockBean = LockPointManager.getLockPoint("zgl_ts_51_100");
            final Runnable unlockTask = new Runnable() {
                @Override
                public void run() {
                    inputEnabled = false; pendingUnlock = true;
                    gameKey = "zgl_ts_51_100";
                    lockTag = "tl_zgl_ts_51_100"; level = 0;
                    setMode(8);
                    buildQuestions();
                    String tmJson = LocalStore.getInstance(ZglActivity.this).getGameProgress(gameKey);
                    showQuestion(tmJson);
                }
            };
            LockPointManager.checkUnlock(this, floatContainer, lockBean, new LockCheckCallback() {
                @Override
                public void onSuccess(int checkState) {
                    if (checkState == 0 || checkState == 1 || checkState == 4) {
                        LocalStore.getInstance(ZglActivity.this).setUnlocked("zgl_ts_51_100", true);
                        refreshLocks();
                        unlockTask.run();
                    } else if (checkState == 2 || checkState == 3 || checkState == 5) {
                        pendingAction = new Runnable() {
                            @Override
                            public void run() {
                                floatContainer.setVisibility(View.GONE);
                                floatContainer.removeAllViews();
                                LocalStore.getInstance(ZglActivity.this).setUnlocked("zgl_ts_51_100", true);
                                refreshLocks();
                                unlockTask.run();
                            }
                        };
                    }
                }
            });
            return;
        }

        // Each option tile passes itself, and checkGrxAnswer maps the tile to its text view.
        if (id == R.id.fl_grx_num1) { checkGrxAnswer(grxFrame1); return; }
        if (id == R.id.fl_grx_num2) { checkGrxAnswer(grxFrame2); return; }
        if (id == R.id.fl_grx_num3) { checkGrxAnswer(grxFrame3); return; }
    }

    /**
     * Switches between the start page (0) and the quiz page (1 to 8). Any other value only stores
     * mode and leaves the views unchanged.
     */
    public final void setMode(int m) {
        mode = m;
        if (m == 0) {
            titleBar.setVisibility(View.GONE); titleIndicator.setVisibility(View.GONE);
            startScroll.setVisibility(View.VISIBLE);
            digitPanel.setVisibility(View.GONE);
            // Overlays are refreshed on each return to the start page, so unlocks made in the
            // meantime show up.
            refreshLocks();
        } else if (m == 1 || m == 2 ||
            m == 3 || m == 4 ||
            m == 5 || m == 6 ||
            m == 7 || m == 8) {
            titleBar.setVisibility(View.VISIBLE); titleIndicator.setVisibility(View.VISIBLE);
            startScroll.setVisibility(View.GONE);
            digitPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares the tapped option's text with expectedAnswer. On a match it fills the first slot
     * still showing "?", marks that slot right, and posts the next question after 1300 ms, keeping
     * input off until then. On a miss it shakes the tile and re-enables input.
     */
    public final void checkGrxAnswer(FrameLayout frame) {
        // An empty expectedAnswer means no question is active, for example while the next question
        // is being set up.
        if (!inputEnabled || TextUtils.isEmpty(expectedAnswer)) return;
        // Disabled at once so a second tap cannot be scored while this one is handled.
        inputEnabled = false;
        String selectedText = "";
        // A frame matching none of the three leaves an empty selection, which never equals a
        // non-empty answer.
        if (frame == grxFrame1) selectedText = grxText1.getText().toString();
        else if (frame == grxFrame2) selectedText = grxText2.getText().toString();
        else if (frame == grxFrame3) selectedText = grxText3.getText().toString();

        if (expectedAnswer.equals(selectedText)) {
            TextView targetText = null; ImageView targetMark = null, targetShield = null;
            // showQuestion puts "?" in only one slot, so the first match is the hidden number.
            if ("?".equals(numText1.getText().toString())) { targetText = numText1; targetMark = answerMark1; targetShield = rightIcon1; }
            else if ("?".equals(numText2.getText().toString())) { targetText = numText2; targetMark = answerMark2; targetShield = rightIcon2; }
            else if ("?".equals(numText3.getText().toString())) { targetText = numText3; targetMark = answerMark3; targetShield = rightIcon3; }
            else if ("?".equals(numText4.getText().toString())) { targetText = numText4; targetMark = answerMark4; targetShield = rightIcon4; }

            if (targetText != null) { targetText.setTextColor(Color.parseColor("#fef8ef")); targetText.setText(expectedAnswer); }
            if (targetMark != null) { targetMark.setImageResource(R.mipmap.zgl_xxk_right); targetMark.setVisibility(View.VISIBLE); }
            if (targetShield != null) targetShield.setVisibility(View.VISIBLE);

            SoundManager.getInstance().playRightSound(ZglActivity.this);
            // An empty JSON makes showQuestion draw the next fresh question. Back and finish
            // cancel this post.
            mainHandler.postDelayed(new Runnable() { @Override public void run() { showQuestion(""); } }, 1300);
        } else {
            SoundManager.getInstance().playWrongSound(ZglActivity.this);
            YoYo.with(Techniques.Shake).duration(100).playOn(frame);
            // A wrong pick keeps the same question and reopens input.
            inputEnabled = true;
        }
    }

    /**
     * Closes a round: reshuffles both lists, flags the title sound for the next question, plays
     * the pass sound, clears saved progress and consumes one chance under lockTag. If AdPrefs
     * still reports chances, a continue dialog chooses between the start page and a new round.
     * Otherwise the out-of-chance dialog is shown with an UnlockCallback for this activity.
     */
    public final void unlockAndStart() {
        buildQuestions();
        pendingUnlock = true;
        SoundManager.getInstance().playPassSound(ZglActivity.this);
        // Cleared so reopening the mode starts a new round instead of resuming the finished one.
        LocalStore.getInstance(ZglActivity.this).setGameProgress(gameKey, "");
        AdPrefs.consume(this, lockTag);
        if (AdPrefs.hasRemaining(this, lockTag)) {
            AdManager.showContinueDialog(ZglActivity.this, floatContainer, gameKey, new AdCallback() { @Override public void onResult(Object... args) {
                // A missing result leaves the screen as it is, with input still off.
                if (args == null || args.length == 0) return;
                int result = (int) args[0];
                // Result 0 returns to the start page. Result 1 resets level, so showQuestion draws
                // index 0 of the reshuffled list. Other values do nothing.
                if (result == 0) { setMode(0); inputEnabled = true; }
                else if (result == 1) { level = 0; showQuestion(""); }
            } });
        } else {
            AdManager.showOutOfChanceDialog(this, floatContainer, gameKey, lockTag, false, true, new UnlockCallback(ZglActivity.this));
        }
    }

    /**
     * Fills both lists for the current mode's range, and showQuestion later picks one list by mode
     * parity. Each question has four numbers, one of them the answer, and three options. The
     * options are the answer plus two other distinct values from the range, in shuffled order.
     * tmType is stored as mode - 1.
     */
    public final void buildQuestions() {
        hardQuestions.clear(); easyQuestions.clear();
        int minNum, maxNum;
        // Modes pair up by range. Mode 0 or any unlisted value falls to 51 to 100.
        switch (mode) {
            case 1: case 2: minNum = 1; maxNum = 10; break;
            case 3: case 4: minNum = 11; maxNum = 20; break;
            case 5: case 6: minNum = 21; maxNum = 50; break;
            case 7: case 8: default: minNum = 51; maxNum = 100; break;
        }
        // Four consecutive numbers, one of them hidden
        for (int n1 = minNum + 3, progress = minNum, n2 = minNum+1, n3 = minNum+2, n4 = minNum+3; n1 <= maxNum; n1++, progress++, n2 = progress+1, n3 = progress+2, n4 = progress+3) {
            TmBean q = new TmBean(); q.setNum1(progress); q.setNum2(n2); q.setNum3(n3); q.setNum4(n4);
            // The answer comes from RandomUtil over progress to n1, the first and last values of
            // the run.
            List<Integer> grxValues = new ArrayList<>(); int answer = RandomUtil.getRandom(progress, n1); grxValues.add(answer);
            // Decoys are every other value in the range, so the two taken after the shuffle differ
            // from the answer and from each other.
            List<Integer> decoys = new ArrayList<>(); for (int i=minNum;i<=maxNum;i++) if(i!=answer) decoys.add(i);
            Collections.shuffle(decoys); grxValues.add(decoys.get(0)); grxValues.add(decoys.get(1));
            Collections.shuffle(grxValues); q.setGrxNum1(grxValues.get(0)); q.setGrxNum2(grxValues.get(1)); q.setGrxNum3(grxValues.get(2));
            // tmType lets showQuestion detect a saved question that belongs to another mode.
            q.setAnswer(answer); q.setTmType(mode-1); easyQuestions.add(q);
        }
        // Shuffled so each build gives a new question order for the round.
        Collections.shuffle(easyQuestions);
        // Four numbers spaced by step (2, 3, ...), one of them hidden
        for (int step = 2, start = minNum+6; start <= maxNum; step++, start = minNum + 3*step) {
            // Slides the run start i up from minNum while the last value i + 3 * step stays within
            // maxNum. For 1 to 10, step 2 gives 1,3,5,7 through 4,6,8,10, and step 3 gives
            // 1,4,7,10, five questions in total.
            for (int i=minNum, g2 = minNum+(step*3); g2 <= maxNum; i++, g2 = i+(step*3)) {
                TmBean q = new TmBean();
                Integer t1 = i; Integer t2 = t1 + step; Integer t3 = t2 + step; Integer t4 = t3 + step;
                List<Integer> gs = Arrays.asList(t1,t2,t3,t4);
                q.setNum1(gs.get(0));q.setNum2(gs.get(1));q.setNum3(gs.get(2));q.setNum4(gs.get(3));
                // The answer is the run value at an index taken from RandomUtil over 0 to 3.
                List<Integer> opts = new ArrayList<>(); int ans = gs.get(RandomUtil.getRandom(0, gs.size()-1)); opts.add(ans);
                List<Integer> decoys = new ArrayList<>(); for(int k=minNum;k<=maxNum;k++) if(k!=ans) decoys.add(k);
                Collections.shuffle(decoys); opts.add(decoys.get(0)); opts.add(decoys.get(1));
                Collections.shuffle(opts); q.setGrxNum1(opts.get(0)); q.setGrxNum2(opts.get(1)); q.setGrxNum3(opts.get(2));
                q.setAnswer(ans); q.setTmType(mode-1);
                hardQuestions.add(q);
            }
        }
        Collections.shuffle(hardQuestions);
    }

    /**
     * Draws or restores the current question and renders it. An empty or null JSON takes the next
     * question from the parity-matched list at index level modulo size, increments level and saves
     * the question under gameKey. A non-empty JSON restores a saved question and its level. Levels
     * 1 to 5 are drawn, and a higher level ends the round through unlockAndStart.
     */
    public final void showQuestion(String tmBeanJson) {
        // expectedAnswer is cleared first so option taps are ignored until the new answer is set.
        inputEnabled = false; expectedAnswer = ""; TmBean currentTm;
        if (TextUtils.isEmpty(tmBeanJson)) {
            // Even modes use hardQuestions and odd modes use easyQuestions. Example: level 2 with
            // seven easy questions picks index 2, and level becomes 3.
            if(mode%2==0) currentTm = hardQuestions.get(level%hardQuestions.size()); else currentTm = easyQuestions.get(level%easyQuestions.size());
            currentTm.setLevel(++level);
            // Saved immediately so reopening the mode resumes this same question.
            LocalStore.getInstance(ZglActivity.this).setGameProgress(gameKey, gson.toJson(currentTm));
        } else {
            currentTm = gson.fromJson(tmBeanJson, TmBean.class);
            // The saved level replaces the current value, including the 0 set on mode entry.
            level = currentTm.getLevel();
            // A saved question from another mode (tmType + 1 differs from mode) is swapped for the
            // list entry at index level - 1. The swap keeps the saved level and saves the
            // replacement.
            if ((currentTm.getTmType() + 1) != mode) {
                if(mode%2==0) { currentTm = hardQuestions.get((level-1)%hardQuestions.size()); currentTm.setLevel(level);
                    LocalStore.getInstance(ZglActivity.this).setGameProgress(gameKey, gson.toJson(currentTm)); }
                else { currentTm = easyQuestions.get((level-1)%easyQuestions.size()); currentTm.setLevel(level);
                    LocalStore.getInstance(ZglActivity.this).setGameProgress(gameKey, gson.toJson(currentTm)); }
            }
        }

        int levelVal = currentTm.getLevel();
        // Level 6 means five questions have been answered, so the round closes instead of drawing.
        if (levelVal <= 5) {
            expectedAnswer = String.valueOf(currentTm.getAnswer()); levelText.setText(levelVal + "");
            // Lights one indicator per level; for example, level 3 shows the first three and hides
            // the last two.
            switch (levelVal) {
                case 5:
                    indicator1.setVisibility(View.VISIBLE); indicator2.setVisibility(View.VISIBLE);
                    indicator3.setVisibility(View.VISIBLE); indicator4.setVisibility(View.VISIBLE);
                    indicator5.setVisibility(View.VISIBLE); break;
                case 4:
                    indicator1.setVisibility(View.VISIBLE); indicator2.setVisibility(View.VISIBLE);
                    indicator3.setVisibility(View.VISIBLE); indicator4.setVisibility(View.VISIBLE);
                    indicator5.setVisibility(View.GONE); break;
                case 3:
                    indicator1.setVisibility(View.VISIBLE); indicator2.setVisibility(View.VISIBLE);
                    indicator3.setVisibility(View.VISIBLE); indicator4.setVisibility(View.GONE);
                    indicator5.setVisibility(View.GONE); break;
                case 2:
                    indicator1.setVisibility(View.VISIBLE); indicator2.setVisibility(View.VISIBLE);
                    indicator3.setVisibility(View.GONE); indicator4.setVisibility(View.GONE);
                    indicator5.setVisibility(View.GONE); break;
                case 1:
                    indicator1.setVisibility(View.VISIBLE); indicator2.setVisibility(View.GONE);
                    indicator3.setVisibility(View.GONE); indicator4.setVisibility(View.GONE);
                    indicator5.setVisibility(View.GONE); break;
            }

            // Hides the right icons left over from the previous correct answer.
            rightIcon1.setVisibility(View.GONE); rightIcon2.setVisibility(View.GONE);
            rightIcon3.setVisibility(View.GONE); rightIcon4.setVisibility(View.GONE);
            // tmType 2 and above (modes 3 to 8) use two- or three-digit numbers, so their text is
            // 50 dip instead of 58.
            if (currentTm.getTmType() >= 2) {
                numText1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50); numText2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
                numText3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50); numText4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
            } else {
                numText1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 58); numText2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 58);
                numText3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 58); numText4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 58);
            }
            // The four numbers of a question are distinct, so at most one of these checks matches.
            // The matching slot shows a highlighted "?" with its frame, and the other three show
            // their numbers.
            if (currentTm.getAnswer() == currentTm.getNum1()) {
                answerMark1.setImageResource(R.mipmap.zgl_xxk_normal);
                answerMark1.setVisibility(View.VISIBLE); answerMark2.setVisibility(View.GONE); answerMark3.setVisibility(View.GONE); answerMark4.setVisibility(View.GONE);
                numText1.setText("?"); numText1.setTextColor(Color.parseColor("#ffc832"));
                numText2.setText(currentTm.getNum2()+""); numText2.setTextColor(Color.parseColor("#fef8ef"));
                numText3.setText(currentTm.getNum3()+""); numText3.setTextColor(Color.parseColor("#fef8ef"));
                numText4.setText(currentTm.getNum4()+""); numText4.setTextColor(Color.parseColor("#fef8ef"));
            }
            if (currentTm.getAnswer() == currentTm.getNum2()) {
                answerMark2.setImageResource(R.mipmap.zgl_xxk_normal);
                answerMark2.setVisibility(View.VISIBLE); answerMark1.setVisibility(View.GONE); answerMark3.setVisibility(View.GONE); answerMark4.setVisibility(View.GONE);
                numText2.setText("?"); numText2.setTextColor(Color.parseColor("#ffc832"));
                numText1.setText(currentTm.getNum1()+""); numText1.setTextColor(Color.parseColor("#fef8ef"));
                numText3.setText(currentTm.getNum3()+""); numText3.setTextColor(Color.parseColor("#fef8ef"));
                numText4.setText(currentTm.getNum4()+""); numText4.setTextColor(Color.parseColor("#fef8ef"));
            }
            if (currentTm.getAnswer() == currentTm.getNum3()) {
                answerMark3.setImageResource(R.mipmap.zgl_xxk_normal);
                answerMark3.setVisibility(View.VISIBLE); answerMark1.setVisibility(View.GONE); answerMark2.setVisibility(View.GONE); answerMark4.setVisibility(View.GONE);
                numText3.setText("?"); numText3.setTextColor(Color.parseColor("#ffc832"));
                numText1.setText(currentTm.getNum1()+""); numText1.setTextColor(Color.parseColor("#fef8ef"));
                numText2.setText(currentTm.getNum2()+""); numText2.setTextColor(Color.parseColor("#fef8ef"));
                numText4.setText(currentTm.getNum4()+""); numText4.setTextColor(Color.parseColor("#fef8ef"));
            }
            if (currentTm.getAnswer() == currentTm.getNum4()) {
                answerMark4.setImageResource(R.mipmap.zgl_xxk_normal);
                answerMark4.setVisibility(View.VISIBLE); answerMark1.setVisibility(View.GONE); answerMark2.setVisibility(View.GONE); answerMark3.setVisibility(View.GONE);
                numText4.setText("?"); numText4.setTextColor(Color.parseColor("#ffc832"));
                numText1.setText(currentTm.getNum1()+""); numText1.setTextColor(Color.parseColor("#fef8ef"));
                numText2.setText(currentTm.getNum2()+""); numText2.setTextColor(Color.parseColor("#fef8ef"));
                numText3.setText(currentTm.getNum3()+""); numText3.setTextColor(Color.parseColor("#fef8ef"));
            }
            // Options are shown as stored, in the order shuffled when the question was built.
            grxText1.setText(currentTm.getGrxNum1()+""); grxText2.setText(currentTm.getGrxNum2()+""); grxText3.setText(currentTm.getGrxNum3()+"");
            // The title sound plays only for the first question after entering a mode or closing a
            // round.
            if (pendingUnlock) { pendingUnlock = false; SoundManager.getInstance().playTitleSound(ZglActivity.this); }
            inputEnabled = true;
        } else {
            // After a fresh draw, this question was already saved at level 6; unlockAndStart
            // clears that save.
            unlockAndStart();
        }
    }

    /**
     * Completes a deferred unlock. Request code 1 with RESULT_OK and a true paysuccess extra runs
     * pendingAction once, then clears it. Any other result leaves the action stored.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an Intent there is no paysuccess extra to read.
        if (data == null) return;
        if (1 == requestCode && Activity.RESULT_OK == resultCode) {
            boolean paySuccess = data.getBooleanExtra("paysuccess", false);
            if (paySuccess && pendingAction != null) { pendingAction.run(); pendingAction = null; }
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView, and views are bound afterwards.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_zgl);
        initViews();
    }

    /**
     * Binds the views, registers clickListener on the back, sound, mode and option views, and
     * opens the start page with input enabled.
     */
    public final void initViews() {
        floatContainer = findViewById(R.id.fl_float);
        ImageView ivBackTab = findViewById(R.id.iv_back); ivBackTab.setOnClickListener(clickListener);
        ImageView ivSound = findViewById(R.id.iv_play_sound); ivSound.setOnClickListener(clickListener);
        titleBar = findViewById(R.id.rl_title_des); titleIndicator = findViewById(R.id.fl_title_indicator);
        levelText = findViewById(R.id.tv_level);
        indicator1 = findViewById(R.id.view_indicator1); indicator2 = findViewById(R.id.view_indicator2);
        indicator3 = findViewById(R.id.view_indicator3); indicator4 = findViewById(R.id.view_indicator4);
        indicator5 = findViewById(R.id.view_indicator5);

        lockContainerXls1_10 = findViewById(R.id.fl_lock_zgl_xls_1_10);
        lockIconXls1_10 = findViewById(R.id.iv_lock_zgl_xls_1_10);
        lockContainerTs1_10 = findViewById(R.id.fl_lock_zgl_ts_1_10);
        lockIconTs1_10 = findViewById(R.id.iv_lock_zgl_ts_1_10);

        lockContainerXls11_20 = findViewById(R.id.fl_lock_zgl_xls_11_20);
        lockIconXls11_20 = findViewById(R.id.iv_lock_zgl_xls_11_20);
        lockContainerTs11_20 = findViewById(R.id.fl_lock_zgl_ts_11_20);
        lockIconTs11_20 = findViewById(R.id.iv_lock_zgl_ts_11_20);

        lockContainerXls21_50 = findViewById(R.id.fl_lock_zgl_xls_21_50);
        lockIconXls21_50 = findViewById(R.id.iv_lock_zgl_xls_21_50);
        lockContainerTs21_50 = findViewById(R.id.fl_lock_zgl_ts_21_50);
        lockIconTs21_50 = findViewById(R.id.iv_lock_zgl_ts_21_50);

        lockContainerXls51_100 = findViewById(R.id.fl_lock_zgl_xls_51_100);
        lockIconXls51_100 = findViewById(R.id.iv_lock_zgl_xls_51_100);
        lockContainerTs51_100 = findViewById(R.id.fl_lock_zgl_ts_51_100);
        lockIconTs51_100 = findViewById(R.id.iv_lock_zgl_ts_51_100);

        FrameLayout modeFrame1 = findViewById(R.id.fl_xls_mode_1_10); FrameLayout modeFrame2 = findViewById(R.id.fl_ts_mode_1_10);
        FrameLayout modeFrame3 = findViewById(R.id.fl_xls_mode_11_20); FrameLayout modeFrame4 = findViewById(R.id.fl_ts_mode_11_20);
        FrameLayout modeFrame5 = findViewById(R.id.fl_xls_mode_21_50); FrameLayout modeFrame6 = findViewById(R.id.fl_ts_mode_21_50);
        FrameLayout modeFrame7 = findViewById(R.id.fl_xls_mode_51_100); FrameLayout modeFrame8 = findViewById(R.id.fl_ts_mode_51_100);
        modeFrame1.setOnClickListener(clickListener); modeFrame2.setOnClickListener(clickListener);
        modeFrame3.setOnClickListener(clickListener); modeFrame4.setOnClickListener(clickListener);
        modeFrame5.setOnClickListener(clickListener); modeFrame6.setOnClickListener(clickListener);
        modeFrame7.setOnClickListener(clickListener); modeFrame8.setOnClickListener(clickListener);

        startScroll = findViewById(R.id.scrollview_start_page);
        ScrollViewHelper.init(startScroll);

        digitPanel = findViewById(R.id.ll_dt_page);
        answerMark1 = findViewById(R.id.iv_num1_kk); answerMark2 = findViewById(R.id.iv_num2_kk);
        answerMark3 = findViewById(R.id.iv_num3_kk); answerMark4 = findViewById(R.id.iv_num4_kk);
        rightIcon1 = findViewById(R.id.iv_num1_right_icon); rightIcon2 = findViewById(R.id.iv_num2_right_icon);
        rightIcon3 = findViewById(R.id.iv_num3_right_icon); rightIcon4 = findViewById(R.id.iv_num4_right_icon);
        numText1 = findViewById(R.id.tv_num1); numText2 = findViewById(R.id.tv_num2);
        numText3 = findViewById(R.id.tv_num3); numText4 = findViewById(R.id.tv_num4);
        grxFrame1 = findViewById(R.id.fl_grx_num1); grxFrame2 = findViewById(R.id.fl_grx_num2);
        grxFrame3 = findViewById(R.id.fl_grx_num3);
        grxText1 = findViewById(R.id.tv_grx_num1); grxText2 = findViewById(R.id.tv_grx_num2);
        grxText3 = findViewById(R.id.tv_grx_num3);
        grxFrame1.setOnClickListener(clickListener); grxFrame2.setOnClickListener(clickListener);
        grxFrame3.setOnClickListener(clickListener);

        // Opens on the start page; setMode(0) also applies the lock overlays.
        setMode(0);
        inputEnabled = true;

        final LinearLayout list = findViewById(R.id.ll_list);
        list.setMinimumWidth(ScreenUtils.getScreenWidth(this));
        // Posted so the list has been laid out first, since getWidth returns 0 before layout.
        list.post(new Runnable() {
            @Override
            public void run() {
                int w = list.getWidth();
                FrameLayout fl = findViewById(R.id.fl_scroll_con);
                ViewGroup.LayoutParams lp = fl.getLayoutParams();
                // The scroll container and the list are both pinned to the measured width.
                lp.width = w; fl.setLayoutParams(lp);
                ViewGroup.LayoutParams lp2 = list.getLayoutParams();
                lp2.width = w; list.setLayoutParams(lp2);
                // Scaled to 90% around a pivot at the left edge and mid height, so the list keeps
                // its left alignment.
                list.setScaleX(0.9f); list.setScaleY(0.9f);
                list.setPivotY(list.getHeight() / 2); list.setPivotX(0);
                // Scaling does not change layout bounds, so the container is cut to the scaled
                // width: 1000 px becomes 900 px, and the scroll range matches what is drawn.
                lp.width = (int) (w * 0.9f);
                fl.setLayoutParams(lp);
            }
        });
    }

    /**
     * Besides closing, stops any playing sound and drops pending handler posts, so a delayed
     * showQuestion cannot run afterwards.
     */
    @Override public void finish() {
        super.finish();
        SoundManager.getInstance().stop();
        if (mainHandler != null) mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Lets other code store a deferred action, which onActivityResult runs after a successful
     * payment result.
     */
    public void setPendingAction(Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }
}
