/*
 * Room entity for the setting_info table, carrying the same columns as DownloadInfo plus the int
 * columns scene and wheelState; Room maps each field through its getter and setter pair.
 */
package com.kylin.room.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A wallpaper the user set, per scene, and whether it takes part in the wallpaper wheel.
 */
@Entity(tableName = "setting_info")
public class SettingInfo {
    /**
     * The primary key is this generated row id, and Room assigns it on insert when eid is 0.
     * Nothing here ties a row to genId or scene.
     */
    @PrimaryKey(autoGenerate = true)
    private long eid;
    /**
     * No unique constraint covers genId or genId with scene, so the same record can sit in several
     * rows, for example once per scene value.
     */
    private String genId;
    private int id;
    private int type;
    private String sourceUrl;
    private String sourceUrlSmall;
    private String title;
    private int categoryId;
    private String categoryName;
    /**
     * A new object holds scene 0 and wheelState 0 until they are set, and those zeros are stored
     * as they are.
     */
    private int scene;
    private int wheelState;

    public long getEid() {
        return eid;
    }

    public void setEid(long eid) {
        this.eid = eid;
    }

    public String getGenId() {
        return genId;
    }

    public void setGenId(String genId) {
        this.genId = genId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceUrlSmall() {
        return sourceUrlSmall;
    }

    public void setSourceUrlSmall(String sourceUrlSmall) {
        this.sourceUrlSmall = sourceUrlSmall;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getWheelState() {
        return wheelState;
    }

    public void setWheelState(int wheelState) {
        this.wheelState = wheelState;
    }
}
