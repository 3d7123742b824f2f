/*
 * Drives the profile detail screen: the device list, username edits, logout, WeChat bind and
 * unbind, and switching the operating device. Results reach the view through three routes. Network
 * calls are run through applySchedulers and the view's lifecycle binding. Bus events cover avatar,
 * phone and WeChat binding. Listener callbacks come from LogoutHelper and InitialManager, which
 * the constructor points at this presenter. A device switch travels through all three: the switch
 * request, then InitialManager.getBindDevices, then onInitialComplete, which reloads the list and
 * posts a DeviceChangeEvent. Because every path calls getMvpView(), the view must be attached
 * before init() and the action methods are used.
 */
package com.zenlevik.meow.profile.presenter;

import android.content.Context;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.api.account.UpdateUserReq;
import com.zenlevik.api.account.UserBean;
import com.zenlevik.api.setting.system.SwitchDeviceReq;
import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.LogoutHelper;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.db.model.DeviceModel;
import com.zenlevik.meow.db.repository.DeviceRepository;
import com.zenlevik.meow.event.BindWeChatEvent;
import com.zenlevik.meow.event.DeviceChangeEvent;
import com.zenlevik.meow.event.EditAvatarEvent;
import com.zenlevik.meow.event.EditPhoneNumberEvent;
import com.zenlevik.meow.event.EditUsernameEvent;
import com.zenlevik.meow.profile.view.ProfileDetailView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProfileDetailPresenter extends
        BasePresenter<ProfileDetailView> implements LogoutHelper.Listener, InitialManager.InitialListener {

    private static final String TAG = "ProfileDetailPresenter";

    private RxEventBus eventBus;
    private Context context;
    private AccountService accountService;
    private UserPreference userPreference;
    private LogoutHelper logoutHelper;
    private SystemService systemService;
    private DeviceRepository deviceRepository;
    private InitialManager initialManager;

    @Inject
    public ProfileDetailPresenter(Context context, RxEventBus eventBus, PreferenceFactory preferenceFactory,
                                  AccountService accountService, LogoutHelper logoutHelper, SystemService systemService,
                                  InitialManager initialManager, DeviceRepository deviceRepository) {
        this.context = context;
        this.eventBus = eventBus;
        this.accountService = accountService;
        this.logoutHelper = logoutHelper;
        this.systemService = systemService;
        this.initialManager = initialManager;
        // Registers this presenter so that logout() results come back through onLogout.
        this.logoutHelper.setListener(this);
        this.deviceRepository = deviceRepository;
        userPreference = preferenceFactory.create(UserPreference.class);
        // Registers this presenter so that InitialManager reports through onInitialComplete,
        // onInitialFiled and onHasNoDevice; changeDevice relies on this.
        initialManager.setListener(this);
    }

    /**
     * Subscribes first and then loads devices. Bus events that arrive after init() therefore reach
     * the view, while destroy() removes those subscriptions.
     */
    public void init() {
        registerEventBus();
        getAllDevices();
    }

    private void registerEventBus() {
        eventBus.subscribe(BindWeChatEvent.class, event -> getMvpView().bindSuccess(event.getResp()));
        eventBus.subscribe(EditPhoneNumberEvent.class, event -> getMvpView().updatePhoneSuccess(event.getPhoneNumber()));
        eventBus.subscribe(EditAvatarEvent.class,event -> getMvpView().updateAvatarSuccess(event.getAvatarUrl()));
    }

    /**
     * Lists every stored device except the one currently operated. Each uuid blob is decoded as a
     * String with the platform charset and compared with the stored operating id. For example,
     * devices A and B with operating id A yield [B]. A null repository result yields an empty
     * list, and the view always receives a list.
     */
    public void getAllDevices() {
        List<DeviceModel> deviceModelList = deviceRepository.getAllDevices();
        String deviceMac = userPreference.getOperatingDeviceId();
        List<DeviceModel> list = new ArrayList<>();
        if (null != deviceModelList) {
            for (DeviceModel model : deviceModelList) {
                String uuid = new String(model.uuid.getBlob());
                if (!uuid.equals(deviceMac)) {
                    list.add(model);
                }
            }
        }
        getMvpView().getDeviceListSuccess(list);
    }

    public void updateUsername(String username) {
        UserBean userBean = new UserBean();
        userBean.setUsername(username);

        UpdateUserReq updateUserReq = new UpdateUserReq();
        updateUserReq.setUser(userBean);

        // The stored name and the EditUsernameEvent change only on a successful response. An
        // unsuccessful response shows nothing, while a thrown error shows its text.
        accountService.updateUser(updateUserReq)
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    if (resp.isSuccessful()) {
                        getMvpView().showMsg(context.getString(R.string.profile_update_user_name_success));
                        getMvpView().updateNameSuccess();
                        userPreference.setUserName(username);
                        // ProfilePresenter subscribes to EditUsernameEvent on its RxEventBus to
                        // refresh the name it displays.
                        eventBus.post(new EditUsernameEvent(username));
                    }
                }, e -> {
                    e.printStackTrace();
                    getMvpView().showMsg(e.toString());
                });
    }

    /**
     * The outcome is not returned here; it comes back through onLogout with a success flag that
     * picks the message string.
     */
    public void logout() {
        logoutHelper.logout();
    }

    @Override
    public void onLogout(boolean success) {
        if (success) {
            getMvpView().logout(true, context.getString(R.string.logout_success));
        } else {
            getMvpView().logout(false, context.getString(R.string.logout_error));
        }
    }

    /**
     * Only sends the authorization request. The view learns the result when a BindWeChatEvent
     * arrives through the subscription made in registerEventBus.
     */
    public void bindWeChat() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "weChat_state_bind";
        AppApplication.wxApi.sendReq(req);
    }

    public void unbindWeChat() {
        accountService.unbindWechat()
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    // The view is told the outcome either way, but the stored WeChat name is
                    // cleared only when the server accepted the unbind.
                    getMvpView().unBindFinish(resp.isSuccessful());
                    if (resp.isSuccessful()) {
                        userPreference.setWeChatName("");
                    }
                }, e -> {
                    StockholmLogger.e(TAG, e.toString());
                    getMvpView().unBindFinish(false);
                });
    }

    /**
     * The progress dialog is shown before the request and hidden on both the response and the
     * error path. On success the new operating device is stored and getBindDevices(true) is
     * called, whose result arrives in onInitialComplete or onInitialFiled.
     */
    public void changeDevice(DeviceModel deviceModel){

        getMvpView().showProgressDialog(true);

        String uuid = new String(deviceModel.uuid.getBlob());
        systemService.switchDevice(new SwitchDeviceReq(uuid))
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    getMvpView().showProgressDialog(false);
                    if (resp.isSuccessful()){
                        userPreference.setOperatingDeviceName(deviceModel.name);
                        // Decoded the same way as in getAllDevices, so the next list reload leaves
                        // this device out.
                        userPreference.setOperatingDeviceId(new String(deviceModel.uuid.getBlob()));
                        userPreference.setOperatingDeviceOwnership(deviceModel.ownership);

                        initialManager.getBindDevices(true);
                    }else {
                        getMvpView().onChangeDeviceFail();
                    }
                }, e -> {
                    getMvpView().onChangeDeviceFail();
                    getMvpView().showProgressDialog(false);
                });
    }

    /**
     * Drops the bus subscriptions made in init().
     */
    public void destroy() {
        eventBus.unsubscribe();
    }

    @Override
    public void onInitialComplete(boolean showDeviceGuide) {
        getMvpView().refreshView();
        getAllDevices();
        eventBus.post(new DeviceChangeEvent(false,false));
    }

    @Override
    public void onInitialFiled() {
        // A failed initial load after a switch is shown to the user as a failed device change.
        getMvpView().onChangeDeviceFail();
    }

    @Override
    public void onHasNoDevice() {

    }
}
