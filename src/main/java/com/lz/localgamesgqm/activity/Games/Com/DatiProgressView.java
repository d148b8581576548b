/*
 * Shows answer progress as current and total numbers, plus a bar made of two frames whose layout
 * weights split 100 between the filled and empty parts, and optionally a level number. setTotal
 * only stores and prints the total, so it should come before setCur, which reads the total to size
 * the bar.
 */
package com.lz.localgamesgqm.activity.Games.Com;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lz.localgamesgqm.R;

/**
 * Des：答题进度条
 */
public class DatiProgressView extends FrameLayout {
    public TextView levelTitleView;
    public TextView levelNoView;
    public TextView curView;
    public TextView totalView;
    public FrameLayout progressFill;
    public FrameLayout progressEmpty;

    public int cur;
    public int total;
    public int level;
    /**
     * Stored only; nothing in this view reads it.
     */
    public String mtype;

    public DatiProgressView(@NonNull Context context) {
        this(context, null);
    }

    public DatiProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatiProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(context, R.layout.view_dati_progress, null);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        levelTitleView = view.findViewById(R.id.tv_level_title);
        levelNoView = view.findViewById(R.id.tv_level_no);
        curView = view.findViewById(R.id.tv_cur);
        totalView = view.findViewById(R.id.tv_total);
        progressFill = view.findViewById(R.id.fl_progress);
        progressEmpty = view.findViewById(R.id.fl_progress_empty);
    }

    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;

        curView.setText(cur + "");

        // With no total, the number still updates but the bar keeps its old weights, which also
        // avoids dividing by zero.
        if (total <= 0) {
            return;
        }

        // Truncated percent: 3 of 7 gives 42, so the fill weight is 42 and the empty weight is 58;
        // the two always add up to 100.
        int percent = (int) (cur * 100f / total);
        // The casts require both frames to sit directly inside a LinearLayout in the inflated
        // layout.
        LinearLayout.LayoutParams fillLp = (LinearLayout.LayoutParams) progressFill.getLayoutParams();
        fillLp.weight = percent;
        progressFill.setLayoutParams(fillLp);

        LinearLayout.LayoutParams emptyLp = (LinearLayout.LayoutParams) progressEmpty.getLayoutParams();
        emptyLp.weight = 100 - percent;
        progressEmpty.setLayoutParams(emptyLp);
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
        totalView.setText(total + "");
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public void setLevel(int level) {
        this.level = level;
        // A level of 0 or less hides both the level caption and the number.
        if (level > 0) {
            levelNoView.setText(level + "");
            levelTitleView.setVisibility(VISIBLE);
            levelNoView.setVisibility(VISIBLE);
        } else {
            levelTitleView.setVisibility(GONE);
            levelNoView.setVisibility(GONE);
        }
    }
}
