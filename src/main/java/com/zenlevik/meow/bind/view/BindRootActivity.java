/*
 * Hosts the device binding flow: its fragments, the four-step indicator at the top, and the
 * Bluetooth and Wi-Fi hotspot links to the device. onCreate injects the helpers, loads
 * BindGuideFragment, reads the intent flags, and marks binding as in progress in BindPreference.
 * It also registers listeners that turn link events into RxEventBus posts for the fragments.
 * Bluetooth discovery is tried first; finding no device, or a third failed connect, falls back to
 * scanning for the device hotspot. Fragments store Wi-Fi credentials with updateBindInfo and later
 * call sendBindInfo, which sends them over whichever link is up; onDestroy releases both links and
 * clears the binding flag.
 */
package com.zenlevik.meow.bind.view;

import android.bluetooth.BluetoothDevice;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.morgoo.helper.Log;
import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseSupportActivity;
import com.zenlevik.meow.base.FragmentAnimation;
import com.zenlevik.meow.bind.BindInfo;
import com.zenlevik.meow.bind.BindPreference;
import com.zenlevik.meow.bind.BindUtils;
import com.zenlevik.meow.bind.SyncBindState;
import com.zenlevik.meow.bind.bluetooth.BluetoothHelper;
import com.zenlevik.meow.bind.bluetooth.BluetoothMessage;
import com.zenlevik.meow.bind.event.APConnectFailEvent;
import com.zenlevik.meow.bind.event.BluetoothMultiDeviceEvent;
import com.zenlevik.meow.bind.event.ConnectedEvent;
import com.zenlevik.meow.bind.event.DeviceConnectFailEvent;
import com.zenlevik.meow.bind.wifi.WiFiHelper;
import com.zenlevik.meow.bind.wifi.WifiMessage;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.CommonUtils;
import com.zenlevik.meow.common.utils.NetworkUtils;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerActivityComponent;
import com.zenlevik.meow.event.BindSuccessEvent;
import com.zenlevik.meow.widget.CommonAlertDialog;

import java.util.List;

