/*
 * Declares member injection for the network-change, host and push-message receivers, using
 * ReceiverModule plus ApplicationComponent's exposed objects, with Receiver-scoped objects shared
 * only within one built component.
 */
package com.zenlevik.meow.di.component;

import com.zenlevik.meow.di.Scopes;
import com.zenlevik.meow.di.module.ReceiverModule;
import com.zenlevik.meow.network.NetworkChangeReceiver;
import com.zenlevik.meow.plugin.HostReceiver;
import com.zenlevik.meow.push.PushMessageReceiver;

import dagger.Component;

@Scopes.Receiver
@Component(dependencies = {ApplicationComponent.class},
        modules = ReceiverModule.class)
public interface ReceiverComponent {
    void inject(NetworkChangeReceiver networkChangeReceiver);

    void inject(HostReceiver hostReceiver);

    void inject(PushMessageReceiver pushMessageReceiver);
}
