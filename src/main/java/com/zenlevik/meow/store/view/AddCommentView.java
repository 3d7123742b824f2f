/*
 * Callbacks through which a presenter delivers the user's saved comment, submit outcomes and
 * progress-dialog changes to a screen.
 */
package com.zenlevik.meow.store.view;

import com.zenlevik.api.store.AppCommentBean;
import com.zenlevik.meow.base.MvpView;

public interface AddCommentView extends MvpView {
  void getUserCommentSuccess(AppCommentBean commentBean);

  void submitCommentSuccess();

  void submitCommentFail();

  void showProgressDialog(boolean show);
}
