/*
 * Last step of password reset. It receives the phone number and verification code as fragment
 * arguments, reads the new password twice, and sends all four values to ResetPasswordPresenter.
 * The presenter is injected in setupFragmentComponent and attached in init. It then reports back
 * through the success, failure and loading callbacks. On success the user sees a toast and the
 * fragment goes back.
 */
package com.zenlevik.meow.login.view.impl;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.login.presenter.ResetPasswordPresenter;
import com.zenlevik.meow.login.view.ResetPasswordView;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

public class ResetPasswordFragment extends BaseFragment implements ResetPasswordView {

    /**
     * newInstance writes these keys and onClick reads them. Both must stay the same.
     */
    private static final String PARAM_PHONE = "phone";
    private static final String PARAM_CODE = "code";

    @Inject
    ResetPasswordPresenter resetPasswordPresenter;

    @BindView(R.id.input_reset_pwd)
    EditText inputResetPwd;
    @BindView(R.id.input_reset_pwd_repeat)
    EditText inputResetPwdRepeat;

    /**
     * Phone and code are stored as given, so a null value arrives in onClick as null.
     */
    public static ResetPasswordFragment newInstance(String phone, String code) {
        ResetPasswordFragment resetPasswordFragment = new ResetPasswordFragment();
        Bundle params = new Bundle();
        params.putString(PARAM_PHONE, phone);
        params.putString(PARAM_CODE, code);
        resetPasswordFragment.setArguments(params);
        return resetPasswordFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.login_reset_password);
        titleView.clickLeft(v -> doBack());
    }

    @Override
    protected void init() {
        // Routes the presenter's results to this fragment's ResetPasswordView methods.
        resetPasswordPresenter.attachView(this);
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(activity, msg);
    }

    @Override
    public void resetPasswordSuccess() {
        ToastUtil.showShort(activity, R.string.login_reset_password_success);
        // Leaves the screen right after the success toast.
        doBack();
    }

    @Override
    public void resetPasswordFail() {
        ToastUtil.showShort(activity, R.string.login_reset_password_fail);
    }

    @OnClick(R.id.btn_reset_conform)
    public void onClick() {
        // Reads phone and code back from the arguments on every click. getArguments() is non-null
        // only when the fragment was built through newInstance. Both password entries are trimmed
        // and passed separately, so the presenter does any comparison between them.
        resetPasswordPresenter.resetPassword(getArguments().getString(PARAM_PHONE),
                getArguments().getString(PARAM_CODE),
                inputResetPwd.getText().toString().trim(),
                inputResetPwdRepeat.getText().toString().trim());
    }

    @Override
    public void showLoading() {
        // Loading is shown through the base class's progress dialog helpers, not
        // CommonProgressDialog as on the other screens.
        showProgressDialog();
    }

    @Override
    public void dismissLoading() {
        dismissProgressDialog();
    }
}
