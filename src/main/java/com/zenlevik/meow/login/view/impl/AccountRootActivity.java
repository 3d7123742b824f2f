/*
 * One activity hosts both the login and registration fragments, and the boolean isLogin extra
 * picks which one is the root. onCreate injects dependencies first, then sets the layout, binds
 * views, colours the status bar and calls init. init subscribes to CloseActivityEvent on the
 * injected event bus, so any code posting that event finishes this activity, and onDestroy
 * unsubscribes. The static toLoginFragment and toRegisterFragment helpers start the activity with
 * the extra set to true or false.
 */
package com.zenlevik.meow.login.view.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseSupportActivity;
import com.zenlevik.meow.base.FragmentAnimation;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerActivityComponent;
import com.zenlevik.meow.event.CloseActivityEvent;

import javax.inject.Inject;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 总Activity，承载LoginFragment,RegisterFragment
 */
public class AccountRootActivity extends BaseSupportActivity {
    /**
     * This is the intent extra key. When the extra is absent, getBooleanExtra defaults to false
     * and the registration fragment loads.
     */
    public static final String PARAM_LOGIN_FLAG = "isLogin";

    @Inject
    RxEventBus eventBus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationComponent appComponent = ((AppApplication) getApplication()).getApplicationComponent();
        // Injection must come before init, because init uses eventBus, which would still be null
        // otherwise.
        DaggerActivityComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
        setContentView(R.layout.activity_account_root);
        ButterKnife.bind(this);
        setStatusBar(false);
        init();
    }

    /**
     * true picks the transparent primary colour with a false third argument, and false picks the
     * primary colour with true. onCreate passes false.
     */
    protected void setStatusBar(boolean isDark) {
        if (isDark) {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryTransparent), false);
        } else {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary), true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call in init.
        eventBus.unsubscribe();
    }

    @Override
    protected void overridePendingTransitionExit() {
        // No enter animation is used (0), and the exiting screen slides to the right.
        overridePendingTransition(0, R.anim.activity_slide_to_right);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置整个Activity上Fragment的内部动画切换
        return new FragmentAnimation();
    }

    private void init() {
        // Any CloseActivityEvent posted on the bus finishes this activity.
        eventBus.subscribe(CloseActivityEvent.class, event -> AccountRootActivity.this.finish());
        boolean isLogin = getIntent().getBooleanExtra(PARAM_LOGIN_FLAG, false);
        if (isLogin) {
            loadRootFragment(R.id.ly_account_root, LoginFragment.newInstance());
        } else {
            // RegisterFragment gets false here, while LoginFragment opens it with true.
            loadRootFragment(R.id.ly_account_root, RegisterFragment.newInstance(false));
        }
    }

    /**
     * 跳转到登录页面
     */
    public static void toLoginFragment(Context context) {
        Intent intent = new Intent(context, AccountRootActivity.class);
        intent.putExtra(AccountRootActivity.PARAM_LOGIN_FLAG, true);
        context.startActivity(intent);
    }

    /**
     * 跳转到手机注册(RegisterFragment)页面
     */
    public static void toRegisterFragment(Context context) {
        Intent intent = new Intent(context, AccountRootActivity.class);
        intent.putExtra(AccountRootActivity.PARAM_LOGIN_FLAG, false);
        context.startActivity(intent);
    }
}
