/*
 * Makes Gson lenient when it reads strings and numbers. For String it returns its own adapter:
 * JSON null becomes "", a boolean becomes "true" or "false", and anything else goes through
 * nextString. For Number subclasses and primitive int, long, double and float, it reads the token
 * as text, replaces null or blank text with "0", and passes a JsonPrimitive of that text to the
 * adapter Gson would otherwise have used. Every other type gets null, so Gson keeps searching.
 * Writing is unchanged for both kinds.
 */
package com.zenrotor.mall.old.MyUtils;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Description: 容错解析：字符串为null时取""；数值为null或""时取0（"12"这样的字符串数值照常解析）。
 */
public class GsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        if (raw == String.class) {
            return (TypeAdapter<T>) new TypeAdapter<String>() {
                @Override
                public void write(JsonWriter out, String value) throws IOException {
                    out.value(value);
                }

                @Override
                public String read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return "";
                    }
                    if (in.peek() == JsonToken.BOOLEAN) {
                        return String.valueOf(in.nextBoolean());
                    }
                    // nextString also accepts number tokens and returns their text, but it throws
                    // on objects and arrays.
                    return in.nextString();
                }
            };
        }
        boolean isNumber = Number.class.isAssignableFrom(raw)
                || raw == int.class || raw == long.class || raw == double.class || raw == float.class;
        if (!isNumber) {
            return null;
        }
        // getDelegateAdapter skips this factory, so the wrapper never resolves to itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                String value = "";
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    value = in.nextString();
                }
                // Text that is not a number, such as "abc", is still rejected inside the delegate.
                return delegate.fromJsonTree(new JsonPrimitive(value.trim().isEmpty() ? "0" : value));
            }
        };
    }
}
