/*
 * ObjectBox entity: every field except read is persisted, and each getter and setter only reads or
 * writes its own field.
 */
package com.wk.callmodule.data.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

/**
 * 已提醒过的通话记录（未接来电只提醒一次）
 */
@Entity
public class CallLogEntity {

    /**
     * ObjectBox assigns this id on put when it is 0, so new objects start at 0.
     */
    @Id
    private long id;
    /**
     * Kept apart from the ObjectBox id, so finding a row by this value needs a query on this
     * field.
     */
    private long callId;
    private String name;
    private String number;
    private long date;
    private long duration;
    private int callType;
    /**
     * Transient, so read is not stored: it is 0 on every object loaded from the box.
     */
    @Transient
    private int read;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCallId() {
        return callId;
    }

    public void setCallId(long callId) {
        this.callId = callId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
