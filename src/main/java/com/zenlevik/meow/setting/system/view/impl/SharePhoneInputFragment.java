/*
 * Collects the phone number of the user a device will be shared with. initView attaches the
 * presenter, titles the page with the name of the device being operated, focuses the field and
 * opens the keyboard. A watcher enables the submit button only while the text passes the phone
 * check. Submitting hands the raw text to the presenter, which answers through getInfoSuccess with
 * the user's details; this opens ShareUserInfoFragment.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.api.bind.ShareUserBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.CommonUtils;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.setting.system.presenter.SharePhoneInputPresenter;
import com.zenlevik.meow.setting.system.view.SharePhoneInputView;
import com.zenlevik.meow.widget.CommonProgressDialog;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

/**
 * Description : 输入分享page
 */
public class SharePhoneInputFragment extends BaseFragment implements SharePhoneInputView {
    @Inject
    SharePhoneInputPresenter sharePhoneInputPresenter;
    @BindView(R.id.et_share_info_phone)
    EditText etShareInfoPhone;
    @BindView(R.id.btn_share_info_submit)
    TextView btnShareInfoSubmit;
    @Inject
    PreferenceFactory preferenceFactory;

    public static SharePhoneInputFragment newInstance() {
        return new SharePhoneInputFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_share_phone_input;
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
        sharePhoneInputPresenter.attachView(this);
        // The device name comes from the UserPreference created through the injected
        // PreferenceFactory, so preferenceFactory must be injected before this runs.
        titleView.centerTitle(getString(R.string.device_shared_phone_title) + preferenceFactory.create(UserPreference.class).getOperatingDeviceName());
        titleView.clickLeft((v) -> {
            //强制隐藏键盘
            hideSoftInput();
            doBack();
        });
        etShareInfoPhone.requestFocus();
        // The field gets focus first so that the keyboard opens for it.
        showSoftInput(etShareInfoPhone);
        //监听用户输入内容，如果合法，允许点击；如果不合法，禁止点击操作。
        etShareInfoPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The check runs on every change. The button stays disabled while the text is
                // partial, and removing any character checks it again. An empty field is disabled
                // without calling isChinaPhoneLegal.
                btnShareInfoSubmit.setEnabled(charSequence.toString().length() > 0
                        && CommonUtils.isChinaPhoneLegal(charSequence.toString()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(activity, msg);
    }

    @OnClick(R.id.btn_share_info_submit)
    public void onViewClicked() {
        hideSoftInput();
        // The keyboard is hidden before the request, and the text is sent as typed, without
        // trimming.
        sharePhoneInputPresenter.submit(etShareInfoPhone.getText().toString());
    }

    @Override
    public void getInfoSuccess(ShareUserBean data) {
        // The result bean is passed on as the next page's argument.
        start(ShareUserInfoFragment.newInstance(data));
    }

    @Override
    public void showLoading() {
        CommonProgressDialog.create(context).show();
    }

    @Override
    public void dismissLoading() {
        CommonProgressDialog.dismiss();
    }
}
