/*
 * Declares getter and setter pairs for a service name, address and port; each pair shares one
 * string key, so a write through a setter is read back by its getter.
 */
package com.zenlevik.meow.common.preference;

import net.orange_box.storebox.annotations.method.KeyByString;

public interface SocketPreference {

    @KeyByString("service_name")
    void setServiceName(String serviceName);

    @KeyByString("service_name")
    String getServiceName();

    @KeyByString("service_address")
    void setServiceAddress(String serviceAddress);

    @KeyByString("service_address")
    String getServiceAddress();

    @KeyByString("service_port")
    void setServicePort(int servicePort);

    @KeyByString("service_port")
    int getServicePort();
}
