/*
 * Drives a device settings screen: it fills the view from stored preferences (device name,
 * auto-display flag, admin menu) and sends rename, unbind, remove and reset requests through the
 * remote services. After a successful unbind, remove or reset, it deletes the device from the
 * local DeviceRepository. Then it either asks InitialManager to reload bound devices or, when none
 * remain, blanks the stored device name and id and tells the view. The constructor makes this
 * presenter InitialManager's listener, so the reload's completion comes back through
 * onInitialComplete. init subscribes to the event bus and destroy unsubscribes.
 */
package com.zenlevik.meow.profile.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.data.Blob;
import com.zenlevik.api.bind.BindService;
import com.zenlevik.api.setting.system.RenameDeviceReq;
import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.errorcode.ErrorCode;
import com.zenlevik.meow.common.preference.AppConfigPreference;
import com.zenlevik.meow.common.preference.ConfigPreference;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.db.model.DeviceModel;
import com.zenlevik.meow.db.repository.AppStoreRepository;
import com.zenlevik.meow.db.repository.DeviceRepository;
import com.zenlevik.meow.event.DeviceChangeEvent;
import com.zenlevik.meow.event.EnableAutoDisplayEvent;
import com.zenlevik.meow.event.FinishHomeEvent;
import com.zenlevik.meow.profile.view.DeviceSettingView;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class DeviceSettingPresenter extends BasePresenter<DeviceSettingView>
        implements InitialManager.InitialListener {
    private static final String TAG = "DeviceSettingPresenter";
    private Context context;
    private SystemService systemService;
    private DeviceRepository deviceRepository;
    private RxEventBus eventBus;
    private AppStoreRepository appRepository;
    private InitialManager initialManager;
    private BindService bindService;
    private UserPreference userPreference;
    private ConfigPreference configPreference;
    private AppConfigPreference appConfigPreference;

    @Inject
    public DeviceSettingPresenter(Context context
            , PreferenceFactory preferenceFactory
            , SystemService systemService
            , DeviceRepository deviceRepository
            , RxEventBus eventBus
            , AppStoreRepository appRepository
            , InitialManager initialManager
            , BindService bindService) {
        this.context = context;
        this.systemService = systemService;
        this.deviceRepository = deviceRepository;
        this.eventBus = eventBus;
        this.appRepository = appRepository;
        this.initialManager = initialManager;
        this.bindService = bindService;
        this.userPreference = preferenceFactory.create(UserPreference.class);
        this.configPreference = preferenceFactory.create(ConfigPreference.class);
        this.appConfigPreference = preferenceFactory.create(AppConfigPreference.class);
        // Because this presenter is the listener, the getBindDevices(true) calls made after a
        // delete report back through onInitialComplete, onHasNoDevice or onInitialFiled below.
        initialManager.setListener(this);
    }

    public void init() {
        String deviceName = userPreference.getOperatingDeviceName();
        getMvpView().getDeviceName(deviceName);
        getMvpView().autoDisPlayConfig(configPreference.enableAutoDisplay());
        // Only an ownership value of exactly 1 shows the admin menu; any other value hides it.
        getMvpView().showAdminMenu(userPreference.getOperatingDeviceOwnership() == 1);
        registerEventBus();
    }

    private void registerEventBus() {
        // Re-reads the preference rather than using the event, so the view always shows the stored
        // auto-display setting.
        eventBus.subscribe(EnableAutoDisplayEvent.class, enableAutoDisplayEvent -> {
            getMvpView().autoDisPlayConfig(configPreference.enableAutoDisplay());
        });
        // DeviceChangeEvent is the type posted by renameDevice and onInitialComplete, so this
        // handler re-reads the name after either.
        eventBus.subscribe(DeviceChangeEvent.class, deviceChangeEvent -> {
            refreshDevice();
        });
    }

    /**
     * Falls back to the default device name when the stored name is null or empty, for example
     * after clearDeviceInfo has blanked it.
     */
    private void refreshDevice() {
        String deviceName = context.getString(R.string.default_device_name);
        if (!TextUtils.isEmpty(userPreference.getOperatingDeviceName())) {
            deviceName = userPreference.getOperatingDeviceName();
        }
        getMvpView().onGetDeviceNameSuccess(deviceName);
    }

    public void unbindDevice() {
        getMvpView().showProgressDialog();
        // The list and device id are read before the request, so the result is applied to the
        // device that was operated when the user acted, and the list still counts that device.
        List<DeviceModel> deviceList = deviceRepository.getAllDevices();
        final String deviceMac = userPreference.getOperatingDeviceId();
        bindService.unbind()
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    getMvpView().dismissProgressDialog();
                    // Both the HTTP status and the body's success flag must hold; if either fails,
                    // the view gets the delete-fail message.
                    if (resp.isSuccessful() && resp.body().isSuccess()) {
                        deviceRepository.deleteDevice(new Blob(deviceMac.getBytes()));
                        // The list predates the delete, so a size of 1 means the unbound device
                        // was the last one. For example, with 3 devices, 2 remain and the bound
                        // list is reloaded instead.
                        if ((deviceList.size() - 1) == 0) {
                            clearDeviceInfo();
                            getMvpView().onNoDevice();
                        } else {
                            initialManager.getBindDevices(true);
                        }

                    } else {
                        getMvpView().unbindDeviceFail();
                        getMvpView().showMsg(context.getString(R.string.device_delete_fail));
                    }
                }, e -> {
                    StockholmLogger.e(TAG, e.toString());
                    getMvpView().unbindDeviceFail();
                    getMvpView().dismissProgressDialog();
                });
    }

    /**
     * Same flow as unbindDevice but through BindService.removeDevice. The order of onNoDevice and
     * clearDeviceInfo is reversed here.
     */
    public void removeDevice() {
        List<DeviceModel> deviceList = deviceRepository.getAllDevices();
        final String deviceMac = userPreference.getOperatingDeviceId();
        getMvpView().showProgressDialog();
        bindService.removeDevice()
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle()).subscribe(resp -> {
            getMvpView().dismissProgressDialog();
            // An HTTP failure shows the delete-fail message. A successful HTTP response whose body
            // reports failure only dismisses the dialog.
            if (resp.isSuccessful()) {
                if (resp.body().isSuccess()) {
                    if (resp.isSuccessful()) {
                        deviceRepository.deleteDevice(new Blob(deviceMac.getBytes()));
                        if ((deviceList.size() - 1) == 0) {
                            getMvpView().onNoDevice();
                            clearDeviceInfo();

                        } else {
                            initialManager.getBindDevices(true);
                        }
                    } else {
                        getMvpView().unbindDeviceFail();
                        getMvpView().showMsg(context.getString(R.string.device_delete_fail));
                    }
                }
            } else {
                getMvpView().unbindDeviceFail();
                getMvpView().showMsg(context.getString(R.string.device_delete_fail));
            }
        }, e -> {
            getMvpView().unbindDeviceFail();
            getMvpView().showMsg(context.getString(R.string.device_delete_fail));
            StockholmLogger.e(TAG, "removeDevice: " + e.toString());
        });
    }

    /**
     * The name is checked locally before any request. For example, "Living Room 2" passes and
     * "Room-2" fails on the hyphen. An empty name also passes, because the pattern ends in "*".
     */
    public void renameDevice(final String name) {
        // letters, digits, underscore, CJK characters and whitespace only
        String check = "^[a-zA-Z0-9_\\u4e00-\\u9fa5\\s]*$";

        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(name);
        if (!matcher.matches()) {
            getMvpView().onNameIllegal();
        } else {
            systemService.renameDevice(new RenameDeviceReq(name))
                    .compose(applySchedulers())
                    .compose(getMvpView().bindLifecycle())
                    .subscribe(renameDeviceResp -> {
                        // The repository, the stored name and the view are all updated before the
                        // DeviceChangeEvent is posted, so subscribers that read the preference
                        // already see the new name.
                        if (renameDeviceResp.isSuccessful() && renameDeviceResp.body().isSuccess()) {
                            deviceRepository.updateDeviceName(userPreference.getOperatingDeviceId(), name);
                            userPreference.setOperatingDeviceName(name);
                            getMvpView().onRenameSuccess(name);
                            eventBus.post(new DeviceChangeEvent(true, false));
                        } else {
                            getMvpView().showMsg(context.getString(R.string.device_rename_fail));
                        }
                    }, e -> StockholmLogger.e(TAG, "change device name fail:" + e.getMessage()));
        }

    }

    public void resetDevice() {
        getMvpView().showProgressDialog();
        // If no response arrives within 30 seconds, the error branch runs and dismisses the dialog
        // without a message.
        systemService.resetDevice()
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .timeout(30, TimeUnit.SECONDS)
                .subscribe(resp -> {
                    getMvpView().dismissProgressDialog();
                    if (resp.isSuccessful()) {
                        if (resp.body().isSuccess()) {
                            ToastUtil.showShort(context, context.getString(R.string.device_reset_success));
                            // Local cleanup runs only after the server's body reports success.
                            removeDeviceInfo();
                        } else {
                            // Maps the body's error code to a user-facing message through
                            // ErrorCode.
                            getMvpView().showMsg(ErrorCode.getMessage(context,resp.body().getErrorCode()));
                        }
                    } else {
                        getMvpView().showMsg(context.getString(R.string.device_delete_fail));
                    }
                }, e -> {
                    getMvpView().dismissProgressDialog();
                    StockholmLogger.e(TAG, "reset device error:" + e.getMessage());
                });
    }


    /**
     * Reads the device list before deleting the operating device, and clears the whole app store
     * repository. It then looks for the operating device in that list by turning each uuid blob
     * back into a string and comparing it with the stored id.
     */
    private void removeDeviceInfo() {
        List<DeviceModel> deviceModels = deviceRepository.getAllDevices();
        final String deviceMac = userPreference.getOperatingDeviceId();
        Blob deviceId = new Blob(deviceMac.getBytes());
        deviceRepository.deleteDevice(deviceId);
        appRepository.clearAll();
        // Walks backwards and stops at the first match, so at most one entry is removed. For
        // example, with [A, B] and operating B: i=1 matches, [A] remains, and the bound list is
        // reloaded. If nothing matches, neither the reload nor onNoDevice runs.
        for (int i = deviceModels.size() - 1; i >= 0; i--) {
            String mac = new String(deviceModels.get(i).uuid.getBlob());
            if (mac.equals(deviceMac)) {
                deviceModels.remove(i);
                if (deviceModels.size() > 0) {
                    initialManager.getBindDevices(true);
                } else {
                    clearDeviceInfo();
                    getMvpView().onNoDevice();
                    // FinishHomeEvent is posted only when the reset removed the last device.
                    eventBus.post(new FinishHomeEvent());
                }
                break;
            }
        }
    }

    /**
     * Blanks rather than removes the stored values, which refreshDevice and onInitialComplete both
     * treat as "no name".
     */
    private void clearDeviceInfo() {
        userPreference.setOperatingDeviceName("");
        userPreference.setOperatingDeviceId("");
    }

    /**
     * Releases the subscriptions made in registerEventBus.
     */
    public void destroy() {
        eventBus.unsubscribe();
    }

    @Override
    public void onInitialComplete(boolean showDeviceGuide) {
        // Every completed reload is broadcast as a DeviceChangeEvent, which this presenter's own
        // subscription also handles through refreshDevice.
        eventBus.post(new DeviceChangeEvent(false, false));
        // Unlike refreshDevice, there is no default-name fallback: an empty stored name leaves the
        // view unchanged.
        if (!TextUtils.isEmpty(userPreference.getOperatingDeviceName())){
            String deviceName = userPreference.getOperatingDeviceName();
            getMvpView().onGetDeviceNameSuccess(deviceName);
        }
        getMvpView().showAdminMenu(userPreference.getOperatingDeviceOwnership() ==1);
    }

    @Override
    public void onHasNoDevice() {

    }

    @Override
    public void onInitialFiled() {

    }
}
