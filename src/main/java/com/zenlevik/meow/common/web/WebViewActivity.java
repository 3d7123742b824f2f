/*
 * Generic screen that shows a title bar and loads a URL in a ProgressWebView. go() puts the title
 * and URL into the intent as extras. initView then reads the title into the TitleView and makes
 * its left button close the screen, and init() reads the URL and loads it.
 */
package com.zenlevik.meow.common.web;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseActivity;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerActivityComponent;
import com.zenlevik.meow.widget.ProgressWebView;
import com.zenlevik.meow.widget.TitleView;

/**
 * function: 通用的WebView页面
 */

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.title_view_web_base)
    TitleView titleView;
    @BindView(R.id.web_view_base)
    ProgressWebView webView;

    /**
     * The extra keys "key_title" and "key_url" must match the ones read in initView and init. The
     * calling activity slides out using the given animations.
     */
    public static void go(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_out_right);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void setupActivityComponent(ApplicationComponent applicationComponent) {
        // Builds an activity component on top of the application component and injects this
        // activity.
        DaggerActivityComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setStatusBar(false);
        String title = getIntent().getStringExtra("key_title");
        titleView.centerTitle(title);
        // The left title button closes this screen and does nothing else.
        titleView.clickLeft(v -> finish());
    }

    @Override
    protected void init() {
        String url = getIntent().getStringExtra("key_url");
        // The URL is loaded exactly as passed to go(), and no check is made here.
        webView.loadUrl(url);
    }
}
