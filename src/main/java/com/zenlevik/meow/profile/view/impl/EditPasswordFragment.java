/*
 * Screen for changing the password. It reads the old password and the new one typed twice, trims
 * all three, and passes them to EditPasswordPresenter, which answers through the EditPasswordView
 * callbacks. Success shows a toast and goes back; failure only shows a toast and leaves the form
 * as typed. showProgressDialog and showMsg let the presenter show a progress dialog or plain text.
 */
package com.zenlevik.meow.profile.view.impl;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.profile.presenter.EditPasswordPresenter;
import com.zenlevik.meow.profile.view.EditPasswordView;
import com.zenlevik.meow.widget.CommonProgressDialog;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

public class EditPasswordFragment extends BaseFragment implements EditPasswordView {
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_repeat)
    EditText etNewPwdRepeat;

    @Inject
    EditPasswordPresenter presenter;

    public EditPasswordFragment() { }

    public static EditPasswordFragment newInstance() {
        Bundle args = new Bundle();
        EditPasswordFragment fragment = new EditPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_profile_edit_pwd;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        // Injects the presenter; it stays null until this runs, and init calls attachView on it.
        DaggerFragmentComponent.builder()
                .applicationComponent(appComponent)
                .build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        // The left title action goes back the same way a successful update does.
        titleView.centerTitle(R.string.profile_edit_pwd);
        titleView.clickLeft(v -> doBack());
    }

    @Override
    protected void init() {
        presenter.attachView(this);
    }

    @OnClick(R.id.tv_ok)
    void clickOk() {
        // Leading and trailing spaces never reach the presenter; for example, " abc " is sent as
        // "abc". The fragment does not compare the two new entries itself; both go to the
        // presenter.
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        String newPwdRepeat = etNewPwdRepeat.getText().toString().trim();

        hideSoftInput();
        presenter.updatePwd(oldPwd, newPwd, newPwdRepeat);
    }

    @Override
    public void updatePasswordSuccess() {
        ToastUtil.showShort(context, R.string.profile_edit_password_success);
        doBack();
    }

    @Override
    public void updatePasswordFail() {
        ToastUtil.showShort(context, R.string.profile_edit_password_fail);
    }

    @Override
    public void showProgressDialog(boolean show) {
        // true opens a new progress dialog for this context; false closes it through the static
        // dismiss, which takes no dialog reference.
        if (show) {
            CommonProgressDialog.create(context).show();
        } else {
            CommonProgressDialog.dismiss();
        }
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the keyboard on pause keeps it from staying open once this fragment is no longer
        // in front.
        hideSoftInput();
    }
}
