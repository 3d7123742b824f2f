/*
 * Drives the bind step that finds a device over Bluetooth and connects to it. On init it attaches
 * the presenter, registers a receiver for Bluetooth adapter state changes and asks for the
 * location permission. Once that is granted, it turns on Bluetooth and Wi-Fi, starts discovery
 * through the hosting BindRootActivity and starts a Wi-Fi scan whose list is stored on that
 * activity. The activity reports back through the view callbacks, which switch the screen between
 * the finding, found and failed states. Picking a device in the spinner asks the activity to
 * connect, and the next button moves on to the input step. The fragment casts its activity to
 * BindRootActivity throughout, so it must be hosted there.
 */
package com.zenlevik.meow.bind.view;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.bind.BindUtils;
import com.zenlevik.meow.bind.ScanWiFi;
import com.zenlevik.meow.bind.presenter.BindConnectPresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.common.web.WebViewActivity;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.widget.CommonAlertDialog;
import com.zenlevik.meow.widget.FixSpinner;
import com.zenlevik.meow.widget.TitleView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Bind the device, connect to it.
 */

public class BindConnectFragment extends BaseFragment implements BindConnectView {
    private static final String TAG = "MeowBind.BindConnect";
    /**
     * Passed with the permission request and checked by rationaleListener, so only this request
     * shows the rationale dialog.
     */
    private static final int REQUEST_CODE = 1000;

    @Inject
    BindConnectPresenter presenter;
    @Inject
    ScanWiFi scanWiFi;

