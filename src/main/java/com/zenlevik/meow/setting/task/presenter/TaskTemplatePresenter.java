/*
 * Presenter that sends the template task list from DefConfig to its attached TaskTemplateView.
 * loadTaskTemplate needs the view attached and defConfig injected before it is called.
 */
package com.zenlevik.meow.setting.task.presenter;

import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.setting.task.DefConfig;
import com.zenlevik.meow.setting.task.view.TaskTemplateView;

import javax.inject.Inject;

public class TaskTemplatePresenter extends BasePresenter<TaskTemplateView> {
    @Inject
    RxEventBus eventBus;
    @Inject
    DefConfig defConfig;

    @Inject
    public TaskTemplatePresenter() {
    }

    public void loadTaskTemplate() {
        getMvpView().taskTempLoaded(defConfig.getTempTasks());
    }
}
