/*
 * Shows one category option: a label, three pictures, and right and wrong overlays. The game view
 * passes three picture ids, plus the id of the one that does not belong, through setChoices, and
 * changes the option's look with setOptionStatus. The Wrong state uses that stored id to mark the
 * matching picture, and only the Normal state takes the marks off again.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Flsw;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.view.FitSizeTextView;

import java.util.Collections;
import java.util.List;

import unnamed.OptionStatus;
import unnamed.ScreenUtil;

public class FlswOptionView extends FrameLayout {
    public FitSizeTextView label;
    public FlswPicView picA;
    public FlswPicView picB;
    public FlswPicView picC;
    public ImageView rightIcon;
    public ImageView wrongIcon;
    public View shadowView;
    public String name;
    public List<Integer> picIds;
    /**
     * Id of the picture drawn from another category; 0 when the option has none, as for the answer
     * option.
     */
    public int answerId = 0;
    public OptionStatus optionStatus;

    public FlswOptionView(@NonNull Context context) {
        this(context, null);
    }

    public FlswOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlswOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = View.inflate(context, R.layout.view_flsw_option, null);
        // -2 is WRAP_CONTENT. With clipping off, children may draw outside this view's bounds.
        addView(root, new FrameLayout.LayoutParams(-2, -2));
        setClipChildren(false);
        label = root.findViewById(R.id.tv_name);
        picA = root.findViewById(R.id.picview_0);
        picB = root.findViewById(R.id.picview_1);
        picC = root.findViewById(R.id.picview_2);
        rightIcon = root.findViewById(R.id.iv_right);
        wrongIcon = root.findViewById(R.id.iv_wrong);
        shadowView = root.findViewById(R.id.tv_shadow);
    }

    public void setChoices(List<Integer> list, int oddId) {
        // Shuffles the caller's list in place and keeps that same list rather than a copy, so
        // later changes made by the caller show up in picIds.
        Collections.shuffle(list);
        picIds = list;
        answerId = oddId;
        // With fewer than three ids, the pictures from the previous call stay on screen.
        if (picIds.size() >= 3) {
            picA.setPicResId(picIds.get(0));
            picB.setPicResId(picIds.get(1));
            picC.setPicResId(picIds.get(2));
        }
    }

    public void setName(String name) {
        this.name = name;
        label.setText(name);
    }

    public void setOptionStatus(OptionStatus status) {
        optionStatus = status;
        // Right and Wrong leave earlier picture marks in place; only the Normal branch clears
        // them.
        if (status == OptionStatus.Right) {
            label.setBackgroundColor(Color.parseColor("#049e58"));
            label.setStroke2(0, 0);
            rightIcon.setVisibility(View.VISIBLE);
            wrongIcon.setVisibility(View.GONE);
            shadowView.setVisibility(View.VISIBLE);
        } else if (status == OptionStatus.Wrong) {
            label.setBackgroundColor(Color.parseColor("#e7715a"));
            label.setStroke2(0, 0);
            rightIcon.setVisibility(View.GONE);
            wrongIcon.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);
            // Mark the picture that does not belong to this category
            if (picA.getPicResId() == answerId) {
                picA.setPicStatus(FlswPicView.PicStatus.Wrong);
            }
            if (picB.getPicResId() == answerId) {
                picB.setPicStatus(FlswPicView.PicStatus.Wrong);
            }
            if (picC.getPicResId() == answerId) {
                picC.setPicStatus(FlswPicView.PicStatus.Wrong);
            }
        } else {
            label.setBackgroundColor(Color.parseColor("#0064ad"));
            // Normal restores a 3 dp stroke, which the Right and Wrong states set to width 0.
            label.setStroke2(ScreenUtil.dp2px(getContext(), 3), Color.parseColor("#429fef"));
            rightIcon.setVisibility(View.GONE);
            wrongIcon.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
            picA.setPicStatus(FlswPicView.PicStatus.Normal);
            picB.setPicStatus(FlswPicView.PicStatus.Normal);
            picC.setPicStatus(FlswPicView.PicStatus.Normal);
        }
    }
}
