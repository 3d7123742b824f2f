/*
 * Body of AppStoreService.updateAppComment: one comment with a float star rating and its text.
 */
package com.zenlevik.api.store;

public class AddCommentReq {
    private UserCommentBean comment;

    public AddCommentReq(UserCommentBean comment) {
        this.comment = comment;
    }

    public static class UserCommentBean {
        private float star;
        private String content;

        public UserCommentBean(float star, String content) {
            this.star = star;
            this.content = content;
        }
    }
}
