/*
 * A vertical LinearLayout that rearranges its cells into a grid of columnCount equal-width
 * columns. After inflation, and whenever rebuildGrid is called, it gathers the cells into
 * childViews and clears itself. It then adds one horizontal FitSizeLinearLayout row per
 * columnCount cells, with spacer views between columns and rowSpace above every row but the first.
 * childViews keeps the cells across rebuilds, so a later rebuild finds them inside the old rows
 * and moves them into new ones.
 */
package com.lz.localgamesgqm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lz.localgamesgqm.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScreenUtil;

public class GridsLayout extends FitSizeLinearLayout {
    /**
     * Cells in grid order; getChilds returns this live list rather than a copy.
     */
    public List<View> childViews=new ArrayList<>();
    /**
     * Read from column_cnt, default 1. It must be positive, since it divides the cell count.
     */
    public int columnCount;
    public float columnSpace;
    public float rowSpace;

    public GridsLayout(Context context) {
        this(context, null);
    }

    public GridsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GridsFrameLayout);

        columnCount =a.getInt(R.styleable.GridsFrameLayout_column_cnt,1);
        columnSpace =a.getDimension(R.styleable.GridsFrameLayout_column_space,0);
        rowSpace =a.getDimension(R.styleable.GridsFrameLayout_row_space,0);

        a.recycle();
        // Both spacings are scaled once here, then cast to int when used as pixel sizes.
        columnSpace= ScreenUtil.scaleDimension(context, columnSpace);
        rowSpace= ScreenUtil.scaleDimension(context, rowSpace);
    }

    // 重新布局
    public void rebuildGrid() {

        // Cells from an earlier build leave their rows, which are then dropped with the rest.
        List<ViewGroup> oldRows = new ArrayList<>();
        for (View cell : childViews) {
            ViewGroup parent = (ViewGroup) cell.getParent();
            if (parent != null && parent != this) {
                if (!oldRows.contains(parent)) {
                    oldRows.add(parent);
                }
                parent.removeView(cell);
            }
        }
        // Direct children that are neither old rows nor known cells are new cells and are appended
        // in order. Views added with addView since the last build therefore join at the end of the
        // grid.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (!oldRows.contains(child) && !childViews.contains(child)) {
                childViews.add(child);
            }
        }
        count = childViews.size();
        removeAllViews();

        List<LinearLayout> rowViews=new ArrayList<>();

        // Ceiling division: 7 cells in 3 columns give 2 full rows plus 1 for the remainder, so 3
        // rows. The last row holds cell 6 and two fillers.
        int rowCount = count / columnCount;
        int rest = count % columnCount;
        if (rest > 0) {
            rowCount += 1;
        }
        for (int i = 0; i < rowCount; i++) {

            // row
            FitSizeLinearLayout row = new FitSizeLinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                rowParams.topMargin = (int) rowSpace;
            }
            addView(row, rowParams);
            rowViews.add(row);
            for (int j = 0; j < columnCount; j++) {
                // add space column
                if (j > 0) {
                    FitSizeView viewSpace = new FitSizeView(getContext());
                    // Spacer of columnSpace width between columns; its height of 100 is passed as
                    // is and does not depend on the cells.
                    row.addView(viewSpace, (int) columnSpace, 100);
                }
                int index = i * columnCount + j;

                if (index < count) {
                    // add data column
                    View child = childViews.get(index);
                    // The cell's own params are reused, so they must be LinearLayout.LayoutParams.
                    // A width of 0 with a weight of 1 gives every column the same share of the
                    // row.
                    LayoutParams childParams = (LayoutParams) child.getLayoutParams();
                    childParams.width = 0;
                    childParams.weight = 1;
                    row.addView(child, childParams);
                } else {
                    // Each empty slot in the last row gets a blank weighted view, so the real
                    // cells keep the same width as in full rows.
                    FitSizeView child = new FitSizeView(getContext());
                    LayoutParams params = new LayoutParams(0, 100);
                    params.weight = 1;
                    row.addView(child, params);
                }
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Building right after inflation turns the XML children into the grid.
        rebuildGrid();
    }
    public List<View> getChilds(){
        return childViews;
    }
}
