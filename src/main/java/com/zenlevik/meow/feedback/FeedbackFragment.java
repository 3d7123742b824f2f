/*
 * Shows a feedback form with a text area, a live character counter and a contact field, and sends
 * both texts through FeedbackPresenter. init attaches this fragment to the injected presenter, so
 * setupFragmentComponent must already have filled the presenter field. On submit the feedback is
 * checked first and the contact second. Only when both pass does it show a progress dialog and
 * call the presenter. The presenter answers through onFeedback, which dismisses the dialog and
 * then either leaves the screen or shows a failure toast.
 */
package com.zenlevik.meow.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.utils.CommonUtils;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

public class FeedbackFragment extends BaseFragment implements FeedbackView{

    /**
     * One limit is used both by the submit check and by the live truncation in
     * checkFeedbackLength.
     */
    private static final int MAX_LENGTH = 400;

    @BindView(R.id.et_feedback)
    EditText etFeedback;

    @BindView(R.id.tv_content_count)
    TextView tvCount;

    @BindView(R.id.et_contact)
    EditText etContact;

    @BindView(R.id.btn_feedback_submit)
    TextView btnSubmit;

    @Inject
    FeedbackPresenter presenter;

    public static FeedbackFragment newInstance(){
        return new FeedbackFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.feedback_title);
        titleView.clickLeft(v-> doBack());
        // The length is re-checked after every edit, so the counter stays current and any text
        // past MAX_LENGTH is cut back.
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                checkFeedbackLength(editable.toString());
            }
        });
    }

    @OnClick(R.id.btn_feedback_submit)
    public void submit(){
        String feedback = etFeedback.getText().toString();
        boolean check = checkFeedbackContent(feedback);
        // The contact is read and checked only after the feedback text passes, so at most one
        // error toast is shown per tap.
        if(check){
            String contact = etContact.getText().toString();
            if(checkContactInput(contact)) {
                showProgressDialog();
                presenter.feedback(feedback, contact);
            }
        }
    }

    @Override
    protected void init() {
        presenter.attachView(this);
    }

    /**
     * Returns true only if content is non-empty, is not flagged by CommonUtils.checkSQLInject and
     * has at most MAX_LENGTH characters. The first check that fails picks the toast, so an empty
     * string always reports "empty".
     */
    private boolean checkFeedbackContent(String content){
        boolean flag = false;
        if(TextUtils.isEmpty(content)){
            ToastUtil.showShort(context, R.string.feedback_error_empty);
        }
        else if(CommonUtils.checkSQLInject(content)){
            ToastUtil.showShort(context, R.string.feedback_error_illegal_char);
        }
        else if(content.length() > MAX_LENGTH){
            ToastUtil.showShort(context, R.string.feedback_error_long);
        }
        else{
            flag = true;
        }
        return flag;
    }

    /**
     * The counter first shows the untruncated length. Pasting 405 characters shows 405; setText
     * then writes the first 400, which fires the watcher again, sets the counter to 400, and finds
     * nothing left to cut.
     */
    private void checkFeedbackLength(String content){
        int len = content.length();
        tvCount.setText(getString(R.string.feedback_count, len));
        if(len > MAX_LENGTH){
            String str = content.substring(0, MAX_LENGTH);
            etFeedback.setText(str);
            // Puts the cursor after the kept text, since replacing the text with setText moves it.
            etFeedback.setSelection(str.length());
        }
    }

    /**
     * An empty contact passes; input is rejected only when checkSQLInject flags it.
     */
    private boolean checkContactInput(String contact){
        boolean flag = true;
        if(CommonUtils.checkSQLInject(contact)){
            ToastUtil.showShort(context, R.string.feedback_error_illegal_contact);
            flag = false;
        }
        return flag;
    }

    @Override
    public void onFeedback(boolean success, String msg) {
        dismissProgressDialog();
        if(success){
            ToastUtil.showLong(context, R.string.feedback_success);
            doBack();
        }
        else{
            ToastUtil.showLong(context, R.string.feedback_fail);
        }
    }

    @Override
    public void showMsg(String s) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment leaves the foreground.
        hideSoftInput();
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

}
