/*
 * Plain ObjectBox entity with a long id, seven int fields and three String fields.
 * CustomCallEntity_ describes the fields as properties with ids 1 to 11.
 * CustomCallEntityCursor.put reads every getter when storing an object and writes the assigned id
 * back through setId.
 */
package com.wk.callmodule.data.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 为某个号码单独设置的来电秀
 */
@Entity
public class CustomCallEntity {

    /**
     * An id of 0 marks an object that has not been stored yet, and put assigns a new id in that
     * case. A nonzero id makes put replace the row with that id.
     */
    @Id
    private long id;
    private int type;
    private int categoryId;
    private int status;
    /**
     * The three String fields may be null, and CustomCallEntityCursor.put then leaves them out of
     * the record. The int fields are always written and default to 0.
     */
    private String phoneNumber;
    private String videoUrl;
    private int addType;
    private int templateType;
    private int coverColor;
    private String imageUrl;
    private int adLabel;

    public long getId() {
        return id;
    }

    /**
     * Besides ordinary callers, CustomCallEntityCursor.put calls this with the id the store
     * assigned.
     */
    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public int getCoverColor() {
        return coverColor;
    }

    public void setCoverColor(int coverColor) {
        this.coverColor = coverColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getAdLabel() {
        return adLabel;
    }

    public void setAdLabel(int adLabel) {
        this.adLabel = adLabel;
    }
}
