/*
 * Read-only generic envelope in which T is the payload type, so one class wraps every reply shape.
 * status stays 0 when a reply omits it, because int fields default to zero.
 */
package com.zenrotor.mall.model;

/**
 * The backend's JSON envelope, e.g. {"code":0,"message":"...","data":...}; code 0 means success,
 * and some endpoints also send an HTTP-style status (200).
 */
public class BQJResponse<T> {

    private int code;
    private String message;
    private int status;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
