/*
 * Declares member injection for the two network interceptors, drawing on InterceptorModule and
 * what ApplicationComponent exposes, with Interceptor-scoped objects shared within one component
 * instance.
 */
package com.zenlevik.meow.di.component;

import com.zenlevik.meow.api.SocketInterceptor;
import com.zenlevik.meow.api.StockholmInterceptor;
import com.zenlevik.meow.di.Scopes;
import com.zenlevik.meow.di.module.InterceptorModule;

import dagger.Component;

@Scopes.Interceptor
@Component(dependencies = {ApplicationComponent.class},
        modules = InterceptorModule.class)
public interface InterceptorComponent {
    void inject(SocketInterceptor socketInterceptor);

    void inject(StockholmInterceptor stockholmInterceptor);
}
