/*
 * Room DAO for cached statistics: insert one row, read the oldest batch, delete the rows that were
 * sent.
 */
package com.xm.ark.statistics.cache.repository;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface StatDao {

    @Insert
    void insert(Stat stat);

    @Query("SELECT * FROM Stat ORDER BY id LIMIT :limit")
    List<Stat> getStats(int limit);

    /**
     * Rows are matched by id only.
     */
    @Delete
    void delete(List<Stat> stats);
}
