package com.zenlevik.meow.event;

/**
 * Description: use to finish user guide
 */

public final class UserGuideFinishEvent {
}