import javax.inject.Inject;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class BindRootActivity extends BaseSupportActivity {

    private static final String TAG = "MeowBind.BindRoot";

    /**
     * Values of connect, which stays 0 until a link is up; only CONNECT_AP makes isApConnect true.
     */
    private static final int CONNECT_BLE = 1;
    private static final int CONNECT_AP = 2;

    private String wifiName;
    private String wifiPassword;
    /**
     * Package-private so BindResultFragment can read it; true makes a successful bind save the
     * Wi-Fi credentials.
     */
    boolean rememberPassword = true;

    private boolean bindDevice; // bind wifi or new device
    private boolean bindNewDevice;
    private int connect;

    /**
     * Cleared by doBluetoothDiscovery and set once a finished discovery is handled, so repeated
     * finish callbacks are ignored.
     */
    private boolean discoveryFinish;
    private int bleConnectRetryCount;
    private BluetoothDevice tmpBluetoothDevice;

    /**
     * Each array lists the four step views in order, so index i in tvSteps, cbs and horizonViews
     * refers to the same step.
     */
    @BindViews({R.id.tv_step_1, R.id.tv_step_2, R.id.tv_step_3, R.id.tv_step_4})
    TextView[] tvSteps;
    @BindViews({R.id.cb_first, R.id.cb_second, R.id.cb_third, R.id.cb_forth})
    View[] cbs;
    @BindViews({R.id.v_useless, R.id.v_first, R.id.v_second, R.id.v_third})
    View[] horizonViews;

    @Inject
    BluetoothHelper bluetoothHelper;
    @Inject
    WiFiHelper wifiHelper;
    @Inject
    RxEventBus eventBus;
    @Inject
    PreferenceFactory preferenceFactory;
    @Inject
    SyncBindState syncBindState;

    List<String> scanWiFiList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_out_right);
        super.onCreate(savedInstanceState);

        ApplicationComponent appComponent = ((AppApplication) getApplication()).getApplicationComponent();
        DaggerActivityComponent.builder().applicationComponent(appComponent).build().inject(this);

        setContentView(R.layout.activity_bind_root);
        loadRootFragment(R.id.bind_root_container, BindGuideFragment.newInstance());
        // Binding must follow setContentView, since the step views are looked up in the content
        // layout.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(null);

        processIntentExtras();

        // Reset to false in onDestroy, so the flag is true only while this activity lives.
        preferenceFactory.create(BindPreference.class).setBinding(true);

        // The Bluetooth listener is registered only if Bluetooth is already on; otherwise
        // bluetoothHelper is not initialised here.
        if (BindUtils.isBluetoothOn()) {
            initBluetoothHelper();
        }

        wifiHelper.init(new WiFiHelper.WiFiListener() {
            @Override
            public void onStatusChanged(int status) {
                StockholmLogger.d(TAG, "onStatusChanged:" + status);
                // Status 5 records the hotspot as the active link and reports a connection; status
                // 6 reports a hotspot failure with count 1; other values are only logged.
                if (status == 5) {
                    connect = CONNECT_AP;
                    eventBus.post(new ConnectedEvent());
                } else if (status == 6) {
                    eventBus.post(new APConnectFailEvent(1));
                }
            }

            @Override
            public void onMessageReceive(String msg) {
                StockholmLogger.d(TAG, "Wi-Fi onMessageReceive|" + msg);
                // bind user success then connect input network.
                WifiMessage message = WifiMessage.get(msg);
                // Messages that get cannot parse, which come back as null, and messages that are
                // not responses are dropped.
                if (null == message || !message.isResponse())
                    return;

                // Command 1000 carries the device uuid. The phone first leaves the hotspot for the
                // entered network, then syncBindState starts with that uuid. Its callback posts
                // BindSuccessEvent and stops the sync.
                if (message.getCommand() == 1000) {
                    connectInputNetwork();

                    String uuid = message.getData();
                    syncBindState.start(uuid, () -> {
                        eventBus.post(new BindSuccessEvent());
                        syncBindState.stop();
                    });
                }
            }

            @Override
            public void onScanMeowHotspotFail(int count) {
                eventBus.post(new APConnectFailEvent(count));
            }
        });
    }

    void initBluetoothHelper() {
        bluetoothHelper.init(new BluetoothHelper.BluetoothListener() {
            @Override
            public void onDeviceDiscovery(BluetoothDevice device) {
                StockholmLogger.d(TAG, "onDeviceDiscovery| " + device.getName() + "-" + device.getAddress());
            }

            @Override
            public void onDeviceDiscoveryFinish(List<BluetoothDevice> list) {
                StockholmLogger.d(TAG, "onDeviceDiscoveryFinish. " + list.size());
                // Only the first finished discovery is handled.
                if (!discoveryFinish) {
                    handleBluetoothDiscoveryFinish(list);
                    discoveryFinish = true;
                }
            }

            @Override
            public void onDeviceConnecting() {
                StockholmLogger.d(TAG, "onDeviceConnecting.");
            }

            @Override
            public void onDeviceConnected() {
                StockholmLogger.d(TAG, "onDeviceConnected.");
                connect = CONNECT_BLE;

                // BLE 远程设备发现成功连接后，停止 Wi-Fi 遍历扫描
                wifiHelper.release();

                eventBus.post(new ConnectedEvent());
            }

            @Override
            public void onDeviceConnectFail() {
                StockholmLogger.d(TAG, "onDeviceConnectFail");

                // With the count starting at 0, the same device is retried twice (count becomes 1,
                // then 2), and the third failure falls back to hotspot discovery.
                if (bleConnectRetryCount < 2) {
                    bluetoothHelper.connectDevice(tmpBluetoothDevice, false);
                    bleConnectRetryCount++;
                } else {
                    doAPDiscovery();
                }
            }

            @Override
            public void onMessageRead(String msg) {
                StockholmLogger.d(TAG, "onMessageRead|" + msg);

                // Gson returns null for empty input, which is ignored. Command 1 reports a device
                // failure and stops any sync, and 2 reports success directly. Command 3 starts
                // syncBindState with the uuid in the content and posts success when it completes.
                BluetoothMessage message = new Gson().fromJson(msg, BluetoothMessage.class);
                if (message == null) return;

                if (message.getCmd() == 1) {
                    eventBus.post(new DeviceConnectFailEvent());
                    syncBindState.stop();
                } else if (message.getCmd() == 2) {
                    eventBus.post(new BindSuccessEvent());
                } else if (message.getCmd() == 3) {
                    String uuid = message.getContent();
                    syncBindState.start(uuid, () -> {
                        eventBus.post(new BindSuccessEvent());
                        syncBindState.stop();
                    });
                }
            }

            @Override
            public void onMessageWrite(String msg) {
                StockholmLogger.d(TAG, "onMessageWrite|" + msg);
            }
        });
    }

    private void processIntentExtras() {
        // Missing extras default to binding a device and to not binding a new device.
        bindDevice = getIntent().getBooleanExtra("key_bind_device", true);
        bindNewDevice = getIntent().getBooleanExtra("key_bind_new_device", false);
    }

    private void handleBluetoothDiscoveryFinish(List<BluetoothDevice> list) {
        StockholmLogger.d(TAG, "handleBluetoothDiscoveryFinish.");
        // Zero devices falls back to the hotspot. Exactly one is connected at once and kept for
        // retries. Several are handed to a fragment through BluetoothMultiDeviceEvent, which can
        // then call connectBluetoothDevice.
        if (list.size() == 0) {
            doAPDiscovery();
        } else if (list.size() == 1) {
            tmpBluetoothDevice = list.get(0);
            bluetoothHelper.connectDevice(tmpBluetoothDevice, false);
        } else {
            eventBus.post(new BluetoothMultiDeviceEvent());
        }
    }

    public void doBluetoothDiscovery() {
        Log.d(TAG, "doBluetoothDiscovery");
        // Clears the previous run's state so the next finished discovery is handled and retries do
        // not target an old device.
        discoveryFinish = false;
        tmpBluetoothDevice = null;
        bluetoothHelper.doDiscovery();
    }

    public boolean connectBluetoothDevice(BluetoothDevice bluetoothDevice) {
        // Stored so onDeviceConnectFail can retry this device; the result is whatever
        // connectDevice reports.
        tmpBluetoothDevice = bluetoothDevice;
        return bluetoothHelper.connectDevice(bluetoothDevice, false);
    }

    private void doAPDiscovery() {
        wifiHelper.scanMeowHotspot();
    }

    public void doAPConnect() {
        // The socket is opened only when the phone is on Wi-Fi and its current SSID equals the
        // fixed hotspot name; a null SSID counts as a mismatch, and both failing cases post
        // APConnectFailEvent with 0.
        int type = CommonUtils.getNetWorkType(this);
        // 1: connected through Wi-Fi
        if (1 == type) {
            String ssid = CommonUtils.getConnectedWifiSSID(this);
            if (null != ssid && ssid.equals("JUMMO")) {
                wifiHelper.connectHotspotSocket();
            } else {
                eventBus.post(new APConnectFailEvent(0));
            }
        } else {
            eventBus.post(new APConnectFailEvent(0));
        }
    }

    public void sendBindInfo() {
        // Nothing is sent when no Wi-Fi name is set. Bluetooth is preferred whenever it is
        // connected, using message type 0. Otherwise the info goes over the hotspot link as a
        // WifiMessage with command 2000.
        BindInfo info = generateBindInfo();
        if (null == info) {
            StockholmLogger.e(TAG, "bind info is null.");
        } else {
            StockholmLogger.d(TAG, "send bind info.");
            if (bluetoothHelper.isConnected()) {
                StockholmLogger.d(TAG, "bluetooth connected, send bind info.");
                BluetoothMessage msg = new BluetoothMessage(0, info.toString());
                bluetoothHelper.sendMessage(msg.toString());
            } else {
                StockholmLogger.d(TAG, "ap connected, send bind info.");
                WifiMessage message = new WifiMessage(false, 2000, info.toString());
                wifiHelper.sendMessage(message);
            }
        }
    }

    protected void connectInputNetwork() {
        // Switch to the entered network when offline or still on the device hotspot.
        if (!NetworkUtils.isNetworkAvailable(this) || NetworkUtils.isConnectAP(this)) {
            StockholmLogger.d(TAG, "connect input network.");
            BindUtils.connect(this, wifiName, wifiPassword);
        }
    }

    public boolean isBindDevice() {
        return bindDevice;
    }

    public boolean isBindNewDevice() {
        return bindNewDevice;
    }

    /**
     * False until hotspot status 5 is seen; a later Bluetooth connect sets connect back to
     * CONNECT_BLE.
     */
    public boolean isApConnect() {
        return connect == CONNECT_AP;
    }

    /**
     * Back presses also land here, with a null view. The onCancelClick callback is the one that
     * leaves: it finishes the activity and, unless a new device was being bound, restarts the flow
     * through BindUtils.startBind with the same bindDevice flag. onConformClick only dismisses the
     * dialog.
     */
    @OnClick(R.id.close)
    public void close(View view) {
        CommonAlertDialog exitDialog = CommonAlertDialog.newInstance(getString(R.string.bind_exit_title));
        exitDialog.setContent(getString(R.string.bind_exit_content));
        exitDialog.setLeftBtnText(getString(R.string.common_exit));
        exitDialog.setRightBtnText(getString(R.string.common_cancel));
        exitDialog.setOnButtonClickListener(new CommonAlertDialog.OnAlertDialogButtonClickListener() {
            @Override
            public void onCancelClick() {
                exitDialog.dismiss();
                if (bindNewDevice) {
                    finish();
                } else {
                    finish();
                    BindUtils.startBind(BindRootActivity.this, bindDevice, true);
                }
            }

            @Override
            public void onConformClick() {
                exitDialog.dismiss();
            }
        });
        exitDialog.show(getFragmentManager(), "exit");
    }

    /**
     * Values below 10 mark a step as current, and values from 10 up mark step minus 10 as done;
     * BindResultFragment passes 3 and 13.
     */
    public void updateStep(int step) {
        setCheckBox(step);
        setTextView(step);
    }

    private void setCheckBox(int step) {
        System.out.println("step->" + step);
        // Example with step 3: only i = 3 matches, so cbs[3] gets the unchecked background and
        // horizonViews[3] is hidden, while cbs[0..2] keep theirs. A smaller step also resets every
        // later box and hides every connector from that index on.
        if (step < 10) {
            for (int i = 0; i < cbs.length; i++) {
                if (i == step) {
                    cbs[i].setBackgroundResource(R.drawable.shape_process_unchecked);
                    for (int j = i; j < horizonViews.length; j++) {
                        horizonViews[j].setVisibility(View.GONE);
                    }
                } else if (i > step) {
                    cbs[i].setBackgroundResource(R.drawable.shape_process_unchecked);
                }
            }
        } else {
            for (int i = 0; i < cbs.length; i++) {
                // Example with step 13: i = 3 gets the checked background and horizonViews[3] is
                // shown; no other box or connector changes.
                if (i == step - 10) {
                    cbs[i].setBackgroundResource(R.drawable.bg_bind_checked);
                    if (i < horizonViews.length) {
                        horizonViews[i].setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void setTextView(int step) {
        // Both forms map to the same index, so 3 and 13 enable and bold all four labels, while 1
        // enables only labels 0 and 1.
        if (step >= 10) step -= 10;
        for (int i = 0; i < tvSteps.length; i++) {
            if (i <= step) {
                tvSteps[i].setEnabled(true);
                tvSteps[i].setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tvSteps[i].setEnabled(false);
                tvSteps[i].setTypeface(Typeface.DEFAULT);
            }
        }
    }

    public void updateBindInfo(String wifiName, String wifiPassword) {
        this.wifiName = wifiName;
        this.wifiPassword = wifiPassword;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    /**
     * Returns null when no Wi-Fi name is set, which sendBindInfo treats as nothing to send;
     * otherwise the info carries the stored access token and the bindDevice flag.
     */
    private BindInfo generateBindInfo() {
        if (TextUtils.isEmpty(wifiName)) {
            return null;
        } else {
            String accessToken = preferenceFactory.create(UserPreference.class).getUserAccessToken();
            return new BindInfo(wifiName, wifiPassword, accessToken, bindDevice);
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimation();
    }

    @Override
    public void onBackPressedSupport() {
        close(null);
    }

    @Override
    protected void overridePendingTransitionExit() {
        overridePendingTransition(0, R.anim.activity_slide_to_right);
    }

    @Override
    protected void onDestroy() {
        // Releases both links and stops any running bind sync, so no listener posts events after
        // the activity is gone.
        super.onDestroy();
        bluetoothHelper.release();
        wifiHelper.release();
        preferenceFactory.create(BindPreference.class).setBinding(false);
        syncBindState.stop();
    }

}
