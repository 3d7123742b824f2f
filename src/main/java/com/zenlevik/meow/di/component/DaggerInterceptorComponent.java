/*
 * Injects a PreferenceFactory into the two interceptor types, taking it from a parent
 * ApplicationComponent instead of building one. initialize wraps the parent's preferenceFactory()
 * accessor in a Factory. Both members injectors use that Factory whenever inject runs. The parent
 * must be given to the builder before build().
 */
package com.zenlevik.meow.di.component;

import com.zenlevik.meow.api.SocketInterceptor;
import com.zenlevik.meow.api.SocketInterceptor_MembersInjector;
import com.zenlevik.meow.api.StockholmInterceptor;
import com.zenlevik.meow.api.StockholmInterceptor_MembersInjector;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.di.module.InterceptorModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInterceptorComponent implements InterceptorComponent {
    private Provider<PreferenceFactory> preferenceFactoryProvider;
    private MembersInjector<StockholmInterceptor> stockholmInterceptorMembersInjector;
    private MembersInjector<SocketInterceptor> socketInterceptorMembersInjector;

    private DaggerInterceptorComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * The adapter must be created before the two injectors, because both receive it as their
     * provider.
     */
    private void initialize(final Builder builder) {

        // Adds no caching of its own: each get() calls the parent's preferenceFactory(), so the
        // interceptors receive whatever instance the parent hands out. If the parent returns null,
        // checkNotNull throws with the given message.
        this.preferenceFactoryProvider = new Factory<PreferenceFactory>() {
            // Copies the parent reference when initialize runs, so later changes to the Builder do
            // not affect this component.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public PreferenceFactory get() {
                return Preconditions.checkNotNull(
                        applicationComponent.preferenceFactory(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.stockholmInterceptorMembersInjector =
                StockholmInterceptor_MembersInjector.create(preferenceFactoryProvider);

        this.socketInterceptorMembersInjector =
                SocketInterceptor_MembersInjector.create(preferenceFactoryProvider);
    }

    /**
     * Sets the injectable members of an existing StockholmInterceptor. It does not construct one.
     */
    @Override
    public void inject(StockholmInterceptor stockholmInterceptor) {
        stockholmInterceptorMembersInjector.injectMembers(stockholmInterceptor);
    }

    @Override
    public void inject(SocketInterceptor socketInterceptor) {
        socketInterceptorMembersInjector.injectMembers(socketInterceptor);
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Fails fast when no parent was supplied, because every injected value is delegated to it.
         */
        public InterceptorComponent build() {
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerInterceptorComponent(this);
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder interceptorModule(InterceptorModule interceptorModule) {
            Preconditions.checkNotNull(interceptorModule);
            return this;
        }

        /**
         * Rejects null immediately. A second call replaces the earlier parent.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
