/*
 * Screen for creating or editing one clock alarm. init reads an optional AlarmModel argument and
 * converts it to an AddAlarmReq.AlarmBean, which serves as the working copy; it then fills the
 * labels and the 12-hour wheel pickers from that bean or from defaults. The repeat-mode and
 * broadcast-task child screens return through onFragmentResult, and the name dialog returns
 * through onConform; each writes back into the bean. OK turns the picker state into a 24-hour time
 * and hands the bean to the presenter to add or update it, and delete goes the same way. The
 * presenter's callbacks re-enable the title buttons, and on success setResult posts an
 * AlarmModifyEvent and navigates back.
 */
package com.zenlevik.meow.setting.clock.alarm.view.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.api.setting.clock.AddAlarmReq;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.db.model.AlarmModel;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.event.AlarmModifyEvent;
import com.zenlevik.meow.setting.clock.alarm.Convert;
import com.zenlevik.meow.setting.clock.alarm.presenter.EditAlarmPresenter;
import com.zenlevik.meow.setting.clock.alarm.view.SetClockAlarmView;
import com.zenlevik.meow.widget.CommonInputDialog;
import com.zenlevik.meow.widget.TitleView;
import com.zenlevik.meow.widget.WheelPicker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalTime;

import rx.Observable;

/**
 * Serves as the presenter's view and as the listener for the name input dialog; the presenter is
 * attached in initView and detached in onDestroy.
 */
public class ClockAlarmEditFragment extends BaseFragment implements SetClockAlarmView, CommonInputDialog.OnInputDialogButtonClickLister {

    /**
     * Request codes that tell the task picker (0) apart from the repeat-mode picker (1) when their
     * results come back in onFragmentResult.
     */
    private static final int REQUEST_CODE_TASK = 0;

    private static final int REQUEST_CODE_MODE = 1;

    /**
     * Minutes added to the current time to preset the pickers for a new alarm, so the default time
     * lies one minute ahead.
     */
    private static final int MIN_STEP = 1;

    @BindView(R.id.tv_alarm_name)
    TextView alarmName;
    @BindView(R.id.tv_repeat_name)
    TextView repeatName;
    @BindView(R.id.tv_ring_name)
    TextView ringName;
    @BindView(R.id.tv_alarm_broadcast)
    TextView tvBroadcast;
    @BindView(R.id.picker_hour)
    WheelPicker hourPicker;
    @BindView(R.id.picker_min)
    WheelPicker minPicker;
    @BindView(R.id.picker_am_pm)
    WheelPicker amPmPicker;
    @BindView(R.id.tv_delete_btn)
    TextView deleteBtn;

    /**
     * Set only when an existing alarm was passed in. It is read again for its taskConfigId when
     * the task picker opens, and setResult replaces it with a fresh conversion of the bean.
     */
    private AlarmModel alarmModel;

    /**
     * Working copy of the alarm: every edit writes into it, and it is what gets sent to the
     * presenter.
     */
    private AddAlarmReq.AlarmBean alarmBean;

    /**
     * Created anew on each name click; onCancel and onConform dismiss it, so they rely on that
     * click having happened first.
     */
    private CommonInputDialog nameEditDialog;

    /**
     * Picker labels. A picker's selected position is an index into these lists, so positions and
     * list order must stay aligned.
     */
    private List<String> hourList;

    private List<String> minList;

    private List<String> amPmList;
    /**
     * 0 for AM and 1 for PM. The AM/PM picker listener and initTimePicker keep it in sync, and
     * packageTime reads it.
     */
    private int amPmPosition;

    /**
     * True when an alarm model was supplied; it switches OK between update and add and shows the
     * delete button.
     */
    private boolean isModify;
    @Inject
    EditAlarmPresenter editAlarmPresenter;
    @Inject
    RxEventBus rxEventBus;

