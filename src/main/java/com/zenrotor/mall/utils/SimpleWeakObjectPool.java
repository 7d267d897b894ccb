/*
 * Holds up to size objects in a fixed array of weak references, used as a stack: put pushes onto
 * the next slot and get pops the most recent one. Because the references are weak, a pooled object
 * can be garbage-collected while it waits. In that case get still consumes the slot and returns
 * null.
 */
package com.zenrotor.mall.utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

/**
 * 对象池，单线程安全
 */
public final class SimpleWeakObjectPool<T> {
    private WeakReference<T>[] objsPool;
    private int size;
    /**
     * Index of the top occupied slot: -1 means empty, and capacity - 1 means full.
     */
    private int curPointer = -1;

    public SimpleWeakObjectPool(int size) {
        this.size = size;
        // Java cannot create a generic array directly, so a raw WeakReference array is made by
        // reflection and cast.
        objsPool = (WeakReference<T>[]) Array.newInstance(WeakReference.class, size);
    }

    public SimpleWeakObjectPool() {
        this(5);
    }


    /**
     * 取出一个对象，池为空或对象已被回收时返回 null
     *
     * @return
     */
    synchronized public T get() {
        if (curPointer != -1 && curPointer <= objsPool.length) {
            T obj = objsPool[curPointer].get();
            // The slot is cleared before the pointer moves down, so the array no longer refers to
            // a popped entry.
            objsPool[curPointer] = null;
            curPointer--;
            return obj;
        } else {
            return null;
        }
    }

    /**
     * 保存一个对象到池中
     *
     * @param t
     */
    synchronized public boolean put(T t) {
        // With capacity 5 the pointer runs from 0 to 4. The sixth put sees 4 == length - 1 and
        // returns false without storing the object.
        if (curPointer == -1 || curPointer < objsPool.length - 1) {
            curPointer++;
            objsPool[curPointer] = new WeakReference<>(t);
            return true;
        } else {
            return false;
        }

    }

    /**
     * 清空池
     */
    public void clearPool() {
        for (int i = 0; i < objsPool.length; i++) {
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }
        curPointer = -1;
    }

    /**
     * Reports the capacity (the array length), not how many objects are currently pooled.
     */
    public int size() {
        return objsPool == null ? 0 : objsPool.length;
    }

}
