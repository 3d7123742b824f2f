/*
 * Shows a vertical list of task options for a MineTask passed in as a Parcelable argument, and
 * hands the checked selection back over the event bus. initView attaches this view to the
 * presenter and builds the list. init asks the presenter to load options for the argument task,
 * and they arrive through listTaskOptions. Taps on installed items ask the presenter to toggle
 * them, and the OK button asks it to submit, which comes back through submitCheckedTask to post a
 * TaskOptionsResult and close the screen.
 */
package com.zenlevik.meow.setting.task.view.impl;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenlevik.api.setting.task.MineTask;
import com.zenlevik.api.setting.task.TaskBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.event.TaskOptionsResult;
import com.zenlevik.meow.setting.task.adapter.TaskOptionsAdapter;
import com.zenlevik.meow.setting.task.bean.TaskOptions;
import com.zenlevik.meow.setting.task.presenter.TaskOptionsPresenter;
import com.zenlevik.meow.setting.task.view.TaskOptionsView;
import com.zenlevik.meow.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TaskOptionsFragment extends BaseFragment implements TaskOptionsView {

    /**
     * Bundle key for the MineTask argument; newInstance writes it and init reads it back, so both
     * must use this same constant.
     */
    private static final String PARAMA_MINE_TASK="mine_task";
    public static final String RESULT_MINE_TASK="mine_result";

    @BindView(R.id.rv_task_options)
    RecyclerView rvTaskOptions;
    @Inject
    TaskOptionsPresenter taskOptionsPresenter;
    @Inject
    RxEventBus eventBus;
    TaskOptionsAdapter taskOptionsAdapter;

    /**
     * Stores the task in the arguments Bundle rather than a constructor, so Android can restore it
     * when it recreates the fragment.
     */
    public static TaskOptionsFragment newInstance(MineTask mineTask) {
        Bundle args = new Bundle();
        args.putParcelable(PARAMA_MINE_TASK,mineTask);
        TaskOptionsFragment fragment = new TaskOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_task_options;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build().inject(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        // Attached before any presenter call, so presenter callbacks into this view have a target.
        taskOptionsPresenter.attachView(this);
        titleView.centerTitle(R.string.task_content);
        titleView.clickLeft(v -> doBack());
        titleView.rightTitle(R.string.common_ok);
        // OK does not close the screen itself; the presenter gathers the checked items and calls
        // submitCheckedTask.
        titleView.clickRight(v->taskOptionsPresenter.submitCheckedTask());
        initRV();
    }

    @Override
    protected void init() {
        // Relies on the fragment being built through newInstance; without arguments getArguments()
        // returns null and this line throws.
        taskOptionsPresenter.loadOptions((MineTask)getArguments().getParcelable(PARAMA_MINE_TASK));
    }


    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        // Gives the presenter this fragment's RxLifecycle transformer so its subscriptions end
        // with the fragment.
        return bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(context,msg);
    }

    @Override
    public void listTaskOptions(List<TaskOptions> taskOptions) {
        // Replaces the adapter's whole data list.
        taskOptionsAdapter.setNewData(taskOptions);

    }

    @Override
    public void refreshList() {
        // Full redraw of every row, for state changes made without handing the adapter a new list.
        taskOptionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void submitCheckedTask(ArrayList<TaskBean> checkedTask) {
        // The result goes out on the event bus, not as a fragment result, so any TaskOptionsResult
        // subscriber receives it; then the screen pops.
        eventBus.post(new TaskOptionsResult(checkedTask));
        doBack();
    }

    private void initRV(){
        // Starts with no data; rows come later through listTaskOptions.
        taskOptionsAdapter = new TaskOptionsAdapter(context,null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL,false);
        rvTaskOptions.setLayoutManager(layoutManager);
        rvTaskOptions.setAdapter(taskOptionsAdapter);
        rvTaskOptions.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only installed option tasks can be toggled; taps on the others are ignored. The
                // adapter position goes straight to the presenter, so both must index the same
                // list.
                if (taskOptionsAdapter.getItem(position).getOptionTask().isInstalled()){
                    taskOptionsPresenter.switchTaskChecked(position);
                }
            }
        });
    }

}
