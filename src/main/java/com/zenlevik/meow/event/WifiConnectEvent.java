package com.zenlevik.meow.event;

/**
 * Description: use to notify user wifi success changed
 */

public final class WifiConnectEvent {
}
