/*
 * Plain holder of one asset row's picture path, title and HTML text. The fields are public and
 * mutable, and the fixed serialVersionUID keeps serialized copies compatible.
 */
package com.talbetro.thric.model;

import java.io.Serializable;

/**
 * A row: picture, title, HTML content; Serializable to travel in an Intent.
 */
public class DataModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String img;
    public String title;
    public String content;

    public DataModel(String img, String title, String content) {
        this.img = img;
        this.title = title;
        this.content = content;
    }
}
