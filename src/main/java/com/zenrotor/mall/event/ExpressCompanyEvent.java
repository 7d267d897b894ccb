/*
 * Carries one express company name as a mutable value; the constructor sets it and the setter can
 * replace it later.
 */
package com.zenrotor.mall.event;

public class ExpressCompanyEvent {
    private String expressCompanyName;

    public ExpressCompanyEvent(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }
}
