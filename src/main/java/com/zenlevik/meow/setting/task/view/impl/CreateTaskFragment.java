/*
 * A form screen for creating or editing a timed task. It fills its rows from a MineTask and lets
 * the user change the start time, repeat, duration, content, manual switch and invalid duration.
 * Dagger injects the presenter, event bus and DefConfig. initView attaches the presenter and
 * builds two reusable pickers, and init subscribes to the bus and hands the arguments to the
 * presenter. Repeat and duration come back from child fragments through onFragmentResult, while
 * task content comes back as a TaskOptionsResult event on the bus. Each edit updates the row text,
 * the local mineTask and the presenter together.
 */
package com.zenlevik.meow.setting.task.view.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.zenlevik.api.setting.task.MineTask;
import com.zenlevik.api.setting.task.TaskBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.event.TaskOptionsResult;
import com.zenlevik.meow.setting.task.DefConfig;
import com.zenlevik.meow.setting.task.TaskUtils;
import com.zenlevik.meow.setting.task.presenter.CreateTaskPresenter;
import com.zenlevik.meow.setting.task.view.CreateTaskView;
import com.zenlevik.meow.widget.CommonDurationPicker;
import com.zenlevik.meow.widget.CommonProgressDialog;
import com.zenlevik.meow.widget.CommonTimePicker;
import com.zenlevik.meow.widget.SetupItemView;
import com.zenlevik.meow.widget.TitleView;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;

/**
 * Acts as the CreateTaskView the presenter drives: loadTask fills the form, the dialog and message
 * methods show progress and errors, and createTaskSuccess leaves the screen.
 */
public class CreateTaskFragment extends BaseFragment implements CreateTaskView
{

    /**
     * Argument keys written by newInstance and read back in init and loadTask.
     */
    private static final String PARAMA_MINE_TASK = "mine_task";
    private static final String PARAMA_IS_TEMP   = "is_temp";

    /**
     * REQUEST_CODE_REPEAT and REQUEST_CODE_DURATION are handled in onFragmentResult.
     * REQUEST_CODE_CONTENT is passed to start(), not startForResult, so it never reaches
     * onFragmentResult; content returns through the event bus instead.
     */
    private static final int REQUEST_CODE_REPEAT   = 1;
    private static final int REQUEST_CODE_DURATION = 2;
    private static final int REQUEST_CODE_CONTENT  = 3;

    @BindView(R.id.et_task_name)
    EditText etTaskName;
    @BindView(R.id.item_start_time)
    SetupItemView itemStartTime;
    @BindView(R.id.item_task_repeat)
    SetupItemView itemTaskRepeat;
    @BindView(R.id.item_task_content)
    SetupItemView itemTaskContent;
    @BindView(R.id.item_task_duration)
    SetupItemView itemTaskDuration;
    @BindView(R.id.item_task_manual)
    SetupItemView itemTaskManual;
    @BindView(R.id.item_task_invalid_duration)
    SetupItemView itemTaskInvalidDuration;

    @Inject
    RxEventBus         eventBus;
    @Inject
    CreateTaskPresenter createTaskPresenter;
    @Inject
    DefConfig          defConfig;

    /**
     * Both picker builders are created once in initView and reused. Each click sets the default
     * value from mineTask before building and showing the picker.
     */
    private CommonTimePicker.TimePickerBuilder     timePickerBuilder;
    private CommonDurationPicker.DurationPickerBuilder durationPickerBuilder;

