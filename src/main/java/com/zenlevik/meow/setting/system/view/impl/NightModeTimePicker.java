/*
 * A dialog for choosing the start or stop time of night mode, as selected by the flag passed to
 * newInstance, using a period wheel (0 morning, 1 afternoon), an hour wheel and a minute wheel. It
 * gets the SystemSettingBean through NightModePresenter, preselects the wheels from the stored
 * 24-hour time, and records each wheel's value as it moves. OK converts the choice back to 24-hour
 * text, writes it into the bean and asks the presenter to save. On setupSuccess it posts a
 * NightModeTimeEvent and closes; on setupFail it stays open and shows a toast.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseDialogFragment;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.event.NightModeTimeEvent;
import com.zenlevik.meow.setting.system.presenter.NightModePresenter;
import com.zenlevik.meow.setting.system.view.NightModeView;
import com.zenlevik.meow.widget.CommonProgressDialog;
import com.zenlevik.meow.widget.WheelPicker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class NightModeTimePicker extends BaseDialogFragment
    implements NightModeView, WheelPicker.OnItemSelectedListener {

  /**
   * Argument key for the start/stop flag, read back in initView.
   */
  private static final String EDIT_START = "edit_start";
  @Inject NightModePresenter presenter;
  @Inject RxEventBus eventBus;
  @BindView(R.id.night_picker_time) WheelPicker nightPickerTime;
  @BindView(R.id.night_picker_hour) WheelPicker nightPickerHour;
  @BindView(R.id.night_picker_min) WheelPicker nightPickerMin;
  private SystemSettingBean settingBean;
  /**
   * hourList holds "12" then "01" to "11", so a wheel position equals the 12-hour clock hour, with
   * 12 at position 0.
   */
  private List<String> minList;
  private List<String> hourList;
  // 0 代表上午，1 代表下午
  private int timeType;
  /**
   * Chosen hour and minute as two-digit strings; they stay null until initTimePicker or
   * onItemSelected sets them.
   */
  private String hour;
  private String min;
  /**
   * True when editing the start time, false for the stop time.
   */
  private boolean editStart;

  public static NightModeTimePicker newInstance(boolean isEditStart) {
    Bundle args = new Bundle();
    args.putBoolean(EDIT_START, isEditStart);
    NightModeTimePicker fragment = new NightModeTimePicker();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getContentLayoutId() {
    return R.layout.layout_dialog_night_mode_picker;
  }

  @Override protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
    DaggerFragmentComponent.builder()
        .applicationComponent(applicationComponent)
        .build()
        .inject(this);
  }

  @Override protected void initView() {

    presenter.attachView(this);

    editStart = getArguments().getBoolean(EDIT_START);

    nightPickerTime.setOnItemSelectedListener(this);
    nightPickerHour.setOnItemSelectedListener(this);
    nightPickerMin.setOnItemSelectedListener(this);
  }

  @Override protected void init() {
    presenter.init();

    initTimePicker();
  }

  /**
   * Fills the hour and minute wheels. The wheels are preselected from the stored "HH:MM" value
   * only if getSystemBean has already supplied the bean.
   */
  private void initTimePicker() {
    minList = new ArrayList<>(60);
    hourList = new ArrayList<>(12);
    hourList.add("12");
    for (int i = 1; i < 12; i++) {
      if (i < 10) {
        hourList.add("0" + i);
      } else {
        hourList.add("" + i);
      }
    }
    for (int i = 0; i < 60; i++) {
      if (i < 10) {
        minList.add("0" + i);
      } else {
        minList.add("" + i);
      }
    }
    nightPickerHour.setData(hourList);
    nightPickerMin.setData(minList);

    if (settingBean != null) {
      String time;
      if (editStart) {
        time = settingBean.getNightModeStartTime();
      } else {
        time = settingBean.getNightModeEndTime();
      }
      String[] times = parseTime(time);
      hour = times[0];
      min = times[1];

      int hourPos = Integer.parseInt(hour);
      // Hours 12 to 23 select the afternoon and shift down by 12. For example, "21:30" selects
      // hour position 9 ("09") and minute 30, while "12:15" selects position 0, shown as "12",
      // with hour kept as "00".
      if (hourPos >= 12) {
        timeType = 1;
        nightPickerTime.setSelectedItemPosition(1);
        int position = hourPos - 12;
        nightPickerHour.setSelectedItemPosition(position);
        hour = position >= 10 ? position + "" : "0" + position;
      } else {
        timeType = 0;
        nightPickerTime.setSelectedItemPosition(0);
        // Morning hours map directly, so hour 0 lands on the "12" at position 0.
        nightPickerHour.setSelectedItemPosition(hourPos);
      }
      nightPickerMin.setSelectedItemPosition(Integer.parseInt(min));
    }
  }

  @Override public void getSystemBean(SystemSettingBean settingBean) {
    this.settingBean = settingBean;
  }

  @Override public void setupSuccess() {
    // The event carries the edit flag and the updated bean, from which NightModeFragment refreshes
    // the matching row.
    eventBus.post(new NightModeTimeEvent(editStart, settingBean));
    dismiss();
  }

  @Override public void setupFail() {
    ToastUtil.showShort(getActivity(), getActivity().getString(R.string.system_setup_fail));
  }

  @Override public void showProgressDialog(boolean show) {
    if (show) {
      CommonProgressDialog.create(getActivity()).show();
    } else {
      CommonProgressDialog.dismiss();
    }
  }

  @Override public <T> Observable.Transformer<T, T> bindLifecycle() {
    return this.bindToLifecycle();
  }

  @Override public void showMsg(String msg) {
    ToastUtil.showShort(getActivity(), msg);
  }

  /**
   * Records the value of whichever wheel moved; nothing is saved until OK.
   */
  @Override public void onItemSelected(WheelPicker picker, Object data, int position) {
    switch (picker.getId()) {
      case R.id.night_picker_time:
        // 0 代表上午，1 代表下午
        timeType = position;
        break;
      case R.id.night_picker_hour:
        hour = hourList.get(position);
        break;
      case R.id.night_picker_min:
        min = minList.get(position);
        break;
    }
  }

  @OnClick({ R.id.tv_ok, R.id.tv_cancel }) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_ok:
        String time = packageTime();
        // Writes into the bean that getSystemBean delivered, so OK depends on that delivery; the
        // dialog stays open until the presenter reports back.
        if (editStart) {
          settingBean.setNightModeStartTime(time);
        } else {
          settingBean.setNightModeEndTime(time);
        }
        presenter.updateSystemSetting(settingBean);
        break;
      case R.id.tv_cancel:
        dismiss();
        break;
    }
  }

  private String[] parseTime(String time) {
    String[] times = time.split(":");
    return times;
  }

  /**
   * Converts the 12-hour choice to 24-hour text. In the morning, "12" becomes "00" and other hours
   * pass through, so "07" and "45" give "07:45". In the afternoon, hours below 12 get 12 added
   * ("09" gives "21:45"), "12" stays "12:45", and the "00" that initTimePicker stores for 12 pm
   * also becomes 12. Any other timeType passes the hour through.
   */
  private String packageTime() {
    String time;
    // 24 小时制，上午
    if (timeType == 0) {
      if (Integer.parseInt(hour) == 12) {
        time = "00:" + min;// 上午零点
      } else {
        time = hour + ":" + min;
      }
      // 下午
    } else if (timeType == 1) {
      if (Integer.parseInt(hour) < 12) {
        time = Integer.parseInt(hour) + 12 + ":" + min;
      } else {
        time = hour + ":" + min;
      }
    } else {
      time = hour + ":" + min;
    }
    return time;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    eventBus.unsubscribe();
  }
}
