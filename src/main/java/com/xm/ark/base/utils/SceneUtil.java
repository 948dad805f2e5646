/*
 * Random ids: a non-negative int below Integer.MAX_VALUE, and a random UUID string used as a
 * session id.
 */
package com.xm.ark.base.utils;

import java.util.Random;
import java.util.UUID;

/**
 * 场景相关的随机 id
 */
public class SceneUtil {

    private static final Random RANDOM = new Random();

    public static int newRandomIdInt() {
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }

    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }
}
