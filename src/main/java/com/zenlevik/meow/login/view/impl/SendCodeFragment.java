/*
 * First step of password recovery. The user enters a phone number, requests an SMS code, types the
 * code and taps next, and each action goes to SendVerifyCodePresenter. While a resend countdown
 * runs, the presenter sends ticks to updateCountdownState, which drives the send button. Once the
 * presenter confirms the code, checkVerifyCodeSuccess opens ResetPasswordFragment with that phone
 * and code. The presenter is injected in setupFragmentComponent, attached in init and stopped in
 * onDestroyView.
 */
package com.zenlevik.meow.login.view.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.login.presenter.SendVerifyCodePresenter;
import com.zenlevik.meow.login.view.SendCodeView;
import com.zenlevik.meow.widget.CommonProgressDialog;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

public class SendCodeFragment extends BaseFragment implements SendCodeView {

    @Inject
    SendVerifyCodePresenter sendVerifyCodePresenter;

    @BindView(R.id.btn_verify_send_code)
    TextView btnVerifySendCode;
    @BindView(R.id.input_verify_code)
    EditText etInputVerifyCode;
    @BindView(R.id.input_verify_phone_no)
    EditText etInputVerifyPhoneNo;

    /**
     * Takes no arguments, because the phone and code are typed on this screen.
     */
    public static SendCodeFragment newInstance() {
        return new SendCodeFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_send_verifi_code;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        // Fills sendVerifyCodePresenter and the base event bus, so this must run before init.
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.clickLeft(v -> doBack());
        titleView.centerTitle(R.string.login_find_back_password);
    }

    @Override
    protected void init() {
        // After this, the presenter's countdown, progress and result callbacks reach this
        // fragment.
        sendVerifyCodePresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown with the views it writes to: the fragment itself is destroyed only
        // after its exit animation, and a tick meanwhile would find the button unbound.
        sendVerifyCodePresenter.stop();
    }

    @Override
    public void updateCountdownState(long lastTime) {
        // Works the same way as on the registration screen. A tick of 5 disables the button and
        // shows "5s", and 0 re-enables it with the get-code label.
        btnVerifySendCode.setEnabled(lastTime <= 0);
        btnVerifySendCode.setText(lastTime > 0 ? lastTime + "s" : getString(R.string.register_get_code));
    }

    @Override
    public void checkVerifyCodeSuccess(String phone, String code) {
        // Hands the verified phone and code to the reset screen through its arguments, and
        // replaces this fragment with it via startWithPop.
        startWithPop(ResetPasswordFragment.newInstance(phone, code));
    }

    @Override
    public void showProgressDialog(boolean isShow) {
        // Opens and closes the dialog through static CommonProgressDialog calls, so no reference
        // is kept in this fragment.
        if (isShow) {
            CommonProgressDialog.create(context).show();
        } else {
            CommonProgressDialog.dismiss();
        }
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(activity, msg);
    }

    @OnClick({R.id.btn_verify_send_code, R.id.btn_verify_next_step})
    public void onClick(View view) {
        // Both buttons read the phone field fresh on each click.
        switch (view.getId()) {
            case R.id.btn_verify_send_code:
                // Requesting a code needs only the trimmed phone number.
                sendVerifyCodePresenter.sendVerifyCode(etInputVerifyPhoneNo.getText().toString().trim());
                break;
            case R.id.btn_verify_next_step:
                // Checking sends the trimmed phone first, then the trimmed code.
                sendVerifyCodePresenter.checkVerifyCode(etInputVerifyPhoneNo.getText().toString().trim(),
                        etInputVerifyCode.getText().toString().trim());
                break;
        }
    }
}
