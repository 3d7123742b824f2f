/*
 * Adds a horizontal ProgressBar as a child at the top-left of the web view, 3 dp high and as wide
 * as the view. The bar is driven by the page-load progress reported to a WebChromeClient. Setting
 * another WebChromeClient later replaces this one, and the bar then stops updating.
 */
package com.zenlevik.meow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * @desc 带加载进度条的网页
 * A MeowWebView with a thin progress bar along its top edge while a page loads.
 */
public class ProgressWebView extends MeowWebView {

    private ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A max of 100 matches the 0 to 100 range that onProgressChanged reports.
        progressBar.setMax(100);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        // These LayoutParams take width, height, x and y, so the bar sits at offset 0,0.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hidden once the page has loaded.
                if (newProgress >= 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
