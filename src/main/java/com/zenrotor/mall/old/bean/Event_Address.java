/*
 * Mutable address holder with public fields and no checks, so any field may be null.
 */
package com.zenrotor.mall.old.bean;

/**
 * Event (tag "hh13"): the address picked for an exchange.
 */
public class Event_Address {

    public String name;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String houseNumber;
}
