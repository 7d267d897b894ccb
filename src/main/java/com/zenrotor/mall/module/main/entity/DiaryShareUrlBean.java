/*
 * Wraps a single diary share URL string with a getter and setter; the value is null until set.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

public class DiaryShareUrlBean implements Serializable {

    private String diaryShareUrl;

    public String getDiaryShareUrl() {
        return diaryShareUrl;
    }

    public void setDiaryShareUrl(String diaryShareUrl) {
        this.diaryShareUrl = diaryShareUrl;
    }
}
