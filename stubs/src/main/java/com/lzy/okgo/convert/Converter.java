package com.lzy.okgo.convert;

/**
 * Stand-in for OkGo 3.x's Converter, written from this app's callers: turns an OkHttp response
 * into the callback's type.
 */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
