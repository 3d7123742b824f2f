/*
 * Shows task templates in a two-column grid and opens the task creation screen with a copy of the
 * tapped template. initView attaches this view to the presenter and builds the grid. init asks the
 * presenter to load templates, which come back through taskTempLoaded and replace the grid's data.
 * The injected DefConfig is passed to the adapter.
 */
package com.zenlevik.meow.setting.task.view.impl;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.setting.task.DefConfig;
import com.zenlevik.meow.setting.task.adapter.TaskTemplateAdapter;
import com.zenlevik.meow.setting.task.presenter.TaskTemplatePresenter;
import com.zenlevik.meow.setting.task.view.TaskTemplateView;
import com.zenlevik.meow.widget.TitleView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TaskTemplateFragment extends BaseFragment implements TaskTemplateView{

    @BindView(R.id.rv_task_templates)
    RecyclerView rvTaskTemplates;
    @Inject
    TaskTemplatePresenter taskTemplatePresenter;
    private TaskTemplateAdapter taskTemplateAdapter;
    @Inject
    DefConfig defConfig;

    /**
     * No arguments are needed; an empty Bundle is still set.
     */
    public static TaskTemplateFragment newInstance(){
        Bundle args = new Bundle();
        TaskTemplateFragment fragment = new TaskTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_task_template;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.task_create);
        // Attached before loading starts, so the presenter's callbacks reach this view.
        taskTemplatePresenter.attachView(this);
        titleView.clickLeft(v->doBack());
        initRV();
    }

    @Override
    protected void init() {
        taskTemplatePresenter.loadTaskTemplate();
    }

    /**
     * Replaces the whole grid. The list is raw, so its items must be of the adapter's item type or
     * a cast fails later.
     */
    @Override
    public void taskTempLoaded(List tempTasks) {
        taskTemplateAdapter.setNewData(tempTasks);
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initRV(){
        // Starts with no data until taskTempLoaded. defConfig must already be injected when this
        // runs, or the adapter receives null.
        taskTemplateAdapter = new TaskTemplateAdapter(null,defConfig);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context,2);
        rvTaskTemplates.setLayoutManager(layoutManager);
        rvTaskTemplates.setAdapter(taskTemplateAdapter);
        rvTaskTemplates.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clone gives the creation screen its own object rather than the adapter's
                // item. startWithPop opens it and removes this screen, so going back from creation
                // skips the template grid.
                startWithPop(CreateTaskFragment.newInstance(true,taskTemplateAdapter.getItem(position).clone()));
            }
        });
    }
}
