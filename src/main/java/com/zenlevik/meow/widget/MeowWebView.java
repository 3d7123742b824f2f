/*
 * Both shorter constructors pass the platform's default web view style down to the three-argument
 * one, so the settings and the client are applied however the view is created.
 */
package com.zenlevik.meow.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * @desc 应用内网页
 * A WebView with JavaScript and DOM storage on that opens links inside itself rather than in a
 * browser.
 */
public class MeowWebView extends WebView {

    public MeowWebView(Context context) {
        this(context, null);
    }

    public MeowWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public MeowWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true tells the WebView that the navigation is
                // handled, so no other app is asked to open the link.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
