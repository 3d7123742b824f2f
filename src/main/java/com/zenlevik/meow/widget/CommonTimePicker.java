/*
 * Bottom-anchored dialog for choosing a 12-hour clock time on three wheels: AM/PM, hour 01 to 12
 * and minute 00 to 59. TimePickerBuilder collects context, title, default time, cancelability and
 * callback and passes them to the constructor. onCreate inflates the layout, binds the views,
 * applies title and cancelability, and fills and preselects the wheels. A default time is read as
 * hours:minutes with a 24-hour hour; without one the wheels start one minute after the current
 * time. Either button cancels the dialog and then reports to the TimePickerCallback, and showUp
 * shows the dialog full width at the bottom.
 */
package com.zenlevik.meow.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlevik.meow.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.LocalTime;

/**
 * @desc 通用时间选择器
 */
public class CommonTimePicker extends Dialog {
    /*  格式：12：32 */
    private
    String defaultTime;
    /**
     * Shown in tvTitle by initView.
     */
    private
    String title;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_conform)
    TextView tvConform;
    @BindView(R.id.picker_am_pm)
    WheelPicker pickerAmPm;
    @BindView(R.id.picker_hour)
    WheelPicker pickerHour;
    @BindView(R.id.picker_min)
    WheelPicker pickerMin;
    /**
     * Filled in initTimePicker: hourList holds "01" to "12", minList "00" to "59", amPmList the
     * localized AM and PM strings in that order.
     */
    private List<String> hourList, minList, amPmList;
    /**
     * Minutes added to the current time when no default time is given.
     */
    private static final int MIN_STEP = 1;
    private boolean cancelable;
    private TimePickerCallback timePickerCallback;
    private Context context;
    /**
     * 0 for AM, 1 for PM, the same index the AM/PM wheel uses.
     */
    private int amPmPosition;

    public CommonTimePicker(@NonNull Context context, String title, String defaultTime, boolean cancelable, TimePickerCallback timePickerCallback) {
        super(context, R.style.TimePicker);
        this.context = context;
        this.title = title;
        this.defaultTime = defaultTime;
        this.cancelable = cancelable;
        this.timePickerCallback = timePickerCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_time_piaker_dialog, null, false);
        setContentView(view);
        // Binding has to follow setContentView so the views exist; initView and initTimePicker
        // then rely on the bound fields.
        ButterKnife.bind(this);
        initView();
        initTimePicker();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_conform})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // On both buttons the dialog is cancelled before the callback runs.
                cancel();
                timePickerCallback.onCancel();
                break;
            case R.id.tv_conform:
                cancel();
                // Hour is the wheel position plus one, so index 0 ("01") gives 1 and index 11
                // ("12") gives 12; the minute position equals the minute, and AM/PM is passed as 0
                // or 1.
                timePickerCallback.onConform(pickerAmPm.getCurrentItemPosition(), pickerHour.getCurrentItemPosition() + 1, pickerMin.getCurrentItemPosition());
                break;
        }
    }

    private void initView() {
        tvTitle.setText(title);
        // Hands the builder's flag, true unless changed, to Dialog.setCancelable.
        setCancelable(cancelable);
    }

    /**
     * Calls show first, then removes the decor padding, pins the window to the bottom and
     * stretches it to the parent's width.
     */
    public void showUp() {
        show();
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        hourList = new ArrayList<>(12);
        minList = new ArrayList<>(60);
        amPmList = new ArrayList<>(2);
        for (int i = 0; i < 12; i++) {
            // Index i holds hour i+1 padded to two digits: i=0 gives "01", i=8 gives "09", i=9
            // gives "10".
            if (i < 9) {
                hourList.add("0" + (i + 1));
            } else {
                hourList.add("" + (i + 1));
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minList.add("0" + i);
            } else {
                minList.add("" + i);
            }
        }
        amPmList.add(context.getString(R.string.common_am));
        amPmList.add(context.getString(R.string.common_pm));
        pickerHour.setData(hourList);
        pickerMin.setData(minList);
        pickerAmPm.setData(amPmList);
        // Maps the 24-hour default onto the wheels: "14:30" gives PM, hour index 14-13=1 ("02")
        // and minute index 30; "00:15" gives AM and hour index 11 ("12"); "12:00" gives PM and
        // hour index 11; "9:05" gives AM, index 8 and minute 5.
        if (!TextUtils.isEmpty(defaultTime)) {
            String[] time = defaultTime.split(":");
            int hour = Integer.parseInt(time[0]);
            amPmPosition = hour >= 12 ? 1 : 0;
            pickerAmPm.setSelectedItemPosition(amPmPosition);
            if (hour == 0) {
                pickerHour.setSelectedItemPosition(11);
            } else {
                pickerHour.setSelectedItemPosition(hour > 12 ? hour - 13 : hour - 1);
            }
            pickerMin.setSelectedItemPosition(Integer.parseInt(time[1]));
        } else {
            Calendar calendar = Calendar.getInstance();
            // Adding through Calendar carries over into hour and AM/PM, so 11:59 AM becomes 12:00
            // PM.
            calendar.add(Calendar.MINUTE, MIN_STEP);
            amPmPosition = calendar.get(Calendar.AM_PM) == Calendar.AM ? 0 : 1;
            pickerAmPm.setSelectedItemPosition(amPmPosition);
            // The "hh" pattern gives the 12-hour clock hour 01 to 12, so subtracting 1 yields the
            // wheel index; 23:59 plus one minute is 00:00, formatted "12:00", which selects AM and
            // hour index 11.
            String timeStr = LocalTime.fromCalendarFields(calendar).toString("hh:mm");
            String[] splitTime = timeStr.split(":");
            pickerHour.setSelectedItemPosition(Integer.parseInt(splitTime[0]) - 1);
            pickerMin.setSelectedItemPosition(Integer.parseInt(splitTime[1]));
        }
    }

    public interface TimePickerCallback {
        void onCancel();

        /**
         * hour is 1 to 12 and min 0 to 59, as computed in onViewClicked; amPmPosition is 0 for AM
         * and 1 for PM.
         */
        void onConform(int amPmPosition, int hour, int min);
    }

    /**
     * Every setter returns the builder, and build passes the collected values unchanged to the
     * constructor, so unset fields arrive as null, except cancelable, which defaults to true.
     */
    public static class TimePickerBuilder {
        private String title;
        private String defaultTime;
        private boolean cancelable = true;
        private Context context;
        private TimePickerCallback timePickerCallback;

        public TimePickerBuilder with(Context context) {
            this.context = context;
            return this;
        }

        public TimePickerBuilder title(String title) {
            this.title = title;
            return this;
        }

        public TimePickerBuilder defTime(String defaultTime) {
            this.defaultTime = defaultTime;
            return this;
        }

        public TimePickerBuilder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public TimePickerBuilder callback(TimePickerCallback timePickerCallback) {
            this.timePickerCallback = timePickerCallback;
            return this;
        }

        public CommonTimePicker build() {
            return new CommonTimePicker(context, title, defaultTime, cancelable, timePickerCallback);
        }
    }
}
