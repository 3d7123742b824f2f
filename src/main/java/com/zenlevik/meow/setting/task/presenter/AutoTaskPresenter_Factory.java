/*
 * Supplies AutoTaskPresenter instances: each get() call builds a new presenter through its empty
 * constructor and hands it to the members injector, which fills its injected field before it is
 * returned.
 */
package com.zenlevik.meow.setting.task.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AutoTaskPresenter_Factory implements Factory<AutoTaskPresenter> {
    private final MembersInjector<AutoTaskPresenter> autoTaskPresenterMembersInjector;

    public AutoTaskPresenter_Factory(MembersInjector<AutoTaskPresenter> autoTaskPresenterMembersInjector) {
        // The assert only runs when assertions are enabled, so a null injector may otherwise pass
        // and fail later in get().
        assert autoTaskPresenterMembersInjector != null;
        this.autoTaskPresenterMembersInjector = autoTaskPresenterMembersInjector;
    }

    @Override
    public AutoTaskPresenter get() {
        // injectMembers returns the same instance after the injector has set its fields, so
        // callers never get a presenter without its service.
        return MembersInjectors.injectMembers(
                autoTaskPresenterMembersInjector, new AutoTaskPresenter());
    }

    public static Factory<AutoTaskPresenter> create(
            MembersInjector<AutoTaskPresenter> autoTaskPresenterMembersInjector) {
        return new AutoTaskPresenter_Factory(autoTaskPresenterMembersInjector);
    }
}
