/*
 * Carries a target fragment, which MainPresenter hands to its view to start in SINGLETASK mode.
 */
package com.zenlevik.meow.event;

import me.yokeyword.fragmentation.SupportFragment;

public class StartBrotherEvent {
    public SupportFragment targetFragment;

    public StartBrotherEvent(SupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}
