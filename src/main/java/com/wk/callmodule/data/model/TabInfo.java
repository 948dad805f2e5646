/*
 * A mutable holder for one tab's numeric id and type plus its name and title; nothing is
 * validated, any field can be reassigned after construction, and name and title may be null.
 */
package com.wk.callmodule.data.model;

public class TabInfo {
    private int id;
    private int type;
    private String name;
    private String title;

    public TabInfo(int id, int type, String name, String title) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
