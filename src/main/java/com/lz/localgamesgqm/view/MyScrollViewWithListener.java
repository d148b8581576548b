/*
 * A ScrollView that reports its vertical offset to one registered listener whenever the scroll
 * position changes, and keeps the last offset in scrollY.
 */
package com.lz.localgamesgqm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollViewWithListener extends ScrollView {

    public MyScrollViewWithListener(Context context) {
        super(context);
    }
    public MyScrollViewWithListener(Context context,AttributeSet attr) {
        super(context,attr);
    }
    public MyScrollViewWithListener(Context context,AttributeSet attr,int defStyle) {
        super(context,attr,defStyle);
    }

    public interface OnScrollListener {
        public void onScrolled(int mY);
    }
    public OnScrollListener scrollListener;

    public int scrollY;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The offset is stored before the listener runs, so the listener can also read scrollY.
        scrollY = getScrollY();
        if(scrollListener!=null) {
            scrollListener.onScrolled(scrollY);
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
