/*
 * Fills a BindResultFragment's injected fields from two providers: the event bus held by the base
 * fragment and the BindResultPresenter. injectMembers rejects null with a NullPointerException,
 * sets the base field through BaseFragment_MembersInjector, then takes a get() from the presenter
 * provider for the presenter field. The constructor's null checks are Java assert statements, so
 * they run only when assertions are enabled.
 */
package com.zenlevik.meow.bind.view;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.bind.presenter.BindResultPresenter;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindResultFragment_MembersInjector implements MembersInjector<BindResultFragment> {
    private final Provider<RxEventBus> eventBusProvider;
    private final Provider<BindResultPresenter> bindResultPresenterProvider;

    public BindResultFragment_MembersInjector(
            Provider<RxEventBus> eventBusProvider,
            Provider<BindResultPresenter> bindResultPresenterProvider) {
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert bindResultPresenterProvider != null;
        this.bindResultPresenterProvider = bindResultPresenterProvider;
    }

    public static MembersInjector<BindResultFragment> create(
            Provider<RxEventBus> eventBusProvider,
            Provider<BindResultPresenter> bindResultPresenterProvider) {
        return new BindResultFragment_MembersInjector(eventBusProvider, bindResultPresenterProvider);
    }

    @Override
    public void injectMembers(BindResultFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
        instance.bindResultPresenter = bindResultPresenterProvider.get();
    }

    /**
     * Sets the presenter alone and leaves the event bus field untouched.
     */
    public static void injectBindResultPresenter(
            BindResultFragment instance, Provider<BindResultPresenter> bindResultPresenterProvider) {
        instance.bindResultPresenter = bindResultPresenterProvider.get();
    }
}