    /**
     * isTemp decides the screen title: true keeps the "create" title, false switches it to "edit"
     * in loadTask. The task travels as a Parcelable in the arguments.
     */
    public static CreateTaskFragment newInstance(boolean isTemp, MineTask mineTask)
    {
        Bundle          args        = new Bundle();
        CreateTaskFragment fragment    = new CreateTaskFragment();
        args.putParcelable(PARAMA_MINE_TASK, mineTask);
        args.putBoolean(PARAMA_IS_TEMP, isTemp);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the task that loadTask last received. Every click listener and picker callback reads
     * or writes it, so they assume loadTask has already run.
     */
    private MineTask mineTask;

    @Override
    protected int getContentLayoutId()
    {
        return R.layout.fragment_create_task;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent)
    {
        // Builds a fragment component on top of the application component and fills the @Inject
        // fields below.
        DaggerFragmentComponent.builder().applicationComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView)
    {
        // The presenter must have this view before the OK button can call sync2Server.
        createTaskPresenter.attachView(this);

        titleView.centerTitle(R.string.task_create);
        titleView.clickLeft(view -> doBack());
        titleView.rightTitle(R.string.common_ok);
        // Only the trimmed name is sent; for example "  Walk  " becomes "Walk". The other fields
        // have already been pushed to the presenter one at a time as they changed.
        titleView.clickRight(view -> createTaskPresenter.sync2Server(etTaskName.getText().toString().trim()));

        buildTimePicker();
        buildDurationPicker();

        processClick();
    }

    @Override
    protected void init()
    {

        subscribeEventBus();

        // The arguments are never null here, because newInstance always sets them.
        boolean  isTemp  = getArguments().getBoolean(PARAMA_IS_TEMP);
        MineTask mineTask = getArguments().getParcelable(PARAMA_MINE_TASK);

        createTaskPresenter.init(isTemp, mineTask);
    }

    @Override
    public void loadTask(MineTask mineTask)
    {
        // A missing flag defaults to false, which counts as editing, so the title changes to
        // "edit".
        if (!getArguments().getBoolean(PARAMA_IS_TEMP, false)) {
            titleView.centerTitle(R.string.task_edit);
        }

        this.mineTask = mineTask;

        etTaskName.setText(mineTask.getName());

        // A null or empty start time shows the "please select" placeholder instead of a blank.
        itemStartTime.setRightText(TextUtils.isEmpty(mineTask.getStartTime()) ? context.getString(R.string.task_please_select)
                : mineTask.getStartTime());

        itemTaskRepeat.setRightText(TaskUtils.parseTaskRepeat(mineTask.getRepeatType()));
        itemTaskContent.setRightText(defConfig.parseTasksName(mineTask.getTasks()));
        itemTaskDuration.setRightText(TaskUtils.parseDurationStr(context, mineTask.getDurationValue()));

        itemTaskManual.setSwitchBtnChecked(mineTask.isEnableManual());
        itemTaskInvalidDuration.setRightText(TaskUtils.parseDurationStr(context, mineTask.getInvalidTime()));

        // The invalid-duration row follows the manual flag, the same rule the manual switch
        // listener applies when the switch is toggled.
        itemTaskInvalidDuration.setVisibility(mineTask.isEnableManual() ? View.VISIBLE : View.GONE);

    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle()
    {
        // Gives the presenter a transformer that ties its Rx streams to this fragment's lifecycle
        // through the base class.
        return bindToLifecycle();
    }

    @Override
    public void showMsg(String msg)
    {
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void showProgressDialog()
    {
        // Opens a new progress dialog on each call, while dismissLoading closes it through a
        // static call.
        CommonProgressDialog.create(context).show();
    }

    @Override
    public void dismissLoading()
    {
        CommonProgressDialog.dismiss();
    }

    @Override
    public void createTaskSuccess()
    {
        // A successful save simply leaves the screen.
        doBack();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Ends the subscription made in subscribeEventBus, so contentResult is not called after
        // the fragment is gone.
        eventBus.unsubscribe();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
        Log.d("TAG", "onFragmentResult: " + resultCode);
        // RESULT_OK is the code TaskDurationFragment passes to setFragmentResult when saving. Any
        // other code leaves the task unchanged.
        if (resultCode == RESULT_OK)
        {
            // requestCode tells which child screen answered. Each branch updates the task, the row
            // text and the presenter.
            switch (requestCode)
            {
                case REQUEST_CODE_REPEAT:

                    // The keys match TaskDurationFragment.RESULT_TYPE and RESULT_VALUE. Here the
                    // value is read as a String, unlike the int read in the duration branch.
                    int    repeatType  = data.getInt("result_type");
                    String repeatValue = data.getString("result_value");

                    mineTask.setRepeatType(repeatType);
                    mineTask.setRepeatValue(repeatValue);

                    itemTaskRepeat.setRightText(TaskUtils.parseTaskRepeat(repeatType));

                    createTaskPresenter.updateRepeat(repeatType, repeatValue);

                    break;
                case REQUEST_CODE_DURATION:

                    // Duration results carry an int value, which is shown through
                    // TaskUtils.parseDurationStr.
                    int durationType  = data.getInt("result_type");
                    int durationValue = data.getInt("result_value");

                    mineTask.setDurationType(durationType);
                    mineTask.setDurationValue(durationValue);

                    itemTaskDuration.setRightText(TaskUtils.parseDurationStr(context, durationValue));

                    createTaskPresenter.updateDuration(durationType, durationValue);

                    break;
            }
        }
    }

    private void subscribeEventBus()
    {
        // Chosen task content arrives as a TaskOptionsResult event rather than as a fragment
        // result.
        eventBus.subscribe(TaskOptionsResult.class, this::contentResult);
    }

    private void contentResult(TaskOptionsResult event)
    {

        // The checked list replaces the task's content in the presenter, in the row label built by
        // DefConfig.parseTasksName, and in mineTask.
        ArrayList<TaskBean> taskBeans = event.getCheckedTask();

        createTaskPresenter.updateTaskList(taskBeans);

        itemTaskContent.setRightText(defConfig.parseTasksName(taskBeans));

        mineTask.setTasks(taskBeans);

    }

    private void processClick()
    {
        itemStartTime.setOnItemClickListener((view, isSwitchOpen) -> {

            // The picker opens at the task's current start time.
            timePickerBuilder.defTime(mineTask.getStartTime());
            timePickerBuilder.build().showUp();

        });

        itemTaskRepeat.setOnItemClickListener((view, isSwitchOpen) -> {

            // The child screen starts from the current repeat type and value, and its answer comes
            // back under REQUEST_CODE_REPEAT.
            startForResult(TaskRepeatFragment.newInstance(mineTask.getRepeatType(), mineTask.getRepeatValue()), REQUEST_CODE_REPEAT);

        });

        itemTaskDuration.setOnItemClickListener((view, isSwitchOpen) -> {

            // The child screen starts from the current type and value. On OK it returns
            // result_type and result_value with RESULT_OK.
            startForResult(TaskDurationFragment.newInstance(mineTask.getDurationType(), mineTask.getDurationValue()),
                           REQUEST_CODE_DURATION);
        });

        itemTaskManual.setOnItemClickListener((view, isSwitchOpen) -> {

            // isSwitchOpen is the switch's new state. The invalid-duration row is visible only
            // while the switch is on, and the presenter receives the same state.
            itemTaskInvalidDuration.setVisibility(isSwitchOpen ? View.VISIBLE : View.GONE);
            createTaskPresenter.updateManual(isSwitchOpen);

        });

        itemTaskInvalidDuration.setOnItemClickListener((view, isSwitchOpen) -> {

            // The picker opens at the current invalid time.
            durationPickerBuilder.defTime(mineTask.getInvalidTime());
            durationPickerBuilder.build().showUp();

        });

        // The current task is passed so the options screen can start from its content; the choice
        // comes back through contentResult.
        itemTaskContent.setOnItemClickListener((view, isSwitchOpen) -> start(TaskOptionsFragment.newInstance(mineTask),
                                                                             REQUEST_CODE_CONTENT));

    }

    private void buildTimePicker()
    {
        timePickerBuilder = new CommonTimePicker.TimePickerBuilder().title(getString(R.string.task_start_time_picker_title))
                                                                    .with(context)
                                                                    .cancelable(true)
                                                                    .callback(new CommonTimePicker.TimePickerCallback()
                                                                    {
                                                                        @Override
                                                                        public void onCancel()
                                                                        {

                                                                        }

                                                                        @Override
                                                                        public void onConform(int ampm, int hour, int min)
                                                                        {

                                                                            String startTime;
                                                                            // The minute is padded to two digits, but the hour
                                                                            // is not; for example 7 becomes "07", while 9
                                                                            // o'clock stays "9".
                                                                            String minStr = min + "";
                                                                            if (min < 10) {
                                                                                minStr = "0" + min;
                                                                            }

                                                                            // 12-hour picker value to 24-hour "H:mm"
                                                                            if (ampm == 0) {
                                                                                // In the first half (ampm 0), 12 maps to 0: 12:05
                                                                                // gives "0:05" and 9:07 gives "9:07".
                                                                                hour = (hour == 12) ? 0 : hour;
                                                                                startTime = hour + ":" + minStr;
                                                                            } else {
                                                                                // In the second half, 12 stays 12 and other hours
                                                                                // add 12: 12:30 gives "12:30" and 3:07 gives
                                                                                // "15:07".
                                                                                if (hour == 12) {
                                                                                    startTime = "12:" + minStr;
                                                                                } else {
                                                                                    startTime = (hour + 12) + ":" + minStr;
                                                                                }
                                                                            }

                                                                            // The new start time goes to the row, the presenter
                                                                            // and mineTask; mineTask is what the picker's next
                                                                            // default reads.
                                                                            itemStartTime.setRightText(startTime);
                                                                            createTaskPresenter.updateStartTime(startTime);
                                                                            mineTask.setStartTime(startTime);

                                                                        }
                                                                    });
    }

    private void buildDurationPicker()
    {
        // The picker's title and callback are specific to the invalid-duration row, so it is kept
        // separate from TaskDurationFragment's picker.
        durationPickerBuilder = new CommonDurationPicker.DurationPickerBuilder().title(getString(R.string.task_invalid_duration))
                                                                                .with(context)
                                                                                .cancelable(true)
                                                                                .zeroable(false)
                                                                                .callback(new CommonDurationPicker.DurationPickerCallback()
                                                                                {
                                                                                    @Override
                                                                                    public void onCancel()
                                                                                    {

                                                                                    }

                                                                                    @Override
                                                                                    public void onConform(int duration)
                                                                                    {
                                                                                        // The confirmed duration updates mineTask, so the
                                                                                        // next time the picker opens it starts from this
                                                                                        // value; the row and the presenter follow.
                                                                                        mineTask.setInvalidTime(duration);
                                                                                        itemTaskInvalidDuration.setRightText(
                                                                                                TaskUtils.parseDurationStr(context,
                                                                                                                           duration));

                                                                                        createTaskPresenter.updateInvalidDuration(
                                                                                                duration);
                                                                                    }
                                                                                });
    }
}
