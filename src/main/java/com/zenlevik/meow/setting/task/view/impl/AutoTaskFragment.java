/*
 * Screen that lists the user's own tasks in a RecyclerView and lets them switch one on or off,
 * open it, add one or delete one. Dagger injects the presenter and DefConfig in
 * setupFragmentComponent. initView then attaches this fragment to the presenter and builds the
 * adapter, and each time the fragment becomes visible it asks the presenter to reload the list.
 * The presenter answers through the AutoTaskView callbacks, which change the adapter by position.
 * Taps on a switch or card, and long presses on a card, go to the presenter or start another
 * fragment.
 */
package com.zenlevik.meow.setting.task.view.impl;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;

import butterknife.BindView;

import com.zenlevik.api.setting.task.MineTask;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.utils.DialogUtils;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.setting.task.DefConfig;
import com.zenlevik.meow.setting.task.adapter.MineTaskAdapter;
import com.zenlevik.meow.setting.task.presenter.AutoTaskPresenter;
import com.zenlevik.meow.setting.task.view.AutoTaskView;
import com.zenlevik.meow.widget.CommonProgressDialog;
import com.zenlevik.meow.widget.TitleView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class AutoTaskFragment extends BaseFragment implements AutoTaskView {
    @BindView(R.id.rv_task_list)
    RecyclerView rvTaskList;
    @Inject
    AutoTaskPresenter autoTaskPresenter;
    @Inject
    DefConfig defConfig;
    /**
     * Created in initRV, so listMineTask, switchTask and removeTask depend on initView having
     * already run.
     */
    private MineTaskAdapter mineTaskAdapter;

    public static AutoTaskFragment newInstance() {

        Bundle args = new Bundle();

        AutoTaskFragment fragment = new AutoTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_auto_task;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        DaggerFragmentComponent.builder().applicationComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        // The view is attached first, so any presenter callback has a target before the list is
        // requested.
        autoTaskPresenter.attachView(this);
        titleView.centerTitle(R.string.task_title);
        titleView.rightImage(R.drawable.ic_title_add);
        // The add button in the title bar opens the template picker rather than an empty task
        // form.
        titleView.clickRight(view -> start(TaskTemplateFragment.newInstance()));
        titleView.clickLeft(view -> doBack());
        initRV();
    }

    @Override
    protected void init() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The list reloads on every visibility change, so it is refreshed after returning from a
        // fragment opened with start, such as the edit or template screen.
        autoTaskPresenter.listMineTask();
    }

    @Override
    public void listMineTask(List<MineTask> mineTaskList) {
        mineTaskAdapter.setNewData(mineTaskList);
    }

    @Override
    public void switchTask(int position, boolean open) {
        // The item's model is updated first, and then only that row is redrawn, so the switch
        // shows the state the presenter reports.
        mineTaskAdapter.getItem(position).setOpen(open);
        mineTaskAdapter.notifyItemChanged(position);
    }

    @Override
    public void showProgressDialog() {
        // CommonProgressDialog is shown and dismissed through static calls, so this fragment keeps
        // no reference to the dialog.
        CommonProgressDialog.create(context).show();
    }

    @Override
    public void dismissLoading() {
        CommonProgressDialog.dismiss();
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        // Uses the base fragment's lifecycle binding so the presenter's Rx subscriptions can be
        // tied to this fragment.
        return bindToLifecycle();
    }

    /**
     * Messages from the presenter are not shown on this screen.
     */
    @Override
    public void showMsg(String msg) {
    }

    @Override
    public void removeTask(int position) {
        mineTaskAdapter.remove(position);
    }

    private void initRV() {
        // The adapter starts with null data, so the first listMineTask call supplies the rows;
        // defConfig is passed through to the adapter.
        mineTaskAdapter = new MineTaskAdapter(null, defConfig);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvTaskList.setLayoutManager(layoutManager);
        rvTaskList.setAdapter(mineTaskAdapter);
        // setEmptyView gets only a layout id, so the adapter must already be bound to rvTaskList
        // to inflate it there.
        mineTaskAdapter.bindToRecyclerView(rvTaskList);
        mineTaskAdapter.setEmptyView(R.layout.layout_common_empty);
        mineTaskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A tap on the switch sends its current checked state and the item to the presenter. A
            // tap on the card opens the edit screen with a clone of the item rather than the
            // listed object.
            if (view.getId() == R.id.sw_switch)
                autoTaskPresenter.switchTask(position, mineTaskAdapter.getItem(position), ((SwitchCompat) view).isChecked());
            else if (view.getId() == R.id.cv_root)
                start(CreateTaskFragment.newInstance(false, mineTaskAdapter.getItem(position).clone()));
            return true;
        });
        mineTaskAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            // A long press on the card asks for confirmation first. The position captured at the
            // long press is used when the deletion is confirmed, together with that item's id.
            if (view.getId() == R.id.cv_root)
                DialogUtils.createDeleteDialog(context, getString(R.string.task_delete), which -> {
                    autoTaskPresenter.deleteTask(position, mineTaskAdapter.getData().get(position).getId());
                }).show();
        });
    }
}
