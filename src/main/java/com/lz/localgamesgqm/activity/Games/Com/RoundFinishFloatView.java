/*
 * Shows the popup for finishing a round. The constructor inflates its layout and points four
 * clickable views at one listener, and showResult writes the total, the wrong count and a
 * truncated percentage. Each accepted click hides the popup before calling the matching
 * RoundFinishCallback method.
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
 * Des：闯关完成本轮
 */
public class RoundFinishFloatView extends FrameLayout {

    public ClickFilter clickGuard;

    /**
     * Optional; when it is null, clicks still hide the popup.
     */
    public RoundFinishCallback callback;

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onViewClick(v);
        }
    };

    public RoundFinishFloatView(@NonNull Context context) {
        this(context, null, 0);
    }

    public RoundFinishFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(getContext(), R.layout.view_float_round_finish, null);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        clickGuard = new ClickFilter();
        view.findViewById(R.id.fl_root).setOnClickListener(clickListener);
        view.findViewById(R.id.iv_close).setOnClickListener(clickListener);
        view.findViewById(R.id.btn_next).setOnClickListener(clickListener);
        view.findViewById(R.id.btn_index).setOnClickListener(clickListener);
    }


    /**
     * Works on the parent: it is set GONE and all its children are removed, including this view;
     * nothing happens before the view is attached.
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
        // The popup is removed before the callback runs, so a callback that adds a new view to the
        // same parent is not wiped by this click, though the parent stays GONE until shown again.
        switch (view.getId()) {
            case R.id.fl_root:
            case R.id.iv_close: {
                hideFloat();
                if (callback != null) {
                    callback.close();
                }
                break;
            }
            case R.id.btn_next: {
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

    public void setCallback(RoundFinishCallback callback) {
        this.callback = callback;
    }

    public void showResult(int totalCount, int errCount) {
        TextView tvTotal = findViewById(R.id.tv_total);
        TextView tvWrong = findViewById(R.id.tv_wrong);
        TextView tvRate = findViewById(R.id.tv_rate);

        tvTotal.setText(totalCount + "");
        tvWrong.setText(errCount + "");
        // For example, 8 total with 2 wrong gives 6 * 100f / 8 = 75, and the cast truncates, so 2
        // right of 3 gives 66. A totalCount of 0 makes the division NaN or infinite before the
        // cast.
        tvRate.setText((int) ((totalCount - errCount) * 100f / totalCount) + "");

    }


    /**
     * close handles the root background and the close icon alike.
     */
    public interface RoundFinishCallback {
        void close();

        void next();

        void onIndex();
    }
}
