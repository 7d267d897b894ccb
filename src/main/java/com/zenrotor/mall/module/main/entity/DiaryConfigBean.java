/*
 * Read-only pair of a label's id and display name; neither has a setter.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

/**
 * One label a diary can be published with.
 */
public class DiaryConfigBean implements Serializable {

    private String labelId;
    private String labelName;

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }
}
