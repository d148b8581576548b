/*
 * Displays one answer slot. In any status other than Right it shows the placeholder icon and hides
 * the picture, and in Right it shows the picture last given to setPicId. TxflGameView resets all
 * three slots to Normal in loadQuestion and reads getOptionStatus to find the next empty one.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.Txfl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;

import unnamed.OptionStatus;

public class TxflOptionView extends FrameLayout {
	public TxflOptionView(@NonNull Context context) {
		this(context, null);
	}

	ImageView qqIcon, picView;
	/**
	 * Null until setOptionStatus is first called; loadQuestion sets it to Normal for each
	 * question.
	 */
	OptionStatus optionStatus;

	public TxflOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TxflOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		View view = View.inflate(context, R.layout.view_txfl_option, null);
		addView(view, new LayoutParams(-2, -2));
		// Lets the inflated content draw beyond this view's bounds.
		setClipChildren(false);
		qqIcon = view.findViewById(R.id.iv_qq);
		picView = view.findViewById(R.id.iv_pic);
	}

	public void setOptionStatus(OptionStatus status) {
		this.optionStatus = status;
		if (status == OptionStatus.Right) {
			qqIcon.setVisibility(View.GONE);
			picView.setVisibility(View.VISIBLE);
		} else {
			qqIcon.setVisibility(View.VISIBLE);
			picView.setVisibility(View.GONE);
		}
	}

	public OptionStatus getOptionStatus() {
		return optionStatus;
	}

	int picId;

	public void setPicId(int picId) {
		this.picId = picId;
		picView.setImageResource(picId);
	}
}
