/*
 * Lets the user choose which weather and content tasks are announced for one clock task
 * configuration, and hands the chosen task IDs back to the fragment that opened it. getInstance
 * stores the configuration ID and the preselected task IDs as arguments; initRv and init read them
 * back. The injected ClockBroadcastPresenter owns the weather and content lists that both adapters
 * display. Every switch toggle and item tap goes to the presenter first and then redraws the
 * matching list. The presenter reports back through the ClockBroadcastView callbacks, and finish
 * returns the selection as the fragment result.
 */
package com.zenlevik.meow.setting.clock.alarm.view.impl;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.setting.clock.alarm.adapter.TaskAdapter;
import com.zenlevik.meow.setting.clock.alarm.presenter.ClockBroadcastPresenter;
import com.zenlevik.meow.setting.clock.alarm.view.ClockBroadcastView;
import com.zenlevik.meow.widget.TitleView;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;

public class ClockTaskFragment extends BaseFragment implements ClockBroadcastView {

    /**
     * Argument key for the task configuration ID that init passes to the presenter's getTasks.
     */
    private static final String PARAMS_TASK_ID = "taskConfigId";
    private static final String PARAMS_TASKS_LIST = "tasks";

    @BindView(R.id.sb_clock_weather)
    SwitchCompat sbClockWeather;
    @BindView(R.id.rv_clock_weather)
    RecyclerView rvClockWeather;
    @BindView(R.id.sb_clock_content)
    SwitchCompat sbClockContent;
    @BindView(R.id.rv_clock_content)
    RecyclerView rvClockContent;


    @Inject
    ClockBroadcastPresenter clockBroadcastPresenter;

    //天气
    private TaskAdapter weatherTaskAdapter;
    //内容
    private TaskAdapter contentTaskAdapter;

    /**
     * Creates the fragment with both arguments set. init and initRv call getArguments() without a
     * null check, so a fragment built any other way has null arguments and fails there.
     */
    public static ClockTaskFragment getInstance(int taskConfigId, ArrayList<String> taskIdList) {
        ClockTaskFragment clockTaskFragment = new ClockTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAMS_TASK_ID, taskConfigId);
        bundle.putStringArrayList(PARAMS_TASKS_LIST, taskIdList);
        clockTaskFragment.setArguments(bundle);
        return clockTaskFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_clock_broadcast;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        // The view is attached before the title clicks are wired, so tapping the right title can
        // reach a presenter that already holds this view.
        clockBroadcastPresenter.attachView(this);
        titleView.centerTitle(R.string.clock_alarm_broadcast);
        titleView.rightTitle(R.string.common_ok);
        titleView.clickLeft(v -> doBack());
        titleView.clickRight(v -> clockBroadcastPresenter.complete());
    }

    @Override
    protected void init() {
        // initRv must run before initSwitchButton because the switch listeners call
        // notifyDataSetChanged on both adapters. Both must run before getTasks, so anything the
        // presenter changes in reply is shown by existing adapters and seen by installed
        // listeners.
        initRv();
        initSwitchButton();
        // Reads the ID with getInt, which yields 0 when the key is absent.
        clockBroadcastPresenter.getTasks(getArguments().getInt(PARAMS_TASK_ID));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        // Hands the presenter the base class's lifecycle transformer, so its Observables can be
        // bound to this fragment's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showContentView() {
        // setChecked notifies the switch listener only when the state actually changes, so calling
        // this while already checked does not call openContent again.
        sbClockContent.setChecked(true);
    }

    @Override
    public void showWeatherView() {
        sbClockWeather.setChecked(true);
    }

    @Override
    public void toggleWeatherView(boolean isChecked) {
        // If isChecked differs from the current state, the listener in initSwitchButton runs and
        // calls the presenter's openWeather or closeWeather. Otherwise nothing is triggered.
        sbClockWeather.setChecked(isChecked);
    }

    @Override
    public void toggleContentView(boolean isChecked) {
        sbClockContent.setChecked(isChecked);
    }

    @Override
    public void refreshView() {
        weatherTaskAdapter.notifyDataSetChanged();
        contentTaskAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns the result under the same "tasks" key used for the incoming arguments.
     */
    @Override
    public void finish(ArrayList<String> selectList , String keys) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(PARAMS_TASKS_LIST, selectList);
        // The "appNames" key carries the presenter's keys string along with the selected IDs.
        bundle.putString("appNames",keys);
        setFragmentResult(RESULT_OK, bundle);
        doBack();
    }

    private void initSwitchButton() {
        sbClockWeather.setOnCheckedChangeListener((view, isChecked) -> {
            // The list is shown only while its switch is on. In either case the presenter is told
            // and the adapter is redrawn to reflect the presenter's updated list.
            rvClockWeather.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (isChecked){
                clockBroadcastPresenter.openWeather();
                weatherTaskAdapter.notifyDataSetChanged();
            }else {
                clockBroadcastPresenter.closeWeather();
                weatherTaskAdapter.notifyDataSetChanged();
            }
        });

        sbClockContent.setOnCheckedChangeListener((view, isChecked) -> {
            rvClockContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (isChecked){
                clockBroadcastPresenter.openContent();
                contentTaskAdapter.notifyDataSetChanged();
            }else {
                clockBroadcastPresenter.closeContent();
                contentTaskAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initRv() {
        // The preselected IDs from the arguments reach the presenter before the adapters read its
        // weather and content lists.
        clockBroadcastPresenter.setSelectedTaskList(getArguments().getStringArrayList(PARAMS_TASKS_LIST));
        weatherTaskAdapter = new TaskAdapter(context, R.layout.item_task_list,
                clockBroadcastPresenter.getWeatherTaskList());
        contentTaskAdapter = new TaskAdapter(context, R.layout.item_task_list,
                clockBroadcastPresenter.getContentTaskList());
        // Four columns per row in each grid: for example, six tasks fill one full row and two
        // cells of a second.
        rvClockWeather.setLayoutManager(new GridLayoutManager(context,4));
        rvClockContent.setLayoutManager(new GridLayoutManager(context,4));
        rvClockWeather.setAdapter(weatherTaskAdapter);
        rvClockContent.setAdapter(contentTaskAdapter);

        // The listeners installed later fire only on changes, so the initial visibility has to be
        // copied from the switches' current state here.
        rvClockWeather.setVisibility(sbClockWeather.isChecked() ? View.VISIBLE : View.GONE);
        rvClockContent.setVisibility(sbClockContent.isChecked() ? View.VISIBLE : View.GONE);

        rvClockWeather.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The presenter updates its list for the tapped position. The whole adapter is
                // then redrawn because the change may affect more than the tapped item.
                clockBroadcastPresenter.onWeatherClick(position);
                weatherTaskAdapter.notifyDataSetChanged();
            }
        });
        rvClockContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                clockBroadcastPresenter.onContentClick(position);
                contentTaskAdapter.notifyDataSetChanged();
            }
        });

    }


}
