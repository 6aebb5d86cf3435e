/*
 * A mutable record of one favourite: the name, which the store matches on, the img value and the
 * text that is shared or copied. The fields start null, and the setters take any value without
 * checks.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.model;

/**
 * One favourite as MITAVIA_DatabaseHelper stores it.
 */
public class MITAVIA_Desc {
    String name;
    String img;
    String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
