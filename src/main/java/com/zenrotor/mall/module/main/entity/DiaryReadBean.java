/*
 * Carries an int cartCount and the readDiaryFlag boolean together;
 * MainView.setIPDiaryMsgDotVisiable receives the whole bean.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

public class DiaryReadBean implements Serializable{

    /**
     * cartCount : 10
     * readDiaryFlag : false
     */

    private int cartCount;
    /**
     * Defaults to false when absent, the same value the sample shape above shows.
     */
    private boolean readDiaryFlag;

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public boolean isReadDiaryFlag() {
        return readDiaryFlag;
    }

    public void setReadDiaryFlag(boolean readDiaryFlag) {
        this.readDiaryFlag = readDiaryFlag;
    }
}
