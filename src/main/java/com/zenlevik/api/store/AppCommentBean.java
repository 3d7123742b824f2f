package com.zenlevik.api.store;

/**
 * A user's comment on an app; date is "yyyy-MM-dd". A user without a comment gets star 0.
 */
public class AppCommentBean {
    private String username;
    private String date;
    private float star;
    private String content;

    public String getUsername() {
        return username;
    }

    public String getDate() {
        return date;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
