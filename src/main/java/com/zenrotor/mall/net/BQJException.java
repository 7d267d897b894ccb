/*
 * A checked exception that carries the envelope's numeric code with the message. getCode() returns
 * the code given to the constructor, for example 401 or 402 from JsonConvert.
 */
package com.zenrotor.mall.net;

/**
 * A backend answer that the callbacks must handle as an error, with the envelope's code and
 * message (see JsonConvert).
 */
public class BQJException extends Exception {

    private final int code;

    public BQJException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
