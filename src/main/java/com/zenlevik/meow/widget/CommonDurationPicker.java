/*
 * Lets the user pick a duration in hours and minutes from two wheels and reports it in minutes.
 * DurationPickerBuilder collects the settings and passes them to the constructor. onCreate
 * inflates the layout, binds the views, applies the title and cancelable flag, and fills the
 * wheels with defaultTime preselected. Confirm computes hours * 60 + minutes and refuses zero when
 * zeroable is false; then it closes the dialog and calls onConform. Cancel closes the dialog and
 * calls onCancel. showUp shows the dialog and docks its window at the bottom, full width.
 */
package com.zenlevik.meow.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.zenlevik.meow.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 通用时长选择器
 * A bottom dialog with an hour wheel (0-23) and a minute wheel (0-59). The picked duration is
 * reported in minutes.
 */
public class CommonDurationPicker extends Dialog {
    /**
     * The hour wheel holds 0 to 23, so the largest duration that can be picked is 23:59, or 1439
     * minutes.
     */
    private static final int MAX_HOURS = 24;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_conform)
    TextView tvConform;
    @BindView(R.id.picker_hour)
    WheelPicker pickerHour;
    @BindView(R.id.picker_min)
    WheelPicker pickerMin;

    private Context context;
    private String title;
    /**
     * Preselected duration in minutes.
     */
    private int defaultTime;
    private boolean cancelable;
    /**
     * When false, a duration of 0 cannot be confirmed.
     */
    private boolean zeroable;
    private DurationPickerCallback durationPickerCallback;

    public CommonDurationPicker(@NonNull Context context, String title, int defaultTime, boolean cancelable,
                                boolean zeroable, DurationPickerCallback durationPickerCallback) {
        // The dialog theme comes from R.style.TimePicker.
        super(context, R.style.TimePicker);
        this.context = context;
        this.title = title;
        this.defaultTime = defaultTime;
        this.cancelable = cancelable;
        this.zeroable = zeroable;
        this.durationPickerCallback = durationPickerCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_duration_picker_dialog, null, false);
        setContentView(view);
        // Binding must follow setContentView, because the lookups search the dialog's content
        // view.
        ButterKnife.bind(this);
        tvTitle.setText(title);
        // This controls only back presses and outside touches; both buttons still close the
        // dialog.
        setCancelable(cancelable);
        initDurationPicker();
    }

    private void initDurationPicker() {
        List<String> hourList = new ArrayList<>(MAX_HOURS);
        List<String> minList = new ArrayList<>(60);
        for (int i = 0; i < MAX_HOURS; i++) {
            hourList.add(String.valueOf(i));
        }
        for (int i = 0; i < 60; i++) {
            // Minutes are padded to two digits (5 becomes "05"); hours are not padded.
            minList.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        pickerHour.setData(hourList);
        pickerMin.setData(minList);
        // Negative values become 0. For example, 135 minutes selects hour 2 and minute 15.
        int minutes = Math.max(0, defaultTime);
        pickerHour.setSelectedItemPosition(minutes / 60);
        pickerMin.setSelectedItemPosition(minutes % 60);
    }

    /**
     * Shows the dialog at the bottom of the screen, full width.
     */
    public void showUp() {
        // show() comes first, then the window is changed: removing the decor padding lets the
        // content reach the screen edges, and BOTTOM gravity with MATCH_PARENT width docks it like
        // a sheet.
        show();
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_conform})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // cancel() closes the dialog before the callback runs, so the callback can open
                // other UI without this dialog on top.
                cancel();
                durationPickerCallback.onCancel();
                break;
            case R.id.tv_conform:
                // Both lists start at 0, so a wheel's position equals its value; hour position 1
                // and minute position 30 give 90 minutes.
                int minutes = pickerHour.getCurrentItemPosition() * 60 + pickerMin.getCurrentItemPosition();
                if (minutes == 0 && !zeroable) {
                    // The dialog stays open until a non-zero duration is picked.
                    ToastUtil.showShort(context, R.string.widget_duration_zero);
                    break;
                }
                // Closing comes before onConform, in the same order as the cancel branch.
                cancel();
                durationPickerCallback.onConform(minutes);
                break;
        }
    }

    public interface DurationPickerCallback {
        void onCancel();

        /**
         * @param minutes the picked duration in minutes
         */
        void onConform(int minutes);
    }

    /**
     * cancelable and zeroable default to true; defTime defaults to 0 minutes.
     */
    public static class DurationPickerBuilder {
        /**
         * title and defaultTime stay null and 0 unless they are set.
         */
        private String title;
        private int defaultTime;
        private boolean cancelable = true;
        private boolean zeroable = true;
        private Context context;
        private DurationPickerCallback durationPickerCallback;

        /**
         * The context goes straight to the dialog, and build() does not check that with() was
         * called.
         */
        public DurationPickerBuilder with(Context context) {
            this.context = context;
            return this;
        }

        public DurationPickerBuilder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * @param minutes the duration shown when the picker opens
         */
        public DurationPickerBuilder defTime(int minutes) {
            this.defaultTime = minutes;
            return this;
        }

        public DurationPickerBuilder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DurationPickerBuilder zeroable(boolean zeroable) {
            this.zeroable = zeroable;
            return this;
        }

        /**
         * onViewClicked calls the callback without a null check, so it has to be set before either
         * button is clicked.
         */
        public DurationPickerBuilder callback(DurationPickerCallback durationPickerCallback) {
            this.durationPickerCallback = durationPickerCallback;
            return this;
        }

        public CommonDurationPicker build() {
            // Each build() creates a new dialog from the current settings, so one builder can
            // produce several pickers.
            return new CommonDurationPicker(context, title, defaultTime, cancelable, zeroable, durationPickerCallback);
        }
    }
}
