/*
 * Holds one video's details and its selected and favorite flags, and lets Android pass it between
 * components inside a Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, because a Parcel is read back by position rather than by name.
 */
package com.wk.callmodule.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoInfo implements Parcelable {
    private int id;
    private String title;
    private String url;
    private long duration;
    private long size;
    private boolean selected;
    private boolean favorite;

    /**
     * Leaves every field at its Java default: 0 for numbers, null for strings and false for flags.
     */
    public VideoInfo() {
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public long getDuration() {
        return duration;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Android uses this creator to rebuild single objects and arrays on the receiving side; it
     * must be a public static field named CREATOR.
     */
    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }

        @Override
        public VideoInfo createFromParcel(Parcel source) {
            return new VideoInfo(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeLong(this.duration);
        dest.writeLong(this.size);
        // Each boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeByte((byte) (this.favorite ? 1 : 0));
    }

    protected VideoInfo(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        this.duration = in.readLong();
        this.size = in.readLong();
        // Only a byte equal to 1 reads as true; any other value gives false.
        this.selected = in.readByte() == 1;
        this.favorite = in.readByte() == 1;
    }
}
