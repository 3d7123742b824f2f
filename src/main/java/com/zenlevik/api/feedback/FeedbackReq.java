/*
 * Body of FeedbackService.feedback: the user's message and a way to reach them.
 */
package com.zenlevik.api.feedback;

public class FeedbackReq {
    private String content;
    private String contact;

    public FeedbackReq(String content, String contact) {
        this.content = content;
        this.contact = contact;
    }
}
