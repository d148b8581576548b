package com.lz.localgamesgqm.activity.Index;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.LockPointBean;

import unnamed.LockHelper;

/**
 * A tile of the main screen. Its tag (activity_index) is the module key that openModule takes; a
 * locked tile shows a lock badge at its own size in the top left corner, gn_vip for a VIP lock
 * ("2"), gn_sps for any other.
 */
public class IndexItemView extends ImageView {

    public IndexItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public String getMtype() {
        return (String) getTag();
    }

    public boolean isLocked() {
        return !LockHelper.checkLockPoint(getMtype()).isUnlock();
    }

    public void refreshState() {
        LockPointBean point = LockHelper.checkLockPoint(getMtype());
        if (point.isUnlock()) {
            setImageDrawable(null);
        } else {
            setImageResource("2".equals(point.getLocktype()) ? R.mipmap.gn_vip : R.mipmap.gn_sps);
        }
    }
}
