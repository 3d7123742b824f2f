/*
 * Base activity that runs a fixed setup sequence in onCreate: content view, ButterKnife binding,
 * opaque status bar, cleared window background, dependency injection, then the subclass's initView
 * and init hooks. Subclasses supply the layout id, the injection and the two init hooks.
 * startActivity and finish are overridden so that each forward launch slides in from the right and
 * each close slides back out to the right.
 */
package com.zenlevik.meow.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.R;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.widget.CommonProgressDialog;

public abstract class BaseActivity extends RxLifecycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips setContentView, so such a subclass must set its own content view
        // before ButterKnife.bind runs.
        if (getContentLayoutId() != 0) {
            setContentView(getContentLayoutId());
        }
        ButterKnife.bind(this);
        setStatusBar(false);
        // Clearing the window background removes the theme's window drawable, so the layout must
        // paint its own background.
        getWindow().setBackgroundDrawable(null);
        // Injection runs after views are bound but before initView and init, so both hooks can use
        // injected fields. The cast requires the application class to be AppApplication.
        setupActivityComponent(((AppApplication) getApplication()).getApplicationComponent());
        initView();
        init();

    }

    @LayoutRes
    protected abstract int getContentLayoutId();

    protected abstract void init();

    protected abstract void setupActivityComponent(ApplicationComponent appComponent);

    protected abstract void initView();

    protected void setStatusBar(boolean isTransparent) {
        if(isTransparent) {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.colorPrimaryTransparent), false);

        } else {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.colorPrimary), true);
        }

    }

    protected void showProgressDialog() {
        CommonProgressDialog.create(this).show();
    }


    protected void dismissProgressDialog() {
        CommonProgressDialog.dismiss();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The transition is overridden right after the launch so it replaces the default animation
        // for this start.
        overridePendingTransitionEnter();
    }


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit slide replaces the default close animation.
        overridePendingTransitionExit();
    }


    protected void overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
    }


    protected void overridePendingTransitionExit() {
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }
}
