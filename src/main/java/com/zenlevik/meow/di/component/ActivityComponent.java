/*
 * Declares the activity-level Dagger component that fills the fields of the activities and dialogs
 * listed below. It depends on ApplicationComponent, so it can use only what that component exposes
 * through provision methods, plus ActivityModule. DaggerActivityComponent implements it. Each
 * target type has its own inject overload, so a new activity needs an overload here before it can
 * be injected.
 */
package com.zenlevik.meow.di.component;

import com.zenlevik.meow.MozikAuthActivity;
import com.zenlevik.meow.bind.view.BindRootActivity;
import com.zenlevik.meow.bind.view.BindStartActivity;
import com.zenlevik.meow.bind.view.DeviceGuideActivity;
import com.zenlevik.meow.common.web.WebViewActivity;
import com.zenlevik.meow.di.Scopes;
import com.zenlevik.meow.di.module.ActivityModule;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.home.IntroActivity;
import com.zenlevik.meow.login.view.impl.AccountRootActivity;
import com.zenlevik.meow.login.wx.BindNewActivity;
import com.zenlevik.meow.login.wx.BindOldActivity;
import com.zenlevik.meow.login.wx.WXBindActivity;
import com.zenlevik.meow.splash.SplashActivity;
import com.zenlevik.meow.widget.AppStoreErrorDialog;
import com.zenlevik.meow.widget.DeviceChangedDialog;
import com.zenlevik.meow.wxapi.WXEntryActivity;

import dagger.Component;

/**
 * An interface for Activity level
 *
 */
@Scopes.Activity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(SplashActivity activity);

    void inject(IntroActivity activity);

    void inject(HomeActivity activity);

    /**
     * In DaggerActivityComponent this overload uses a no-op injector, so calling it sets no fields
     * on WebViewActivity.
     */
    void inject(WebViewActivity activity);

    void inject(WXEntryActivity activity);

    void inject(WXBindActivity activity);

    void inject(BindNewActivity activity);

    void inject(BindOldActivity activity);

    void inject(BindStartActivity activity);

    void inject(BindRootActivity activity);

    void inject(DeviceGuideActivity activity);

    void inject(AccountRootActivity activity);

    /**
     * Dialog classes are injected through this activity component too; the parameter is named
     * activity, like the activity overloads.
     */
    void inject(DeviceChangedDialog activity);

    void inject(AppStoreErrorDialog activity);

    void inject(MozikAuthActivity authActivity);
}
