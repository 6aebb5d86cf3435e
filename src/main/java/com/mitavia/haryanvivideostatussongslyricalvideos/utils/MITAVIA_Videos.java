package com.mitavia.haryanvivideostatussongslyricalvideos.utils;

/**
 * One video of the list: its title and its URL on the video server.
 */
public class MITAVIA_Videos {
    private String title;
    private String path;

    public MITAVIA_Videos(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
