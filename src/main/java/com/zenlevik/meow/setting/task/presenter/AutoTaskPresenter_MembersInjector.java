/*
 * Fills the taskService field of an AutoTaskPresenter from a Provider, either through
 * injectMembers or through the static injectTaskService helper.
 */
package com.zenlevik.meow.setting.task.presenter;

import com.zenlevik.api.setting.task.NewTaskService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoTaskPresenter_MembersInjector implements MembersInjector<AutoTaskPresenter> {
    private final Provider<NewTaskService> taskServiceProvider;

    public AutoTaskPresenter_MembersInjector(Provider<NewTaskService> taskServiceProvider) {
        assert taskServiceProvider != null;
        this.taskServiceProvider = taskServiceProvider;
    }

    public static MembersInjector<AutoTaskPresenter> create(
            Provider<NewTaskService> taskServiceProvider) {
        return new AutoTaskPresenter_MembersInjector(taskServiceProvider);
    }

    @Override
    public void injectMembers(AutoTaskPresenter instance) {
        // A null instance is rejected with a clear message before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked once per injection, so whether presenters share one service
        // depends on how the provider is bound.
        instance.taskService = taskServiceProvider.get();
    }

    public static void injectTaskService(
            AutoTaskPresenter instance, Provider<NewTaskService> taskServiceProvider) {
        // The static path skips the null check and writes the field of the given instance
        // directly.
        instance.taskService = taskServiceProvider.get();
    }
}
