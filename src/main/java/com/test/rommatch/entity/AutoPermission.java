package com.test.rommatch.entity;

/** A permission the app asks the user to grant, by its type (1 accessibility, 31 write settings, 100 auto-start ...). */
public class AutoPermission {
    private final int type;

    public AutoPermission(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
