/*
 * Logs in to an existing account and links it to the WeChat profile from the intent, acting as the
 * LoginView for an injected LoginPresenter. The bind button sends the trimmed account, the trimmed
 * password and the profile to the presenter. The presenter answers through onNoDevice,
 * onLoginSuccess, the progress callbacks and the message callbacks. Both navigation callbacks
 * start the next screen and then finish this one. The presenter is attached and initialised in
 * init, and detached in onDestroy.
 */
package com.zenlevik.meow.login.wx;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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
import com.zenlevik.meow.bind.view.DeviceGuideActivity;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerActivityComponent;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.login.presenter.LoginPresenter;
import com.zenlevik.meow.login.view.LoginView;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

/**
 * 微信绑定之后登录界面，绑定到原来的账号上
 */
public class BindOldActivity extends BaseActivity implements LoginView {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login_show_pwd)
    CheckBox btnLoginShowPwd;
    @BindView(R.id.btn_wx_bind)
    TextView btnWxBind;

    /**
     * Null if the "key_we_chat_bean" extra is missing; it is passed as is into login.
     */
    private WechatBean weChatBean;

    @Inject
    LoginPresenter loginPresenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wx_bind_old;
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
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The show-password toggle is visible only while the password field has text.
                btnLoginShowPwd.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void init() {
        loginPresenter.attachView(this);
        // The view is attached before init is called, and init receives this activity.
        loginPresenter.init(this);
        weChatBean = (WechatBean) getIntent().getSerializableExtra("key_we_chat_bean");
    }
    @OnClick({R.id.btn_login_show_pwd, R.id.btn_wx_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_show_pwd:
                // The field counts as visible only when its whole input type equals the
                // visible-password variation alone, which is the value the else branch sets. Any
                // other type, including the class-text plus password pair, is treated as masked
                // and is switched to visible.
                if (etPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Puts the cursor after the last character once the input type has changed.
                    etPwd.setSelection(etPwd.getText().toString().length());
                } else {
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPwd.setSelection(etPwd.getText().toString().length());
                }
                break;
            case R.id.btn_wx_bind:
                loginPresenter.login(etAccount.getText().toString().trim(), etPwd.getText().toString().trim(),
                        weChatBean);
                break;
        }
    }

    @Override
    public void onNoDevice() {
        // Called when the account has no device. It starts the bind flow with both flags true and
        // closes this screen.
        BindUtils.startBind(this, true, true);
        finish();
    }

    @Override
    public void onLoginSuccess(boolean showDeviceGuide) {
        // The presenter decides the destination: true opens DeviceGuideActivity and false opens
        // HomeActivity.
        if (showDeviceGuide) {
            startActivity(new Intent(this, DeviceGuideActivity.class));
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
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
    public void showLongMsg(String msg) {
        ToastUtil.showLong(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginPresenter.detachView();
        // Also closes any progress dialog that is still showing when the screen goes away.
        dismissProgressDialog();
    }
}
