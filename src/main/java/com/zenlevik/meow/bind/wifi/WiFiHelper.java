/*
 * Drives Wi-Fi pairing. It asks NetworkManager to scan for and join the device hotspot. Once
 * joined, it checks the SSID and opens a socket, on a new thread, to the host and port stored in
 * BindPreference. Call init first, so this object gets network callbacks and has a listener to
 * report to. Status changes and received socket messages reach the listener through the handler.
 * connectionManager is the state shared across threads; it is swapped under this object's lock,
 * and release clears it.
 */
package com.zenlevik.meow.bind.wifi;

import android.content.Context;
import android.os.Message;

import com.zenlevik.api.socket.ConnectionConfig;
import com.zenlevik.api.socket.ConnectionManager;
import com.zenlevik.api.socket.SessionManager;
import com.zenlevik.meow.bind.BindPreference;
import com.zenlevik.meow.bind.NetworkManager;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.WeakHandler;
import com.zenlevik.meow.common.utils.CommonUtils;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import javax.inject.Inject;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

public class WiFiHelper implements NetworkManager.Listener {
  private static final String TAG = "MeowBind.WiFiHelper";

  /**
   * Status codes passed to onStatusChanged; the code here reports only these two.
   */
  public static final int STATUS_READY_TO_CHAT = 5;
  public static final int STATUS_CONNECT_FAIL = 6;

  /**
   * Handler message kinds: a status travels in arg1, a received payload in obj.
   */
  private static final int MSG_STATUS_CHANGE = 0;
  private static final int MSG_RECEIVE_MESSAGE = 1;

  private ConnectionManager connectionManager;
  private NetworkManager networkManager;
  private Context context;
  private WiFiListener listener;

  @Inject public WiFiHelper(Context context, NetworkManager networkManager) {
    this.context = context;
    this.networkManager = networkManager;
  }

  /**
   * Makes this object the NetworkManager listener, so scan and join results arrive at
   * onScanMeowHotspotFail and onConnectMeowHotspot.
   */
  public void init(WiFiListener listener) {
    networkManager.setListener(this);
    this.listener = listener;
  }

  public void scanMeowHotspot() {
    networkManager.scanMeowHotspot();
  }

  /**
   * Each call starts its own thread; results come back only through updateStatus.
   */
  public void connectHotspotSocket() {
    new Thread(() -> {
      try {
        StockholmLogger.d(TAG, "mobile connect AP success.");
        String currentNetwork = CommonUtils.getConnectedWifiSSID(context);
        StockholmLogger.d(TAG, "current network:" + currentNetwork);
        // Any SSID other than this exact name counts as a failed join, and no socket is attempted.
        if (!currentNetwork.equals("JUMMO")) {
          updateStatus(STATUS_CONNECT_FAIL);
        } else {
          BindPreference bindPreference = new PreferenceFactory(context).create(BindPreference.class);
          String targetIpAddress = bindPreference.getDeviceHost();
          StockholmLogger.d(TAG, "ready to send message:" + targetIpAddress);
          ConnectionConfig config = new ConnectionConfig.Builder().setIp(targetIpAddress)
              .setPort(bindPreference.getDevicePort())
              .setIoHandler(new IoHandlerAdapter() {
                @Override public void sessionOpened(IoSession session) throws Exception {
                  StockholmLogger.d(TAG, "session opened.");
                }

                // An idle session is closed once pending writes have flushed.
                @Override
                public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
                  StockholmLogger.d(TAG, "session idle.");
                  if (session != null) {
                    session.closeOnFlush();
                  }
                }

                @Override public void sessionClosed(IoSession session) throws Exception {
                  StockholmLogger.d(TAG, "session closed.");
                }

                @Override public void inputClosed(IoSession session) throws Exception {
                  session.closeOnFlush();
                }

                // Runs on the MINA I/O thread, so the payload is posted to the handler instead of
                // going to the listener here.
                @Override public void messageReceived(IoSession session, Object message)
                    throws Exception {
                  StockholmLogger.d(TAG, "receive:" + message.toString());
                  handler.obtainMessage(MSG_RECEIVE_MESSAGE, message)
                      .sendToTarget();
                }
              })
              .builder();
          // Each call replaces connectionManager and disconnects the one it replaces.
          ConnectionManager manager = new ConnectionManager(config);
          replaceConnection(manager);
          boolean connect = manager.connect();
          boolean superseded;
          // A newer call or release may have swapped connectionManager while connect ran. For
          // example, call A connects slowly and call B replaces A, disconnecting it. When A's
          // connect returns, it sees connectionManager is B, disconnects itself and reports
          // nothing; only B reports.
          synchronized (this) {
            superseded = connectionManager != manager;
          }
          if (superseded) {
            manager.disConnect();
          } else if (connect) {
            updateStatus(STATUS_READY_TO_CHAT);
          } else {
            updateStatus(STATUS_CONNECT_FAIL);
          }
        }
      } catch (Exception e) {
        // Any failure in the SSID lookup, the preference read or connect is reported as
        // STATUS_CONNECT_FAIL.
        updateStatus(STATUS_CONNECT_FAIL);
        e.printStackTrace();
        StockholmLogger.e(TAG, "connect|" + e.getMessage());
      }
    }).start();
  }

  /**
   * Writes through the SessionManager singleton rather than connectionManager, sending the
   * message's toString text.
   */
  public void sendMessage(WifiMessage message) {
    SessionManager.getInstance().writeToServer(message.toString());
  }

  private void updateStatus(int status) {
    // Posts instead of calling the listener directly, because the worker thread calls this.
    handler.obtainMessage(MSG_STATUS_CHANGE, status, 0)
        .sendToTarget();
  }

  private WeakHandler handler = new WeakHandler() {
    @Override public void handleMessage(Message msg) {
      // Other what values are ignored. listener is checked for each message because release can
      // null it while messages are still queued.
      switch (msg.what) {
        case MSG_STATUS_CHANGE:
          if (listener != null) {
            listener.onStatusChanged(msg.arg1);
          }
          break;
        case MSG_RECEIVE_MESSAGE:
          if (listener != null) {
            listener.onMessageReceive(msg.obj.toString());
          }
          break;
      }
    }
  };

  /**
   * Disconnecting through replaceConnection(null) also makes any in-flight connect see itself
   * superseded.
   */
  public void release() {
    SessionManager.getInstance().closeSession();
    replaceConnection(null);
    listener = null;
  }

  /**
   * Puts next in place of the current connection and disconnects the one it replaces.
   */
  private void replaceConnection(ConnectionManager next) {
    ConnectionManager previous;
    synchronized (this) {
      previous = connectionManager;
      connectionManager = next;
    }
    // Disconnects outside the lock, so other swaps are not held up while the old connection
    // closes.
    if (previous != null) {
      previous.disConnect();
    }
  }

  @Override public void onScanMeowHotspotFail(int count) {
    if (listener != null) {
      listener.onScanMeowHotspotFail(count);
    }
  }

  /**
   * A successful join starts the socket step. A failed join calls the listener directly on this
   * callback's thread, not through the handler.
   */
  @Override public void onConnectMeowHotspot(boolean result) {
    if (result) {
      connectHotspotSocket();
    } else {
      if (listener != null) {
        listener.onStatusChanged(STATUS_CONNECT_FAIL);
      }
    }
  }

  public interface WiFiListener {
    void onScanMeowHotspotFail(int count);

    void onStatusChanged(int status);

    void onMessageReceive(String message);
  }
}
