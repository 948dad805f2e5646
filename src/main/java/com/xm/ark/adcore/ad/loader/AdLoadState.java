/*
 * Holds the state of a single ad load: the worker, listener, context, params, source identifiers,
 * counters and flags, with Lombok generating the accessors, equals and hashCode. copy() builds a
 * new state that reuses the same object references. The nested session carries request-wide data:
 * attempt count, flags, the request, creation time and the bid strategy manager. Because copies
 * share one session, they all count attempts together.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.manager.BidStrategyManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.base.common.ad.SceneAdRequest;

import lombok.Data;

/**
 * <p>广告加载状态</p>
 */
@Data
public class AdLoadState {
    /**
     * 广告对象
     */
    private AdWorker worker;

    /**
     * 加载次数
     */
    private int loadCount;

    /**
     * PoolKey
     */
    private String poolKey;

    /**
     * 单次加载请求ID
     */
    private String requestId;

    /**
     * 广告回调
     */
    @Nullable
    private IAdListener2 listener;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 广告信息
     */
    private AdWorkerParams params;

    /**
     * 广告源名称
     */
    private String sourceName;

    /**
     * 广告位
     */
    private int position;

    /**
     * unitId
     */
    private String unitId;

    /**
     * 广告是否被缓存
     */
    private boolean cached;

    /**
     * placementId
     */
    private String placementId;

    /**
     * 广告优先级
     */
    private int priority;

    /**
     * 是否完成预加载
     */
    private boolean preloaded;

    /**
     * 重试次数
     */
    private int retryCount;

    /**
     * 会话
     */
    private AdLoadSession session;

    /**
     * 复制自对象（不包含优先级）
     *
     * @return 返回该对象拷贝对象
     */
    public AdLoadState copy() {
        // Every field except priority is copied, so the copy keeps priority at its default 0. A
        // state with priority 5 yields a copy with priority 0. Object fields are assigned by
        // reference, not duplicated.
        AdLoadState state = new AdLoadState();
        state.setWorker(worker);
        state.setLoadCount(loadCount);
        state.setPoolKey(poolKey);
        state.setRequestId(requestId);
        state.setListener(listener);
        state.setContext(context);
        state.setParams(params);
        state.setSourceName(sourceName);
        state.setPosition(position);
        state.setUnitId(unitId);
        state.setCached(cached);
        state.setPlacementId(placementId);
        state.setPreloaded(preloaded);
        state.setRetryCount(retryCount);
        // The session reference is shared, so calling incrementAttempts through a copy's session
        // is also seen by the original state.
        state.setSession(session);
        return state;
    }

    /**
     * 广告加载会话
     */
    @Data
    public static class AdLoadSession {
        /**
         * 尝试次数
         */
        private volatile int attempts = 0;

        /**
         * 标志
         */
        private int flags;

        /**
         * 广告请求
         */
        private SceneAdRequest request;

        /**
         * 会话创建时间
         */
        private long createdAt;

        /**
         * 竞价策略管理器
         */
        private BidStrategyManager manager;

        /**
         * 增量尝试
         */
        public synchronized void incrementAttempts() {
            // The ++ is a read-then-write operation, and volatile alone would not make it atomic.
            // The synchronized method stops concurrent increments from being lost, while the
            // getter reads the volatile field without taking the lock.
            attempts++;
        }

        /**
         * Because this setter is declared here, Lombok does not generate a public one. Outside
         * this class, attempts can only change through incrementAttempts.
         */
        private void setAttempts(int attempts) {
            this.attempts = attempts;
        }
    }
}
