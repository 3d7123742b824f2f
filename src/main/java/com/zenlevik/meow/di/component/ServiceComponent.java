/*
 * Declares member injection for the push message and NSD services; DaggerServiceComponent
 * implements it, requiring an ApplicationComponent and using no ServiceModule instance.
 */
package com.zenlevik.meow.di.component;

import com.zenlevik.meow.common.MobileNsdService;
import com.zenlevik.meow.di.Scopes;
import com.zenlevik.meow.di.module.ServiceModule;
import com.zenlevik.meow.push.PushMessageService;

import dagger.Component;

@Scopes.Service
@Component(dependencies = {ApplicationComponent.class},
        modules = {ServiceModule.class})
public interface ServiceComponent {
    void inject(PushMessageService pushMessageService);

    void inject(MobileNsdService mobileNsdService);
}
