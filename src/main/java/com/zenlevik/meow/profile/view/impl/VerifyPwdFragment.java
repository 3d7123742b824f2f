/*
 * Shows the password check screen that comes before editing the phone number, and hands the typed
 * password to VerifyPwdPresenter. The presenter answers through the VerifyPwdView methods here: it
 * shows messages and a loading dialog, and calls pwdRight once the password is accepted. pwdRight
 * then opens EditPhoneFragment with that password. Injection fills the presenter field first,
 * initView attaches the view, and the next button starts a check.
 */
package com.zenlevik.meow.profile.view.impl;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.profile.presenter.VerifyPwdPresenter;
import com.zenlevik.meow.profile.view.VerifyPwdView;
import com.zenlevik.meow.widget.ClearableEditText;
import com.zenlevik.meow.widget.CommonProgressDialog;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

public class VerifyPwdFragment extends BaseFragment implements VerifyPwdView {

    @BindView(R.id.et_password)
    ClearableEditText etPassword;

    @Inject
    VerifyPwdPresenter verifyPwdPresenter;

    /**
     * Takes no arguments or Bundle, so the fragment carries no state into the screen.
     */
    public static VerifyPwdFragment newInstance() {
        return new VerifyPwdFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_verify_pwd;
    }

    /**
     * Fills verifyPwdPresenter, plus the fields inherited from BaseFragment, from the application
     * graph. initView dereferences the presenter, so it depends on this having run.
     */
    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        DaggerFragmentComponent
                .builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * attachView registers this fragment as the presenter's view, so showMsg, showLoading,
     * dismissLoading and pwdRight come back to this instance.
     */
    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.profile_phone_verify);
        titleView.clickLeft(v -> {
            doBack();
        });
        // Combining the text class with the password variation makes the field mask what is typed.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.setHint(R.string.profile_please_input_pwd);
        etPassword.setInputGravity(Gravity.START);
        verifyPwdPresenter.attachView(this);
    }

    @Override
    protected void init() {

    }

    /**
     * Lets the presenter tie its Observables to this fragment's lifecycle through the base class's
     * bindToLifecycle.
     */
    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void showMsg(String s) {
        ToastUtil.showShort(activity, s);
    }

    /**
     * Keeps no reference to the dialog it creates, so dismissLoading closes it through the static
     * CommonProgressDialog.dismiss.
     */
    @Override
    public void showLoading() {
        CommonProgressDialog.create(context).show();
    }

    @Override
    public void dismissLoading() {
        CommonProgressDialog.dismiss();
    }

    /**
     * Passes the verified password on so EditPhoneFragment can use it, and pushes that fragment
     * with start.
     */
    @Override
    public void pwdRight(String pwd) {
        start(EditPhoneFragment.newInstance(pwd));
    }

    /**
     * Hides the keyboard whenever the screen leaves the foreground, including when pwdRight moves
     * on.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput();
    }

    /**
     * Sends the raw field text as typed, with no local check, so even an empty string goes to the
     * presenter.
     */
    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        verifyPwdPresenter.verifyPwd(etPassword.getText().toString());
    }
}
