/*
 * Finds the operating device on the local Wi-Fi through Android network service discovery and
 * saves its name, address and port in SocketPreference. Each start on a connected Wi-Fi network
 * clears the saved values and registers this phone as a service; only once registration succeeds
 * does discovery of _http._tcp. services begin, and a found service whose name matches the
 * operating device is resolved. A resolved address is stored, then registration and discovery are
 * stopped through the listener fields, which stopNsdService also releases when the service is
 * destroyed.
 */
package com.zenlevik.meow.common;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.IBinder;

import com.zenlevik.api.socket.SimpleDiscoveryListener;
import com.zenlevik.api.socket.SimpleRegistrationListener;
import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.common.preference.SocketPreference;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerServiceComponent;

import java.io.IOException;
import java.net.ServerSocket;

import javax.inject.Inject;

public class MobileNsdService extends Service {
    private static final String TAG = "MobileNsdService";

    /**
     * Kept so stopNsdService can hand the same listener objects back to NsdManager; they are null
     * before anything starts and after each stop.
     */
    private NsdManager.RegistrationListener registrationListener;
    private NsdManager.DiscoveryListener discoveryListener;
    private SocketPreference socketPreference;
    private UserPreference userPreference;
    private NsdManager nsdManager;
    private ConnectivityManager connectivityManager;
    @Inject
    PreferenceFactory preferenceFactory;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come first because preferenceFactory is used below.
        ApplicationComponent component = ((AppApplication) getApplication()).getApplicationComponent();
        DaggerServiceComponent.builder()
                .applicationComponent(component)
                .build()
                .inject(this);
        connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        nsdManager = (NsdManager) getApplicationContext().getSystemService(Context.NSD_SERVICE);
        userPreference = preferenceFactory.create(UserPreference.class);
        socketPreference = preferenceFactory.create(SocketPreference.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        StockholmLogger.d(TAG, "MobileNsdService onStartCommand");
        // A null intent returns at once without a lookup.
        if (intent == null) return START_STICKY_COMPATIBILITY;

        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Without a connected Wi-Fi network nothing is reset or registered, so values saved by an
        // earlier lookup stay in SocketPreference.
        if (info != null && info.getState() == NetworkInfo.State.CONNECTED && info.getType() == ConnectivityManager.TYPE_WIFI) {
            resetConfig();
            registerNsdService();
        }
        // If the process is killed, Android does not recreate the service for this start.
        return START_NOT_STICKY;
    }

    private void resetConfig(){
        socketPreference.setServiceName("");
        socketPreference.setServiceAddress("");
        socketPreference.setServicePort(0);
    }

    private void registerNsdService() {
        // Releases any earlier registration and discovery so repeated starts do not stack
        // listeners.
        stopNsdService();
        NsdServiceInfo serviceInfo = new NsdServiceInfo();
        serviceInfo.setServiceName("MeowMobile");
        serviceInfo.setServiceType("_http._tcp.");
        int port = 0;
        try {
            // Port 0 lets the system pick a free port; the socket is closed at once, so the port
            // is only advertised, and if opening fails it stays 0.
            ServerSocket socket = new ServerSocket(0);
            port = socket.getLocalPort();
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        serviceInfo.setPort(port);
        registrationListener = new SimpleRegistrationListener() {
            @Override
            public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
                StockholmLogger.e(TAG, "onRegistrationFailed " + errorCode);
            }

            @Override
            public void onServiceRegistered(NsdServiceInfo serviceInfo) {
                StockholmLogger.d(TAG, "onServiceRegistered" + serviceInfo.toString());
                // Discovery is chained to a successful registration; a failed registration only
                // logs.
                discoveryNsdService();
            }


        };
        nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, registrationListener);
    }

    private void discoveryNsdService() {
        discoveryListener = new SimpleDiscoveryListener() {
            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                StockholmLogger.d(TAG, "onServiceFound " + "name: " + serviceInfo.getServiceName() + "-- port: " + serviceInfo.getPort());
                String uuid = userPreference.getOperatingDeviceId();
                // The id is read at each found service; for example, an id abc matches only a
                // service named MeowDevice_abc.
                String deviceName = "MeowDevice_" + uuid;
                if (serviceInfo.getServiceName().equals(deviceName))
                    resolveInfo(serviceInfo);
            }
        };
        nsdManager.discoverServices("_http._tcp.", NsdManager.PROTOCOL_DNS_SD, discoveryListener);
    }

    private void resolveInfo(NsdServiceInfo serviceInfo) {
        nsdManager.resolveService(serviceInfo, new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                StockholmLogger.e(TAG, "resolve service fail " + errorCode);
            }

            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                StockholmLogger.d(TAG, "onServiceResolved " + serviceInfo.toString());
                // Saves the resolved host as a text IP address together with its port.
                String address = serviceInfo.getHost().getHostAddress();
                int port = serviceInfo.getPort();
                socketPreference.setServiceName(serviceInfo.getServiceName());
                socketPreference.setServiceAddress(address);
                socketPreference.setServicePort(port);
                // A resolved match ends the lookup.
                stopNsdService();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the service also releases any active registration and discovery.
        stopNsdService();
    }

    private void stopNsdService() {
        StockholmLogger.d(TAG, "stopNsdService: stop NsdService");
        // NsdManager rejects null or already released listeners
        if (registrationListener != null) {
            nsdManager.unregisterService(registrationListener);
            registrationListener = null;
        }
        if (discoveryListener != null) {
            nsdManager.stopServiceDiscovery(discoveryListener);
            discoveryListener = null;
        }
    }

}
