/*
 * Mutable record for one lock point: a scene code, a lock-type string and a scene name, plus an
 * unlock flag that stays false until setUnlock(true) is called.
 */
package com.lz.localgamesgqm.bean;

public class LockPointBean {

    private String scene;
    /**
     * A String, the same type as the Config.LockType codes.
     */
    private String locktype;
    private String scenename;

    //是否已解锁
    private boolean isUnlock;

    public String getLocktype() {
        return locktype;
    }

    public String getScene() {
        return scene;
    }

    public String getScenename() {
        return scenename;
    }

    public boolean isUnlock() {
        return isUnlock;
    }

    public void setLocktype(String locktype) {
        this.locktype = locktype;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setScenename(String scenename) {
        this.scenename = scenename;
    }

    public void setUnlock(boolean unlock) {
        isUnlock = unlock;
    }
}
