/*
 * Holds the result of a pre-refund request as serializable data. It carries a numeric value,
 * success and rollback flags, a cacheTime, and five fields typed Object whose contents this class
 * leaves open.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

public class PreRefundInfoBean implements Serializable {

    /**
     * Fields typed Object need an instanceof check before any cast. A wrong cast throws
     * ClassCastException, and a null passes any cast but fails on use.
     */
    private Object taskID;
    private Object error;
    private Object paramId;
    private Object map;
    /**
     * value defaults to 0.0 and both flags default to false. An object that was never filled
     * therefore reads as a zero-value, unsuccessful result.
     */
    private double value;
    private boolean success;
    private boolean rollback;
    private long cacheTime;
    private Object exception;

    public Object getTaskID() {
        return taskID;
    }

    public void setTaskID(Object taskID) {
        this.taskID = taskID;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public Object getParamId() {
        return paramId;
    }

    public void setParamId(Object paramId) {
        this.paramId = paramId;
    }

    public Object getMap() {
        return map;
    }

    public void setMap(Object map) {
        this.map = map;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isRollback() {
        return rollback;
    }

    public void setRollback(boolean rollback) {
        this.rollback = rollback;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }
}
