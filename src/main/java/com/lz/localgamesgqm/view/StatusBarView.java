/*
 * A blank View whose height is always forced to the status bar height reported by StatusBarUtil,
 * whatever height the layout gives it.
 */
package com.lz.localgamesgqm.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.StatusBarUtil;

public class StatusBarView extends View {
    public StatusBarView(Context context) {
        this(context, null);
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The params object is changed in place, and any height it held is discarded before it
        // reaches super.
        params.height= StatusBarUtil.getStatusBarHeight(getContext());
        super.setLayoutParams(params);
    }
}
