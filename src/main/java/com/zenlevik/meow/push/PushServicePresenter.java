/*
 * Turns the raw extra string of a push message into app actions. It parses the string into a
 * PushMessage and reads its order code. Codes from 100 to 110 go to AppStoreHelper, and the other
 * codes are routed by a switch to event bus posts, config syncs, a media broadcast, preference
 * changes or DeviceChangeHandler. The collaborators come in through the constructor, and the two
 * preference objects are built once there. destroy releases the event bus subscriptions.
 */
package com.zenlevik.meow.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenlevik.api.push.PushMessage;
import com.zenlevik.meow.bind.DeviceChangeHandler;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.preference.ConfigPreference;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.develop.pushtest.PushLogger;
import com.zenlevik.meow.event.BindSuccessEvent;
import com.zenlevik.meow.event.ForcedLogoutEvent;
import com.zenlevik.meow.event.UserGuideFinishEvent;
import com.zenlevik.meow.event.WifiConnectEvent;
import com.zenlevik.meow.setting.configsync.ConfigSyncManager;
import com.zenlevik.meow.store.AppStoreHelper;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PushServicePresenter {

    private static final String TAG = "PushPresenter";
    private Context context;
    private RxEventBus eventBus;
    private ConfigSyncManager configSyncManager;
    private AppStoreHelper appStoreHelper;
    private PushLogger pushLogger;


    private UserPreference userPreference;
    private ConfigPreference configPreference;
    private DeviceChangeHandler deviceRemovedHandler;

    /**
     * Builds UserPreference and ConfigPreference once here and keeps them in fields, so each
     * message reuses the same objects.
     */
    @Inject
    public PushServicePresenter(Context context,
                                RxEventBus eventBus,
                                ConfigSyncManager configSyncManager,
                                AppStoreHelper appStoreHelper,
                                PushLogger pushLogger,
                                PreferenceFactory preferenceFactory, DeviceChangeHandler deviceRemovedHandler) {
        this.context = context;
        this.eventBus = eventBus;
        this.configSyncManager = configSyncManager;
        this.appStoreHelper = appStoreHelper;
        this.pushLogger = pushLogger;
        this.deviceRemovedHandler = deviceRemovedHandler;

        this.userPreference = preferenceFactory.create(UserPreference.class);
        this.configPreference = preferenceFactory.create(ConfigPreference.class);
    }

    /**
     * A null or empty extra only writes a log line. A parse failure leaves message null, and that
     * is logged as well. Either way nothing is dispatched.
     */
    @SuppressWarnings("CheckResult")
    public void handlePushMessage(String extra) {

        if (TextUtils.isEmpty(extra)) {
            StockholmLogger.d(TAG, "extra is null.");
        } else {
            PushMessage message = null;
            // Starts at zero, which equals BIND_SUCCESS. It only matters if parsing gets as far as
            // creating a message.
            int order = 0;
            try {
                message = PushMessage.get(extra);
                order = message.getOrder();
            } catch (Exception e) {
                e.printStackTrace();
                StockholmLogger.e(TAG, e.getMessage());
            }
            if (message == null) {
                StockholmLogger.d(TAG, "message is null.");
            } else {
                StockholmLogger.d(TAG, "order:" + order);
                // orders 100..110 belong to the app store
                if (order >= 100 && order <= 110) {
                    appStoreHelper.handlePushOrder(order, message.getPackageName());
                } else {
                    switch (order) {
                        case Order.BIND_SUCCESS:
                            eventBus.post(new BindSuccessEvent());
                            break;
                        case Order.WIFI_RECONNECT:
                            eventBus.post(new WifiConnectEvent());
                            break;
                        // The addition must be JSON with a phoneNumber field. The logout event is
                        // posted only when that number equals the stored phone number, and a null
                        // stored number never matches. Bad or missing JSON ends in a log line
                        // only.
                        case Order.FORCED_LOGOUT:
                            String addition = message.getAddition();
                            try {
                                JSONObject jsonObject = new JSONObject(addition);
                                String forceLogoutUserPhoneNumber = jsonObject.getString("phoneNumber");
                                String myPhoneNumber = userPreference.getPhoneNumber();
                                if (forceLogoutUserPhoneNumber.equals(myPhoneNumber)) {
                                    eventBus.post(new ForcedLogoutEvent());
                                }
                            } catch (JSONException e) {
                                StockholmLogger.e(TAG, e.toString());
                            } catch (NullPointerException e) {
                                StockholmLogger.e(TAG, "forcedLogout: addition is null");
                            }
                            break;
                        // Logs the whole raw extra string, not the parsed message.
                        case Order.PUSH_TEST:
                            pushLogger.logPush(extra);
                            break;
                        case Order.SYNC_CONFIG:
                            configSyncManager.syncAppConfig(message.getPackageName());
                            break;
                        case Order.SYNC_ALARM:
                            configSyncManager.syncClockAlarms();
                            break;
                        // Only the package name goes into the broadcast. Other parts of the
                        // message are not passed on.
                        case Order.AUDIO_CONTENT_UPDATE: {
                            Intent intent = new Intent("action.stockholm.plugin.sync.media.state");
                            intent.putExtra("key_package_name", message.getPackageName());
                            context.sendBroadcast(intent);
                            break;
                        }
                        case Order.DEVICE_ADD_ORDER: {
                            deviceRemovedHandler.onDeviceAdd();
                            break;
                        }
                        // Action 0 marks removal of the active device and action 1 marks removal
                        // from the bound device list. Both read the device name in
                        // onDeviceRemoved.
                        case Order.ACTIVE_DEVICE_REMOVED_ORDER: {
                            onDeviceRemoved(0, message);
                            break;
                        }
                        case Order.LIST_DEVICE_REMOVED_ORDER: {
                            onDeviceRemoved(1, message);
                            break;
                        }
                        // Sets the stored flag before posting the event, so a listener reading
                        // ConfigPreference sees the guide as already finished.
                        case Order.DEVICE_USER_GUIDE_FINISH:
                            configPreference.setShowDeviceGuide(false);
                            eventBus.post(new UserGuideFinishEvent());
                            break;
                        // Any code without a case, in or out of the known Order values, is dropped
                        // without a log line.
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Reads deviceName from the JSON addition and passes it on with the action code. If the JSON
     * is malformed, lacks the field or is null, the error is logged and the handler is not called.
     */
    private void onDeviceRemoved(int action, PushMessage pushMessage) {
        try {
            String addition = pushMessage.getAddition();
            JSONObject jsonObject = new JSONObject(addition);
            String srcDeviceName = jsonObject.getString("deviceName");
            deviceRemovedHandler.onDeviceRemoved(action, srcDeviceName);
        } catch (JSONException e) {
            StockholmLogger.e(TAG, "onDeviceRemoved: " + e.toString());
        } catch (NullPointerException e) {
            StockholmLogger.e(TAG, "onDeviceRemoved: addition is null");
        }
    }

    /**
     * Calls unsubscribe on the shared event bus. The presenter does no other cleanup.
     */
    public void destroy() {
        eventBus.unsubscribe();
    }
}
