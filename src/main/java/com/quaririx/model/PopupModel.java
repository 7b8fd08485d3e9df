package com.quaririx.model;

/**
 * One choice of a popup dialog: the id tells the listener which choice it was, the title is the
 * text shown for it.
 */
public class PopupModel {
    private String id;
    private String title;

    public PopupModel(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
