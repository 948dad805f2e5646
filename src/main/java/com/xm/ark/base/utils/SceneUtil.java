package com.xm.ark.base.utils;

import java.util.Random;

/**
 * 场景相关的随机 id
 */
public class SceneUtil {

    private static final Random RANDOM = new Random();

    public static int newRandomIdInt() {
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }
}
