/*
 * Shows the list of alarm entries and lets the user add, open, delete and switch each one on or
 * off. A presenter attached in initView loads the list, and the list reaches the adapter through
 * getClockAlarmSuccess. Tapping the add button or a row opens ClockAlarmEditFragment, a confirmed
 * long press asks the presenter to delete the row, and tapping a row's switch flips that model and
 * asks the presenter to store it. The fields switchButton, alarmStatus, toggledModel and
 * deletePosition carry the tapped row's state into the presenter's matching success or failure
 * callback. Changes made elsewhere arrive through modifyAlarmResult, which patches the shared
 * list.
 */
package com.zenlevik.meow.setting.clock.alarm.view.impl;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.utils.DialogUtils;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.db.model.AlarmModel;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.event.AlarmModifyEvent;
import com.zenlevik.meow.setting.clock.alarm.adapter.AlarmListAdapter;
import com.zenlevik.meow.setting.clock.alarm.presenter.ClockAlarmPresenter;
import com.zenlevik.meow.setting.clock.alarm.view.GetClockAlarmView;
import com.zenlevik.meow.widget.SwitchButton;
import com.zenlevik.meow.widget.TitleView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ClockAlarmFragment extends BaseFragment implements GetClockAlarmView {
    /**
     * Request code passed to start() whenever the edit screen is opened.
     */
    private static final int REQUEST_CODE = 1;
    @Inject
    ClockAlarmPresenter clockAlarmPresenter;
    @BindView(R.id.recycler_alarm)
    RecyclerView recyclerView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    private AlarmListAdapter adapter;

    /**
     * Same list object the adapter receives in setNewData, so removals here line up with adapter
     * positions.
     */
    List<AlarmModel> alarmList;
    SwitchButton switchButton;
    /**
     * Status of the toggled alarm before the tap, read back by both update callbacks.
     */
    boolean alarmStatus;
    AlarmModel toggledModel;
    /**
     * Adapter position confirmed in the delete dialog, used later by deleteClockAlarmSuccess.
     */
    int deletePosition;

    public static ClockAlarmFragment getInstance(Bundle bundle) {
        ClockAlarmFragment fragment = new ClockAlarmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_clock_alarm;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        DaggerFragmentComponent.builder().applicationComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initView(Bundle state, TitleView titleView) {
        titleView.centerTitle(R.string.title_alarm);
        titleView.clickLeft(v -> doBack());
        // A null model opens the edit screen with an empty bundle, meaning a new alarm.
        ivAdd.setOnClickListener(view -> modifyAlarm(null));
        // Attached before initRv and init so that presenter callbacks have a view to reach.
        clockAlarmPresenter.attachView(this);
        initRv();
    }

    @Override
    protected void init() {
        clockAlarmPresenter.init();
    }

    final void modifyAlarm(AlarmModel model) {
        Bundle bundle = new Bundle();
        if (model != null) {
            // Only an existing alarm is put under "key_clock_alarm".
            bundle.putSerializable("key_clock_alarm", model);
        }
        start(ClockAlarmEditFragment.getInstance(bundle), REQUEST_CODE);
    }

    @Override
    public void getClockAlarmSuccess(List<AlarmModel> alarmList) {
        this.alarmList = alarmList;
        // The adapter must already exist here, because initRv creates it.
        adapter.setNewData(this.alarmList);
    }

    @Override
    public void updateClockAlarmSuccess() {
        dismissProgressDialog();
        switchButton.setEnabled(true);
        // Shows the inverse of the pre-tap status, matching the already flipped model: alarmStatus
        // false leaves the switch checked.
        switchButton.setChecked(!alarmStatus);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateClockAlarmFail() {
        dismissProgressDialog();
        switchButton.setChecked(true);
        // Puts the switch and the model back to their values before the tap.
        switchButton.setChecked(alarmStatus);
        switchButton.setEnabled(true);
        if (toggledModel != null) {
            toggledModel.status = alarmStatus;
        }
    }

    @Override
    public void deleteClockAlarmSuccess() {
        dismissProgressDialog();
        // Removes the index recorded at the long press and animates only that row.
        alarmList.remove(deletePosition);
        adapter.notifyItemRemoved(deletePosition);
    }

    @Override
    public void deleteClockAlarmFail() {
        dismissProgressDialog();
    }

    @Override
    public void modifyAlarmResult(AlarmModifyEvent alarmModifyEvent) {
        AlarmModel alarm = alarmModifyEvent.getAlarmModel();
        String action = alarmModifyEvent.getAction();

        // Events that arrive before the list is loaded or the adapter is built are dropped.
        if (alarm == null || alarmList == null || adapter == null) {
            return;
        }
        if ("action_type_add".equals(action)) { // 添加
            alarmList.add(alarm);
        } else if ("action_type_delete".equals(action)) { // 删除
            // Linear scan by clockAlarmId; index stops at the first entry with a matching id.
            int index = 0;
            for (AlarmModel alarmModel : alarmList) {
                if (alarmModel.clockAlarmId == alarm.clockAlarmId) {
                    break;
                }
                index++;
            }
            alarmList.remove(index);
        } else if ("action_type_edit".equals(action)) { // 编辑
            // Copies fields onto each entry with the same id, in place, so the object stays the
            // one the adapter already holds.
            for (AlarmModel alarmModel : alarmList) {
                if (alarmModel.clockAlarmId == alarm.clockAlarmId) {
                    alarmModel.taskConfigId = alarm.taskConfigId;
                    alarmModel.taskName = alarm.taskName;
                    alarmModel.clockAlarmId = alarm.clockAlarmId;
                    alarmModel.name = alarm.name;
                    alarmModel.repeatType = alarm.repeatType;
                    alarmModel.repeatValue = alarm.repeatValue;
                    alarmModel.ring = alarm.ring;
                    alarmModel.status = alarm.status;
                    alarmModel.time = alarm.time;
                }
            }
        }
        // Rebinds the whole list, since adds and edits don't notify single rows.
        adapter.setNewData(alarmList);
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        // Hands the presenter this fragment's lifecycle transformer so that its Rx subscriptions
        // follow the fragment.
        return this.bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class has finished its own teardown.
        clockAlarmPresenter.destroy();
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Starts with null data, so the empty layout shows until getClockAlarmSuccess supplies
        // rows.
        adapter = new AlarmListAdapter(null);
        adapter.setEmptyView(R.layout.layout_empty_clock_alarm, recyclerView);
        recyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                AlarmModel dbModel = (AlarmModel) baseQuickAdapter.getItem(i);
                // The edit screen receives the presenter's copy looked up by id, not the adapter's
                // row object.
                AlarmModel alarmModel = clockAlarmPresenter.getClockAlarm(dbModel.clockAlarmId);
                modifyAlarm(alarmModel);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                DialogUtils.createDeleteDialog(context, getString(R.string.common_delete), which -> {
                    // The position is stored only once the user confirms, just before the delete
                    // request.
                    deletePosition = i;
                    clockAlarmPresenter.deleteClockAlarm(alarmList.get(i).clockAlarmId);
                }).show();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                showProgressDialog();
                // Any child click is taken to come from the row's SwitchButton.
                switchButton = (SwitchButton) view;
                AlarmModel model = (AlarmModel) baseQuickAdapter.getItem(i);
                alarmStatus = model.status;
                toggledModel = model;
                // model.status is flipped before the request. The switch stays disabled until
                // the presenter's update callback re-enables it.
                model.status = !model.status;
                clockAlarmPresenter.updateClockAlarm(model.clockAlarmId, model.status);
                // Disabled so the row can't be toggled again while its request is pending.
                switchButton.setEnabled(false);
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        recyclerView.setAdapter(adapter);
    }
}
