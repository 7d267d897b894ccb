/*
 * Holds a help document's title and text, which HelpDocAdapter puts into one list row; both stay
 * null if absent.
 */
package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;

/**
 * One help document: its title and its text.
 */
public class HelpDocBean implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
