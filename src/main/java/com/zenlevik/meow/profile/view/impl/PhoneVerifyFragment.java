/*
 * Reads the account's phone number from user preferences, shows it masked under a title bar whose
 * left action goes back, and starts the password check when the change button is clicked. Its
 * fields are filled from outside: Dagger injects preferenceFactory through the fragment component,
 * and PhoneVerifyFragment_ViewBinding fills tvPhoneNumber and calls changePhone.
 */
package com.zenlevik.meow.profile.view.impl;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

/**
 * Shows the phone number bound to the account. Changing it first asks for the password
 * (VerifyPwdFragment), then for the new number and its SMS code (EditPhoneFragment).
 */
public class PhoneVerifyFragment extends BaseFragment {

    /**
     * Package-private because the binding class in this package assigns it directly.
     */
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;

    @Inject
    PreferenceFactory preferenceFactory;

    public static PhoneVerifyFragment newInstance() {
        return new PhoneVerifyFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_phone_verify;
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
        titleView.centerTitle(R.string.profile_phone_title);
        titleView.clickLeft(v -> doBack());
        // Needs preferenceFactory to be injected before initView runs.
        UserPreference userPreference = preferenceFactory.create(UserPreference.class);
        // The middle four digits are hidden: 13812345678 shows as 138****5678.
        String phoneNumber = userPreference.getPhoneNumber()
                .replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        // The masked text fills the format argument of profile_phone_current. A stored number with
        // no run of eleven digits, such as 1234567, is shown unmasked.
        tvPhoneNumber.setText(getString(R.string.profile_phone_current, phoneNumber));
    }

    @Override
    protected void init() {

    }

    /**
     * Not private, since PhoneVerifyFragment_ViewBinding calls it directly.
     */
    @OnClick(R.id.btn_change_phone)
    void changePhone() {
        start(VerifyPwdFragment.newInstance());
    }
}
