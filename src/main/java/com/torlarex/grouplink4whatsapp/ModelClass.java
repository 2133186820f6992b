package com.torlarex.grouplink4whatsapp;

/**
 * One group link as the database holds it: its title and its url.
 */
public class ModelClass {
    private String title;
    private String url;

    /**
     * Firebase needs this empty constructor to build instances in getValue(ModelClass.class).
     */
    public ModelClass() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
