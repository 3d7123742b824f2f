/*
 * init registers a receiver that gathers matching devices during a scan started by doDiscovery;
 * connectDevice starts a thread that opens the link and then stays on as its reader, while
 * sendMessage writes from the caller's thread. Shared link state (socket, connected, pendingSocket
 * and connectId) is changed only under the object's lock, and closeSocket bumps connectId so an
 * older attempt ends without reporting. release undoes init; after it no scan results arrive until
 * init runs again.
 */
package com.zenlevik.meow.bind.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.zenlevik.meow.bind.BindConstant;
import com.zenlevik.meow.common.StockholmLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Finds the device over classic Bluetooth (discovered devices whose name starts with "JUMMO"),
 * opens a serial (RFCOMM) link to one and exchanges text messages with it, one per line.
 * Every listener callback arrives on the main thread; after release none arrives.
 */
public class BluetoothHelper {

    private static final String TAG = "MeowBind.BluetoothHelper";

    /**
     * Serial port profile.
     */
    private static final UUID SERIAL_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Used for reading and writing alike, so both sides must agree on UTF-8.
     */
    private static final Charset CHARSET = Charset.forName("UTF-8");

    private Context context;
    private BluetoothAdapter adapter;
    /**
     * post sends every callback from the connect thread through this main-looper handler.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private BluetoothListener listener;
    /**
     * Keeps a second init from registering twice; it then only swaps the listener.
     */
    private boolean receiverRegistered;

    /**
     * Only the receiver adds to it; callers get copies, so their lists do not change afterwards.
     */
    private List<BluetoothDevice> discoveryDevices = new ArrayList<>();

    /**
     * volatile because the connect thread writes these while sendMessage and isConnected read them
     * from other threads.
     */
    private volatile BluetoothSocket socket;
    private volatile boolean connected;

    /**
     * Socket of the attempt now connecting, and the number of that attempt; guarded by this.
     */
    private BluetoothSocket pendingSocket;
    /**
     * Bumped by every closeSocket; an attempt keeps the value it started with and treats a change
     * as cancellation. Example: connectDevice's closeSocket turns 4 into 5 and the attempt takes
     * 5; a release mid-connect makes it 6, so the attempt throws and reports nothing.
     */
    private volatile int connectId;

    @Inject
    public BluetoothHelper(Context context) {
        // Only the application context is kept, so no activity is held alive.
        this.context = context.getApplicationContext();
        // null on hardware without Bluetooth; each use of adapter is guarded by a null check.
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Needed before doDiscovery, since without the receiver no found device or scan end is
     * reported.
     */
    public void init(BluetoothListener listener) {
        this.listener = listener;
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            context.registerReceiver(discoveryReceiver, filter);
            receiverRegistered = true;
        }
    }

    /**
     * Starts a new discovery; the devices found are reported one by one, then all together when
     * the discovery ends (at once with none when it cannot start).
     */
    public void doDiscovery() {
        // Cleared before any early return, so a failure reports an empty list, not the previous
        // results.
        discoveryDevices.clear();
        if (adapter == null) {
            notifyDiscoveryFinish();
            return;
        }
        // Restarts rather than joining a running scan, so results come from a fresh one.
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        // false when the scan cannot start; the empty result is posted so the caller is not left
        // waiting.
        if (!adapter.startDiscovery()) {
            StockholmLogger.e(TAG, "discovery not started.");
            notifyDiscoveryFinish();
        }
    }

    public List<BluetoothDevice> getDiscoveryDevices() {
        return new ArrayList<>(discoveryDevices);
    }

