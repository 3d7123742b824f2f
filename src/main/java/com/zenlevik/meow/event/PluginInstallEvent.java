package com.zenlevik.meow.event;

/**
 * A plugin install or update on the phone changed state; order is 105 to 108 (install or
 * update, succeeded or failed).
 */
public class PluginInstallEvent {

    private int order;
    private String packageName;

    public PluginInstallEvent(int order, String packageName) {
        this.order = order;
        this.packageName = packageName;
    }

    public int getOrder() {
        return order;
    }

    public String getPackageName() {
        return packageName;
    }
}
