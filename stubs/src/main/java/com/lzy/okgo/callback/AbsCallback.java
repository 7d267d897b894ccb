package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Stand-in for OkGo 3.x's AbsCallback, written from this app's callers. Order of calls:
 * onStart on the caller's thread, convertResponse on the OkHttp thread, then onSuccess or
 * onError and onFinish on the main thread.
 */
public abstract class AbsCallback<T> implements Converter<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    /**
     * There is no uploadProgress or onCacheSuccess here, though OkGo's callbacks also have them.
     */
    public void downloadProgress(Progress progress) {
    }
}
