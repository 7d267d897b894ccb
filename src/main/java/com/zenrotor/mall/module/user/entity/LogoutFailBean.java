/*
 * Holds one reason the account cannot be closed, a title with its message; both stay null if
 * absent.
 */
package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;

/**
 * One reason why the account cannot be closed.
 */
public class LogoutFailBean implements Serializable {

    private String title;
    private String msg;

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }
}
