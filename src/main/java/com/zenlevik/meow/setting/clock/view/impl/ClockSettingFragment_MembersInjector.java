/*
 * Implements Dagger's MembersInjector for ClockSettingFragment. It fills the base class event bus
 * through BaseFragment_MembersInjector, then fills settingPresenter from its own provider, calling
 * get() on each injection.
 */
package com.zenlevik.meow.setting.clock.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.clock.presenter.ClockSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClockSettingFragment_MembersInjector implements MembersInjector<ClockSettingFragment> {

    /**
     * Providers are stored, not their values, so each injectMembers call asks them again.
     */
    private final Provider<RxEventBus> eventBusProvider;
    private final Provider<ClockSettingPresenter> settingPresenterProvider;

    public ClockSettingFragment_MembersInjector(Provider<RxEventBus> eventBusProvider, Provider<ClockSettingPresenter> settingPresenterProvider) {
        // These asserts only run when JVM assertions are enabled; otherwise a null provider is
        // stored and fails at the first injection.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert settingPresenterProvider != null;
        this.settingPresenterProvider = settingPresenterProvider;
    }

    public static MembersInjector<ClockSettingFragment> create(Provider<RxEventBus> eventBusProvider, Provider<ClockSettingPresenter> settingPresenterProvider) {
        return new ClockSettingFragment_MembersInjector(eventBusProvider, settingPresenterProvider);
    }

    @Override
    public void injectMembers(ClockSettingFragment instance) {
        // A null instance is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The base class field is set first, then this class's own field.
            BaseFragment_MembersInjector.injectEventBus(instance, this.eventBusProvider);
            instance.settingPresenter = this.settingPresenterProvider.get();
        }
    }

    /**
     * Sets only the presenter and does no null check on the instance.
     */
    public static void injectSettingPresenter(ClockSettingFragment instance, Provider<ClockSettingPresenter> settingPresenterProvider) {
        instance.settingPresenter = settingPresenterProvider.get();
    }
}
