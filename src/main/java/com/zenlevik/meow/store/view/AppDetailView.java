/*
 * Callbacks for an app detail screen: its description, a page of comments with paging data or a
 * failure, and state changes for a package.
 */
package com.zenlevik.meow.store.view;

import com.zenlevik.api.store.AppCommentBean;
import com.zenlevik.api.store.AppDetailBean;
import com.zenlevik.api.store.CommentListResp;
import com.zenlevik.meow.base.MvpView;

import java.util.List;

public interface AppDetailView extends MvpView {
  void getAppDesc(AppDetailBean detailBean);

  void getCommentSuccess(List<AppCommentBean> comments, CommentListResp.PageBean pageBean);

  void getCommentFail();

  void changeAppState(int order, String packageName);
}
