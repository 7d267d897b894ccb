/*
 * Holds one shipment's tracking data: a mail number, a code, an insertion time and a list of trace
 * entries, each a remark with a time. All values are Strings stored as given. Times are not
 * parsed, so entries stay in whatever order the list holds them.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;
import java.util.List;

public class DeliveryInfoBean implements Serializable {

    private String mailNo;
    private String cpCode;
    private String insertedOn;
    /**
     * Held by reference, and the getter returns the same list, so edits made through it change
     * this bean.
     */
    private List<TraceDetailDOBean> traceDetailDO;

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getCpCode() {
        return cpCode;
    }

    public void setCpCode(String cpCode) {
        this.cpCode = cpCode;
    }

    public String getInsertedOn() {
        return insertedOn;
    }

    public void setInsertedOn(String insertedOn) {
        this.insertedOn = insertedOn;
    }

    public List<TraceDetailDOBean> getTraceDetailDO() {
        return traceDetailDO;
    }

    public void setTraceDetailDO(List<TraceDetailDOBean> traceDetailDO) {
        this.traceDetailDO = traceDetailDO;
    }

    /**
     * One trace entry. It is Serializable, as the outer class is, so a bean that holds entries
     * can be serialized.
     */
    public static class TraceDetailDOBean implements Serializable {

        private String remark;
        private String time;

        /**
         * A no-argument constructor alongside the two-field one, so an entry can be created empty
         * and filled through setters.
         */
        public TraceDetailDOBean() {

        }


        public TraceDetailDOBean(String remark, String time) {
            this.remark = remark;
            this.time = time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
