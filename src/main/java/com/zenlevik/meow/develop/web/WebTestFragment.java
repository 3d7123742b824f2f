/*
 * Shows a web page for the URL passed to newInstance, adding the current device id and access
 * token from stored user preferences as query parameters. The URL travels through the fragment
 * arguments under "key_url" and is read back in init, which runs after the layout is bound. init
 * builds the final address and loads it into the bound web view. Back presses first step back
 * through the web view's history and pop the fragment only when there is no earlier page.
 */
package com.zenlevik.meow.develop.web;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.widget.MeowWebView;
import com.zenlevik.meow.widget.TitleView;

import net.orange_box.storebox.StoreBox;

public class WebTestFragment extends BaseFragment {

    @BindView(R.id.web_view)
    MeowWebView webView;

    /**
     * The URL is kept in the arguments Bundle rather than a field, so init can read it again after
     * the system recreates the fragment.
     */
    public static WebTestFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("key_url", url);
        WebTestFragment fragment = new WebTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_web_test;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        // Hides the title bar supplied by the base fragment, so the web content fills the screen.
        titleView.setVisibility(View.GONE);
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        String url = bundle.getString("key_url");

        // 获取跳转本界面需要的参数
        UserPreference query = StoreBox.create(context, UserPreference.class);
        String token = query.getUserAccessToken();
        String uuid = query.getOperatingDeviceId();

        //加载需要显示的网页
        url += ((url.contains("?") ? "&" : "?") + "uuid=" + uuid + "&accessToken=" + token);
        webView.loadUrl(url);
    }

    @Override
    public boolean onBackPressedSupport() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getFragmentManager().popBackStack();
        }
        return true;
    }
}
