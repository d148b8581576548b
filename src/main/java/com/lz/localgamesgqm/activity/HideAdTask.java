/*
 * Runs as the activity's pending action after a successful payment: it hides and empties the
 * float, then restarts the current mode at level 1.
 */
package com.lz.localgamesgqm.activity;

/** 支付成功后：隐藏浮层并重新开始关卡 */
class HideAdTask implements Runnable {

    private final UnlockCallback callback;

    HideAdTask(UnlockCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.floatContainer.setVisibility(android.view.View.GONE);
        callback.activity.floatContainer.removeAllViews();
        callback.activity.levelIndex = 0;
        callback.activity.showLevel("");
    }
}
