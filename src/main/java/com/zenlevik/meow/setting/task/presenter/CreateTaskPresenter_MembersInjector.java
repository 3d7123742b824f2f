/*
 * Fills the three injected fields of a CreateTaskPresenter, context, taskService and defConfig,
 * from separate Providers. injectMembers rejects a null instance and then sets all three in one
 * call, while each static inject helper sets a single field by itself. The presenter reads all
 * three fields in sync2Server and updateTaskList, so each must be set before those run.
 */
package com.zenlevik.meow.setting.task.presenter;

import android.content.Context;

import com.zenlevik.api.setting.task.NewTaskService;
import com.zenlevik.meow.setting.task.DefConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTaskPresenter_MembersInjector implements MembersInjector<CreateTaskPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<NewTaskService> taskServiceProvider;

    private final Provider<DefConfig> defConfigProvider;

    public CreateTaskPresenter_MembersInjector(
            Provider<Context> contextProvider,
            Provider<NewTaskService> taskServiceProvider,
            Provider<DefConfig> defConfigProvider) {
        // These asserts only run with assertions enabled; otherwise a null provider fails on its
        // first get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert taskServiceProvider != null;
        this.taskServiceProvider = taskServiceProvider;
        assert defConfigProvider != null;
        this.defConfigProvider = defConfigProvider;
    }

    public static MembersInjector<CreateTaskPresenter> create(
            Provider<Context> contextProvider,
            Provider<NewTaskService> taskServiceProvider,
            Provider<DefConfig> defConfigProvider) {
        return new CreateTaskPresenter_MembersInjector(
                contextProvider, taskServiceProvider, defConfigProvider);
    }

    @Override
    public void injectMembers(CreateTaskPresenter instance) {
        if (instance == null) {
            // Thrown before any provider is asked, so a null instance causes no provider lookups.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per injection, in the order context, service, config.
        instance.context = contextProvider.get();
        instance.taskService = taskServiceProvider.get();
        instance.defConfig = defConfigProvider.get();
    }

    /**
     * Unlike injectMembers, the static helpers do no null check and write the single field
     * directly.
     */
    public static void injectContext(
            CreateTaskPresenter instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }

    public static void injectTaskService(
            CreateTaskPresenter instance, Provider<NewTaskService> taskServiceProvider) {
        instance.taskService = taskServiceProvider.get();
    }

    public static void injectDefConfig(
            CreateTaskPresenter instance, Provider<DefConfig> defConfigProvider) {
        instance.defConfig = defConfigProvider.get();
    }
}
