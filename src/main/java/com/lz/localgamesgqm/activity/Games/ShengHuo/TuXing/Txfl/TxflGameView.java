/*
 * Shows one shape-sorting question at a time. loadQuestion picks a target shape, deals three of
 * its pictures and one picture each of three other shapes into six boxes, and plays the spoken
 * rule. Picture views are recycled between questions through activePics and idlePics. Tapping a
 * picture checks it against the target shape's id list. Right picks fill the three option slots in
 * order, and the third one reports onAnswerRight to the delegate after a delay, while a wrong pick
 * shakes the picture and reports onAnswerWrong.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Txfl;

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
import com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Ysfl.YsflPicView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ChildFinder;
import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.OptionStatus;
import unnamed.RandomUtil;
import unnamed.ResourceManager;
import unnamed.ScreenUtil;
import unnamed.SoundPlayer;

/**
 * 图形分类-游戏视图
 */
public class TxflGameView extends FrameLayout {
	public TxflGameView(@NonNull Context context) {
		this(context, null);
	}

	FrameLayout box1, box2, box3, box4, box5, box6;
	FrameLayout[] boxLayouts;
	TxflOptionView optionFirst, optionSecond, optionThird;
	ImageView rightIcon;
	ClickFilter clickFilter;
	List<Integer> circleIds, rectangleIds, squareIds, starIds, triangleIds;

	public TxflGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TxflGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		View view = View.inflate(context, R.layout.view_txfl, null);
		addView(view, new FrameLayout.LayoutParams(-1, -1));
		clickFilter = new ClickFilter();
		box1 = findViewById(R.id.fl_box_1);
		box2 = findViewById(R.id.fl_box_2);
		box3 = findViewById(R.id.fl_box_3);
		box4 = findViewById(R.id.fl_box_4);
		box5 = findViewById(R.id.fl_box_5);
		box6 = findViewById(R.id.fl_box_6);
		boxLayouts = new FrameLayout[] { box1, box2, box3, box4, box5, box6 };
		optionFirst = findViewById(R.id.optionview_0);
		optionSecond = findViewById(R.id.optionview_1);
		optionThird = findViewById(R.id.optionview_2);
		rightIcon = findViewById(R.id.iv_right);

		// Each list needs at least three ids, because any shape can become the target and
		// loadQuestion reads its indices 0 to 2.
		circleIds = ResourceManager.getInstance((Activity) context).getCircleIds();
		rectangleIds = ResourceManager.getInstance((Activity) context).getRectangleIds();
		squareIds = ResourceManager.getInstance((Activity) context).getSquareIds();
		starIds = ResourceManager.getInstance((Activity) context).getStarIds();
		triangleIds = ResourceManager.getInstance((Activity) context).getTriangleIds();

