/*
 * Runs one round of a find-the-pattern puzzle: a row of number tiles with one tile hidden, and a
 * row of number choices below it. createLevel builds six values from a repeating pattern and picks
 * which index to hide. showLevel lays the values out and stores the hidden value in answer, and
 * every option tap goes through dispatchClick into checkAnswer. The clickable flag of
 * optionsLayout is shared state: showLevel turns it on and a right answer turns it off, so later
 * taps are ignored until the next level is shown. Results go to the GameCallback delegate when one
 * is set.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Zgl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.LevelBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdManager;
import unnamed.ChildFinder;
import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.OptionStatus;
import unnamed.PatternType;
import unnamed.RandomUtil;
import unnamed.ScreenUtil;

public class ZglGameViewC extends FrameLayout {

  public GameCallback delegate;
  /**
   * Filled once in the constructor in the order ChildFinder returns them; showLevel pairs the i-th
   * tile with the i-th level value.
   */
  public List<ZglNumViewC> numViews = new ArrayList<>();
  /**
   * Option views in layout order; showLevel shows only as many as there are distinct values and
   * reads indices 1 and 2 directly, so the layout needs at least three.
   */
  public List<ZglOptionViewC> optionViews = new ArrayList<>();
  public OnClickListener optionClickListener = new OnClickListener() {
    @Override public void onClick(View v) {
      dispatchClick(v);
    }
  };
  public ClickFilter clickFilter;
  public LinearLayout optionsLayout;
  /**
   * Value of the hidden tile for the current level, compared with the number of the tapped option.
   */
  public int answer;

  public String mtype;

  public ZglGameViewC(@NonNull Context context) {
    this(context, null);
  }

  public ZglGameViewC(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ZglGameViewC(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    addView(inflate(context, R.layout.view_zgl_c, null), new LayoutParams(-1, -1));
    clickFilter = new ClickFilter();

    List<View> numViewList = ChildFinder.findChildren(findViewById(R.id.ll_pics), ZglNumViewC.class);
    for (View view : numViewList) {
      ZglNumViewC numView = (ZglNumViewC) view;
      numViews.add(numView);
    }
    optionsLayout = findViewById(R.id.ll_options);
    // Every option shares one listener, so all taps reach dispatchClick.
    List<View> optionViewList = ChildFinder.findChildren(optionsLayout, ZglOptionViewC.class);
    for (View view : optionViewList) {
      ZglOptionViewC optionView = (ZglOptionViewC) view;
      optionViews.add(optionView);
      optionView.setOnClickListener(optionClickListener);
    }
  }

  public final void dispatchClick(View v) {
    // Taps that the ClickFilter reports as too fast are dropped before any answer check.
    if (clickFilter.isFastClick(v)) {
      return;
    }
    int id = v.getId();
    if (v instanceof ZglOptionViewC) {
      ZglOptionViewC optionView = (ZglOptionViewC) v;
      checkAnswer(optionView);
    }
  }

  public void setDelegate(GameCallback delegate) {
    this.delegate = delegate;
  }

  public void setMtype(String mtype) {
    this.mtype = mtype;
  }

  public void initLevel(LevelBean level, PatternType pattern) {
    if (level != null) {
      return;
    }
    showLevel(createLevel(pattern));
  }

  public final void showLevel(final LevelBean level) {
    // fx is the hidden index and answer is the value at that index, e.g. options [5,2,2,5,2,2]
    // with fx 3 gives answer 5.
    int fx = level.getFx();
    answer = level.getOptions().get(fx);
    for (int i = 0; i < numViews.size(); i++) {
      ZglNumViewC numView = numViews.get(i);
      // Clears the previous level's scale so the new 0.75-to-1 grow starts fresh; setFillAfter
      // keeps tiles at full size after the 800 ms animation.
      numView.clearAnimation();
      numView.setNum(level.getOptions().get(i));
      if (i == fx) {
        numView.setPicStatus(ZglNumViewC.PicStatus.Hide);
      } else {
        numView.setPicStatus(ZglNumViewC.PicStatus.Normal);
      }
      Animation numAnim = new ScaleAnimation(0.75f, 1f, 0.75f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      numAnim.setDuration(800);
      numAnim.setFillAfter(true);
      numView.startAnimation(numAnim);
    }

    // Choices are the distinct values in first-seen order, so ABBABB [5,2,2,5,2,2] gives two
    // choices, 5 then 2, and the first choice is always the pattern's first value.
    List<Integer> options = new ArrayList<>();
    for (int num : level.getOptions()) {
      if (!options.contains(num)) {
        options.add(num);
      }
    }
    // All options are hidden first so none are left showing from a level that had more distinct
    // values.
    for (ZglOptionViewC optionView : optionViews) {
      optionView.setVisibility(GONE);
    }
    for (int i = 0; i < options.size(); i++) {
      ZglOptionViewC optionView = optionViews.get(i);
      optionView.setNum(options.get(i));
      optionView.setOptionStatus(OptionStatus.Normal);
      optionView.setVisibility(VISIBLE);
    }
    ZglOptionViewC optionView2 = optionViews.get(1);
    ZglOptionViewC optionView3 = optionViews.get(2);
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) optionView2.getLayoutParams();
    // With two choices the third slot is hidden and the second gets only a 53 dp left margin; with
    // three, the middle option gets 53 dp on both sides to space the row evenly.
    if (options.size() <= 2) {
      lp.leftMargin = ScreenUtil.dp2px(getContext(), 53);
      lp.rightMargin = 0;
      optionView3.setVisibility(GONE);
    } else {
      lp.leftMargin = ScreenUtil.dp2px(getContext(), 53);
      lp.rightMargin = ScreenUtil.dp2px(getContext(), 53);
      optionView3.setVisibility(VISIBLE);
    }
    optionView2.setLayoutParams(lp);
    // Re-enables answering, which checkAnswer locks after a right answer.
    optionsLayout.setClickable(true);

    if (delegate != null) {
      // 观察规律，问号处应该选哪个呢？
      delegate.onQuestion("观察规律，问号处应该选哪个呢？", R.raw.zgl_xhgl);
    }
  }

  // 检查回答
  public final void checkAnswer(ZglOptionViewC clickOption) {
    // Not clickable means this level was already solved.
    if (!optionsLayout.isClickable()) {
      return;
    }
    // Only Normal options are judged, so an option already marked Right cannot score twice.
    if (clickOption.getOptionStatus() != OptionStatus.Normal) {
      return;
    }
    if (clickOption.getNum() == answer) {
      clickOption.setOptionStatus(OptionStatus.Right);
      AdManager.getInstance().onAnswerRight(getContext());
      // Each level has exactly one Hide tile, so the first match is the question tile; it flips to
      // Right to reveal its number.
      for (ZglNumViewC numView : numViews) {
        if (numView.getPicStatus() == ZglNumViewC.PicStatus.Hide) {
          numView.setPicStatus(ZglNumViewC.PicStatus.Right);
          break;
        }
      }
      optionsLayout.setClickable(false);
      if (delegate != null) {
        delegate.onAnswerRight();
      }
    } else {
      // A wrong option keeps its Normal status, so the player can try again after the 100 ms
      // shake.
      AdManager.getInstance().onAnswerWrong(getContext());
      YoYo.with(Techniques.Shake).duration(100).playOn(clickOption);
      if (delegate != null) {
        delegate.onAnswerWrong();
      }
    }
  }

  // 动态创建一个关卡
  public final LevelBean createLevel(PatternType pattern) {
    LevelBean level = new LevelBean();
    // Values 1 to 8 are shuffled, and the first two or three become the pattern's A, B and C, so
    // those are always distinct.
    List<Integer> allNum = new ArrayList<>();
    for (int i = 1; i < 9; i++) {
      allNum.add(i);
    }
    Collections.shuffle(allNum);
    List<Integer> options = new ArrayList<>();
    // Each pattern yields six values, e.g. shuffled [3,7,1,...] with ABCABC gives [3,7,1,3,7,1];
    // any other pattern leaves options empty.
    if (pattern == PatternType.ABABAB) {
      options.add(allNum.get(0));
      options.add(allNum.get(1));
      options.add(allNum.get(0));
      options.add(allNum.get(1));
      options.add(allNum.get(0));
      options.add(allNum.get(1));
    } else if (pattern == PatternType.ABCABC) {
      options.add(allNum.get(0));
      options.add(allNum.get(1));
      options.add(allNum.get(2));
      options.add(allNum.get(0));
      options.add(allNum.get(1));
      options.add(allNum.get(2));
    } else if (pattern == PatternType.ABBABB) {
      options.add(allNum.get(0));
      options.add(allNum.get(1));
      options.add(allNum.get(1));
      options.add(allNum.get(0));
      options.add(allNum.get(1));
      options.add(allNum.get(1));
    } else if (pattern == PatternType.AABAAB) {
      options.add(allNum.get(0));
      options.add(allNum.get(0));
      options.add(allNum.get(1));
      options.add(allNum.get(0));
      options.add(allNum.get(0));
      options.add(allNum.get(1));
    }
    level.setOptions(options);
    // The hidden index is drawn by RandomUtil using 0 and options.size() - 1 as its bounds.
    level.setFx(RandomUtil.randomInt(0, options.size() - 1));
    return level;
  }
}
