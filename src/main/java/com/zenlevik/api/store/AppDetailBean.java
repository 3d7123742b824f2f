package com.zenlevik.api.store;

import java.util.List;

/**
 * What the detail page adds to the list row: the full description, screenshot URLs and the number
 * of comments.
 */
public class AppDetailBean {
    private String description;
    private List<String> screenshots;
    private int commentCount;

    public String getDescription() {
        return description;
    }

    public List<String> getScreenshots() {
        return screenshots;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
