/*
 * An adapter for NsdManager service registration: all four callbacks do nothing, so a subclass
 * overrides only the events it handles.
 */
package com.zenlevik.api.socket;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

/**
 * A registration listener that ignores every event; override the ones you need.
 */
public class SimpleRegistrationListener implements NsdManager.RegistrationListener {

    /**
     * Registration failures are ignored unless this is overridden.
     */
    @Override
    public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
    }

    @Override
    public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
    }

    @Override
    public void onServiceRegistered(NsdServiceInfo serviceInfo) {
    }

    @Override
    public void onServiceUnregistered(NsdServiceInfo serviceInfo) {
    }
}
