/*
 * Two RxEventBus instances from the same component share one stream. A post from either reaches
 * every subscriber of that event type, in subscription order. Subscribers of other types do not
 * receive it. unsubscribe on one instance drops only that instance's subscriptions. Posts through
 * a further new instance still reach the remaining subscriber.
 */
package com.zenlevik.meow.common.bus;

import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.event.CloseActivityEvent;
import com.zenlevik.meow.event.DeviceRefreshEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The event bus as the screens get it: one instance each, over the one app-wide stream.
 */
@RunWith(RobolectricTestRunner.class)
public class RxEventBusTest {

    @Test
    public void postReachesSubscribersOfItsTypeAndUnsubscribeDropsOnlyOneInstance() {
        ApplicationComponent component = ((AppApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        RxEventBus screen = component.rxEventBus();
        RxEventBus other = component.rxEventBus();
        List<String> seen = new ArrayList<>();
        screen.subscribe(CloseActivityEvent.class, e -> seen.add("screen close"));
        screen.subscribe(DeviceRefreshEvent.class, e -> seen.add("screen refresh"));
        other.subscribe(DeviceRefreshEvent.class, e -> seen.add("other refresh"));

        other.post(new DeviceRefreshEvent());
        // "screen refresh" comes first because it subscribed first; the CloseActivityEvent
        // subscriber is not called for a refresh.
        assertEquals(Arrays.asList("screen refresh", "other refresh"), seen);

        seen.clear();
        // Both of screen's subscriptions go; the one on other stays.
        screen.unsubscribe();
        // Posting through a new instance still reaches other, which shows the instances share one
        // stream.
        component.rxEventBus().post(new DeviceRefreshEvent());
        component.rxEventBus().post(new CloseActivityEvent());
        assertEquals(Arrays.asList("other refresh"), seen);
    }
}
