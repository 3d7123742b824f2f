/*
 * Shows the About screen. initView sets the title, a back action and the version text. Two taps
 * open the user agreement and the privacy policy, each in a WebViewFragment built from a title
 * string and a URL string resource. Dagger injection goes through the fragment component built
 * from the application component.
 */
package com.zenlevik.meow.profile.view.impl;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.web.WebViewFragment;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.widget.TitleView;

public class AboutFragment extends BaseFragment {
    @BindView(R.id.tv_app_version)
    TextView tvVersionName;

    public AboutFragment() {
    }

    /**
     * No arguments Bundle is attached, since the screen reads nothing from one.
     */
    public static AboutFragment newInstance() {
        AboutFragment aboutFragment = new AboutFragment();
        return aboutFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        DaggerFragmentComponent.builder().applicationComponent(applicationComponent).build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.profile_about);
        // The left title button leaves the screen through the base fragment's doBack.
        titleView.clickLeft(v -> doBack());
        // Build type and version name as compiled into this build
        if ("release".equalsIgnoreCase("debug")) {
            String versionInfo = "Version:v1.2";
            tvVersionName.setText(versionInfo);
        } else {
            tvVersionName.setText("V1.2");
        }
    }

    /**
     * Nothing is loaded after the view is set up.
     */
    @Override
    protected void init() {

    }

    @OnClick(R.id.tv_about_user)
    public void enterUserAgreement() {
        // The title comes from about_user and the page from the user_url resource.
        start(WebViewFragment.newInstance(getString(R.string.about_user), getString(R.string.user_url)));
    }

    @OnClick(R.id.tv_about_privacy)
    public void enterPrivacyAgreement() {
        // Works like the user agreement, with about_privacy and privacy_url.
        start(WebViewFragment.newInstance(getString(R.string.about_privacy), getString(R.string.privacy_url)));
    }
}
