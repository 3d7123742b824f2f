/*
 * Launcher activity that carries out SplashPresenter's routing. init attaches this activity to the
 * injected presenter and starts it. Each to... method opens one destination and finishes this
 * screen, so pressing back does not return to the splash. The presenter is detached in onDestroy;
 * after that, its posted main-thread actions find no view and do nothing.
 */
package com.zenlevik.meow.splash;

import android.content.Intent;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseActivity;
import com.zenlevik.meow.bind.BindUtils;
import com.zenlevik.meow.bind.view.DeviceGuideActivity;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerActivityComponent;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.home.IntroActivity;

import javax.inject.Inject;

import rx.Observable;

/**
 * Launcher screen: shown while SplashPresenter decides where to go, then finished.
 */
public class SplashActivity extends BaseActivity implements SplashView {

    @Inject
    SplashPresenter presenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * init calls into presenter, so this injection has to have run before init.
     */
    @Override
    protected void setupActivityComponent(ApplicationComponent appComponent) {
        DaggerActivityComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void init() {
        // attachView comes before init because both init and the later InitialManager callbacks
        // call getMvpView().
        presenter.attachView(this);
        presenter.init();
    }

    @Override
    public void toIntro() {
        startActivity(new Intent(this, IntroActivity.class));
        finish();
    }

    @Override
    public void toHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void toDeviceGuide() {
        startActivity(new Intent(this, DeviceGuideActivity.class));
        finish();
    }

    @Override
    public void toBind() {
        BindUtils.startBind(this, true, true);
        finish();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(this, msg);
    }

    /**
     * Gives the presenter a transformer that ties its Rx subscriptions to this activity's
     * lifecycle.
     */
    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    protected void onDestroy() {
        // Once detached, the presenter's pending main-thread actions skip navigation, because they
        // check getMvpView() first.
        super.onDestroy();
        presenter.detachView();
    }
}
