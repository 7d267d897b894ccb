/*
 * Holds one page of a member's delivery addresses as a list of RowsBean. Each row carries the
 * receiver, the address split into province, city, area, street and detail, server flags, and two
 * local flags that drive a selectable edit mode. The class and its rows are Serializable, so a row
 * can be put whole into an Intent or Bundle.
 */
package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the member's addresses, as the address manager lists them.
 */
public class AddressBean implements Serializable {

    /**
     * Has no default, so it stays null unless filled, and callers must check it before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {

        private String addressId;
        private String receiveName;
        private String receivePhone;
        private String province;
        private String city;
        private String area;
        private String street;
        private String address;
        /**
         * Marks the default address. It is read through getDef() rather than an is-prefixed
         * getter.
         */
        private boolean def;
        /**
         * Like the other primitive flags, it is false when absent, so a missing value cannot be
         * told from false.
         */
        private boolean zzSendFlag;
        private boolean virtualNumFlag;
        /** Local: the list is in edit mode and shows the check box. */
        private boolean showCheck;
        /** Local: ticked in edit mode. */
        private boolean check;

        public String getAddressId() {
            return addressId;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getStreet() {
            return street;
        }

        public String getAddress() {
            return address;
        }

        public boolean getDef() {
            return def;
        }

        public boolean isZzSendFlag() {
            return zzSendFlag;
        }

        public boolean isVirtualNumFlag() {
            return virtualNumFlag;
        }

        public boolean isShowCheck() {
            return showCheck;
        }

        /**
         * Only the two local flags have setters; every other field can only be read.
         */
        public void setShowCheck(boolean showCheck) {
            this.showCheck = showCheck;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
