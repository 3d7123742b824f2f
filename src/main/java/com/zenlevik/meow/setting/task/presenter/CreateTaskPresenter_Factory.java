/*
 * Supplies CreateTaskPresenter instances: each get() builds a fresh presenter and has the members
 * injector set its context, task service and config before returning it.
 */
package com.zenlevik.meow.setting.task.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CreateTaskPresenter_Factory implements Factory<CreateTaskPresenter> {
    private final MembersInjector<CreateTaskPresenter> createTaskPresenterMembersInjector;

    public CreateTaskPresenter_Factory(
            MembersInjector<CreateTaskPresenter> createTaskPresenterMembersInjector) {
        // Checked only when assertions are enabled.
        assert createTaskPresenterMembersInjector != null;
        this.createTaskPresenterMembersInjector = createTaskPresenterMembersInjector;
    }

    @Override
    public CreateTaskPresenter get() {
        // The same instance comes back with all of its injected fields set.
        return MembersInjectors.injectMembers(
                createTaskPresenterMembersInjector, new CreateTaskPresenter());
    }

    public static Factory<CreateTaskPresenter> create(
            MembersInjector<CreateTaskPresenter> createTaskPresenterMembersInjector) {
        return new CreateTaskPresenter_Factory(createTaskPresenterMembersInjector);
    }
}
