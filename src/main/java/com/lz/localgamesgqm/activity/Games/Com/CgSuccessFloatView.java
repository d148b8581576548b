/*
 * Shows the level-passed popup. The constructor inflates its layout and routes six clickable views
 * to one listener. showResult fills in the total, the error count and a percentage, and picks
 * which button row is visible. Each accepted click hides the popup and then forwards one action to
 * the registered CgSuccessCallback, while ClickFilter drops rapid repeat clicks before any action
 * runs.
 */
package com.lz.localgamesgqm.activity.Games.Com;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lz.localgamesgqm.R;

import unnamed.ClickFilter;

/**
 * Des：闯关成功
 */
public class CgSuccessFloatView extends FrameLayout {

    /**
     * onViewClick asks it about each clicked view first and returns early when it reports a fast
     * click.
     */
    public ClickFilter clickGuard;

    /**
     * May stay null; every branch checks it, so clicks still hide the popup without a callback.
     */
    public CgSuccessCallback callback;

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onViewClick(v);
        }
    };

    public CgSuccessFloatView(@NonNull Context context) {
        this(context, null, 0);
    }

    public CgSuccessFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(getContext(), R.layout.view_float_cg_success, null);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        clickGuard = new ClickFilter();
        view.findViewById(R.id.fl_root).setOnClickListener(clickListener);
        view.findViewById(R.id.iv_close).setOnClickListener(clickListener);
        view.findViewById(R.id.btn_sjlx).setOnClickListener(clickListener);
        view.findViewById(R.id.btn_next).setOnClickListener(clickListener);
        view.findViewById(R.id.btn_next_2).setOnClickListener(clickListener);
        view.findViewById(R.id.btn_index).setOnClickListener(clickListener);
    }


    /**
     * Hides and empties the parent container rather than this view alone, so this popup and any
     * siblings in that parent are removed; with no parent it does nothing.
     */
    public final void hideFloat() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.setVisibility(GONE);
            parent.removeAllViews();
        }
    }

    /**
     * view 点击处理
     */
    public final void onViewClick(View view) {
        if (clickGuard.isFastClick(view)) {
            return;
        }
        // Each branch hides first and then calls back, so the callback runs with the parent
        // already GONE and empty; a tap on the root background counts as close.
        switch (view.getId()) {
            case R.id.fl_root:
            case R.id.iv_close: {
                hideFloat();
                if (callback != null) {
                    callback.close();
                }
                break;
            }
            case R.id.btn_sjlx: {
                hideFloat();
                if (callback != null) {
                    callback.onPracticeWrong();
                }
                break;
            }
            case R.id.btn_next:
            case R.id.btn_next_2: {
                hideFloat();
                if (callback != null) {
                    callback.next();
                }
                break;
            }
            case R.id.btn_index: {
                hideFloat();
                if (callback != null) {
                    callback.onIndex();
                }
                break;
            }

        }
    }

    public void setCallback(CgSuccessCallback callback) {
        this.callback = callback;
    }

    public void showResult(int totalCount, int errCount, boolean needPracticeWrong) {
        TextView tvTotal = findViewById(R.id.tv_total);
        TextView tvWrong = findViewById(R.id.tv_wrong);
        TextView tvRate = findViewById(R.id.tv_rate);
        LinearLayout llBtns = findViewById(R.id.ll_btns);
        LinearLayout llBtnsSj = findViewById(R.id.ll_btns_sj);

        tvTotal.setText(totalCount + "");
        tvWrong.setText(errCount + "");
        // Percent correct, truncated: 10 total with 3 wrong gives 70. A totalCount of 0 makes the
        // float division NaN or infinite before the int cast.
        tvRate.setText((int) ((totalCount - errCount) * 100f / totalCount) + "");

        // When wrong-answer practice is offered, the ll_btns_sj row replaces the ll_btns row;
        // exactly one of the two is visible.
        if (needPracticeWrong) {
            llBtns.setVisibility(GONE);
            llBtnsSj.setVisibility(VISIBLE);
        } else {
            llBtns.setVisibility(VISIBLE);
            llBtnsSj.setVisibility(GONE);
        }
    }


    /**
     * There is one method per outcome: close covers both the root background and the close icon,
     * and next covers both next buttons.
     */
    public interface CgSuccessCallback {
        void close();

        void onPracticeWrong();

        void next();

        void onIndex();
    }
}
