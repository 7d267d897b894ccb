/*
 * Wraps one link string, which is set through the constructor or the setter and returned
 * unchanged.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

public class TianRunUrlBean implements Serializable {
    /**
     * The field has package access, so classes in this package can read or replace it without
     * going through the accessors.
     */
    String aiccH5Link;

    public TianRunUrlBean(String aiccH5Link) {
        this.aiccH5Link = aiccH5Link;
    }

    public String getAiccH5Link() {
        return aiccH5Link;
    }

    public void setAiccH5Link(String aiccH5Link) {
        this.aiccH5Link = aiccH5Link;
    }
}
