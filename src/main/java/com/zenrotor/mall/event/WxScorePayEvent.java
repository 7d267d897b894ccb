/*
 * Holds one query id string, set at construction and readable or replaceable through the
 * accessors.
 */
package com.zenrotor.mall.event;

public class WxScorePayEvent {
    String queryId;

    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public WxScorePayEvent(String queryId) {
        this.queryId = queryId;
    }
}
