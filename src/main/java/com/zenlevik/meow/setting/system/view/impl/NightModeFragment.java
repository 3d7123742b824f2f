/*
 * Shows the night-mode settings screen: a switch that turns night mode on or off, a row that opens
 * the screen-saver choice, and start and stop rows that open a time picker dialog.
 * NightModePresenter loads the stored SystemSettingBean and hands it back through getSystemBean,
 * which fills the switch and rows. The switch sends its new state to the presenter, which answers
 * with setupSuccess or setupFail. The time rows are refreshed from NightModeTimeEvent on the event
 * bus, and the screen-saver row from ScreenSaverFragment's fragment result. On leaving, the
 * current time range and on/off state are posted as a NightModeResult.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.event.NightModeResult;
import com.zenlevik.meow.event.NightModeTimeEvent;
import com.zenlevik.meow.setting.system.presenter.NightModePresenter;
import com.zenlevik.meow.setting.system.view.NightModeView;
import com.zenlevik.meow.widget.SetupItemView;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

public class NightModeFragment extends BaseFragment
    implements SetupItemView.OnSetupItemClickListener, NightModeView, View.OnClickListener {

  /**
   * Request code for ScreenSaverFragment; onFragmentResult acts only on results carrying it.
   */
  private static final int CODE_SCREEN_SAVER = 11;
  @Inject NightModePresenter presenter;
  @Inject RxEventBus eventBus;
  @BindView(R.id.sw_night_mode) SwitchCompat swNightMode;
  @BindView(R.id.layout_night_mode) LinearLayout layoutNightMode;
  @BindView(R.id.set_up_screen_saver) SetupItemView setupScreenSaver;
  @BindView(R.id.set_up_time_start) SetupItemView setupTimeStart;
  @BindView(R.id.set_up_time_stop) SetupItemView setupTimeStop;
  /**
   * Stays null until getSystemBean delivers it, so every write to it here is guarded.
   */
  private SystemSettingBean settingBean;
  /**
   * Display labels built by parseTime; nightModeTime joins them as start-end and is what the back
   * paths post.
   */
  private String startTime;
  private String endTime;
  private String nightModeTime;
  /**
   * Current on/off state; it decides whether layoutNightMode is shown, and setupFail flips it
   * back.
   */
  private boolean openScreenSaver;
  private int nightModeType;

  public static NightModeFragment newInstance() {
    Bundle args = new Bundle();
    NightModeFragment fragment = new NightModeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getContentLayoutId() {
    return R.layout.fragment_night_mode;
  }

  @Override protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
    DaggerFragmentComponent.builder()
        .applicationComponent(applicationComponent)
        .build()
        .inject(this);
  }

  @Override protected void initView(Bundle savedInstanceState, TitleView titleView) {
    titleView.centerTitle(R.string.title_night_mode);
    titleView.clickLeft(v -> onBack());

    // Registers this fragment as the presenter's view, whose callbacks are getSystemBean,
    // setupSuccess and setupFail.
    presenter.attachView(this);

    // A click listener rather than a checked-change listener means the setChecked calls in
    // getSystemBean and setupFail do not trigger another save.
    swNightMode.setOnClickListener(this);
    setupTimeStart.setOnItemClickListener(this);
    setupTimeStop.setOnItemClickListener(this);
    setupScreenSaver.setOnItemClickListener(this);
  }

  @Override protected void init() {
    presenter.init();

    // Each event updates only the edited side, then rebuilds nightModeTime from both current
    // labels.
    eventBus.subscribe(NightModeTimeEvent.class, event -> {
      if (event.isEditStartTime()) {
        startTime = parseTime(event.getTime());
        setupTimeStart.setRightText(startTime);
      } else {
        endTime = parseTime(event.getTime());
        setupTimeStop.setRightText(endTime);
      }
      nightModeTime = startTime + "-" + endTime;
    });
  }

  @Override public void onClick(View v) {
    // The switch is read after the click has already toggled it. settingBean is updated only once
    // getSystemBean has delivered it.
    openScreenSaver = ((SwitchCompat) v).isChecked();
    if (settingBean != null) {
      settingBean.setEnableNightMode(openScreenSaver);
    }
    presenter.updateSystemSetting(openScreenSaver);
  }

  /**
   * Time rows open a NightModeTimePicker, with true for the start time and false for the stop
   * time; the picker reports back through NightModeTimeEvent, not a return value.
   */
  @Override public void onItemClicked(SetupItemView itemView, boolean isClicked) {
    switch (itemView.getId()) {
      case R.id.set_up_screen_saver:
        startForResult(ScreenSaverFragment.newInstance(), CODE_SCREEN_SAVER);
        break;
      case R.id.set_up_time_start:
        NightModeTimePicker startTimePicker = NightModeTimePicker.newInstance(true);
        startTimePicker.show(getActivity().getFragmentManager(), "NightModeStartTimePicker");
        break;
      case R.id.set_up_time_stop:
        NightModeTimePicker endTimePicker = NightModeTimePicker.newInstance(false);
        endTimePicker.show(getActivity().getFragmentManager(), "NightModeEndTimePicker");
        break;
    }
  }

  @Override public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // RESULT_OK is the code ScreenSaverFragment passes to setFragmentResult on success.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case CODE_SCREEN_SAVER:
          // data is read without a null check; ScreenSaverFragment sets RESULT_OK only together
          // with a bundle holding this key.
          nightModeType = data.getInt("key_night_mode_type");
          setupScreenSaver.setRightText(getTextResId(nightModeType));
          break;
      }
    }
  }

  /**
   * Maps a type index to its label; any value other than 0, 1 or 2 falls back to the night-clock
   * label.
   */
  private int getTextResId(int nightTypeMode) {
    int textResId = R.string.night_mode_night_clock;
    switch (nightTypeMode) {
      case 0:
        textResId = R.string.night_mode_night_clock;
        break;
      case 1:
        textResId = R.string.night_mode_digit_clock;
        break;
      case 2:
        textResId = R.string.night_mode_auto_close;
        break;
    }
    return textResId;
  }

  /**
   * A null bean leaves the fields untouched, but visibility is still set from the current
   * openScreenSaver.
   */
  @Override public void getSystemBean(SystemSettingBean settingBean) {
    this.settingBean = settingBean;
    if (settingBean != null) {
      openScreenSaver = settingBean.isEnableNightMode();
      swNightMode.setChecked(openScreenSaver);
      nightModeType = settingBean.getNightModeType();
      setupScreenSaver.setRightText(getTextResId(nightModeType));

      startTime = parseTime(settingBean.getNightModeStartTime());
      endTime = parseTime(settingBean.getNightModeEndTime());
      setupTimeStart.setRightText(startTime);
      setupTimeStop.setRightText(endTime);
      nightModeTime = startTime + "-" + endTime;
    }
    if (openScreenSaver) {
      layoutNightMode.setVisibility(View.VISIBLE);
    } else {
      layoutNightMode.setVisibility(View.GONE);
    }
  }

  /**
   * openScreenSaver already holds the new state set in onClick, so success only has to show or
   * hide the detail rows.
   */
  @Override public void setupSuccess() {
    if (openScreenSaver) {
      layoutNightMode.setVisibility(View.VISIBLE);
    } else {
      layoutNightMode.setVisibility(View.GONE);
    }
  }

  @Override public void setupFail() {
    // Undoes the optimistic toggle from onClick: the state, the switch and the bean all go back to
    // the previous value.
    openScreenSaver = !openScreenSaver;
    swNightMode.setChecked(openScreenSaver);
    if (settingBean != null) {
      settingBean.setEnableNightMode(openScreenSaver);
    }
    ToastUtil.showShort(context, context.getString(R.string.system_setup_fail));
  }

  @Override public void showProgressDialog(boolean show) {
    if (show) {
      showProgressDialog();
    } else {
      dismissProgressDialog();
    }
  }

  @Override public <T> Observable.Transformer<T, T> bindLifecycle() {
    return this.bindToLifecycle();
  }

  @Override public void showMsg(String msg) {
    ToastUtil.showShort(context, msg);
  }

  private void onBack() {
    eventBus.post(new NightModeResult(nightModeTime, openScreenSaver));
    doBack();
  }

  /**
   * Turns a 24-hour "H:M" string into a 12-hour label through the am/pm format strings, padding to
   * two digits. For example, "21:5" gives "09:05" in the pm format, "00:30" gives "12:30" in the
   * am format, and "12:07" goes to the pm format unchanged. Input without a colon or with
   * non-numeric parts throws.
   */
  private String parseTime(String time) {
    String[] times = time.split(":");
    int hour = Integer.valueOf(times[0]);
    int minute = Integer.valueOf(times[1]);
    String result;
    if (hour >= 12) {
      if (hour > 12) {
        hour = hour - 12;
        String h = hour >= 10 ? hour + "" : "0" + hour;
        String m = minute >= 10 ? minute + "" : "0" + minute;
        result = getString(R.string.system_night_mode_pm, h + ":" + m);
      } else {
        result = getString(R.string.system_night_mode_pm, time);
      }
    } else {
      String m = minute >= 10 ? minute + "" : "0" + minute;
      String h = hour == 0 ? "12" : hour >= 10 ? "" + hour : "0" + hour;
      result = getString(R.string.system_night_mode_am, h + ":" + m);
    }
    return result;
  }

  /**
   * Returning false leaves the back press unconsumed, so normal back handling still runs after the
   * result is posted.
   */
  @Override public boolean onBackPressedSupport() {
    eventBus.post(new NightModeResult(nightModeTime, openScreenSaver));
    return false;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    eventBus.unsubscribe();
  }
}
