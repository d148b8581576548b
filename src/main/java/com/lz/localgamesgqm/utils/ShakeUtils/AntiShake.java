package com.lz.localgamesgqm.utils.ShakeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多个按钮连续点击防抖动
 */

public class AntiShake {

    /**
     * One timer per key, kept for the life of this object; entries are never removed.
     */
    private List<OneClickUtil> utils = new ArrayList<>();

    public boolean check(Object tag,int interval){

        String tempKey;
        if(tag == null){
            // With no tag, the key is the method name two stack frames up from this frame.
            tempKey = Thread.currentThread().getStackTrace()[2].getMethodName();
        }else {
            tempKey = tag.toString();
        }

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