    @BindView(R.id.iv_search_mask)
    ImageView ivSearchMask;
    @BindView(R.id.iv_connect)
    ImageView ivConnect;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_connect)
    TextView tvConnect;
    @BindView(R.id.btn_retry)
    TextView tvRetry;
    @BindView(R.id.spinner_device)
    FixSpinner spinner;
    @BindView(R.id.tv_single_device)
    TextView tvSingleDevice;
    @BindView(R.id.btn_next)
    TextView tvNext;

    /**
     * Rebuilt on each multi-device discovery with one label per entry of devices, in the same
     * order, so a spinner position is also an index into devices.
     */
    private ArrayAdapter<String> spinnerAdapter;

    /**
     * Kept across connect failures. An existing instance is dismissed and reconfigured rather than
     * replaced.
     */
    private CommonAlertDialog dialog;

    /**
     * Latest device list from the activity's Bluetooth helper. It is set by
     * onMultiBluetoothDiscovery or onConnectSuccess and read when a spinner row is selected.
     */
    private List<BluetoothDevice> devices;
    /**
     * Device taken from the last spinner selection. While it is null, onConnectSuccess shows the
     * first discovered device instead.
     */
    private BluetoothDevice selectDevice;

    /**
     * Set when the user is sent to the system Wi-Fi settings, so that onResume can start the AP
     * connection once on return.
     */
    private boolean gotoSystemSetting = false;

    //Set while waiting for Bluetooth to turn on, so discovery starts once it is on.
    private boolean openBluetooth = false;

    /**
     * Selection events seen since the last find view. The first event only moves the count from 0
     * to 1. After that, picking position 2, for example, connects devices.get(2).
     */
    private int spinnerSelectCount = 0;

    public static BindConnectFragment newInstance() {
        Bundle args = new Bundle();
        BindConnectFragment fragment = new BindConnectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_bind_connect;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(appComponent)
                .build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.setVisibility(View.GONE);
        ((BindRootActivity) activity).updateStep(1);

        spinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "onItemSelected: " + spinnerSelectCount);
                if (spinnerSelectCount == 0) {
                    spinnerSelectCount++;
                } else {
                    // The progress dialog stays open while connecting. Here it closes only on an
                    // immediate failure; otherwise onConnectSuccess or onConnectFail closes it.
                    showProgressDialog();
                    selectDevice = devices.get(position);
                    if (selectDevice == null) {
                        dismissProgressDialog();
                        ToastUtil.showShort(context, R.string.bind_connect_fail);
                    } else {
                        // A false return means the connect attempt did not start. It shows a
                        // different message from the null-device case.
                        boolean connect = ((BindRootActivity) activity).connectBluetoothDevice(selectDevice);
                        if (!connect) {
                            dismissProgressDialog();
                            ToastUtil.showShort(context, R.string.bind_connect_fail_off);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    @Override
    protected void init() {
        // The view is attached before presenter.init. The receiver is registered before the
        // permission request, so a Bluetooth turn-on started by the permission callback is not
        // missed.
        presenter.attachView(this);
        presenter.init();
        activity.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        requestPermissions();
    }

    /**
     * The result goes to permissionListener, and a rationale, if one is needed, goes to
     * rationaleListener.
     */
    private void requestPermissions() {
        AndPermission.with(activity)
                .requestCode(REQUEST_CODE)
                .permission(Permission.LOCATION)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gotoSystemSetting) {
            // Cleared first so that later resumes do not start the AP connection again.
            gotoSystemSetting = false;
            ((BindRootActivity) activity).doAPConnect();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
    }

    private PermissionListener permissionListener = new PermissionListener() {

        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // The granted list is checked again before any radio is touched. A negative answer is
            // handled like a denial: long toast and fail view.
            if (AndPermission.hasPermission(activity, grantPermissions)) {
                if (!BindUtils.isBluetoothOn()) {
                    openBluetooth = true;
                    // If Bluetooth cannot be switched on, a toast says that turning on Bluetooth
                    // failed, the fail view shows and the method returns. On that path Wi-Fi is
                    // not opened and no scan starts.
                    if (!BindUtils.openBluetooth()) {
                        ToastUtil.showShort(activity, "打开蓝牙失败");
                        updateFailView();
                        return;
                    }
                } else {
                    // Bluetooth is already on, so discovery starts at once without waiting for the
                    // receiver.
                    updateFindView();
                    ((BindRootActivity) activity).doBluetoothDiscovery();
                }
                // A Wi-Fi failure only shows a toast. The scan below still starts.
                if(!BindUtils.openWifi(activity)){
                    ToastUtil.showShort(activity,"打开Wi-Fi失败");
                }
                // The scan result list is stored on the activity's scanWiFiList field.
                scanWiFi.init((list) -> ((BindRootActivity) activity).scanWiFiList = list);
            } else {
                ToastUtil.showLong(context, R.string.bind_permission_deny);
                dismissProgressDialog();
                updateFailView();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            Log.d(TAG, "permission onFailed.");
            ToastUtil.show(context, R.string.bind_permission_deny, Toast.LENGTH_LONG);
            updateFailView();
        }
    };

    private RationaleListener rationaleListener = (requestCode, rationale) -> {
        if (requestCode == REQUEST_CODE) {
            AndPermission.rationaleDialog(activity, rationale).show();
        }
    };

    @Override
    public void onMultiBluetoothDiscovery() {
        // The device list is read from the activity's Bluetooth helper rather than passed in.
        devices = ((BindRootActivity) activity).bluetoothHelper.getDiscoveryDevices();
        StockholmLogger.d(TAG, "onMultiBluetoothDiscovery. " + devices.size());
        updateSuccessView();
        // updateSuccessView has just enabled the next button, so it is disabled again here until a
        // device is connected. onConnectSuccess enables it again through updateSuccessView.
        tvNext.setEnabled(false);
        List<String> names = new ArrayList<>(devices.size());
        for (BluetoothDevice device : devices) {
            // Labels are a fixed prefix followed by the device address, in the same order as
            // devices.
            names.add("JUMMO " + device.getAddress());
        }
        spinnerAdapter = new ArrayAdapter<>(context, R.layout.item_spinner, names);
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        spinner.setAdapter(spinnerAdapter);
        spinner.setSelection(-1);
        tvSingleDevice.setVisibility(View.GONE);
        spinner.setVisibility(View.VISIBLE);
        layoutSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSingleBluetoothDiscovery() {

    }

    @Override
    public void onConnectSuccess() {
        // Any exception while filling the view is caught and logged, so the screen stays as far as
        // it got.
        try {
            StockholmLogger.d(TAG, "onConnectSuccess.");
            dismissProgressDialog();
            updateSuccessView();
            // If a spinner selection exists, its address is shown. Otherwise the label of the
            // first discovered device is used. An empty list makes get(0) throw, and the catch
            // below logs that.
            if (selectDevice != null) {
                tvSingleDevice.setText("JUMMO " + selectDevice.getAddress());
            } else {
                devices = ((BindRootActivity) activity).bluetoothHelper.getDiscoveryDevices();
                List<String> names = new ArrayList<>(devices.size());
                for (BluetoothDevice device : devices) {
                    names.add("JUMMO " + device.getAddress());
                }
                tvSingleDevice.setText(names.get(0));
            }
            // After a connect, the single-device label takes the spinner's place in the same row.
            spinner.setVisibility(View.GONE);
            tvSingleDevice.setVisibility(View.VISIBLE);
            layoutSpinner.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            StockholmLogger.e(TAG, "e:" + e.getMessage());
        }
    }

    @Override
    public void onConnectFail(int count) {
        updateFailView();
        dismissProgressDialog();
        // A count of zero only logs. Any other count shows a dialog that offers a retry or the
        // system Wi-Fi settings.
        if (count == 0) {
            Log.d(TAG, "onConnectFail: ap count = 0");
        } else {
            try {
                // The dialog is created once. A later failure dismisses it before its texts and
                // listener are set again.
                if (dialog == null) {
                    dialog = new CommonAlertDialog();
                } else {
                    dialog.dismiss();
                }
                dialog.setCancelable(false);
                dialog.setCloseButtonVisible(true);
                dialog.setTitle(getString(R.string.bind_connect_fail));
                dialog.setContent(getString(R.string.bind_connect_fail_content));
                dialog.setRightBtnText(getString(R.string.bind_go_settings));
                dialog.setLeftBtnText(getString(R.string.bind_retry));
                dialog.setOnButtonClickListener(new CommonAlertDialog.OnAlertDialogButtonClickListener() {
                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                        // Same path as the retry button: the find view, then the permission
                        // request again.
                        retry();
                    }

                    @Override
                    public void onConformClick() {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.WIFI_SETTINGS");
                        startActivity(intent);
                        dialog.dismiss();
                        // onResume sees this flag when the user comes back and starts the AP
                        // connection. Meanwhile the find view shows.
                        gotoSystemSetting = true;
                        updateFindView();
                    }
                });
                // Any failure while showing the dialog is only logged, and the fail view stays.
                dialog.show(activity.getFragmentManager(), "SystemSetting");
            } catch (IllegalStateException e) {
                e.printStackTrace();
                StockholmLogger.d(TAG, "onConnectFail IllegalStateException.");
            } catch (Exception e) {
                e.printStackTrace();
                StockholmLogger.d(TAG, "onConnectFail Exception.");
            }
        }
    }

    /**
     * Found state: stops the search animation, hides help and shows an enabled next button.
     */
    private void updateSuccessView() {
        stopFindAnimation();
        ivConnect.setImageResource(R.drawable.ic_bind_find);
        tvConnect.setText(R.string.bind_connect_find_ok);
        tvHelp.setVisibility(View.GONE);
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setEnabled(true);
    }

    /**
     * Failed state: hides the device row and the next button, and shows help and retry.
     */
    private void updateFailView() {
        stopFindAnimation();
        tvConnect.setText(R.string.bind_connect_find_failed);
        ivConnect.setImageResource(R.drawable.ic_bind_find_nothing);
        layoutSpinner.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
        tvHelp.setVisibility(View.VISIBLE);
        tvRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Finding state. Resetting spinnerSelectCount means the first selection event after the next
     * adapter is again skipped.
     */
    private void updateFindView() {
        startFindAnimation();
        tvConnect.setText(R.string.bind_connect_finding);
        layoutSpinner.setVisibility(View.GONE);
        tvHelp.setVisibility(View.GONE);
        tvRetry.setVisibility(View.GONE);
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setEnabled(false);
        spinnerSelectCount = 0;
    }

    private void startFindAnimation() {
        ivSearchMask.setVisibility(View.VISIBLE);
        // One full turn around the image centre. The linear interpolator keeps the speed even on
        // every turn.
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator li = new LinearInterpolator();
        rotate.setInterpolator(li);
        rotate.setDuration(3000);//设置动画持续时间
        rotate.setRepeatCount(Animation.INFINITE);//设置重复次数
        ivSearchMask.startAnimation(rotate);
    }

    private void stopFindAnimation() {
        ivSearchMask.clearAnimation();
        ivSearchMask.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_retry)
    public void retry() {
        // Returns to the finding view before asking again, so a granted permission restarts the
        // Bluetooth and Wi-Fi steps from the beginning.
        updateFindView();
        requestPermissions();
    }

    @OnClick(R.id.tv_help)
    public void goHelp() {
        WebViewActivity.go(activity, getString(R.string.bind_help_title), getString(R.string.bind_help_url2));
    }

    @OnClick(R.id.btn_next)
    public void nextFragment() {
        ((BindRootActivity) activity).updateStep(11);
        // Moves on to the input step through startWithPop.
        startWithPop(BindInputFragment.newInstance());
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return null;
    }

    @BindView(R.id.layout_spinner)
    ViewGroup layoutSpinner;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            StockholmLogger.d(TAG, "action:" + action);
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {//蓝牙状态发生变化
                // ERROR is used when the extra is missing, and it never equals STATE_ON.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Acts only while openBluetooth is set, so Bluetooth turned on by other means does
                // not start discovery here.
                if (state == BluetoothAdapter.STATE_ON && openBluetooth) {
                    updateFindView();
                    ((BindRootActivity) activity).initBluetoothHelper();
                    ((BindRootActivity) activity).doBluetoothDiscovery();
                    // Cleared so that later on-events are ignored until the next turn-on request.
                    openBluetooth = false;
                }
            }
        }
    };

    @Override
    public void showMsg(String msg) {
        StockholmLogger.d(TAG, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        // Pairs with the registration in init.
        activity.unregisterReceiver(receiver);
    }
}
