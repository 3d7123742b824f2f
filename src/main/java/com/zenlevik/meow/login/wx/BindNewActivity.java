/*
 * Registers a new account from phone number, SMS code and password, and links it to the WeChat
 * profile passed in the intent. It acts as the RegisterView for an injected RegisterPresenter:
 * clicks collect the field values and pass them to the presenter. The presenter reports back
 * through signSuccess, signFail, reqVerifyCodeFail, updateCountdownState, showProgressDialog and
 * showMsg. The WeChat profile is read in init and handed unchanged to register. The presenter is
 * attached in init and is stopped, then detached, in onDestroy.
 */
package com.zenlevik.meow.login.wx;

import android.support.v4.content.ContextCompat;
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

import com.githang.statusbar.StatusBarCompat;
import com.zenlevik.api.account.WechatBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseActivity;
import com.zenlevik.meow.bind.BindUtils;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.common.web.WebViewActivity;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerActivityComponent;
import com.zenlevik.meow.login.presenter.RegisterPresenter;
import com.zenlevik.meow.login.view.RegisterView;
import com.zenlevik.meow.widget.CommonProgressDialog;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

/**
 * 微信绑定之后注册界面，绑定到新的账号上
 */
public class BindNewActivity extends BaseActivity implements RegisterView, TextWatcher {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.et_sign_phone)
    EditText etPhone;
    @BindView(R.id.et_sign_sms_code)
    EditText etSmsCode;
    @BindView(R.id.et_sign_password)
    EditText etPassword;
    @BindView(R.id.btn_sign_show_pwd)
    CheckBox btnSignShowPwd;
    @BindView(R.id.btn_sign_send_sms_code)
    TextView tvSendSmsCode;
    @BindView(R.id.btn_sign_bind)
    TextView btnSignBind;
    /**
     * Records whether the password is shown as plain text. It starts false, matching the masked
     * field, and flips on every toggle click.
     */
    private boolean showPassword;
    /**
     * WeChat profile taken from the "key_we_chat_bean" extra. It is null if that extra is missing
     * and is passed as is into register.
     */
    private WechatBean weChatBean;

    /**
     * Assigned when setupActivityComponent calls the activity component's inject with this
     * activity.
     */
    @Inject
    RegisterPresenter registerPresenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wx_bind_new;
    }

    @Override
    protected void setupActivityComponent(ApplicationComponent applicationComponent) {
        DaggerActivityComponent.builder()
                .applicationComponent(applicationComponent)
                .build().inject(this);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBlack));
        titleView.clickLeft(view -> finish());
        // The activity is its own listener, so afterTextChanged controls whether the show-password
        // toggle is visible.
        etPassword.addTextChangedListener(this);
    }

    @Override
    protected void init() {
        registerPresenter.attachView(this);
        // This is the same extra key that WXBindActivity uses when it starts this screen.
        weChatBean = (WechatBean) getIntent().getSerializableExtra("key_we_chat_bean");
    }

    @Override
    public void signSuccess() {
        // After a successful registration, the device binding flow opens and this screen closes.
        jumpToBind();
        finish();
    }

    @Override
    public void signFail() {
        ToastUtil.showShort(this, R.string.register_fail);
    }

    @Override
    public void reqVerifyCodeFail() {
        ToastUtil.showShort(this, R.string.register_send_verify_fail);
    }

    /**
     * Drives the code button from the presenter's countdown. For example, 42 disables the button
     * and shows "42s"; 0 or less enables it again and restores the get-code label.
     */
    @Override
    public void updateCountdownState(long seconds) {
        tvSendSmsCode.setEnabled(seconds <= 0);
        tvSendSmsCode.setText(seconds > 0 ? seconds + "s" : getString(R.string.register_get_code));
    }


    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            CommonProgressDialog.create(this).show();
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
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text hides the toggle with GONE, so it takes no layout space. Any character shows
        // it.
        btnSignShowPwd.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_sign_send_sms_code, R.id.btn_sign_bind, R.id.cbk_user_ruler_agree, R.id.tv_user_agreement, R.id
            .tv_privacy_agreement, R.id.btn_sign_show_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_show_pwd:
                // HideReturnsTransformationMethod shows the characters as plain text, and
                // PasswordTransformationMethod masks them again. The flag is flipped after the
                // switch so it matches the new state.
                if (showPassword) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                showPassword = !showPassword;
                break;
            case R.id.btn_sign_send_sms_code:
                // The phone number is trimmed, but the password goes to the presenter exactly as
                // typed along with the code request.
                String phone = etPhone.getText().toString().trim();
                String pwd = etPassword.getText().toString();
                registerPresenter.sendVerifyCode(phone, pwd);
                break;
            case R.id.btn_sign_bind:
                // Arguments go in the order code, phone, password, WeChat profile. All three text
                // values are trimmed first.
                registerPresenter.register(etSmsCode.getText().toString().trim(), etPhone.getText().toString().trim(),
                        etPassword.getText().toString().trim(), weChatBean);
                break;
            case R.id.cbk_user_ruler_agree:
                // The register button is enabled only while the agreement checkbox is checked.
                btnSignBind.setEnabled(((CheckBox) view).isChecked());
                break;
            case R.id.tv_user_agreement:
                // Opens the agreement page in the in-app web view, with its title and URL both
                // taken from string resources.
                WebViewActivity.go(this, getString(R.string.register_user_agreement), getString(R.string.user_url));
                break;
            case R.id.tv_privacy_agreement:
                WebViewActivity.go(this, getString(R.string.register_privacy_agreement), getString(R.string.privacy_url));
                break;
        }
    }

    private void jumpToBind() {
        // Starts the bind flow with both flags set to true and then finishes this activity.
        BindUtils.startBind(this, true, true);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is stopped before its view is detached, after the base class has done its
        // own teardown.
        registerPresenter.stop();
        registerPresenter.detachView();
    }
}
