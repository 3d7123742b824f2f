/*
 * Shows the device's system settings as a list of rows, each of which opens a sub-screen, a dialog
 * or an action on a SystemSettingPresenter. It also displays what the presenter reports back
 * through the SystemSettingView callbacks. Every row click arrives in onItemClicked. Night mode
 * and timed pause are opened for a result, and onFragmentResult routes their returned bundles by
 * request code. The device name is kept in oldName so the rename dialog can prefill it and reject
 * an unchanged name, and showAdminMenu decides which rows and which title-bar action (unbind or
 * remove) appear.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.bind.BindUtils;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.setting.system.presenter.SystemSettingPresenter;
import com.zenlevik.meow.setting.system.view.SystemSettingView;
import com.zenlevik.meow.widget.CommonAlertDialog;
import com.zenlevik.meow.widget.CommonInputDialog;
import com.zenlevik.meow.widget.CommonProgressDialog;
import com.zenlevik.meow.widget.SetupItemView;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import rx.Observable;

public class SystemSettingFragment extends BaseFragment implements SystemSettingView
        , SetupItemView.OnSetupItemClickListener {
    /**
     * Request codes passed to startForResult and matched in onFragmentResult; the two values must
     * stay distinct.
     */
    private static final int NIGHT_MOD_REQUEST_CODE = 0;
    private static final int TIMING_PASUE = 1;
    @BindView(R.id.sv_system_setting)
    ScrollView scrollView;
    @BindView(R.id.set_up_device_name)
    SetupItemView setupDeviceName;
    @BindView(R.id.set_up_sound)
    SetupItemView setupSound;
    @BindView(R.id.set_up_light)
    SetupItemView setupLight;
    @BindView(R.id.set_up_night_mode)
    SetupItemView setupNight;
    @BindView(R.id.set_up_timing_pause)
    SetupItemView setupTimingPause;
    @BindView(R.id.set_device_info)
    SetupItemView setupDeviceInfo;
    @BindView(R.id.set_up_reset)
    SetupItemView setupReset;
    @BindView(R.id.set_up_share_device)
    SetupItemView setUpShareDevice;
    @BindView(R.id.set_auto_display)
    SetupItemView setupAutoDisplay;
    @Inject
    SystemSettingPresenter presenter;
    @BindView(R.id.layout_auto_display)
    LinearLayout layoutDisplay;
    /**
     * Holds the unbind or remove confirmation so its button listener can dismiss it; each time one
     * of these dialogs opens, it replaces the previous one.
     */
    private CommonAlertDialog commonAlertDialog;
    /**
     * The rename dialog last opened; onNameIllegal and onRenameSuccess act on it, so they expect
     * renameDevice to have run first.
     */
    private CommonInputDialog commonInputDialog;
    /**
     * Device name last reported or successfully set; it becomes empty after onInitialComplete.
     */
    private String oldName;
    /**
     * Latest settings from the presenter; it is replaced by an empty bean when null is received.
     */
    private SystemSettingBean settingBean;

    public static SystemSettingFragment newInstance() {

        SystemSettingFragment fragment = new SystemSettingFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_system_setting;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent component) {
        DaggerFragmentComponent.builder()
                .applicationComponent(component)
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.title_system_setting);
        titleView.clickLeft(v -> doBack());
        titleView.leftImage(R.drawable.ic_close);
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        // Attaches this fragment as the presenter's view; onDestroyView detaches it.
        presenter.attachView(this);
        setupDeviceName.setRightLength(6);
        // Every row reports to onItemClicked, which picks the action by the row's view id.
        setupDeviceName.setOnItemClickListener(this);
        setupSound.setOnItemClickListener(this);
        setupLight.setOnItemClickListener(this);
        setupNight.setOnItemClickListener(this);
        setupTimingPause.setOnItemClickListener(this);
        setupDeviceInfo.setOnItemClickListener(this);
        setupReset.setOnItemClickListener(this);
        setUpShareDevice.setOnItemClickListener(this);
        setupAutoDisplay.setOnItemClickListener(this);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        FragmentAnimator fragmentAnimator = super.onCreateFragmentAnimator();
        // Replaces the base animator's enter and exit animations with pop-up and pop-down ones for
        // this screen.
        fragmentAnimator.setEnter(R.anim.anim_pop_up);
        fragmentAnimator.setExit(R.anim.anim_pop_down);
        return fragmentAnimator;
    }

    @Override
    protected void init() {
        presenter.init();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the rows unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == NIGHT_MOD_REQUEST_CODE) {
                String time = data.getString("key_night_mode_time");
                boolean openScreenSaver = data.getBoolean("key_open_night_mode");
                // When night mode was turned off the row text is cleared; otherwise the row shows
                // the time string returned by the night mode screen.
                if (openScreenSaver)
                    setupNight.setRightText(time);
                else setupNight.setRightText("");
            } else if (requestCode == TIMING_PASUE) {
                long time = data.getLong("key_timing_pause_time");
                // The returned duration goes to the presenter; onTick is where a remaining time is
                // written to the timing pause row.
                presenter.startCounterDown(time);
            }
        }
    }

    @Override
    public void onItemClicked(SetupItemView view, boolean isChecked) {
        // Only timing pause and night mode are opened for a result; other sub-screens are simply
        // pushed, reset and rename open dialogs here, and any unknown id does nothing.
        switch (view.getId()) {
            case R.id.set_up_share_device:
                start(ShareDeviceFragment.newInstance());
                break;
            case R.id.set_up_reset:
                resetDevice();
                break;
            case R.id.set_device_info:
                start(DeviceInfoFragment.newInstance());
                break;
            case R.id.set_auto_display:
                start(AutoDisplayFragment.newInstance());
                break;
            case R.id.set_up_timing_pause:
                startForResult(TimingPauseFragment.newInstance(), TIMING_PASUE);
                break;
            case R.id.set_up_sound:
                start(SystemSoundFragment.newInstance());
                break;
            case R.id.set_up_light:
                start(SystemLightFragment.newInstance());
                break;
            case R.id.set_up_night_mode:
                startForResult(NightModeFragment.newInstance(), NIGHT_MOD_REQUEST_CODE);
                break;
            case R.id.set_up_device_name:
                renameDevice();
                break;
            default:
                break;
        }
    }

    @Override
    public void getSystemBean(SystemSettingBean systemSettingBean) {
        settingBean = systemSettingBean;
        if (settingBean != null) {
            // The night mode text is set only when night mode is enabled. For example, a start of
            // 22:30 and an end of 07:00 give the pm form of 10:30, a dash, then the am form of
            // 07:00. When night mode is disabled, the row keeps its earlier text.
            if (settingBean.isEnableNightMode()) {
                setupNight.setRightText(parseTime(settingBean.getNightModeStartTime())
                        + "-"
                        + parseTime(settingBean.getNightModeEndTime()));
            }
        } else settingBean = new SystemSettingBean();
    }

    @Override
    public void getDeviceName(String deviceName) {
        oldName = deviceName;
        setupDeviceName.setRightText(deviceName);
    }

    @Override
    public void autoDisPlayConfig(boolean enableAutoDisPlay) {
        // Hides the whole auto-display block, not only its row, when the feature is off.
        layoutDisplay.setVisibility(enableAutoDisPlay ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNameIllegal() {
        showMsg(getString(R.string.device_name_not_legal));
        // Clears the input so a new name can be typed; the dialog stays open.
        commonInputDialog.clearText();
    }

    @Override
    public void onRenameSuccess(String newName) {
        oldName = newName;
        setupDeviceName.setRightText(newName);
        // The dialog closes only here, so an illegal name leaves it open for another try.
        commonInputDialog.dismiss();
        showMsg(getString(R.string.device_rename_success));
    }

    @Override
    public void onInitialComplete() {
        // Clears the stored name before leaving this screen.
        oldName = "";
        doBack();
    }

    @Override
    public void unbindDeviceFail() {
        // Only closes the progress dialog; no message is shown here.
        CommonProgressDialog.dismiss();
    }

    @Override
    public void showProgressDialog() {
        CommonProgressDialog.create(context).show();
    }

    @Override
    public void dismissProgressDialog() {
        CommonProgressDialog.dismiss();
    }

    @Override
    public void onNoDevice() {
        // Starts the bind flow, then finishes the hosting activity.
        BindUtils.startBind(context, true, true);
        activity.finish();
    }

    @Override
    public void showAdminMenu(boolean b) {
        // The admin rows are shown only when b is true. Each call also replaces the title bar's
        // right action, so the last call decides whether that action unbinds or removes the
        // device.
        setupReset.setVisibility(b ? View.VISIBLE : View.GONE);
        setUpShareDevice.setVisibility(b ? View.VISIBLE : View.GONE);
        if (b) {
            titleView.rightTitle(R.string.system_unbind);
            titleView.clickRight(v -> unbindDevice());
        } else {
            titleView.rightTitle(R.string.system_remove_device);
            titleView.clickRight(v -> removeDevice());
        }
    }

    @Override
    public void onTick(long minute, long second) {
        // Zero minutes and zero seconds clear the row instead of showing 00:00.
        if (minute == 0 && second == 0)
            setupTimingPause.setRightText("");
        else {
            String m;
            String s;
            // Each part below 10 is padded to two digits, so minute 5 and second 7 give 05:07.
            // Values of 10 or more are written as they are, so 125 minutes shows as 125.
            if (minute >= 10)
                m = "" + minute;
            else m = "0" + minute;
            if (second >= 10)
                s = "" + second;
            else s = "0" + second;
            setupTimingPause.setRightText(m + ":" + s);
        }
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
    public void onDestroyView() {
        super.onDestroyView();
        // destroy runs while the view is still attached, and detachView comes last.
        presenter.destroy();
        presenter.detachView();
    }

    private void unbindDevice() {
        // The confirm button closes the dialog before asking the presenter to unbind.
        commonAlertDialog = CommonAlertDialog.newInstance(getString(R.string.device_unbind_conform));
        commonAlertDialog.setOnButtonClickListener(new CommonAlertDialog.OnAlertDialogButtonClickListener() {
            @Override
            public void onCancelClick() {
                commonAlertDialog.dismiss();
            }

            @Override
            public void onConformClick() {
                commonAlertDialog.dismiss();
                presenter.unbindDevice();
            }
        });
        commonAlertDialog.show(activity.getFragmentManager(), CommonAlertDialog.class.getSimpleName());
    }

    private void renameDevice() {
        // The input is prefilled with the current name and limited to 20 characters.
        commonInputDialog = CommonInputDialog.newInstance(getString(R.string.device_set_name));
        commonInputDialog.setText(oldName);
        commonInputDialog.setLengthLimit(20);
        commonInputDialog.setOnInputDialogButtonClickListener(new CommonInputDialog.OnInputDialogButtonClickLister() {
            @Override
            public void onCancel() {
                commonInputDialog.dismiss();
            }

            @Override
            public void onConform(String content) {
                // Blank or whitespace-only input is ignored and the dialog stays open. A name
                // equal to oldName after trimming shows an error, and any other input goes to the
                // presenter untrimmed.
                if (!TextUtils.isEmpty(content.trim())) {
                    if (content.trim().equals(oldName))
                        showMsg(getString(R.string.rename_device_error));
                    else presenter.renameDevice(content);
                }
            }
        });
        commonInputDialog.show(activity.getFragmentManager(), CommonInputDialog.class.getSimpleName());
        commonInputDialog.requestFocus();
    }

    private void resetDevice() {
        // Builds its own local dialog with a separate title and content, shown under this class's
        // full name as its tag, instead of using the field shared by unbind and remove.
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setTitle(getString(R.string.reset_title));
        commonAlertDialog.setContent(getString(R.string.reset_alert));
        commonAlertDialog.setOnButtonClickListener(new CommonAlertDialog.OnAlertDialogButtonClickListener() {
            @Override
            public void onCancelClick() {
                commonAlertDialog.dismiss();
            }

            @Override
            public void onConformClick() {
                commonAlertDialog.dismiss();
                presenter.resetDevice();
            }
        });
        commonAlertDialog.show(activity.getFragmentManager(), SystemSettingFragment.class.getName());
    }

    private void removeDevice() {
        // Same flow as unbindDevice, but with the remove confirmation text and the presenter's
        // removeDevice call.
        commonAlertDialog = CommonAlertDialog.newInstance(getString(R.string.device_delete_conform));
        commonAlertDialog.setOnButtonClickListener(new CommonAlertDialog.OnAlertDialogButtonClickListener() {
            @Override
            public void onCancelClick() {
                commonAlertDialog.dismiss();
            }

            @Override
            public void onConformClick() {
                commonAlertDialog.dismiss();
                presenter.removeDevice();
            }
        });
        commonAlertDialog.show(activity.getFragmentManager(), CommonAlertDialog.class.getSimpleName());
    }

    /**
     * Turns a 24-hour "H:M" string into the am or pm text resource. The string must hold at least
     * two colon-separated integers, or split indexing or Integer.valueOf throws.
     */
    private String parseTime(String time) {
        String[] times = time.split(":");
        String result;
        int hour = Integer.valueOf(times[0]);
        int minute = Integer.valueOf(times[1]);
        // Hours after 12 drop by 12 and are padded, so 21:05 gives 09:05 in the pm string; exactly
        // 12 passes the original text unchanged, as with 12:45.
        if (hour >= 12) {
            if (hour > 12) {
                hour = hour - 12;
                String h;
                if (hour >= 10)
                    h = "" + hour;
                else h = "0" + hour;
                String m;
                if (minute >= 10)
                    m = "" + minute;
                else m = "0" + minute;
                result = getString(R.string.system_night_mode_pm, h + ":" + m);
            } else
                result = getString(R.string.system_night_mode_pm, time);
        } else {
            String m;
            if (minute >= 10)
                m = "" + minute;
            else m = "0" + minute;
            String h;
            // Midnight shows as 12, so 00:30 gives 12:30 in the am string, and 8:5 gives 08:05.
            if (hour == 0)
                h = "12";
            else if (hour >= 10)
                h = "" + hour;
            else h = "0" + hour;
            result = getString(R.string.system_night_mode_am, h + ":" + m);
        }
        return result;
    }

}
