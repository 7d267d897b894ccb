package com.lzy.okgo.exception;

/**
 * Stand-in for OkGo 3.x's HttpException, written from this app's callers: an HTTP answer whose
 * status is not 2xx.
 */
public class HttpException extends Exception {
    /**
     * Only a message here; OkGo's HttpException also holds the response and its status code.
     */
    public HttpException(String message) {
        super(message);
    }
}
