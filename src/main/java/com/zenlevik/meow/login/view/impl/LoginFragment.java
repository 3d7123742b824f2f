/*
 * Login screen that sends the trimmed phone and password to LoginPresenter. It reacts to the
 * presenter's callbacks by opening the device guide, the home screen or the binding flow, then
 * finishing the host activity. init attaches this fragment as the presenter's view before calling
 * the presenter's init. Each time the fragment becomes visible, onSupportVisible refills the phone
 * field from stored user preferences. A text watcher shows the password-visibility toggle only
 * while the password is not empty. Clicks toggle the input type, start WeChat login, or push the
 * register or send-code fragment onto the same stack.
 */
package com.zenlevik.meow.login.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.bind.BindUtils;
import com.zenlevik.meow.bind.view.DeviceGuideActivity;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.login.presenter.LoginPresenter;
import com.zenlevik.meow.login.view.LoginView;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

public class LoginFragment extends BaseFragment implements LoginView {

    @BindView(R.id.btn_login_show_pwd)
    CheckBox btnLoginShowPwd;

    @Inject
    LoginPresenter loginPresenter;
    @Inject
    PreferenceFactory preferenceFactory;
    @Inject
    RxEventBus eventBus;
    @BindView(R.id.input_login_phone_no)
    EditText inputLoginPhoneNo;
    @BindView(R.id.input_login_pwd)
    EditText inputLoginPwd;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_login;
    }

    /**
     * BaseFragment calls this with the application component, and injection fills loginPresenter,
     * preferenceFactory and eventBus.
     */
    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.login);
        titleView.clickLeft(l -> doBack());
        inputLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is not trimmed, so a single space already shows the toggle. Clearing
                // the field hides it with GONE.
                btnLoginShowPwd.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

    }

    @Override
    protected void init() {
        // attachView comes before init, so the view is attached by the time the presenter's init
        // runs.
        loginPresenter.attachView(this);
        loginPresenter.init(activity);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The phone is read on every visibility, so returning from another fragment refreshes the
        // field. An empty stored phone leaves the field untouched.
        UserPreference userPreference = preferenceFactory.create(UserPreference.class);
        String phone = userPreference.getPhoneNumber();
        if (!TextUtils.isEmpty(phone)) {
            inputLoginPhoneNo.setText(phone);
            // Puts the cursor after the last digit: for an 11-digit phone the selection is 11.
            inputLoginPhoneNo.setSelection(phone.length());
        }

    }

    @Override
    public void onNoDevice() {
        // Starts the binding flow. Finishing the activity afterwards removes the login screen from
        // the back stack.
        BindUtils.startBind(activity, true, true);
        activity.finish();
    }

    @Override
    public void onLoginSuccess(boolean needDeviceGuide) {
        // true opens DeviceGuideActivity and false opens HomeActivity. Either way the activity
        // finishes afterwards.
        if (needDeviceGuide) {
            Intent intent = new Intent(activity, DeviceGuideActivity.class);
            activity.startActivity(intent);
        } else {
            activity.startActivity(new Intent(activity, HomeActivity.class));
        }
        activity.finish();
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        // Supplies the lifecycle transformer that presenters compose into their requests.
        return bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(activity, msg);
    }

    @OnClick({R.id.btn_login_show_pwd,
            R.id.btn_sign_with_wechat,
            R.id.btn_to_sign,
            R.id.btn_forget_pwd,
            R.id.btn_login_conform})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_show_pwd:
                // Any type other than the visible password switches to it. So the first tap from
                // the layout's type takes the else branch.
                if (inputLoginPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    //隐藏密码，144 -> 129
                    inputLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Moves the cursor back to the end after the input type changes.
                    inputLoginPwd.setSelection(inputLoginPwd.getText().toString().length());
                } else {
                    inputLoginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    inputLoginPwd.setSelection(inputLoginPwd.getText().toString().length());
                }
                break;
            case R.id.btn_sign_with_wechat:
                // WeChat login is only requested when the WeChat app is installed. Otherwise a
                // short toast is shown and the presenter is not called.
                if (!AppApplication.wxApi.isWXAppInstalled()) {
                    ToastUtil.showShort(context, R.string.profile_wechat_uninstalled);
                } else {
                    loginPresenter.weChatLogin();
                }
                break;
            case R.id.btn_to_sign:
                // Pushes the registration fragment onto this activity's fragment stack with true,
                // unlike the false that AccountRootActivity passes.
                start(RegisterFragment.newInstance(true));
                break;
            case R.id.btn_forget_pwd:
                start(SendCodeFragment.newInstance());
                break;
            case R.id.btn_login_conform:
                // Both values are trimmed here, and checking them is left to the presenter.
                loginPresenter.login(inputLoginPhoneNo.getText().toString().trim(),
                        inputLoginPwd.getText().toString().trim());
                break;
        }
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
    public void showLongMsg(String msg) {
        ToastUtil.showLong(context, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it does not outlive the fragment, then the event bus is
        // unsubscribed.
        dismissProgressDialog();
        eventBus.unsubscribe();
    }
}
