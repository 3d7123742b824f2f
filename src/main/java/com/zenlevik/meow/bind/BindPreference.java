/*
 * StoreBox preference contract for binding state. Each getter and setter pair uses the same key
 * string, so a setter writes exactly what its getter reads. Device host and port fall back to
 * resource defaults until they are set.
 */
package com.zenlevik.meow.bind;

import com.zenlevik.meow.R;

import net.orange_box.storebox.annotations.method.DefaultValue;
import net.orange_box.storebox.annotations.method.KeyByString;

public interface BindPreference {
    @KeyByString("binding")
    public boolean isBinding();
    @KeyByString("binding")
    public void setBinding(boolean isBinding);

    /**
     * Address of the device's bind socket on its hotspot (WiFiHelper).
     */
    @KeyByString("device_host")
    @DefaultValue(R.string.bind_device_host)
    public String getDeviceHost();
    @KeyByString("device_host")
    public void setDeviceHost(String host);
    @KeyByString("device_port")
    @DefaultValue(R.integer.bind_device_port)
    public int getDevicePort();
    @KeyByString("device_port")
    public void setDevicePort(int port);
}
