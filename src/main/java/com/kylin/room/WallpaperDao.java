/*
 * Room DAO for the two wallpaper tables: lookups by genId, id, type, category and scene,
 * single-row inserts that return the new row id, and updates and deletes matched on the key. Finds
 * return one row or null when nothing matches; the list queries return an empty list rather than
 * null.
 */
package com.kylin.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.kylin.room.data.DownloadInfo;
import com.kylin.room.data.SettingInfo;

import java.util.List;

/**
 * Downloaded and set wallpapers.
 */
@Dao
public interface WallpaperDao {
    /**
     * genId is not unique in the schema, so LIMIT 1 keeps whichever matching row SQLite returns
     * first.
     */
    @Query("SELECT * FROM download_info WHERE genId = ? LIMIT 1")
    DownloadInfo findDownloadByGenId(String genId);

    @Query("SELECT * FROM download_info WHERE type = ?")
    List<DownloadInfo> queryDownloadsByType(int type);

    @Query("SELECT * FROM download_info WHERE categoryId = ?")
    List<DownloadInfo> queryDownloadsByCategory(int categoryId);

    /**
     * Returns the new row's eid; an eid of 0 lets SQLite assign one.
     */
    @Insert
    long insertDownload(DownloadInfo downloadInfo);

    @Delete
    void deleteDownload(DownloadInfo downloadInfo);

    /**
     * Both genId and scene must match; one genId can have rows in several scenes.
     */
    @Query("SELECT * FROM setting_info WHERE genId = ? AND scene = ? LIMIT 1")
    SettingInfo findSetting(String genId, int scene);

    @Query("SELECT * FROM setting_info WHERE id = ? LIMIT 1")
    SettingInfo findSettingById(int id);

    /**
     * Room expands :scenes to one placeholder per element; the count covers rows in any of the
     * listed scenes.
     */
    @Query("SELECT COUNT(*) FROM setting_info WHERE scene IN (:scenes)")
    int countSettingsByScenes(List<Integer> scenes);

    @Insert
    long insertSetting(SettingInfo settingInfo);

    @Update
    void updateSetting(SettingInfo settingInfo);

    @Delete
    void deleteSetting(SettingInfo settingInfo);
}
