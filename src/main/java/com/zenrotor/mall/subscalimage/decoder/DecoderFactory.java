/*
 * Generic factory whose make builds a T and passes on reflection-style creation exceptions to the
 * caller.
 */
package com.zenrotor.mall.subscalimage.decoder;

import java.lang.reflect.InvocationTargetException;

public interface DecoderFactory<T> {
    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
