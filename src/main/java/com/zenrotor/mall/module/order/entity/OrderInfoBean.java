/*
 * Holds one display row of an order details list. It is built in code through the constructor and
 * has no setters, so a row cannot change after it is created.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

/**
 * One title/value row of an order details list; parse marks a value to copy.
 */
public class OrderInfoBean implements Serializable {

    private String title;
    private String desc;
    /**
     * Only a flag; the copy itself is done by whatever reads isParse.
     */
    private boolean parse;

    public OrderInfoBean(String title, String desc, boolean parse) {
        this.title = title;
        this.desc = desc;
        this.parse = parse;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isParse() {
        return parse;
    }
}
