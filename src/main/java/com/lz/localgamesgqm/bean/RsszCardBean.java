/*
 * Holds a card's number and picture id, both given to the constructor, plus a sound-playing flag
 * that starts false and changes only through setSoundPlaying.
 */
package com.lz.localgamesgqm.bean;

public class RsszCardBean {

    private int num;
    private boolean soundPlaying;
    private int picId;

    public RsszCardBean(int num, int picId) {
        this.num = num;
        this.picId = picId;
    }

    public int getNum() {
        return num;
    }

    public int getPicId() {
        return picId;
    }

    public boolean isSoundPlaying() {
        return soundPlaying;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public void setSoundPlaying(boolean soundPlaying) {
        this.soundPlaying = soundPlaying;
    }
}
