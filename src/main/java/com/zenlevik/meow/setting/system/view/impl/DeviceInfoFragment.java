/*
 * Screen showing device and ROM version details, acting as the view half of a presenter pair.
 * Dagger injects the presenter; initView attaches this fragment and init asks the presenter to
 * load, which replies through onRomInfoGet and getDeviceConfig. getDeviceConfig records whether
 * auto display is already enabled, and clickModel combines that flag with a tap counter and
 * timestamp to unlock the setting through the presenter after a burst of quick taps. onDestroy
 * hands teardown to the presenter.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.api.rom.RomInfoResp;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.setting.system.presenter.DeviceInfoPresenter;
import com.zenlevik.meow.setting.system.view.DeviceInfoView;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

public class DeviceInfoFragment extends BaseFragment implements DeviceInfoView {
    public static DeviceInfoFragment newInstance() {
        Bundle args = new Bundle();
        DeviceInfoFragment fragment = new DeviceInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_device_model)
    TextView tvDeviceModel;
    @BindView(R.id.tv_device_rom_version)
    TextView tvDeviceRomVersion;
    @BindView(R.id.tv_device_app_version)
    TextView tvDeviceAppVersion;
    @Inject
    DeviceInfoPresenter deviceInfoPresenter;

    /**
     * Set only by getDeviceConfig; while true, taps on the model row are ignored.
     */
    private boolean enableAutoDisplay;
    /**
     * Largest gap in milliseconds between two taps for the second tap to count toward the unlock.
     */
    private static final long MIN_CLICK_INTERVAL = 600;
    private long lastClickTime = 0;
    /**
     * Compared with clickCount for equality, so the unlock fires once per burst and taps past four
     * add nothing more.
     */
    private static final long ENABLE_COUNT = 4;
    private int clickCount = 0;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_device_version;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        // Must be attached before presenter.init() runs so the presenter's replies have a target.
        deviceInfoPresenter.attachView(this);
        titleView.centerTitle(R.string.system_device_info);
        titleView.clickLeft(v -> doBack());
    }

    @Override
    protected void init() {
        deviceInfoPresenter.init();
    }


    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {

    }

    // Repeated quick taps on the model row unlock the auto display setting
    @OnClick(R.id.layout_device_model)
    void clickModel() {
        // lastClickTime starts at 0, so the first tap sees a huge gap and resets the count; each
        // later tap under 600 ms after the one before adds one. Taps at 0, 300, 600, 900 and 1200
        // ms give counts 0, 1, 2, 3, 4, and the fifth tap fires the unlock.
        if (!enableAutoDisplay) {
            long currentClickTime = System.currentTimeMillis();
            long elapsedTime = currentClickTime - lastClickTime;
            // Updated on every tap, so each gap is measured from the previous tap rather than from
            // the start of the burst.
            lastClickTime = currentClickTime;
            if (elapsedTime < MIN_CLICK_INTERVAL) {
                clickCount += 1;
                if (ENABLE_COUNT == clickCount) {
                    ToastUtil.showShort(context, getString(R.string.auto_display_enable_tip));
                    deviceInfoPresenter.enableAutoDisplay();
                }
            } else {
                // A slow tap starts a new burst from zero and is not counted itself.
                clickCount = 0;
            }
        }
    }

    @Override
    public void onRomInfoGet(RomInfoResp romInfoResp) {
        // The version label gets a fixed string; the app and ROM rows come from the response,
        // which must not be null.
        tvVersion.setText(getString(R.string.system_version));
        tvDeviceAppVersion.setText(romInfoResp.getVersionName());
        tvDeviceRomVersion.setText(romInfoResp.getVersion());
    }

    @Override
    public void getDeviceConfig(boolean enableAutoDisplay) {
        this.enableAutoDisplay = enableAutoDisplay;
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            // Delegates to the no-argument dialog methods, which this class does not declare.
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown is handed to the presenter after the base class has finished its own destroy.
        deviceInfoPresenter.onDestroy();
    }
}
