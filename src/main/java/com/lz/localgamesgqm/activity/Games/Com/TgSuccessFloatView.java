/*
 * Shows a success panel with four clickable areas: the background and the close icon close it, and
 * two buttons lead to level select and to the index. Every click first passes through ClickFilter,
 * which drops rapid repeats. Then dismiss hides and empties the parent container before the
 * matching ActionListener method runs, if a listener was set. showStats fills in the total, wrong
 * and percentage-right figures.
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

public class TgSuccessFloatView extends FrameLayout {


    public ActionListener listener;

    public ClickFilter clickFilter;


    public TgSuccessFloatView(@NonNull Context context) {
        this(context, null, 0);
    }

    public TgSuccessFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View contentView = View.inflate(getContext(), R.layout.view_float_tg_success, null);
        // -1 is MATCH_PARENT for both sides, so the inflated panel fills this frame.
        addView(contentView, new LinearLayout.LayoutParams(-1, -1));

        clickFilter = new ClickFilter();

        contentView.findViewById(R.id.fl_root).setOnClickListener(clickListener);
        contentView.findViewById(R.id.iv_close).setOnClickListener(clickListener);
        contentView.findViewById(R.id.btn_sjlx).setOnClickListener(clickListener);
        contentView.findViewById(R.id.btn_index).setOnClickListener(clickListener);
    }

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            onClickAction(view);
        }
    };

    public final void onClickAction(View view) {
        if (clickFilter.isFastClick(view)) {
            return;
        }

        int id = view.getId();
        // The root frame counts as a close area, so a tap on the panel outside the buttons also
        // closes it.
        if (id == R.id.fl_root || id == R.id.iv_close) {
            dismiss();
            if (listener != null) {
                listener.close();
            }
        } else if(view.getId() == R.id.btn_sjlx){
            dismiss();
            if (listener != null) {
                listener.onSelectLevel();
            }
        }else if(view.getId() == R.id.btn_index){
            dismiss();
            if (listener != null) {
                listener.onIndex();
            }
        }
    }

    /**
     * Removes every child of the parent, this panel included, and hides the parent. With no parent
     * it does nothing.
     */
    public final void dismiss() {
        ViewGroup viewGroup = (ViewGroup) getParent();
        if (viewGroup != null) {
            viewGroup.setVisibility(GONE);
            viewGroup.removeAllViews();
        }
    }


    public void showStats(int sumCount, int errCount) {
        TextView tvTotal = findViewById(R.id.tv_total);
        TextView tvWrong = findViewById(R.id.tv_wrong);
        TextView tvRate = findViewById(R.id.tv_rate);

        tvTotal.setText(""+sumCount);
        tvWrong.setText(""+errCount);

        // Percentage right, truncated by the int cast: 20 total and 3 wrong give 1700 / 20 = 85,
        // and 2 right of 3 gives 66. With both counts 0 the float division yields NaN, and the
        // cast gives 0.
        tvRate.setText(""+(int) ((sumCount - errCount) * 100f / sumCount));
    }

    public void setCallback(ActionListener listener){
        this.listener = listener;
    }

    public interface ActionListener {
        void close();
        void onSelectLevel();
        void onIndex();
    }
}
