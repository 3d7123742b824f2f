/*
 * A child screen that picks a task duration. It offers five preset rows (positions 0 to 4) and a
 * custom row (position 5) that opens a duration picker. It starts from the type and value passed
 * to newInstance and marks the chosen row by showing only that row's image. On OK it returns the
 * type and value with RESULT_OK through setFragmentResult, then goes back. Preset values come from
 * TaskUtils.parseTaskDuration(position); the custom value is whatever the picker confirms.
 */
package com.zenlevik.meow.setting.task.view.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.setting.task.TaskUtils;
import com.zenlevik.meow.widget.CommonDurationPicker;
import com.zenlevik.meow.widget.TitleView;

import java.util.List;

public class TaskDurationFragment extends BaseFragment
{
    /**
     * Argument keys read in init.
     */
    public static final String PARAM_TYPE  = "duration_type";
    public static final String PARAM_VALUE = "duration_value";

    /**
     * Result keys; CreateTaskFragment reads the same strings as literals.
     */
    public static final String RESULT_TYPE  = "result_type";
    public static final String RESULT_VALUE = "result_value";

    /**
     * List order equals row position, so the index from ButterKnife.apply in resetDuration is the
     * duration type.
     */
    @BindViews({R.id.iv_duration_0, R.id.iv_duration_1, R.id.iv_duration_2, R.id.iv_duration_3, R.id.iv_duration_4,
            R.id.iv_duration_5})
    List<ImageView> ivDurationType;

    /**
     * The current selection, sent back unchanged by saveRepeat.
     */
    private int durationType;
    private int durationValue;

    /**
     * Built in initView and used in init and on custom clicks, so initView must run before init.
     */
    private CommonDurationPicker.DurationPickerBuilder builder;

    public static TaskDurationFragment newInstance(int durationType, int durationValue)
    {
        Bundle             args     = new Bundle();
        TaskDurationFragment fragment = new TaskDurationFragment();
        args.putInt(PARAM_TYPE, durationType);
        args.putInt(PARAM_VALUE, durationValue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentLayoutId()
    {
        return R.layout.fragment_task_duration;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent)
    {
        DaggerFragmentComponent.builder().applicationComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView)
    {

        buildDurationPicker();

        titleView.centerTitle(R.string.task_duration);
        titleView.rightTitle(R.string.common_ok);
        titleView.clickLeft(view -> doBack());
        titleView.clickRight(view -> saveRepeat());

    }

    @Override
    protected void init()
    {
        durationType = getArguments().getInt(PARAM_TYPE);
        resetDuration(durationType);
        durationValue = getArguments().getInt(PARAM_VALUE);

        // The custom picker opens at the value the screen started with.
        builder.defTime(durationValue);
    }

    @OnClick({R.id.layout_duration_0, R.id.layout_duration_1, R.id.layout_duration_2, R.id.layout_duration_3,
            R.id.layout_duration_4, R.id.layout_duration_5})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_duration_0:
                resetDuration(0);
                break;
            case R.id.layout_duration_1:
                resetDuration(1);
                break;
            case R.id.layout_duration_2:
                resetDuration(2);
                break;
            case R.id.layout_duration_3:
                resetDuration(3);
                break;
            case R.id.layout_duration_4:
                resetDuration(4);
                break;
            // The custom row only opens the picker; the selection changes only when the picker is
            // confirmed.
            case R.id.layout_duration_5:

                builder.build().showUp();
                break;
        }
    }

    private void saveRepeat()
    {
        // Builds the reply that CreateTaskFragment handles under REQUEST_CODE_DURATION.
        Bundle result = new Bundle();
        result.putInt(RESULT_TYPE, durationType);
        result.putInt(RESULT_VALUE, durationValue);
        // RESULT_OK is the only code CreateTaskFragment.onFragmentResult acts on.
        setFragmentResult(RESULT_OK, result);
        doBack();
    }


    private void resetDuration(int position)
    {
        // Shows the image at position and hides the rest. Each image repeats the same two
        // assignments, so the end state is type = position and value = that position's preset. A
        // position outside 0 to 5 hides every image.
        ButterKnife.apply(ivDurationType, (view, index) ->
        {
            view.setVisibility(position == index ? View.VISIBLE : View.GONE);
            durationType = position;
            durationValue = TaskUtils.parseTaskDuration(durationType);
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    private void buildDurationPicker()
    {
        builder = new CommonDurationPicker.DurationPickerBuilder()
                .title(getString(R.string.task_customize))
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
                            // resetDuration(5) sets the value to the preset for 5, so the picked
                            // duration must be assigned after it; the reassignment of the type to
                            // 5 is redundant.
                            resetDuration(5);
                            durationType = 5;
                            durationValue = duration;
                        }
                    });
    }
}
