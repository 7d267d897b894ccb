/*
 * The name and type of a filter option are read-only, while checked alone can change through
 * setChecked.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

/**
 * One goods filter option; checked is the local selection.
 */
public class GoodsFilterBean implements Serializable {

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
     * Only the local selection changes; name and type stay as received.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
