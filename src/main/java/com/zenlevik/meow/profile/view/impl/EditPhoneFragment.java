/*
 * Lets the user replace the account phone number in two steps: request an SMS code for a new
 * number, then submit that code. Current and new numbers are kept in fields. oldNumber is read
 * from preferences in initView, and newNumber is captured by sendCode and reused by confirm and
 * checkVerifyCodeSuccess. The presenter is attached in init and detached in onDestroy. It reports
 * back through onTick and onFinish, which drive the send button's countdown, and through
 * checkVerifyCodeSuccess, which broadcasts the new number and returns to the profile screen.
 */
package com.zenlevik.meow.profile.view.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.CommonUtils;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.event.EditPhoneNumberEvent;
import com.zenlevik.meow.profile.presenter.EditPhonePresenter;
import com.zenlevik.meow.profile.view.SmsVerifiView;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

public class EditPhoneFragment extends BaseFragment implements SmsVerifiView {

    /**
     * The bundle key holds whatever string newInstance received; confirm passes it back as the
     * third argument of updatePhone.
     */
    private static final String PARAM_PHONE = "pwd";
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText etInputCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @Inject
    PreferenceFactory preferenceFactory;
    @Inject
    EditPhonePresenter presenter;
    @Inject
    RxEventBus eventBus;
    /**
     * Read once in initView; sendCode rejects a new number equal to it.
     */
    private String oldNumber;
    /**
     * Overwritten on each send-code tap while the button is enabled, even if validation then
     * rejects the number; confirm and the success callback use its latest value, or null if send
     * was never tapped.
     */
    private String newNumber;

    public static EditPhoneFragment newInstance(String pwd) {
        Bundle args = new Bundle();
        args.putString(PARAM_PHONE, pwd);
        EditPhoneFragment fragment = new EditPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_profile_edit_phone;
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
        titleView.centerTitle(R.string.profile_edit_phone);
        titleView.clickLeft(v -> doBack());
        UserPreference userPreference = preferenceFactory.create(UserPreference.class);
        oldNumber = userPreference.getPhoneNumber();
    }

    @Override
    protected void init() {
        presenter.attachView(this);
    }

    @OnClick(R.id.tv_send_code)
    void sendCode() {
        // onTick disables the button for the countdown, so taps during it do nothing until
        // onFinish re-enables it.
        if (tvSendCode.isEnabled()) {
            newNumber = etPhoneNumber.getText().toString().trim();
            if (TextUtils.isEmpty(newNumber) || !CommonUtils.isChinaPhoneLegal(newNumber)) {
                ToastUtil.showShort(context, R.string.profile_wrong_number_tip);
                return;
            }
            // Re-sending a code to the number already on record is refused before any request is
            // made.
            if (oldNumber.equals(newNumber)) {
                ToastUtil.showShort(context, R.string.profile_same_number_tip);
                return;
            }
            presenter.sendVerifyCode(newNumber);
        }
    }

    @OnClick(R.id.tv_send_confirm)
    void confirm() {
        String code = etInputCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(context, R.string.profile_input_code);
            return;
        }
        hideSoftInput();
        // Only the code is checked for emptiness here; the number is whatever the last send-code
        // tap stored.
        presenter.updatePhone(code, newNumber, getArguments().getString(PARAM_PHONE));
    }

    @Override
    public void checkVerifyCodeSuccess() {
        // The event goes out before popping back, so the profile screen hears about the new
        // number.
        eventBus.post(new EditPhoneNumberEvent(newNumber));
        popTo(ProfileDetailFragment.class, false);
    }

    @Override
    public void onTick(long time) {
        // Shows the remaining count followed by the unit string, e.g. time 42 gives "42" plus
        // common_second, and keeps the button disabled meanwhile.
        tvSendCode.setText(time + getString(R.string.common_second));
        tvSendCode.setEnabled(false);
    }

    @Override
    public void onFinish() {
        tvSendCode.setText(R.string.profile_send_code);
        tvSendCode.setEnabled(true);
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
        hideSoftInput();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is stopped before detaching, so no tick can reach this view after it is gone.
        presenter.stopTimer();
        presenter.detachView();
    }

}
