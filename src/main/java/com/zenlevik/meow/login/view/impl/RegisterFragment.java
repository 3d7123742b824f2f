/*
 * Registration screen: it collects a phone number, an SMS code and a password, passes them to
 * RegisterPresenter, and shows the presenter's callbacks as toasts, countdown text and a progress
 * dialog. The presenter is injected in setupFragmentComponent, attached in init and stopped in
 * onDestroy. Until injection has run, registerPresenter is null, so init and every click depend on
 * it. Two local rules gate the form: the show-password toggle appears only while the password
 * field has text, and the agreement checkbox enables the sign button. A successful sign-up opens
 * the bind flow and closes the hosting activity.
 */
package com.zenlevik.meow.login.view.impl;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.bind.BindUtils;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.common.web.WebViewActivity;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.login.presenter.RegisterPresenter;
import com.zenlevik.meow.login.view.RegisterView;
import com.zenlevik.meow.widget.CommonProgressDialog;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

public class RegisterFragment extends BaseFragment implements RegisterView, TextWatcher {

    /**
     * Bundle key that newInstance stores the fromLogin flag under.
     */
    private static final String PARAM_FROM_LOGIN = "flag";

    @Inject
    RegisterPresenter registerPresenter;

    @BindView(R.id.et_sign_phone)
    EditText etPhone;
    @BindView(R.id.et_sign_sms_code)
    EditText etSmsCode;
    @BindView(R.id.btn_sign_send_sms_code)
    TextView tvSendSmsCode;
    @BindView(R.id.btn_sign_conform)
    TextView btnSign;
    @BindView(R.id.btn_sign_show_pwd)
    CheckBox btnSignShowPwd;
    @BindView(R.id.et_sign_password)
    EditText etPassword;

    /**
     * The toggle click reads this before flipping it, so false means the next click reveals the
     * password.
     */
    private boolean showPassword = false;

    /**
     * Puts the flag in the argument bundle rather than a field, because Android keeps fragment
     * arguments when the fragment is recreated.
     */
    public static RegisterFragment newInstance(boolean fromLogin) {
        RegisterFragment registerFragment = new RegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_FROM_LOGIN, fromLogin);
        registerFragment.setArguments(bundle);
        return registerFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_sign_up;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        // Builds a fragment component on top of the application component and injects this
        // fragment, which fills registerPresenter and the base class's event bus.
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.register);
        titleView.clickLeft(v -> doBack());
        // The fragment is its own watcher; only afterTextChanged does any work.
        etPassword.addTextChangedListener(this);
    }

    @Override
    protected void init() {
        // From here on the presenter reports results through this fragment's RegisterView methods.
        registerPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerPresenter.stop();
    }

    @Override
    public void signSuccess() {
        // Opens the bind screen and finishes the hosting activity, so Back cannot return to the
        // filled-in registration form.
        jumpToBind();
        activity.finish();
    }

    @Override
    public void signFail() {
        ToastUtil.showShort(context, R.string.register_fail);
    }

    @Override
    public void reqVerifyCodeFail() {
        // A failed code request gets a generic network notice, not a message from the presenter.
        ToastUtil.showShort(activity, R.string.common_network_notice);
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        // Lets the presenter tie its Rx streams to this fragment's lifecycle through the base
        // class's bindToLifecycle.
        return bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(activity, msg);
    }

    @Override
    public void updateCountdownState(long lastTime) {
        // lastTime is the remaining count shown with an "s" suffix. For example, 30 disables the
        // button and shows "30s". At 0 or below the button is enabled again and shows the get-code
        // label.
        tvSendSmsCode.setEnabled(lastTime <= 0);
        tvSendSmsCode.setText(lastTime > 0 ? lastTime + "s" : getString(R.string.register_get_code));
    }

    @Override
    public void showProgressDialog(boolean isShow) {
        // CommonProgressDialog is opened and closed through static calls, so no dialog reference
        // is kept in this fragment.
        if (isShow) {
            CommonProgressDialog.create(context).show();
        } else {
            CommonProgressDialog.dismiss();
        }
    }

    /**
     * This callback and onTextChanged stay empty because TextWatcher requires them, and only the
     * final text matters.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the toggle once the password has at least one character. Deleting the last
        // character gives a length of 0 and hides it again.
        btnSignShowPwd.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * One handler serves all six clickable views and dispatches on the view id.
     */
    @OnClick({R.id.btn_sign_show_pwd, R.id.btn_sign_send_sms_code, R.id.cbk_user_ruler_agree, R.id.tv_user_agreement, R.id.tv_privacy_agreement, R.id.btn_sign_conform})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_show_pwd:
                // If the password is currently shown, it is masked again. Otherwise
                // HideReturnsTransformationMethod displays it as plain text.
                if (showPassword) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the transformation is swapped.
                etPassword.setSelection(etPassword.getText().toString().length());
                showPassword = !showPassword;
                break;
            case R.id.btn_sign_send_sms_code:
                // The phone is trimmed, but the password goes to the presenter exactly as typed.
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString();
                registerPresenter.sendVerifyCode(phone, password);
                break;
            case R.id.cbk_user_ruler_agree:
                // The sign button's enabled state follows the agreement checkbox on every click.
                btnSign.setEnabled(((CheckBox) view).isChecked());
                break;
            case R.id.tv_user_agreement:
                // Both agreement links open WebViewActivity with a title and a URL taken from
                // string resources.
                WebViewActivity.go(activity, getString(R.string.register_user_agreement), getString(R.string.user_url));
                break;
            case R.id.tv_privacy_agreement:
                WebViewActivity.go(activity, getString(R.string.register_privacy_agreement), getString(R.string.privacy_url));
                break;
            case R.id.btn_sign_conform:
                // The argument order is code, phone, password, which differs from the field order.
                // All three values are trimmed.
                registerPresenter.register(
                        etSmsCode.getText().toString().trim(),
                        etPhone.getText().toString().trim(),
                        etPassword.getText().toString().trim());
                break;
        }
    }

    /**
     * Starts the bind flow with both flags set to true, then finishes the hosting activity.
     */
    private void jumpToBind() {
        BindUtils.startBind(activity, true, true);
        activity.finish();
    }

}
