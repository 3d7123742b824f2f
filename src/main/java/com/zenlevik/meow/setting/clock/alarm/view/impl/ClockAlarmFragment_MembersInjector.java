/*
 * Fills the injected fields of ClockAlarmFragment from two Dagger providers. The event bus is set
 * through BaseFragment's own injector, and the presenter is assigned directly.
 */
package com.zenlevik.meow.setting.clock.alarm.view.impl;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.clock.alarm.presenter.ClockAlarmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClockAlarmFragment_MembersInjector implements MembersInjector<ClockAlarmFragment> {
    private final Provider<RxEventBus> eventBusProvider;
    private final Provider<ClockAlarmPresenter> clockAlarmPresenterProvider;

    public ClockAlarmFragment_MembersInjector(Provider<RxEventBus> eventBusProvider,
            Provider<ClockAlarmPresenter> clockAlarmPresenterProvider) {
        // These asserts run only when the JVM has assertions enabled.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert clockAlarmPresenterProvider != null;
        this.clockAlarmPresenterProvider = clockAlarmPresenterProvider;
    }

    public static MembersInjector<ClockAlarmFragment> create(Provider<RxEventBus> eventBusProvider, Provider<ClockAlarmPresenter> clockAlarmPresenterProvider) {
        return new ClockAlarmFragment_MembersInjector(eventBusProvider, clockAlarmPresenterProvider);
    }

    @Override
    public void injectMembers(ClockAlarmFragment instance) {
        if (instance == null) {
            // A null fragment fails at once instead of being skipped.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectEventBus(instance, this.eventBusProvider);
            // Each injection calls get(), so whether fragments share one presenter depends on the
            // provider's scope.
            instance.clockAlarmPresenter = this.clockAlarmPresenterProvider.get();
        }
    }

    public static void injectClockAlarmPresenter(ClockAlarmFragment instance, Provider<ClockAlarmPresenter> clockAlarmPresenterProvider) {
        // Sets only the presenter, without the null check that injectMembers makes.
        instance.clockAlarmPresenter = clockAlarmPresenterProvider.get();
    }
}
