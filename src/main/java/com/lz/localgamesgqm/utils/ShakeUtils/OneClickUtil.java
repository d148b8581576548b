/*
 * Holds a key name and the time of the last accepted call, and reports whether a new call falls
 * within the given interval.
 */
package com.lz.localgamesgqm.utils.ShakeUtils;

import java.util.Calendar;

/**
 *  防连续点击防误触的工具类，这样可以避免用户误操作多次点击造成的不必要后果
 */
public class OneClickUtil {

    private long lastClickTime = 0;
    private String methodName;

    public OneClickUtil(String methodName){
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * 判断上一次点击的时间，防止抖动
     *
     * @return 距上次点击未超过 interval 毫秒时为 true
     */
    public boolean check(int interval) {
        long curClickTime = Calendar.getInstance().getTimeInMillis();
        // The interval counts from the last accepted call, since a rejected call leaves
        // lastClickTime alone. For example, with interval 500, last 1000 and now 1400, the
        // difference is 400, so the call is rejected.
        if (curClickTime - lastClickTime > interval) {
            lastClickTime = curClickTime;
            return false;
        } else {
            return true;
        }
    }

}
