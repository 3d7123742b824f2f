/*
 * Builds EditPasswordPresenter instances for Dagger from a context provider and an account service
 * provider. Each get call constructs a new presenter and then applies the MembersInjector to it.
 * create is a static shortcut for the constructor.
 */
package com.zenlevik.meow.profile.presenter;

import android.content.Context;

import com.zenlevik.api.account.AccountService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditPasswordPresenter_Factory
        implements Factory<EditPasswordPresenter> {
    private final MembersInjector<EditPasswordPresenter> editPasswordPresenterMembersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<AccountService> accountServiceProvider;

    public EditPasswordPresenter_Factory(
            MembersInjector<EditPasswordPresenter> editPasswordPresenterMembersInjector,
            Provider<Context> contextProvider,
            Provider<AccountService> accountServiceProvider) {
        // Active only when JVM assertions are enabled; otherwise nulls are kept and fail on the
        // first get.
        assert editPasswordPresenterMembersInjector != null;
        this.editPasswordPresenterMembersInjector = editPasswordPresenterMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert accountServiceProvider != null;
        this.accountServiceProvider = accountServiceProvider;
    }

    @Override
    public EditPasswordPresenter get() {
        // Pulls fresh values from both providers on every call; nothing is cached between calls.
        return MembersInjectors.injectMembers(
                editPasswordPresenterMembersInjector,
                new EditPasswordPresenter(contextProvider.get(), accountServiceProvider.get()));
    }

    public static Factory<EditPasswordPresenter> create(
            MembersInjector<EditPasswordPresenter> editPasswordPresenterMembersInjector,
            Provider<Context> contextProvider,
            Provider<AccountService> accountServiceProvider) {
        return new EditPasswordPresenter_Factory(
                editPasswordPresenterMembersInjector, contextProvider, accountServiceProvider);
    }
}
