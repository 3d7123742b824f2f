/*
 * Lets the user choose how an alarm repeats and hands the choice back as a fragment result.
 * newInstance stores the current type and value as arguments, and initView restores them into the
 * type marks and day boxes. Tapping a row calls resetRepeatType, and the title's right button runs
 * saveRepeat, which builds the value, refuses a custom type with no days, returns repeatType and
 * repeatValue, then goes back.
 */
package com.zenlevik.meow.setting.clock.alarm.view.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.widget.TitleView;

import java.util.List;

import javax.inject.Inject;

public class AlarmModeEditFragment extends BaseFragment {

    private static final String PARAM_TYPE = "repeat_type";
    private static final String PARAM_VALUE = "repeat_value";

    /**
     * Bound in row order, so a list index equals the repeat type number 0 to 4; only the mark of
     * the selected type is visible.
     */
    @BindViews({R.id.iv_once, R.id.iv_week, R.id.iv_work_day, R.id.iv_everyday, R.id.iv_custom})
    List<ImageView> ivRepeatType;
    /**
     * Index i holds day i + 1, the number used in repeat value strings.
     */
    @BindViews({R.id.cb_day1, R.id.cb_day2, R.id.cb_day3, R.id.cb_day4, R.id.cb_day5, R.id.cb_day6, R.id.cb_day7})
    List<CheckBox> cbDays;
    @BindView(R.id.layout_repeat)
    LinearLayout layoutRepeat;

    /**
     * Set only by resetRepeatType; read by resetRepeatDay, getRepeatValue and saveRepeat.
     */
    private int repeatType;
    private StringBuilder builder = new StringBuilder();
    @Inject
    RxEventBus eventBus;

    public static AlarmModeEditFragment newInstance(int repeatType, String repeatValue) {

        Bundle args = new Bundle();
        args.putInt(PARAM_TYPE, repeatType);
        args.putString(PARAM_VALUE, repeatValue);
        AlarmModeEditFragment fragment = new AlarmModeEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_alarm_mode;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        DaggerFragmentComponent.builder().applicationComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.clock_alarm_repeat);
        titleView.rightTitle(R.string.common_ok);
        titleView.clickLeft(v -> doBack());
        titleView.clickRight(v -> saveRepeat());
        // The type must be restored first, because resetRepeatDay reads repeatType to decide
        // whether to tick boxes.
        resetRepeatType(getArguments().getInt(PARAM_TYPE));
        resetRepeatDay(getArguments().getString(PARAM_VALUE));
    }

    @Override
    protected void init() {
    }

    public String getRepeatValue() {
        builder.setLength(0);
        ButterKnife.apply(cbDays, (view, index) -> {
            if (view.isChecked()) {
                // Checking the first and third boxes yields "1,3,", each number followed by a
                // comma.
                builder.append(index + 1).append(",");
            }
        });
        // Type 1 always gives "1,2,3,4,5" whatever is checked, type 4 gives the checked days, and
        // types 0, 2 and 3 give an empty string.
        return repeatType == 1 ? "1,2,3,4,5" : repeatType == 4 ? builder.toString() : "";
    }

    @OnClick({R.id.layout_once, R.id.layout_week, R.id.layout_work_day, R.id.layout_everyday, R.id.layout_custom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_once:
                resetRepeatType(0);
                break;
            case R.id.layout_week:
                resetRepeatType(1);
                break;
            case R.id.layout_work_day:
                resetRepeatType(2);
                break;
            case R.id.layout_everyday:
                resetRepeatType(3);
                break;
            case R.id.layout_custom:
                resetRepeatType(4);
                break;
            default:
                break;
        }
    }


    private void saveRepeat() {
        String repeatValue = getRepeatValue();
        // A custom type with no ticked days only shows a notice and keeps the screen open.
        if (repeatType == 4 && TextUtils.isEmpty(repeatValue)) {
            ToastUtil.showShort(context, getString(R.string.clock_no_repeat_notice));
        } else {
            // The value is non-empty here, so the cut is in range; "1,3," becomes "1,3".
            if (repeatType == 4) {
                // drop the trailing comma
                repeatValue = repeatValue.substring(0, repeatValue.length() - 1);
            }
            Bundle bd = new Bundle();
            bd.putInt("repeatType", repeatType);
            bd.putString("repeatValue", repeatValue);
            setFragmentResult(RESULT_OK, bd);
            doBack();
        }
    }

    private void resetRepeatType(int position) {
        // Unchosen marks become INVISIBLE and keep their space; a position outside 0 to 4 hides
        // every mark and leaves repeatType unchanged.
        ButterKnife.apply(ivRepeatType, (view, index) -> {
            if (position == index) {
                view.setVisibility(View.VISIBLE);
                this.repeatType = position;
                // Only the last row, type 4, shows the day grid.
                if (position == ivRepeatType.size() - 1) {
                    layoutRepeat.setVisibility(View.VISIBLE);
                } else {
                    layoutRepeat.setVisibility(View.GONE);
                }
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        });

    }

    private void resetRepeatDay(String repeat) {
        // This branch only ticks boxes; an empty value or type 1 clears every box instead.
        if (!TextUtils.isEmpty(repeat) && repeatType != 1) {
            String[] days;
            days = repeat.split(",");
            for (String day : days) {
                // Each entry must be a day number 1 to 7; "2,5" ticks the second and fifth boxes,
                // and anything else throws.
                cbDays.get(Integer.parseInt(day) - 1).setChecked(true);
            }
        } else {
            ButterKnife.apply(cbDays, (view, index) -> view.setChecked(false));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unsubscribe();
    }
}
