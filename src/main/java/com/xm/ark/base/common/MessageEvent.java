/*
 * Immutable event with an int kind and a string payload, both fixed in the constructor and only
 * read back through getters.
 */
package com.xm.ark.base.common;

/**
 * EventBus 消息：what 标明消息类型，data 携带内容
 */
public class MessageEvent {

    private final int what;
    private final String data;

    public MessageEvent(int what, String data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public String getData() {
        return data;
    }
}
