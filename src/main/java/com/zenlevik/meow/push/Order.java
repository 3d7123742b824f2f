/*
 * Holds the integer order codes carried in push messages, which PushServicePresenter matches in
 * its switch.
 */
package com.zenlevik.meow.push;

public final class Order {
    /**
     * 绑定成功
     */
    public static final int BIND_SUCCESS = 0;

    /**
     * wifi重连
     */
    public static final int WIFI_RECONNECT = 2;

    /**
     * 强制注销
     */
    public static final int FORCED_LOGOUT = 4;


    /**
     * push 测试指令
     */
    public static final int PUSH_TEST = 8888;


    /**
     * 同步配置信息到app侧
     */
    public static final int SYNC_CONFIG = 10;

    /**
     * 同步设备上的闹钟到app侧
     */
    public static final int SYNC_ALARM = 11;


    /**
     * 同步音频更新
     */
    public static final int AUDIO_CONTENT_UPDATE = 19;

    /**
     * 设备添加
     */
    public static final int DEVICE_ADD_ORDER = 22;

    /**
     * 设备移除
     */
    public static final int ACTIVE_DEVICE_REMOVED_ORDER = 23;

    /**
     * 绑定设备列表删除设备
     */
    public static final int LIST_DEVICE_REMOVED_ORDER = 24;

    /**
     * At 140 this code lies above the app store range of 100 to 110, so it reaches the switch
     * instead of AppStoreHelper.
     */
    public static final int DEVICE_USER_GUIDE_FINISH = 140;

    /**
     * PushServicePresenter has no case for this code, so a message carrying it reaches the default
     * branch and does nothing.
     */
    public static final int OPEN_DEVICE_APP = 1000;

    /**
     * The private constructor means the class only groups constants and is never instantiated.
     */
    private Order() {

    }
}
