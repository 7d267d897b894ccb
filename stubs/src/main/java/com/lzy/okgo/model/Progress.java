package com.lzy.okgo.model;

/**
 * Stand-in for OkGo 3.x's Progress, written from this app's callers: share done, 0 to 1.
 */
public class Progress {
    /**
     * Only fraction here; OkGo's Progress also carries sizes and speed.
     */
    public float fraction;
}
