/*
 * Finds a loop in a chain of AdLoader objects linked by getNextLoader, moving a slow pointer one
 * step and a fast pointer two steps per round. When they meet it returns a pair whose first
 * loader's next loader is the second; a chain that ends returns null.
 */
package com.xm.ark.standard;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 快慢指针处理AdLoader的环形依赖
 * <p>
 * 环形依赖检测函数，返回两指针相交的位置
 */
public class AdLoaderCycleDetector {

    public static AdLoader[] findCycle(AdLoader head) {
        final long startTime = System.currentTimeMillis();
        if (head == null || head.getNextLoader() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604534L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return null;
        }
        // slow 的前一个节点
        AdLoader previous = head;
        AdLoader slow = head.getNextLoader();
        AdLoader fast = head.getNextLoader().getNextLoader();
        while (fast != null && fast.getNextLoader() != null) {
            // Testing fast's successor first catches pointers that are one step apart. For
            // example, a head linked to itself starts slow and fast both at head and returns
            // {head, head}.
            if (fast.getNextLoader() == slow || fast == slow) {
                if (fast.getNextLoader() == slow) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703816604534L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                    return new AdLoader[]{fast, slow};
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816604534L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
                // previous is the node slow last moved from, so its next loader is slow, which
                // matches the pair shape of the other return.
                return new AdLoader[]{previous, slow};
            }
            previous = slow;
            slow = slow.getNextLoader();
            fast = fast.getNextLoader().getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604534L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return null;
    }
}
