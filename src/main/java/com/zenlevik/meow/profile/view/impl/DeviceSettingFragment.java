/*
 * Device settings screen that passes user actions to DeviceSettingPresenter and shows what the
 * presenter reports through DeviceSettingView. Rename, unbind, remove and reset each open a dialog
 * first, and only a confirm calls the presenter. The presenter's callbacks then update the name
 * text, switch admin items and the auto display row, or start the bind flow when there is no
 * device. oldName holds the last known name, so renaming to the same name is refused locally.
 */
package com.zenlevik.meow.profile.view.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.bind.BindUtils;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.profile.presenter.DeviceSettingPresenter;
import com.zenlevik.meow.profile.view.DeviceSettingView;
import com.zenlevik.meow.setting.system.view.impl.AutoDisplayFragment;
import com.zenlevik.meow.setting.system.view.impl.DeviceInfoFragment;
import com.zenlevik.meow.setting.system.view.impl.ShareDeviceFragment;
import com.zenlevik.meow.setting.system.view.impl.SystemSettingFragment;
import com.zenlevik.meow.widget.CommonAlertDialog;
import com.zenlevik.meow.widget.CommonInputDialog;
import com.zenlevik.meow.widget.CommonProgressDialog;
import com.zenlevik.meow.widget.SetupItemView;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

