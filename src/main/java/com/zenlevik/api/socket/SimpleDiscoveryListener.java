/*
 * An adapter for NsdManager discovery: all six callbacks do nothing, so a subclass overrides only
 * the events it handles.
 */
package com.zenlevik.api.socket;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

/**
 * A discovery listener that ignores every event; override the ones you need.
 */
public class SimpleDiscoveryListener implements NsdManager.DiscoveryListener {

    /**
     * Start and stop failures are ignored too, unless a subclass overrides these methods.
     */
    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
    }

    @Override
    public void onDiscoveryStarted(String serviceType) {
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
    }

    @Override
    public void onServiceFound(NsdServiceInfo serviceInfo) {
    }

    @Override
    public void onServiceLost(NsdServiceInfo serviceInfo) {
    }
}
