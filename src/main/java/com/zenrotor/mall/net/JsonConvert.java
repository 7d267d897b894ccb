/*
 * Converts an OkGo response into T by parsing the body with Gson into the type given at
 * construction, then throws BQJException for the two sign-in codes. Either constructor works: a
 * Class for plain beans, or a Type for generic ones such as BQJResponse of some payload.
 */
package com.zenrotor.mall.net;

import com.google.gson.Gson;
import com.lzy.okgo.convert.Converter;
import com.zenrotor.mall.model.BQJResponse;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Parses the response body with Gson into the callback's type. Business codes reach onSuccess,
 * where the presenters check getCode(); only 401 and 402 (sign-in no longer valid) are thrown as
 * BQJException, so that JsonCallback.onError signs the user out.
 */
public class JsonConvert<T> implements Converter<T> {

    private final Type type;

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.type = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        // With no body the result is null and no code is checked.
        if (body == null) {
            return null;
        }
        // Gson may also yield null here. Since null is never an instance of BQJResponse, a null
        // result is returned as it is.
        T data = new Gson().fromJson(body.charStream(), type);
        if (data instanceof BQJResponse) {
            BQJResponse<?> envelope = (BQJResponse<?>) data;
            // For example, an envelope with code 402 throws BQJException(402, message), while code
            // 200 or any other code passes through to the caller.
            if (envelope.getCode() == 401 || envelope.getCode() == 402) {
                throw new BQJException(envelope.getCode(), envelope.getMessage());
            }
        }
        return data;
    }
}
