/*
 * Holds one text-status entry. Only the name has accessors, and StatusFragment sets it to one line
 * of the status asset.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.model;

public class MITAVIA_ListData {
    String sub_cat_name;
    String sub_cat_desc;
    String sub_cat_img;
    String cat_id;

    public String getSub_cat_name() {
        return sub_cat_name;
    }

    public void setSub_cat_name(String sub_cat_name) {
        this.sub_cat_name = sub_cat_name;
    }

}
