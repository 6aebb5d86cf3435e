/*
 * Holds a title and an integer resource id for one video entry, exposed only through getters.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.video_status.adapter;

public class MITAVIA_Videos_old {
    private String title;
    private int id;

    public MITAVIA_Videos_old() {
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
