/*
 * Debounces repeated calls per key, where the key is the tag's string form or, with no tag, the
 * calling method's name. One OneClickUtil per key is kept and does the timing. check returns true
 * when the call should be ignored, with a default interval of 500 ms.
 */
package com.lz.localgamesgqm.utils.ShakeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多个按钮连续点击防抖动
 */

public class AntiShake {

    private List<OneClickUtil> utils = new ArrayList<>();

    public boolean check(Object tag,int interval){

        String tempKey;
        if(tag == null){
            // With no tag, the key is the name of the nearest calling method outside this class.
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            // Index 2 skips the getStackTrace frame and the frame of this method; the loop then
            // also skips the one- and no-argument overloads.
            int i = 2;
            while(i < stack.length - 1 && stack[i].getClassName().equals(AntiShake.class.getName())){
                i++;
            }
            tempKey = stack[i].getMethodName();
        }else {
            tempKey = tag.toString();
        }

        // Keys are never removed, so the list grows by one entry per distinct key.
        for(OneClickUtil util : utils){
            if(util.getMethodName().equals(tempKey)){
                return util.check(interval);
            }
        }
        OneClickUtil util = new OneClickUtil(tempKey);
        utils.add(util);
        return util.check(interval);
    }

    public boolean check(Object tag){
        return check(tag,500);
    }
    public boolean check(){
        return check(null);
    }
}
