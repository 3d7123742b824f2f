package com.zenlevik.meow.event;

/**
 * Description: forced logout event
 */

public final class ForcedLogoutEvent {
}
