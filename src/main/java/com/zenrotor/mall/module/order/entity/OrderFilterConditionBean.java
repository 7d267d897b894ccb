/*
 * Holds one filter condition as read from the server, plus a local checked flag for the user's
 * selection.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

/**
 * One order filter condition; checked is the local selection.
 */
public class OrderFilterConditionBean implements Serializable {

    private String name;
    private String type;
    private boolean checked;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The only setter, so a condition list can be ticked and unticked in place.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
