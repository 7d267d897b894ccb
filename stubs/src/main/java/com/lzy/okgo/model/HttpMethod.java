package com.lzy.okgo.model;

/**
 * Stand-in for OkGo 3.x's HttpMethod, written from this app's callers; toString() is the HTTP
 * method name.
 */
public enum HttpMethod {
    /**
     * Four methods here; OkGo's enum also lists HEAD, PATCH, OPTIONS and TRACE.
     */
    GET, POST, PUT, DELETE
}
