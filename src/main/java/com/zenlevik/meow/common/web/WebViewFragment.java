/*
 * Shows a web page as a fragment. newInstance stores a title and a URL in the arguments. initView
 * puts the title in the shared title bar and makes its left button go back. init loads the URL
 * into the bound ProgressWebView. Injection goes through a fragment component built on the
 * application component.
 */
package com.zenlevik.meow.common.web;

import android.os.Bundle;

import butterknife.BindView;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.widget.ProgressWebView;
import com.zenlevik.meow.widget.TitleView;

/**
 * Web page inside the fragment stack: the title in the title bar, the page below it.
 */
public class WebViewFragment extends BaseFragment {

    private static final String PARAM_TITLE = "key_title";
    private static final String PARAM_URL = "key_url";

    @BindView(R.id.web_view)
    ProgressWebView webView;

    /**
     * Values go in the arguments Bundle so they survive recreation of the fragment. A null title
     * or URL is stored as is and later reaches centerTitle or loadUrl.
     */
    public static WebViewFragment newInstance(String title, String url) {
        Bundle args = new Bundle();
        args.putString(PARAM_TITLE, title);
        args.putString(PARAM_URL, url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_web_view;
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
        titleView.centerTitle(getArguments().getString(PARAM_TITLE));
        // The left title button uses the base fragment's doBack rather than finishing anything
        // here.
        titleView.clickLeft(v -> doBack());
    }

    @Override
    protected void init() {
        // Reads webView, so this depends on the view binding having filled the field before init
        // runs.
        webView.loadUrl(getArguments().getString(PARAM_URL));
    }
}
