package com.zenlevik.api.store;

import com.zenlevik.api.base.BaseResponse;

import java.util.List;

/**
 * One page of an app's comments and where that page stands.
 */
public class CommentListResp extends BaseResponse<List<AppCommentBean>> {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private int page;
        private int totalPages;

        public int getPage() {
            return page;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
