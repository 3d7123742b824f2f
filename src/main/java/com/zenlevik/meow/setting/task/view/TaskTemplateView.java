/*
 * A single callback that receives the template tasks as a raw List with no element type.
 */
package com.zenlevik.meow.setting.task.view;

import com.zenlevik.meow.base.MvpView;

import java.util.List;

public interface TaskTemplateView extends MvpView {
    void taskTempLoaded(List tempTasks);
}