public class DeviceSettingFragment extends BaseFragment implements
        DeviceSettingView,
        SetupItemView.OnSetupItemClickListener {
    /**
     * Injected in setupFragmentComponent, attached to this view in initView, and destroyed in
     * onDestroy.
     */
    @Inject
    DeviceSettingPresenter deviceSettingPresenter;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.iv_edit_name)
    ImageView ivEditName;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    @BindView(R.id.set_up_share_device)
    SetupItemView setUpShareDevice;
    @BindView(R.id.set_up_reset)
    SetupItemView setUpReset;
    @BindView(R.id.set_device_info)
    SetupItemView setDeviceInfo;
    @BindView(R.id.set_auto_display)
    SetupItemView setAutoDisplay;
    @BindView(R.id.layout_auto_display)
    LinearLayout layoutAutoDisplay;
    @BindView(R.id.iv_device_logo)
    ImageView ivDeviceLogo;

    /**
     * Holds the latest confirm dialog from removeDevice or unbindDevice; the anonymous listener
     * dismisses it through this field.
     */
    private CommonAlertDialog commonAlertDialog;
    /**
     * Kept as a field because onNameIllegal and onRenameSuccess act on the dialog that
     * renameDevice opened.
     */
    private CommonInputDialog commonInputDialog;
    /**
     * Set by getDeviceName and onRenameSuccess; it prefills the rename dialog and is compared with
     * the trimmed input there.
     */
    private String oldName;

    public DeviceSettingFragment() {
    }


    /**
     * An empty Bundle is attached, so getArguments returns a Bundle with no keys.
     */
    public static DeviceSettingFragment newInstance() {
        Bundle args = new Bundle();
        DeviceSettingFragment fragment = new DeviceSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_device_setting;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        DaggerFragmentComponent.builder().applicationComponent(applicationComponent).build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        // The presenter's callbacks reach the screen only through this attached view.
        deviceSettingPresenter.attachView(this);
        titleView.centerTitle(R.string.title_system_setting);
        titleView.clickLeft(v -> doBack());
        // All four rows share this fragment as listener; onItemClicked tells them apart by view
        // id.
        setUpReset.setOnItemClickListener(this);
        setUpShareDevice.setOnItemClickListener(this);
        setAutoDisplay.setOnItemClickListener(this);
        setDeviceInfo.setOnItemClickListener(this);
    }

    @Override
    protected void init() {
        deviceSettingPresenter.init();
    }

    @Override
    public <U> Observable.Transformer<U, U> bindLifecycle() {
        return (Observable.Transformer) bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void onItemClicked(SetupItemView setupItemView, boolean isChecked) {
        // Share, info and auto display open a new fragment, while reset first asks for
        // confirmation. A row with any other id does nothing.
        switch (setupItemView.getId()) {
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
        }
    }

    @OnClick({R.id.iv_edit_name, R.id.tv_device_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_name:
                renameDevice();
                break;
            // Tapping the name text does nothing; only the edit icon opens the rename dialog.
            case R.id.tv_device_name:
                break;
        }
    }

    @Override
    public void getDeviceName(String deviceName) {
        // Stored so a later rename can prefill it and detect an unchanged name.
        oldName = deviceName;
        tvDeviceName.setText(deviceName);
    }

    @Override
    public void onNameIllegal() {
        showMsg(getString(R.string.device_name_not_legal));
        // Only the text is cleared, so the user can enter another name in the same dialog.
        commonInputDialog.clearText();
    }

    @Override
    public void onRenameSuccess(String newName) {
        // oldName is updated before the dialog closes, so the next rename is compared with the new
        // name.
        oldName = newName;
        tvDeviceName.setText(newName);
        commonInputDialog.dismiss();
        showMsg(getString(R.string.device_rename_success));
    }

    @Override
    public void showProgressDialog() {
        // The dialog is created and shown from the context; dismissProgressDialog closes it
        // through the class's static dismiss, without a reference kept here.
        CommonProgressDialog.create(context).show();
    }

    @Override
    public void dismissProgressDialog() {
        CommonProgressDialog.dismiss();
    }

    @Override
    public void onNoDevice() {
        // Starts the bind flow from this context and then finishes the hosting activity.
        BindUtils.startBind(context, true, true);
        activity.finish();
    }

    @Override
    public void autoDisPlayConfig(boolean isVisible) {
        // GONE removes the row from the layout instead of leaving blank space.
        layoutAutoDisplay.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void unbindDeviceFail() {
        // Only the progress dialog is closed; no message is shown.
        CommonProgressDialog.dismiss();
    }

    @Override
    public void showAdminMenu(boolean isAdmin) {
        // For an admin, the reset and share rows are shown and the bottom text reads unbind and
        // calls unbindDevice. Otherwise the rows are hidden and the text reads remove device and
        // calls removeDevice. Setting a listener replaces the previous one, so only the latest
        // role's action runs.
        setUpReset.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        setUpShareDevice.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        if (isAdmin) {
            tvUnbind.setText(R.string.system_unbind);
            tvUnbind.setOnClickListener(v -> unbindDevice());

        } else {
            tvUnbind.setText(R.string.system_remove_device);
            tvUnbind.setOnClickListener(v -> removeDevice());

        }
    }

    @Override
    public void onGetDeviceNameSuccess(String deviceName) {
        tvDeviceName.setText(deviceName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed after the base fragment's own teardown.
        deviceSettingPresenter.destroy();
    }

    private void removeDevice() {
        // Stored in the field because the listener below refers to it by that field.
        commonAlertDialog = CommonAlertDialog.newInstance(
                getString(R.string.device_delete_conform));
        commonAlertDialog.setOnButtonClickListener(
                new CommonAlertDialog.OnAlertDialogButtonClickListener() {
                    @Override
                    public void onCancelClick() {
                        commonAlertDialog.dismiss();
                    }

                    @Override
                    public void onConformClick() {
                        // The dialog closes before the presenter call, so it goes away whatever
                        // the request's outcome.
                        commonAlertDialog.dismiss();
                        deviceSettingPresenter.removeDevice();
                    }
                });
        commonAlertDialog.show(activity.getFragmentManager(),
                CommonAlertDialog.class.getSimpleName());
    }

    private void unbindDevice() {
        commonAlertDialog = CommonAlertDialog.newInstance(
                getString(R.string.device_unbind_conform));
        commonAlertDialog.setOnButtonClickListener(
                new CommonAlertDialog.OnAlertDialogButtonClickListener() {
                    @Override
                    public void onCancelClick() {
                        commonAlertDialog.dismiss();
                    }

                    @Override
                    public void onConformClick() {
                        commonAlertDialog.dismiss();
                        deviceSettingPresenter.unbindDevice();
                    }
                });
        commonAlertDialog.show(activity.getFragmentManager(),
                CommonAlertDialog.class.getSimpleName());
    }

    private void resetDevice() {
        // Unlike the other two confirms, this dialog is a local; the listener captures it as an
        // effectively final variable.
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setTitle(getString(R.string.reset_title));
        commonAlertDialog.setContent(getString(R.string.reset_alert));
        commonAlertDialog.setOnButtonClickListener(
                new CommonAlertDialog.OnAlertDialogButtonClickListener() {
                    @Override
                    public void onCancelClick() {
                        commonAlertDialog.dismiss();
                    }

                    @Override
                    public void onConformClick() {
                        // Reset runs only after this confirm.
                        commonAlertDialog.dismiss();
                        deviceSettingPresenter.resetDevice();
                    }
                });
        commonAlertDialog.show(activity.getFragmentManager(),
                SystemSettingFragment.class.getName());
    }

    private void renameDevice() {
        commonInputDialog = CommonInputDialog.newInstance(
                getString(R.string.device_set_name));
        // Prefilled with the current name; 16 is passed to setLengthLimit as the input limit.
        commonInputDialog.setText(oldName);
        commonInputDialog.setLengthLimit(16);
        commonInputDialog.setOnInputDialogButtonClickListener(
                new CommonInputDialog.OnInputDialogButtonClickLister() {
                    @Override
                    public void onCancel() {
                        commonInputDialog.dismiss();
                    }

                    @Override
                    public void onConform(String content) {
                        // The input is checked after trimming. Empty or all-space input is ignored
                        // and the dialog stays open. For example, " Cat " when oldName is "Cat"
                        // trims to "Cat" and shows rename_device_error.
                        if (!TextUtils.isEmpty(content.trim())) {
                            if (content.trim().equals(oldName)) {
                                showMsg(getString(R.string.rename_device_error));
                            } else {
                                // The dialog stays open until onRenameSuccess closes it, so an
                                // illegal name can be typed again. The input is passed as typed,
                                // without trimming.
                                deviceSettingPresenter.renameDevice(content);
                            }
                        }
                    }
                });
        commonInputDialog.show(activity.getFragmentManager(),
                CommonInputDialog.class.getSimpleName());
        // Focus is requested after show has handed the dialog to the fragment manager.
        commonInputDialog.requestFocus();
    }
}
