/*
 * Welcome screen with register and login buttons. Both open AccountRootActivity with an isLogin
 * boolean extra: false for register and true for login. setupActivityComponent injects the event
 * bus through the Dagger activity component. init subscribes so that a CloseActivityEvent finishes
 * this screen, and onDestroy unsubscribes from the bus.
 */
package com.zenlevik.meow.home;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseActivity;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.StatusBarUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerActivityComponent;
import com.zenlevik.meow.event.CloseActivityEvent;
import com.zenlevik.meow.login.view.impl.AccountRootActivity;

import javax.inject.Inject;

public class IntroActivity extends BaseActivity {

    @Inject
    RxEventBus eventBus;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    protected void setupActivityComponent(ApplicationComponent appComponent) {
        DaggerActivityComponent.builder()
                .applicationComponent(appComponent)
                .build().inject(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setActivityTransparent(this);
    }

    @Override
    protected void init() {
        eventBus.subscribe(CloseActivityEvent.class, mCloseActivityEvent -> {
            finish();
        });
    }

    /**
     * Both buttons share one handler; any other view id matches no case and does nothing.
     */
    @OnClick({R.id.btn_register, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                Intent registerIntent = new Intent(this, AccountRootActivity.class);
                registerIntent.putExtra("isLogin", false);
                startActivity(registerIntent);
                break;
            case R.id.btn_login:
                Intent loginIntent = new Intent(this, AccountRootActivity.class);
                loginIntent.putExtra("isLogin", true);
                startActivity(loginIntent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and pairs with the subscription made in init.
        eventBus.unsubscribe();
    }
}
