/*
 * A HorizontalScrollView that reports its horizontal offset to one registered listener whenever
 * the scroll position changes, and keeps the last offset in scrollX.
 */
package com.lz.localgamesgqm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollViewWithListener extends HorizontalScrollView {

    public MyHorizontalScrollViewWithListener(Context context) {
        super(context);
    }
    public MyHorizontalScrollViewWithListener(Context context,AttributeSet attr) {
        super(context,attr);
    }
    public MyHorizontalScrollViewWithListener(Context context,AttributeSet attr,int defStyle) {
        super(context,attr,defStyle);
    }

    public interface OnScrollListener {
        public void onScrolled(int mX);
    }
    public OnScrollListener scrollListener;

    public int scrollX;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The offset is stored before the listener runs, so the listener can also read scrollX.
        scrollX = getScrollX();
        if(scrollListener!=null) {
            scrollListener.onScrolled(scrollX);
        }
    }


    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    /**
     * Only one listener is held: each call replaces the previous one, and passing null stops the
     * callbacks.
     */
    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
