/*
 * Holds a receive id and an activity id, supplied together through the only constructor, plus an
 * activity type int that is set separately.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

public class EggsMapBean implements Serializable {
    private String eggsReceiveId;
    private String eggsActivityId;
    private int eggsActType;

    /**
     * No no-argument constructor exists, so every instance needs both ids up front; eggsActType
     * stays 0 until setEggsActType runs.
     */
    public EggsMapBean(String eggsReceiveId,String eggsActivityId){
        this.eggsReceiveId = eggsReceiveId;
        this.eggsActivityId = eggsActivityId;
    }
    public String getEggsReceiveId() {
        return eggsReceiveId;
    }

    public void setEggsReceiveId(String eggsReceiveId) {
        this.eggsReceiveId = eggsReceiveId;
    }

    public String getEggsActivityId() {
        return eggsActivityId;
    }

    public void setEggsActivityId(String eggsActivityId) {
        this.eggsActivityId = eggsActivityId;
    }

    public int getEggsActType() {
        return eggsActType;
    }

    public void setEggsActType(int eggsActType) {
        this.eggsActType = eggsActType;
    }
}
