/*
 * Gives every loader of one source type a shared primary position ID and a shared random seq ID.
 * The seq ID is drawn once per binder. The position ID comes from the first matching loader passed
 * to bindLoaderSeq and is reused for all later matches. bindChainSeq walks a group's linked
 * loaders and stamps the same two values on each match. If no position has been cached yet, it
 * writes null.
 */
package com.xm.ark.adcore.ad.loader;

import com.wp.host.StringDecoder;
import com.xm.ark.base.utils.SceneUtil;

/**
 * 为指定类型广告源的加载器绑定固定的主广告位ID与随机seqId,使同一加载链中的这些加载器使用相同的值
 */
public class CsjSeqBinder {
    /**
     * Drawn once per binder, so every loader bound through this instance shares it.
     */
    private int randomSeqId = SceneUtil.newRandomIdInt();
    /**
     * Stays null until a matching loader reaches bindLoaderSeq. After that it never changes.
     */
    private String cachedPositionId = null;

    public CsjSeqBinder(String seq) {
        final String s = StringDecoder.decode("") + seq + StringDecoder.decode("") + (randomSeqId);
    }

    protected void bindLoaderSeq(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604343L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return;
        }
        if (StringDecoder.decode("").equals(adLoader.getSource().getSourceType())) {
            // The first matching loader fixes the position ID, and later loaders receive that one
            // instead of their own.
            if (cachedPositionId == null) {
                cachedPositionId = adLoader.getPositionId();
                final String format = StringDecoder.decode("") + adLoader.getSceneAdId() + StringDecoder.decode("") + (randomSeqId) + StringDecoder.decode("") + cachedPositionId;
            }
            adLoader.targetCSJPrimeId = cachedPositionId;
            adLoader.randomCsjSeqId = randomSeqId;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604343L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    protected void bindChainSeq(AdLoaderStratifyGroup adStratifyGroup, String schemeSeq) {
        long startTime = System.currentTimeMillis();
        final String formats = StringDecoder.decode("") + schemeSeq + StringDecoder.decode("") + (randomSeqId) + StringDecoder.decode("") + cachedPositionId;
        // A null group skips the walk entirely.
        AdLoader streamLoader = adStratifyGroup != null ? adStratifyGroup.headLoader : null;
        while (streamLoader != null) {
            // A loader without a source counts as non-matching rather than failing.
            String sourceType = streamLoader.getSource() != null ? streamLoader.getSource().getSourceType() : null;
            if (StringDecoder.decode("").equals(sourceType)) {
                streamLoader.targetCSJPrimeId = cachedPositionId;
                streamLoader.randomCsjSeqId = randomSeqId;
            }

            streamLoader = streamLoader.getNextLoader();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604343L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }
}
