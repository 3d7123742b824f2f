package com.zenlevik.meow.event;

/**
 * Description: use to show device page guide
 */

public final class ShowDeviceGuideEvent {
}