    /**
     * The bundle carries the alarm to edit under key_clock_alarm; without that entry the screen
     * adds a new alarm. init reads the arguments unconditionally, so a bundle must be set.
     */
    public static ClockAlarmEditFragment getInstance(Bundle bundle) {
        ClockAlarmEditFragment fragment = new ClockAlarmEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_clock_alarm_edit;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        DaggerFragmentComponent.builder().applicationComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.title_add_alarm);
        titleView.rightTitle(R.string.common_ok);
        titleView.clickLeft(view -> doBack());
        titleView.clickRight(view -> clickOkBtn());
        editAlarmPresenter.attachView(this);
    }

    @Override
    protected void init() {
        // A missing or null entry leaves isModify false and starts a new alarm.
        alarmModel = (AlarmModel) getArguments().getSerializable("key_clock_alarm");
        if (alarmModel != null) {
            isModify = true;
            alarmBean = Convert.fromAlarmModel(alarmModel);
        } else {
            alarmBean = new AddAlarmReq.AlarmBean();
        }
        if (isModify) {
            initRepeatType(alarmBean.getRepeatType());
            ringName.setText(alarmBean.getRing());
            // Names of 13 or more characters are cut to their first 12 plus an ellipsis; for
            // example, a 15-character name shows as 12 characters followed by "...".
            String name = alarmBean.getName().length() >= 13 ? alarmBean.getName().substring(0, 12) + "..."
                    : alarmBean.getName();
            alarmName.setText(name);
            deleteBtn.setVisibility(View.VISIBLE);
            tvBroadcast.setText(alarmBean.getTaskName());
        } else {
            // New alarms start with a fixed ring name, repeat type 0 (once), enabled status, the
            // hint text as the name, and empty task and repeat values.
            alarmBean.setRing("华尔兹");
            alarmBean.setRepeatType(0);
            alarmBean.setStatus(true);
            alarmBean.setName(getString(R.string.clock_alarm_hint));
            alarmBean.setTaskName("");
            alarmBean.setRepeatValue("");
        }
        // Records the AM/PM choice as the user scrolls, since packageTime reads amPmPosition
        // rather than asking the picker.
        amPmPicker.setOnItemSelectedListener(
                (picker, data, position) -> amPmPosition = position);
        editAlarmPresenter.init();
        // parseTask needs the bean's task name, so it runs after the bean is filled;
        // initTimePicker runs last and overwrites amPmPosition from the stored or preset time.
        parseTask();
        initTimePicker();
    }

    @Override
    public void addAlarmSuccess(int clockAlarmId) {
        // Each presenter callback dismisses the progress dialog and restores the title buttons
        // that were disabled before the request; only the success paths post a result and leave
        // the screen.
        dismissProgressDialog();
        titleView.leftClickable(true);
        titleView.rightClickable(true);
        alarmBean.setAlarmId(clockAlarmId);
        setResult("action_type_add");
    }

    @Override
    public void addAlarmFail() {
        dismissProgressDialog();
        titleView.leftClickable(true);
        titleView.rightClickable(true);
    }

    @Override
    public void updateAlarmSuccess() {
        dismissProgressDialog();
        titleView.leftClickable(true);
        titleView.rightClickable(true);
        setResult("action_type_edit");
    }

    @Override
    public void updateAlarmFail() {
        dismissProgressDialog();
        titleView.leftClickable(true);
        titleView.rightClickable(true);
    }

    @Override
    public void deleteAlarmSuccess() {
        dismissProgressDialog();
        // Deleting disables only the left button, so only that one is re-enabled here and in
        // deleteAlarmFail.
        titleView.leftClickable(true);
        setResult("action_type_delete");
    }

    @Override
    public void deleteAlarmFail() {
        dismissProgressDialog();
        titleView.leftClickable(true);
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        editAlarmPresenter.detachView();
    }

    @Override
    public void onCancel() {
        nameEditDialog.dismiss();
    }

    @Override
    public void onConform(String content) {
        nameEditDialog.dismiss();
        if (TextUtils.isEmpty(content)) {
            content = getString(R.string.title_alarm);
        }
        alarmBean.setName(content);
        String name = content.length() >= 13 ? content.substring(0, 12) + "..." : content;
        alarmName.setText(name);
    }

    @OnClick({R.id.layout_item_repeat, R.id.layout_item_ring, R.id.layout_item_name,
            R.id.layout_item_broadcast, R.id.tv_delete_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_item_repeat:
                // The mode picker receives the current repeat type and value and returns new ones
                // under REQUEST_CODE_MODE.
                AlarmModeEditFragment modeEditFragment = AlarmModeEditFragment.newInstance(
                        alarmBean.getRepeatType(), alarmBean.getRepeatValue());
                startForResult(modeEditFragment, REQUEST_CODE_MODE);
                break;

            case R.id.layout_item_ring:
                ToastUtil.showShort(context, R.string.debug_developing);
                break;

            case R.id.layout_item_name:
                nameEditDialog = CommonInputDialog.newInstance(getString(R.string.clock_alarm_name));
                nameEditDialog.setText(alarmBean.getName());
                nameEditDialog.setOnInputDialogButtonClickListener(this);
                nameEditDialog.show(activity.getFragmentManager(),
                        "AlarmNameEditDialog");
                nameEditDialog.requestFocus();
                break;

            case R.id.layout_item_broadcast:
                // For a new alarm, -1 is passed as the task config id; the presenter's current
                // task id list is passed along in both cases.
                startForResult(ClockTaskFragment.getInstance(
                        isModify ? alarmModel.taskConfigId : -1,
                        editAlarmPresenter.getTaskIdList()), REQUEST_CODE_TASK);
                break;

            case R.id.tv_delete_btn:
                deleteAlarm();
                break;

            default:
                break;
        }
    }

    /**
     * Maps repeat types 0 to 4 to their labels; any other value is shown as once.
     */
    private void initRepeatType(int repeatType) {
        int stringId;
        switch (repeatType) {
            case 0:
                stringId = R.string.clock_repeat_once;
                break;

            case 1:
                stringId = R.string.clock_repeat_week_days;
                break;

            case 2:
                stringId = R.string.clock_repeat_work_day;
                break;

            case 3:
                stringId = R.string.clock_repeat_everyday;
                break;

            case 4:
                stringId = R.string.clock_repeat_custom;
                break;

            default:
                stringId = R.string.clock_repeat_once;
                break;
        }
        repeatName.setText(stringId);
    }

    private void initTimePicker() {
        // Hours run 12, 01 to 11, so position 0 means 12 and positions 1 to 11 equal their hour;
        // minutes run 00 to 59, so the position equals the minute.
        hourList = new ArrayList<>(12);
        minList = new ArrayList<>(60);
        amPmList = new ArrayList<>(2);
        hourList.add("12");
        for (int i = 1; i < 12; i++) {
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add(i + "");
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minList.add("0" + i);
            } else {
                minList.add(i + "");
            }
        }
        amPmList.add(getString(R.string.clock_alarm_am));
        amPmList.add(getString(R.string.clock_alarm_pm));
        hourPicker.setData(hourList);
        minPicker.setData(minList);
        amPmPicker.setData(amPmList);
        if (!TextUtils.isEmpty(alarmBean.getTime())) {
            // Stored time is 24-hour "HH:mm"; hour 12 is noon, shown as PM at position 0 ("12")
            String[] time = alarmBean.getTime().split(":");
            // For example, "14:05" gives PM, hour position 2 ("02") and minute position 5, while
            // "00:30" gives AM with hour position 0 ("12").
            int hour = Integer.parseInt(time[0]);
            amPmPicker.setSelectedItemPosition(hour >= 12 ? 1 : 0);
            amPmPosition = hour >= 12 ? 1 : 0;
            hourPicker.setSelectedItemPosition(hour >= 12 ? hour - 12 : hour);
            minPicker.setSelectedItemPosition(Integer.parseInt(time[1]));
        } else {
            // AM is 0 and PM is 1, which match the picker positions.
            LocalTime preset = LocalTime.now().plusMinutes(MIN_STEP);
            int amOrPm = preset.getHourOfDay() < 12 ? 0 : 1;
            amPmPosition = amOrPm == 0 ? 0 : 1;
            amPmPicker.setSelectedItemPosition(amPmPosition);
            // Joda's hh pattern gives the 12-hour clock hour from 01 to 12, so 12 maps to position
            // 0 and every other value equals its position; for example, 19:45 becomes "07:45": PM,
            // hour position 7, minute position 45.
            String[] minute = preset.toString("hh:mm").split(":");
            if ("12".equals(minute[0])) {
                hourPicker.setSelectedItemPosition(0);
            } else {
                hourPicker.setSelectedItemPosition(Integer.parseInt(minute[0]));
            }
            minPicker.setSelectedItemPosition(Integer.parseInt(minute[1]));
        }
    }

    private void clickOkBtn() {
        // Both title buttons stay disabled until a presenter callback answers, so a second tap
        // cannot submit again while the request runs.
        showProgressDialog();
        titleView.leftClickable(false);
        titleView.rightClickable(false);
        String hour = hourList.get(hourPicker.getCurrentItemPosition());
        String min = minList.get(minPicker.getCurrentItemPosition());
        alarmBean.setTime(packageTime(hour, min));
        if (isModify) {
            editAlarmPresenter.updateClockAlarm(alarmBean);
        } else {
            editAlarmPresenter.addClockAlarm(alarmBean);
        }
    }

    private void deleteAlarm() {
        showProgressDialog();
        titleView.leftClickable(false);
        editAlarmPresenter.deleteClockAlarm(alarmBean);
    }

    /**
     * Rebuilds the presenter's task id list from the saved task-name text by checking which known
     * task labels it contains, adding a fixed id for each match. An empty task name leaves the
     * presenter's list untouched.
     */
    private void parseTask() {
        String tasks = alarmBean.getTaskName();
        if (!TextUtils.isEmpty(tasks)) {
            List<String> list = new ArrayList<>();
            if (tasks.contains(getString(R.string.clock_task_weather))) {
                list.add("XGRYFf");
            }
            if (tasks.contains(getString(R.string.clock_task_news))) {
                list.add("f66qEE");
            }
            if (tasks.contains(getString(R.string.clock_task_music))) {
                list.add("dVboYS");
            }
            if (tasks.contains(getString(R.string.clock_task_fm))) {
                list.add("9kQq8L");
            }
            editAlarmPresenter.setTaskIdList(list);
        }
    }

    /**
     * Converts the 12-hour picker values to 24-hour "HH:mm": AM turns 12 into 00, and PM adds 12
     * to hours 1 to 11 while keeping 12 as noon. For example, PM with "07" and "30" gives "19:30",
     * and AM with "12" and "05" gives "00:05".
     */
    private String packageTime(String hour, String min) {
        if (amPmPosition == 0) {
            return Integer.parseInt(hour) == 12 ? "00:" + min : hour + ":" + min;
        } else if (amPmPosition == 1) {
            return Integer.parseInt(hour) < 12 ? (Integer.parseInt(hour) + 12) + ":" + min
                    : hour + ":" + min;
        } else {
            return hour + ":" + min;
        }
    }

    /**
     * Converts the bean back to a model so that listeners receive the saved state together with
     * the action type, then leaves the screen.
     */
    private void setResult(String actionType) {
        alarmModel = Convert.fromAlarmBean(alarmBean);
        rxEventBus.post(new AlarmModifyEvent(alarmModel, actionType));
        doBack();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on, so cancelled child screens change nothing. The task list,
        // label and bean are updated together to stay consistent.
        if (requestCode == REQUEST_CODE_TASK & resultCode == RESULT_OK) {
            // The keys tasks, appNames, repeatType and repeatValue must match what the child
            // screens put into their result bundles.
            editAlarmPresenter.setTaskIdList(data.getStringArrayList("tasks"));
            tvBroadcast.setText(data.getString("appNames"));
            alarmBean.setTaskName(data.getString("appNames"));
        } else if (requestCode == REQUEST_CODE_MODE & resultCode == RESULT_OK) {
            initRepeatType(data.getInt("repeatType"));
            alarmBean.setRepeatType(data.getInt("repeatType"));
            alarmBean.setRepeatValue(data.getString("repeatValue"));
        }
    }

}
