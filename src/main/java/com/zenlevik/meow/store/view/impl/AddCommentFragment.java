/*
 * Screen where the user rates an app and writes or edits a comment, for the app id passed in the
 * arguments. On start it asks the presenter for the user's existing comment and fills the stars
 * and text from it; while editing, the star field follows the rating bar and a live character
 * count is capped at MAX_LENGTH. Submitting validates the input, writes the stars and text into
 * the same comment bean and hands it to the presenter. On success it returns a result saying
 * whether this was a first comment, then closes the screen.
 */
package com.zenlevik.meow.store.view.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.hedgehog.ratingbar.RatingBar;
import com.zenlevik.api.store.AppCommentBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.WeakHandler;
import com.zenlevik.meow.common.utils.CommonUtils;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.store.presenter.AddCommentPresenter;
import com.zenlevik.meow.store.view.AddCommentView;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

public class AddCommentFragment extends BaseFragment implements RatingBar.OnRatingChangeListener, AddCommentView {
  /**
   * Cap on comment characters, enforced while typing and again on submit after trimming.
   */
  private static final int MAX_LENGTH = 350;

  @Inject
  AddCommentPresenter commentPresenter;
  @Inject
  WeakHandler handler;
  @BindView(R.id.rating_bar)
  RatingBar ratingBar;
  @BindView(R.id.et_comment)
  EditText etComment;
  @BindView(R.id.tv_content_count)
  TextView tvCount;

  private long appId;
  /**
   * Zero means no rating is chosen, and submit refuses to go on while it is zero.
   */
  private float star = 0;
  /**
   * Starts empty and is replaced by the fetched comment, so a submit edits that bean rather than a
   * new one.
   */
  private AppCommentBean modifyComment = new AppCommentBean();
  /**
   * True when the fetched comment had zero stars, taken to mean the user had not commented yet.
   */
  private boolean addComment = false;

  public static AddCommentFragment newInstance(Bundle bundle) {
    AddCommentFragment fragment = new AddCommentFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // newInstance must be given a bundle holding this key; a missing key reads as 0.
    appId = getArguments().getLong("key_app_id");
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_app_add_comment;
  }

  @Override
  protected void setupFragmentComponent(ApplicationComponent appComponent) {
    DaggerFragmentComponent.builder()
        .applicationComponent(appComponent)
        .build()
        .inject(this);
  }

  @Override
  protected void initView(Bundle savedInstanceState, TitleView titleView) {
    titleView.centerTitle(R.string.store_app_add_comment);
    titleView.rightTitle(R.string.common_submit);
    titleView.clickLeft(v -> doBack());
    titleView.clickRight(v -> submitComment());
    ratingBar.setOnRatingChangeListener(this);
    etComment.addTextChangedListener(new TextWatcher() {


      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        checkCommentLength(s.toString());
      }
    });

  }

  @Override
  protected void init() {
    // The view is attached before the request so the presenter has a view to deliver the result
    // to.
    commentPresenter.attachView(this);
    commentPresenter.getUserComment(appId);
  }

  /**
   * 检查输入字数
   */
  private void checkCommentLength(String content) {
    int count = content.length();
    tvCount.setText(getString(R.string.store_add_comment_count, count));
    // Example: pasting text that makes 352 characters keeps the first 350 and puts the cursor at
    // the end; setText fires afterTextChanged again, which then shows 350.
    if (count > MAX_LENGTH) {
      String string = content.substring(0, MAX_LENGTH);
      etComment.setText(string);
      etComment.setSelection(string.length());
    }
  }

  /**
   * 提交评论
   */
  private void submitComment() {
    // Trimmed, so whitespace-only text counts as empty and trailing spaces don't count toward the
    // limit.
    String content = etComment.getText().toString().trim();
    if (star == 0) {
      ToastUtil.showShort(context, R.string.store_empty_star);
    } else if (checkCommentContent(content)) {
      modifyComment.setContent(content);
      modifyComment.setStar(star);
      showProgressDialog();
      commentPresenter.submitComment(appId, modifyComment);
    }
  }

  /**
   * 检查评论内容
   */
  private boolean checkCommentContent(String content) {
    boolean result = false;
    // The checks run in this order and only the first failure is shown.
    if (TextUtils.isEmpty(content)) {
      ToastUtil.showShort(context, R.string.store_comment_error_empty);
    } else if (CommonUtils.checkSQLInject(content)) {
      ToastUtil.showShort(context, R.string.store_comment_error_illegal_char);
    } else if (content.length() > MAX_LENGTH) {
      ToastUtil.showShort(context, R.string.store_comment_error_long);
    } else {
      result = true;
    }
    return result;
  }

  @Override
  public void onRatingChange(float ratingCount) {
    star = ratingCount;
  }

  @Override
  public void getUserCommentSuccess(AppCommentBean commentBean) {
    if (commentBean.getStar() == 0) {
      addComment = true;
    }
    modifyComment = commentBean;
    ratingBar.setStar(commentBean.getStar());
    // The star field is copied as well, so a user who keeps the earlier rating can submit without
    // touching the bar.
    star = commentBean.getStar();
    if (!TextUtils.isEmpty(commentBean.getContent())) {
      etComment.setText(commentBean.getContent());
    }
  }

  @Override
  public void submitCommentSuccess() {
    dismissProgressDialog();
    Bundle bundle = new Bundle();
    bundle.putBoolean("add_comment", addComment);
    // AppDetailFragment reads "add_comment" only when the result code is RESULT_OK.
    setFragmentResult(RESULT_OK, bundle);
    doBack();
  }

  @Override
  public void submitCommentFail() {
    // The screen stays open so the user can retry; only the dialog is closed.
    dismissProgressDialog();
  }

  @Override
  public void showProgressDialog(boolean show) {
    if (show) {
      showProgressDialog();
    } else {
      dismissProgressDialog();
    }
  }

  @Override
  public <T> Observable.Transformer<T, T> bindLifecycle() {
    return bindToLifecycle();
  }

  @Override
  public void showMsg(String msg) {
    ToastUtil.showShort(context, msg);
  }

  @Override
  public void onPause() {
    super.onPause();
    hideSoftInput();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the view from the presenter that init attached it to.
    commentPresenter.detachView();
  }
}