    /**
     * Opens the link on a background thread. Returns false when no attempt starts (no device or
     * Bluetooth off); otherwise the result comes through onDeviceConnected or onDeviceConnectFail.
     * secure false opens the link without pairing.
     */
    public boolean connectDevice(BluetoothDevice device, boolean secure) {
        if (device == null || adapter == null || !adapter.isEnabled()) {
            return false;
        }
        // A running discovery slows connecting, so it is stopped first.
        adapter.cancelDiscovery();
        // Ends any earlier link or attempt and bumps connectId, so the id read next belongs to
        // this attempt alone.
        closeSocket();
        int id;
        synchronized (this) {
            id = connectId;
        }
        // Posted before the thread starts, so it reaches the main thread ahead of the result
        // callbacks.
        post(() -> {
            if (listener != null) listener.onDeviceConnecting();
        });
        new Thread(() -> {
            BluetoothSocket newSocket = null;
            try {
                newSocket = secure ? device.createRfcommSocketToServiceRecord(SERIAL_UUID)
                        : device.createInsecureRfcommSocketToServiceRecord(SERIAL_UUID);
                // Published before connect() blocks so closeSocket can close it and make connect()
                // throw; the id check under the same lock keeps a cancelled attempt's socket out.
                synchronized (this) {
                    if (id != connectId) throw new IOException("closed");
                    pendingSocket = newSocket;
                }
                newSocket.connect();
                // Checked again because closeSocket may have run while connect() blocked; then the
                // socket is closed, not kept.
                synchronized (this) {
                    if (id != connectId) throw new IOException("closed");
                    pendingSocket = null;
                    socket = newSocket;
                    connected = true;
                }
                StockholmLogger.d(TAG, "connected " + device.getAddress());
                post(() -> {
                    if (listener != null) listener.onDeviceConnected();
                });
                // The connect thread becomes the reader and stays until the link ends.
                readMessages(newSocket);
            } catch (IOException e) {
                StockholmLogger.e(TAG, "connect|" + e.getMessage());
                // Also closes a socket that connected after its attempt was cancelled.
                if (newSocket != null) {
                    try {
                        newSocket.close();
                    } catch (IOException ignored) {
                    }
                }
                // Only the current attempt reports failure; a cancelled one ends silently.
                if (id == connectId) {
                    post(() -> {
                        if (listener != null) listener.onDeviceConnectFail();
                    });
                }
            }
        }).start();
        return true;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Writes one message (a line) to the device.
     */
    public void sendMessage(String msg) {
        // Read once, so a concurrent closeSocket cannot null it between the check and the write.
        BluetoothSocket current = socket;
        if (current == null || !connected) {
            StockholmLogger.e(TAG, "send|not connected.");
            return;
        }
        try {
            OutputStream out = current.getOutputStream();
            // Runs on the caller's thread; the newline ends the message, matching the line framing
            // readMessages uses.
            out.write((msg + "\n").getBytes(CHARSET));
            out.flush();
            post(() -> {
                if (listener != null) listener.onMessageWrite(msg);
            });
        } catch (IOException e) {
            StockholmLogger.e(TAG, "send|" + e.getMessage());
            // A failed write ends the link: isConnected turns false and the reader exits once its
            // socket is closed.
            closeSocket();
        }
    }

    /**
     * Stops discovery, closes the link and drops the listener.
     */
    public void release() {
        // Cleared first; queued runnables read listener when they run, so none reaches the old
        // listener.
        listener = null;
        if (receiverRegistered) {
            // unregisterReceiver throws for a receiver that is not registered, hence the flag.
            context.unregisterReceiver(discoveryReceiver);
            receiverRegistered = false;
        }
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
        closeSocket();
        discoveryDevices.clear();
    }

    /**
     * Runs on the connect thread until the link ends.
     */
    private void readMessages(BluetoothSocket current) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(current.getInputStream(), CHARSET));
            String line;
            // readLine returns null when the device closes the link and throws when this side
            // closes it.
            while ((line = reader.readLine()) != null) {
                // Blank lines are dropped, so no empty message is delivered.
                if (line.trim().isEmpty()) continue;
                // Copied into an effectively final local for the lambda, since line changes each
                // pass.
                String msg = line;
                post(() -> {
                    if (listener != null) listener.onMessageRead(msg);
                });
            }
        } catch (IOException e) {
            StockholmLogger.d(TAG, "read|" + e.getMessage());
        }
        StockholmLogger.d(TAG, "link closed.");
        // Closes only if this is still the current link; otherwise closing would bump connectId
        // and cancel a newer attempt.
        if (socket == current) {
            closeSocket();
        }
    }

    private void closeSocket() {
        BluetoothSocket current;
        BluetoothSocket pending;
        synchronized (this) {
            // Bumped even with no socket to close, which still cancels an attempt in progress.
            connectId++;
            pending = pendingSocket;
            pendingSocket = null;
            current = socket;
            socket = null;
            connected = false;
        }
        // The sockets are closed after leaving the lock; closing the pending one makes a blocked
        // connect() throw.
        if (pending != null) {
            try {
                pending.close();
            } catch (IOException ignored) {
            }
        }
        if (current != null) {
            try {
                current.close();
            } catch (IOException e) {
                StockholmLogger.e(TAG, "close|" + e.getMessage());
            }
        }
    }

    private void notifyDiscoveryFinish() {
        // Copied now, so a doDiscovery before the post runs cannot change the list delivered.
        List<BluetoothDevice> list = new ArrayList<>(discoveryDevices);
        post(() -> {
            if (listener != null) listener.onDeviceDiscoveryFinish(list);
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread and calls the listener
     * directly instead of posting.
     */
    private BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) return;
                String name = device.getName();
                // Unnamed devices are skipped; BluetoothDevice equality is by address, so a device
                // found twice in one scan is added once.
                if (name != null && name.startsWith(BindConstant.DEVICES_NAME)
                        && !discoveryDevices.contains(device)) {
                    discoveryDevices.add(device);
                    if (listener != null) listener.onDeviceDiscovery(device);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Any scan end is reported here, including the one connectDevice causes by
                // cancelling discovery.
                if (listener != null) listener.onDeviceDiscoveryFinish(new ArrayList<>(discoveryDevices));
            }
        }
    };

    /**
     * For one connect: onDeviceConnecting, then onDeviceConnected or onDeviceConnectFail; after
     * connecting, onMessageRead arrives once per non-blank line.
     */
    public interface BluetoothListener {
        void onDeviceDiscovery(BluetoothDevice device);

        void onDeviceDiscoveryFinish(List<BluetoothDevice> list);

        void onDeviceConnecting();

        void onDeviceConnected();

        void onDeviceConnectFail();

        void onMessageRead(String msg);

        void onMessageWrite(String msg);
    }
}
