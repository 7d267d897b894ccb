package com.lzy.okgo.model;

/**
 * Stand-in for OkGo 3.x's Response, written from this app's callers: the converted body, or the
 * exception that ended the call, with the HTTP status when there was an answer.
 */
public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    public Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public T body() {
        return body;
    }

    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    /**
     * No isSuccessful here; in OkGo it is true when no exception was set.
     */
    public Throwable getException() {
        return exception;
    }
}
