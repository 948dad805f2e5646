package com.wk.wallpaper.realpage.middlepage.data;

/**
 * One cell of a paper list: its data, its view type, and for an ad cell the ad position id.
 */
public class AdapterData<T> {
    private T data;
    private int viewType;
    private String adPosition;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }
}
