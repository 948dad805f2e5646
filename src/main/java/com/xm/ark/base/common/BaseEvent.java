/*
 * Generic event carrying an int kind and optional data. Both are set only through the
 * constructors, with what defaulting to 0 and data to null when omitted.
 */
package com.xm.ark.base.common;

/**
 * EventBus 事件：类型与携带的数据
 */
public class BaseEvent<T> {

    private int what;

    private T data;

    public BaseEvent() {
    }

    public BaseEvent(int what) {
        this.what = what;
    }

    public BaseEvent(int what, T data) {
        this.what = what;
        this.data = data;
    }
}