		shapeNames.add("圆形");
		shapeNames.add("长方形");
		shapeNames.add("正方形");
		shapeNames.add("星形");
		shapeNames.add("三角形");

	}

	// 各种图堆
	List<YsflPicView> idlePics = new ArrayList<>(), activePics = new ArrayList<>();

	// 回收池
	private YsflPicView getImageViewFromPool() {
		// Reuses a picture view parked by loadQuestion when one exists, and otherwise creates one.
		// Either way it is recorded as active, so the next question can take it back.
		if (idlePics.size() > 0) {
			YsflPicView ivPic = idlePics.get(0);
			activePics.add(ivPic);
			idlePics.remove(0);
			return ivPic;
		}
		YsflPicView ivPic = new YsflPicView(getContext());
		ivPic.setOnClickListener(clickListener);
		activePics.add(ivPic);
		return ivPic;
	}

	GameCallback callback;

	public void setDelegate(GameCallback delegate) {
		this.callback = delegate;
	}

	public void start() {
		loadQuestion();
	}

	public void loadQuestion() {
		// Shuffling the names picks the target (index 0) and three distractor shapes (1 to 3),
		// leaving the fifth shape out of this question. Shuffling each id list makes indices 0 to
		// 2 a random choice of pictures.
		Collections.shuffle(shapeNames);
		Collections.shuffle(circleIds);
		Collections.shuffle(rectangleIds);
		Collections.shuffle(squareIds);
		Collections.shuffle(starIds);
		Collections.shuffle(triangleIds);

		List<Integer> picIds = new ArrayList<>();
		String shapeName = shapeNames.get(0);
		// The target's whole id list is kept, not just the three dealt ids, so onPicClick accepts
		// any picture of that shape. Later shuffles reorder the list but keep its members.
		currentAnswerIds = getIdsForShape(shapeName);
		picIds.add(currentAnswerIds.get(0));
		picIds.add(currentAnswerIds.get(1));
		picIds.add(currentAnswerIds.get(2));

		picIds.add(getIdsForShape(shapeNames.get(1)).get(0));
		picIds.add(getIdsForShape(shapeNames.get(2)).get(0));
		picIds.add(getIdsForShape(shapeNames.get(3)).get(0));

		Collections.shuffle(picIds);

		// 放图片
		int itemSize = ScreenUtil.dp2px(getContext(), 84);
		// Detaches every picture from the previous question and parks it for reuse before the new
		// ones are placed.
		for (YsflPicView ivPic : activePics) {
			ChildFinder.removeFromParent(ivPic);
			idlePics.add(ivPic);
		}
		activePics.clear();
		for (int i = 0; i < boxLayouts.length; i++) {
			FrameLayout box = boxLayouts[i];
			box.setVisibility(View.VISIBLE);
			final int picId = picIds.get(i);
			// Placement is posted so it runs after the box has been laid out, when getWidth and
			// getHeight hold real sizes. The margins are drawn between 0 and the box size minus
			// the 84dp itemSize.
			box.post(new Runnable() {
				@Override
				public void run() {
					YsflPicView ivPic = getImageViewFromPool();
					ivPic.setOptionStatus(OptionStatus.Normal);
					ivPic.setPicId(picId);
					FrameLayout.LayoutParams lp = new LayoutParams(itemSize, itemSize);
					lp.topMargin = RandomUtil.randomInt(0, box.getHeight() - itemSize);
					lp.leftMargin = RandomUtil.randomInt(0, box.getWidth() - itemSize);
					box.addView(ivPic, lp);
				}
			});
		}

		optionFirst.setOptionStatus(OptionStatus.Normal);
		optionSecond.setOptionStatus(OptionStatus.Normal);
		optionThird.setOptionStatus(OptionStatus.Normal);
		rightIcon.setVisibility(View.GONE);
		int ruleRawId = getRuleRawId(shapeName);
		SoundPlayer.getInstance(getContext()).play(ruleRawId);
		if (callback != null) {
			callback.onQuestion("找一找，下列" + " <font color=#fac81b>" + shapeName + "</font> " + "的物品是哪些？", ruleRawId);
		}
	}

	// 检测点击
	boolean busy = false;
	OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			onViewClick(v);
		}
	};

	private void onViewClick(View v) {
		if (clickFilter.isFastClick(v))
			return;
		int id = v.getId();
		if (v.getClass() == YsflPicView.class) {
			onPicClick((YsflPicView) v);
		}
	}

	List<String> shapeNames = new ArrayList<>();
	List<Integer> currentAnswerIds;

	private void onPicClick(YsflPicView ivPic) {
		// Pictures already marked Right ignore further taps, so each correct picture fills only
		// one slot. Wrong pictures stay Normal and can be tapped again.
		if (ivPic.getOptionStatus() != OptionStatus.Normal) {
			return;
		}
		int picId = ivPic.getPicId();
		if (currentAnswerIds.contains(picId)) {
			// 答对
			ivPic.setOptionStatus(OptionStatus.Right);
			// Slots fill first, second, third; only filling the third completes the question.
			if (optionFirst.getOptionStatus() == OptionStatus.Normal) {
				optionFirst.setPicId(picId);
				optionFirst.setOptionStatus(OptionStatus.Right);
			} else if (optionSecond.getOptionStatus() == OptionStatus.Normal) {
				optionSecond.setPicId(picId);
				optionSecond.setOptionStatus(OptionStatus.Right);
			} else if (optionThird.getOptionStatus() == OptionStatus.Normal) {
				optionThird.setPicId(picId);
				optionThird.setOptionStatus(OptionStatus.Right);
				rightIcon.setVisibility(View.VISIBLE);
				SoundPlayer.getInstance(getContext()).play(R.raw.answer_right);
				// The 1500 ms delay lets the right icon and sound play before the activity
				// advances or ends the round.
				rightIcon.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (callback != null) {
							callback.onAnswerRight();
						}
					}
				}, 1500);
			}
		} else {
			// 答错
			SoundPlayer.getInstance(getContext()).play(R.raw.answer_error);
			YoYo.with(Techniques.Shake).duration(100).playOn(ivPic);
			if (callback != null) {
				callback.onAnswerWrong();
			}
		}
	}

	// 取形状对应的图片列表
	private List<Integer> getIdsForShape(String shapeName) {
		if (shapeName.equals("圆形")) {
			return circleIds;
		} else if (shapeName.equals("长方形")) {
			return rectangleIds;
		} else if (shapeName.equals("正方形")) {
			return squareIds;
		} else if (shapeName.equals("星形")) {
			return starIds;
		} else if (shapeName.equals("三角形")) {
			return triangleIds;
		}
		// Only reached for a name outside the five held in shapeNames.
		return new ArrayList<>();
	}

	// 取形状对应的规则语音
	private int getRuleRawId(String shapeName) {
		if (shapeName.equals("圆形")) {
			return R.raw.txfl_rule_circle;
		} else if (shapeName.equals("长方形")) {
			return R.raw.txfl_rule_rectangle;
		} else if (shapeName.equals("正方形")) {
			return R.raw.txfl_rule_square;
		} else if (shapeName.equals("星形")) {
			return R.raw.txfl_rule_star;
		} else if (shapeName.equals("三角形")) {
			return R.raw.txfl_rule_triangle;
		}
		return 0;
	}

}
