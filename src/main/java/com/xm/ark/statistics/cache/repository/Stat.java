/*
 * Room entity for one cached statistic; the unique index on sessionId makes a second insert with
 * the same non-null session id fail.
 */
package com.xm.ark.statistics.cache.repository;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 缓存在本地数据库中、等待上传的一条统计数据
 */
@Entity(indices = {@Index(value = {"sessionId"}, unique = true)})
public class Stat {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public String eventName;

    public String sessionId;

    public String content;

    public long statCacheTime;

    public boolean uploadEnable;

    public boolean uploadSuccess;
}
