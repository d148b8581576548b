/*
 * Runs rounds of the shape-sorting game. The activity holds the round state (question number and
 * error count), while TxflGameView draws each question and reports back through GameCallback. Each
 * right answer goes through checkProgress, which either loads the next question or, after the last
 * one, spends tili, shows an interstitial and puts a finish overlay on floatLayer. From that
 * overlay the player can leave, or start another round after a tili check that may show a no-tili
 * overlay first.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Txfl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.activity.Games.Com.ComNavView;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;

import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.DialogHelper;
import unnamed.FloatViewHelper;
import unnamed.GameCallback;
import unnamed.SoundPlayer;
import unnamed.TiliManager;

/**
 * 图形分类-主类
 */
public class TxflActivity extends BaseActivity {
	String gameKey, tiliKey;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_txfl);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the SoundPlayer that the game view uses for rule voices and answer sounds.
		SoundPlayer.getInstance(this).release();
	}

	ComNavView navView;
	TxflGameView gameView;
	FrameLayout floatLayer;
	int currentIndex;

	private void initViews() {
		gameKey = "txfl";
		tiliKey = "tl_txfl";
		AnalyticsManager.get(this).trackMtype(gameKey);
		navView = findViewById(R.id.navView);
		gameView = findViewById(R.id.gameView);
		floatLayer = findViewById(R.id.fl_float);

		gameView.setDelegate(new GameCallback() {
			@Override
			public void onQuestion(String title, int rightRuleVoice) {
				navView.setTitle(title);
				navView.setRawId(rightRuleVoice);
			}

			@Override
			public void onAnswerRight() {
				// Shows the just-solved question number before checkProgress increments
				// currentIndex, so after the first solve the nav shows 1.
				navView.setTimuXh(currentIndex);
				checkProgress();
			}

			@Override
			public void onAnswerWrong() {
				// wrongIndex remembers the last question that already counted an error, so several
				// wrong taps on one question add only one: two misses on question 3 raise
				// errorCount from 0 to 1.
				if (wrongIndex != currentIndex) {
					wrongIndex = currentIndex;
					errorCount++;
				}
			}
		});
		startRound();
	}

	// 检查进度
	private void checkProgress() {
		// With totalQuestions 10, the round ends after question 10 is solved. Tili is spent once per
		// finished round, not per question.
		if (currentIndex >= totalQuestions) {
			// 游戏结束
			TiliManager.consumeTili(this, tiliKey);
			AdManager.getInstance().showInterstitial(this);
			RoundFinishFloatView floatView = new RoundFinishFloatView(this);
			floatView.showResult(totalQuestions, errorCount);
			floatView.setCallback(new RoundFinishFloatView.RoundFinishCallback() {
				@Override
				public void next() {
					if (!TiliManager.hasTili(TxflActivity.this, tiliKey)) {
						NoTiliFloatView noTiliFloatView = new NoTiliFloatView(TxflActivity.this);
						noTiliFloatView.showView(gameKey, tiliKey, true);
						noTiliFloatView.setComplete(new NoTiliFloatView.NoTiliCallback() {
							@Override
							public void onComplete() {
								startRound();
							}

							@Override
							public void close() {
								finish();
							}
						});
						FloatViewHelper.addViewIfEmpty(floatLayer, noTiliFloatView);
						return;
					}
					startRound();
				}

				@Override
				public void onIndex() {
					DialogHelper.show(TxflActivity.this, "", "");
				}

				@Override
				public void close() {
					finish();
				}
			});
			FloatViewHelper.addViewIfEmpty(floatLayer, floatView);
			return;
		}
		currentIndex++;
		gameView.loadQuestion();
	}

	// 一共几道题
	int totalQuestions = 10;
	// 出错次数-每轮
	int errorCount, wrongIndex;

	// 开始一轮
	private void startRound() {
		navView.setTotal(totalQuestions);
		navView.setTimuXh(0);
		// Numbering starts at 1 so checkProgress ends the round once question 10 (totalQuestions)
		// is solved. Resetting wrongIndex to 0, which never matches a real question, makes the
		// first miss of the round count.
		currentIndex = 1;
		errorCount = 0;
		wrongIndex = 0;
		gameView.start();
	}

}
